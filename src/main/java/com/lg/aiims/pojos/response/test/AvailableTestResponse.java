/*
 * Pairs a Status with a single AvailableTestData object, unlike AvailableTestDetailsViewResponse,
 * which carries an array; toString embeds the data object's own toString, or null when it is
 * unset.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.Status;

public class AvailableTestResponse {

    private Status status;
    private AvailableTestData data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public AvailableTestData getData() {
        return data;
    }

    public void setData(AvailableTestData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AvailableTestResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
