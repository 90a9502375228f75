/*
 * Pairs the outcome Status with a States payload from JSON. Either field is null when its key is
 * absent, and toString relies on the States object's own toString for the payload.
 */
package com.lg.aiims.pojos.response.general;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Regions (states) answer; each region carries its grades.
 */
public class GeneralResponse {
    private Status status;
    private States states;

    public Status getStatus() {
        return status;
    }

    public States getStates() {
        return states;
    }

    @Override
    public String toString() {
        return "GeneralResponse{" +
                "status=" + status +
                ", states=" + states +
                '}';
    }
}
