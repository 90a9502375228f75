package com.lg.aiims.pojos.response.general;

/**
 * One chapter record. The app reads none of its keys.
 */
public class LgchapterEntity {
}
