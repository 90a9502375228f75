/*
 * Gives the two offer details page navigation cases, before and after login, the integer codes 1
 * and 2.
 */
package com.lg.aiims.libraries.tools.statusenums;

/**
 * Defines offer details page navigation types
 */

public enum EOfferPageNavigation {

    BEFORE_LOGIN(1),
    AFTER_LOGIN(2);

    private final int code;
    EOfferPageNavigation(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
