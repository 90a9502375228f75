/*
 * Encodes the normal and weekly test types as integer codes 1 and 2.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum ETestType {
    NORMAL(1),
    WEEKLY(2);

    private final int code;

    ETestType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
