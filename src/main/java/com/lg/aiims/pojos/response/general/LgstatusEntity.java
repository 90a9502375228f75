package com.lg.aiims.pojos.response.general;

/**
 * Status record nested in grade, subject and blueprint objects. The app reads none of its keys.
 */
public class LgstatusEntity {
}
