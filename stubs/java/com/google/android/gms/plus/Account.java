// Stand-in for Google Play services' Plus Account API: the signed-in account's name and the
// app's default account.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;

public class Account {

    Account() {
    }

    /** The email of the account set with Plus.setTestAccount, or null while not connected. */
    public String getAccountName(GoogleApiClient googleApiClient) {
        return googleApiClient.isConnected() ? Plus.getTestAccountName() : null;
    }

    /**
     * Forgets the account the app signed in with, so a later sign-in needs an account set again
     * (on a device the user would pick one again).
     */
    public void clearDefaultAccount(GoogleApiClient googleApiClient) {
        Plus.clearTestAccount();
    }
}
