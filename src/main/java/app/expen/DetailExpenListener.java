/*
 * Receives the callbacks of the expense-detail screen and acts on that screen's state. Network
 * responses and errors, a Facebook Graph result, a Google sign-in activity result, carousel image
 * loading and taps, pull-to-refresh and permission errors each go to a private handler that works
 * on the DetailExpen activity. For Volley callbacks, caseId picks the handler, so each request
 * registers one instance for its response and a second for its error. Most response handlers parse
 * the JSON reply, copy the user profile into activity.prefsEditor and close loginDialog, or start
 * a verification screen and pass the values as extras. The availability handler chains a
 * registration request that is wired to new instances with ids 16 and 17.
 */
package app.expen;

import app.adapter.AlertDialogDismissListener;
import app.adapter.ImagePreviewPagerAdapter;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import com.bumptech.glide.request.RequestOptions;
import app.callback3.CompleteHandler;
import app.callbacks.CommonUtils;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.hotel.listeners.PageCounterListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import network.VolleySingleton;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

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
import id.obtalor.android.app.ui.auth.ChooseVerifLogin;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.Utils;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One type covers every callback role, so the same class can be passed as any of these listeners.
 * Only onResponse and onErrorResponse read caseId. The other overrides always do the same thing
 * whatever id the instance was built with.
 */
public final class DetailExpenListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, Response.Listener, Response.ErrorListener, GraphRequest.GraphJSONObjectCallback, ImageListener, ImageClickListener, PermissionRequestErrorListener {
    
        // selects which of the response / error handlers below this instance runs
        public final int caseId;
        /**
         * The activity that every handler reads and changes, including its binding, prefsEditor,
         * loginDialog, firebaseAuth and form fields. Handlers reach into it directly and do not
         * copy values first, so its fields must be set up before any callback arrives.
         */
        public final DetailExpen detailExpen;
        
        /**
         * Pull-to-refresh reloads the detail data. If that load fails, the handler with id 6 stops
         * the refresh spinner again.
         */
        public @Override() void onRefresh() {
            DetailExpen detailExpen = this.detailExpen;
            detailExpen.loadDetail();
        }

        /**
         * The Volley payload is cast to String, so an instance with one of these ids must only
         * serve a string request. Id 2 updates the like icon, 5 hands the body to
         * DetailExpen.handleDetailResponse, 7 stores a social-login profile, 12 handles a login
         * reply, 14 checks phone and e-mail availability, and 16 finishes a registration. Any
         * other id falls to userParsingListener, including ids that are used only for errors.
         */
        public @Override() void onResponse(Object response) {
                switch (caseId) {
                        case 2: {
                            response2Listener(this.detailExpen, (String)response);
                            break;
                        }
                        case 5: {
                            response5Listener(this.detailExpen, (String)response);
                            break;
                        }
                        case 7: {
                            DetailExpen detailExpen = this.detailExpen;
                            response7Listener(detailExpen, (String)response);
                            break;
                        }
                        case 12: {
                            DetailExpen detailExpen = this.detailExpen;
                            responseListener(detailExpen, (String)response);
                            break;
                        }
                        case 14: {
                            DetailExpen detailExpen = this.detailExpen;
                            response14Listener(detailExpen, (String)response);
                            break;
                        }
                        case 16: {
                            DetailExpen detailExpen = this.detailExpen;
                            response16Listener(detailExpen, (String)response);
                            break;
                        }
                        default: {
                            DetailExpen detailExpen = this.detailExpen;
                            userParsingListener(detailExpen, (String)response);
                            break;
                        }
                }
        }

        /**
         * A Graph callback with a JSON object is forwarded whatever caseId holds. The
         * GraphResponse is passed along but the handler never reads it.
         */
        public @Override() void onCompleted(JSONObject jsonObject, GraphResponse facebookGraphResponse) {
            DetailExpen detailExpen = this.detailExpen;
            onFacebookSuccess(detailExpen, jsonObject, facebookGraphResponse);
        }

        /**
         * The result is cast to ActivityResult, so this instance must be registered with a
         * launcher whose contract yields ActivityResult, such as the start-for-result contract
         * used for the Google sign-in intent.
         */
        public @Override() void onActivityResult(Object result) {
            DetailExpen detailExpen = this.detailExpen;
            onGoogleSignInResult(detailExpen, (ActivityResult)result);
        }

        /**
         * Error ids are the response ids plus one: 3 goes with 2, 6 with 5, 8 with 7, 13 with 12,
         * 15 with 14 and 17 with 16. An instance whose id is not listed here, including every
         * response-only id, ends in errorParsingListener.
         */
        public @Override() void onErrorResponse(VolleyError volleyError) {
                switch (caseId) {
                        case 3: {
                            DetailExpen detailExpen = this.detailExpen;
                            error3Listener(detailExpen, volleyError);
                            break;
                        }
                        case 6: {
                            error6Listener(this.detailExpen, volleyError);
                            break;
                        }
                        case 8: {
                            DetailExpen detailExpen = this.detailExpen;
                            error8Listener(detailExpen, volleyError);
                            break;
                        }
                        case 13: {
                            DetailExpen detailExpen = this.detailExpen;
                            errorListener(detailExpen, volleyError);
                            break;
                        }
                        case 15: {
                            DetailExpen detailExpen = this.detailExpen;
                            error15Listener(detailExpen, volleyError);
                            break;
                        }
                        case 17: {
                            DetailExpen detailExpen = this.detailExpen;
                            error17Listener(detailExpen, volleyError);
                            break;
                        }
                        default: {
                            DetailExpen detailExpen = this.detailExpen;
                            errorParsingListener(detailExpen, volleyError);
                            break;
                        }
                }
        }

        /**
         * A carousel tap opens the full-screen preview at the tapped index. It delegates to the
         * private overload below, which has the same name but an extra activity parameter.
         */
        public @Override() void onClick(int position) {
            DetailExpen detailExpen = this.detailExpen;
            onClick(detailExpen, position);
        }

        /**
         * Called by the carousel once for each slide that needs an image. The position indexes
         * activity.bannerUrls.
         */
        public @Override() void setImageForPosition(int position, ImageView imageView) {
            DetailExpen detailExpen = this.detailExpen;
            setImageForPosition(detailExpen, position, imageView);
        }

        /**
         * Any Dexter permission-request error gets the same generic toast. The DexterError value
         * itself is not examined.
         */
        public @Override() void onError(DexterError dexterError) {
            DetailExpen detailExpen = this.detailExpen;
            onPermissionRequestError(detailExpen, dexterError);
        }
        
        /**
         * Default response handler for a login-style reply. Inside a successful reply, each
         * element of "data" is either stored as the signed-in profile or sent to verification,
         * depending on activity.otpCode.
         */
        private void userParsingListener(final DetailExpen activity, String response) {
            // Called before parsing, so it runs on every outcome, including JSON failures.
            activity.setLoginLoading(true);
            try {
                final JSONObject jsonObject = new JSONObject(response);
                // getBoolean throws JSONException when "success" is missing or not a boolean. That
                // lands in the catch block below and shows the exception text.
                if (jsonObject.getBoolean("success")) {
                    if (jsonObject.has("data")) {
                        final JSONArray jsonArray = jsonObject.getJSONArray("data");
                        {
                            int i = 0;
                            int k = jsonArray.length();
                            // Each array element is handled in turn. With several elements, later
                            // ones overwrite the same preference keys, and when otpCode is "1" one
                            // verification activity is started per element. An empty array does
                            // nothing and shows no toast.
                            for (; i < k; i++) {
                                final JSONObject jsonData = jsonArray.getJSONObject(i);
                                final String idUser = jsonData.getString("id_user");
                                final String emailUser = jsonData.getString("email");
                                final String firstName = jsonData.getString("first_name");
                                final String lastName = jsonData.getString("last_name");
                                final String password = jsonData.getString("password");
                                final String phone = jsonData.getString("phone");
                                final String title = jsonData.getString("title");
                                final String type = jsonData.getString("type");
                                final String role = jsonData.getString("role");
                                final String companyUser = jsonData.getString("company");
                                final String jobTitle = jsonData.getString("job_title");
                                final String verifiedPhone = jsonData.getString("verified_phone");
                                final String verifiedMail = jsonData.getString("verified_email");
                                final String photoProfile = jsonData.getString("photo_profile");
                                final String apiKeyUser = jsonData.getString("api_key_user");
                                // otpCode "0" stores the profile straight away. "1" goes through a
                                // verification screen first. Any other value only shows a toast,
                                // once per element.
                                if (activity.otpCode.equals("0")) {
                                    activity.prefsEditor.putString(Config.KEY_ID, idUser);
                                    activity.prefsEditor.putString(Config.KEY_EMAIL, emailUser);
                                    activity.prefsEditor.putString("first_name", firstName);
                                    activity.prefsEditor.putString("last_name", lastName);
                                    // Only whether a password exists is kept, not its text. For
                                    // example, "" stores false and any non-empty string stores
                                    // true.
                                    activity.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                                    activity.prefsEditor.putString("title", title);
                                    activity.prefsEditor.putString("type", type);
                                    activity.prefsEditor.putString(Config.USER_TYPE, type);
                                    activity.prefsEditor.putString("role", role);
                                    activity.prefsEditor.putString("company", companyUser);
                                    activity.prefsEditor.putString("job_title", jobTitle);
                                    activity.prefsEditor.putString("verified_phone", verifiedPhone);
                                    activity.prefsEditor.putString("verified_email", verifiedMail);
                                    activity.prefsEditor.putString("photo_profile", photoProfile);
                                    activity.prefsEditor.putString(Config.KEY_PHONE, phone);
                                    activity.prefsEditor.putString(Config.KEY_API_KEY_USER, apiKeyUser);
                                    activity.prefsEditor.putBoolean("login_status", true);
                                    // apply() is called once, after every put, so the whole
                                    // profile is written together in the background. The
                                    // activity's editor is shared with the other handlers that
                                    // write these same keys.
                                    activity.prefsEditor.apply();
                                    // The guard keeps dismiss() from running on a dialog that is
                                    // not showing, for example when the user has already closed
                                    // it.
                                    if (activity.loginDialog.isShowing()) {
                                        activity.loginDialog.dismiss();
                                    }
                                } else if (activity.otpCode.equals("1")) {
                                    // Plain string concatenation with no separator. For example,
                                    // countryCode "62" and phone "8123" give "628123". The
                                    // unprefixed phone is also sent, as "no_hp_biasa".
                                    final String nomorHpTambah = activity.countryCode + phone;
                                    final Context context = activity.getApplicationContext();
                                    final Intent intent = new Intent(context, ChooseVerifLogin.class);
                                    intent.putExtra("no_hp_tambah", nomorHpTambah);
                                    intent.putExtra("no_hp_biasa", phone);
                                    intent.putExtra("id_user", idUser);
                                    intent.putExtra("email", emailUser);
                                    intent.putExtra("first_name", firstName);
                                    intent.putExtra("last_name", lastName);
                                    intent.putExtra("title", title);
                                    intent.putExtra("type", type);
                                    intent.putExtra("role", role);
                                    intent.putExtra("company", companyUser);
                                    intent.putExtra("job_title", jobTitle);
                                    intent.putExtra("verified_phone", verifiedPhone);
                                    intent.putExtra("verified_email", verifiedMail);
                                    intent.putExtra("photo_profile", photoProfile);
                                    intent.putExtra("api_key_user", apiKeyUser);
                                    // The "from" extra is hard-coded to "order" in both
                                    // verification hand-offs in this class, login and
                                    // registration.
                                    intent.putExtra("from", "order");
                                    activity.startActivity(intent);
                                } else {
                                    // Reached when otpCode is neither "0" nor "1". It shows a
                                    // generic connection-lost message.
                                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connecting_server_lost), "error");
                                }
                            }
                        }
                    } else {
                        // A success reply without a "data" key is reported as account not found.
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.account_not_found), "error");
                    }
                } else {
                    // getString throws when "message" is missing. In that case the catch block
                    // shows the exception text instead.
                    final String msgError = jsonObject.getString("message");
                    ClassLib.ToastShow(activity.getApplicationContext(), msgError, "error");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
            }
        }
        
        /**
         * Applies the server's like state to the heart icon after a like or unlike request.
         */
        private void response2Listener(final DetailExpen activity, String response) {
            ImageView imageView;
            // The button is enabled again before parsing, so it stays clickable even if the reply
            // cannot be parsed. The error handler for id 3 enables it too.
            activity.binding.ivLike.setEnabled(true);
            try {
                final JSONObject jsonObject = new JSONObject(response);
                final boolean success = jsonObject.getBoolean("success");
                if (success) {
                    final String isLiked = jsonObject.getString("liked");
                    // "0" means not liked and shows the outline heart tinted colorTextPrimary. Any
                    // other value, not only "1", shows the filled heart tinted colorPrimary.
                    if (isLiked.equals("0")) {
                        activity.binding.ivLike.setImageResource(R.drawable.ic_heart);
                        imageView = activity.binding.ivLike;
                        // SRC_IN keeps the drawable's shape and alpha but replaces its colour with
                        // the tint. Resolving the colour from the activity or from the application
                        // context, as the other branch does, gives the same value unless the theme
                        // overrides it.
                        imageView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.colorTextPrimary), (PorterDuff.Mode.SRC_IN)));
                    } else {
                        activity.binding.ivLike.setImageResource(R.drawable.ic_heart_full);
                        imageView = activity.binding.ivLike;
                        imageView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorPrimary), (PorterDuff.Mode.SRC_IN)));
                    }
                } else {
                    final String msgError = jsonObject.getString("message");
                    ClassLib.ToastShow(activity.getApplicationContext(), msgError, "error");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
            }
        }
        
        /**
         * Error side of the like request. Only timeouts and network errors produce a toast; server
         * and parse errors stay silent. In every case the like button is enabled again.
         */
        private void error3Listener(final DetailExpen activity, VolleyError volleyError) {
            volleyError.getMessage();
            if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
            }
            activity.binding.ivLike.setEnabled(true);
        }
        
        /**
         * The detail body is parsed and applied by a static method on DetailExpen. This class does
         * no parsing for id 5.
         */
        private void response5Listener(final DetailExpen activity, String response) {
            DetailExpen.handleDetailResponse(activity, response);
        }
        
        /**
         * Handles the server's reply after a social sign-in. Unlike the other login handlers, it
         * does not call setLoginLoading and does not branch on otpCode: any success with data
         * stores the profile directly.
         */
        private void response7Listener(final DetailExpen activity, String response) {
            try {
                final JSONObject jsonObject = new JSONObject(response);
                final boolean success = jsonObject.getBoolean("success");
                if (success) {
                    if (jsonObject.has("data")) {
                        final JSONArray jsonArray = jsonObject.getJSONArray("data");
                        int i = 0;
                        int k = jsonArray.length();
                        for (; i < k; i++) {
                            final JSONObject jsonData = jsonArray.getJSONObject(i);
                            final String idUser = jsonData.getString("id_user");
                            final String emailUser = jsonData.getString("email");
                            final String firstName = jsonData.getString("first_name");
                            final String lastName = jsonData.getString("last_name");
                            final String password = jsonData.getString("password");
                            final String phone = jsonData.getString("phone");
                            final String title = jsonData.getString("title");
                            final String role = jsonData.getString("role");
                            final String type = jsonData.getString("type");
                            final String companyUser = jsonData.getString("company");
                            final String jobTitle = jsonData.getString("job_title");
                            final String verifiedPhone = jsonData.getString("verified_phone");
                            final String verifiedMail = jsonData.getString("verified_email");
                            final String photoProfile = jsonData.getString("photo_profile");
                            final String apiKeyUser = jsonData.getString("api_key_user");
                            activity.prefsEditor.putString(Config.KEY_ID, idUser);
                            activity.prefsEditor.putString(Config.KEY_EMAIL, emailUser);
                            activity.prefsEditor.putString("first_name", firstName);
                            activity.prefsEditor.putString("last_name", lastName);
                            activity.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                            activity.prefsEditor.putString("title", title);
                            activity.prefsEditor.putString("type", type);
                            activity.prefsEditor.putString(Config.USER_TYPE, type);
                            activity.prefsEditor.putString("role", role);
                            activity.prefsEditor.putString("company", companyUser);
                            activity.prefsEditor.putString("job_title", jobTitle);
                            activity.prefsEditor.putString("verified_phone", verifiedPhone);
                            activity.prefsEditor.putString("verified_email", verifiedMail);
                            activity.prefsEditor.putString("photo_profile", photoProfile);
                            activity.prefsEditor.putString(Config.KEY_PHONE, phone);
                            // This handler also resets "points" to "0". userParsingListener does
                            // not write this key.
                            activity.prefsEditor.putString("points", "0");
                            activity.prefsEditor.putString(Config.KEY_API_KEY_USER, apiKeyUser);
                            activity.prefsEditor.putBoolean("login_status", true);
                            activity.prefsEditor.apply();
                            if (activity.loginDialog.isShowing()) {
                                activity.loginDialog.dismiss();
                            }
                        }
                    } else {
                        // Every failure path here, including missing data, success false and a
                        // JSON error, signs out of firebaseAuth. A rejected server step therefore
                        // leaves no Firebase session behind while the prefs hold no profile.
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connecting_server_lost), "error");
                        activity.firebaseAuth.signOut();
                    }
                } else {
                    final String msgError = jsonObject.getString("message");
                    ClassLib.ToastShow(activity.getApplicationContext(), msgError, "error");
                    activity.firebaseAuth.signOut();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                activity.firebaseAuth.signOut();
            }
        }
        
        /**
         * Error side of the detail load. It shows a toast for any error type and stops the
         * swipe-refresh spinner that onRefresh or the initial load started.
         */
        private void error6Listener(final DetailExpen activity, VolleyError volleyError) {
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
            activity.binding.swpReload.setRefreshing(false);
        }
        
        /**
         * Handles a login reply, id 12. A new-device flag is checked before any profile is stored.
         */
        private void responseListener(final DetailExpen activity, String response) {
            activity.setLoginLoading(true);
            try {
                final JSONObject jsonObject = new JSONObject(response);
                final boolean success = jsonObject.getBoolean("success");
                // "message" is read up front, so a reply that lacks it throws and goes to the
                // catch block even when success is true.
                final String message = jsonObject.getString("message");
                if (success) {
                    // When "new_device" is "1", only showLoginInfo() runs; nothing is stored and
                    // no dialog is closed. A missing "new_device" key throws JSONException.
                    if (jsonObject.getString("new_device").equals("1")) {
                        activity.showLoginInfo();
                    } else {
                        if (jsonObject.has("data")) {
                            final JSONArray jsonArray = jsonObject.getJSONArray("data");
                            int i = 0;
                            int k = jsonArray.length();
                            for (; i < k; i++) {
                                final JSONObject jsonData = jsonArray.getJSONObject(i);
                                final String idUser = jsonData.getString("id_user");
                                final String emailUser = jsonData.getString("email");
                                final String firstName = jsonData.getString("first_name");
                                final String lastName = jsonData.getString("last_name");
                                final String password = jsonData.getString("password");
                                final String phone = jsonData.getString("phone");
                                final String title = jsonData.getString("title");
                                final String type = jsonData.getString("type");
                                final String role = jsonData.getString("role");
                                final String companyUser = jsonData.getString("company");
                                final String jobTitle = jsonData.getString("job_title");
                                final String verifiedPhone = jsonData.getString("verified_phone");
                                final String verifiedMail = jsonData.getString("verified_email");
                                final String photoProfile = jsonData.getString("photo_profile");
                                final String apiKeyUser = jsonData.getString("api_key_user");
                                if (activity.otpCode.equals("0")) {
                                    activity.prefsEditor.putString(Config.KEY_ID, idUser);
                                    activity.prefsEditor.putString(Config.KEY_EMAIL, emailUser);
                                    activity.prefsEditor.putString("first_name", firstName);
                                    activity.prefsEditor.putString("last_name", lastName);
                                    activity.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                                    activity.prefsEditor.putString("title", title);
                                    activity.prefsEditor.putString("type", type);
                                    activity.prefsEditor.putString(Config.USER_TYPE, type);
                                    activity.prefsEditor.putString("role", role);
                                    activity.prefsEditor.putString("company", companyUser);
                                    activity.prefsEditor.putString("job_title", jobTitle);
                                    activity.prefsEditor.putString("verified_phone", verifiedPhone);
                                    activity.prefsEditor.putString("verified_email", verifiedMail);
                                    activity.prefsEditor.putString("photo_profile", photoProfile);
                                    activity.prefsEditor.putString(Config.KEY_PHONE, phone);
                                    activity.prefsEditor.putString("points", "0");
                                    activity.prefsEditor.putString(Config.KEY_API_KEY_USER, apiKeyUser);
                                    activity.prefsEditor.putBoolean("login_status", true);
                                    activity.prefsEditor.apply();
                                    // Besides the prefs, the API key and the user id are copied
                                    // into activity.savedToken and activity.email. The
                                    // registration path later reads savedToken.
                                    activity.savedToken = apiKeyUser;
                                    activity.email = idUser;
                                    if (activity.loginDialog.isShowing()) {
                                        activity.loginDialog.dismiss();
                                    }
                                } else if (activity.otpCode.equals("1")) {
                                    final String nomorHpTambah = activity.countryCode + phone;
                                    final Context context = activity.getApplicationContext();
                                    final Intent intent = new Intent(context, ChooseVerifLogin.class);
                                    intent.putExtra("no_hp_tambah", nomorHpTambah);
                                    intent.putExtra("no_hp_biasa", phone);
                                    intent.putExtra("id_user", idUser);
                                    intent.putExtra("email", emailUser);
                                    intent.putExtra("first_name", firstName);
                                    intent.putExtra("last_name", lastName);
                                    intent.putExtra("title", title);
                                    intent.putExtra("type", type);
                                    intent.putExtra("role", role);
                                    intent.putExtra("company", companyUser);
                                    intent.putExtra("job_title", jobTitle);
                                    intent.putExtra("verified_phone", verifiedPhone);
                                    intent.putExtra("verified_email", verifiedMail);
                                    intent.putExtra("photo_profile", photoProfile);
                                    intent.putExtra("api_key_user", apiKeyUser);
                                    intent.putExtra("from", "order");
                                    activity.startActivity(intent);
                                } else {
                                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connecting_server_lost), "error");
                                }
                            }
                            // The return skips the toast below after the data array has been
                            // handled, even when it was empty.
                            return;
                        }
                        // Reached only when success is true, the device is not new and there is no
                        // "data" key. The server's message is shown as an error.
                        ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
                    }
                } else {
                    final String msgError = jsonObject.getString("message");
                    ClassLib.ToastShow(activity.getApplicationContext(), msgError, "error");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
            }
        }
        
        /**
         * Handles the availability check, id 14. Each data element is checked for free phone and
         * e-mail, and then either the registration request is sent or the verification screen is
         * started.
         */
        private void response14Listener(final DetailExpen activity, String response) {
            activity.setLoginLoading(true);
            try {
                final JSONObject jsonObject = new JSONObject(response);
                jsonObject.optJSONArray("data");
                // Without a "data" key, nothing happens and there is no toast. The "success" flag
                // is never read in this handler.
                if (jsonObject.has("data")) {
                    final JSONArray jsonArray = jsonObject.getJSONArray("data");
                    {
                        int i = 0;
                        int k = jsonArray.length();
                        for (; i < k; i++) {
                            final JSONObject jsonData = jsonArray.getJSONObject(i);
                            final String statusHp = jsonData.getString("status_phone");
                            final String statusMail = jsonData.getString("status_email");
                            // Both statuses must equal "available". If either one is anything
                            // else, the already-used toast is shown for that element.
                            if (statusHp.equals("available") && statusMail.equals("available")) {
                                if (activity.otpCode.equals("0")) {
                                    // setLoginLoading(false) is called only on this path, right
                                    // before the registration request goes out.
                                    activity.setLoginLoading(false);
                                    final String tokenParts = Config.URL_REGISTER;
                                    // Two new instances route the registration reply: id 16
                                    // handles the response and id 17 handles errors, matching the
                                    // pairs in onResponse and onErrorResponse.
                                    final DetailExpenRegisterRequest stringRequest = new DetailExpenRegisterRequest(activity, tokenParts, new DetailExpenListener(activity, 16), new DetailExpenListener(activity, 17));
                                    final VolleySingleton volleySingleton = VolleySingleton.getInstance(activity);
                                    volleySingleton.addToRequestQueue(stringRequest);
                                } else if (activity.otpCode.equals("1")) {
                                    // The dialed number is built as countryCode plus the typed
                                    // phone, the same way as in the login hand-off.
                                    final String phoneNumberWithCode = activity.countryCode + activity.registerPhoneField.getText().toString();
                                    final Intent intent = new Intent(activity, ChooseVerifRegister.class);
                                    intent.putExtra("no_hp_tambah", phoneNumberWithCode);
                                    intent.putExtra("no_hp_biasa", activity.registerPhoneField.getText().toString());
                                    intent.putExtra("first_name", activity.registerNameField.getText().toString());
                                    intent.putExtra("last_name", activity.registerPasswordField.getText().toString());
                                    intent.putExtra("password", activity.passwordField.getText().toString());
                                    intent.putExtra("email", activity.registerEmailField.getText().toString());
                                    intent.putExtra("api_key_user", activity.savedToken);
                                    // Device identifiers are taken from Utils and from activity
                                    // fields. The iOS extras are sent as empty strings.
                                    intent.putExtra("android_id", Utils.androidId(activity.getApplicationContext()));
                                    intent.putExtra("serial_device", Utils.serial(activity.getApplicationContext()));
                                    intent.putExtra("ios_version", "");
                                    intent.putExtra("ios_serial_device", "");
                                    intent.putExtra("imei", activity.imei);
                                    intent.putExtra("imsi", activity.imsi);
                                    intent.putExtra("uuid", activity.deviceUniqueId);
                                    intent.putExtra("from", "order");
                                    activity.startActivity(intent);
                                }
                            } else {
                                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.phone_email_has_been_used), "error");
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // Any JSON problem shows the connection-lost message. Unlike the other handlers,
                // this one prints no stack trace and shows no exception text.
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connecting_server_lost), "error");
            }
        }
        
        /**
         * Error side of the social-login reply, id 8. It signs out of firebaseAuth for every error
         * type, not only network ones, the same as the failure paths in response7Listener.
         */
        private void error8Listener(final DetailExpen activity, VolleyError volleyError) {
            volleyError.getMessage();
            if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
            }
            activity.firebaseAuth.signOut();
        }
        
        /**
         * Error side of the login reply, id 13. The toast appears only for timeouts and network
         * errors, but setLoginLoading(true) is called in every case.
         */
        private void errorListener(final DetailExpen activity, VolleyError volleyError) {
            volleyError.getMessage();
            if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
            }
            activity.setLoginLoading(true);
        }
        
        /**
         * Handles the registration reply, id 16. Apart from the "success" flag, nothing is read
         * from the server: the profile comes from the register form fields and fixed defaults.
         */
        private void response16Listener(final DetailExpen activity, String response) {
            activity.setLoginLoading(true);
            try {
                final JSONObject jsonObject = new JSONObject(response);
                final boolean success = jsonObject.getBoolean("success");
                if (success) {
                    // KEY_ID is taken from activity.orderCode, and the API key comes from
                    // activity.savedToken. Both must be set before registration completes.
                    activity.prefsEditor.putString(Config.KEY_ID, activity.orderCode);
                    activity.prefsEditor.putString(Config.KEY_EMAIL, activity.registerEmailField.getText().toString());
                    activity.prefsEditor.putString("first_name", activity.registerNameField.getText().toString());
                    activity.prefsEditor.putString("last_name", activity.registerPasswordField.getText().toString());
                    activity.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                    activity.prefsEditor.putString("title", "");
                    activity.prefsEditor.putString("type", "");
                    activity.prefsEditor.putString(Config.USER_TYPE, "");
                    // The defaults for a new account are role "basic", phone verified "1", e-mail
                    // verified "0", no password and no photo.
                    activity.prefsEditor.putString("role", "basic");
                    activity.prefsEditor.putString("company", "");
                    activity.prefsEditor.putString("job_title", "");
                    activity.prefsEditor.putString("verified_phone", "1");
                    activity.prefsEditor.putString("verified_email", "0");
                    activity.prefsEditor.putString("photo_profile", "");
                    activity.prefsEditor.putString(Config.KEY_PHONE, activity.registerPhoneField.getText().toString());
                    activity.prefsEditor.putString("points", "0");
                    activity.prefsEditor.putString(Config.KEY_API_KEY_USER, activity.savedToken);
                    activity.prefsEditor.putBoolean("login_status", true);
                    activity.prefsEditor.apply();
                    if (activity.loginDialog.isShowing()) {
                        activity.loginDialog.dismiss();
                    }
                } else {
                    final String msgError = jsonObject.getString("message");
                    ClassLib.ToastShow(activity.getApplicationContext(), msgError, "error");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
            }
        }
        
        /**
         * Error side of the availability check, id 15. It shows the connection-lost toast for any
         * error type, then calls setLoginLoading(true).
         */
        private void error15Listener(final DetailExpen activity, VolleyError volleyError) {
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
            activity.setLoginLoading(true);
        }
        
        /**
         * Error side of the registration request, id 17. It follows the same pattern as
         * errorListener: a toast only for timeout or network errors, and setLoginLoading(true)
         * always.
         */
        private void error17Listener(final DetailExpen activity, VolleyError volleyError) {
            volleyError.getMessage();
            if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
            }
            activity.setLoginLoading(true);
        }
        
        /**
         * Default error handler, used by every instance whose id is not listed in onErrorResponse.
         * It behaves the same as errorListener.
         */
        private void errorParsingListener(final DetailExpen activity, VolleyError volleyError) {
            volleyError.getMessage();
            if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
            }
            activity.setLoginLoading(true);
        }
        
        /**
         * Copies the Graph result into activity fields and starts the OTP request tagged
         * "facebook". If "id", "email" or "name" is missing, getString throws and requestOtp is
         * never called; only the stack trace is printed.
         */
        private void onFacebookSuccess(final DetailExpen activity, JSONObject jsonObject, GraphResponse facebookGraphResponse) {
            try {
                activity.requestId = jsonObject.getString("id");
                activity.accessToken = jsonObject.getString("email");
                activity.ratingLabel = jsonObject.getString("name");
                activity.merchantLabel = "";
                // The profile picture address is built from the returned id, so it depends on
                // requestId having been set on the line before.
                activity.photoUrl = "https://graph.facebook.com/" + activity.requestId + "/picture?type=normal";
                activity.requestOtp("facebook");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        /**
         * Any result code other than RESULT_OK, such as a cancelled picker, is ignored without
         * feedback.
         */
        private void onGoogleSignInResult(final DetailExpen activity, final ActivityResult activityResult) {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                final Task<GoogleSignInAccount> accountTask = GoogleSignIn.getSignedInAccountFromIntent(activityResult.getData());
                // The exception is read before the success check. On failure it is only converted
                // to text and is not shown to the user.
                Exception exception = accountTask.getException();
                if (accountTask.isSuccessful()) {
                    try {
                        GoogleSignInAccount account = accountTask.getResult(ApiException.class);
                        final String id = account.getId();
                        // The Google ID token is exchanged for a Firebase credential, with no
                        // access token. The sign-in completion goes to CompleteHandler with id 11,
                        // registered against the activity so that the Task API drops the listener
                        // when the activity stops.
                        final AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                        activity.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(activity, new CompleteHandler(activity, 11));
                    } catch (ApiException e) {
                        // a failed Google sign-in is silently ignored
                    }
                } else {
                    exception.toString();
                }
            }
        }
        
        /**
         * Opens a full-screen dialog with a pager over activity.bannerPhotos, positioned on the
         * tapped slide, with a dot indicator and an "n/total" counter.
         */
        private void onClick(final DetailExpen activity, int position) {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.FullScreenDialogStyle);
            final View inflateAndBind = CommonUtils.inflateAndBind((LayoutInflater) activity.getSystemService("layout_inflater"), R.layout.dialog_image_preview, null, dialogBuilder, true);
            final AlertDialog alertDialog = dialogBuilder.create();
            CircleIndicator indicator = inflateAndBind.findViewById(R.id.indicator);
            ViewPager viewPager = inflateAndBind.findViewById(R.id.viewPager);
            LinearLayout linearLayout = inflateAndBind.findViewById(R.id.lay_close);
            TextView textView = inflateAndBind.findViewById(R.id.tv_banner_page);
            ImagePreviewPagerAdapter pageradapter = new ImagePreviewPagerAdapter(activity.getApplicationContext(), activity.bannerPhotos, 0);
            viewPager.setAdapter(pageradapter);
            // The current item must be set before the indicator is attached, so the indicator
            // starts on the tapped page rather than page 0.
            viewPager.setCurrentItem(position);
            indicator.setViewPager(viewPager);
            // Registering the indicator's observer lets its dots redraw if the adapter's data set
            // changes.
            pageradapter.registerDataSetObserver(indicator.getDataSetObserver());
            StringBuilder localStringBuilder = new StringBuilder();
            // The counter is one-based. Tapping index 2 of 5 photos shows "3/5". After that,
            // PageCounterListener updates the text on each page change.
            localStringBuilder.append(position + 1).append("/").append(activity.bannerPhotos.size());
            textView.setText(localStringBuilder.toString());
            viewPager.addOnPageChangeListener(new PageCounterListener(activity, textView, 3));
            // The close area dismisses this dialog through AlertDialogDismissListener. The dialog
            // is shown only after every view is wired.
            linearLayout.setOnClickListener(new AlertDialogDismissListener(alertDialog, 13));
            alertDialog.show();
        }
        
        /**
         * Shows one generic error toast for any permission-request failure.
         */
        private void onPermissionRequestError(final DetailExpen activity, DexterError dexterError) {
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.error_occurred), "error");
        }
        
        /**
         * Loads the banner URL for this slide with Glide into the carousel's view. It uses an
         * outline-colour placeholder, full disk caching, immediate priority and a size override
         * taken from the view's current width and height.
         */
        private void setImageForPosition(final DetailExpen activity, int position, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(activity.getApplicationContext()).load(activity.bannerUrls.get(position)).apply(RequestOptions.placeholderOf(R.color.outline).centerCrop().placeholder(R.color.outline).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).dontTransform().dontAnimate().priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(imageView.getWidth(), imageView.getHeight())).into(imageView);
        }
        
        /**
         * caseId is fixed at construction. A separate instance must be built for each handler, as
         * response14Listener does for ids 16 and 17.
         */
        public DetailExpenListener(DetailExpen expen, int i) {
            caseId = i;
            detailExpen = expen;
        }
}
