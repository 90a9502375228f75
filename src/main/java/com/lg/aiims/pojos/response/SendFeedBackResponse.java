/*
 * Wraps a feedback reply as a Status plus a UserFeedBackData payload. Either part stays null until
 * set, and toString joins both through their own toString.
 */
package com.lg.aiims.pojos.response;

import com.lg.aiims.pojos.response.common.Status;

public class SendFeedBackResponse {

    private Status status;
    private UserFeedBackData data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public UserFeedBackData getData() {
        return data;
    }

    public void setData(UserFeedBackData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SendFeedBackResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
