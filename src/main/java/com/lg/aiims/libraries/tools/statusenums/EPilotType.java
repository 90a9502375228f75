/*
 * Maps each pilot period (weekly, monthly, quarterly and half yearly, then mid term and model
 * test) to integer codes 1 to 6.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum EPilotType {
    PILOT_TYPE_WEEKLY(1),
    PILOT_TYPE_MONTHLY(2),
    PILOT_TYPE_QUARTERLY(3),
    PILOT_TYPE_HALF_YEARLY(4),
    PILOT_TYPE_MID_TERM(5),
    PILOT_TYPE_MODEL_TEST(6);

    private final int code;

    EPilotType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
