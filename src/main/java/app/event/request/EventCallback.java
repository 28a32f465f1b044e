/*
 * Routes several unrelated callbacks of a DetailEvent screen through one integer callbackId that
 * is fixed at construction. The callbacks are pull-to-refresh, a permission-request error, Volley
 * success and error responses, an activity result carrying a Google sign-in, and a Graph
 * JSON-object callback. Every handler reads and writes state on the shared DetailEvent: its view
 * binding, prefsEditor, sessionKey, authToken, otpCode, loginDialog and firebaseAuth. Success
 * handlers parse the server's JSON and then either store profile fields in preferences and dismiss
 * the login dialog, or hand off to a verification screen when otpCode is "1". Error handlers show
 * a toast and re-enable the control the request had disabled. The availability-check branch builds
 * further EventCallback instances itself, so a registration response comes back into this same
 * class.
 */
package app.event.request;

import android.app.Activity;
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
import network.VolleySingleton;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ChooseVerifLogin;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

/**
 * Shared callback for DetailEvent; callbackId selects which request or result is handled.
 */
public final class EventCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, Response.Listener, Response.ErrorListener, GraphRequest.GraphJSONObjectCallback, PermissionRequestErrorListener {
    /**
     * Chooses the branch in onResponse and onErrorResponse. Success ids used here are 2, 4, 7, 10,
     * 12 and 14, and error ids are 3, 5, 8, 11, 13 and 15. Any other id falls to the default
     * branch of either method. onRefresh, onError, onActivityResult and onCompleted ignore it.
     */
    public final int callbackId;
    /**
     * The screen whose fields every handler reads and mutates. It is held by a final reference, so
     * the activity stays reachable for as long as this callback object is, including while a
     * queued request holds it.
     */
    public final DetailEvent event;

    /**
     * Callers pair the id with the request they issue. For example, case 12 below passes new
     * EventCallback(detailEvent, 14) as the listener and new EventCallback(detailEvent, 15) as the
     * error listener of the registration request.
     */
    public EventCallback(DetailEvent detailEvent, int i) {
        this.callbackId = i;
        this.event = detailEvent;
    }

    /**
     * Pull-to-refresh reloads the event detail, whatever id this instance carries.
     */
    @Override
    public final void onRefresh() {
        this.event.loadEventDetail();
    }

    /**
     * A permission-request failure only shows the generic error toast. Nothing is retried and no
     * control is changed.
     */
    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        DetailEvent detailEvent = this.event;
        int i = detailEvent.NO_FLAG;
        ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.error_occurred), "error");
    }

    /**
     * For most ids a toast appears only when the error is a TimeoutError or NetworkError, so other
     * Volley errors pass silently apart from re-enabling the control. Ids 5 and 13 show the toast
     * for every error.
     */
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        DetailEvent detailEvent = this.event;
        switch (this.callbackId) {
            // Error for the like request. The like button is re-enabled whether or not a toast was
            // shown, so a failed request leaves the button usable again.
            case 3:
                int i2 = detailEvent.NO_FLAG;
                String message2 = volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.connection_lost), "error");
                }
                detailEvent.binding.likeButton.setEnabled(true);
                return;
            // Shows the connection toast for any error and touches no control.
            case 5:
                int i3 = detailEvent.NO_FLAG;
                ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.connection_lost), "error");
                return;
            // After the optional toast, signs Firebase out. This matches every failure path of
            // success case 7, so Firebase is not left signed in when the server call fails.
            case 8:
                int i4 = detailEvent.NO_FLAG;
                String message3 = volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.connection_lost), "error");
                }
                detailEvent.firebaseAuth.signOut();
                return;
            // Ids 11 and 15 and the default branch share one body: a toast on timeout or network
            // errors, then setLoginEnabled(true) so the login controls work again.
            case 11:
                int i5 = detailEvent.NO_FLAG;
                String message4 = volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.connection_lost), "error");
                }
                detailEvent.setLoginEnabled(true);
                return;
            // Unlike 11 and 15, id 13 shows the toast for every error type before re-enabling
            // login.
            case 13:
                int i6 = detailEvent.NO_FLAG;
                ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.connection_lost), "error");
                detailEvent.setLoginEnabled(true);
                return;
            case 15:
                int i7 = detailEvent.NO_FLAG;
                String message5 = volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.connection_lost), "error");
                }
                detailEvent.setLoginEnabled(true);
                return;
            // Reached by any id not listed above.
            default:
                int i8 = detailEvent.NO_FLAG;
                String message6 = volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.connection_lost), "error");
                }
                detailEvent.setLoginEnabled(true);
                return;
        }
    }

    /**
     * Every branch casts obj to String, so the paired request must deliver a String body, or the
     * cast throws ClassCastException.
     */
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String str;
        int i;
        DetailEvent detailEvent = this.event;
        switch (this.callbackId) {
            // Like toggle result. The button is re-enabled before parsing, so it is usable again
            // even when the body is malformed. A "liked" value of exactly "0" shows the outline
            // heart tinted colorTextPrimary. Any other value, such as "1", shows the full heart
            // tinted colorPrimary.
            case 2:
                str = (String) obj;
                detailEvent.binding.likeButton.setEnabled(true);
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.getBoolean("success")) {
                        if (jSONObject.getString("liked").equals("0")) {
                            detailEvent.binding.likeButton.setImageResource(R.drawable.ic_heart);
                            // SRC_IN keeps the drawable's shape (its alpha) and replaces its
                            // colours with the tint.
                            detailEvent.binding.likeButton.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(detailEvent, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN));
                            return;
                        } else {
                            detailEvent.binding.likeButton.setImageResource(R.drawable.ic_heart_full);
                            detailEvent.binding.likeButton.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(detailEvent, R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
                            return;
                        }
                    } else {
                        // When "success" is false, the server's own "message" text is shown.
                        ClassLib.ToastShow(detailEvent.getApplicationContext(), jSONObject.getString("message"), "error");
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), e.getMessage(), "error");
                    return;
                }
            // Delegates the whole response to a static helper on DetailEvent.
            case 4:
                DetailEvent.handleEventResponse(detailEvent, (String) obj);
                return;
            // Every failure path in this branch signs Firebase out: success false, success true
            // without "data", and a JSON error. A true "success" with no "data" key is treated as
            // a lost server connection.
            case 7:
                String str2 = (String) obj;
                int i2 = detailEvent.NO_FLAG;
                try {
                    JSONObject jSONObject2 = new JSONObject(str2);
                    if (jSONObject2.getBoolean("success")) {
                        if (!jSONObject2.has("data")) {
                            ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.connecting_server_lost), "error");
                            detailEvent.firebaseAuth.signOut();
                            return;
                        }
                        // Each element of "data" overwrites the same preference keys, so with
                        // several elements the last one wins. An empty array stores nothing and
                        // leaves the login dialog open.
                        JSONArray jSONArray = jSONObject2.getJSONArray("data");
                        for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                            JSONObject jSONObject3 = jSONArray.getJSONObject(i3);
                            String string = jSONObject3.getString("id_user");
                            String string2 = jSONObject3.getString("email");
                            String string3 = jSONObject3.getString("first_name");
                            String string4 = jSONObject3.getString("last_name");
                            String string5 = jSONObject3.getString("password");
                            String string6 = jSONObject3.getString("phone");
                            String string7 = jSONObject3.getString("title");
                            String string8 = jSONObject3.getString("role");
                            String string9 = jSONObject3.getString("type");
                            String string10 = jSONObject3.getString("company");
                            String string11 = jSONObject3.getString("job_title");
                            String string12 = jSONObject3.getString("verified_phone");
                            String string13 = jSONObject3.getString("verified_email");
                            String string14 = jSONObject3.getString("photo_profile");
                            String string15 = jSONObject3.getString("api_key_user");
                            detailEvent.prefsEditor.putString(Config.KEY_USER_ID, string);
                            detailEvent.prefsEditor.putString(Config.KEY_EMAIL, string2);
                            detailEvent.prefsEditor.putString("first_name", string3);
                            detailEvent.prefsEditor.putString("last_name", string4);
                            // Only whether the returned password is non-empty is stored, as a
                            // boolean. The password string itself is not written.
                            detailEvent.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !string5.isEmpty());
                            detailEvent.prefsEditor.putString("title", string7);
                            detailEvent.prefsEditor.putString("type", string9);
                            // The same "type" value is written under both the literal "type" key
                            // and Config.KEY_TYPE.
                            detailEvent.prefsEditor.putString(Config.KEY_TYPE, string9);
                            detailEvent.prefsEditor.putString("role", string8);
                            detailEvent.prefsEditor.putString("company", string10);
                            detailEvent.prefsEditor.putString("job_title", string11);
                            detailEvent.prefsEditor.putString("verified_phone", string12);
                            detailEvent.prefsEditor.putString("verified_email", string13);
                            detailEvent.prefsEditor.putString("photo_profile", string14);
                            detailEvent.prefsEditor.putString(Config.KEY_PHONE, string6);
                            // Points are reset to "0" here. handleLogin does not write points, so
                            // there an earlier value survives.
                            detailEvent.prefsEditor.putString("points", "0");
                            detailEvent.prefsEditor.putString(Config.KEY_API_KEY, string15);
                            detailEvent.prefsEditor.putBoolean("login_status", true);
                            // apply() commits asynchronously. sessionKey (api_key_user) and
                            // authToken (id_user) are also set on the screen directly, so later
                            // calls from the screen do not depend on that write finishing.
                            detailEvent.prefsEditor.apply();
                            detailEvent.sessionKey = string15;
                            detailEvent.authToken = string;
                            // The isShowing guard skips dismissing a dialog already closed. With
                            // several data elements, only the first iteration actually dismisses
                            // it.
                            if (detailEvent.loginDialog.isShowing()) {
                                detailEvent.loginDialog.dismiss();
                            }
                        }
                        return;
                    }
                    // For "success" false, the server message is shown and Firebase is signed out.
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), jSONObject2.getString("message"), "error");
                    detailEvent.firebaseAuth.signOut();
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), e2.getMessage(), "error");
                    detailEvent.firebaseAuth.signOut();
                    return;
                }
            // Login response. Login is re-enabled first, so every outcome, including a JSON error,
            // leaves the controls usable. Checks run in order: success false shows the message;
            // "new_device" equal to "1" opens the info sheet and stores nothing; a missing "data"
            // key shows the message read earlier.
            case 10:
                str = (String) obj;
                i = detailEvent.NO_FLAG;
                detailEvent.setLoginEnabled(true);
                try {
                    JSONObject jSONObject4 = new JSONObject(str);
                    boolean z = jSONObject4.getBoolean("success");
                    // "message" is read before "success" is tested, so a body lacking it goes to
                    // the catch even when success is true.
                    String string16 = jSONObject4.getString("message");
                    if (!z) {
                        ClassLib.ToastShow(detailEvent.getApplicationContext(), jSONObject4.getString("message"), "error");
                        return;
                    } else if (jSONObject4.getString("new_device").equals("1")) {
                        detailEvent.showLoginInfoSheet();
                        return;
                    } else if (!jSONObject4.has("data")) {
                        ClassLib.ToastShow(detailEvent.getApplicationContext(), string16, "error");
                        return;
                    } else {
                        JSONArray jSONArray2 = jSONObject4.getJSONArray("data");
                        for (int i4 = 0; i4 < jSONArray2.length(); i4++) {
                            JSONObject jSONObject5 = jSONArray2.getJSONObject(i4);
                            String string17 = jSONObject5.getString("id_user");
                            String string18 = jSONObject5.getString("email");
                            String string19 = jSONObject5.getString("first_name");
                            String string20 = jSONObject5.getString("last_name");
                            String string21 = jSONObject5.getString("password");
                            String string22 = jSONObject5.getString("phone");
                            String string23 = jSONObject5.getString("title");
                            String string24 = jSONObject5.getString("type");
                            String string25 = jSONObject5.getString("role");
                            String string26 = jSONObject5.getString("company");
                            String string27 = jSONObject5.getString("job_title");
                            String string28 = jSONObject5.getString("verified_phone");
                            String string29 = jSONObject5.getString("verified_email");
                            String string30 = jSONObject5.getString("photo_profile");
                            String string31 = jSONObject5.getString("api_key_user");
                            // otpCode picks the outcome for each element. "0" stores the session
                            // directly, "1" hands the profile to ChooseVerifLogin as extras, and
                            // any other value shows a server-lost toast.
                            if (detailEvent.otpCode.equals("0")) {
                                detailEvent.prefsEditor.putString(Config.KEY_USER_ID, string17);
                                detailEvent.prefsEditor.putString(Config.KEY_EMAIL, string18);
                                detailEvent.prefsEditor.putString("first_name", string19);
                                detailEvent.prefsEditor.putString("last_name", string20);
                                detailEvent.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !string21.isEmpty());
                                detailEvent.prefsEditor.putString("title", string23);
                                detailEvent.prefsEditor.putString("type", string24);
                                detailEvent.prefsEditor.putString(Config.KEY_TYPE, string24);
                                detailEvent.prefsEditor.putString("role", string25);
                                detailEvent.prefsEditor.putString("company", string26);
                                detailEvent.prefsEditor.putString("job_title", string27);
                                detailEvent.prefsEditor.putString("verified_phone", string28);
                                detailEvent.prefsEditor.putString("verified_email", string29);
                                detailEvent.prefsEditor.putString("photo_profile", string30);
                                detailEvent.prefsEditor.putString(Config.KEY_PHONE, string22);
                                detailEvent.prefsEditor.putString("points", "0");
                                detailEvent.prefsEditor.putString(Config.KEY_API_KEY, string31);
                                detailEvent.prefsEditor.putBoolean("login_status", true);
                                detailEvent.prefsEditor.apply();
                                detailEvent.sessionKey = string31;
                                detailEvent.authToken = string17;
                                if (detailEvent.loginDialog.isShowing()) {
                                    detailEvent.loginDialog.dismiss();
                                }
                            } else if (detailEvent.otpCode.equals("1")) {
                                // Plain concatenation with no separator. For example, countryCode
                                // "+9" and phone "123" give "+9123" for no_hp_tambah, while
                                // no_hp_biasa keeps "123".
                                String fullPhone = detailEvent.countryCode + string22;
                                Intent intent = new Intent(detailEvent.getApplicationContext(), ChooseVerifLogin.class);
                                intent.putExtra("no_hp_tambah", fullPhone);
                                intent.putExtra("no_hp_biasa", string22);
                                intent.putExtra("id_user", string17);
                                intent.putExtra("email", string18);
                                intent.putExtra("first_name", string19);
                                intent.putExtra("last_name", string20);
                                intent.putExtra("title", string23);
                                intent.putExtra("type", string24);
                                intent.putExtra("role", string25);
                                intent.putExtra("company", string26);
                                intent.putExtra("job_title", string27);
                                intent.putExtra("verified_phone", string28);
                                intent.putExtra("verified_email", string29);
                                intent.putExtra("photo_profile", string30);
                                intent.putExtra("api_key_user", string31);
                                intent.putExtra("from", "order");
                                // The screen stays open beneath the verification activity. With
                                // several data elements, one activity is started per element.
                                detailEvent.startActivity(intent);
                            } else {
                                ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.connecting_server_lost), "error");
                            }
                        }
                        return;
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), e3.getMessage(), "error");
                    return;
                }
            // Availability check before registering. Both "status_phone" and "status_email" must
            // equal "available". If either is anything else, the phone-or-email-in-use toast is
            // shown. A body without "data" returns silently after re-enabling login.
            case 12:
                String str3 = (String) obj;
                int i5 = detailEvent.NO_FLAG;
                detailEvent.setLoginEnabled(true);
                try {
                    JSONObject jSONObject6 = new JSONObject(str3);
                    jSONObject6.optJSONArray("data");
                    if (jSONObject6.has("data")) {
                        JSONArray jSONArray3 = jSONObject6.getJSONArray("data");
                        for (int i6 = 0; i6 < jSONArray3.length(); i6++) {
                            JSONObject jSONObject7 = jSONArray3.getJSONObject(i6);
                            String string32 = jSONObject7.getString("status_phone");
                            String string33 = jSONObject7.getString("status_email");
                            if (!string32.equals("available") || !string33.equals("available")) {
                                ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.phone_email_has_been_used), "error");
                            } else if (detailEvent.otpCode.equals("0")) {
                                // Login is disabled again before queueing, and is re-enabled only
                                // when the registration answer reaches case 14 or case 15.
                                detailEvent.setLoginEnabled(false);
                                // The chained request is answered by new callbacks with ids 14
                                // (success) and 15 (error), so its result is handled further down
                                // in this same class.
                                VolleySingleton.getInstance(detailEvent).addToRequestQueue(new DetailEventRegisterRequest(detailEvent, Config.URL, new EventCallback(detailEvent, 14), new EventCallback(detailEvent, 15)));
                            } else if (detailEvent.otpCode.equals("1")) {
                                // The extras come from the screen's inputs as the code maps them:
                                // categoryInput as the phone, dateInput as the first name,
                                // locationInput as the last name, passwordInput as the password,
                                // and priceInput as the email. The country code is prefixed the
                                // same way as in case 10.
                                String registerPhone = detailEvent.countryCode + detailEvent.categoryInput.getText().toString();
                                Intent intent2 = new Intent(detailEvent, ChooseVerifRegister.class);
                                intent2.putExtra("no_hp_tambah", registerPhone);
                                intent2.putExtra("no_hp_biasa", detailEvent.categoryInput.getText().toString());
                                intent2.putExtra("first_name", detailEvent.dateInput.getText().toString());
                                intent2.putExtra("last_name", detailEvent.locationInput.getText().toString());
                                intent2.putExtra("password", detailEvent.passwordInput.getText().toString());
                                intent2.putExtra("email", detailEvent.priceInput.getText().toString());
                                intent2.putExtra("api_key_user", detailEvent.sessionKey);
                                // Device identifiers come from Utils and from the screen's imei,
                                // imsi and deviceUniqueId fields. The two ios_* extras are always
                                // empty strings.
                                intent2.putExtra("android_id", Utils.androidId(detailEvent.getApplicationContext()));
                                intent2.putExtra("serial_device", Utils.serial(detailEvent.getApplicationContext()));
                                intent2.putExtra("ios_version", "");
                                intent2.putExtra("ios_serial_device", "");
                                intent2.putExtra("imei", detailEvent.imei);
                                intent2.putExtra("imsi", detailEvent.imsi);
                                intent2.putExtra("uuid", detailEvent.deviceUniqueId);
                                intent2.putExtra("from", "order");
                                detailEvent.startActivity(intent2);
                            }
                        }
                    }
                    return;
                } catch (JSONException e4) {
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.connecting_server_lost), "error");
                    return;
                }
            // Registration response. On success, the stored session is built on the device rather
            // than read from the body. Whatever orderCode and randomSecret hold when the response
            // arrives become the stored user id and API key. The remaining fields take fixed
            // defaults: role "basic", verified_phone "1", verified_email "0", and has-password
            // false.
            case 14:
                str = (String) obj;
                i = detailEvent.NO_FLAG;
                detailEvent.setLoginEnabled(true);
                try {
                    JSONObject jSONObject8 = new JSONObject(str);
                    if (jSONObject8.getBoolean("success")) {
                        detailEvent.prefsEditor.putString(Config.KEY_USER_ID, detailEvent.orderCode);
                        detailEvent.prefsEditor.putString(Config.KEY_EMAIL, detailEvent.priceInput.getText().toString());
                        detailEvent.prefsEditor.putString("first_name", detailEvent.dateInput.getText().toString());
                        detailEvent.prefsEditor.putString("last_name", detailEvent.locationInput.getText().toString());
                        detailEvent.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                        detailEvent.prefsEditor.putString("title", "");
                        detailEvent.prefsEditor.putString("type", "");
                        detailEvent.prefsEditor.putString(Config.KEY_TYPE, "");
                        detailEvent.prefsEditor.putString("role", "basic");
                        detailEvent.prefsEditor.putString("company", "");
                        detailEvent.prefsEditor.putString("job_title", "");
                        detailEvent.prefsEditor.putString("verified_phone", "1");
                        detailEvent.prefsEditor.putString("verified_email", "0");
                        detailEvent.prefsEditor.putString("photo_profile", "");
                        // The stored phone is the text of categoryInput, without the country code
                        // that case 12 prefixes for the verification screen.
                        detailEvent.prefsEditor.putString(Config.KEY_PHONE, detailEvent.categoryInput.getText().toString());
                        detailEvent.prefsEditor.putString("points", "0");
                        detailEvent.prefsEditor.putString(Config.KEY_API_KEY, detailEvent.randomSecret);
                        detailEvent.prefsEditor.putBoolean("login_status", true);
                        detailEvent.prefsEditor.apply();
                        detailEvent.sessionKey = detailEvent.randomSecret;
                        detailEvent.authToken = detailEvent.orderCode;
                        if (detailEvent.loginDialog.isShowing()) {
                            detailEvent.loginDialog.dismiss();
                        }
                        return;
                    }
                    // When "success" is false, the server's message is shown and nothing is
                    // stored.
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), jSONObject8.getString("message"), "error");
                    return;
                } catch (JSONException e5) {
                    e5.printStackTrace();
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), e5.getMessage(), "error");
                    return;
                }
            // Any id not handled above, for example 16, is parsed as a login response by
            // handleLogin.
            default:
                handleLogin(obj);
                return;
        }
    }

    /**
     * Handles the same login body shape as case 10, with three differences. There is no
     * "new_device" check. A missing "data" key shows the account-not-found toast. No "points"
     * value is written. Login controls are re-enabled before parsing, so the JSON error path also
     * leaves them usable.
     */
    private final void handleLogin(Object obj) {
        String str = (String) obj;
        DetailEvent detailEvent = this.event;
        int i = detailEvent.NO_FLAG;
        detailEvent.setLoginEnabled(true);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (!jSONObject.getBoolean("success")) {
                ClassLib.ToastShow(detailEvent.getApplicationContext(), jSONObject.getString("message"), "error");
                return;
            }
            if (!jSONObject.has("data")) {
                ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.account_not_found), "error");
                return;
            }
            JSONArray jSONArray = jSONObject.getJSONArray("data");
            // Same per-element rule as case 10: otpCode "0" stores the session, "1" opens
            // ChooseVerifLogin, and any other value shows a server-lost toast. Later elements
            // overwrite the preferences written by earlier ones.
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                String userId = jSONObject2.getString("id_user");
                String email = jSONObject2.getString("email");
                String firstName = jSONObject2.getString("first_name");
                String lastName = jSONObject2.getString("last_name");
                String password = jSONObject2.getString("password");
                String phone = jSONObject2.getString("phone");
                String title = jSONObject2.getString("title");
                String type = jSONObject2.getString("type");
                String role = jSONObject2.getString("role");
                String company = jSONObject2.getString("company");
                String jobTitle = jSONObject2.getString("job_title");
                String verifiedPhone = jSONObject2.getString("verified_phone");
                String verifiedEmail = jSONObject2.getString("verified_email");
                String photoProfile = jSONObject2.getString("photo_profile");
                String apiKeyUser = jSONObject2.getString("api_key_user");
                if (detailEvent.otpCode.equals("0")) {
                    detailEvent.prefsEditor.putString(Config.KEY_USER_ID, userId);
                    detailEvent.prefsEditor.putString(Config.KEY_EMAIL, email);
                    detailEvent.prefsEditor.putString("first_name", firstName);
                    detailEvent.prefsEditor.putString("last_name", lastName);
                    detailEvent.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                    detailEvent.prefsEditor.putString("title", title);
                    detailEvent.prefsEditor.putString("type", type);
                    detailEvent.prefsEditor.putString(Config.KEY_TYPE, type);
                    detailEvent.prefsEditor.putString("role", role);
                    detailEvent.prefsEditor.putString("company", company);
                    detailEvent.prefsEditor.putString("job_title", jobTitle);
                    detailEvent.prefsEditor.putString("verified_phone", verifiedPhone);
                    detailEvent.prefsEditor.putString("verified_email", verifiedEmail);
                    detailEvent.prefsEditor.putString("photo_profile", photoProfile);
                    detailEvent.prefsEditor.putString(Config.KEY_PHONE, phone);
                    detailEvent.prefsEditor.putString(Config.KEY_API_KEY, apiKeyUser);
                    detailEvent.prefsEditor.putBoolean("login_status", true);
                    // apply() is asynchronous, so the session values are also copied into
                    // sessionKey and authToken on the screen right away.
                    detailEvent.prefsEditor.apply();
                    detailEvent.sessionKey = apiKeyUser;
                    detailEvent.authToken = userId;
                    if (detailEvent.loginDialog.isShowing()) {
                        detailEvent.loginDialog.dismiss();
                    }
                } else if (detailEvent.otpCode.equals("1")) {
                    // countryCode is prefixed with no separator. The bare phone is passed
                    // alongside as no_hp_biasa.
                    String fullPhone = detailEvent.countryCode + phone;
                    Intent intent = new Intent(detailEvent.getApplicationContext(), ChooseVerifLogin.class);
                    intent.putExtra("no_hp_tambah", fullPhone);
                    intent.putExtra("no_hp_biasa", phone);
                    intent.putExtra("id_user", userId);
                    intent.putExtra("email", email);
                    intent.putExtra("first_name", firstName);
                    intent.putExtra("last_name", lastName);
                    intent.putExtra("title", title);
                    intent.putExtra("type", type);
                    intent.putExtra("role", role);
                    intent.putExtra("company", company);
                    intent.putExtra("job_title", jobTitle);
                    intent.putExtra("verified_phone", verifiedPhone);
                    intent.putExtra("verified_email", verifiedEmail);
                    intent.putExtra("photo_profile", photoProfile);
                    intent.putExtra("api_key_user", apiKeyUser);
                    intent.putExtra("from", "order");
                    detailEvent.startActivity(intent);
                } else {
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.connecting_server_lost), "error");
                }
            }
        } catch (JSONException e) {
            // Covers a malformed body and any missing profile key. One missing key aborts the
            // remaining elements, and preferences are only applied after all keys of an element
            // are read.
            e.printStackTrace();
            ClassLib.ToastShow(detailEvent.getApplicationContext(), e.getMessage(), "error");
        }
    }

    /**
     * Only RESULT_OK is handled. A cancelled or any other result code does nothing, with no toast.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        DetailEvent detailEvent = this.event;
        int i = detailEvent.NO_FLAG;
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The task returned for a sign-in result intent is already complete, so isSuccessful
            // and getException can be read at once without a listener.
            Task<GoogleSignInAccount> signInResultFromIntent = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
            Exception exception = signInResultFromIntent.getException();
            if (signInResultFromIntent.isSuccessful()) {
                try {
                    GoogleSignInAccount googleSignInAccount = signInResultFromIntent.getResult(ApiException.class);
                    googleSignInAccount.getId();
                    // The account's ID token becomes a Firebase credential, with no access token
                    // passed. Completion of the Firebase sign-in goes to CompleteHandler with id
                    // 8.
                    detailEvent.firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(googleSignInAccount.getIdToken(), null)).addOnCompleteListener(detailEvent, new CompleteHandler(detailEvent, 8));
                    return;
                } catch (ApiException unused) {
                    ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.error_occurred), "error");
                    return;
                }
            }
            exception.toString();
            // A failed sign-in task shows the generic error toast only. The exception's details
            // are not shown to the user.
            ClassLib.ToastShow(detailEvent.getApplicationContext(), detailEvent.getString(R.string.error_occurred), "error");
        }
    }

    /**
     * Graph callback. Copies "id", "email" and "name" into savedName, savedUserId and savedCode,
     * clears savedLabel, builds a profile-picture address from the id into savedNote, then starts
     * registration with the "facebook" provider name.
     */
    @Override
    public final void onCompleted(JSONObject jSONObject, GraphResponse response) {
        DetailEvent detailEvent = this.event;
        int i = detailEvent.NO_FLAG;
        try {
            // If any of "id", "email" or "name" is missing, getString throws before
            // requestRegistration runs. The catch only prints the stack trace, so no registration
            // starts and no toast appears.
            detailEvent.savedName = jSONObject.getString("id");
            detailEvent.savedUserId = jSONObject.getString("email");
            detailEvent.savedCode = jSONObject.getString("name");
            detailEvent.savedLabel = "";
            // The picture address is the id appended into a fixed Graph picture path with
            // type=normal, so it depends only on savedName.
            detailEvent.savedNote = "https://graph.facebook.com/" + detailEvent.savedName + "/picture?type=normal";
            detailEvent.requestRegistration("facebook");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
