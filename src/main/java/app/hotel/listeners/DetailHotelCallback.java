/*
 * Turns server replies, login results and image-carousel events into updates on the hotel detail
 * screen. It covers hotel details, likes, login, registration and account lookup. One class
 * implements several listener interfaces, and the constructor's kind decides which branch
 * onResponse and onErrorResponse take. The Graph, activity-result, carousel and Dexter callbacks
 * ignore kind. The register-check flow shows how instances are paired: a new instance with kind 15
 * handles the register request's success and one with kind 16 handles its failure. All state lives
 * in the DetailHotel host: its views, its SharedPreferences editor and its photo, review and
 * facility lists, which these handlers read and fill.
 */
package app.hotel.listeners;

import app.adapter.ClickHandler;
import app.adapter.AlertDialogDismissListener;
import app.adapter.FacilityAdapter;
import app.adapter.FacilityItem;
import app.adapter.ImagePreviewPagerAdapter;
import app.adapter.MultiClickListener;
import app.adapter.MultiItemAdapter3;
import app.callbacks.CommonUtils;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.callback3.CompleteHandler;
import network.VolleySingleton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.tasks.Task;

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
import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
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
import id.obtalor.android.app.model.ModelFacility;
import id.obtalor.android.app.model.ModelPhotos;
import id.obtalor.android.app.model.ModelReview;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.auth.ChooseVerifLogin;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.Utils;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the DetailHotel screen. The {@code kind} value selects which
 * response, error or listener behavior an instance handles.
 */
public final class DetailHotelCallback
        implements ActivityResultCallback,
                Response.Listener,
                Response.ErrorListener,
                GraphRequest.GraphJSONObjectCallback,
                ImageListener,
                ImageClickListener,
                PermissionRequestErrorListener
{
    /** {@code kind} — discriminates which case this instance handles. */
    public final int kind;

    /**
     * Host screen whose views, preferences editor, input fields and lists every handler here reads
     * and writes; set once in the constructor.
     */
    public final DetailHotel hotel;

    /**
     * Login reply handler, reached from onResponse when kind is 11. It parses the JSON body and
     * branches on success, then on new_device, then on the host's otp flag, either saving the user
     * or handing off to OTP verification.
     */
    private final void handleLoginResponse(Object response) {
        String body = (String) response;
        // Called with true before parsing, so it runs on every outcome, malformed JSON included;
        // the register-check path passes false just before it queues its next request.
        hotel.updateLoginButton(true);
        try {
            JSONObject root = new JSONObject(body);
            boolean success = root.getBoolean("success");
            String message = root.getString("message");
            if (success) {
                // getString throws JSONException when new_device is absent, so a successful reply
                // without that key ends in the catch below and toasts the exception message.
                if (root.getString("new_device").equals("1")) {
                    hotel.showLogoutSheet();
                } else if (root.has("data")) {
                    JSONArray data = root.getJSONArray("data");
                    // Each entry in data is handled in turn; with several entries the preference
                    // writes of the last one remain, and with otp "1" one activity is started per
                    // entry.
                    for (int i = 0; i < data.length(); ++i) {
                        JSONObject user = data.getJSONObject(i);
                        String idUser = user.getString("id_user");
                        String email = user.getString("email");
                        String firstName = user.getString("first_name");
                        String lastName = user.getString("last_name");
                        String password = user.getString("password");
                        String phone = user.getString("phone");
                        String title = user.getString("title");
                        String type = user.getString("type");
                        String role = user.getString("role");
                        String company = user.getString("company");
                        String jobTitle = user.getString("job_title");
                        String verifiedPhone = user.getString("verified_phone");
                        String verifiedEmail = user.getString("verified_email");
                        String photoProfile = user.getString("photo_profile");
                        String apiKeyUser = user.getString("api_key_user");
                        // otp "0" saves the session locally, "1" sends the user to phone
                        // verification, and any other value only shows the connection-lost toast
                        // for that entry.
                        if (hotel.otp.equals("0")) {
                            hotel.preferencesEditor.putString(Config.a, idUser);
                            hotel.preferencesEditor.putString(Config.b, email);
                            hotel.preferencesEditor.putString("first_name", firstName);
                            hotel.preferencesEditor.putString("last_name", lastName);
                            // True only when the returned password string is non-empty, so an
                            // account with an empty password field is stored as having none.
                            hotel.preferencesEditor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                            hotel.preferencesEditor.putString("title", title);
                            hotel.preferencesEditor.putString("type", type);
                            hotel.preferencesEditor.putString(Config.h, type);
                            hotel.preferencesEditor.putString("role", role);
                            hotel.preferencesEditor.putString("company", company);
                            hotel.preferencesEditor.putString("job_title", jobTitle);
                            hotel.preferencesEditor.putString("verified_phone", verifiedPhone);
                            hotel.preferencesEditor.putString("verified_email", verifiedEmail);
                            hotel.preferencesEditor.putString("photo_profile", photoProfile);
                            hotel.preferencesEditor.putString(Config.d, phone);
                            // Points are reset to "0" on this path rather than read from the
                            // reply.
                            hotel.preferencesEditor.putString("points", "0");
                            hotel.preferencesEditor.putString(Config.g, apiKeyUser);
                            hotel.preferencesEditor.putBoolean("login_status", true);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so later reads see the new session immediately.
                            hotel.preferencesEditor.apply();
                            // The api_key_user value is kept in savedEmail and id_user in
                            // savedUserId on the host, alongside the preference copies.
                            hotel.savedEmail = apiKeyUser;
                            hotel.savedUserId = idUser;
                            // The dialog is closed only after the session has been stored.
                            if (hotel.loginDialog.isShowing()) {
                                hotel.loginDialog.dismiss();
                            }
                        } else if (hotel.otp.equals("1")) {
                            // Plain concatenation with no separator: country code "62" and phone
                            // "8123" give "628123", passed as no_hp_tambah while the bare phone
                            // goes as no_hp_biasa.
                            String fullPhone = hotel.countryCode + phone;
                            Intent intent = new Intent(hotel.getApplicationContext(), ChooseVerifLogin.class);
                            intent.putExtra("no_hp_tambah", fullPhone);
                            intent.putExtra("no_hp_biasa", phone);
                            intent.putExtra("id_user", idUser);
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
                            // from is set to "order" on every hand-off from this screen, here and
                            // in the register and lookup flows.
                            intent.putExtra("from", "order");
                            hotel.startActivity(intent);
                        } else {
                            ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.connecting_server_lost), "error");
                        }
                    }
                } else {
                    // Success without a data array shows the server's message as an error.
                    ClassLib.ToastShow(hotel.getApplicationContext(), message, "error");
                }
            } else {
                // Failure shows the server's message; a missing message key throws and is reported
                // by the catch instead.
                String errorMessage = root.getString("message");
                ClassLib.ToastShow(hotel.getApplicationContext(), errorMessage, "error");
            }
        } catch (JSONException e) {
            // Malformed JSON or any missing required key lands here: the trace is printed and the
            // exception text is toasted.
            Throwable error = e;
            error.printStackTrace();
            ClassLib.ToastShow(hotel.getApplicationContext(), error.getMessage(), "error");
        }
    }

    /**
     * Register-check handler, reached from onResponse when kind is 13. For each data entry it
     * requires both phone and email to be available, then either registers directly or goes to OTP
     * registration depending on otp.
     */
    private final void handleRegisterCheckResponse(Object response) {
        String body = (String) response;
        // Restores the button before parsing; without a data array nothing further happens beyond
        // this.
        hotel.updateLoginButton(true);
        try {
            JSONObject root = new JSONObject(body);
            root.optJSONArray("data");
            if (root.has("data")) {
                JSONArray data = root.getJSONArray("data");
                for (int i = 0; i < data.length(); ++i) {
                    JSONObject status = data.getJSONObject(i);
                    String statusPhone = status.getString("status_phone");
                    String statusEmail = status.getString("status_email");
                    // Both checks must equal "available" exactly; any other value for either shows
                    // the phone-or-email-in-use toast.
                    if (statusPhone.equals("available") && statusEmail.equals("available")) {
                        if (hotel.otp.equals("0")) {
                            // The button is set with false before the request is queued; the kind
                            // 15 and kind 16 handlers set it back with true when the register
                            // reply or error arrives.
                            hotel.updateLoginButton(false);
                            // The request posts to Config.t; its success goes to a kind 15
                            // instance (handleRegisterResponse) and its failure to a kind 16
                            // instance in onErrorResponse.
                            HotelRegisterRequest request =
                                    new HotelRegisterRequest(hotel, Config.t, new DetailHotelCallback(hotel, 15), new DetailHotelCallback(hotel, 16));
                            VolleySingleton.getInstance(hotel).addToRequestQueue(request);
                        } else if (hotel.otp.equals("1")) {
                            // Form values are read from the host's input fields at this moment, so
                            // edits made after the check are the ones sent.
                            String fullPhone = hotel.countryCode + hotel.phoneInput.getText().toString();
                            Intent intent = new Intent(hotel, ChooseVerifRegister.class);
                            intent.putExtra("no_hp_tambah", fullPhone);
                            intent.putExtra("no_hp_biasa", hotel.phoneInput.getText().toString());
                            intent.putExtra("first_name", hotel.nameInput.getText().toString());
                            intent.putExtra("last_name", hotel.referralInput.getText().toString());
                            intent.putExtra("password", hotel.passwordInput.getText().toString());
                            intent.putExtra("email", hotel.confirmInput.getText().toString());
                            intent.putExtra("api_key_user", hotel.savedEmail);
                            intent.putExtra("android_id", Utils.androidId(hotel.getApplicationContext()));
                            intent.putExtra("serial_device", Utils.serial(hotel.getApplicationContext()));
                            intent.putExtra("ios_version", "");
                            intent.putExtra("ios_serial_device", "");
                            intent.putExtra("imei", hotel.imei);
                            intent.putExtra("imsi", hotel.imsi);
                            intent.putExtra("uuid", hotel.deviceUniqueId);
                            intent.putExtra("from", "order");
                            hotel.startActivity(intent);
                        }
                    } else {
                        // Reported once per entry whose status is not fully available.
                        ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.phone_email_has_been_used), "error");
                    }
                }
            }
        } catch (JSONException e) {
            // Unlike the other handlers, a JSON error here shows the fixed connection-lost string
            // rather than the exception text.
            ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.connecting_server_lost), "error");
        }
    }

    /**
     * Register reply handler, reached from onResponse when kind is 15. On success it builds the
     * local session from the form fields and host values rather than from the reply.
     */
    private final void handleRegisterResponse(Object response) {
        String body = (String) response;
        hotel.updateLoginButton(true);
        try {
            JSONObject root = new JSONObject(body);
            // Only success is read from the reply on the happy path; message is read only on
            // failure.
            if (root.getBoolean("success")) {
                // Config.a gets the host's timestampCode here, where the login paths store the
                // server's id_user.
                hotel.preferencesEditor.putString(Config.a, hotel.timestampCode);
                hotel.preferencesEditor.putString(Config.b, hotel.confirmInput.getText().toString());
                hotel.preferencesEditor.putString("first_name", hotel.nameInput.getText().toString());
                hotel.preferencesEditor.putString("last_name", hotel.referralInput.getText().toString());
                // A fresh registration is always stored as having no password and role basic.
                hotel.preferencesEditor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                hotel.preferencesEditor.putString("title", "");
                hotel.preferencesEditor.putString("type", "");
                hotel.preferencesEditor.putString(Config.h, "");
                hotel.preferencesEditor.putString("role", "basic");
                hotel.preferencesEditor.putString("company", "");
                hotel.preferencesEditor.putString("job_title", "");
                // verified_phone is written as "1" and verified_email as "0".
                hotel.preferencesEditor.putString("verified_phone", "1");
                hotel.preferencesEditor.putString("verified_email", "0");
                hotel.preferencesEditor.putString("photo_profile", "");
                hotel.preferencesEditor.putString(Config.d, hotel.phoneInput.getText().toString());
                hotel.preferencesEditor.putString("points", "0");
                // Config.g receives the host's savedEmail value, which the login handler fills
                // from api_key_user.
                hotel.preferencesEditor.putString(Config.g, hotel.savedEmail);
                hotel.preferencesEditor.putBoolean("login_status", true);
                hotel.preferencesEditor.apply();
                if (hotel.loginDialog.isShowing()) {
                    hotel.loginDialog.dismiss();
                }
            } else {
                String message = root.getString("message");
                ClassLib.ToastShow(hotel.getApplicationContext(), message, "error");
            }
        } catch (JSONException e) {
            Throwable error = e;
            error.printStackTrace();
            ClassLib.ToastShow(hotel.getApplicationContext(), error.getMessage(), "error");
        }
    }

    /**
     * Account lookup handler, the default branch of onResponse, so every kind without its own case
     * ends here. It works like the login handler but has no new_device step, and a reply without
     * data means the account was not found.
     */
    private final void handleAccountLookupResponse(Object response) {
        String body = (String) response;
        hotel.updateLoginButton(true);
        try {
            JSONObject root = new JSONObject(body);
            if (root.getBoolean("success")) {
                // Without a data array the account_not_found toast is shown rather than the server
                // message.
                if (root.has("data")) {
                    JSONArray data = root.getJSONArray("data");
                    for (int i = 0; i < data.length(); ++i) {
                        JSONObject user = data.getJSONObject(i);
                        String idUser = user.getString("id_user");
                        String email = user.getString("email");
                        String firstName = user.getString("first_name");
                        String lastName = user.getString("last_name");
                        String password = user.getString("password");
                        String phone = user.getString("phone");
                        String title = user.getString("title");
                        String type = user.getString("type");
                        String role = user.getString("role");
                        String company = user.getString("company");
                        String jobTitle = user.getString("job_title");
                        String verifiedPhone = user.getString("verified_phone");
                        String verifiedEmail = user.getString("verified_email");
                        String photoProfile = user.getString("photo_profile");
                        String apiKeyUser = user.getString("api_key_user");
                        // Same otp split as the login handler: "0" stores the session, "1" hands
                        // off to ChooseVerifLogin, anything else toasts.
                        if (hotel.otp.equals("0")) {
                            hotel.preferencesEditor.putString(Config.a, idUser);
                            hotel.preferencesEditor.putString(Config.b, email);
                            hotel.preferencesEditor.putString("first_name", firstName);
                            hotel.preferencesEditor.putString("last_name", lastName);
                            hotel.preferencesEditor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                            hotel.preferencesEditor.putString("title", title);
                            hotel.preferencesEditor.putString("type", type);
                            hotel.preferencesEditor.putString(Config.h, type);
                            hotel.preferencesEditor.putString("role", role);
                            hotel.preferencesEditor.putString("company", company);
                            hotel.preferencesEditor.putString("job_title", jobTitle);
                            hotel.preferencesEditor.putString("verified_phone", verifiedPhone);
                            hotel.preferencesEditor.putString("verified_email", verifiedEmail);
                            hotel.preferencesEditor.putString("photo_profile", photoProfile);
                            hotel.preferencesEditor.putString(Config.d, phone);
                            // Unlike the login and kind 6 paths, points are not written here, so
                            // any stored value is left as it was.
                            hotel.preferencesEditor.putString(Config.g, apiKeyUser);
                            hotel.preferencesEditor.putBoolean("login_status", true);
                            hotel.preferencesEditor.apply();
                            if (hotel.loginDialog.isShowing()) {
                                hotel.loginDialog.dismiss();
                            }
                        } else if (hotel.otp.equals("1")) {
                            String fullPhone = hotel.countryCode + phone;
                            Intent intent = new Intent(hotel.getApplicationContext(), ChooseVerifLogin.class);
                            intent.putExtra("no_hp_tambah", fullPhone);
                            intent.putExtra("no_hp_biasa", phone);
                            intent.putExtra("id_user", idUser);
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
                            hotel.startActivity(intent);
                        } else {
                            ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.connecting_server_lost), "error");
                        }
                    }
                } else {
                    // A successful reply without data is treated as no such account.
                    ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.account_not_found), "error");
                }
            } else {
                String message = root.getString("message");
                ClassLib.ToastShow(hotel.getApplicationContext(), message, "error");
            }
        } catch (JSONException e) {
            Throwable error = e;
            error.printStackTrace();
            ClassLib.ToastShow(hotel.getApplicationContext(), error.getMessage(), "error");
        }
    }

    /**
     * Facebook Graph callback: copies id, email and name from the profile into host fields and
     * starts the host's login with provider facebook. A profile missing any of those keys throws,
     * prints the trace and starts no login.
     */
    @Override
    public final void onCompleted(JSONObject profile, GraphResponse response) {
        try {
            String facebookId = profile.getString("id");
            // The id goes to randomCode and is reused below to build the picture address.
            hotel.randomCode = facebookId;
            String email = profile.getString("email");
            hotel.savedUserName = email;
            String name = profile.getString("name");
            hotel.pendingUserId = name;
            hotel.pendingName = "";
            String profileId = hotel.randomCode;
            // The Graph picture address is built from the profile id with type=normal and stored
            // in pendingPhone.
            String pictureUrl = "https://graph.facebook.com/" + profileId + "/picture?type=normal";
            hotel.pendingPhone = pictureUrl;
            String provider = "facebook";
            // Every host field above is assigned before requestLogin runs.
            hotel.requestLogin(provider);
        } catch (JSONException e) {
            Throwable error = e;
            error.printStackTrace();
        }
    }

    /**
     * Google sign-in activity result. On RESULT_OK it reads the signed-in account from the
     * returned intent, turns its ID token into a Firebase credential and signs in to Firebase;
     * other result codes are ignored.
     */
    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int resultCode = activityResult.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            // getSignedInAccountFromIntent returns an already-completed Task, so isSuccessful and
            // getResult can be read at once without a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Exception exception = task.getException();
            boolean successful = task.isSuccessful();
            if (successful) {
                try {
                    // getResult(ApiException.class) rethrows a sign-in failure as ApiException.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    String accountId = account.getId();
                    String idToken = account.getIdToken();
                    // Only the ID token is used; the access token argument is null.
                    AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                    // Passing the host as the Activity scopes the listener to it, so it is removed
                    // when the activity stops; the outcome goes to CompleteHandler with kind 2.
                    hotel.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(hotel, new CompleteHandler(hotel, 2));
                } catch (ApiException e) {
                }
            } else {
                exception.toString();
            }
        }
    }

    /**
     * Banner tap handler: opens a full-screen dialog with a pager over host.roomList, starting at
     * the tapped position. It shows a 1-based counter and a close control. It ignores kind.
     */
    @Override
    public final void onClick(int index) {
        // FullScreenDialogStyle makes the preview fill the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(hotel, R.style.FullScreenDialogStyle);
        // The dialog_image_preview layout is inflated through CommonUtils with the builder and
        // true, and its views are looked up from the returned root.
        View dialogView = CommonUtils.inflateAndBind(
                (LayoutInflater) hotel.getSystemService("layout_inflater"),
                R.layout.dialog_image_preview,
                null,
                builder,
                true);
        AlertDialog dialog = builder.create();
        CircleIndicator indicator = (CircleIndicator) dialogView.findViewById(R.id.indicator);
        ViewPager pager = (ViewPager) dialogView.findViewById(R.id.viewPager);
        LinearLayout closeLayout = (LinearLayout) dialogView.findViewById(R.id.lay_close);
        TextView pageText = (TextView) dialogView.findViewById(R.id.tv_banner_page);
        Context context = hotel.getApplicationContext();
        ArrayList photos = hotel.roomList;
        // roomList holds the ModelPhotos added from the banner array in the same loop that fills
        // facilityList, so a carousel position maps to the same image here.
        ImagePreviewPagerAdapter adapter = new ImagePreviewPagerAdapter(context, photos, 0);
        pager.setAdapter(adapter);
        // Opens the pager on the tapped image rather than the first one.
        pager.setCurrentItem(index);
        indicator.setViewPager(pager);
        // Lets the dots follow later changes to the adapter's data.
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
        // The counter is 1-based: tapping position 2 of 5 images shows "3/5".
        ++index;
        int count = photos.size();
        StringBuilder position = new StringBuilder(String.valueOf(index));
        String pageLabel = position + "/" + count;
        pageText.setText(pageLabel);
        // The counter view is handed to PageCounterListener, which receives the pager's page
        // changes from here on.
        pager.addOnPageChangeListener(new PageCounterListener(hotel, pageText, 0));
        // The close layout dismisses this dialog through AlertDialogDismissListener.
        closeLayout.setOnClickListener(new AlertDialogDismissListener(dialog, 2));
        dialog.show();
    }

    /**
     * Dexter permission-request error: shows the generic error toast and does nothing else.
     */
    @Override
    public final void onError(DexterError error) {
        Context context = hotel;
        ClassLib.ToastShow(context.getApplicationContext(), context.getString(R.string.error_occurred), "error");
    }

    /**
     * Volley failure handler. Kinds 2 and 14 always toast connection lost; the others toast only
     * for TimeoutError or NetworkError. Each kind then restores the control its request had
     * disabled.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        int kind = this.kind;
        DetailHotel host = hotel;
        switch (kind) {
            // Toast only: no button or sign-in state is changed for this kind.
            case 2:
                {
                    ClassLib.ToastShow(host.getApplicationContext(), host.getString(R.string.connection_lost), "error");
                    return;
                }
            // Kind 5 belongs to the like request: the toast depends on the error type, but the
            // like button is re-enabled on every failure.
            case 5:
                error.getMessage();
                // Server errors such as a 500 reply are neither TimeoutError nor NetworkError, so
                // they pass silently apart from the state reset.
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(host.getApplicationContext(), host.getString(R.string.connection_lost), "error");
                }
                host.hotelViews.likeButton.setEnabled(true);
                return;
            // Kind 7 signs out of Firebase after any failure.
            case 7:
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(host.getApplicationContext(), host.getString(R.string.connection_lost), "error");
                }
                host.firebaseAuth.signOut();
                return;
            // Kind 12 re-enables the login button after any failure.
            case 12:
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(host.getApplicationContext(), host.getString(R.string.connection_lost), "error");
                }
                host.updateLoginButton(true);
                return;
            // Kind 14 toasts for every error type, then restores the login button.
            case 14:
                ClassLib.ToastShow(host.getApplicationContext(), host.getString(R.string.connection_lost), "error");
                host.updateLoginButton(true);
                return;
            // Kind 16 is the register request's error listener; it matches the default branch.
            case 16:
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(host.getApplicationContext(), host.getString(R.string.connection_lost), "error");
                }
                host.updateLoginButton(true);
                return;
            // Every other kind, including 11 and 13, takes this branch and restores the login
            // button.
            default:
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(host.getApplicationContext(), host.getString(R.string.connection_lost), "error");
                }
                host.updateLoginButton(true);
                return;
        }
    }

    /**
     * Volley success handler. Kind 1 fills the detail screen, 4 updates the like button and 6
     * stores a social-login profile. Kinds 11, 13 and 15 go to the login, register-check and
     * register handlers, and any other kind does an account lookup.
     */
    @Override
    public final void onResponse(Object response) {
        int kind = this.kind;
        DetailHotel host = hotel;
        switch (kind) {
            // Kind 1 handles the hotel detail reply.
            case 1:
                {
                    String body = (String) response;
                    try {
                        JSONObject root = new JSONObject(body);
                        // When success is false the method returns before the shimmer is stopped,
                        // so the loading placeholder stays on screen.
                        if (!root.getBoolean("success")) {
                            ClassLib.ToastShow(host.getApplicationContext(), host.getString(R.string.data_not_found), "error");
                            return;
                        }
                        // Content is revealed and the like and link buttons are enabled as soon as
                        // success is true, before data is checked.
                        host.hotelViews.shimmerLayout.stopShimmer();
                        host.hotelViews.shimmerLayout.setVisibility(View.GONE);
                        host.hotelViews.contentLayout.setVisibility(View.VISIBLE);
                        host.hotelViews.loadingBottomLayout.setVisibility(View.GONE);
                        host.hotelViews.bottomLayout.setVisibility(View.VISIBLE);
                        host.hotelViews.likeButton.setEnabled(true);
                        host.hotelViews.linkButton.setEnabled(true);
                        // A successful reply without data keeps the revealed but unfilled layout
                        // and shows data_not_found.
                        if (!root.has("data")) {
                            ClassLib.ToastShow(host.getApplicationContext(), host.getString(R.string.data_not_found), "error");
                            return;
                        }
                        JSONArray data = root.getJSONArray("data");
                        // Each item overwrites hotelId, the name and the view texts, so with
                        // several items the last one's values remain, while lists collect entries
                        // from all items.
                        for (int i = 0; i < data.length(); ++i) {
                            JSONObject item = data.getJSONObject(i);
                            // hotelId and pendingHotelName are stored on the host for use outside
                            // this handler.
                            host.hotelId = item.getString("id");
                            host.pendingHotelName = item.getString("hotel_name");
                            String hotelType = item.getString("hotel_type");
                            item.getString("regency");
                            String description = item.getString("description");
                            String location = item.getString("location");
                            String lat = item.getString("lat");
                            String lng = item.getString("lng");
                            String mapsImg = item.getString("maps_img");
                            String price = item.getString("price");
                            String discount = item.getString("discount");
                            String checkInStart = item.getString("check_in_start");
                            String checkInEnd = item.getString("check_in_end");
                            String checkOut = item.getString("check_out");
                            item.getString("policy");
                            String star = item.getString("star");
                            String link = item.getString("link");
                            String liked = item.getString("liked");
                            item.getString("count_liked");
                            String rating = item.getString("rating");
                            String totalReview = item.getString("total_review");
                            host.hotelViews.hotelTypeText.setText(hotelType);
                            host.hotelViews.ratingText.setText(rating);
                            // An empty star hides the star row; a value such as "4" sets four
                            // stars and the text "( 4 Star Hotel)".
                            if (!star.isEmpty()) {
                                // A non-numeric star throws NumberFormatException, caught below,
                                // which shows data_not_found and skips the rest of the reply.
                                host.hotelViews.starRatingBar.setNumStars(Integer.parseInt(star));
                                host.hotelViews.starText.setText("( " + star + " Star Hotel)");
                                host.hotelViews.starLayout.setVisibility(View.VISIBLE);
                            } else {
                                host.hotelViews.starLayout.setVisibility(View.GONE);
                            }
                            if (description.equals("")) {
                                host.hotelViews.descriptionLayout.setVisibility(View.GONE);
                            } else {
                                host.hotelViews.descriptionLayout.setVisibility(View.VISIBLE);
                            }
                            // Builds text such as " • 12 reviews" from total_review and the
                            // localized word.
                            host.hotelViews.reviewCountText.setText(" \u2022 " + totalReview + " " + host.getString(R.string.reviews));
                            host.hotelViews.checkInText.setText(checkInStart + " - " + checkInEnd);
                            host.hotelViews.checkOutText.setText(checkOut);
                            // Visibility here depends only on total_review being "0", not on how
                            // many review entries follow.
                            if (totalReview.equals("0")) {
                                host.hotelViews.reviewLayout.setVisibility(View.GONE);
                            } else {
                                host.hotelViews.reviewLayout.setVisibility(View.VISIBLE);
                            }
                            // The link button is shown only when ClassLib.IsValidUrl accepts the
                            // link; its listener is attached below either way.
                            if (!ClassLib.IsValidUrl(link)) {
                                host.hotelViews.linkButton.setVisibility(View.GONE);
                            } else {
                                host.hotelViews.linkButton.setVisibility(View.VISIBLE);
                            }
                            // Rating label bands: below 4.0 gives ok, 4.0 up to below 5.0 gives
                            // good, 5.0 and above gives fantastic; "3.5", "4.2" and "5" land in
                            // each in turn.
                            double ratingValue = ClassLib.konv_string_double(rating);
                            if (ratingValue < 4.0) {
                                host.hotelViews.ratingLabelText.setText(R.string.ok);
                            } else if (ratingValue >= 4.0 && ratingValue < 5.0) {
                                host.hotelViews.ratingLabelText.setText(R.string.good);
                            } else if (ratingValue >= 5.0) {
                                host.hotelViews.ratingLabelText.setText(R.string.fantastic);
                            }
                            // The link string is handed to MultiClickListener with kind 11, which
                            // handles the tap.
                            host.hotelViews.linkButton.setOnClickListener(new MultiClickListener(host, 11, link));
                            // liked "0" shows the outline heart tinted with the text colour; any
                            // other value shows the filled heart in the primary colour. Kind 4
                            // below applies the same rule.
                            if (liked.equals("0")) {
                                host.hotelViews.likeButton.setImageResource(R.drawable.ic_heart);
                                host.hotelViews.likeButton.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(host, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN));
                            } else {
                                host.hotelViews.likeButton.setImageResource(R.drawable.ic_heart_full);
                                host.hotelViews.likeButton.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(host, R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
                            }
                            host.hotelViews.hotelNameText.setText(host.pendingHotelName);
                            host.hotelViews.titleText.setText(host.pendingHotelName);
                            ClassLib.setTextViewHTML(host, host.hotelViews.descriptionText, description);
                            // Discount is subtracted from price: "250000" and "50000" give 200000,
                            // shown as "Rp " plus the currency-formatted "200000".
                            int finalPrice = ClassLib.konv_str_int(price) - ClassLib.konv_str_int(discount);
                            // A discount equal to or above the price gives 0 or less, shown as
                            // "FREE".
                            String priceLabel = finalPrice > 0 ? "Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(finalPrice)) : "FREE";
                            host.hotelViews.priceText.setText(priceLabel);
                            host.hotelViews.locationText.setText(location);
                            host.hotelViews.addressText.setText(location);
                            // The map image shows the outline colour while loading and when the
                            // load fails.
                            Glide.with(host.getApplicationContext())
                                    .load(mapsImg)
                                    .apply(new RequestOptions().placeholder(R.color.outline)
                                            .error(R.color.outline))
                                    .into(host.hotelViews.mapImage);
                            // The lat and lng strings go to ClickHandler with kind 6, which
                            // handles the map tap.
                            host.hotelViews.mapButton.setOnClickListener(new ClickHandler(host, lat, lng, 6));
                            // Banner image addresses feed the carousel through facilityList, and
                            // the matching ModelPhotos feed the tap preview through roomList.
                            if (item.has("banner")) {
                                JSONArray banners = item.getJSONArray("banner");
                                for (int j = 0; j < banners.length(); ++j) {
                                    JSONObject banner = banners.getJSONObject(j);
                                    // These lists are appended to without being cleared in this
                                    // method, unlike photoList and imageList below.
                                    host.facilityList.add(banner.getString("img"));
                                    ModelPhotos photo = new ModelPhotos();
                                    photo.setId(banner.getString("id"));
                                    photo.setImg(banner.getString("img"));
                                    host.roomList.add(photo);
                                }
                                host.hotelViews.bannerPageText.setVisibility(View.GONE);
                                // The page text is hidden first and shown only when there is at
                                // least one banner image, starting at "1/N", e.g. "1/4" for four
                                // images.
                                if (host.facilityList.size() > 0) {
                                    // New instances of this class serve as the carousel's image
                                    // listener (kind 8) and click listener (kind 9);
                                    // setImageForPosition and onClick ignore kind.
                                    host.hotelViews.bannerCarousel.setImageListener(new DetailHotelCallback(host, 8));
                                    host.hotelViews.bannerCarousel.setPageCount(host.facilityList.size());
                                    host.hotelViews.bannerCarousel.setImageClickListener(new DetailHotelCallback(host, 9));
                                    // Two HotelPageChangeListener instances, kinds 0 and 1, both
                                    // receive the carousel's page changes.
                                    host.hotelViews.bannerCarousel.addOnPageChangeListener(new HotelPageChangeListener(host, 0));
                                    host.hotelViews.bannerPageText.setText("1/" + host.facilityList.size());
                                    host.hotelViews.bannerPageText.setVisibility(View.VISIBLE);
                                    host.hotelViews.bannerCarousel.addOnPageChangeListener(new HotelPageChangeListener(host, 1));
                                }
                            }
                            // Reviews are parsed only when the review array exists and is
                            // non-empty.
                            if (item.has("review") && item.getJSONArray("review").length() > 0) {
                                JSONArray reviews = item.getJSONArray("review");
                                for (int j = 0; j < reviews.length(); ++j) {
                                    JSONObject reviewJson = reviews.getJSONObject(j);
                                    ModelReview review = new ModelReview();
                                    review.setId(reviewJson.getString("id"));
                                    review.setFullname(reviewJson.getString("fullname"));
                                    review.setPhoto_profile(reviewJson.getString("photo_profile"));
                                    review.setRating(reviewJson.getString("rating"));
                                    review.setReview(reviewJson.getString("review"));
                                    review.setDate(reviewJson.getString("date"));
                                    review.setHelpful(reviewJson.getString("helpful"));
                                    review.setCount_helpful(reviewJson.getString("count_helpful"));
                                    host.reviewList.add(review);
                                }
                                // The adapter is built over host.reviewList, which also keeps
                                // entries from earlier items.
                                if (host.reviewList.size() > 0) {
                                    MultiItemAdapter3 reviewAdapter = new MultiItemAdapter3(host.getApplicationContext(), host.reviewList, 4);
                                    host.hotelViews.reviewRecycler.setAdapter(reviewAdapter);
                                }
                            }
                            // Reapplied after the reviews are built, with the same rule based only
                            // on total_review.
                            if (totalReview.equals("0")) {
                                host.hotelViews.reviewLayout.setVisibility(View.GONE);
                            } else {
                                host.hotelViews.reviewLayout.setVisibility(View.VISIBLE);
                            }
                            // The all-reviews button gets DetailHotelClickListener with kind 12
                            // whether or not any reviews exist.
                            host.hotelViews.allReviewButton.setOnClickListener(new DetailHotelClickListener(host, 12));
                            // When populer_facility is absent, photoList and the facility layout
                            // are left as they were.
                            if (item.has("populer_facility")) {
                                // Clearing first means each item's popular facilities replace the
                                // earlier ones rather than adding to them.
                                host.photoList.clear();
                                JSONArray popularFacilities = item.getJSONArray("populer_facility");
                                if (popularFacilities.length() > 0) {
                                    for (int j = 0; j < popularFacilities.length(); ++j) {
                                        JSONObject facilityJson = popularFacilities.getJSONObject(j);
                                        ModelFacility facility = new ModelFacility();
                                        facility.setId(facilityJson.getString("id"));
                                        facility.setName(facilityJson.getString("title"));
                                        facility.setImg(facilityJson.getString("img"));
                                        facility.setFacility_type(facilityJson.getString("facility_type"));
                                        facility.setFacility_type_img(facilityJson.getString("facility_type_img"));
                                        host.photoList.add(facility);
                                    }
                                    if (host.photoList.size() > 0) {
                                        FacilityAdapter facilityAdapter = new FacilityAdapter(host, host.photoList, 6, 1);
                                        host.hotelViews.facilityRecycler.setAdapter(facilityAdapter);
                                        host.hotelViews.facilityLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        host.hotelViews.facilityLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    host.hotelViews.facilityLayout.setVisibility(View.GONE);
                                }
                            }
                            // The full facility list goes into host.imageList as a grouped list;
                            // no adapter is attached to it in this method.
                            if (item.has("facility")) {
                                host.imageList.clear();
                                JSONArray facilities = item.getJSONArray("facility");
                                if (facilities.length() > 0) {
                                    // With types Room, Room, Pool in that order the list becomes:
                                    // Room header, first Room, second Room, Pool header, Pool
                                    // facility. A type that comes back after another one gets a
                                    // second header.
                                    String currentType = "";
                                    for (int j = 0; j < facilities.length(); ++j) {
                                        JSONObject facilityJson = facilities.getJSONObject(j);
                                        ModelFacility facility = new ModelFacility();
                                        facility.setId(facilityJson.getString("id"));
                                        facility.setName(facilityJson.getString("title"));
                                        facility.setImg(facilityJson.getString("img"));
                                        facility.setFacility_type(facilityJson.getString("facility_type"));
                                        facility.setFacility_type_img(facilityJson.getString("facility_type_img"));
                                        String facilityType = facility.getFacility_type();
                                        String facilityTypeImg = facility.getFacility_type_img();
                                        // The header is a FacilityItem that holds only the type
                                        // and its image. One is created for every facility but
                                        // added only when the type changes.
                                        ModelFacility header = new FacilityItem();
                                        // A header entry is inserted whenever the facility type changes
                                        if (!currentType.equals(facilityType)) {
                                            header.setFacility_type(facilityType);
                                            header.setFacility_type_img(facilityTypeImg);
                                            host.imageList.add(header);
                                            currentType = facilityType;
                                        }
                                        // Each facility is added after any header for its type, so
                                        // a header always comes right before its first entry.
                                        host.imageList.add(facility);
                                    }
                                }
                            }
                        }
                        // Reached after all items are processed; the only outcomes are a filled
                        // screen or a data_not_found toast.
                        return;
                    } catch (JSONException | NumberFormatException e) {
                        // Covers malformed JSON, missing keys and a non-numeric star alike with
                        // one data_not_found toast.
                        ClassLib.ToastShow(host.getApplicationContext(), host.getString(R.string.data_not_found), "error");
                        return;
                    }
                }
            // Kind 11 is the login reply.
            case 11:
                handleLoginResponse(response);
                return;
            case 13:
                handleRegisterCheckResponse(response);
                return;
            case 15:
                handleRegisterResponse(response);
                return;
            // Java takes default only when no case label matches, so its place before cases 4 and
            // 6 does not block them; kinds 2 or 8 would come here.
            default:
                handleAccountLookupResponse(response);
                return;
            // Kind 4 handles the like toggle reply.
            case 4:
                {
                    String body = (String) response;
                    // Re-enabled before parsing so the button works again on success, failure and
                    // malformed JSON alike.
                    host.hotelViews.likeButton.setEnabled(true);
                    try {
                        JSONObject root = new JSONObject(body);
                        if (root.getBoolean("success")) {
                            String liked = root.getString("liked");
                            if (liked.equals("0")) {
                                host.hotelViews.likeButton.setImageResource(R.drawable.ic_heart);
                                host.hotelViews.likeButton.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(host, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN));
                            } else {
                                host.hotelViews.likeButton.setImageResource(R.drawable.ic_heart_full);
                                host.hotelViews.likeButton.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(host.getApplicationContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
                            }
                        } else {
                            String message = root.getString("message");
                            ClassLib.ToastShow(host.getApplicationContext(), message, "error");
                        }
                    } catch (JSONException e) {
                        Throwable error = e;
                        error.printStackTrace();
                        ClassLib.ToastShow(host.getApplicationContext(), error.getMessage(), "error");
                    }
                    return;
                }
            // Kind 6 stores the profile from a social-login reply; each failure path also signs
            // out of Firebase.
            case 6:
                {
                    String body = (String) response;
                    try {
                        JSONObject root = new JSONObject(body);
                        // There is no otp check on this path: a successful reply with data is
                        // saved straight into preferences.
                        if (root.getBoolean("success")) {
                            if (root.has("data")) {
                                JSONArray data = root.getJSONArray("data");
                                for (int i = 0; i < data.length(); ++i) {
                                    JSONObject user = data.getJSONObject(i);
                                    String idUser = user.getString("id_user");
                                    String email = user.getString("email");
                                    String firstName = user.getString("first_name");
                                    String lastName = user.getString("last_name");
                                    String password = user.getString("password");
                                    String phone = user.getString("phone");
                                    String title = user.getString("title");
                                    String role = user.getString("role");
                                    String type = user.getString("type");
                                    String company = user.getString("company");
                                    String jobTitle = user.getString("job_title");
                                    String verifiedPhone = user.getString("verified_phone");
                                    String verifiedEmail = user.getString("verified_email");
                                    String photoProfile = user.getString("photo_profile");
                                    String apiKeyUser = user.getString("api_key_user");
                                    // Same key layout as the otp "0" login path, with points reset
                                    // to "0".
                                    host.preferencesEditor.putString(Config.a, idUser);
                                    host.preferencesEditor.putString(Config.b, email);
                                    host.preferencesEditor.putString("first_name", firstName);
                                    host.preferencesEditor.putString("last_name", lastName);
                                    host.preferencesEditor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                                    host.preferencesEditor.putString("title", title);
                                    host.preferencesEditor.putString("type", type);
                                    host.preferencesEditor.putString(Config.h, type);
                                    host.preferencesEditor.putString("role", role);
                                    host.preferencesEditor.putString("company", company);
                                    host.preferencesEditor.putString("job_title", jobTitle);
                                    host.preferencesEditor.putString("verified_phone", verifiedPhone);
                                    host.preferencesEditor.putString("verified_email", verifiedEmail);
                                    host.preferencesEditor.putString("photo_profile", photoProfile);
                                    host.preferencesEditor.putString(Config.d, phone);
                                    host.preferencesEditor.putString("points", "0");
                                    host.preferencesEditor.putString(Config.g, apiKeyUser);
                                    host.preferencesEditor.putBoolean("login_status", true);
                                    host.preferencesEditor.apply();
                                    if (host.loginDialog.isShowing()) host.loginDialog.dismiss();
                                }
                            } else {
                                // A successful reply without data shows connecting_server_lost and
                                // signs out of Firebase.
                                ClassLib.ToastShow(host.getApplicationContext(), host.getString(R.string.connecting_server_lost), "error");
                                host.firebaseAuth.signOut();
                            }
                        } else {
                            String message = root.getString("message");
                            ClassLib.ToastShow(host.getApplicationContext(), message, "error");
                            // A failed reply shows the server message and signs out; a missing
                            // message key goes to the catch, which also signs out.
                            host.firebaseAuth.signOut();
                        }
                    } catch (JSONException e) {
                        Throwable error = e;
                        error.printStackTrace();
                        ClassLib.ToastShow(host.getApplicationContext(), error.getMessage(), "error");
                        host.firebaseAuth.signOut();
                    }
                    return;
                }
        }
    }

    /**
     * Carousel image callback: loads the address at this position in host.facilityList into the
     * given view. The carousel's page count was set from facilityList.size(), so positions run
     * from 0 to size minus 1.
     */
    @Override
    public final void setImageForPosition(int position, ImageView view) {
        // Center crop fills the page and cuts the overflow instead of letterboxing.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image loads at immediate priority, with the outline colour as placeholder and error
        // image. It is cached on disk in every form, encoded as PNG, and sized to the view's
        // current width and height.
        Glide.with(hotel.getApplicationContext())
                .load((String) hotel.facilityList.get(position))
                .apply(RequestOptions.placeholderOf(R.color.outline)
                        .centerCrop()
                        .error(R.color.outline)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .dontTransform()
                        .priority(Priority.IMMEDIATE)
                        .encodeFormat(Bitmap.CompressFormat.PNG)
                        .disallowHardwareConfig()
                        .override(view.getWidth(), view.getHeight()))
                .into(view);
    }

    /**
     * Stores the host and the kind; kind is not checked, so a value without its own case takes the
     * default branch in onResponse and onErrorResponse.
     */
    public DetailHotelCallback(DetailHotel host, int kind) {
        this.kind = kind;
        this.hotel = host;
    }
}
