/*
 * Combines the request Status with the profile Data block and a Popup. All three start null, and
 * the popup is optional, so each getter's result needs a null check before use.
 */
package com.lg.aiims.pojos.response.profile;

import com.lg.aiims.pojos.popup.Popup;
import com.lg.aiims.pojos.response.common.Status;

/**
 * Profile answer: the user's settings and cash, and an optional popup to show.
 */
public class ProfileResponse {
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
        return "ProfileResponse{" +
                "status=" + status +
                ", data=" + data +
                ", popup=" + popup +
                '}';
    }
}
