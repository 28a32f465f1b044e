/*
 * Handles the asynchronous results for the DetailHotelLink hotel detail screen in one class:
 * Volley success and error responses, image loading and taps in the banner carousel, a Dexter
 * permission error, a Facebook Graph profile callback and a Google sign-in activity result. Each
 * instance pairs the screen with a callbackId. onResponse and onErrorResponse switch on that id to
 * pick a handler, while the other interface methods ignore it. Every handler works directly on
 * fields of the shared screen: its form inputs, prefsEditor, its lists of banners, photos, reviews
 * and facilities, and its view binding. Instances 15 and 16 are created here as the register
 * request's success and failure callbacks, and instances 8 and 9 serve the carousel.
 */
package app.hotel.listeners;

import app.adapter.ClickHandler;
import app.adapter.AlertDialogDismissListener;
import app.adapter.FacilityAdapter;
import app.adapter.FacilityItem;
import app.adapter.ImagePreviewPagerAdapter;
import app.adapter.MultiClickListener;
import app.adapter.MultiItemAdapter3;
import app.callback3.CompleteHandler;
import app.callbacks.CommonUtils;
import network.VolleySingleton;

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
import id.obtalor.android.app.ui.accommodation.DetailHotelLink;
import id.obtalor.android.app.ui.auth.ChooseVerifLogin;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.Utils;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

// Shared callback object for DetailHotelLink; callbackId selects which handler runs.
public final class HotelDetailCallbacks implements ActivityResultCallback, GraphRequest.GraphJSONObjectCallback, Response.Listener, Response.ErrorListener,
        ImageListener, ImageClickListener, PermissionRequestErrorListener {
    /**
     * Selects the branch that onResponse and onErrorResponse run. It is fixed at construction, so
     * a request must be given an instance built with the id that matches the response shape it
     * will receive.
     */
    public final int callbackId;
    /**
     * The screen whose views, inputs and stored state every handler reads and changes. It is also
     * used as the Context for toasts, Glide and intents.
     */
    public final DetailHotelLink activity;

    /**
     * Handles the availability check (id 11). Each item in "data" must report both status_phone
     * and status_email as "available". With otpCode "0" the account is registered at once. With
     * "1" the registration form is handed to ChooseVerifRegister. With any other otpCode nothing
     * happens. If any item reports either status as unavailable, an error toast is shown for that
     * item. Several items can each start a request or an activity, because the loop does not stop
     * after the first match.
     */
    private final void checkAccountAvailability(Object value) {
        String response = (String) value;
        int flags = DetailHotelLink.DEFAULT_FLAGS;
        DetailHotelLink link = activity;
        // Sets the button state to true as soon as any response arrives. Only the direct-register
        // path below sets it back to false, just before it sends a further request.
        link.setLoginButtonState(true);
        try {
            JSONObject object = new JSONObject(response);
            object.optJSONArray("data");
            // A response without "data" ends silently, with no toast and no navigation.
            if (object.has("data")) {
                JSONArray data = object.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    // getString throws JSONException when a key is missing, so an item without
                    // status_phone or status_email ends in the catch below with the
                    // connection-lost toast.
                    String statusPhone = item.getString("status_phone");
                    String statusEmail = item.getString("status_email");
                    if (statusPhone.equals("available") && statusEmail.equals("available")) {
                        // otpCode is compared as a string, so only "0" or "1" lead anywhere.
                        if (link.otpCode.equals("0")) {
                            link.setLoginButtonState(false);
                            // Builds the register request's success and failure callbacks as new
                            // instances. Id 15 routes the reply to handleRegisterResponse, and id
                            // 16 routes errors to the branch of onErrorResponse that resets the
                            // button state.
                            HotelDetailCallbacks onSuccess = new HotelDetailCallbacks(link, 15);
                            HotelDetailCallbacks onFailure = new HotelDetailCallbacks(link, 16);
                            HotelLinkRegisterRequest request = new HotelLinkRegisterRequest(link, Config.REGISTER_URL, onSuccess, onFailure);
                            // Enqueues the request on the shared Volley queue. The reply arrives
                            // later on the instance with id 15 or 16, not here.
                            VolleySingleton.getInstance(link).addToRequestQueue(request);
                        } else if (link.otpCode.equals("1")) {
                            // The full number is the country code followed by the digits typed by
                            // the user. For example, a country code of "+62" and an input of
                            // "81234" give "+6281234". The plain input is sent separately as
                            // no_hp_biasa.
                            String countryCodeDigits = link.countryCode + link.phoneInput.getText().toString();
                            Intent intent = new Intent(link, ChooseVerifRegister.class);
                            intent.putExtra("no_hp_tambah", countryCodeDigits);
                            intent.putExtra("no_hp_biasa", link.phoneInput.getText().toString());
                            intent.putExtra("first_name", link.nameInput.getText().toString());
                            intent.putExtra("last_name", link.confirmInput.getText().toString());
                            intent.putExtra("password", link.passwordInput.getText().toString());
                            intent.putExtra("email", link.codeInput.getText().toString());
                            intent.putExtra("api_key_user", link.userId);
                            intent.putExtra("android_id", Utils.androidId(link.getApplicationContext()));
                            intent.putExtra("serial_device", Utils.serial(link.getApplicationContext()));
                            intent.putExtra("ios_version", "");
                            intent.putExtra("ios_serial_device", "");
                            intent.putExtra("imei", link.imei);
                            intent.putExtra("imsi", link.imsi);
                            intent.putExtra("uuid", link.deviceId);
                            intent.putExtra("from", "order");
                            link.startActivity(intent);
                        }
                    } else {
                        // Shows this toast once for each item that fails the availability test.
                        ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.phone_email_has_been_used), "error");
                    }
                }
            }
        } catch (JSONException e) {
            // Covers malformed JSON and any missing key read by getString above.
            ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.connecting_server_lost), "error");
        }
    }

    /**
     * Handles the login reply (id 13). If "new_device" is "1", the login info sheet is shown and
     * no profile is stored. Otherwise each "data" item is either stored as the signed-in profile
     * (otpCode "0") or passed to ChooseVerifLogin for verification (otpCode "1").
     */
    private final void handleLoginResponse(Object value) {
        String response = (String) value;
        int flags = DetailHotelLink.DEFAULT_FLAGS;
        DetailHotelLink link = activity;
        // Sets the button state to true on every reply, before parsing, so a JSON error still
        // leaves it set.
        link.setLoginButtonState(true);
        try {
            Context context;
            Intent intent;
            JSONObject object = new JSONObject(response);
            // getBoolean and getString throw when "success" or "message" is missing. The catch
            // then shows the exception's own message rather than a resource string.
            boolean success = object.getBoolean("success");
            String message = object.getString("message");
            if (success) {
                // "new_device" is read only when success is true. A missing key there ends in the
                // catch, so no profile is stored.
                if (object.getString("new_device").equals("1")) {
                    link.showLoginInfoSheet();
                } else {
                    // With success true but no "data", the server's message is shown as an error.
                    if (object.has("data")) {
                        JSONArray data = object.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.getJSONObject(i);
                            String idUser = item.getString("id_user");
                            String email = item.getString("email");
                            String firstName = item.getString("first_name");
                            String lastName = item.getString("last_name");
                            String password = item.getString("password");
                            String phone = item.getString("phone");
                            String title = item.getString("title");
                            String type = item.getString("type");
                            String role = item.getString("role");
                            String company = item.getString("company");
                            String jobTitle = item.getString("job_title");
                            String verifiedPhone = item.getString("verified_phone");
                            String verifiedEmail = item.getString("verified_email");
                            String photoProfile = item.getString("photo_profile");
                            String apiKeyUser = item.getString("api_key_user");
                            // otpCode decides, for each item, whether the profile is saved here or
                            // verification happens first in ChooseVerifLogin.
                            if (link.otpCode.equals("0")) {
                                link.prefsEditor.putString(Config.ID_USER, idUser);
                                link.prefsEditor.putString(Config.EMAIL, email);
                                link.prefsEditor.putString("first_name", firstName);
                                link.prefsEditor.putString("last_name", lastName);
                                // Stores whether a password exists, not the password itself. For
                                // example, an empty "password" stores false.
                                link.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                                link.prefsEditor.putString("title", title);
                                link.prefsEditor.putString("type", type);
                                link.prefsEditor.putString(Config.USER_TYPE, type);
                                link.prefsEditor.putString("role", role);
                                link.prefsEditor.putString("company", company);
                                link.prefsEditor.putString("job_title", jobTitle);
                                link.prefsEditor.putString("verified_phone", verifiedPhone);
                                link.prefsEditor.putString("verified_email", verifiedEmail);
                                link.prefsEditor.putString("photo_profile", photoProfile);
                                link.prefsEditor.putString(Config.PHONE, phone);
                                // Points are reset to "0" on every login through this path.
                                link.prefsEditor.putString("points", "0");
                                link.prefsEditor.putString(Config.API_KEY_USER, apiKeyUser);
                                link.prefsEditor.putBoolean("login_status", true);
                                // The whole profile, with login_status true, is written in one
                                // apply. The login dialog is then closed only if it is still
                                // showing, which avoids dismissing a dialog that is already gone.
                                link.prefsEditor.apply();
                                if (link.loginDialog.isShowing()) {
                                    link.loginDialog.dismiss();
                                }
                            } else if (link.otpCode.equals("1")) {
                                // Prefixes the phone number from the server reply with the
                                // screen's country code. The plain phone is sent separately.
                                String countryCodeDigits = link.countryCode + phone;
                                context = link.getApplicationContext();
                                intent = new Intent(context, ChooseVerifLogin.class);
                                intent.putExtra("no_hp_tambah", countryCodeDigits);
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
                                link.startActivity(intent);
                            } else {
                                // Reached when otpCode is neither "0" nor "1".
                                ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.connecting_server_lost), "error");
                            }
                        }
                    } else {
                        // Success was reported but no "data" array came back.
                        ClassLib.ToastShow(link.getApplicationContext(), message, "error");
                    }
                }
            } else {
                // The server's own failure message is shown as the toast text.
                String failureMessage = object.getString("message");
                ClassLib.ToastShow(link.getApplicationContext(), failureMessage, "error");
            }
        } catch (JSONException e) {
            // Any JSON problem, including a missing profile field, ends here and nothing is
            // written to prefsEditor.
            e.printStackTrace();
            ClassLib.ToastShow(link.getApplicationContext(), e.getMessage(), "error");
        }
    }

    /**
     * Handles the register reply (id 15), which is sent from checkAccountAvailability. No profile
     * is parsed from the reply. The stored profile is built from the screen's own form fields and
     * fields, plus fixed defaults.
     */
    private final void handleRegisterResponse(Object value) {
        String response = (String) value;
        int flags = DetailHotelLink.DEFAULT_FLAGS;
        DetailHotelLink link = activity;
        link.setLoginButtonState(true);
        try {
            JSONObject object = new JSONObject(response);
            boolean success = object.getBoolean("success");
            if (success) {
                // The stored user id comes from link.transactionCode and the API key from
                // link.userId. Email, names and phone are read from the inputs as they stand when
                // the reply arrives.
                link.prefsEditor.putString(Config.ID_USER, link.transactionCode);
                link.prefsEditor.putString(Config.EMAIL, link.codeInput.getText().toString());
                link.prefsEditor.putString("first_name", link.nameInput.getText().toString());
                link.prefsEditor.putString("last_name", link.confirmInput.getText().toString());
                // These defaults describe a newly registered account: no password flag, role
                // "basic", phone verified "1", email verified "0", and empty title, type, company,
                // job title and photo.
                link.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                link.prefsEditor.putString("title", "");
                link.prefsEditor.putString("type", "");
                link.prefsEditor.putString(Config.USER_TYPE, "");
                link.prefsEditor.putString("role", "basic");
                link.prefsEditor.putString("company", "");
                link.prefsEditor.putString("job_title", "");
                link.prefsEditor.putString("verified_phone", "1");
                link.prefsEditor.putString("verified_email", "0");
                link.prefsEditor.putString("photo_profile", "");
                link.prefsEditor.putString(Config.PHONE, link.phoneInput.getText().toString());
                link.prefsEditor.putString("points", "0");
                link.prefsEditor.putString(Config.API_KEY_USER, link.userId);
                link.prefsEditor.putBoolean("login_status", true);
                link.prefsEditor.apply();
                // The dialog is dismissed only after the profile has been applied, and only if it
                // is still on screen.
                if (link.loginDialog.isShowing()) {
                    link.loginDialog.dismiss();
                }
            } else {
                // Failure is reported with the server's message. A missing "message" key falls
                // into the catch instead.
                String message = object.getString("message");
                ClassLib.ToastShow(link.getApplicationContext(), message, "error");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ClassLib.ToastShow(link.getApplicationContext(), e.getMessage(), "error");
        }
    }

    /**
     * Handles account lookup replies for every id not matched in onResponse. It follows the same
     * per-item otpCode split as handleLoginResponse, but without the new_device check, and it does
     * not write a "points" value.
     */
    private final void handleAccountResponse(Object value) {
        String response = (String) value;
        int flags = DetailHotelLink.DEFAULT_FLAGS;
        DetailHotelLink link = activity;
        // Sets the button state to true before any parsing, so every outcome below leaves it set.
        link.setLoginButtonState(true);
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("success")) {
                // Each item is handled in turn. After the loop the method returns, which skips the
                // account-not-found toast.
                if (object.has("data")) {
                    JSONArray data = object.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        String idUser = item.getString("id_user");
                        String email = item.getString("email");
                        String firstName = item.getString("first_name");
                        String lastName = item.getString("last_name");
                        String password = item.getString("password");
                        String phone = item.getString("phone");
                        String title = item.getString("title");
                        String type = item.getString("type");
                        String role = item.getString("role");
                        String company = item.getString("company");
                        String jobTitle = item.getString("job_title");
                        String verifiedPhone = item.getString("verified_phone");
                        String verifiedEmail = item.getString("verified_email");
                        String photoProfile = item.getString("photo_profile");
                        String apiKeyUser = item.getString("api_key_user");
                        // With otpCode "0" the profile is stored and the dialog closed. With "1"
                        // verification happens first. With any other value an error toast is
                        // shown.
                        if (link.otpCode.equals("0")) {
                            link.prefsEditor.putString(Config.ID_USER, idUser);
                            link.prefsEditor.putString(Config.EMAIL, email);
                            link.prefsEditor.putString("first_name", firstName);
                            link.prefsEditor.putString("last_name", lastName);
                            link.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                            link.prefsEditor.putString("title", title);
                            link.prefsEditor.putString("type", type);
                            link.prefsEditor.putString(Config.USER_TYPE, type);
                            link.prefsEditor.putString("role", role);
                            link.prefsEditor.putString("company", company);
                            link.prefsEditor.putString("job_title", jobTitle);
                            link.prefsEditor.putString("verified_phone", verifiedPhone);
                            link.prefsEditor.putString("verified_email", verifiedEmail);
                            link.prefsEditor.putString("photo_profile", photoProfile);
                            link.prefsEditor.putString(Config.PHONE, phone);
                            // Unlike the login and social handlers, this one writes no "points"
                            // key.
                            link.prefsEditor.putString(Config.API_KEY_USER, apiKeyUser);
                            link.prefsEditor.putBoolean("login_status", true);
                            link.prefsEditor.apply();
                            if (link.loginDialog.isShowing()) {
                                link.loginDialog.dismiss();
                            }
                        } else if (link.otpCode.equals("1")) {
                            String countryCodeDigits = link.countryCode + phone;
                            Context context = link.getApplicationContext();
                            Intent intent = new Intent(context, ChooseVerifLogin.class);
                            intent.putExtra("no_hp_tambah", countryCodeDigits);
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
                            link.startActivity(intent);
                        } else {
                            ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.connecting_server_lost), "error");
                        }
                    }
                    return;
                }
                // Reached only when success is true but "data" is absent.
                ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.account_not_found), "error");
            } else {
                // When success is false, the server's message is shown.
                String message = object.getString("message");
                ClassLib.ToastShow(link.getApplicationContext(), message, "error");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ClassLib.ToastShow(link.getApplicationContext(), e.getMessage(), "error");
        }
    }

    /**
     * Chooses the error reaction from callbackId. Most branches show the connection-lost toast
     * only for TimeoutError or NetworkError. Ids 12 and 3 show it for every error. Other Volley
     * errors, such as ServerError, pass silently in the filtered branches apart from their state
     * reset.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        int id = this.callbackId;
        DetailHotelLink link = this.activity;
        switch (id) {
            // Id 5 applies to the like request: the like button is enabled again whatever the
            // error type, so the user can retry.
            case 5:  {
                int flags = DetailHotelLink.DEFAULT_FLAGS;
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.connection_lost), "error");
                }
                link.binding.likeButton.setEnabled(true);
                break;
            }
            // Id 12 shows the toast for every error type and then resets the login button state.
            case 12:  {
                int flags = DetailHotelLink.DEFAULT_FLAGS;
                ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.connection_lost), "error");
                link.setLoginButtonState(true);
                break;
            }
            // Id 3 shows only the toast. No button or session state is changed.
            case 3:  {
                int flags = DetailHotelLink.DEFAULT_FLAGS;
                ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.connection_lost), "error");
                break;
            }
            // Id 14 shows a toast for connection-type errors and always resets the login button
            // state.
            case 14:  {
                int flags = DetailHotelLink.DEFAULT_FLAGS;
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.connection_lost), "error");
                }
                link.setLoginButtonState(true);
                break;
            }
            // Id 7 signs out of Firebase after any error, so a failed server-side social login
            // does not leave a Firebase session open.
            case 7:  {
                int flags = DetailHotelLink.DEFAULT_FLAGS;
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.connection_lost), "error");
                }
                link.firebaseAuth.signOut();
                break;
            }
            // Id 16 is the failure callback of the register request built in
            // checkAccountAvailability. It resets the button state that was set to false before
            // sending.
            case 16:  {
                int flags = DetailHotelLink.DEFAULT_FLAGS;
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.connection_lost), "error");
                }
                link.setLoginButtonState(true);
                break;
            }
            // Any other id gets the same handling as 14 and 16.
            default: {
                int flags = DetailHotelLink.DEFAULT_FLAGS;
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.connection_lost), "error");
                }
                link.setLoginButtonState(true);
            }
        }
    }

    /**
     * Parses a Volley string response according to callbackId. Id 2 is the hotel detail, 4 the
     * like toggle, 6 the social login account, 11 the availability check, 13 login and 15
     * register. Every other id is handled as an account lookup.
     */
    @Override
    public final void onResponse(Object value) {
        int id = this.callbackId;
        DetailHotelLink link = this.activity;
        switch (id) {
            // Fills the whole detail screen from the hotel reply. JSON errors and a non-numeric
            // star value are both caught at the end and shown as data-not-found.
            case 2: {
                String response = (String) value;
                int flags = DetailHotelLink.DEFAULT_FLAGS;
                try {
                    JSONObject object = new JSONObject(response);
                    // A failed reply returns before the shimmer is stopped, so the loading
                    // placeholder stays on screen.
                    if (!object.getBoolean("success")) {
                        ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.data_not_found), "error");
                        return;
                    }
                    // The content is revealed and the like and link buttons are enabled before
                    // "data" is checked. A reply without "data" therefore shows an empty layout
                    // along with the toast.
                    link.binding.loadingShimmer.stopShimmer();
                    link.binding.loadingShimmer.setVisibility(View.GONE);
                    link.binding.contentLayout.setVisibility(View.VISIBLE);
                    link.binding.bottomPlaceholder.setVisibility(View.GONE);
                    link.binding.bottomBar.setVisibility(View.VISIBLE);
                    link.binding.likeButton.setEnabled(true);
                    link.binding.linkButton.setEnabled(true);
                    if (!object.has("data")) {
                        ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.data_not_found), "error");
                        return;
                    }
                    JSONArray data = object.getJSONArray("data");
                    // Each item overwrites the same views, so when "data" has several entries the
                    // last one decides the text shown. Lists, however, are appended across items.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject hotel = data.getJSONObject(i);
                        // Stores the reply's "id" in hotelName and "hotel_name" in roomName.
                        // roomName is what later appears in the name and title views.
                        link.hotelName = hotel.getString("id");
                        link.roomName = hotel.getString("hotel_name");
                        String hotelType = hotel.getString("hotel_type");
                        // The values of "regency", "policy" and "count_liked" are not used, but
                        // getString still requires each key. A reply without them throws and ends
                        // as data-not-found.
                        hotel.getString("regency");
                        String description = hotel.getString("description");
                        String location = hotel.getString("location");
                        String lat = hotel.getString("lat");
                        String lng = hotel.getString("lng");
                        String mapsImg = hotel.getString("maps_img");
                        String price = hotel.getString("price");
                        String discount = hotel.getString("discount");
                        String checkInStart = hotel.getString("check_in_start");
                        String checkInEnd = hotel.getString("check_in_end");
                        String checkOut = hotel.getString("check_out");
                        hotel.getString("policy");
                        String star = hotel.getString("star");
                        String websiteLink = hotel.getString("link");
                        String liked = hotel.getString("liked");
                        hotel.getString("count_liked");
                        String rating = hotel.getString("rating");
                        String totalReview = hotel.getString("total_review");
                        link.binding.hotelTypeText.setText(hotelType);
                        link.binding.ratingText.setText(rating);
                        if (!star.isEmpty()) {
                            // parseInt throws NumberFormatException for a non-numeric star, which
                            // the multi-catch handles. For example, "4" sets four stars and the
                            // text "( 4 Star Hotel)". An empty string hides the whole star row.
                            link.binding.starRatingBar.setNumStars(Integer.parseInt(star));
                            link.binding.starText.setText("( " + star + " Star Hotel)");
                            link.binding.starLayout.setVisibility(View.VISIBLE);
                        } else {
                            link.binding.starLayout.setVisibility(View.GONE);
                        }
                        // Only an exactly empty description hides its section. Whitespace or an
                        // HTML wrapper still shows it.
                        if (description.equals("")) {
                            link.binding.descriptionLayout.setVisibility(View.GONE);
                        } else {
                            link.binding.descriptionLayout.setVisibility(View.VISIBLE);
                        }
                        // Produces text such as " • 12 " followed by the reviews string resource.
                        link.binding.reviewCountText.setText(" \u2022 " + totalReview + " " + link.getString(R.string.reviews));
                        link.binding.checkInText.setText(checkInStart + " - " + checkInEnd);
                        link.binding.checkOutText.setText(checkOut);
                        // A total of exactly "0" hides the review section. Any other string,
                        // including "", shows it. The same check is repeated after the reviews are
                        // parsed.
                        if (totalReview.equals("0")) {
                            link.binding.reviewLayout.setVisibility(View.GONE);
                        } else {
                            link.binding.reviewLayout.setVisibility(View.VISIBLE);
                        }
                        // The website button appears only when ClassLib.IsValidUrl accepts the
                        // link. The click listener is attached in either case.
                        if (!ClassLib.IsValidUrl(websiteLink)) {
                            link.binding.linkButton.setVisibility(View.GONE);
                        } else {
                            link.binding.linkButton.setVisibility(View.VISIBLE);
                        }
                        // Sorts the converted rating into three bands: below 4.0 gives "ok", 4.0
                        // up to but not including 5.0 gives "good", and 5.0 or more gives
                        // "fantastic". For example, "4.5" shows good and "3.9" shows ok.
                        double ratingValue = ClassLib.konv_string_double(rating);
                        if (ratingValue < 4.0) {
                            link.binding.ratingLabelText.setText(R.string.ok);
                        } else if (ratingValue >= 4.0 && ratingValue < 5.0) {
                            link.binding.ratingLabelText.setText(R.string.good);
                        } else if (ratingValue >= 5.0) {
                            link.binding.ratingLabelText.setText(R.string.fantastic);
                        }
                        link.binding.linkButton.setOnClickListener(new MultiClickListener(link, 12, websiteLink));
                        // A liked value of "0" shows the outline heart tinted with the primary
                        // text color. Any other value shows the filled heart tinted with the
                        // primary color.
                        if (liked.equals("0")) {
                            link.binding.likeButton.setImageResource(R.drawable.ic_heart);
                            link.binding.likeButton.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(link,
                                    R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN));
                        } else {
                            link.binding.likeButton.setImageResource(R.drawable.ic_heart_full);
                            link.binding.likeButton.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(link,
                                    R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
                        }
                        link.binding.hotelNameText.setText(link.roomName);
                        link.binding.titleText.setText(link.roomName);
                        ClassLib.setTextViewHTML(link, link.binding.descriptionText, description);
                        // The shown price is price minus discount. For example, 500000 minus 50000
                        // gives 450000, which is shown as "Rp " followed by the formatted 450000.
                        // A result of zero or below, such as a discount equal to the price, shows
                        // "FREE".
                        int priceAfterDiscount = ClassLib.konv_str_int(price) - ClassLib.konv_str_int(discount);
                        String priceText = priceAfterDiscount > 0
                                ? "Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(priceAfterDiscount))
                                : "FREE";
                        link.binding.priceText.setText(priceText);
                        link.binding.locationText.setText(location);
                        link.binding.mapLocationText.setText(location);
                        // If the map image fails to load, or while it loads, the outline color is
                        // shown.
                        Glide.with(link.getApplicationContext()).load(mapsImg)
                                .apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline)).into(link.binding.mapImage);
                        // Tapping the map passes the raw lat and lng strings to ClickHandler with
                        // id 7.
                        link.binding.mapLayout.setOnClickListener(new ClickHandler(link, lat, lng, 7));
                        if (hotel.has("banner")) {
                            JSONArray banners = hotel.getJSONArray("banner");
                            // Banner image URLs go into link.facilityList, which
                            // setImageForPosition reads by index. The matching ModelPhotos go into
                            // link.roomList for the full-screen preview. Both lists are appended
                            // to without being cleared here.
                            ArrayList bannerImages = link.facilityList;
                            for (int j = 0; j < banners.length(); j++) {
                                JSONObject banner = banners.getJSONObject(j);
                                bannerImages.add(banner.getString("img"));
                                ModelPhotos photos = new ModelPhotos();
                                photos.setId(banner.getString("id"));
                                photos.setImg(banner.getString("img"));
                                link.roomList.add(photos);
                            }
                            link.binding.bannerPageText.setVisibility(View.GONE);
                            // The carousel is set up only if at least one banner URL exists. Its
                            // page count is the list size, which keeps every position requested by
                            // setImageForPosition inside the list.
                            if (bannerImages.size() > 0) {
                                // Instance 8 supplies the images and instance 9 opens the preview
                                // on tap. Both rely on the lists filled just above.
                                HotelDetailCallbacks imageListener = new HotelDetailCallbacks(link, 8);
                                link.binding.bannerCarousel.setImageListener(imageListener);
                                link.binding.bannerCarousel.setPageCount(bannerImages.size());
                                link.binding.bannerCarousel.setImageClickListener(new HotelDetailCallbacks(link, 9));
                                link.binding.bannerCarousel.addOnPageChangeListener(new DetailHotelPageListener(link, 0));
                                // The page counter starts at "1/N", for example "1/5" for five
                                // banners, and becomes visible only here.
                                link.binding.bannerPageText.setText("1/" + bannerImages.size());
                                link.binding.bannerPageText.setVisibility(View.VISIBLE);
                                link.binding.bannerCarousel.addOnPageChangeListener(new DetailHotelPageListener(link, 1));
                            }
                        }
                        if (hotel.has("review")) {
                            JSONArray reviews = hotel.getJSONArray("review");
                            // Reviews are appended to link.reviewList, and the adapter is attached
                            // only when that list is non-empty.
                            if (reviews.length() > 0) {
                                ArrayList reviewList = link.reviewList;
                                for (int j = 0; j < reviews.length(); j++) {
                                    JSONObject reviewObject = reviews.getJSONObject(j);
                                    ModelReview review = new ModelReview();
                                    review.setId(reviewObject.getString("id"));
                                    review.setFullname(reviewObject.getString("fullname"));
                                    review.setPhoto_profile(reviewObject.getString("photo_profile"));
                                    review.setRating(reviewObject.getString("rating"));
                                    review.setReview(reviewObject.getString("review"));
                                    review.setDate(reviewObject.getString("date"));
                                    review.setHelpful(reviewObject.getString("helpful"));
                                    review.setCount_helpful(reviewObject.getString("count_helpful"));
                                    reviewList.add(review);
                                }
                                if (reviewList.size() > 0) {
                                    MultiItemAdapter3 reviewAdapter = new MultiItemAdapter3(link.getApplicationContext(), reviewList, 4);
                                    link.binding.reviewRecycler.setAdapter(reviewAdapter);
                                }
                            }
                        }
                        if (totalReview.equals("0")) {
                            link.binding.reviewLayout.setVisibility(View.GONE);
                        } else {
                            link.binding.reviewLayout.setVisibility(View.VISIBLE);
                        }
                        // DetailHotelLinkClickListener with id 12 handles taps on the all-reviews
                        // button.
                        link.binding.allReviewsButton.setOnClickListener(new DetailHotelLinkClickListener(link, 12));
                        if (hotel.has("populer_facility")) {
                            ArrayList popularFacilities = link.photoList;
                            // Popular facilities go into link.photoList, which is cleared first so
                            // that a second reply replaces the earlier items instead of adding to
                            // them.
                            popularFacilities.clear();
                            JSONArray facilities = hotel.getJSONArray("populer_facility");
                            // An empty array, or no items after parsing, hides the facility
                            // section. A missing "populer_facility" key leaves the section's
                            // visibility unchanged.
                            if (facilities.length() > 0) {
                                for (int j = 0; j < facilities.length(); j++) {
                                    JSONObject facilityObject = facilities.getJSONObject(j);
                                    ModelFacility facility = new ModelFacility();
                                    facility.setId(facilityObject.getString("id"));
                                    facility.setName(facilityObject.getString("title"));
                                    facility.setImg(facilityObject.getString("img"));
                                    facility.setFacility_type(facilityObject.getString("facility_type"));
                                    facility.setFacility_type_img(facilityObject.getString("facility_type_img"));
                                    popularFacilities.add(facility);
                                }
                                if (popularFacilities.size() > 0) {
                                    // FacilityAdapter receives the screen, the list and the values
                                    // 6 and 1.
                                    FacilityAdapter facilityAdapter = new FacilityAdapter(link, popularFacilities, 6, 1);
                                    link.binding.facilityRecycler.setAdapter(facilityAdapter);
                                    link.binding.facilityLayout.setVisibility(View.VISIBLE);
                                } else {
                                    link.binding.facilityLayout.setVisibility(View.GONE);
                                }
                            } else {
                                link.binding.facilityLayout.setVisibility(View.GONE);
                            }
                        }
                        // The full facility list is built in link.imageList, cleared first. Items
                        // are grouped in the order the server sends them, and this method attaches
                        // no adapter to the list.
                        if (hotel.has("facility")) {
                            ArrayList allFacilities = link.imageList;
                            allFacilities.clear();
                            JSONArray facilities = hotel.getJSONArray("facility");
                            if (facilities.length() > 0) {
                                // Starts with an empty previous type. A first facility whose type
                                // is "" therefore gets no header, while any other first type does.
                                String previousType = "";
                                for (int j = 0; j < facilities.length(); j++) {
                                    JSONObject facilityObject = facilities.getJSONObject(j);
                                    ModelFacility facility = new ModelFacility();
                                    facility.setId(facilityObject.getString("id"));
                                    facility.setName(facilityObject.getString("title"));
                                    facility.setImg(facilityObject.getString("img"));
                                    facility.setFacility_type(facilityObject.getString("facility_type"));
                                    facility.setFacility_type_img(facilityObject.getString("facility_type_img"));
                                    String facilityType = facility.getFacility_type();
                                    String facilityTypeImg = facility.getFacility_type_img();
                                    // a header item is inserted whenever the facility type changes
                                    ModelFacility header = new FacilityItem();
                                    // For types A, A, B the list becomes: header A, item, item,
                                    // header B, item. A type that returns later, as in A, B, A,
                                    // gets a second header, because only the immediately preceding
                                    // type is compared.
                                    if (!previousType.equals(facilityType)) {
                                        header.setFacility_type(facilityType);
                                        header.setFacility_type_img(facilityTypeImg);
                                        allFacilities.add(header);
                                        previousType = facilityType;
                                    }
                                    allFacilities.add(facility);
                                }
                            }
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                    // Catches malformed JSON, any missing key and a non-numeric star. Views and
                    // lists already updated before the failure keep their new values.
                    ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.data_not_found), "error");
                }
                break;
            }
            // Handles the like-toggle reply. The button is enabled again first, before parsing, so
            // it becomes usable whether the reply succeeds, fails or is malformed.
            case 4: {
                String response = (String) value;
                link.binding.likeButton.setEnabled(true);
                try {
                    JSONObject object = new JSONObject(response);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        String liked = object.getString("liked");
                        // "0" gives the outline heart tinted with the primary text color, and any
                        // other value gives the filled heart in the primary color. This matches
                        // the initial state set in case 2.
                        if (liked.equals("0")) {
                            link.binding.likeButton.setImageResource(R.drawable.ic_heart);
                            int color = ContextCompat.getColor(link, R.color.colorTextPrimary);
                            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                            link.binding.likeButton.setColorFilter(filter);
                        } else {
                            link.binding.likeButton.setImageResource(R.drawable.ic_heart_full);
                            Context context = link.getApplicationContext();
                            int color = ContextCompat.getColor(context, R.color.colorPrimary);
                            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                            link.binding.likeButton.setColorFilter(filter);
                        }
                    } else {
                        // On failure the icon is not changed, so it keeps showing the previous
                        // state.
                        String message = object.getString("message");
                        ClassLib.ToastShow(link.getApplicationContext(), message, "error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(link.getApplicationContext(), e.getMessage(), "error");
                }
                break;
            }
            // Handles the social login reply, which is reached after Facebook or Google sign-in.
            // Each "data" item is stored as the signed-in profile with no otpCode split. Every
            // failure path also signs out of Firebase.
            case 6: {
                String response = (String) value;
                int flags = DetailHotelLink.DEFAULT_FLAGS;
                try {
                    JSONObject object = new JSONObject(response);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        if (object.has("data")) {
                            JSONArray data = object.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                String idUser = item.getString("id_user");
                                String email = item.getString("email");
                                String firstName = item.getString("first_name");
                                String lastName = item.getString("last_name");
                                String password = item.getString("password");
                                String phone = item.getString("phone");
                                String title = item.getString("title");
                                String role = item.getString("role");
                                String type = item.getString("type");
                                String company = item.getString("company");
                                String jobTitle = item.getString("job_title");
                                String verifiedPhone = item.getString("verified_phone");
                                String verifiedEmail = item.getString("verified_email");
                                String photoProfile = item.getString("photo_profile");
                                String apiKeyUser = item.getString("api_key_user");
                                // Unlike the login and account handlers, this path never goes to
                                // the verification screen. The profile is saved and the dialog
                                // closed immediately.
                                link.prefsEditor.putString(Config.ID_USER, idUser);
                                link.prefsEditor.putString(Config.EMAIL, email);
                                link.prefsEditor.putString("first_name", firstName);
                                link.prefsEditor.putString("last_name", lastName);
                                link.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                                link.prefsEditor.putString("title", title);
                                link.prefsEditor.putString("type", type);
                                link.prefsEditor.putString(Config.USER_TYPE, type);
                                link.prefsEditor.putString("role", role);
                                link.prefsEditor.putString("company", company);
                                link.prefsEditor.putString("job_title", jobTitle);
                                link.prefsEditor.putString("verified_phone", verifiedPhone);
                                link.prefsEditor.putString("verified_email", verifiedEmail);
                                link.prefsEditor.putString("photo_profile", photoProfile);
                                link.prefsEditor.putString(Config.PHONE, phone);
                                // Points are reset to "0", as in the login path.
                                link.prefsEditor.putString("points", "0");
                                link.prefsEditor.putString(Config.API_KEY_USER, apiKeyUser);
                                link.prefsEditor.putBoolean("login_status", true);
                                link.prefsEditor.apply();
                                if (link.loginDialog.isShowing()) {
                                    link.loginDialog.dismiss();
                                }
                            }
                        } else {
                            // Success without "data" shows the connection-lost toast and ends the
                            // Firebase session.
                            ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.connecting_server_lost), "error");
                            link.firebaseAuth.signOut();
                        }
                    } else {
                        // When the server refuses the login, its message is shown and the Firebase
                        // session is ended, so the two sign-in states match.
                        String message = object.getString("message");
                        ClassLib.ToastShow(link.getApplicationContext(), message, "error");
                        link.firebaseAuth.signOut();
                    }
                } catch (JSONException e) {
                    // Missing profile keys or malformed JSON also end the Firebase session.
                    e.printStackTrace();
                    ClassLib.ToastShow(link.getApplicationContext(), e.getMessage(), "error");
                    link.firebaseAuth.signOut();
                }
                break;
            }
            // Ids 11, 13 and 15 hand the raw response to their private handlers. Each handler
            // casts it to String itself.
            case 11:
                checkAccountAvailability(value);
                break;
            case 13:
                handleLoginResponse(value);
                break;
            case 15:
                handleRegisterResponse(value);
                break;
            // Every id not matched above, including ids this class never creates itself, is parsed
            // as an account lookup.
            default:
                handleAccountResponse(value);
                break;
        }
    }

    /**
     * Loads the banner at the given carousel position from link.facilityList, which case 2 of
     * onResponse filled with URLs. The cast to String requires that list to hold only image URLs.
     */
    @Override
    public final void setImageForPosition(int position, ImageView view) {
        int flags = DetailHotelLink.DEFAULT_FLAGS;
        DetailHotelLink link = activity;
        // The ImageView is set to center-crop before Glide loads into it. Glide then loads the
        // image at the view's current width and height, caches it on disk and keeps the memory
        // cache on.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(link.getApplicationContext()).load((String) link.facilityList.get(position))
                .apply(RequestOptions.placeholderOf(R.color.outline).centerCrop().error(R.color.outline).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).dontTransform().dontAnimate()
                        .priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(view.getWidth(), view.getHeight()))
                .into(view);
    }

    /**
     * Reports any Dexter permission request error with a generic error toast. The error's details
     * are not shown.
     */
    @Override
    public final void onError(DexterError error) {
        int flags = DetailHotelLink.DEFAULT_FLAGS;
        Context context = activity;
        ClassLib.ToastShow(context.getApplicationContext(), context.getString(R.string.error_occurred), "error");
    }

    /**
     * Receives the Facebook Graph profile. getString throws when a key is missing, for example
     * when the email permission was not granted. In that case the fields set before the missing
     * key keep their new values and requestOtp is not called.
     */
    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {
        int flags = DetailHotelLink.DEFAULT_FLAGS;
        DetailHotelLink link = activity;
        try {
            link.authId = object.getString("id");
            link.pendingEmail = object.getString("email");
            link.userName = object.getString("name");
            // Facebook supplies no phone number here, so an empty phone is stored.
            link.userPhone = "";
            link.userPhoto = "https://graph.facebook.com/" + link.authId + "/picture?type=normal";
            // The OTP request starts only after all four profile fields are set, and "facebook" is
            // passed as the provider label.
            link.requestOtp("facebook");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the Google sign-in activity result. Only RESULT_OK is handled; a cancelled or failed
     * activity is ignored.
     */
    @Override
    public final void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        int flags = DetailHotelLink.DEFAULT_FLAGS;
        DetailHotelLink link = activity;
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Reads the Google account from the returned intent.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
            Exception exception = task.getException();
            if (task.isSuccessful()) {
                try {
                    // getResult throws ApiException when sign-in failed. That exception is caught
                    // and ignored, so no Firebase sign-in is attempted.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    String accountId = account.getId();
                    // Builds the Firebase credential from the Google ID token alone. The access
                    // token is passed as null.
                    AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                    // The completion listener is bound to the activity's lifecycle, and
                    // CompleteHandler with id 3 receives the Firebase result.
                    link.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(link, new CompleteHandler(link, 3));
                } catch (ApiException e) {
                }
            } else {
                exception.toString();
            }
        }
    }

    /**
     * Opens a full-screen preview of the banner photos starting at the tapped position. It reads
     * link.roomList, which case 2 filled in the same order as the carousel's URLs, so a tapped
     * position matches the same photo.
     */
    @Override
    public final void onClick(int position) {
        int flags = DetailHotelLink.DEFAULT_FLAGS;
        DetailHotelLink link = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(link, R.style.FullScreenDialogStyle);
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater) link.getSystemService("layout_inflater");
        View view = CommonUtils.inflateAndBind(inflater, R.layout.dialog_image_preview, null, builder, true);
        AlertDialog dialog = builder.create();
        CircleIndicator indicator = (CircleIndicator) view.findViewById(R.id.indicator);
        ViewPager pager = (ViewPager) view.findViewById(R.id.viewPager);
        LinearLayout closeLayout = (LinearLayout) view.findViewById(R.id.lay_close);
        TextView pageText = (TextView) view.findViewById(R.id.tv_banner_page);
        ArrayList photos = link.roomList;
        // The pager adapter shares link.roomList with the screen, so the preview shows whatever
        // that list holds when the tap happens.
        ImagePreviewPagerAdapter adapter = new ImagePreviewPagerAdapter(link.getApplicationContext(), photos, 0);
        pager.setAdapter(adapter);
        // The start page is set before the indicator is attached, so the indicator starts on the
        // tapped page.
        pager.setCurrentItem(position);
        indicator.setViewPager(pager);
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
        // The counter is one-based. For example, tapping the third of five photos (position 2)
        // shows "3/5".
        pageText.setText(position + 1 + "/" + photos.size());
        // PageCounterListener with id 1 receives the counter view for later page changes.
        pager.addOnPageChangeListener(new PageCounterListener(link, pageText, 1));
        // The close area dismisses this dialog through AlertDialogDismissListener with id 3.
        closeLayout.setOnClickListener(new AlertDialogDismissListener(dialog, 3));
        dialog.show();
    }

    /**
     * Stores the screen and the dispatch id and does nothing else. Which methods then run depends
     * on the interface under which the instance is registered.
     */
    public HotelDetailCallbacks(DetailHotelLink link, int callbackId) {
        this.callbackId = callbackId;
        this.activity = link;
    }
}
