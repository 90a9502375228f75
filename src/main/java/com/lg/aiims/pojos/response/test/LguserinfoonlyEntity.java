package com.lg.aiims.pojos.response.test;

/**
 * Short user record nested in a quiz score. The app reads none of its keys.
 */
public class LguserinfoonlyEntity {
}
