/*
 * Maps each login kind to a string code that is identical to its constant's name, read through
 * getLoginTypeCode.
 */
package com.lg.aiims.libraries.tools;

public enum LoginType {
    Learner("Learner"),
    Guru("Guru"),
    GoogleApp("GoogleApp"),
    FacebookApp("FacebookApp");
    private final String LoginTypeCode;

    private LoginType(String loginTypeCode) {
        this.LoginTypeCode = loginTypeCode;
    }

    public String getLoginTypeCode() {
        return LoginTypeCode;
    }


}
