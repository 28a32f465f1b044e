/*
 * Handles the result of the splash config request and writes what it parses into the splash
 * screen's fields. On success it saves the raw JSON and the "otp" value, then branches on
 * "server": "off" shows the server message with an exit button, and "on" reads each "update_app"
 * entry and either opens MainActivity or shows the update dialog. A missing or mistyped key raises
 * JSONException, which shows a toast and calls onLoadError; a network failure also calls
 * onLoadError. The spinner is hidden on every path, before any parsing.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.SplashScreen;
import id.obtalor.android.app.utils.ClassLib;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final SplashScreen activity;

    @Override
    public void onResponse(String response) {
        SplashScreen activity_ = this.activity;

        Objects.requireNonNull(activity_);

        // Throws NullPointerException for a null response before the spinner is hidden or anything
        // is parsed.
        response.getClass();

        SpinKitView progressBar = activity_.binding.spinKit;
        progressBar.setVisibility(View.INVISIBLE);
        try {
            activity_.responseJson = new JSONObject(response);
            // The value is not used, but getBoolean throws when "success" is missing or not a
            // boolean, which sends the whole response to the catch block.
            activity_.responseJson.getBoolean("success");
            String vKey = activity_.responseJson.getString("otp");

            // The JSON and otp are saved before "server" is checked, so they are kept even when
            // the server is off; commit writes synchronously.
            activity_.editor.putString("json_beranda", activity_.responseJson.toString());
            activity_.editor.putString("otp", vKey);
            activity_.editor.commit();

            String server = activity_.responseJson.getString("server");
            // A "server" value other than "off" or "on" saves the data and hides the spinner but
            // shows nothing further.
            if (server.equals("off")) {
                String msgServer = activity_.responseJson.getString("message_server");
                String descServer = activity_.responseJson.getString("desc_server");

                SpinKitView progressBar_ = activity_.binding.spinKit;
                progressBar_.setVisibility(View.INVISIBLE);

                AlertDialog.Builder dialog = new AlertDialog.Builder(activity_);
                dialog.setMessage(msgServer);
                // Kind 4 falls to SplashDialogListener's default case, which finishes the splash
                // screen.
                dialog.setNegativeButton(activity_.getString(R.string.exit), new SplashDialogListener(activity_, 4));
                dialog.create().show();
            } else if (server.equals("on")) {
                if (activity_.responseJson.has("data")) {

                    JSONArray respData = activity_.responseJson.getJSONArray("data");

                    // Only entries that have an "update_app" key are used; others are skipped.
                    for (int c_ = 0; c_ < respData.length(); c_++) {
                        JSONObject data = respData.getJSONObject(c_);

                        if (data.has("update_app")) {
                            activity_.updateApps = data.getJSONArray("update_app");
                            // Entries are handled in order, and each one overwrites updateStatus,
                            // updateMessage and mandatory on the activity.
                            for (int a = 0; a < activity_.updateApps.length(); a++) {
                                JSONObject apP = activity_.updateApps.getJSONObject(a);

                                activity_.updateStatus = activity_.updateApps.getJSONObject(a).getString("update");
                                String message = activity_.updateApps.getJSONObject(a).getString("message");
                                activity_.updateMessage = message;

                                // Both branches below start MainActivity with the same flags, so
                                // the login status read here does not change where the user goes.
                                activity_.loginStatus = activity_.preferences.getBoolean("login_status", false);
                                if (activity_.updateStatus.equals("off")) {
                                    if (activity_.loginStatus) {
                                        Intent mainIntent = new Intent(activity_, MainActivity.class);
                                        // NEW_TASK together with CLEAR_TASK clears the back stack,
                                        // so Back does not return to the splash screen.
                                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        activity_.startActivity(mainIntent);
                                        activity_.finish();
                                    } else {
                                        Intent mainIntent = new Intent(activity_, MainActivity.class);
                                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                        activity_.startActivity(mainIntent);
                                        activity_.finish();
                                    }
                                } else {

                                    // Any "update" value other than "off" needs a "mandatory" key,
                                    // which showUpdateDialog can read from the activity field.
                                    activity_.mandatory = activity_.updateApps.getJSONObject(a).getString("mandatory");
                                    activity_.showUpdateDialog();
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException json) {
            json.printStackTrace();
            // The JSONException message is shown as a toast with the "error" type before
            // onLoadError runs.
            ClassLib.ToastShow(activity_.getApplicationContext(), json.getMessage(),
                    "error");
            activity_.onLoadError();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        final SplashScreen context = this.activity;

        Objects.requireNonNull(context);

        // The message is read but not used; only onLoadError and hiding the spinner follow a
        // network error.
        error.getMessage();
        context.onLoadError();
        SpinKitView progressBar = context.binding.spinKit;
        progressBar.setVisibility(View.INVISIBLE);
    }

    public SplashResponseListener(final SplashScreen context) {
        this.activity = context;
    }
}
