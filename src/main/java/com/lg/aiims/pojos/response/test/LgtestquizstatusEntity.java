package com.lg.aiims.pojos.response.test;

/**
 * Status record of a test quiz. The app reads none of its keys.
 */
public class LgtestquizstatusEntity {
}
