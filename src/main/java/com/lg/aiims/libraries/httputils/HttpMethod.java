package com.lg.aiims.libraries.httputils;

/**
 * Contains constants for different http methods
 *
 */
public interface HttpMethod {

    /**
     * Method names as plain strings, matching the HTTP verbs exactly.
     */
    public static final String PUT = "PUT";
    public static final String POST = "POST";
    public static final String GET = "GET";

}
