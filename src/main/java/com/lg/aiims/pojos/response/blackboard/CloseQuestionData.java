package com.lg.aiims.pojos.response.blackboard;

/**
 * Data block of the close-question response. The app reads none of its keys.
 */
public class CloseQuestionData {
}
