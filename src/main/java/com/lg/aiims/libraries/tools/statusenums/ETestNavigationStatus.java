/*
 * Encodes a test's navigation state as available (0), enrolled (1) or completed (2), read through
 * getCode.
 */
package com.lg.aiims.libraries.tools.statusenums;

/**
 * Defines test enrolled status
 */

public enum ETestNavigationStatus {
    TEST_AVAILABLE(0),
    TEST_ENROLLED(1),
    TEST_COMPLETED(2);

    private final int code;
    ETestNavigationStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
