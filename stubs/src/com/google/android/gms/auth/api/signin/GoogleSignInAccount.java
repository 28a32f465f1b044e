// Stand-in for Google Sign-In's account (play-services-auth): sign-in talks to Google's servers, so the
// project uses a stand-in (see GoogleSignIn). The id token carries the account, so a Firebase
// credential made from it (stand-in too) signs in the same person.
package com.google.android.gms.auth.api.signin;

import stub.sdk.Backend;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String id, String email, String displayName) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return Backend.token("google.com", id, email, displayName);
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
