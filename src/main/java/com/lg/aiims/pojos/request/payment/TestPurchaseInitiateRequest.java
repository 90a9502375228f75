/*
 * Collects what starting a test payment needs: user and test ids, three amounts and two offer
 * fields as text, country, payment mode, and the redirect and cancel URLs. There are only setters,
 * so the values can leave the object only through reflective serialization. With Gson's defaults,
 * the snake_case field names become the keys, so renaming a field changes the key that is written.
 */
package com.lg.aiims.pojos.request.payment;

/**
 * Starts the payment of one test; amounts are sent as text.
 */
public class TestPurchaseInitiateRequest {

    private int userId;
    private int testId;
    /**
     * The amounts are strings, so this class does no parsing, rounding or arithmetic. A value such
     * as "499.00" is kept exactly as the caller passed it.
     */
    private String actual_amount;
    private String discount_value;
    private String final_amount;
    private String offer_code;
    private String offer_type;
    private String country;
    private String payment_mode;
    /**
     * redirect_url and cancel_url are stored as given and stay null if their setters are never
     * called.
     */
    private String redirect_url;
    private String cancel_url;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public void setDiscount_value(String discount_value) {
        this.discount_value = discount_value;
    }

    public void setFinal_amount(String final_amount) {
        this.final_amount = final_amount;
    }

    public void setOffer_code(String offer_code) {
        this.offer_code = offer_code;
    }

    public void setOffer_type(String offer_type) {
        this.offer_type = offer_type;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setCancel_url(String cancel_url) {
        this.cancel_url = cancel_url;
    }
}
