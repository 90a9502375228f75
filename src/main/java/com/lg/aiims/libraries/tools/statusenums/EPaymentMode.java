/*
 * Pairs each payment mode with a fixed string code rather than an integer, returned unchanged by
 * getCode.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum EPaymentMode {
    /**
     * Constant names are mixed case, so name() yields values such as Credit_Card rather than an
     * upper-case form.
     */
    Credit_Card("OPTCRDC"),
    Debit_Cards("OPTDBCRD"),
    Net_Banking("OPTNBK"),
    Mobile_Payments("OPTMOBP"),
    Wallet("OPTWLT"),
    UPI("OPTUPI");

    private final String code;

    EPaymentMode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
