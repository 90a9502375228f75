package com.lg.aiims.pojos.request;

/**
 * Body of the send-feedback call: the user's free-text feedback about the app.
 */
public class FeedBackRequest {

    /**
     * userId is an int, so an unset id stays 0; emailId and feedback stay null.
     */
    private int userId;
    private String emailId;
    private String feedback;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
