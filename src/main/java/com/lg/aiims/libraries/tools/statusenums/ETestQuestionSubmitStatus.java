/*
 * Encodes three question submit behaviours as the codes 0, 1 and 2, returned by getCode.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum ETestQuestionSubmitStatus {
   SUBMIT_ONLY(0),
   SUBMIT_NAVIGATE(1),
   SUBMIT_APICALL(2);

    private final int code;
    ETestQuestionSubmitStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
