/*
 * Drives VerifRegisterAuth's screen through Firebase phone verification. onCodeSent stores the
 * verification id and resend token and enables the verify button. onVerificationCompleted signs in
 * straight away with the credential. onVerificationFailed resets the screen so the user can
 * resend. All three callbacks change views on the same activity binding, and they follow
 * LoginPhoneVerificationCallbacks except for view names and the handler code 6.
 */
package app.auth.handlers;

import android.view.View;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.VerifRegisterAuth;
import id.obtalor.android.app.utils.ClassLib;
import app.callback3.CompleteHandler;
import androidx.core.content.ContextCompat;
import com.google.android.material.snackbar.Snackbar;

public final class RegisterPhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks
{
    public final VerifRegisterAuth activity;

    @Override
    public final void onCodeSent(final String verificationId, final PhoneAuthProvider.ForceResendingToken resendToken) {
        final VerifRegisterAuth activity = this.activity;
        // Each new onCodeSent overwrites both values, so only the latest id and token are kept.
        activity.verificationId = verificationId;
        activity.resendToken = resendToken;
        activity.binding.resendView.setVisibility(View.GONE);
        activity.binding.buttonVerify.setEnabled(true);
    }

    @Override
    public final void onVerificationCompleted(final PhoneAuthCredential phoneAuthCredential) {
        final VerifRegisterAuth activity = this.activity;
        // The sign-in result goes to CompleteHandler with code 6, where the login callbacks pass
        // 5.
        activity.firebaseAuth.signInWithCredential(phoneAuthCredential).addOnCompleteListener(new CompleteHandler(activity, 6));
        // Loading shows and the verify button hides, so no code can be submitted while sign-in
        // runs.
        activity.binding.loadingView.setVisibility(View.VISIBLE);
        activity.binding.buttonVerify.setVisibility(View.GONE);
    }

    @Override
    public final void onVerificationFailed(final FirebaseException ex) {
        final VerifRegisterAuth activity = this.activity;
        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.verification_failed), "error");
        activity.binding.countdownView.setVisibility(View.GONE);
        activity.binding.resendView.setVisibility(View.VISIBLE);
        // The button is disabled and greyed here, and only a later onCodeSent enables it again.
        activity.binding.buttonVerify.setEnabled(false);
        activity.binding.buttonVerify.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.grey_background));
        activity.binding.loadingView.setVisibility(View.GONE);
        // Only a FirebaseTooManyRequestsException adds the quota snackbar. Invalid credentials and
        // any other failure show just the toast.
        if (!(ex instanceof FirebaseAuthInvalidCredentialsException) && ex instanceof FirebaseTooManyRequestsException) {
            Snackbar.make(activity.findViewById(android.R.id.content), "Quota exceeded.", Snackbar.LENGTH_SHORT).show();
        }
    }

    public RegisterPhoneVerificationCallbacks(final VerifRegisterAuth activity) {
        this.activity = activity;
    }
}
