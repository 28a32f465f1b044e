/*
 * Handles the server's reply to the logout request. When the JSON reply's success flag is true, it
 * blanks the stored profile fields and the login flag, and signs out of Firebase, Facebook and
 * Google. It then refreshes the account UI and restarts at MainActivity with the old task cleared.
 * A false flag shows the server's message. Timeout and network failures show a connection-lost
 * toast, and every path hides the progress dialog.
 */
package app.home;

import android.content.Intent;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.firebase.auth.FirebaseAuth;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.utils.ClassLib;

import androidx.core.app.ActivityCompat;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import prefs.AppPreferences;
import prefs.PrefsEditor;
import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogoutResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final AccountFragment host;

    public LogoutResponseListener(AccountFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(String response) {
        // Hiding the dialog first means it is dismissed whether or not the body parses.
        host.hideProgressDialog();
        try {
            JSONObject json = new JSONObject(response);
            // getBoolean throws JSONException if success is missing or not boolean-like, and that
            // sends control to the catch below.
            if (!json.getBoolean("success")) {
                String message = json.getString("message");
                ClassLib.ToastShow(host.requireContext(), message, "error");
                host.hideProgressDialog();
            } else {
                // Each profile key is overwritten with an empty string rather than removed, and
                // login_status is set false. All of these are written together by the apply call
                // below.
                AppPreferences preferences = new AppPreferences(host.requireActivity(), Config.PREF_NAME);
                PrefsEditor editor = new PrefsEditor(preferences);
                editor.putString(Config.KEY_ID_USER, "");
                editor.putString("title", "");
                editor.putString(Config.KEY_USERNAME, "");
                editor.putString("first_name", "");
                editor.putString("last_name", "");
                editor.putString("role", "");
                editor.putString("type", "");
                editor.putString("company", "");
                editor.putString("job_title", "");
                editor.putString("verified_phone", "");
                editor.putString("verified_email", "");
                editor.putString(Config.KEY_EMAIL, "");
                editor.putString("photo_profile", "");
                editor.putString("points", "");
                editor.putString(Config.KEY_TOKEN, "");
                editor.putBoolean("login_status", false);
                editor.apply();

                // Sign out of every provider the user may have logged in with.
                FirebaseAuth.getInstance().signOut();
                LoginManager.getInstance().logOut();
                AccessToken.setCurrentAccessToken(null);
                Profile.setCurrentProfile(null);
                // Google sign-out runs only when the host holds a client, and its completion
                // result is ignored.
                GoogleSignInClient googleAuthClient = host.googleSignInClient;
                if (googleAuthClient != null) {
                    googleAuthClient.signOut().addOnCompleteListener(host.requireActivity(), new EmptyCompleteListener());
                }

                ClassLib.ToastShow(
                        host.requireContext(),
                        host.getString(R.string.successfully_logout),
                        "success"
                );
                host.refreshAccountUi();
                Intent intent = new Intent(host.requireActivity(), MainActivity.class);
                // NEW_TASK together with CLEAR_TASK makes MainActivity the root of a fresh task
                // and drops the activities below it. finishAffinity then finishes the host's
                // activity and the others of its affinity beneath it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                host.startActivity(intent);
                ActivityCompat.finishAffinity(host.requireActivity());
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing message field ends here, and the exception text is shown
            // as an error toast.
            e.printStackTrace();
            ClassLib.ToastShow(host.requireContext(), e.getMessage(), "error");
            host.hideProgressDialog();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only timeout and network errors get a toast. Other Volley errors, such as server errors,
        // just close the dialog.
        String message = error.getMessage();
        if (error instanceof TimeoutError || error instanceof NetworkError) {
            String connectionLostMsg = host.getString(R.string.connection_lost);
            ClassLib.ToastShow(host.requireContext(), connectionLostMsg, "error");
        }
        host.hideProgressDialog();
    }
}
