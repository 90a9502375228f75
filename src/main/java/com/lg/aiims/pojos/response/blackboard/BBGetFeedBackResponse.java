/*
 * Wraps a feedback lookup reply as a Status plus a FeedbackData payload. Both stay null until set,
 * and toString prints each through its own toString.
 */
package com.lg.aiims.pojos.response.blackboard;

import com.lg.aiims.pojos.response.common.Status;

public class BBGetFeedBackResponse {
    private Status status;
    private FeedbackData data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public FeedbackData getData() {
        return data;
    }

    public void setData(FeedbackData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BBGetFeedBackResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
