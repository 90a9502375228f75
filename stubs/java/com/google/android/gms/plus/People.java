// Stand-in for Google Play services' Plus People API: the signed-in user's profile.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public class People {

    People() {
    }

    /** The account set with Plus.setTestAccount, or null while the client is not connected. */
    public Person getCurrentPerson(GoogleApiClient googleApiClient) {
        return googleApiClient.isConnected() ? Plus.getTestPerson() : null;
    }
}
