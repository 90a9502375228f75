package com.lg.aiims.pojos.response.common;

/**
 * Outcome block carried by every server response: {"success": ..., "description": "..."}.
 * description holds the message shown to the user when success is false.
 */
public class Status {
    /**
     * Defaults to false, so isSuccess() returns false for a reply that lacks the key.
     */
    private boolean success;
    /**
     * May be null even when success is false.
     */
    private String description;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "Status{" +
                "success=" + success +
                ", description='" + description + '\'' +
                '}';
    }
}
