// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): no registry serves it here, and it
// talks to Google's servers. Turns a Facebook access token into a credential.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken);
    }
}
