package id.obtalor.android.app.ui.auth;

import com.google.firebase.auth.PhoneAuthProvider;

import app.auth.handlers.VerificationCallbacks;

import id.obtalor.android.app.Conn.Config;

import prefs.AppPreferences;

/**
 * Verifies a changed phone number by an SMS code (Firebase phone sign-in, VerificationCallbacks);
 * CompleteHandler 7 then tells the server (VerificationRequest) and VerificationResponseHandler
 * stores the updated profile.
 */
public class VerificationAuth extends VerifPhoneScreen {
    public static final int RETRY_COUNT = 0;

    public String userId;
    // The new phone number (with its country prefix), sent to the server as "phone".
    public String verifMode;
    public String username;

    public VerificationAuth() {
        super(27, 7);
    }

    @Override
    void prepare() {
        userId = new AppPreferences(this, Config.PREF_NAME).getString(Config.KEY_ID_USER, "");
        verifMode = getIntent().getStringExtra("no_hp_tambah");
        username = getIntent().getStringExtra("no_hp_biasa");
    }

    @Override
    String sendTo() {
        return verifMode;
    }

    @Override
    PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks() {
        return new VerificationCallbacks(this);
    }
}
