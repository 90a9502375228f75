package com.lg.aiims.pojos.response.common;

/**
 * Short subject record nested in question, blueprint and test objects. The app reads none of
 * its keys, so Gson skips them.
 */
public class LgsubjectonlyEntity {
}
