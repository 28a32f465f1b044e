/*
 * Verifies a login on a new device with an e-mail code. VerifEmailScreen.onCreate shows the
 * e-mail, starts countdown kind 3 from the "expired_time" extra and wires the verify, resend and
 * back (ClickDispatcher 24) buttons. This class then reads the rest of the account's extras, and
 * verify and sendAgain queue the request built by verifyRequest or resendRequest on Volley.
 */
package id.obtalor.android.app.ui.auth;

import android.os.Bundle;

import com.android.volley.Request;

import app.auth.handlers.LoginOtpResendRequest;
import app.auth.handlers.OtpVerifyListener;
import app.auth.handlers.LoginOtpVerifyRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import prefs.AppPreferences;
import prefs.PrefsEditor;

/**
 * A new-device login verified by an e-mail code: the code is checked by the server
 * (LoginOtpVerifyRequest, OtpVerifyListener 0/1), which then stores the session; "send again" asks
 * for a new code (LoginOtpResendRequest, OtpVerifyListener 2/3).
 */
public class VerifLoginEmail extends VerifEmailScreen {
    public PrefsEditor prefsEditor;
    public String phoneNumber;
    public String idUser;
    public String title;
    public String type;
    public String role;
    public String company;
    public String jobTitle;
    public String verifiedPhone;
    public String verifiedEmail;
    public String photoProfile;
    public String apiKey;

    public VerifLoginEmail() {
        super(R.layout.activity_verif_login_email, R.id.pin_input, 3, 24);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it sets the layout and binding. The fields below
        // come from the same intent, and a missing extra becomes an empty string.
        super.onCreate(savedInstanceState);
        prefsEditor = new PrefsEditor(new AppPreferences(this, Config.PREF_NAME));
        phoneNumber = extra("no_hp_biasa");
        idUser = extra("id_user");
        title = extra("title");
        type = extra("type");
        role = extra("role");
        company = extra("company");
        jobTitle = extra("job_title");
        verifiedPhone = extra("verified_phone");
        verifiedEmail = extra("verified_email");
        photoProfile = extra("photo_profile");
        apiKey = extra("api_key_user");
    }

    @Override
    Request<?> verifyRequest() {
        // verify calls this on each press, so every check gets a newly built request.
        return new LoginOtpVerifyRequest(this, Config.URL_VERIFY_OTP, new OtpVerifyListener(this, 0), new OtpVerifyListener(this, 1));
    }

    @Override
    Request<?> resendRequest() {
        return new LoginOtpResendRequest(this, Config.requestOtpUrl, new OtpVerifyListener(this, 2), new OtpVerifyListener(this, 3));
    }
}
