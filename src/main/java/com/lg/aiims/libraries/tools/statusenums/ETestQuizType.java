/*
 * Encodes the normal and weekly quiz types as integer codes 1 and 2.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum ETestQuizType {
    NORMAL(1),
    WEEKLY(2);

    private final int code;

    ETestQuizType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
