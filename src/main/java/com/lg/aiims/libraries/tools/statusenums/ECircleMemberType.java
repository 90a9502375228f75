/*
 * Gives the owner and member roles the integer codes 1 and 2, returned by getCode.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum ECircleMemberType {
    MEMBER_TYPE_OWNER(1),
    MEMBER_TYPE_MEMBER(2);

    private final int code;

    ECircleMemberType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
