// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): no registry serves it here, and it
// talks to Google's servers. Too many requests for this device or number.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
