package com.lg.aiims.pojos.request;

/**
 * Body of the profile update call.
 */
public class ProfileUpdateRequest {

    /**
     * Only the email is carried; no other profile field is part of this body.
     */
    private String emailId;

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }
}
