/*
 * Encodes the open and closed question states as integer codes 1 and 2.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum EQuestionStatus {
    QUESTION_OPEN(1),
    QUESTION_CLOSED(2);

    private final int code;

    EQuestionStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
