/*
 * Setter-only request body holding the sender's user id, email, phone number and message text.
 */
package com.lg.aiims.pojos.request.contactUs;

/**
 * Message sent from the contact-us form.
 */
public class ContactUsRequest {

    private int userId;
    private String emailId;
    private String contactNo;
    /**
     * The three strings stay null unless set; none is checked for format or emptiness here.
     */
    private String message;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
