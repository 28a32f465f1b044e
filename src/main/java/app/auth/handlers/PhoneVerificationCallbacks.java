/*
 * Drives the VerifForgetPasswordAuth screen from Firebase phone verification events, writing
 * straight into the activity's fields and view binding. onCodeSent stores the verification id and
 * resend token and re-enables the action button; onVerificationCompleted signs in with the
 * received credential, passing the result to CompleteHandler with action 4, and shows progress;
 * onVerificationFailed shows a toast and the retry view and disables the button.
 */
package app.auth.handlers;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.VerifForgetPasswordAuth;
import id.obtalor.android.app.utils.ClassLib;

import app.callback3.CompleteHandler;
import com.google.android.material.snackbar.Snackbar;

public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final VerifForgetPasswordAuth activity;

    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        // Kept on the activity so they remain available after this callback returns.
        this.activity.verificationId = verificationId;
        this.activity.resendToken = token;
        this.activity.binding.retryView.setVisibility(View.GONE);
        this.activity.binding.actionButton.setEnabled(true);
    }

    public final void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        this.activity.firebaseAuth.signInWithCredential(phoneAuthCredential).addOnCompleteListener(new CompleteHandler(this.activity, 4));
        // Progress shows and the button hides as soon as sign-in starts, before its completion
        // listener runs.
        this.activity.binding.progressView.setVisibility(View.VISIBLE);
        this.activity.binding.actionButton.setVisibility(View.GONE);
    }

    public final void onVerificationFailed(FirebaseException exception) {
        ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.verification_failed), "error");
        this.activity.binding.waitingView.setVisibility(View.GONE);
        this.activity.binding.retryView.setVisibility(View.VISIBLE);
        this.activity.binding.actionButton.setEnabled(false);
        // Besides being disabled, the button is repainted with the grey background drawable.
        this.activity.binding.actionButton.setBackground(ContextCompat.getDrawable(this.activity.getApplicationContext(), R.drawable.grey_background));
        this.activity.binding.progressView.setVisibility(View.GONE);
        // Only a FirebaseTooManyRequestsException adds the "Quota exceeded." snackbar; other
        // failures, including invalid credentials, get just the toast and retry view.
        if (!(exception instanceof FirebaseAuthInvalidCredentialsException) && exception instanceof FirebaseTooManyRequestsException) {
            Snackbar.make(this.activity.findViewById(android.R.id.content), "Quota exceeded.", Snackbar.LENGTH_SHORT).show();
        }
    }

    public PhoneVerificationCallbacks(VerifForgetPasswordAuth verifForgetPasswordAuth) {
        this.activity = verifForgetPasswordAuth;
    }
}
