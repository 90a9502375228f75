package com.lg.aiims.pojos.response.blackboard;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Answer to posting an answer on the blackboard.
 */
public class BBAddAnswerResponse {
    /**
     * Only the status block is mapped; any other keys in the reply are dropped when parsing.
     */
    private Status status;

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "BBAddAnswerResponse{" +
                "status=" + status +
                '}';
    }
}
