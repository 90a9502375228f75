/*
 * Maps each circle membership event, from joined to rejected, to a fixed integer code from 1 to 6,
 * read through getCode.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum ECircleMemberStatus {
    MEMBER_JOINED(1),
    MEMBER_LEFT(2),
    MEMBER_ADDED(3),
    MEMBER_REMOVED(4),
    MEMBER_REQUESTED(5),
    MEMBER_REJECTED(6);

    private final int code;

    ECircleMemberStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
