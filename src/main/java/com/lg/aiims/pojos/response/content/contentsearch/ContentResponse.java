/*
 * Holds one content-search reply as a Status paired with a ContentResponseData payload; both start
 * null and are read and written only through these accessors.
 */
package com.lg.aiims.pojos.response.content.contentsearch;

import com.lg.aiims.pojos.response.common.Status;

public class ContentResponse {
    private Status status;

    private ContentResponseData data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ContentResponseData getData() {
        return data;
    }

    public void setData(ContentResponseData data) {
        this.data = data;
    }

    /**
     * Each nested part prints through its own toString, so a null status or data shows as the text
     * null.
     */
    @Override
    public String toString() {
        return "ContentResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
