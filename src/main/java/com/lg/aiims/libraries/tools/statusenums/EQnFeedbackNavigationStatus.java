/*
 * Distinguishes test questions (code 0) from practice questions (code 1) for feedback navigation.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum EQnFeedbackNavigationStatus {
    TEST_QUESTION(0),
    PRACTICE_QUESTION(1);

    private final int code;

    EQnFeedbackNavigationStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
