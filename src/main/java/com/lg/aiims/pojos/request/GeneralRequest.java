package com.lg.aiims.pojos.request;

/**
 * Country and state the region list is asked for.
 */
public class GeneralRequest {

    /**
     * Both fields are null until set, and neither setter checks its value.
     */
    private String country;
    private String state;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }
}
