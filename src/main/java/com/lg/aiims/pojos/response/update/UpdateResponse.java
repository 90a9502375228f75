/*
 * Holds only the Status of a profile update reply. With no setters, the field stays null unless
 * filled reflectively, and toString prints it.
 */
package com.lg.aiims.pojos.response.update;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Answer to a profile update.
 */
public class UpdateResponse {
    private Status status;

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "UpdateResponse{" +
                "status=" + status +
                '}';
    }
}
