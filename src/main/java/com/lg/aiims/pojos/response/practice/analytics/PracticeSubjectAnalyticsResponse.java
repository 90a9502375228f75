/*
 * Wraps a Status and an ArrayList of SubjectAnalyticsData into one response object; unlike the
 * bookmark responses it holds a list rather than an array, so toString relies on the list's own
 * toString, which prints [a, b] or null.
 */
package com.lg.aiims.pojos.response.practice.analytics;

import com.lg.aiims.pojos.response.common.Status;

import java.util.ArrayList;

public class PracticeSubjectAnalyticsResponse {
    private Status status;
    private ArrayList<SubjectAnalyticsData> data;


    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Returns the live list, not a copy; adding or removing elements through it changes what this
     * response holds.
     */
    public ArrayList<SubjectAnalyticsData> getData() {
        return data;
    }

    public void setData(ArrayList<SubjectAnalyticsData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PracticeSubjectAnalyticsResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
