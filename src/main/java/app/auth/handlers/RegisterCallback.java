/*
 * Receives the results of the register screen's asynchronous work: the Google sign-in activity
 * result, Firebase sign-in completion, the Facebook Graph profile, a Dexter permission error, and
 * Volley responses and errors. The action code given to the constructor picks the branch for Task
 * and Volley results, while the other callbacks ignore it. Sign-in handlers copy identity into the
 * Register fields uid, email, displayName, phone and photoUrl, then call completeSignIn with the
 * provider name. Volley success branches either write an account into the activity's editor and
 * open MainActivity as a new task, or, for action 5, continue to the registration request or the
 * verification screen.
 */
package app.auth.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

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
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserInfo;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import androidx.core.app.ActivityCompat;
import network.VolleySingleton;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one Register and one action code; new instances with other codes are created
 * here to chain the next step, as with code 0 for Firebase sign-in and codes 7 and 8 for the
 * registration request.
 */
public final class RegisterCallback implements ActivityResultCallback, GraphRequest.GraphJSONObjectCallback, PermissionRequestErrorListener, Response.Listener, Response.ErrorListener, OnCompleteListener {
    public final Register activity;
    /**
     * Code 0 selects the Google path of onComplete and any other code its Facebook path;
     * onResponse has cases 3 and 5 and onErrorResponse cases 4 and 6, and every other code, 7 and
     * 8 included, takes their default branches.
     */
    public final int action;

    @Override
    public final void onActivityResult(Object obj) {
        // Only RESULT_OK is handled; a cancelled sign-in returns with no toast and no state
        // change.
        ActivityResult activityResult = (ActivityResult) obj;

        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // The intent from the Google sign-in screen is turned into a Task holding either the
            // account or the failure.
            Task<GoogleSignInAccount> signedInAccount = GoogleSignIn.getSignedInAccountFromIntent(activityResult.getData());
            Exception exception = signedInAccount.getException();
            if (signedInAccount.isSuccessful()) {
                try {
                    // getResult(ApiException.class) rethrows a stored failure as ApiException; the
                    // isSuccessful check above already routes failures to the else branch.
                    GoogleSignInAccount googleSignInAccount = signedInAccount.getResult(ApiException.class);
                    String accountId = googleSignInAccount.getId();
                    // The Google ID token becomes a Firebase credential; the second argument, the
                    // access token, is null.
                    AuthCredential credential = GoogleAuthProvider.getCredential(googleSignInAccount.getIdToken(), null);
                    // Completion is handled by a new callback with action 0, the Google branch of
                    // onComplete; passing the activity scopes the listener to it.
                    activity.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(activity, new RegisterCallback(activity, 0));
                } catch (ApiException ignored) {
                }
            } else {
                // Any failure, whatever its exception, ends in the same authentication-failed
                // toast.
                exception.toString();
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.authentication_failed), "error");
            }
        }
    }

    @Override
    public final void onCompleted(JSONObject jsonObject, GraphResponse graphResponse) {
        // getString throws when a key is absent, for example a profile without "email". In that
        // case completeSignIn is never reached; the stack trace is printed and an error is shown.
        try {
            activity.uid = jsonObject.getString("id");
            activity.email = jsonObject.getString("email");
            activity.displayName = jsonObject.getString("name");
            // The Graph response is not read for a phone, so phone is always empty on this path.
            activity.phone = "";
            // Built from the uid set above, so that assignment must come first; for id 42 the path
            // is /42/picture?type=normal on the Graph host.
            activity.photoUrl = "https://graph.facebook.com/" + activity.uid + "/picture?type=normal";
            // Reached only when all three keys parsed; the provider name passed is "facebook".
            activity.completeSignIn("facebook");
        } catch (JSONException e) {
            e.printStackTrace();
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.authentication_failed), "error");
        }
    }


    @Override
    public final void onComplete(Task signInTask) {
        String empty = "";
        // Action 0 is the Google path; every other action takes the default branch below, which
        // completes as "facebook".
        switch (this.action) {
            case 0: {
                if (signInTask.isSuccessful()) {
                    // After a successful task the signed-in user is read from the activity's
                    // FirebaseAuth; null shows account-not-found and completeSignIn is not called.
                    FirebaseUser user = activity.firebaseAuth.getCurrentUser();
                    if (user != null) {

                        String name = user.getDisplayName();
                        Uri uri = user.getPhotoUrl();
                        activity.uid = user.getUid();
                        activity.email = user.getEmail();
                        activity.displayName = user.getDisplayName();
                        // phone may be null here; the provider loop below turns it into a number
                        // or "" on its first entry.
                        activity.phone = user.getPhoneNumber();
                        // Left null when the account has no photo so the provider data below can fill it
                        activity.photoUrl = uri != null ? uri.toString() : null;

                        // Provider entries fill only fields still null, so an account value is
                        // never replaced and the first provider holding a value wins; with no
                        // entries, null fields stay null.
                        for (UserInfo providerUserInfo : user.getProviderData()) {
                            if (name == null && providerUserInfo.getDisplayName() != null) {
                                name = providerUserInfo.getDisplayName();
                            }
                            if (uri == null && providerUserInfo.getPhotoUrl() != null) {
                                uri = providerUserInfo.getPhotoUrl();
                            }
                            if (activity.uid == null && providerUserInfo.getUid() != null) {
                                activity.uid = providerUserInfo.getUid();
                            }
                            if (activity.email == null && providerUserInfo.getEmail() != null) {
                                activity.email = providerUserInfo.getEmail();
                            }
                            if (activity.displayName == null && providerUserInfo.getDisplayName() != null) {
                                activity.displayName = providerUserInfo.getDisplayName();
                            }
                            // Unlike the other fields, phone is set on the first entry even when
                            // that entry has no number, becoming "", so later entries are never
                            // consulted for it.
                            if (activity.phone == null) {
                                activity.phone = providerUserInfo.getPhoneNumber() == null ? "" : providerUserInfo.getPhoneNumber();
                            }
                            if (activity.photoUrl == null && providerUserInfo.getPhotoUrl() != null) {
                                activity.photoUrl = providerUserInfo.getPhotoUrl().toString();
                            }
                            providerUserInfo.getPhoneNumber();
                        }
                        // The provider name passed is "google" whichever providers the account
                        // lists.
                        activity.completeSignIn("google");

                    } else {
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.account_not_found), "error");
                    }
                } else {
                    signInTask.getException();
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.authentication_failed), "error");
                }
                return;
            }

            default: {
                if (signInTask.isSuccessful()) {
                    // Here a missing phone or photo becomes "" instead of staying null, and no
                    // provider data is consulted.
                    FirebaseUser user2 = activity.firebaseAuth.getCurrentUser();
                    activity.uid = user2.getUid();
                    activity.email = user2.getEmail();
                    activity.displayName = user2.getDisplayName();
                    activity.phone = user2.getPhoneNumber() != null ? user2.getPhoneNumber() : empty;
                    activity.photoUrl = user2.getPhotoUrl() != null ? user2.getPhotoUrl().toString() : empty;
                    activity.completeSignIn("facebook");
                } else {
                    signInTask.getException();
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.authentication_failed), "error");
                }
                return;
            }
        }
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        // Any Dexter error, whatever its kind, shows the generic error toast; action is not read.
        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.error_occurred), "error");
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Case 4 and the default differ only in the Firebase sign-out; case 6 shows the
        // lost-connection toast for every error, while they show it only for timeouts and network
        // errors and stay silent otherwise.
        switch (this.action) {
            case 4:
                volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }
                // showProgress(true) runs on every error outcome, the same call each onResponse
                // branch makes before parsing.
                activity.showProgress(true);
                // Matches the failure branches of case 3 in onResponse, which also sign out of
                // Firebase.
                activity.firebaseAuth.signOut();
                return;
            // default is placed before case 6, but Java still sends 6 to its own case; only
            // unmatched codes, 8 included, land here.
            default:
                volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }
                activity.showProgress(true);
                return;
            case 6:
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                activity.showProgress(true);
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String response = (String) obj;
        switch (this.action) {
            // Case 3 reads the account back from the server: success true with a data array logs
            // in, anything else shows a message and signs out of Firebase.
            case 3: {
                activity.showProgress(true);
                try {
                    JSONObject json = new JSONObject(response);
                    // A missing success key throws, so the catch below shows the exception message
                    // and signs out.
                    if (json.getBoolean("success")) {
                        if (json.has("data")) {
                            JSONArray data = json.getJSONArray("data");
                            // Each entry writes the same keys and starts MainActivity, so with
                            // several entries the last one's values stay; an empty array stores
                            // nothing and returns with no toast and no sign-out.
                            for (int index = 0; index < data.length(); index++) {
                                JSONObject user = data.getJSONObject(index);
                                // Every key read here must exist; one missing throws JSONException
                                // before any write for that entry, after which the catch signs
                                // out.
                                String idUser = user.getString("id_user");
                                String email = user.getString("email");
                                String firstName = user.getString("first_name");
                                String lastName = user.getString("last_name");
                                String password = user.getString("password");
                                String phone = user.getString("phone");
                                String role = user.getString("role");
                                String type = user.getString("type");
                                String company = user.getString("company");
                                String jobTitle = user.getString("job_title");
                                String verifiedPhone = user.getString("verified_phone");
                                String verifiedEmail = user.getString("verified_email");
                                String photoProfile = user.getString("photo_profile");
                                String apiKeyUser = user.getString("api_key_user");
                                activity.editor.putString(Config.KEY_USER_ID, idUser);
                                activity.editor.putString(Config.KEY_EMAIL, email);
                                activity.editor.putString("first_name", firstName);
                                activity.editor.putString("last_name", lastName);
                                // The password is never kept locally; false replaces any earlier
                                // value.
                                activity.editor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                                activity.editor.putString("type", type);
                                activity.editor.putString(Config.KEY_TYPE, type);
                                activity.editor.putString("role", role);
                                activity.editor.putString("company", company);
                                activity.editor.putString("job_title", jobTitle);
                                activity.editor.putString("verified_phone", verifiedPhone);
                                activity.editor.putString("verified_email", verifiedEmail);
                                activity.editor.putString("photo_profile", photoProfile);
                                activity.editor.putString(Config.KEY_PHONE, phone);
                                // points always starts at "0" on this path rather than coming from
                                // the response.
                                activity.editor.putString("points", "0");
                                activity.editor.putString(Config.KEY_API_KEY, apiKeyUser);
                                activity.editor.putBoolean("login_status", true);
                                activity.editor.apply();
                                Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                                // NEW_TASK with CLEAR_TASK makes MainActivity the root of a fresh
                                // task, and finishAffinity then closes Register and the activities
                                // below it in its task, so Back cannot return to registration.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                activity.startActivity(intent);

                                ActivityCompat.finishAffinity(activity);
                            }
                            return;
                        }
                        // success with no data counts as a server failure: toast, progress call
                        // and sign-out.
                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connecting_server_lost), "error");
                        activity.showProgress(true);
                        activity.firebaseAuth.signOut();
                        return;
                    }
                    // On success false the server's own message is shown; a missing message key
                    // throws into the catch.
                    String message = json.getString("message");
                    ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
                    activity.showProgress(true);
                    activity.firebaseAuth.signOut();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                    activity.showProgress(true);
                    activity.firebaseAuth.signOut();
                    return;
                }
            }
            // Placed before case 5, yet only codes without a case reach it, such as 7 used for the
            // registration request. The stored account comes from the form fields and the
            // activity's userId and apiKey, not from the response.
            default: {
                activity.showProgress(true);
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("success")) {
                        activity.editor.putString(Config.KEY_USER_ID, activity.userId);
                        activity.editor.putString(Config.KEY_EMAIL, ((EditText) activity.binding.emailInput).getText().toString());
                        activity.editor.putString("first_name", ((EditText) activity.binding.firstNameInput).getText().toString());
                        activity.editor.putString("last_name", ((EditText) activity.binding.lastNameInput).getText().toString());
                        activity.editor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                        // Profile fields the form does not collect get fixed defaults; "title" is
                        // written only on this path.
                        activity.editor.putString("title", "");
                        activity.editor.putString("type", "");
                        activity.editor.putString(Config.KEY_TYPE, "");
                        activity.editor.putString("role", "basic");
                        activity.editor.putString("company", "");
                        activity.editor.putString("job_title", "");
                        activity.editor.putString("verified_phone", "1");
                        activity.editor.putString("verified_email", "0");
                        activity.editor.putString("photo_profile", "");
                        activity.editor.putString(Config.KEY_PHONE, ((EditText) activity.binding.phoneInput).getText().toString());
                        activity.editor.putString("points", "0");
                        activity.editor.putString(Config.KEY_API_KEY, activity.apiKey);
                        activity.editor.putBoolean("login_status", true);
                        activity.editor.apply();
                        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);

                        ActivityCompat.finishAffinity(activity);

                    } else {
                        // Failure shows the server message but, unlike case 3, keeps the Firebase
                        // session.
                        String message = json.getString("message");
                        ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
                    }
                    return;
                } catch (JSONException e) {
                    // A parse error shows the exception text and, again unlike case 3, does not
                    // sign out.
                    e.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                    return;
                }
            }
            // Case 5 reads phone and email availability; registration goes ahead only for an entry
            // whose two statuses both equal "available".
            case 5: {
                activity.showProgress(true);
                try {
                    JSONObject json = new JSONObject(response);
                    json.optJSONArray("data");
                    // A response without data returns with no toast, after the progress call
                    // above.
                    if (json.has("data")) {
                        JSONArray data = json.getJSONArray("data");
                        // Each entry is handled on its own, so one entry may proceed while another
                        // shows the used toast; an empty array does nothing.
                        for (int index = 0; index < data.length(); index++) {
                            JSONObject item = data.getJSONObject(index);
                            String statusPhone = item.getString("status_phone");
                            String statusEmail = item.getString("status_email");
                            if (statusPhone.equals("available") && statusEmail.equals("available")) {
                                // registerMode "0" sends the registration request straight away,
                                // "1" opens ChooseVerifRegister first, and any other value does
                                // nothing.
                                if (activity.registerMode.equals("0")) {
                                    // This is the only showProgress(false) call in the class, and
                                    // it comes before the new request is queued.
                                    activity.showProgress(false);
                                    // Codes 7 and 8 have no case of their own, so this request's
                                    // outcome goes to the default branches of onResponse and
                                    // onErrorResponse.
                                    RegisterRequest registerRequest = new RegisterRequest(activity, Config.REGISTER_URL, new RegisterCallback(activity, 7), new RegisterCallback(activity, 8));
                                    VolleySingleton.getInstance(activity).addToRequestQueue(registerRequest);
                                } else if (activity.registerMode.equals("1")) {
                                    // The activity's country code is prefixed to the typed number,
                                    // so code "+9" with input "123" gives "+9123"; the unprefixed
                                    // text goes in the next extra.
                                    String fullPhone = activity.phoneCountryCode + ((EditText) activity.binding.phoneInput).getText().toString();
                                    Intent intent = new Intent(activity, ChooseVerifRegister.class);
                                    intent.putExtra("no_hp_tambah", fullPhone);
                                    intent.putExtra("no_hp_biasa", ((EditText) activity.binding.phoneInput).getText().toString());
                                    intent.putExtra("first_name", ((EditText) activity.binding.firstNameInput).getText().toString());
                                    intent.putExtra("last_name", ((EditText) activity.binding.lastNameInput).getText().toString());
                                    intent.putExtra("password", activity.binding.passwordInput.getText().toString());
                                    intent.putExtra("email", ((EditText) activity.binding.emailInput).getText().toString());
                                    intent.putExtra("api_key_user", activity.apiKey);
                                    // Device identifiers from Utils and the activity's imei, imsi
                                    // and uuid travel with the form data; the iOS fields are sent
                                    // empty.
                                    intent.putExtra("android_id", Utils.androidId(activity.getApplicationContext()));
                                    intent.putExtra("serial_device", Utils.serial(activity.getApplicationContext()));
                                    intent.putExtra("ios_version", "");
                                    intent.putExtra("ios_serial_device", "");
                                    intent.putExtra("imei", activity.imei);
                                    intent.putExtra("imsi", activity.imsi);
                                    intent.putExtra("uuid", activity.uuid);
                                    intent.putExtra("from", "register");
                                    // Register is not finished here, unlike the login paths, so it
                                    // stays below the verification screen.
                                    activity.startActivity(intent);
                                }
                            } else {
                                // Any other status value, for either field, shows the
                                // phone-or-email-used toast for that entry.
                                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.phone_email_has_been_used), "error");
                            }
                        }
                        return;
                    }
                    return;
                } catch (JSONException ignored) {
                    // Any JSONException shows the lost-connection toast.
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connecting_server_lost), "error");
                    return;
                }
            }
        }
    }

    /**
     * Any int is accepted; codes without a case fall into the default branches.
     */
    public RegisterCallback(Register register, int i) {
        this.action = i;
        this.activity = register;
    }
}
