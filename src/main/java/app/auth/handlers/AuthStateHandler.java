/*
 * Firebase auth state listener whose target, fixed at construction, picks a switch branch on each
 * state change; every branch reads the current user and returns.
 */
package app.auth.handlers;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthStateHandler implements FirebaseAuth.AuthStateListener {
    public final int target;

    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        switch (this.target) {
            case 0:
                firebaseAuth.getCurrentUser();
                return;
            default:
                firebaseAuth.getCurrentUser();
                return;
        }
    }

    public AuthStateHandler(int i) {
        this.target = i;
    }
}
