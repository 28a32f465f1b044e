// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): no registry serves it here, and it
// talks to Google's servers. A credential from a provider (Google/Facebook token, phone code).
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }
}
