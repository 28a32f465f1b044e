/*
 * Gathers what an SMS-verified sign-up needs and hands the phone flow to VerifPhoneScreen. prepare
 * fills the public fields from the sign-up extras, the stored preferences and the device details.
 * sendTo gives the prefixed number, and callbacks returns a RegisterPhoneVerificationCallbacks
 * built around this activity. The constructor only passes two fixed numbers to the base screen.
 */
package id.obtalor.android.app.ui.auth;

import com.google.firebase.auth.PhoneAuthProvider;

import app.auth.handlers.RegisterPhoneVerificationCallbacks;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.Utils;

import org.json.JSONObject;

import prefs.AppPreferences;
import prefs.PrefsEditor;

/**
 * A new account verified by an SMS code (Firebase phone sign-in): RegisterPhoneVerificationCallbacks
 * follows the sending; once the code is right CompleteHandler 6 registers the account
 * (RegisterPhoneRequest) and RegisterResponseListener stores the session.
 */
public class VerifRegisterAuth extends VerifPhoneScreen {
    public PrefsEditor prefsEditor;
    public String idUser;
    public String email;
    public String password;
    public String firstName;
    public String lastName;
    public String phone;
    public String phoneNumber;
    public String phoneWithPrefix;
    public String apiKeyUser;
    public String from;
    public String idTokenFireUser;
    public String tokenFireUser;
    public String idDeviceLog;
    public String uuid;
    public String imei = "";
    public String imsi = "";

    public VerifRegisterAuth() {
        super(25, 6);
    }

    @Override
    void prepare() {
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        prefsEditor = new PrefsEditor(prefs);
        // idUser, idTokenFireUser and idDeviceLog come from ClassLib.ramdon on every prepare, so
        // running prepare again replaces them with new values.
        idUser = ClassLib.ramdon(20, "123456789", "");
        idTokenFireUser = ClassLib.ramdon(50, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
        idDeviceLog = ClassLib.ramdon(20, "123456789", "");
        tokenFireUser = prefs.getString(Config.e, "");
        // Only the digits of the unique ID are kept: "ab12-c3" becomes "123", and an ID with no
        // digits gives an empty string.
        uuid = Utils.getUniqueID().replaceAll("[\\D]", "");
        JSONObject device = SignInScreen.device(getApplicationContext());
        // optString falls back to the empty default when the device object lacks the key, so imei
        // and imsi end up as strings, never null.
        imei = device.optString("imei", imei);
        imsi = device.optString("imsi", imsi);
        phoneWithPrefix = extra("no_hp_tambah");
        phoneNumber = extra("no_hp_biasa");
        // phone and phoneNumber hold the same extra.
        phone = phoneNumber;
        firstName = extra("first_name");
        lastName = extra("last_name");
        password = extra("password");
        email = extra("email");
        apiKeyUser = extra("api_key_user");
        from = extra("from");
    }

    @Override
    String sendTo() {
        return phoneWithPrefix;
    }

    @Override
    PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks() {
        return new RegisterPhoneVerificationCallbacks(this);
    }
}
