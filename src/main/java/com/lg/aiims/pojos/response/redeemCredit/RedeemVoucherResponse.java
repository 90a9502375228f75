/*
 * Pairs a common Status with a RedeemVoucherRequest payload, each set and read through a setter
 * and getter, and prints both through their own toString.
 */
package com.lg.aiims.pojos.response.redeemCredit;

import com.lg.aiims.pojos.request.redeemCredit.RedeemVoucherRequest;
import com.lg.aiims.pojos.response.common.Status;

public class RedeemVoucherResponse {

    private Status status;
    private RedeemVoucherRequest data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public RedeemVoucherRequest getData() {
        return data;
    }

    public void setData(RedeemVoucherRequest data) {
        this.data = data;
    }

    /**
     * Either field prints as null when it was never set.
     */
    @Override
    public String toString() {
        return "RedeemVoucherResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
