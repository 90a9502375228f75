/*
 * Encodes the contest lifecycle states, created through closed, as integer codes 1 to 4.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum ETestStatus {
    CONTEST_CREATED(1),
    CONTEST_ACTIVE(2),
    CONTEST_COMPLETED(3),
    CONTEST_CLOSED(4);

    private final int code;

    ETestStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
