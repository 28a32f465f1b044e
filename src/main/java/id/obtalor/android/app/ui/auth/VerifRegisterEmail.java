/*
 * Fills the fields an e-mail-verified sign-up sends, in onCreate after the base screen's own
 * setup. Two request factories give VerifEmailScreen its check request and its resend request,
 * each built with this activity and a pair of VerifyEmailResponseListener indexes. onVerified
 * swaps the verify button for the loading view and queues the registration on the shared Volley
 * queue. hideProgress exposes the base dialog hiding as a public method.
 */
package id.obtalor.android.app.ui.auth;

import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;

import app.auth.handlers.LoginOtpRequest;
import app.auth.handlers.OtpVerifyRequest;
import app.auth.handlers.RegisterEmailRequest;
import app.auth.handlers.VerifyEmailResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.Utils;

import network.VolleySingleton;

import org.json.JSONObject;

import prefs.AppPreferences;
import prefs.PrefsEditor;

/**
 * A new account verified by an e-mail code: the server checks the code (OtpVerifyRequest,
 * VerifyEmailResponseListener 0/1), then onVerified registers the account (RegisterEmailRequest,
 * VerifyEmailResponseListener 4/5), which stores the session. "Send again": LoginOtpRequest (2/3).
 */
public class VerifRegisterEmail extends VerifEmailScreen {
    public PrefsEditor editor;
    public String idUser;
    public String phone;
    public String password;
    public String apiKeyUser;
    public String idTokenFireUser;
    public String tokenFireUser;
    public String idDeviceLog;
    public String uuid;
    public String imei = "";
    public String imsi = "";

    public VerifRegisterEmail() {
        super(R.layout.activity_verif_register_email, R.id.input_otp, 5, 26);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        editor = new PrefsEditor(prefs);
        // The three identifiers are drawn from ClassLib.ramdon on each onCreate, so an activity
        // that the system recreates gets new ones.
        idUser = ClassLib.ramdon(20, "123456789", "");
        idTokenFireUser = ClassLib.ramdon(50, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
        idDeviceLog = ClassLib.ramdon(20, "123456789", "");
        tokenFireUser = prefs.getString(Config.e, "");
        // Digits only: an ID of "x7-9y" becomes "79".
        uuid = Utils.getUniqueID().replaceAll("[\\D]", "");
        JSONObject device = SignInScreen.device(getApplicationContext());
        // A missing key leaves the empty default in place.
        imei = device.optString("imei", imei);
        imsi = device.optString("imsi", imsi);
        phone = extra("no_hp_biasa");
        password = extra("password");
        apiKeyUser = extra("api_key_user");
    }

    @Override
    Request<?> verifyRequest() {
        // Each call builds a new request with new listeners, so no listener object is reused
        // between attempts.
        return new OtpVerifyRequest(this, Config.URL_VERIFY_OTP, new VerifyEmailResponseListener(this, 0), new VerifyEmailResponseListener(this, 1));
    }

    @Override
    Request<?> resendRequest() {
        // Like the check request, this is built fresh on each call, with listener indexes 2 and 3.
        return new LoginOtpRequest(this, Config.requestOtpUrl, new VerifyEmailResponseListener(this, 2), new VerifyEmailResponseListener(this, 3));
    }

    /** The code was right: makes the account. */
    public void onVerified() {
        // The button is removed from view before the request is queued, so a second tap can't
        // queue a second registration while this one runs.
        binding.buttonVerify.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                new RegisterEmailRequest(this, Config.REGISTER_URL, new VerifyEmailResponseListener(this, 4), new VerifyEmailResponseListener(this, 5)));
    }

    /**
     * Public entry to the base class's hideProgressDialog.
     */
    public void hideProgress() {
        hideProgressDialog();
    }
}
