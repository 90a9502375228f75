package com.lg.aiims.pojos.request.redeemCredit;

/**
 * A referral or voucher code to redeem; the response echoes it.
 */
public class RedeemVoucherRequest {

    private int userId;
    /**
     * Sent exactly as given; no trimming or case change is done here.
     */
    private String voucherCode;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
