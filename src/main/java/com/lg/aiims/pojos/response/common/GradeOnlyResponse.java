/*
 * Wraps a Status and a GradeOnlyListResponse. toString nests the list response's own toString, so
 * printing one of these also prints every grade entry.
 */
package com.lg.aiims.pojos.response.common;

public class GradeOnlyResponse {
    private Status status;
    private GradeOnlyListResponse data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public GradeOnlyListResponse getData() {
        return data;
    }

    public void setData(GradeOnlyListResponse data) {
        this.data = data;
    }

    /**
     * A null data prints as data=null, and a null status prints as status=null.
     */
    @Override
    public String toString() {
        return "GradeOnlyResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
