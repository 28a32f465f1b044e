/*
 * Routes the outcomes of one DetailExpenLink screen's network calls, sign-in flows, banner
 * carousel, pull-to-refresh and permission errors back into that screen. One class implements all
 * of these listener interfaces. For the Volley callbacks, each instance carries a caseId fixed at
 * construction that selects the branch of onResponse or onErrorResponse, so a request gets one
 * instance for success and another for failure (case 12, for example, sends registration with 16
 * and 17). Server replies are parsed as JSON strings. The login and registration branches either
 * write the account into the activity's shared preferences editor and close its login dialog, or,
 * when the activity's otp flag is "1", hand the data to a verification screen. The Google,
 * Facebook, carousel, refresh and permission callbacks ignore caseId and work on the same public
 * activity fields.
 */
package app.expen;

import app.adapter.AlertDialogDismissListener;
import app.adapter.ImagePreviewPagerAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ChooseVerifLogin;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;
import id.obtalor.android.app.ui.expen.DetailExpenLink;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.Utils;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

/**
 * Every callback reads and changes public fields of the held activity directly (binding,
 * prefsEditor, loginDialog, otp, form inputs), so it must run on the main thread while that
 * activity is alive. Volley delivers its listeners on the main thread by default.
 */
public final class ExpenLinkCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, Response.Listener,
        Response.ErrorListener, GraphRequest.GraphJSONObjectCallback, ImageListener, ImageClickListener, PermissionRequestErrorListener {

    /**
     * Selects the branch. The success ids handled here are 2, 4, 9, 12, 14 and 16, and the error
     * ids are 3, 5, 10, 13, 15 and 17. Any other value falls to the default branches: a login
     * reply on the success side, or a network error that re-enables the login button on the error
     * side.
     */
    public final int caseId;
    /**
     * Shared by every callback on this instance. All UI, preference and sign-in state is read and
     * written through this reference.
     */
    public final DetailExpenLink activity;

    /**
     * The caller picks the id to match the request. A success listener whose id has no case of its
     * own is treated as a login reply by handleLoginResponse.
     */
    public ExpenLinkCallback(DetailExpenLink activity, int i) {
        this.caseId = i;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // Every branch casts the response to String, so the request behind each id must deliver a
        // string body. Any other payload type throws ClassCastException.
        switch (this.caseId) {
            case 2:
                String resp = (String) response;
                DetailExpenLink detailExpenLink = this.activity;
                // Re-enabled before parsing so the like button is usable again on every outcome,
                // including malformed JSON. Error case 3 does the same when the request fails.
                detailExpenLink.binding.ivLike.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    // A reply without a boolean success key throws JSONException and ends in the
                    // catch, which shows the exception text.
                    if (jsonObject.getBoolean("success")) {
                        // Only the exact string "0" means not liked. For example,
                        // {"success":true,"liked":"0"} shows the outline heart tinted
                        // colorTextPrimary, while "1" or any other value shows the filled heart
                        // tinted colorPrimary.
                        if (jsonObject.getString("liked").equals("0")) {
                            detailExpenLink.binding.ivLike.setImageResource(R.drawable.ic_heart);
                            detailExpenLink.binding.ivLike.setColorFilter(new PorterDuffColorFilter(
                                    ContextCompat.getColor(detailExpenLink, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN));
                        } else {
                            detailExpenLink.binding.ivLike.setImageResource(R.drawable.ic_heart_full);
                            detailExpenLink.binding.ivLike.setColorFilter(new PorterDuffColorFilter(
                                    ContextCompat.getColor(detailExpenLink.getApplicationContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
                        }
                        return;
                    }
                    // The server refused the request, and its message is shown. If message is
                    // missing, getString throws and the catch below shows the exception text
                    // instead.
                    ClassLib.ToastShow(detailExpenLink.getApplicationContext(), jsonObject.getString("message"), "error");
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(detailExpenLink.getApplicationContext(), e.getMessage(), "error");
                    return;
                }

            case 4:
                // Parsing of the detail reply is done by the activity. This branch only unwraps
                // the string.
                DetailExpenLink.handleDetailResponse(this.activity, (String) response);
                return;

            // Server login after a social sign-in. Every failure path below also signs out of
            // Firebase, so a rejected or unreadable reply does not leave the Firebase session
            // signed in while the app stays logged out.
            case 9: {
                String jsonResponse = (String) response;
                DetailExpenLink activity = this.activity;

                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);

                    if (jsonObject.getBoolean("success")) {
                        // Check data
                        if (jsonObject.has("data")) {
                            JSONArray dataArray = jsonObject.getJSONArray("data");
                            // Each element of data is written to the same preference keys and
                            // applied, so if several accounts arrive the last one wins. An empty
                            // array saves nothing and returns without a toast or a sign-out.
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject object = dataArray.getJSONObject(i);

                                // If any of these fields is absent, getString throws
                                // JSONException. That skips the save and lands in the catch, which
                                // signs out.
                                String user_id = object.getString("id_user");
                                String user_email = object.getString("email");
                                String user_first_name = object.getString("first_name");
                                String user_last_name = object.getString("last_name");
                                String user_password = object.getString("password");
                                String user_phone = object.getString("phone");
                                String user_title = object.getString("title");
                                String user_role = object.getString("role");
                                String user_type = object.getString("type");
                                String user_company = object.getString("company");
                                String user_job_title = object.getString("job_title");
                                String user_verified_phone = object.getString("verified_phone");
                                String user_verified_email = object.getString("verified_email");
                                String user_photo_profile = object.getString("photo_profile");
                                String user_api_key = object.getString("api_key_user");

                                activity.prefsEditor.putString(Config.KEY_ID_USER, user_id);
                                activity.prefsEditor.putString(Config.KEY_EMAIL, user_email);
                                activity.prefsEditor.putString("first_name", user_first_name);
                                activity.prefsEditor.putString("last_name", user_last_name);
                                // Only whether a password exists is stored: "" gives false and any
                                // other string gives true. The password text itself is never
                                // written.
                                activity.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !user_password.isEmpty());
                                activity.prefsEditor.putString("title", user_title);
                                activity.prefsEditor.putString("type", user_type);
                                activity.prefsEditor.putString(Config.KEY_USER_TYPE, user_type);
                                activity.prefsEditor.putString("role", user_role);
                                activity.prefsEditor.putString("company", user_company);
                                activity.prefsEditor.putString("job_title", user_job_title);
                                activity.prefsEditor.putString("verified_phone", user_verified_phone);
                                activity.prefsEditor.putString("verified_email", user_verified_email);
                                activity.prefsEditor.putString("photo_profile", user_photo_profile);
                                activity.prefsEditor.putString(Config.KEY_PHONE, user_phone);
                                // Points always start at "0" here; they are not taken from the
                                // reply.
                                activity.prefsEditor.putString("points", "0");
                                activity.prefsEditor.putString(Config.KEY_API_KEY, user_api_key);
                                // The login flag and all the keys above are committed together by
                                // apply(), which writes to disk in the background.
                                activity.prefsEditor.putBoolean("login_status", true);
                                activity.prefsEditor.apply();

                                // Kill dialog login
                                if (activity.loginDialog.isShowing())
                                    activity.loginDialog.dismiss();
                            }
                            return;
                        }
                        // A success reply with no data key is treated as a lost connection, and
                        // the Firebase session is ended.
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connecting_server_lost), "error");
                        activity.firebaseAuth.signOut();
                    } else {
                        // An unsuccessful login shows the server's message, then signs out.
                        String msg_login = jsonObject.getString("message");
                        ClassLib.ToastShow(activity.getApplicationContext(), msg_login, "error");
                        activity.firebaseAuth.signOut();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON or a missing field shows the exception text and also signs
                    // out.
                    ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                    activity.firebaseAuth.signOut();
                }
                return;
            }

            // Availability check before sign-up. The login button is unlocked first and locked
            // again only if a register request is actually sent.
            case 12: {
                String jsonResponse = (String) response;
                DetailExpenLink activity = this.activity;

                activity.setLoginButtonEnabled(true);

                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    jsonObject.optJSONArray("data");
                    // When data is missing, the branch returns silently and leaves the button
                    // enabled.
                    if (jsonObject.has("data")) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject object = dataArray.getJSONObject(i);

                            String status_phone = object.getString("status_phone");
                            String status_email = object.getString("status_email");

                            // Phone and e-mail must both be unused
                            if (status_phone.equals("available") && status_email.equals("available")) {
                                // otp "0" registers directly through Volley, otp "1" opens
                                // ChooseVerifRegister to verify first, and any other otp value
                                // does nothing for this element.
                                if (activity.otp.equals("0")) {
                                    activity.setLoginButtonEnabled(false);
                                    String registerUrl = Config.URL_REGISTER;
                                    // Case 16 saves the new account from the form when the request
                                    // succeeds, and case 17 re-enables the login button when it
                                    // fails.
                                    ExpenLinkCallback successListener = new ExpenLinkCallback(activity, 16);
                                    ExpenLinkCallback errorListener = new ExpenLinkCallback(activity, 17);
                                    DetailExpenLinkRegisterRequest registerRequest = new DetailExpenLinkRegisterRequest(activity, registerUrl,
                                            successListener, errorListener);
                                    VolleySingleton.getInstance(activity).addToRequestQueue(registerRequest);
                                } else if (activity.otp.equals("1")) {
                                    // The prefixed number is plain concatenation. With countryCode
                                    // "+1" and emailEdit holding "5551234", no_hp_tambah is
                                    // "+15551234", while no_hp_biasa carries "5551234" without the
                                    // prefix.
                                    String user_phone_plus = activity.countryCode + activity.emailEdit.getText().toString();
                                    Intent intent = new Intent(activity, ChooseVerifRegister.class);
                                    intent.putExtra("no_hp_tambah", user_phone_plus);
                                    intent.putExtra("no_hp_biasa", activity.emailEdit.getText().toString());
                                    // The extras come from the form inputs exactly as mapped here:
                                    // first_name from phoneEdit, last_name from whatsappEdit,
                                    // email from noteEdit and the phone from emailEdit. Case 16
                                    // saves the same fields under the same mapping.
                                    intent.putExtra("first_name", activity.phoneEdit.getText().toString());
                                    intent.putExtra("last_name", activity.whatsappEdit.getText().toString());
                                    intent.putExtra("password", activity.passwordInput.getText().toString());
                                    intent.putExtra("email", activity.noteEdit.getText().toString());
                                    // The activity's nonce goes out as api_key_user. Case 16
                                    // stores the same value as the API key after a direct
                                    // registration.
                                    intent.putExtra("api_key_user", activity.nonce);
                                    intent.putExtra("android_id", Utils.androidId(activity.getApplicationContext()));
                                    intent.putExtra("serial_device", Utils.serial(activity.getApplicationContext()));
                                    intent.putExtra("ios_version", "");
                                    intent.putExtra("ios_serial_device", "");
                                    intent.putExtra("imei", activity.imei);
                                    intent.putExtra("imsi", activity.imsi);
                                    intent.putExtra("uuid", activity.deviceUid);
                                    intent.putExtra("from", "order");
                                    activity.startActivity(intent);
                                }
                            } else {
                                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.phone_email_has_been_used), "error");
                            }
                        }
                        return;
                    }
                } catch (JSONException e) {
                    // A JSON error here gets the generic server-lost toast and prints no stack
                    // trace. The button stays enabled from the step above.
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connecting_server_lost), "error");
                }
                return;
            }

            // Password login reply. It follows the same steps as handleLoginResponse, plus a
            // new_device check and a points reset.
            case 14: {
                String jsonResponse = (String) response;
                DetailExpenLink activity = this.activity;

                activity.setLoginButtonEnabled(true);

                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    boolean success = jsonObject.getBoolean("success");
                    // message is read before success is checked. A reply that lacks message
                    // therefore throws and ends in the catch toast, even when it reports success
                    // with data.
                    String message = jsonObject.getString("message");

                    if (success) {
                        // On success, new_device must be present. The value "1" shows the
                        // activity's login info sheet instead of logging in, and no account data
                        // is stored.
                        String newDevice = jsonObject.getString("new_device");

                        // Perangkat baru?
                        if (newDevice.equals("1")) {
                            activity.showLoginInfoSheet();
                        } else {
                            // Check data
                            if (jsonObject.has("data")) {
                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject object = dataArray.getJSONObject(i);

                                    String user_id = object.getString("id_user");
                                    String user_email = object.getString("email");
                                    String user_first_name = object.getString("first_name");
                                    String user_last_name = object.getString("last_name");
                                    String user_password = object.getString("password");
                                    String user_phone = object.getString("phone");
                                    String user_blood_group = object.getString("title");
                                    String user_auth_level = object.getString("type");
                                    String user_role = object.getString("role");
                                    String user_company = object.getString("company");
                                    String user_job_title = object.getString("job_title");
                                    String user_verified_phone = object.getString("verified_phone");
                                    String user_verified_email = object.getString("verified_email");
                                    String user_photo_profile = object.getString("photo_profile");
                                    String user_api_key = object.getString("api_key_user");

                                    // otp "0" logs in at once and closes the dialog. otp "1" saves
                                    // nothing yet and passes every field to ChooseVerifLogin as an
                                    // extra. Any other otp shows the server-lost toast.
                                    if (activity.otp.equals("0")) {
                                        activity.prefsEditor.putString(Config.KEY_ID_USER, user_id);
                                        activity.prefsEditor.putString(Config.KEY_EMAIL, user_email);
                                        activity.prefsEditor.putString("first_name", user_first_name);
                                        activity.prefsEditor.putString("last_name", user_last_name);
                                        activity.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !user_password.isEmpty());
                                        activity.prefsEditor.putString("title", user_blood_group);
                                        activity.prefsEditor.putString("type", user_auth_level);
                                        activity.prefsEditor.putString(Config.KEY_USER_TYPE, user_auth_level);
                                        activity.prefsEditor.putString("role", user_role);
                                        activity.prefsEditor.putString("company", user_company);
                                        activity.prefsEditor.putString("job_title", user_job_title);
                                        activity.prefsEditor.putString("verified_phone", user_verified_phone);
                                        activity.prefsEditor.putString("verified_email", user_verified_email);
                                        activity.prefsEditor.putString("photo_profile", user_photo_profile);
                                        activity.prefsEditor.putString(Config.KEY_PHONE, user_phone);
                                        // Unlike handleLoginResponse, this path resets points to
                                        // "0" on login.
                                        activity.prefsEditor.putString("points", "0");
                                        activity.prefsEditor.putString(Config.KEY_API_KEY, user_api_key);
                                        activity.prefsEditor.putBoolean("login_status", true);
                                        activity.prefsEditor.apply();

                                        // Kill dialog login
                                        if (activity.loginDialog.isShowing())
                                            activity.loginDialog.dismiss();
                                    } else if (activity.otp.equals("1")) {
                                        // Same concatenation as registration, but the number comes
                                        // from the reply's phone field, not from the form.
                                        String user_phone_plus = activity.countryCode + user_phone;
                                        Intent intent = new Intent(activity.getApplicationContext(), ChooseVerifLogin.class);
                                        intent.putExtra("no_hp_tambah", user_phone_plus);
                                        intent.putExtra("no_hp_biasa", user_phone);
                                        intent.putExtra("id_user", user_id);
                                        intent.putExtra("email", user_email);
                                        intent.putExtra("first_name", user_first_name);
                                        intent.putExtra("last_name", user_last_name);
                                        intent.putExtra("title", user_blood_group);
                                        intent.putExtra("type", user_auth_level);
                                        intent.putExtra("role", user_role);
                                        intent.putExtra("company", user_company);
                                        intent.putExtra("job_title", user_job_title);
                                        intent.putExtra("verified_phone", user_verified_phone);
                                        intent.putExtra("verified_email", user_verified_email);
                                        intent.putExtra("photo_profile", user_photo_profile);
                                        intent.putExtra("api_key_user", user_api_key);
                                        intent.putExtra("from", "order");
                                        activity.startActivity(intent);

                                    } else {
                                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connecting_server_lost), "error");
                                    }
                                }
                            } else {
                                // A success reply without data shows the message value read above.
                                ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
                            }
                        }
                    } else {
                        String msg_login = jsonObject.getString("message");
                        ClassLib.ToastShow(activity.getApplicationContext(), msg_login, "error");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                }
                return;
            }

            // Registration reply for the request sent by case 12 with otp "0".
            case 16: {
                String jsonResponse = (String) response;
                DetailExpenLink activity = this.activity;

                activity.setLoginButtonEnabled(true);

                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    // Only success is read from the reply. On success, the id is activity.userId
                    // and the profile is rebuilt from the form inputs with fixed defaults.
                    if (jsonObject.getBoolean("success")) {
                        // Store the newly registered account
                        activity.prefsEditor.putString(Config.KEY_ID_USER, activity.userId);
                        activity.prefsEditor.putString(Config.KEY_EMAIL, activity.noteEdit.getText().toString());
                        activity.prefsEditor.putString("first_name", activity.phoneEdit.getText().toString());
                        activity.prefsEditor.putString("last_name", activity.whatsappEdit.getText().toString());
                        // Stored as false whatever was typed into the password input.
                        activity.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                        activity.prefsEditor.putString("title", "");
                        activity.prefsEditor.putString("type", "");
                        activity.prefsEditor.putString(Config.KEY_USER_TYPE, "");
                        // New accounts default to role "basic", a verified phone ("1") and an
                        // unverified email ("0").
                        activity.prefsEditor.putString("role", "basic");
                        activity.prefsEditor.putString("company", "");
                        activity.prefsEditor.putString("job_title", "");
                        activity.prefsEditor.putString("verified_phone", "1");
                        activity.prefsEditor.putString("verified_email", "0");
                        activity.prefsEditor.putString("photo_profile", "");
                        activity.prefsEditor.putString(Config.KEY_PHONE, activity.emailEdit.getText().toString());
                        activity.prefsEditor.putString("points", "0");
                        // The nonce sent as api_key_user in the register request becomes the
                        // stored API key.
                        activity.prefsEditor.putString(Config.KEY_API_KEY, activity.nonce);
                        activity.prefsEditor.putBoolean("login_status", true);
                        activity.prefsEditor.apply();

                        // Kill dialog login
                        if (activity.loginDialog.isShowing())
                            activity.loginDialog.dismiss();
                    } else {
                        // On failure the server's message is shown. The button was already
                        // re-enabled above.
                        String msg_register = jsonObject.getString("message");
                        ClassLib.ToastShow(activity.getApplicationContext(), msg_register, "error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                }
                return;
            }

            // Any id without its own case is parsed as a login reply, including ids the error side
            // uses.
            default:
                handleLoginResponse(response);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object data) {
        // The launcher behind this callback must deliver ActivityResult, or this cast throws
        // ClassCastException.
        ActivityResult result = (ActivityResult) data;
        DetailExpenLink activity = this.activity;
        // Results other than RESULT_OK, such as a cancelled account picker, are ignored without
        // any message.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // Extracts the Google account from the returned intent. The returned task is already
            // complete, so its result and exception can be read right away.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            Exception exception = task.getException();
            if (task.isSuccessful()) {
                try {
                    // Google Sign in was successful, authenticate with Firebase
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    String accountId = account.getId();
                    // The Google ID token becomes a Firebase credential. The second argument is
                    // the optional access token, which is passed as null.
                    AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);

                    // Firebase sign-in finishes asynchronously. Passing the activity ties the
                    // listener to its lifecycle, and the outcome goes to a CompleteHandler created
                    // with id 12.
                    activity.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(activity, new app.callback3.CompleteHandler(activity, 12));
                } catch (ApiException e) {
                    // Sign-in failure is ignored
                }
            } else {
                exception.toString();
            }
        }
    }

    @Override
    public final void onCompleted(JSONObject profileJson, GraphResponse response) {
        // Facebook Graph profile callback. The keys id, email and name must all be present. If any
        // is missing, getString throws, the stack trace is printed and requestVerification is
        // never reached.
        DetailExpenLink activity = this.activity;

        // Extract user profile information from the JSON response
        try {
            activity.pendingKey = profileJson.getString("id");
            activity.refreshKey = profileJson.getString("email");
            activity.tempKey = profileJson.getString("name");
            activity.tempNote = "";
            // The profile-picture address is built by inserting the Facebook id between the Graph
            // host and the picture path, with the normal size requested.
            activity.pendingNote = "https://graph.facebook.com/" + activity.pendingKey + "/picture?type=normal";

            // Request verification
            activity.requestVerification("facebook");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setImageForPosition(int position, ImageView imageView) {
        // The carousel calls this once per slide. position indexes bannerUrls, so it must be below
        // that list's size or get throws IndexOutOfBoundsException.
        DetailExpenLink activity = this.activity;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide is bound to the application context, so the load follows the application's
        // lifecycle rather than the activity's.
        RequestManager requestManager = Glide.with(activity.getApplicationContext());
        String bannerUrl = activity.bannerUrls.get(position);

        // The outline color fills the slide while loading and when loading fails.
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, and the size
        // requested is the view's width and height at the moment of the call.
        requestManager.load(bannerUrl).apply(RequestOptions.placeholderOf(R.color.outline)
                .centerCrop()
                .error(R.color.outline)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontTransform()
                .dontAnimate()
                .priority(com.bumptech.glide.Priority.IMMEDIATE)
                .encodeFormat(Bitmap.CompressFormat.PNG)
                .centerInside()
                .override(imageView.getWidth(), imageView.getHeight()))
        .into(imageView);
    }

    /**
     * Tapping a carousel slide opens a full-screen, swipeable preview of the banner photos that
     * starts at the tapped slide.
     */
    @Override
    public final void onClick(int position) {
        // Activity
        final DetailExpenLink activity = this.activity;

        // Full-screen image preview dialog
        AlertDialog.Builder dialogImageBuilder = new AlertDialog.Builder(activity, R.style.FullScreenDialogStyle);
        // The inflater comes from the activity so the dialog layout is inflated with the
        // activity's theme.
        LayoutInflater imageInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The returned view is the preview layout. The indicator, pager, close area and page
        // counter are looked up inside it below.
        View imageLayout = app.callbacks.CommonUtils.inflateAndBind(imageInflater, R.layout.dialog_image_preview, null, dialogImageBuilder, true);
        // The dialog is created before the close listener is attached, because that listener takes
        // the dialog instance.
        AlertDialog imageDialog = dialogImageBuilder.create();

        // Image slider
        CircleIndicator circleIndicator = (CircleIndicator) imageLayout.findViewById(R.id.indicator);
        ViewPager viewPager = (ViewPager) imageLayout.findViewById(R.id.viewPager);
        View lay_close = (LinearLayout) imageLayout.findViewById(R.id.lay_close);
        TextView tv_banner_page = (TextView) imageLayout.findViewById(R.id.tv_banner_page);

        // Adapter
        ArrayList bannerPhotos = activity.bannerPhotos;
        // The pager uses bannerPhotos, a different list from the bannerUrls the carousel loads.
        // Both must hold the same slides in the same order for the tapped position to open the
        // matching photo.
        PagerAdapter imageFullAdapter = new ImagePreviewPagerAdapter(activity.getApplicationContext(), bannerPhotos, 0);
        viewPager.setAdapter(imageFullAdapter);

        // Displaying selected image first
        viewPager.setCurrentItem(position);

        // The indicator is attached after the adapter and starting page are set on the pager.
        circleIndicator.setViewPager(viewPager);
        // The indicator also observes the adapter, so its dots follow any change to the photo
        // list.
        imageFullAdapter.registerDataSetObserver(circleIndicator.getDataSetObserver());
        // The counter is 1-based: tapping position 2 with 5 photos shows "3/5".
        tv_banner_page.setText("" + (position + 1) + "/" + bannerPhotos.size());
        // Later swipes update the same counter TextView through PageCounterListener.
        viewPager.addOnPageChangeListener(new app.hotel.listeners.PageCounterListener(activity, tv_banner_page, 4));
        // The close area gets a listener that holds the dialog instance.
        lay_close.setOnClickListener(new AlertDialogDismissListener(imageDialog, 14));

        // Show dialog image preview
        imageDialog.show();
    }

    /**
     * Login reply for any success id without its own case. It matches case 14 but has no
     * new_device check and no points reset, and a success reply with no data shows
     * account_not_found.
     */
    private final void handleLoginResponse(Object o) {
        String jsonResponse = (String) o;
        DetailExpenLink activity = this.activity;

        // Unlocked before parsing, so every outcome below leaves the login button usable.
        activity.setLoginButtonEnabled(true);

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            boolean success = jsonObject.getBoolean("success");

            if (success) {
                // Check data
                if (jsonObject.has("data")) {
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    // As in case 9, every element is applied to the same keys, so the last account
                    // in data wins.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject object = dataArray.getJSONObject(i);

                        String user_id = object.getString("id_user");
                        String user_email = object.getString("email");
                        String user_first_name = object.getString("first_name");
                        String user_last_name = object.getString("last_name");
                        String user_password = object.getString("password");
                        String user_phone = object.getString("phone");
                        String user_blood_group = object.getString("title");
                        String user_auth_level = object.getString("type");
                        String user_role = object.getString("role");
                        String user_company = object.getString("company");
                        String user_job_title = object.getString("job_title");
                        String user_verified_phone = object.getString("verified_phone");
                        String user_verified_email = object.getString("verified_email");
                        String user_photo_profile = object.getString("photo_profile");
                        String user_api_key = object.getString("api_key_user");

                        // otp "0" saves the account and closes the login dialog. "1" defers saving
                        // to ChooseVerifLogin. Any other value shows the server-lost toast.
                        if (activity.otp.equals("0")) {
                            activity.prefsEditor.putString(Config.KEY_ID_USER, user_id);
                            activity.prefsEditor.putString(Config.KEY_EMAIL, user_email);
                            activity.prefsEditor.putString("first_name", user_first_name);
                            activity.prefsEditor.putString("last_name", user_last_name);
                            activity.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !user_password.isEmpty());
                            activity.prefsEditor.putString("title", user_blood_group);
                            activity.prefsEditor.putString("type", user_auth_level);
                            activity.prefsEditor.putString(Config.KEY_USER_TYPE, user_auth_level);
                            activity.prefsEditor.putString("role", user_role);
                            activity.prefsEditor.putString("company", user_company);
                            activity.prefsEditor.putString("job_title", user_job_title);
                            activity.prefsEditor.putString("verified_phone", user_verified_phone);
                            activity.prefsEditor.putString("verified_email", user_verified_email);
                            activity.prefsEditor.putString("photo_profile", user_photo_profile);
                            activity.prefsEditor.putString(Config.KEY_PHONE, user_phone);
                            activity.prefsEditor.putString(Config.KEY_API_KEY, user_api_key);
                            activity.prefsEditor.putBoolean("login_status", true);
                            activity.prefsEditor.apply();

                            // Kill dialog login
                            if (activity.loginDialog.isShowing())
                                activity.loginDialog.dismiss();
                        } else if (activity.otp.equals("1")) {
                            // For example, countryCode "+1" with phone "5551234" yields
                            // "+15551234", and no_hp_biasa keeps the bare number.
                            String user_phone_plus = activity.countryCode + user_phone;
                            Intent intent = new Intent(activity.getApplicationContext(), ChooseVerifLogin.class);
                            intent.putExtra("no_hp_tambah", user_phone_plus);
                            intent.putExtra("no_hp_biasa", user_phone);
                            intent.putExtra("id_user", user_id);
                            intent.putExtra("email", user_email);
                            intent.putExtra("first_name", user_first_name);
                            intent.putExtra("last_name", user_last_name);
                            intent.putExtra("title", user_blood_group);
                            intent.putExtra("type", user_auth_level);
                            intent.putExtra("role", user_role);
                            intent.putExtra("company", user_company);
                            intent.putExtra("job_title", user_job_title);
                            intent.putExtra("verified_phone", user_verified_phone);
                            intent.putExtra("verified_email", user_verified_email);
                            intent.putExtra("photo_profile", user_photo_profile);
                            intent.putExtra("api_key_user", user_api_key);
                            intent.putExtra("from", "order");
                            activity.startActivity(intent);

                        } else {
                            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connecting_server_lost), "error");
                        }
                    }
                } else {
                    // A success reply with no data key means no matching account, which is
                    // reported with account_not_found.
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.account_not_found), "error");
                }
            } else {
                // A failed login shows the server's message. If that key is missing, getString
                // throws and the catch shows the exception text.
                String msg_login = jsonObject.getString("message");
                ClassLib.ToastShow(activity.getApplicationContext(), msg_login, "error");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
        }
    }

    @Override
    public final void onRefresh() {
        // Swipe-to-refresh reloads the detail. Error case 5 turns the spinner off again when that
        // load fails.
        this.activity.loadDetail();
    }

    /**
     * Each id clears the control its request locked, so the UI does not stay disabled after a
     * failed request.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        final DetailExpenLink activity = this.activity;

        switch (this.caseId) {
            // Like request failure. The like button is re-enabled whatever the error type.
            case 3:
                error.getMessage();
                // Only timeouts and connection failures produce a toast. Volley's other errors,
                // such as ServerError or AuthFailureError, pass silently.
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }
                activity.binding.ivLike.setEnabled(true);
                return;

            case 5:
                // Detail load failure. The toast appears for every error type, and the refresh
                // spinner is stopped.
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                activity.binding.refreshLayout.setRefreshing(false);
                return;

            case 10:
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }
                // Pairs with success case 9: a failed server login after a social sign-in always
                // ends the Firebase session, whatever the error type.
                activity.firebaseAuth.signOut();
                return;

            case 13:
                // Availability-check failure. Unlike cases 15 and 17, the toast appears for every
                // error type before the button is unlocked.
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                activity.setLoginButtonEnabled(true);
                return;

            case 15:
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }
                // Password-login failure. A toast appears only for timeouts and connection errors,
                // and the button is always unlocked.
                activity.setLoginButtonEnabled(true);
                return;

            case 17:
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }
                // Registration failure for the request sent by case 12. The handling matches case
                // 15.
                activity.setLoginButtonEnabled(true);
                return;

            default:
                // Any other error id gets the same handling as 15 and 17: a conditional toast,
                // then the login button is unlocked.
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }
                activity.setLoginButtonEnabled(true);
                return;
        }
    }

    @Override
    public final void onError(DexterError error) {
        // Called by Dexter when the permission request itself fails. The error details are not
        // shown; only the generic error_occurred toast appears.
        ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.error_occurred), "error");
    }
}
