/*
 * Encodes test subscription states as codes 1 to 3; TEST_COMPLETED is 3 here but 2 in
 * ETestNavigationStatus.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum ETestSubscriptionStatus {
    TEST_ENROLLED(1),
    TEST_PENDING(2),
    TEST_COMPLETED(3);

    private final int code;
    ETestSubscriptionStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
