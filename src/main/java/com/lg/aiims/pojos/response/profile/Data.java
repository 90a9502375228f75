/*
 * Groups the two parts of the profile answer, the settings record and the cash record; either
 * getter returns null if that part was not filled.
 */
package com.lg.aiims.pojos.response.profile;

/**
 * Data block of the profile answer.
 */
public class Data {
    private UserResponse userResponse;
    private UserCashResponse userCashResponse;

    public UserResponse getUserResponse() {
        return userResponse;
    }

    public UserCashResponse getUserCashResponse() {
        return userCashResponse;
    }

    @Override
    public String toString() {
        return "Data{" +
                "userResponse=" + userResponse +
                ", userCashResponse=" + userCashResponse +
                '}';
    }
}
