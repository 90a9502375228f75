/*
 * Wraps a Status with an array of AvailableTestDetailsViewData rows; both are set independently,
 * and toString prints the array element by element through Arrays.toString, showing null for a
 * missing array.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.Status;

import java.util.Arrays;

public class AvailableTestDetailsViewResponse {
    private Status status;
    private AvailableTestDetailsViewData[] data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public AvailableTestDetailsViewData[] getData() {
        return data;
    }

    public void setData(AvailableTestDetailsViewData[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AvailableTestDetailsViewResponse{" +
                "status=" + status +
                ", data=" + Arrays.toString(data) +
                '}';
    }
}
