package id.obtalor.android.app.ui.auth;

import com.google.firebase.auth.PhoneAuthProvider;

import app.auth.handlers.PhoneVerificationCallbacks;

/**
 * Forgotten password, phone way: an SMS code (Firebase phone sign-in, PhoneVerificationCallbacks)
 * proves the phone; CompleteHandler 4 then opens ForgetResetPassword.
 */
public class VerifForgetPasswordAuth extends VerifPhoneScreen {
    public String username;

    public VerifForgetPasswordAuth() {
        super(22, 4);
    }

    @Override
    void prepare() {
        username = getIntent().getStringExtra("username");
    }

    @Override
    String sendTo() {
        return username;
    }

    @Override
    PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks() {
        return new PhoneVerificationCallbacks(this);
    }
}
