/*
 * Assigns the exam lifecycle states, created through closed, the integer codes 1 to 4, read back
 * through getCode.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum EExamStatus {
    EXAM_CREATED(1),
    EXAM_ACTIVE(2),
    EXAM_COMPLETED(3),
    EXAM_CLOSED(4);

    private final int code;

    EExamStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
