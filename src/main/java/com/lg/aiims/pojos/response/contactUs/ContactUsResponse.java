/*
 * Holds only the outcome Status of the contact-us call. It is null when the JSON has no status
 * key, and toString then prints status=null.
 */
package com.lg.aiims.pojos.response.contactUs;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Answer to the contact-us form.
 */
public class ContactUsResponse {
    private Status status;

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ContactUsResponse{" +
                "status=" + status +
                '}';
    }
}
