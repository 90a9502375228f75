package com.lg.aiims.pojos.response.blackboard;

/**
 * Data block of the answer-feedback response. The app reads none of its keys.
 */
public class FeedbackData {
}
