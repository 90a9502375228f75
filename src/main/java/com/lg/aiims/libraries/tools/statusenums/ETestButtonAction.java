/*
 * Encodes the test button actions subscribed, enrolled, enroll now and buy now as the integer
 * codes 1 to 4.
 */
package com.lg.aiims.libraries.tools.statusenums;

/**
 * Defines test button action
 */

public enum ETestButtonAction {
    SUBSCRIBED(1),
    ENROLLED(2),
    ENROLL_NOW(3),
    BUY_NOW(4);

    private final int code;
    ETestButtonAction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
