package com.lg.aiims.pojos.response.general;

/**
 * Blueprint status nested in a subject record. The app reads none of its keys.
 */
public class LgblueprintstatusEntity {
}
