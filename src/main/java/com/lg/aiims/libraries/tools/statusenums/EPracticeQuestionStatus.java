/*
 * Encodes a practice question as disabled (0) or enabled (1), read back through getCode.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum EPracticeQuestionStatus {
    DISABLED(0),
    ENABLED(1);

    private final int code;

    EPracticeQuestionStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
