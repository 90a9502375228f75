/*
 * Wraps a common Status together with an array of UserSubscriptionData, each read and written
 * whole through a getter and setter.
 */
package com.lg.aiims.pojos.response.subscription;

import com.lg.aiims.pojos.response.common.Status;

import java.util.Arrays;

public class UserSubscriptionResponse {

    private Status status;
    private UserSubscriptionData[] data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Returns the stored array itself, so a caller's changes to its elements are seen here.
     */
    public UserSubscriptionData[] getData() {
        return data;
    }

    public void setData(UserSubscriptionData[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Arrays.toString prints a null array as null and a two-element array as [X, Y], using
        // each element's toString.
        return "UserSubscriptionResponse{" +
                "status=" + status +
                ", data=" + Arrays.toString(data) +
                '}';
    }
}
