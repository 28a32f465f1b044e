/*
 * Receives every asynchronous result of the login screen and writes the outcome back into the
 * shared Login activity: Facebook Graph profile JSON, the Google sign-in activity result, Firebase
 * credential sign-in completion, Dexter permission errors, and Volley string responses and errors.
 * The mode field is fixed at construction and chooses which branch of onComplete, onResponse and
 * onErrorResponse runs, so each request gets an instance carrying its own mode. Provider paths
 * fill login.userId, email, name, phone and photoUrl and then call loginWithProvider. Server
 * replies are parsed as JSON and then either saved through login.editor before MainActivity opens
 * as a fresh task, or forwarded with all their fields to ChooseVerifLogin.
 */
package app.auth.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserInfo;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.auth.ChooseVerifLogin;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.utils.ClassLib;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared callback of the login screen; mode selects which request or sign-in step it handles.
public final class LoginCallback implements
        ActivityResultCallback<ActivityResult>,
        PermissionRequestErrorListener,
        GraphRequest.GraphJSONObjectCallback,
        Response.Listener<String>,
        Response.ErrorListener,
        OnCompleteListener {

    /**
     * Selects the branch. onComplete treats 0 as the Google credential sign-in and any other value
     * as the Facebook one. onResponse singles out 3 and 5, and onErrorResponse singles out 4 and
     * 6. Both fall back to a default branch for every other value.
     */
    public final int mode;

    /**
     * Activity whose public fields (auth, editor, binding, verifMode, countryCode and the user
     * fields) every callback here reads or writes.
     */
    public final Login login;

    /**
     * Copies id, email and name from the Graph user object. getString throws JSONException when a
     * key is missing, for example a profile returned without an email; that case lands in the
     * catch and shows a generic error instead of logging in.
     */
    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        try {
            login.userId = object.getString("id");
            login.email = object.getString("email");
            login.name = object.getString("name");
            // The Graph data read here has no phone, so an empty string is stored rather than
            // null.
            login.phone = "";
            // The picture URL depends only on the Graph id read just above, so it is built without
            // a further Graph call.
            login.photoUrl = "https://graph.facebook.com/" + login.userId + "/picture?type=normal";

            // Only reached after all three getString calls succeed, so loginWithProvider always
            // sees a filled id, email and name on this path.
            login.loginWithProvider("facebook");
        } catch (JSONException e) {
            e.printStackTrace();
            ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.error_occurred), "error");
        }
    }

    /**
     * A result code other than RESULT_OK, such as a cancelled chooser, is ignored silently with no
     * toast. On success, the ID token from the Google account becomes a Firebase credential.
     */
    @Override
    public void onActivityResult(ActivityResult result) {

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // getSignedInAccountFromIntent returns a task that is already complete, so
            // isSuccessful and getResult can be read at once without a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            Exception e = task.getException();
            if (task.isSuccessful()) {
                try {
                    // Passing ApiException.class makes getResult rethrow a stored ApiException as
                    // a checked exception, which the catch below turns into the
                    // authentication-failed toast.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    String accountInfo = account.getId();
                    // Only the ID token is passed; the access token argument is null.
                    AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);

                    // Completion goes to a new instance with mode 0, which routes onComplete into
                    // the Google branch. Passing login as the activity ties the listener to that
                    // activity's lifecycle.
                    login.auth.signInWithCredential(credential)
                            .addOnCompleteListener(login, new LoginCallback(login, 0));
                } catch (ApiException e2) {
                    ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.authentication_failed), "error");
                }
            } else {
                e.toString();
                ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.authentication_failed), "error");
            }
        }
    }

    /**
     * Runs after Firebase signInWithCredential finishes. Mode 0 comes from onActivityResult; any
     * other mode takes the Facebook-labelled path.
     */
    @Override
    public void onComplete(Task task) {
        switch (mode) {
            case 0 -> {
                if (task.isSuccessful()) {
                    // The user is read from login.auth rather than from the task result, so it
                    // reflects whatever account auth holds when this runs.
                    FirebaseUser user = login.auth.getCurrentUser();
                    if (user != null) {
                        String new_fullname = null;
                        Uri new_photo = null;

                        // Top-level user values come first. Each may be null when the provider did
                        // not share it, which the loop below then tries to fill.
                        new_fullname = user.getDisplayName();
                        new_photo = user.getPhotoUrl();
                        login.userId = user.getUid();
                        login.email = user.getEmail();
                        login.name = user.getDisplayName();
                        login.phone = user.getPhoneNumber();
                        login.photoUrl = new_photo != null ? new_photo.toString() : null;
                        // Fill missing values from the linked providers
                        for (UserInfo userInfo : user.getProviderData()) {
                            // Earlier entries win: each field is taken only while it is still
                            // null. So when two providers both offer a name, the first one in
                            // getProviderData order is kept.
                            if (new_fullname == null && userInfo.getDisplayName() != null) {
                                new_fullname = userInfo.getDisplayName();
                            }
                            if (new_photo == null && userInfo.getPhotoUrl() != null) {
                                new_photo = userInfo.getPhotoUrl();
                            }
                            if (login.userId == null && userInfo.getUid() != null) {
                                login.userId = userInfo.getUid();
                            }
                            if (login.email == null && userInfo.getEmail() != null) {
                                login.email = userInfo.getEmail();
                            }
                            if (login.name == null && userInfo.getDisplayName() != null) {
                                login.name = userInfo.getDisplayName();
                            }
                            // Phone is handled differently: the first provider entry always sets
                            // it, to an empty string when that entry has none, so later entries
                            // never fill it. A user with no provider entries keeps a null phone.
                            if (login.phone == null) {
                                login.phone = userInfo.getPhoneNumber() != null ? userInfo.getPhoneNumber() : "";
                            }
                            if (login.photoUrl == null && userInfo.getPhotoUrl() != null) {
                                login.photoUrl = userInfo.getPhotoUrl().toString();
                            }
                            userInfo.getPhoneNumber();
                        }
                        // Called even when some fields are still null, for example an email that
                        // neither the user nor any provider entry supplied.
                        login.loginWithProvider("google");
                    } else {
                        ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.account_not_found), "error");
                    }
                } else {
                    task.getException();
                    ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.authentication_failed), "error");
                }
            }
            // Facebook-labelled credential path. Unlike mode 0, it reads only the Firebase user
            // and skips provider entries. Null email, phone and photo become empty strings, while
            // name may remain null.
            default -> {
                if (task.isSuccessful()) {
                    FirebaseUser user = login.auth.getCurrentUser();
                    // Returns early so that loginWithProvider never runs without a signed-in user.
                    if (user == null) {
                        ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.account_not_found), "error");
                        return;
                    }

                    login.userId = user.getUid();
                    login.email = user.getEmail() != null ? user.getEmail() : "";
                    login.name = user.getDisplayName();
                    login.phone = user.getPhoneNumber() != null ? user.getPhoneNumber() : "";
                    login.photoUrl = user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : "";

                    task.getException();
                    login.loginWithProvider("facebook");
                } else {
                    task.getException();
                    if (task.getException() instanceof FirebaseAuthUserCollisionException) {
                        FirebaseAuthUserCollisionException e = (FirebaseAuthUserCollisionException) task.getException();
                    }
                    // Every failure, including an account collision, ends with the same
                    // authentication-failed message.
                    ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.authentication_failed), "error");
                }
            }
        }
    }

    /**
     * Any Dexter permission-request error shows one generic error toast and changes nothing else.
     */
    @Override
    public void onError(DexterError dexterError) {
        ClassLib.ToastShow(this.login.getApplicationContext(), this.login.getString(R.string.error_occurred), "error");

    }

    /**
     * All three branches choose the message the same way. TimeoutError and NetworkError show the
     * connection-lost text, and any other Volley error shows the generic one. The branches differ
     * only in what follows the toast.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        switch (mode) {
            case 4 -> {
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.connection_lost), "error");
                } else {
                    ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.error_occurred), "error");
                }

                // setLoading(true) is called after the toast in every branch, the same call
                // onResponse makes before it parses a reply.
                login.setLoading(true);

            }
            case 6 -> {
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.connection_lost), "error");
                } else {
                    ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.error_occurred), "error");
                }

                login.setLoading(true);
                // Mode 6 also signs out of Firebase, as mode 5 does on every failure in
                // onResponse, so a failed request does not keep the provider session.
                login.auth.signOut();
            }
            default -> {
                error.getMessage();
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.connection_lost), "error");
                } else {
                    ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.error_occurred), "error");
                }

                login.setLoading(true);


            }

        }
    }

    /**
     * Parses the reply as a JSON object with a boolean success. Any missing key or malformed body
     * throws JSONException, and the catch shows the exception text as a toast.
     */
    @Override
    public void onResponse(String response) {
        switch (mode) {
            // Mode 3 reads message before checking success, so a reply without it fails even when
            // successful. It also requires new_device: the value "1" opens the new-device dialog
            // and stops before any account data is read.
            case 3 -> {
                login.setLoading(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean status = jsonObject.getBoolean("success");
                    String statusMessage = jsonObject.getString("message");
                    if (status == true) {
                        if (jsonObject.getString("new_device").equals("1")) {
                            login.showNewDeviceDialog();
                        } else {
                            // A successful reply without a data array shows the server message
                            // instead.
                            if (jsonObject.has("data")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Each element of data is handled in turn, so several elements
                                // repeat the save or navigation. An empty array ends the call with
                                // no toast and no navigation.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // Every key is read with getString, so one missing field
                                    // aborts the whole loop through the JSONException catch, even
                                    // if earlier elements were already handled.
                                    String id_user = object.getString("id_user");
                                    String email = object.getString("email");
                                    String first_name = object.getString("first_name");
                                    String last_name = object.getString("last_name");
                                    String password = object.getString("password");
                                    String phone = object.getString("phone");
                                    String title = object.getString("title");
                                    String type = object.getString("type");
                                    String role = object.getString("role");
                                    String company = object.getString("company");
                                    String job_title = object.getString("job_title");
                                    String verified_phone = object.getString("verified_phone");
                                    String verified_email = object.getString("verified_email");
                                    String photo_profile = object.getString("photo_profile");
                                    String api_key_user = object.getString("api_key_user");


                                    // When the phone input holds exactly this fixed address, the
                                    // account is saved and opened directly and verifMode is never
                                    // consulted.
                                    if (((EditText) login.binding.phoneInput).getText().toString().equals("demoapp@app.example")) {
                                        login.editor.putString(Config.KEY_ID_USER, id_user);
                                        login.editor.putString(Config.KEY_EMAIL, email);

                                        login.editor.putString("first_name", first_name);
                                        login.editor.putString("last_name", last_name);

                                        // Stores only whether a password exists, not its value: an
                                        // empty string gives false.
                                        login.editor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                                        login.editor.putString("title", title);
                                        login.editor.putString("type", type);
                                        login.editor.putString(Config.KEY_USER_TYPE, type);
                                        login.editor.putString("role", role);
                                        login.editor.putString("company", company);
                                        login.editor.putString("job_title", job_title);
                                        login.editor.putString("verified_phone", verified_phone);
                                        login.editor.putString("verified_email", verified_email);
                                        login.editor.putString("photo_profile", photo_profile);

                                        login.editor.putString(Config.KEY_PHONE, phone);
                                        // Modes 3 and 5 reset points to "0" on each login; the
                                        // default branch does not write points at all.
                                        login.editor.putString("points", "0");
                                        login.editor.putString(Config.KEY_API_KEY, api_key_user);
                                        login.editor.putBoolean("login_status", true);
                                        // apply updates the in-memory preferences at once and
                                        // writes to disk in the background, so MainActivity
                                        // started next already sees these values.
                                        login.editor.apply();
                                        Intent goNext = new Intent(login.getApplicationContext(), MainActivity.class);
                                        // NEW_TASK together with CLEAR_TASK makes MainActivity the
                                        // root of a fresh task. finishAffinity then closes the
                                        // login activity and those below it, so back does not
                                        // return to login.
                                        goNext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        login.startActivity(goNext);
                                        ActivityCompat.finishAffinity(login);
                                    } else {
                                        // With verifMode "0" the account is saved and entered
                                        // directly. "1" hands every field to ChooseVerifLogin
                                        // without saving. Any other value shows the server-lost
                                        // toast.
                                        if (login.verifMode.equals("0")) {
                                            login.editor.putString(Config.KEY_ID_USER, id_user);
                                            login.editor.putString(Config.KEY_EMAIL, email);

                                            login.editor.putString("first_name", first_name);
                                            login.editor.putString("last_name", last_name);

                                            login.editor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                                            login.editor.putString("title", title);
                                            login.editor.putString("type", type);
                                            login.editor.putString(Config.KEY_USER_TYPE, type);
                                            login.editor.putString("role", role);
                                            login.editor.putString("company", company);
                                            login.editor.putString("job_title", job_title);
                                            login.editor.putString("verified_phone", verified_phone);
                                            login.editor.putString("verified_email", verified_email);
                                            login.editor.putString("photo_profile", photo_profile);

                                            login.editor.putString(Config.KEY_PHONE, phone);
                                            login.editor.putString("points", "0");
                                            login.editor.putString(Config.KEY_API_KEY, api_key_user);
                                            login.editor.putBoolean("login_status", true);
                                            login.editor.apply();
                                            Intent goNext = new Intent(login.getApplicationContext(), MainActivity.class);
                                            goNext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            login.startActivity(goNext);
                                            ActivityCompat.finishAffinity(login);
                                        } else if (login.verifMode.equals("1")) {
                                            // Prepends the stored country code to the raw number,
                                            // for example code "44" and phone "700" give "44700".
                                            // The raw phone is sent as a separate extra as well.
                                            String phones = login.countryCode + phone;
                                            Intent intent = new Intent(login.getApplicationContext(), ChooseVerifLogin.class);
                                            intent.putExtra("no_hp_tambah", phones);
                                            intent.putExtra("no_hp_biasa", phone);
                                            intent.putExtra("id_user", id_user);
                                            intent.putExtra("email", email);
                                            intent.putExtra("first_name", first_name);
                                            intent.putExtra("last_name", last_name);
                                            intent.putExtra("title", title);
                                            intent.putExtra("type", type);
                                            intent.putExtra("role", role);
                                            intent.putExtra("company", company);
                                            intent.putExtra("job_title", job_title);
                                            intent.putExtra("verified_phone", verified_phone);
                                            intent.putExtra("verified_email", verified_email);
                                            intent.putExtra("photo_profile", photo_profile);
                                            intent.putExtra("api_key_user", api_key_user);
                                            intent.putExtra("from", "login");
                                            // Unlike the direct path, the login activity stays
                                            // open here and nothing is written to preferences.
                                            login.startActivity(intent);
                                        } else {
                                            ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.connecting_server_lost), "error");
                                        }

                                    }

                                }

                            } else {
                                ClassLib.ToastShow(login.getApplicationContext(), statusMessage, "error");
                            }
                        }
                    } else {
                        // When success is false, the server message is shown as it is.
                        statusMessage = jsonObject.getString("message");
                        ClassLib.ToastShow(login.getApplicationContext(), statusMessage, "error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The JSON parser's own error text is what the user sees.
                    ClassLib.ToastShow(login.getApplicationContext(), e.getMessage(), "error");
                }

            }
            // Mode 5 saves the account with no new-device, fixed-address or verifMode check. On
            // every failure it also signs out of Firebase, so the provider session ends along with
            // the rejected login.
            case 5 -> {
                login.setLoading(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean status = jsonObject.getBoolean("success");
                    if (status == true) {
                        if (jsonObject.has("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String id_user = object.getString("id_user");
                                String email = object.getString("email");
                                String first_name = object.getString("first_name");
                                String last_name = object.getString("last_name");
                                String password = object.getString("password");
                                String phone = object.getString("phone");
                                String title = object.getString("title");
                                String role = object.getString("role");
                                String type = object.getString("type");
                                String company = object.getString("company");
                                String job_title = object.getString("job_title");
                                String verified_phone = object.getString("verified_phone");
                                String verified_email = object.getString("verified_email");
                                String photo_profile = object.getString("photo_profile");
                                String api_key_user = object.getString("api_key_user");

                                // Writes the same keys as the direct paths of mode 3, including
                                // points reset to "0".
                                login.editor.putString(Config.KEY_ID_USER, id_user);
                                login.editor.putString(Config.KEY_EMAIL, email);
                                login.editor.putString("first_name", first_name);
                                login.editor.putString("last_name", last_name);
                                login.editor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                                login.editor.putString("title", title);
                                login.editor.putString("type", type);
                                login.editor.putString(Config.KEY_USER_TYPE, type);
                                login.editor.putString("role", role);
                                login.editor.putString("company", company);
                                login.editor.putString("job_title", job_title);
                                login.editor.putString("verified_phone", verified_phone);
                                login.editor.putString("verified_email", verified_email);
                                login.editor.putString("photo_profile", photo_profile);
                                login.editor.putString(Config.KEY_PHONE, phone);
                                login.editor.putString("points", "0");
                                login.editor.putString(Config.KEY_API_KEY, api_key_user);
                                login.editor.putBoolean("login_status", true);
                                login.editor.apply();
                                Intent goNext = new Intent(login.getApplicationContext(), MainActivity.class);
                                goNext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                login.startActivity(goNext);
                                ActivityCompat.finishAffinity(login);

                            }
                        } else {
                            // A successful reply without data counts as a failure here. The
                            // default branch reports that same case as account not found and does
                            // not sign out.
                            ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.connecting_server_lost), "error");
                            login.setLoading(true);
                            login.auth.signOut();
                        }
                    } else {
                        String statusMessage = jsonObject.getString("message");
                        ClassLib.ToastShow(login.getApplicationContext(), statusMessage, "error");
                        login.setLoading(true);
                        login.auth.signOut();
                    }
                } catch (JSONException e) {
                    // A malformed reply also signs out, matching the other failure exits of this
                    // branch.
                    e.printStackTrace();
                    ClassLib.ToastShow(login.getApplicationContext(), e.getMessage(), "error");
                    login.setLoading(true);
                    login.auth.signOut();
                }
            }
            // The default branch follows the verifMode split of mode 3, but without the new-device
            // check and the fixed-address shortcut. It only reads message when success is false.
            default -> {
                login.setLoading(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean status = jsonObject.getBoolean("success");
                    if (status == true) {
                        if (jsonObject.has("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String id_user = object.getString("id_user");
                                String email = object.getString("email");
                                String first_name = object.getString("first_name");
                                String last_name = object.getString("last_name");
                                String password = object.getString("password");
                                String phone = object.getString("phone");
                                String title = object.getString("title");
                                String type = object.getString("type");
                                String role = object.getString("role");
                                String company = object.getString("company");
                                String job_title = object.getString("job_title");
                                String verified_phone = object.getString("verified_phone");
                                String verified_email = object.getString("verified_email");
                                String photo_profile = object.getString("photo_profile");
                                String api_key_user = object.getString("api_key_user");


                                if (login.verifMode.equals("0")) {
                                    login.editor.putString(Config.KEY_ID_USER, id_user);
                                    login.editor.putString(Config.KEY_EMAIL, email);

                                    login.editor.putString("first_name", first_name);
                                    login.editor.putString("last_name", last_name);

                                    login.editor.putBoolean(Config.KEY_HAS_PASSWORD, !password.isEmpty());
                                    login.editor.putString("title", title);
                                    login.editor.putString("type", type);
                                    login.editor.putString(Config.KEY_USER_TYPE, type);
                                    login.editor.putString("role", role);
                                    login.editor.putString("company", company);
                                    login.editor.putString("job_title", job_title);
                                    login.editor.putString("verified_phone", verified_phone);
                                    login.editor.putString("verified_email", verified_email);
                                    login.editor.putString("photo_profile", photo_profile);

                                    login.editor.putString(Config.KEY_PHONE, phone);
                                    // This path writes no points key, so whatever value was stored
                                    // before is kept.
                                    login.editor.putString(Config.KEY_API_KEY, api_key_user);
                                    login.editor.putBoolean("login_status", true);
                                    login.editor.apply();
                                    Intent goNext = new Intent(login.getApplicationContext(), MainActivity.class);
                                    goNext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    login.startActivity(goNext);
                                    ActivityCompat.finishAffinity(login);
                                } else if (login.verifMode.equals("1")) {
                                    String phones = login.countryCode + phone;
                                    Intent intent = new Intent(login.getApplicationContext(), ChooseVerifLogin.class);
                                    intent.putExtra("no_hp_tambah", phones);
                                    intent.putExtra("no_hp_biasa", phone);
                                    intent.putExtra("id_user", id_user);
                                    intent.putExtra("email", email);
                                    intent.putExtra("first_name", first_name);
                                    intent.putExtra("last_name", last_name);
                                    intent.putExtra("title", title);
                                    intent.putExtra("type", type);
                                    intent.putExtra("role", role);
                                    intent.putExtra("company", company);
                                    intent.putExtra("job_title", job_title);
                                    intent.putExtra("verified_phone", verified_phone);
                                    intent.putExtra("verified_email", verified_email);
                                    intent.putExtra("photo_profile", photo_profile);
                                    intent.putExtra("api_key_user", api_key_user);
                                    intent.putExtra("from", "login");
                                    login.startActivity(intent);
                                } else {
                                    ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.connecting_server_lost), "error");
                                }

                            }
                        } else {
                            // Unlike mode 3, a successful reply without data is reported as
                            // account not found rather than with the server message.
                            ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.account_not_found), "error");
                        }
                    } else {
                        String statusMessage = jsonObject.getString("message");
                        ClassLib.ToastShow(login.getApplicationContext(), statusMessage, "error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(login.getApplicationContext(), e.getMessage(), "error");
                }

            }

        }
    }

    /**
     * The mode is fixed for the instance's lifetime. Several instances can share one Login so that
     * each request reports back to the same screen.
     */
    public LoginCallback(Login login, int mode) {
        this.mode = mode;
        this.login = login;
    }
}
