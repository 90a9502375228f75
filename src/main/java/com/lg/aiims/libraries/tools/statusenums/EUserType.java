/*
 * Encodes the learner and guru user types as integer codes 1 and 2.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum EUserType {
    USER_TYPE_LEARNER(1),
    USER_TYPE_GURU(2);

    private final int code;

    EUserType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
