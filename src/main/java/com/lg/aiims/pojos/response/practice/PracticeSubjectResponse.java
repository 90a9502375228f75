/*
 * Pairs a status with an array of LgpracticegradeEntity records, read and replaced through getters
 * and setters.
 */
package com.lg.aiims.pojos.response.practice;

import com.lg.aiims.pojos.response.common.Status;

import java.util.Arrays;

public class PracticeSubjectResponse {
    private Status status;
    /**
     * Package-private rather than private, so classes in this package can read or assign the array
     * without the setter.
     */
    LgpracticegradeEntity[] data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public LgpracticegradeEntity[] getData() {
        return data;
    }

    public void setData(LgpracticegradeEntity[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PracticeSubjectResponse{" +
                "status=" + status +
                ", data=" + Arrays.toString(data) +
                '}';
    }
}
