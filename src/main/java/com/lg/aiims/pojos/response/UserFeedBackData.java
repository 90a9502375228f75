package com.lg.aiims.pojos.response;

/**
 * Data block of the send-feedback response. The app reads none of its keys.
 */
public class UserFeedBackData {
}
