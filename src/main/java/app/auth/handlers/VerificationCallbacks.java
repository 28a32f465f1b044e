/*
 * Reacts to Firebase phone-verification events for the VerificationAuth screen. When a code is
 * sent, the verification id and resend token are stored on the screen and the action button is
 * enabled. Automatic completion signs in at once and passes the result to a CompleteHandler built
 * with mode 7. A failure disables and greys the button, shows the resend view, and adds a short
 * snackbar for a quota error.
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
import id.obtalor.android.app.ui.auth.VerificationAuth;
import id.obtalor.android.app.utils.ClassLib;

import app.callback3.CompleteHandler;
import com.google.android.material.snackbar.Snackbar;

public final class VerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    public final VerificationAuth auth;

    @Override
    public final void onCodeSent(String sent, PhoneAuthProvider.ForceResendingToken token) {
        // Stored on the screen so that its other code can read them after this callback returns.
        auth.verificationId = sent;
        auth.resendToken = token;

        auth.binding.resendView.setVisibility(View.GONE);
        auth.binding.actionButton.setEnabled(true);
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        // Verification finished without manual code entry, so sign-in starts here. The loading
        // view then replaces the action button.
        auth.firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(new CompleteHandler(auth, 7));

        auth.binding.loadingView.setVisibility(View.VISIBLE);
        auth.binding.actionButton.setVisibility(View.GONE);
    }

    @Override
    public final void onVerificationFailed(FirebaseException e) {
        ClassLib.ToastShow(auth.getApplicationContext(), auth.getString(R.string.verification_failed), "error");
        auth.binding.statusView.setVisibility(View.GONE);
        auth.binding.resendView.setVisibility(View.VISIBLE);
        auth.binding.actionButton.setEnabled(false);
        auth.binding.actionButton.setBackground(ContextCompat.getDrawable(
                auth.getApplicationContext(), R.drawable.grey_background));
        auth.binding.loadingView.setVisibility(View.GONE);


        // Only a too-many-requests failure shows the snackbar; -1 is Snackbar.LENGTH_SHORT.
        if (!(e instanceof FirebaseAuthInvalidCredentialsException) && e instanceof FirebaseTooManyRequestsException) {
            Snackbar.make(auth.findViewById(android.R.id.content), "Quota exceeded.",
                    -1).show();
        }
    }

    public VerificationCallbacks(VerificationAuth auth) {
        this.auth = auth;
    }
}
