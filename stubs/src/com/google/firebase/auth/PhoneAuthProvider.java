// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): no registry serves it here, and it
// talks to Google's servers. Phone sign-in: the code is sent by the stand-in backend
// (CoreApi sdk/phone_code keeps it; a test reads it with server.users().lastCode(phone)); the
// verification id is the phone number.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.firebase.FirebaseException;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import stub.sdk.Backend;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
            OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    /** Asks the backend to send a code to phoneNumber; onCodeSent or onVerificationFailed follows. */
    public void verifyPhoneNumber(final String phoneNumber, long timeout, TimeUnit unit, Activity activity,
            final OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        Backend.post("sdk/phone_code", Collections.singletonMap("phone", phoneNumber), (json, error) -> {
            if (json != null && json.optBoolean("success")) {
                callbacks.onCodeSent(phoneNumber, new ForceResendingToken());
            } else {
                callbacks.onVerificationFailed(json == null
                        ? new FirebaseException(String.valueOf(error))
                        : new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", json.optString("message")));
            }
        });
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }
}
