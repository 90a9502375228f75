/*
 * Encodes subscription periods as codes 0 to 4, with 0 reserved for NONE.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum ETestSubscriptionType {
    NONE(0),
    MONTHLY(1),
    QUARTERLY(2),
    HALFYEARLY(3),
    YEARLY(4);

    private final int code;

    ETestSubscriptionType(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }
}
