/*
 * Wraps a Status with an array of BluePrintListData entries, each read and replaced through its
 * accessor pair; toString shows the array contents through Arrays.toString and prints null for an
 * unset array.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.Status;

import java.util.Arrays;

public class BluePrintListResponse {
    private Status status;
    private BluePrintListData[] data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public BluePrintListData[] getData() {
        return data;
    }

    public void setData(BluePrintListData[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BluePrintListResponse{" +
                "status=" + status +
                ", data=" + Arrays.toString(data) +
                '}';
    }
}
