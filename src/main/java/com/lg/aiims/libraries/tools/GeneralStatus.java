/*
 * Enabled or disabled flag, with codes 1 and 2 returned by getCode.
 */
package com.lg.aiims.libraries.tools;

public enum GeneralStatus {

    ENABLED( 1 ), DISABLED ( 2 );

    private final int code;

    GeneralStatus(int code) {
	this.code = code;
    }

    public int getCode() {
	return code;
    }
}
