// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): no registry serves it here, and it
// talks to Google's servers. The result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
