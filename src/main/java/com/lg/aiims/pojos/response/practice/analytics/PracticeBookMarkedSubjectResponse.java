/*
 * Wraps a Status and an array of BookMarkedSubjectData into one response object; both start null,
 * the setters store references without copying, and toString prints each element through
 * Arrays.toString, nesting every subject's full SubjectData text.
 */
package com.lg.aiims.pojos.response.practice.analytics;

import com.lg.aiims.pojos.response.common.Status;

import java.util.Arrays;

public class PracticeBookMarkedSubjectResponse {
    private Status status;
    private BookMarkedSubjectData[] data;


    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Returns the stored array itself; an empty array and a null array both pass through unchanged
     * and print as [] and null.
     */
    public BookMarkedSubjectData[] getData() {
        return data;
    }

    public void setData(BookMarkedSubjectData[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PracticeBookMarkedSubjectResponse{" +
                "status=" + status +
                ", data=" + Arrays.toString(data) +
                '}';
    }
}
