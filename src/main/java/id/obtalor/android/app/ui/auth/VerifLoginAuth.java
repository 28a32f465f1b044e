/*
 * Verifies a login on a new device with an SMS code sent to the number in the "no_hp_tambah"
 * extra. VerifPhoneScreen.onCreate calls prepare first, which copies the account's intent extras
 * into fields (a missing one becomes an empty string), and then sends the code to sendTo.
 * LoginPhoneVerificationCallbacks follows the sending, and CompleteHandler kind 5 acts once the
 * typed code signs in.
 */
package id.obtalor.android.app.ui.auth;

import com.google.firebase.auth.PhoneAuthProvider;

import app.auth.handlers.LoginPhoneVerificationCallbacks;

import id.obtalor.android.app.Conn.Config;

import prefs.AppPreferences;
import prefs.PrefsEditor;

/**
 * A new-device login verified by an SMS code (Firebase phone sign-in): LoginPhoneVerificationCallbacks
 * follows the sending, CompleteHandler 5 stores the session once the code is right.
 */
public class VerifLoginAuth extends VerifPhoneScreen {
    public PrefsEditor prefsEditor;
    public String phoneWithPrefix;
    public String phoneNumber;
    public String userId;
    public String email;
    public String firstName;
    public String lastName;
    public String title;
    public String type;
    public String role;
    public String company;
    public String jobTitle;
    public String verifiedPhone;
    public String verifiedEmail;
    public String photoProfile;
    // The account's api key; CompleteHandler 5 stores it under KEY_TOKEN and KEY_PHOTO (one slot).
    public String apiKey;
    public String token;
    public String photo;
    public String from;
    public String source;

    public VerifLoginAuth() {
        // 23 is the back action handed to ClickDispatcher; 5 is the CompleteHandler kind added to
        // signInWithCredential in verify.
        super(23, 5);
    }

    @Override
    void prepare() {
        prefsEditor = new PrefsEditor(new AppPreferences(this, Config.PREF_NAME));
        phoneWithPrefix = extra("no_hp_tambah");
        phoneNumber = extra("no_hp_biasa");
        userId = extra("id_user");
        email = extra("email");
        firstName = extra("first_name");
        lastName = extra("last_name");
        title = extra("title");
        type = extra("type");
        role = extra("role");
        company = extra("company");
        jobTitle = extra("job_title");
        verifiedPhone = extra("verified_phone");
        verifiedEmail = extra("verified_email");
        photoProfile = extra("photo_profile");
        apiKey = extra("api_key_user");
        // token and photo hold the same value as apiKey, and source the same as from, so listeners
        // that read either name see one value.
        token = apiKey;
        photo = apiKey;
        from = extra("from");
        source = from;
    }

    @Override
    String sendTo() {
        return phoneWithPrefix;
    }

    @Override
    PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks() {
        return new LoginPhoneVerificationCallbacks(this);
    }
}
