/*
 * Routes the outcomes of requests and callbacks started by the DetailEventLink screen back into
 * that screen. One instance is made per request kind, and the integer requestType picks the branch
 * in onResponse and onErrorResponse. Most success branches parse a JSON body with a "success"
 * flag, then either write the returned user profile into the screen's prefsEditor and close
 * loginDialog, or pass it to a verification screen, chosen by the screen's otpCode. Case 12 chains
 * a registration request whose replies go to new instances with codes 14 and 15. The other
 * callbacks handle Google sign-in results, graph profile data, swipe refresh and permission
 * errors.
 */
package app.event.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.GoogleAuthProvider;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.callback3.CompleteHandler;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import network.VolleySingleton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import com.facebook.GraphResponse;
import com.facebook.GraphRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ChooseVerifLogin;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;
import id.obtalor.android.app.ui.event.DetailEventLink;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback for DetailEventLink; {@code requestType} selects which request's
 * response or error is being handled.
 */
public final class EventLinkResponseHandler implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult>, Response.Listener, Response.ErrorListener, GraphRequest.GraphJSONObjectCallback, PermissionRequestErrorListener {

    /**
     * Set once by the constructor and read only by the two switches; a value with no case of its
     * own falls to the default branch of each, so an unlisted code is handled as a login response
     * on success and as a generic connection error on failure.
     */
    public final int requestType;
    /**
     * Every callback reaches the screen's views, preferences editor, Firebase auth and form fields
     * through this reference; none of the methods checks it for null.
     */
    public final DetailEventLink activity;

    /**
     * Only RESULT_OK is processed, so a cancelled sign-in returns with no toast. On success the
     * account's ID token becomes a Firebase credential, with a null access token, and the
     * completion goes to CompleteHandler with code 9. Passing the activity to
     * addOnCompleteListener scopes that listener to the activity's lifecycle.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        DetailEventLink activity = this.activity;
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The sign-in result is read from the returned Intent; failure is carried inside the
            // Task rather than thrown here, which is why isSuccessful is tested before getResult.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
            Exception exception = task.getException();
            if (task.isSuccessful()) {
                try {
                    // getResult(ApiException.class) rethrows a sign-in failure as ApiException,
                    // which the catch below turns into the generic error toast.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    activity.auth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null)).addOnCompleteListener(activity, new CompleteHandler(activity, 9));
                } catch (ApiException e) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.error_occurred), "error");
                }
            } else {
                exception.toString();
                // A failed task ends with the same generic toast as a thrown ApiException, so both
                // failure routes look the same to the user.
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.error_occurred), "error");
            }
        }
    }

    /**
     * A screen can own several instances, one per code, as case 12 shows by creating handlers 14
     * and 15 for the same screen.
     */
    public EventLinkResponseHandler(DetailEventLink event_Link, int i) {
        this.requestType = i;
        this.activity = event_Link;
    }

    /**
     * Volley hands the body over as Object and every branch casts it to String, so this handler
     * must only be registered with requests that deliver String bodies, or the cast throws
     * ClassCastException. Each branch returns on its own; all except case 4 catch JSONException
     * themselves.
     */
    @Override
    public void onResponse(Object response) {
        DetailEventLink event_Link = this.activity;
        switch (this.requestType) {
            // The like button is re-enabled before parsing so it becomes clickable again even when
            // the body is malformed. A "liked" value of "0" shows the empty heart tinted
            // colorTextPrimary; any other value, for example "1", shows the full heart tinted
            // colorPrimary.
            case 2: {
                String body = (String) response;
                event_Link.binding.likeButton.setEnabled(true);
                try {
                    JSONObject jObj = new JSONObject(body);
                    // A missing or non-boolean "success" key throws JSONException and lands in the
                    // catch, so the toast then shows the parser's message instead of a server
                    // message.
                    if (jObj.getBoolean("success")) {

                        String liked = jObj.getString("liked");
                        if (liked.equals("0")) {
                            event_Link.binding.likeButton.setImageResource(R.drawable.ic_heart);
                            // SRC_IN keeps the drawable's shape and replaces its colour entirely
                            // with the resolved theme colour.
                            event_Link.binding.likeButton.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(event_Link, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN));
                        } else {
                            event_Link.binding.likeButton.setImageResource(R.drawable.ic_heart_full);
                            event_Link.binding.likeButton.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(event_Link, R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
                        }


                    } else {
                        // On failure the server's own text is toasted; if "message" is absent that
                        // also ends in the catch.
                        String message = jObj.getString("message");
                        ClassLib.ToastShow(event_Link.getApplicationContext(), message, "error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(event_Link.getApplicationContext(), e.getMessage(), "error");
                }
                return;
            }
            // The body goes unparsed to DetailEventLink.handleEventResponse, which does its own
            // parsing; this branch adds no JSON handling of its own.
            case 4: {
                DetailEventLink.handleEventResponse(event_Link, (String) response);
                return;
            }
            // Account result tied to the current Firebase session. Success with a data array
            // stores each returned user and closes the login dialog. Every other outcome here,
            // whether success without data, success false or malformed JSON, shows a toast and
            // calls auth.signOut(), so the Firebase session is dropped whenever no account is
            // handed back.
            case 7: {
                String body = (String) response;
                try {
                    JSONObject jObj = new JSONObject(body);
                    if (jObj.getBoolean("success")) {

                        if (jObj.has("data")) {

                            JSONArray jsonArray = jObj.getJSONArray("data");

                            // Each element writes the same preference keys, so with several users
                            // in data the last one wins; an empty array writes nothing and leaves
                            // the dialog open.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonList = jsonArray.getJSONObject(i);

                                // getString throws JSONException for any absent field, so one
                                // missing key stops the loop before that element writes anything,
                                // while values applied for earlier elements stay.
                                String id_user = jsonList.getString("id_user");
                                String email = jsonList.getString("email");
                                String first_name = jsonList.getString("first_name");
                                String last_name = jsonList.getString("last_name");
                                String password = jsonList.getString("password");
                                String phone = jsonList.getString("phone");
                                String title = jsonList.getString("title");
                                String role = jsonList.getString("role");
                                String type = jsonList.getString("type");
                                String company = jsonList.getString("company");
                                String job_title = jsonList.getString("job_title");
                                String verified_phone = jsonList.getString("verified_phone");
                                String verified_email = jsonList.getString("verified_email");
                                String photo_profile = jsonList.getString("photo_profile");
                                String api_key_user = jsonList.getString("api_key_user");

                                event_Link.prefsEditor.putString(Config.KEY_ID_USER, id_user);
                                event_Link.prefsEditor.putString(Config.KEY_EMAIL, email);
                                event_Link.prefsEditor.putString("first_name", first_name);
                                event_Link.prefsEditor.putString("last_name", last_name);
                                // Only whether a password exists is kept: a non-empty string
                                // stores true, an empty one stores false, and the password text
                                // itself is not saved.
                                event_Link.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                                event_Link.prefsEditor.putString("title", title);
                                event_Link.prefsEditor.putString("type", type);
                                event_Link.prefsEditor.putString(Config.KEY_USER_TYPE, type);
                                event_Link.prefsEditor.putString("role", role);
                                event_Link.prefsEditor.putString("company", company);
                                event_Link.prefsEditor.putString("job_title", job_title);
                                event_Link.prefsEditor.putString("verified_phone", verified_phone);
                                event_Link.prefsEditor.putString("verified_email", verified_email);
                                event_Link.prefsEditor.putString("photo_profile", photo_profile);
                                event_Link.prefsEditor.putString(Config.KEY_PHONE, phone);
                                // Points are reset to "0" on this login rather than read from the
                                // body.
                                event_Link.prefsEditor.putString("points", "0");
                                event_Link.prefsEditor.putString(Config.KEY_API_KEY_USER, api_key_user);
                                event_Link.prefsEditor.putBoolean("login_status", true);
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background, so later reads see the new profile
                                // immediately.
                                event_Link.prefsEditor.apply();

                                // The dialog is dismissed only while showing; with several data
                                // elements, later passes skip it.
                                if (event_Link.loginDialog.isShowing()) {
                                    event_Link.loginDialog.dismiss();
                                }

                            }
                        } else {
                            // Success without data is treated like a lost connection and also ends
                            // the Firebase session.
                            ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.connecting_server_lost), "error");
                            event_Link.auth.signOut();
                        }

                    } else {
                        String message2 = jObj.getString("message");
                        ClassLib.ToastShow(event_Link.getApplicationContext(), message2, "error");
                        event_Link.auth.signOut();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(event_Link.getApplicationContext(), e.getMessage(), "error");
                    event_Link.auth.signOut();
                }
                return;
            }
            // The login button is re-enabled first so every outcome, including bad JSON, lets the
            // user retry. Both "success" and "message" are read before branching, so a body
            // lacking "message" fails into the catch even when success is true.
            case 10: {
                String body = (String) response;
                event_Link.setLoginButtonEnabled(true);
                try {
                    JSONObject jObj = new JSONObject(body);
                    boolean success = jObj.getBoolean("success");
                    String str_message = jObj.getString("message");
                    if (success) {
                        // A new_device value of "1" stops here and only shows the login info
                        // sheet, storing nothing. Any other string, for example "0", goes on to
                        // the data array; a missing key throws into the catch.
                        if (jObj.getString("new_device").equals("1")) {
                            event_Link.showLoginInfoSheet();

                        } else {

                            if (jObj.has("data")) {

                                JSONArray jsonArray = jObj.getJSONArray("data");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonList = jsonArray.getJSONObject(i);

                                    String id_user = jsonList.getString("id_user");
                                    String email = jsonList.getString("email");
                                    String first_name = jsonList.getString("first_name");
                                    String last_name = jsonList.getString("last_name");
                                    String password = jsonList.getString("password");
                                    String phone = jsonList.getString("phone");
                                    String title = jsonList.getString("title");
                                    String type = jsonList.getString("type");
                                    String role = jsonList.getString("role");
                                    String company = jsonList.getString("company");
                                    String job_title = jsonList.getString("job_title");
                                    String verified_phone = jsonList.getString("verified_phone");
                                    String verified_email = jsonList.getString("verified_email");
                                    String photo_profile = jsonList.getString("photo_profile");
                                    String api_key_user = jsonList.getString("api_key_user");

                                    // otpCode picks the follow-up for each user: "0" logs in
                                    // directly by writing the profile to preferences, "1" passes
                                    // the profile to ChooseVerifLogin without storing it, and any
                                    // other value shows the lost-connection toast.
                                    if (event_Link.otpCode.equals("0")) {

                                        event_Link.prefsEditor.putString(Config.KEY_ID_USER, id_user);
                                        event_Link.prefsEditor.putString(Config.KEY_EMAIL, email);
                                        event_Link.prefsEditor.putString("first_name", first_name);
                                        event_Link.prefsEditor.putString("last_name", last_name);
                                        event_Link.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                                        event_Link.prefsEditor.putString("title", title);
                                        event_Link.prefsEditor.putString("type", type);
                                        event_Link.prefsEditor.putString(Config.KEY_USER_TYPE, type);
                                        event_Link.prefsEditor.putString("role", role);
                                        event_Link.prefsEditor.putString("company", company);
                                        event_Link.prefsEditor.putString("job_title", job_title);
                                        event_Link.prefsEditor.putString("verified_phone", verified_phone);
                                        event_Link.prefsEditor.putString("verified_email", verified_email);
                                        event_Link.prefsEditor.putString("photo_profile", photo_profile);
                                        event_Link.prefsEditor.putString(Config.KEY_PHONE, phone);
                                        event_Link.prefsEditor.putString("points", "0");
                                        event_Link.prefsEditor.putString(Config.KEY_API_KEY_USER, api_key_user);
                                        event_Link.prefsEditor.putBoolean("login_status", true);
                                        event_Link.prefsEditor.apply();

                                        if (event_Link.loginDialog.isShowing()) {
                                            event_Link.loginDialog.dismiss();
                                        }
                                    } else if (event_Link.otpCode.equals("1")) {

                                        // countryCode is concatenated in front of the server's
                                        // phone, so countryCode "+1" and phone "5550100" give
                                        // "+15550100"; the combined and the plain number are both
                                        // passed on as extras.
                                        String number = event_Link.countryCode + phone;
                                        Context context = event_Link.getApplicationContext();
                                        // The Intent is built with the application context, but
                                        // startActivity is called on the activity itself, so the
                                        // new screen joins the activity's task without needing
                                        // FLAG_ACTIVITY_NEW_TASK.
                                        Intent pindah = new Intent(context, ChooseVerifLogin.class);
                                        pindah.putExtra("no_hp_tambah", number);
                                        pindah.putExtra("no_hp_biasa", phone);
                                        pindah.putExtra("id_user", id_user);
                                        pindah.putExtra("email", email);
                                        pindah.putExtra("first_name", first_name);
                                        pindah.putExtra("last_name", last_name);
                                        pindah.putExtra("title", title);
                                        pindah.putExtra("type", type);
                                        pindah.putExtra("role", role);
                                        pindah.putExtra("company", company);
                                        pindah.putExtra("job_title", job_title);
                                        pindah.putExtra("verified_phone", verified_phone);
                                        pindah.putExtra("verified_email", verified_email);
                                        pindah.putExtra("photo_profile", photo_profile);
                                        pindah.putExtra("api_key_user", api_key_user);
                                        pindah.putExtra("from", "order");
                                        event_Link.startActivity(pindah);
                                    } else {
                                        ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.connecting_server_lost), "error");
                                    }
                                }
                            } else {
                                // Success without data toasts the server message that was read
                                // before the branch.
                                ClassLib.ToastShow(event_Link.getApplicationContext(), str_message, "error");
                            }

                        }
                    } else {
                        ClassLib.ToastShow(event_Link.getApplicationContext(), str_message, "error");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(event_Link.getApplicationContext(), e.getMessage(), "error");
                }
                return;
            }
            // Availability check before registration; no "success" flag is consulted. For each
            // data element both status_phone and status_email must equal "available", otherwise a
            // toast says the phone or email is taken. A body without data only re-enables the
            // button, and any JSON error shows the lost-connection toast rather than the parser
            // message.
            case 12: {
                String body = (String) response;
                event_Link.setLoginButtonEnabled(true);
                try {
                    JSONObject jObj = new JSONObject(body);
                    jObj.optJSONArray("data");

                    if (jObj.has("data")) {

                        JSONArray jsonArray = jObj.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonList = jsonArray.getJSONObject(i);

                            String status_phone = jsonList.getString("status_phone");
                            String status_email = jsonList.getString("status_email");
                            if (status_phone.equals("available") && status_email.equals("available")) {

                                // otpCode "0" registers straight away, "1" moves to
                                // ChooseVerifRegister with the form contents, and any other value
                                // does nothing further.
                                if (event_Link.otpCode.equals("0")) {

                                    // The button is disabled again before the registration request
                                    // is queued; the case-14 and case-15 branches both re-enable
                                    // it when that request finishes.
                                    event_Link.setLoginButtonEnabled(false);

                                    String url = Config.REGISTER_URL;
                                    // The chained request gets a new handler pair on the same
                                    // screen: code 14 receives the response and code 15 the error,
                                    // matching the branches further down.
                                    EventLinkResponseHandler successListener = new EventLinkResponseHandler(event_Link, 14);
                                    EventLinkResponseHandler errorListener = new EventLinkResponseHandler(event_Link, 15);
                                    final LinkRegisterRequest registerRequest = new LinkRegisterRequest(event_Link, url, successListener, errorListener);
                                    VolleySingleton queue = VolleySingleton.getInstance(event_Link);
                                    queue.addToRequestQueue(registerRequest);
                                } else if (event_Link.otpCode.equals("1")) {
                                    // The number is rebuilt from phoneField's text as it stands
                                    // when this response arrives, so any edit made since the check
                                    // was sent is what gets passed on.
                                    String number = event_Link.countryCode + event_Link.phoneField.getText().toString();

                                    Intent pindah = new Intent(event_Link, ChooseVerifRegister.class);
                                    pindah.putExtra("no_hp_tambah", number);
                                    pindah.putExtra("no_hp_biasa", event_Link.phoneField.getText().toString());
                                    pindah.putExtra("first_name", event_Link.nameField.getText().toString());
                                    pindah.putExtra("last_name", event_Link.registerPasswordField.getText().toString());
                                    pindah.putExtra("password", event_Link.passwordField.getText().toString());
                                    pindah.putExtra("email", event_Link.registerEmailField.getText().toString());
                                    pindah.putExtra("api_key_user", event_Link.userId);
                                    // Device identifiers from Utils and from the screen travel
                                    // with the form data; the two iOS extras are always empty
                                    // strings on this path.
                                    pindah.putExtra("android_id", Utils.androidId(event_Link.getApplicationContext()));
                                    pindah.putExtra("serial_device", Utils.serial(event_Link.getApplicationContext()));
                                    pindah.putExtra("ios_version", "");
                                    pindah.putExtra("ios_serial_device", "");
                                    pindah.putExtra("imei", event_Link.deviceImei);
                                    pindah.putExtra("imsi", event_Link.deviceImsi);
                                    pindah.putExtra("uuid", event_Link.uniqueDeviceId);
                                    pindah.putExtra("from", "order");
                                    event_Link.startActivity(pindah);
                                }
                            } else {
                                ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.phone_email_has_been_used), "error");
                            }

                        }


                    }
                } catch (JSONException e) {
                    ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.connecting_server_lost), "error");
                }
                return;
            }
            // On success the profile is written from the screen's form fields and fields rather
            // than from the body, with fixed values such as role "basic", verified_phone "1",
            // verified_email "0" and the password flag false. Only "success" and, on failure,
            // "message" are read from the JSON.
            case 14: {
                String body = (String) response;
                event_Link.setLoginButtonEnabled(true);
                try {
                    JSONObject jObj = new JSONObject(body);
                    if (jObj.getBoolean("success")) {
                        event_Link.prefsEditor.putString(Config.KEY_ID_USER, event_Link.orderCode);
                        event_Link.prefsEditor.putString(Config.KEY_EMAIL, event_Link.registerEmailField.getText().toString());
                        event_Link.prefsEditor.putString("first_name", event_Link.nameField.getText().toString());
                        event_Link.prefsEditor.putString("last_name", event_Link.registerPasswordField.getText().toString());
                        event_Link.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                        event_Link.prefsEditor.putString("title", "");
                        event_Link.prefsEditor.putString("type", "");
                        event_Link.prefsEditor.putString(Config.KEY_USER_TYPE, "");
                        event_Link.prefsEditor.putString("role", "basic");
                        event_Link.prefsEditor.putString("company", "");
                        event_Link.prefsEditor.putString("job_title", "");
                        event_Link.prefsEditor.putString("verified_phone", "1");
                        event_Link.prefsEditor.putString("verified_email", "0");
                        event_Link.prefsEditor.putString("photo_profile", "");
                        event_Link.prefsEditor.putString(Config.KEY_PHONE, event_Link.phoneField.getText().toString());
                        event_Link.prefsEditor.putString("points", "0");
                        event_Link.prefsEditor.putString(Config.KEY_API_KEY_USER, event_Link.userId);
                        event_Link.prefsEditor.putBoolean("login_status", true);
                        event_Link.prefsEditor.apply();

                        if (event_Link.loginDialog.isShowing()) {
                            event_Link.loginDialog.dismiss();
                        }


                    } else {
                        String message = jObj.getString("message");
                        ClassLib.ToastShow(event_Link.getApplicationContext(), message, "error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(event_Link.getApplicationContext(), e.getMessage(), "error");
                }
                return;
            }
            // Every other code is handled as a login response with the same per-user otpCode
            // routing as case 10, but without the new_device check. It differs by not writing
            // points, reading "message" only on failure, and toasting account_not_found when
            // success carries no data.
            default: {
                String body = (String) response;
                event_Link.setLoginButtonEnabled(true);
                try {
                    JSONObject jObj = new JSONObject(body);
                    if (jObj.getBoolean("success")) {

                        if (jObj.has("data")) {

                            JSONArray jsonArray = jObj.getJSONArray("data");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonList = jsonArray.getJSONObject(i);

                                String id_user = jsonList.getString("id_user");
                                String email = jsonList.getString("email");
                                String first_name = jsonList.getString("first_name");
                                String last_name = jsonList.getString("last_name");
                                String password = jsonList.getString("password");
                                String phone = jsonList.getString("phone");
                                String title = jsonList.getString("title");
                                String type = jsonList.getString("type");
                                String role = jsonList.getString("role");
                                String company = jsonList.getString("company");
                                String job_title = jsonList.getString("job_title");
                                String verified_phone = jsonList.getString("verified_phone");
                                String verified_email = jsonList.getString("verified_email");
                                String photo_profile = jsonList.getString("photo_profile");
                                String api_key_user = jsonList.getString("api_key_user");

                                if (event_Link.otpCode.equals("0")) {
                                    event_Link.prefsEditor.putString(Config.KEY_ID_USER, id_user);
                                    event_Link.prefsEditor.putString(Config.KEY_EMAIL, email);
                                    event_Link.prefsEditor.putString("first_name", first_name);
                                    event_Link.prefsEditor.putString("last_name", last_name);
                                    event_Link.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                                    event_Link.prefsEditor.putString("title", title);
                                    event_Link.prefsEditor.putString("type", type);
                                    event_Link.prefsEditor.putString(Config.KEY_USER_TYPE, type);
                                    event_Link.prefsEditor.putString("role", role);
                                    event_Link.prefsEditor.putString("company", company);
                                    event_Link.prefsEditor.putString("job_title", job_title);
                                    event_Link.prefsEditor.putString("verified_phone", verified_phone);
                                    event_Link.prefsEditor.putString("verified_email", verified_email);
                                    event_Link.prefsEditor.putString("photo_profile", photo_profile);
                                    event_Link.prefsEditor.putString(Config.KEY_PHONE, phone);
                                    event_Link.prefsEditor.putString(Config.KEY_API_KEY_USER, api_key_user);
                                    event_Link.prefsEditor.putBoolean("login_status", true);
                                    event_Link.prefsEditor.apply();

                                    if (event_Link.loginDialog.isShowing()) {
                                        event_Link.loginDialog.dismiss();
                                    }

                                } else if (event_Link.otpCode.equals("1")) {

                                    String number = event_Link.countryCode + phone;
                                    Context context = event_Link.getApplicationContext();
                                    Intent pindah = new Intent(context, ChooseVerifLogin.class);
                                    pindah.putExtra("no_hp_tambah", number);
                                    pindah.putExtra("no_hp_biasa", phone);
                                    pindah.putExtra("id_user", id_user);
                                    pindah.putExtra("email", email);
                                    pindah.putExtra("first_name", first_name);
                                    pindah.putExtra("last_name", last_name);
                                    pindah.putExtra("title", title);
                                    pindah.putExtra("type", type);
                                    pindah.putExtra("role", role);
                                    pindah.putExtra("company", company);
                                    pindah.putExtra("job_title", job_title);
                                    pindah.putExtra("verified_phone", verified_phone);
                                    pindah.putExtra("verified_email", verified_email);
                                    pindah.putExtra("photo_profile", photo_profile);
                                    pindah.putExtra("api_key_user", api_key_user);
                                    pindah.putExtra("from", "order");
                                    event_Link.startActivity(pindah);
                                } else {
                                    ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.connecting_server_lost), "error");
                                }
                            }
                        } else {
                            ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.account_not_found), "error");
                        }

                    } else {
                        String str_message = jObj.getString("message");
                        ClassLib.ToastShow(event_Link.getApplicationContext(), str_message, "error");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(event_Link.getApplicationContext(), e.getMessage(), "error");
                }
                return;
            }

        }
    }

    /**
     * Where a branch tests the type, only TimeoutError and NetworkError raise the connection-lost
     * toast; other Volley errors, such as server or parse errors, pass silently apart from the UI
     * reset that branch performs.
     */
    @Override
    public void onErrorResponse(VolleyError response) {
        DetailEventLink event_Link = this.activity;
        switch (this.requestType) {
            // Failure of the like request: the button is re-enabled whatever the error type, so a
            // failed toggle never leaves it disabled.
            case 3: {
                response.getMessage();
                if ((response instanceof TimeoutError) || (response instanceof NetworkError)) {
                    ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.connection_lost), "error");
                }
                event_Link.binding.likeButton.setEnabled(true);
                return;
            }
            // Every error here, not only timeouts, shows the connection-lost toast; no control is
            // reset.
            case 5: {
                ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.connection_lost), "error");
                return;
            }
            // A failed request also ends the Firebase session, as the failure paths of case 7 do.
            case 8: {
                response.getMessage();
                if ((response instanceof TimeoutError) || (response instanceof NetworkError)) {
                    ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.connection_lost), "error");
                }
                event_Link.auth.signOut();
                return;
            }
            // Re-enables the login button after a failed login so the user can try again.
            case 11: {
                response.getMessage();
                if ((response instanceof TimeoutError) || (response instanceof NetworkError)) {
                    ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.connection_lost), "error");
                }
                event_Link.setLoginButtonEnabled(true);
                return;
            }
            // Unlike the other login errors, the toast is shown for every error type before the
            // button is re-enabled.
            case 13: {
                ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.connection_lost), "error");
                event_Link.setLoginButtonEnabled(true);
                return;
            }
            // Error half of the registration pair created in case 12; it re-enables the button
            // that case 12 disabled before queuing the request.
            case 15: {
                response.getMessage();
                if ((response instanceof TimeoutError) || (response instanceof NetworkError)) {
                    ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.connection_lost), "error");
                }
                event_Link.setLoginButtonEnabled(true);
                return;
            }
            // Same handling as case 11, applied to any code without its own error branch.
            default: {
                response.getMessage();
                if ((response instanceof TimeoutError) || (response instanceof NetworkError)) {
                    ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.connection_lost), "error");
                }
                event_Link.setLoginButtonEnabled(true);
                return;
            }
        }
    }

    /**
     * Swipe-to-refresh delegates straight to the screen's loadEventDetail; the handler keeps no
     * refresh state of its own.
     */
    @Override
    public void onRefresh() {
        this.activity.loadEventDetail();
    }

    // Facebook graph result: store the profile and continue the login as "facebook"
    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        DetailEventLink event_Link = this.activity;
        try {
            // id, email and name must all be present; a missing one throws JSONException, which is
            // only printed, so checkEventBooking is not reached and the login stops without a
            // message, while fields assigned before the throw stay set.
            event_Link.deviceToken = object.getString("id");
            event_Link.userEmail = object.getString("email");
            event_Link.userName = object.getString("name");
            event_Link.userPhone = "";
            // The picture address is built by inserting the graph id into a fixed graph picture
            // path that asks for the normal size; the phone is left empty because the graph data
            // supplies none.
            event_Link.userAddress = "https://graph.facebook.com/" + event_Link.deviceToken + "/picture?type=normal";
            event_Link.checkEventBooking("facebook");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every DexterError kind gets the same generic error toast; the error value itself is not
     * inspected.
     */
    @Override
    public void onError(DexterError error) {
        DetailEventLink event_Link = this.activity;
        ClassLib.ToastShow(event_Link.getApplicationContext(), event_Link.getString(R.string.error_occurred), "error");
    }
}
