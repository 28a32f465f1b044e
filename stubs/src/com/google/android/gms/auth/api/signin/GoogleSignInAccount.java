// Stand-in for Google Sign-In's account (play-services-auth): sign-in talks to Google's servers, so the
// project uses a stand-in (see GoogleSignIn). The id token carries the account, so a Firebase
// credential made from it (stand-in too) signs in the same person.
package com.google.android.gms.auth.api.signin;

import stub.sdk.Backend;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final String photoUrl;

    GoogleSignInAccount(String id, String email, String displayName, String photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return Backend.token("google.com", id, email, displayName, photoUrl);
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
