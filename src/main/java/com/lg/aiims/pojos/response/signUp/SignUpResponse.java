/*
 * Combines the request Status with the registered user's Data record and an optional Popup. Data
 * here resolves to the signUp package's own class, not the profile one. All three fields stay null
 * until filled.
 */
package com.lg.aiims.pojos.response.signUp;

import com.lg.aiims.pojos.popup.Popup;
import com.lg.aiims.pojos.response.common.Status;

/**
 * Registration answer: the new user and an optional popup to show.
 */
public class SignUpResponse {
    private Status status;
    private Data data;
    private Popup popup;

    public Status getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public Popup getPopup() {
        return popup;
    }

    @Override
    public String toString() {
        return "SignUpResponse{" +
                "status=" + status +
                ", data=" + data +
                ", popup=" + popup +
                '}';
    }
}
