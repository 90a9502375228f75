package com.lg.aiims.pojos.response;

import com.lg.aiims.pojos.response.common.Status;
import com.lg.aiims.pojos.response.content.ContentFeedback;

/**
 * Answer to the content feedback (view/download count) call. The screens ignore it.
 */
public class ContentFeedbackResponse {
    /**
     * Null when the reply has no status key, so callers that read it must check first.
     */
    private Status status;
    /**
     * Left null if the server sends no data block.
     */
    private ContentFeedback data;

    public Status getStatus() {
        return status;
    }

    public ContentFeedback getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ContentFeedbackResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
