/*
 * Encodes the user and admin categories as integer codes 1 and 2.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum EUserCategory {
    USER_CATEGORY_USER(1),
    USER_CATEGORY_ADMIN(2);

    private final int code;

    EUserCategory(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
