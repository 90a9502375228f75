package com.lg.aiims.pojos.response.test;

/**
 * Status record of a contest. The app reads none of its keys.
 */
public class LgconteststatusEntity {
}
