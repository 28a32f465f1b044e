/*
 * Receives the result of a verification request for the VerificationAuth screen, acting as both
 * its success listener and its error listener. Either callback first hides the progress view and
 * shows the content again. A successful JSON reply with a data array has each user entry's profile
 * fields saved to preferences, and then the screen closes. An unsuccessful reply or a parse
 * failure is reported in an error toast.
 */
package app.auth.handlers;

import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.VerificationAuth;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;
import prefs.PrefsEditor;

public final class VerificationResponseHandler implements Response.Listener, Response.ErrorListener {
  public final VerificationAuth verificationAuth;
  
  @Override
  public final void onErrorResponse(VolleyError paramVolleyError) {
    int retryCount = VerificationAuth.RETRY_COUNT;
    VerificationAuth verificationAuth = this.verificationAuth;
    paramVolleyError.getMessage();
    // Only timeout and network failures get a toast. Other VolleyError types just restore the
    // content view silently.
    if (paramVolleyError instanceof TimeoutError || paramVolleyError instanceof NetworkError) {
      ClassLib.ToastShow(verificationAuth.getApplicationContext(), verificationAuth.getString(R.string.connection_lost), "error");
    } 
    verificationAuth.binding.progress.setVisibility(View.GONE);
    verificationAuth.binding.content.setVisibility(View.VISIBLE);
  }
  
  @Override
  public final void onResponse(Object paramObject) {
    String response = (String) paramObject;
    VerificationAuth verificationAuth = this.verificationAuth;
    // The view is restored before parsing, so it reappears whether the reply parses, fails to
    // parse or reports an error.
    verificationAuth.binding.progress.setVisibility(View.GONE);
    View content = verificationAuth.binding.content;
    content.setVisibility(View.VISIBLE);
    try {
      JSONObject jsonObject = new JSONObject(response);
      // getBoolean and getString throw JSONException when the key is missing. A reply without
      // "success" or without "message" therefore ends in the catch block's toast, even when
      // success is true.
      boolean success = jsonObject.getBoolean("success");
      jsonObject.getString("message");
      // When success is true but there is no "data" key, nothing is saved, no toast is shown and
      // the screen stays open.
      if (success) {
        if (jsonObject.has("data")) {
          JSONArray data = jsonObject.getJSONArray("data");
          // Each entry writes the same twelve keys and calls commit, so with two entries the
          // second entry's values are written after the first's and two success toasts appear.
          // Every field must be present; if one is missing, the loop stops with a JSONException
          // after the commits for earlier entries have already run.
          for (int i = 0; i < data.length(); i++) {
            JSONObject user = data.getJSONObject(i);
            String title = user.getString("title");
            String email = user.getString("email");
            String firstName = user.getString("first_name");
            String lastName = user.getString("last_name");
            String phone = user.getString("phone");
            String role = user.getString("role");
            String type = user.getString("type");
            String company = user.getString("company");
            String jobTitle = user.getString("job_title");
            String verifiedPhone = user.getString("verified_phone");
            String verifiedEmail = user.getString("verified_email");
            String photoProfile = user.getString("photo_profile");
            AppPreferences preferences = new AppPreferences(verificationAuth, Config.PREFS_NAME);
            PrefsEditor editor = new PrefsEditor(preferences);
            editor.putString("title", title);
            editor.putString(Config.KEY_EMAIL, email);
            editor.putString("first_name", firstName);
            editor.putString("last_name", lastName);
            editor.putString(Config.KEY_PHONE, phone);
            editor.putString("role", role);
            editor.putString("type", type);
            editor.putString("company", company);
            editor.putString("job_title", jobTitle);
            editor.putString("verified_phone", verifiedPhone);
            editor.putString("verified_email", verifiedEmail);
            editor.putString("photo_profile", photoProfile);
            editor.commit();
            ClassLib.ToastShow(verificationAuth.getApplicationContext(), verificationAuth.getString(R.string.account_update_successfully), "success");
          }
          // Runs after the loop whenever "data" exists, so an empty array closes the screen
          // without saving anything or showing a toast.
          verificationAuth.finish();
        }
      } else {
        String message = jsonObject.getString("message");
        ClassLib.ToastShow(verificationAuth.getApplicationContext(), message, "error");
      }
    } catch (JSONException e) {
      e.printStackTrace();
      ClassLib.ToastShow(verificationAuth.getApplicationContext(), e.getMessage(), "error");
    }
  }
  
  public VerificationResponseHandler(VerificationAuth paramVerificationAuth) {
    this.verificationAuth = paramVerificationAuth;
  }
}
