// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): no registry serves it here, and it
// talks to Google's servers. A failed Firebase call.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
