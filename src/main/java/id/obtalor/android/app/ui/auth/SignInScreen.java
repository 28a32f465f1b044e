package id.obtalor.android.app.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.auth.handlers.Dispatcher;
import app.hotel.listeners.PermissionsListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;
import prefs.PrefsEditor;

/**
 * What Login and Register share: the prefs, the device's ids sent with the request, Google and
 * Facebook sign-in (Dispatcher follows the Facebook button) and the phone-state permissions asked
 * before a request (PermissionsListener of the screen's kind starts it).
 */
public abstract class SignInScreen extends AppCompatActivity {
    public final String[] permissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS"};

    public AppPreferences prefs;
    public PrefsEditor editor;
    public GoogleSignInClient googleSignInClient;
    public CallbackManager callbackManager;
    public String uuid;
    public String imei = "";
    public String imsi = "";
    // Filled by a Google or Facebook sign-in.
    public String idAuth;
    public String email;
    public String firstName;
    public String phone;
    public String photoUrl;

    /** This device's entry of DataDeviceInformation (imei, imsi), or an empty one when it cannot be read. */
    static JSONObject device(Context context) {
        try {
            return new JSONArray(DataDeviceInformation.dataDeviceInfo2(context).toString()).getJSONObject(0);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /** Prefs, the device's ids, Google sign-in and the Facebook button (Dispatcher of this kind). */
    void setUp(View facebookLoginButton, int dispatcherKind) {
        prefs = new AppPreferences(this, Config.PREF_NAME);
        editor = new PrefsEditor(prefs);
        uuid = Utils.getUniqueID().replaceAll("[\\D]", "");
        JSONObject device = device(getApplicationContext());
        imei = device.optString("imei", imei);
        imsi = device.optString("imsi", imsi);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, options);
        callbackManager = CallbackManager.Factory.create();
        ((LoginButton) facebookLoginButton).registerCallback(callbackManager, new Dispatcher(dispatcherKind, this));
    }

    /** The Facebook sign-in's result goes on to its callback manager. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /** Checks the phone-state permissions, then PermissionsListener of this kind starts the action. */
    void checkPermissions(String action, int kind, PermissionRequestErrorListener errorListener) {
        Dexter.withContext(this).withPermissions(permissions).withListener(new PermissionsListener(this, action, kind))
                .withErrorListener(errorListener).onSameThread().check();
    }
}
