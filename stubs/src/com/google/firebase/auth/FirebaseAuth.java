// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): no registry serves it here, and it
// talks to Google's servers. Signing in with a credential hands back a signed-in
// user built from it: Google/Facebook tokens of the sign-in stand-ins carry their account; a phone
// credential's code is checked by the stand-in backend (CoreApi sdk/phone_verify).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.sdk.Backend;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public void signOut() {
        setUser(null);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            final PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
            Map<String, String> params = new HashMap<>();
            params.put("verification_id", phone.verificationId);
            params.put("code", phone.smsCode == null ? "" : phone.smsCode);
            Backend.post("sdk/phone_verify", params, (json, error) -> {
                if (json != null && json.optBoolean("success")) {
                    // The user is built here from the verification id alone, so the uid is
                    // "phone:" plus that id and the id also serves as the phone number; real
                    // Firebase Auth assigns the uid on its servers.
                    source.setResult(signedIn(new FirebaseUser("phone:" + phone.verificationId,
                            PhoneAuthProvider.PROVIDER_ID, null, null, phone.verificationId, null)));
                } else {
                    source.setException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                            json == null ? String.valueOf(error) : json.optString("message")));
                }
            });
            return source.getTask();
        }
        // Credentials other than phone ones are checked only through Backend.parseToken, whose
        // provider field must match the credential's, rather than by Google's servers as in real
        // Firebase Auth.
        String[] account = Backend.parseToken(credential.token);
        if (account == null || !account[0].equals(credential.provider)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed."));
        }
        return Tasks.forResult(signedIn(new FirebaseUser(account[1], account[0], account[3], account[2], null, account[4])));
    }

    private AuthResult signedIn(final FirebaseUser user) {
        setUser(user);
        return () -> user;
    }

    private void setUser(FirebaseUser user) {
        currentUser = user;
        Handler main = new Handler(Looper.getMainLooper());
        for (AuthStateListener l : listeners) {
            main.post(() -> l.onAuthStateChanged(this));
        }
    }
}
