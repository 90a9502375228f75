/*
 * Wraps a reply as a Status plus a single BBQuestionEntities payload, so the reply carries the
 * whole question record with its answers and counts. toString delegates to both parts.
 */
package com.lg.aiims.pojos.response.blackboard;

import com.lg.aiims.pojos.response.common.Status;

public class BBSpamQuestionResponse {
    private Status status;
    private BBQuestionEntities data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public BBQuestionEntities getData() {
        return data;
    }

    public void setData(BBQuestionEntities data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BBSpamQuestionResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
