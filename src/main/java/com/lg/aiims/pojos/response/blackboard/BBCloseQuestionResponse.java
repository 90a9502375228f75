/*
 * Wraps a close-question reply as a Status plus a CloseQuestionData payload. Both start null and
 * change only through the setters, and toString delegates to each part.
 */
package com.lg.aiims.pojos.response.blackboard;

import com.lg.aiims.pojos.response.common.Status;

public class BBCloseQuestionResponse {
    private Status status;
    private CloseQuestionData data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public CloseQuestionData getData() {
        return data;
    }

    public void setData(CloseQuestionData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BBCloseQuestionResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
