// Stand-in for Google Play services' Plus entry point (Google+ sign-in). There is no Google
// account service: a run or test sets the account that signs in with setTestAccount; while none
// is set, GoogleApiClient.connect() fails and the sign-in resolution is cancelled.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {

    public static final Api API = new Api("Plus.API");

    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");

    public static final Scope SCOPE_PLUS_PROFILE = new Scope("https://www.googleapis.com/auth/plus.me");

    public static final People PeopleApi = new People();

    public static final Account AccountApi = new Account();

    private static Person testPerson;
    private static String testAccountName;

    private Plus() {
    }

    /**
     * Sets the Google account that signs in. imageUrl is the profile photo address; Google gives
     * it with a size suffix such as "?sz=50", which the app replaces.
     */
    public static synchronized void setTestAccount(String id, String givenName, String familyName, String email, String imageUrl) {
        testPerson = new Person(id, givenName, familyName, imageUrl);
        testAccountName = email;
    }

    /** Removes the account: connecting fails and the sign-in resolution is cancelled. */
    public static synchronized void clearTestAccount() {
        testPerson = null;
        testAccountName = null;
    }

    /** Whether an account is set; GoogleApiClient and ConnectionResult decide their answers on it. */
    public static synchronized boolean hasTestAccount() {
        return testPerson != null;
    }

    static synchronized Person getTestPerson() {
        return testPerson;
    }

    static synchronized String getTestAccountName() {
        return testAccountName;
    }
}
