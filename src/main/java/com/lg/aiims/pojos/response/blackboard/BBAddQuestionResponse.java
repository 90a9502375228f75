package com.lg.aiims.pojos.response.blackboard;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Answer to posting a question on the blackboard; data echoes the posted question.
 */
public class BBAddQuestionResponse {
    private Status status;
    /**
     * The echoed question; null if the reply carries no data block, so read status first.
     */
    private AddQuestionData data;

    public Status getStatus() {
        return status;
    }

    public AddQuestionData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BBAddQuestionResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
