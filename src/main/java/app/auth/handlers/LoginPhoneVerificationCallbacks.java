/*
 * Receives Firebase phone-auth events for the VerifLoginAuth screen and reflects them in its UI.
 * onCodeSent stores the verification id and resend token on the activity and enables the action
 * button. onVerificationCompleted signs in with the automatically obtained credential, passes the
 * result to CompleteHandler with code 5, and shows the loading indicator. onVerificationFailed
 * shows a toast, disables and greys the button, and hides the loader.
 */
package app.auth.handlers;

import android.view.View;

import androidx.core.content.ContextCompat;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.VerifLoginAuth;
import id.obtalor.android.app.utils.ClassLib;

import app.callback3.CompleteHandler;
import com.google.android.material.snackbar.Snackbar;

public final class LoginPhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final VerifLoginAuth activity;

    public LoginPhoneVerificationCallbacks(VerifLoginAuth activity) {
        this.activity = activity;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        FirebaseAuth auth = activity.firebaseAuth;
        // signInWithCredential is asynchronous. The UI switch below takes effect immediately,
        // before the sign-in result reaches the complete listener.
        com.google.android.gms.tasks.Task task = auth.signInWithCredential(phoneAuthCredential);
        task.addOnCompleteListener(new CompleteHandler(activity, 5));

        activity.binding.loadingIndicator.setVisibility(View.VISIBLE);
        activity.binding.actionButton.setVisibility(View.GONE);
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.verification_failed), "error");
        e.getMessage();

        activity.binding.captionText.setVisibility(View.GONE);
        activity.binding.subtitleText.setVisibility(View.VISIBLE);
        activity.binding.actionButton.setEnabled(false);
        activity.binding.actionButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.grey_background));

        activity.binding.loadingIndicator.setVisibility(View.GONE);

        // Only a too-many-requests failure adds the quota snackbar. Invalid-credential and other
        // failures get just the toast above.
        if (!(e instanceof FirebaseAuthInvalidCredentialsException) && e instanceof FirebaseTooManyRequestsException) {
            Snackbar.make(activity.findViewById(android.R.id.content), "Quota exceeded.", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCodeSent(String verificationID, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        // Both values are kept on the activity. Firebase needs the verification id to build a
        // credential from a typed code, and the token to force a resend.
        activity.verificationId = verificationID;
        activity.resendToken = forceResendingToken;
        activity.binding.subtitleText.setVisibility(View.GONE);
        activity.binding.actionButton.setEnabled(true);
    }
}
