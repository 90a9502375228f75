/*
 * Encodes a question's view state, from not viewed (0) to answered and marked for review (4).
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum EViewStatus {
    NOT_VIEWED(0),
    VIEWED(1),
    ANSWERED(2),
    MARK_FOR_REVIEW(3),
    ANSWERED_MARK_FOR_REVIEW(4);

    private final int code;

    EViewStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
