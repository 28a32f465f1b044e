/*
 * Routes the result of a Google Play services Task to one of thirteen branches, chosen by the
 * integer given at construction, and applies that result to the screen that registered the
 * listener. Kinds 0 and 1 store a returned token string in preferences under a hashed key with an
 * encrypted value. Kinds 2, 3, 8, 9, 11 and the default branch read the signed-in Firebase user,
 * copy its profile fields onto the screen with fallbacks from provider data, and then call one of
 * that screen's request methods with "google". Kinds 4 to 7 react to a phone-code sign-in result
 * by navigating, saving a session or queueing a Volley request, and kind 10 turns a device
 * location into geocoded coordinates. Each branch casts the wrapper to one concrete type, so the
 * kind passed in must match the screen passed with it.
 */
package app.callback3;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.view.View;

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import app.auth.handlers.RegisterPhoneRequest;
import app.auth.handlers.RegisterResponseListener;
import app.auth.handlers.VerificationRequest;
import app.auth.handlers.VerificationResponseHandler;

import androidx.core.app.ActivityCompat;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.FirebaseNotif.MyFirebaseMessagingService;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.SplashScreen;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.accommodation.DetailHotelLink;
import id.obtalor.android.app.ui.auth.ForgetResetPassword;
import id.obtalor.android.app.ui.auth.VerifForgetPasswordAuth;
import id.obtalor.android.app.ui.auth.VerifLoginAuth;
import id.obtalor.android.app.ui.auth.VerifRegisterAuth;
import id.obtalor.android.app.ui.auth.VerificationAuth;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.DetailEventLink;
import id.obtalor.android.app.ui.event.ExploreEvent;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.expen.DetailExpenLink;
import id.obtalor.android.app.utils.ClassLib;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import network.VolleySingleton;

import prefs.AppPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Shared completion listener; {@code kind} selects which screen it was registered for.
 */
public final class CompleteHandler implements OnCompleteListener {

    /**
     * Screen that registered this listener. Each branch casts it to the one concrete type it
     * expects, so a screen that does not match kind throws ClassCastException only when the task
     * completes, not at construction.
     */
    public final ContextWrapper target;
    /**
     * Branch selector: 0 to 11 each pick a specific screen type, and any other value, including
     * negatives, falls through to the DetailExpenLink branch.
     */
    public final int kind;

    /**
     * Stores both arguments as given with no check; nothing compares the screen's type with the
     * kind until onComplete runs.
     */
    public CompleteHandler(ContextWrapper screen, int type) {
        kind = type;
        target = screen;
    }

    /**
     * Called once per completed task. Every branch ends in a return or break, so exactly one
     * screen is touched per call, and because the Task is raw each branch casts getResult itself.
     */
    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0: {
                // Kind 0: stores the token produced by the messaging service's task.
                MyFirebaseMessagingService service = (MyFirebaseMessagingService) target;
                // getClass() dereferences the reference, so a null target fails here with
                // NullPointerException before the task is inspected; the same call opens every
                // branch.
                service.getClass();
                // On failure the branch returns without writing, so whatever token was stored
                // earlier stays in place.
                if (!task.isSuccessful()) {
                    task.getException();
                    return;
                }
                // A successful task in this branch must yield a String; any other result type
                // throws ClassCastException here.
                String token = (String) task.getResult();
                // Builds a new AppPreferences over the file named by Config.PREFS_NAME; its
                // preferences field supplies the editor used below.
                AppPreferences prefs = new AppPreferences(service, Config.PREFS_NAME);
                SharedPreferences.Editor editor = prefs.preferences.edit();
                // A null token writes nothing, so an earlier value is neither cleared nor
                // overwritten.
                if (token != null) {
                    // Both the key name and the value pass through AppPreferences helpers before
                    // storage rather than being written as given, and encryptValue uses this same
                    // prefs instance.
                    editor.putString(AppPreferences.hashKey(Config.KEY_ACCESS),
                            AppPreferences.encryptValue(prefs, token));
                    // apply() queues the write in memory and persists it asynchronously without
                    // returning a status, so a disk failure is not reported here.
                    editor.apply();
                }
                break;
            }
            case 1: {
                // Kind 1 repeats kind 0 for the splash screen, but reuses the screen's existing
                // appPrefs instead of building a new AppPreferences.
                SplashScreen screen = (SplashScreen) target;
                screen.getClass();
                if (!task.isSuccessful()) {
                    task.getException();
                    return;
                }
                String t = (String) task.getResult();
                AppPreferences prefs3 = screen.appPrefs;
                // Dereferences appPrefs, so the splash screen must have assigned it before this
                // task completes or the branch throws NullPointerException.
                prefs3.getClass();
                SharedPreferences.Editor editor = prefs3.preferences.edit();
                if (t != null) {
                    editor.putString(AppPreferences.hashKey(Config.KEY_ACCESS),
                            AppPreferences.encryptValue(prefs3, t));
                    editor.apply();
                }
                break;
            }
            case 2: {
                // Kind 2: after a successful sign-in task, fills the hotel screen's pending user
                // fields from the current Firebase user and continues its login.
                DetailHotel hotel = (DetailHotel) target;
                int requestCode = DetailHotel.defaultFlag;
                hotel.getClass();
                if (!task.isSuccessful()) {
                    task.getException();
                    return;
                }
                // The task result itself is ignored; user data comes from the screen's
                // firebaseAuth, so a successful task with no current user still ends in the
                // not-found toast below.
                FirebaseUser user = hotel.firebaseAuth.getCurrentUser();
                if (user != null) {
                    String displayName = user.getDisplayName();
                    Uri photoUrl = user.getPhotoUrl();
                    // Top-level values are copied first: uid to randomCode, email to
                    // savedUserName, display name to pendingUserId, phone to pendingName and the
                    // photo URL string to pendingPhone.
                    hotel.randomCode = user.getUid();
                    hotel.savedUserName = user.getEmail();
                    hotel.pendingUserId = user.getDisplayName();
                    hotel.pendingName = user.getPhoneNumber();
                    hotel.pendingPhone = photoUrl == null ? null : photoUrl.toString();

                    // Provider entries fill only fields that are still null, in list order, so the
                    // first provider holding a value wins; for example, a user with no email whose
                    // first provider has none and whose second has one ends with the second
                    // provider's email.
                    for (UserInfo info : user.getProviderData()) {
                        if (displayName == null && info.getDisplayName() != null) {
                            displayName = info.getDisplayName();
                        }
                        if (photoUrl == null && info.getPhotoUrl() != null) {
                            photoUrl = info.getPhotoUrl();
                        }

                        if (hotel.randomCode == null && info.getUid() != null) {
                            hotel.randomCode = info.getUid();
                        }
                        if (hotel.savedUserName == null && info.getEmail() != null) {
                            hotel.savedUserName = info.getEmail();
                        }
                        if (hotel.pendingUserId == null && info.getDisplayName() != null) {
                            hotel.pendingUserId = info.getDisplayName();
                        }
                        // Unlike the other fields, this one becomes an empty string when the first
                        // provider has no phone, so it is non-null after one pass and later
                        // providers can no longer fill it.
                        if (hotel.pendingName == null) {
                            hotel.pendingName = info.getPhoneNumber() == null ? "" : info.getPhoneNumber();
                        }
                        // pendingPhone receives the provider's photo URL as a string, matching the
                        // top-level assignment above.
                        if (hotel.pendingPhone == null && info.getPhotoUrl() != null) {
                            hotel.pendingPhone = info.getPhotoUrl().toString();
                        }
                        String provider = info.getPhoneNumber();
                    }

                    // Reached only with a non-null user, after all provider entries have been
                    // merged; an empty provider list leaves the top-level values as they were.
                    hotel.requestLogin("google");
                    break;
                }
                // No current user: shows the account_not_found string as an error toast on the
                // application context and makes no request.
                Context wrapper = hotel.getApplicationContext();
                ClassLib.ToastShow(wrapper, hotel.getString(R.string.account_not_found),"error");
                break;
            }
            case 3: {
                // Kind 3 follows the kind 2 flow for the hotel link screen, writing authId,
                // pendingEmail, userName, userPhone and userPhoto, and ends in requestOtp.
                DetailHotelLink link = (DetailHotelLink) target;
                int flag = DetailHotelLink.DEFAULT_FLAGS;
                link.getClass();
                if (!task.isSuccessful()) {
                    task.getException();
                    return;
                }
                // As in kind 2, only the current user of the screen's firebaseAuth is read; the
                // task result is not used.
                FirebaseUser user = link.firebaseAuth.getCurrentUser();
                if (user != null) {
                    String displayName = user.getDisplayName();
                    Uri photoUrl = user.getPhotoUrl();
                    link.authId = user.getUid();
                    link.pendingEmail = user.getEmail();
                    link.userName = user.getDisplayName();
                    link.userPhone = user.getPhoneNumber();
                    link.userPhoto = photoUrl == null ? null : photoUrl.toString();

                    for (UserInfo info : user.getProviderData()) {
                        if (displayName == null && info.getDisplayName() != null) {
                            displayName = info.getDisplayName();
                        }
                        if (photoUrl == null && info.getPhotoUrl() != null) {
                            photoUrl = info.getPhotoUrl();
                        }

                        if (link.authId == null && info.getUid() != null) {
                            link.authId = info.getUid();
                        }
                        if (link.pendingEmail == null && info.getEmail() != null) {
                            link.pendingEmail = info.getEmail();
                        }
                        if (link.userName == null && info.getDisplayName() != null) {
                            link.userName = info.getDisplayName();
                        }
                        // The phone fallback again turns a missing provider phone into an empty
                        // string, so only the first provider entry can set userPhone.
                        if (link.userPhone == null) {
                            link.userPhone = info.getPhoneNumber() == null ? "" : info.getPhoneNumber();
                        }
                        if (link.userPhoto == null && info.getPhotoUrl() != null) {
                            link.userPhoto = info.getPhotoUrl().toString();
                        }
                        String phoneNumber = info.getPhoneNumber();
                    }

                    // Passes "google" to the link screen's OTP request once every provider entry
                    // has been checked.
                    link.requestOtp("google");
                    break;
                }
                // Without a current user the screen only shows the not-found error toast.
                Context wrapper1 = link.getApplicationContext();
                ClassLib.ToastShow(wrapper1, link.getString(R.string.account_not_found),"error");
                break;
            }
            case 4: {
                // Kind 4: completion of the phone-code check on the forgot-password screen.
                VerifForgetPasswordAuth auth = (VerifForgetPasswordAuth) target;
                int seconds = VerifForgetPasswordAuth.SECONDS;
                auth.getClass();
                // Success opens ForgetResetPassword with the username extra and finishes this
                // screen, so back navigation does not return to the code entry.
                if (task.isSuccessful()) {
                    Intent new_password = new Intent(auth.getApplicationContext(), ForgetResetPassword.class);
                    new_password.putExtra("username", auth.username);
                    auth.startActivity(new_password);
                    auth.finish();
                } else if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                    auth.binding.errorView.setVisibility(View.VISIBLE);
                    ClassLib.ToastShow(auth.getApplicationContext(), auth.getString(R.string.invalid_code),"error");
                }
                break;
            }
            case 5: {
                // Kind 5: completion of the phone-code check on the login screen.
                VerifLoginAuth auth2 = (VerifLoginAuth) target;
                auth2.getClass();
                if (task.isSuccessful()) {
                    // Session values already held on the activity are written through its
                    // prefsEditor; the task result supplies none of them.
                    auth2.prefsEditor.putString(Config.KEY_USER_ID, auth2.userId);
                    auth2.prefsEditor.putString(Config.KEY_TOKEN, auth2.token);
                    auth2.prefsEditor.putString("first_name", auth2.firstName);
                    auth2.prefsEditor.putString("last_name", auth2.lastName);
                    // The has-password flag is always stored as false and points as "0", whatever
                    // the activity holds.
                    auth2.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                    auth2.prefsEditor.putString("title", auth2.title);
                    auth2.prefsEditor.putString("type", auth2.type);
                    auth2.prefsEditor.putString(Config.KEY_USER_TYPE, auth2.type);
                    auth2.prefsEditor.putString("role", auth2.role);
                    auth2.prefsEditor.putString("company", auth2.company);
                    auth2.prefsEditor.putString("job_title", auth2.jobTitle);
                    auth2.prefsEditor.putString("verified_phone", auth2.verifiedPhone);
                    auth2.prefsEditor.putString("verified_email", auth2.verifiedEmail);
                    auth2.prefsEditor.putString("photo_profile", auth2.photoProfile);
                    auth2.prefsEditor.putString(Config.KEY_EMAIL, auth2.email);
                    auth2.prefsEditor.putString("points", "0");
                    auth2.prefsEditor.putString(Config.KEY_PHOTO, auth2.photo);
                    // All puts share one editor, so the single apply() below commits them
                    // together, including login_status set to true.
                    auth2.prefsEditor.putBoolean("login_status", true);
                    auth2.prefsEditor.apply();

                    // equals is called on source, so a null source throws NullPointerException;
                    // the value "order" finishes back to the caller without opening the main
                    // screen.
                    if ((auth2.source).equals("order")) {
                        auth2.finish();
                    } else {
                        Intent i = new Intent(auth2, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK starts MainActivity as the root of a
                        // fresh task, clearing the activities already in it.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        auth2.startActivity(i);

                        // The task is finished after the main screen is launched; CLEAR_TASK
                        // already removes this screen too.
                        ActivityCompat.finishAffinity(auth2);
                    }
                } else if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                    // As in kind 4, only invalid credentials produce visible feedback on this
                    // screen.
                    auth2.binding.errorView.setVisibility(View.VISIBLE);
                    ClassLib.ToastShow(auth2.getApplicationContext(), auth2.getString(R.string.invalid_code),"error");
                }
                break;
            }
            case 6: {
                // Kind 6: completion of the phone-code check on the registration screen.
                VerifRegisterAuth auth3 = (VerifRegisterAuth) target;
                auth3.getClass();
                // A failure that is not invalid credentials falls through to the final break with
                // no feedback and no request.
                if (!task.isSuccessful()) {
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        auth3.binding.errorView.setVisibility(View.VISIBLE);
                        ClassLib.ToastShow(auth3.getApplicationContext(), auth3.getString(R.string.invalid_code),"error");
                        break;
                    }
                } else {
                    // Progress is shown and any earlier error view hidden before the request
                    // leaves, so a retried code clears the previous error.
                    auth3.binding.progressView.setVisibility(View.VISIBLE);
                    auth3.binding.errorView.setVisibility(View.GONE);

                    // send request
                    RegisterPhoneRequest request = new RegisterPhoneRequest(auth3,
                            Config.REGISTER_URL, new RegisterResponseListener(auth3), new RegisterResponseListener(auth3));
                    // Enqueuing on the VolleySingleton queue sends the request asynchronously; two
                    // separate RegisterResponseListener instances built from auth3 are handed to
                    // it as its two listener arguments.
                    VolleySingleton.getInstance(auth3).addToRequestQueue(request);
                    break;
                }
                break;
            }
            case 7: {
                // Kind 7: completion of the phone-code check on the general verification screen.
                VerificationAuth auth = (VerificationAuth) target;
                int seconds = VerificationAuth.SECONDS;
                auth.getClass();
                if (task.isSuccessful()) {
                    // passCode is produced through ClassLib.ramdon on each successful completion
                    // and handed to VerificationRequest as its last argument.
                    String passCode = ClassLib.ramdon(20, "123456789", "");

                    auth.binding.progressView.setVisibility(View.VISIBLE);
                    auth.binding.errorView.setVisibility(View.GONE);

                    // send request
                    VerificationRequest request1 = new VerificationRequest(auth, Config.VERIFICATION_URL, new VerificationResponseHandler(auth), new VerificationResponseHandler(auth), passCode);
                    // Queued like the registration request, with two VerificationResponseHandler
                    // instances built from auth as its listener arguments.
                    VolleySingleton.getInstance(auth).addToRequestQueue(request1);
                } else if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid credentials show the error view and toast; other failures are
                    // silent.
                    auth.binding.errorView.setVisibility(View.VISIBLE);
                    ClassLib.ToastShow(auth.getApplicationContext(), auth.getString(R.string.invalid_code),"error");
                }
                break;
            }
            case 8: {
                // Kind 8 follows the same Firebase-user flow for the event screen: uid to
                // savedName, email to savedUserId, display name to savedCode, phone to savedLabel
                // and photo URL to savedNote.
                DetailEvent activity = (DetailEvent) target;
                int flag = DetailEvent.NO_FLAG;
                activity.getClass();
                if (task.isSuccessful()) {
                    // The current user is read from the screen's firebaseAuth; a success without
                    // one shows the not-found toast.
                    FirebaseUser user2 = activity.firebaseAuth.getCurrentUser();
                    if (user2 != null) {
                        String displayName = user2.getDisplayName();
                        Uri photoUrl = user2.getPhotoUrl();
                        activity.savedName = user2.getUid();
                        activity.savedUserId = user2.getEmail();
                        activity.savedCode = user2.getDisplayName();
                        activity.savedLabel = user2.getPhoneNumber();
                        activity.savedNote = photoUrl == null ? null : photoUrl.toString();

                        for (UserInfo info : user2.getProviderData()) {
                            if (displayName == null && info.getDisplayName() != null) {
                                displayName = info.getDisplayName();
                            }
                            if (photoUrl == null && info.getPhotoUrl() != null) {
                                photoUrl = info.getPhotoUrl();
                            }

                            if (activity.savedName == null && info.getUid() != null) {
                                activity.savedName = info.getUid();
                            }
                            if (activity.savedUserId == null && info.getEmail() != null) {
                                activity.savedUserId = info.getEmail();
                            }
                            if (activity.savedCode == null && info.getDisplayName() != null) {
                                activity.savedCode = info.getDisplayName();
                            }
                            // savedLabel takes the first provider's phone, or an empty string when
                            // it has none.
                            if (activity.savedLabel == null) {
                                activity.savedLabel = info.getPhoneNumber() == null ? "" : info.getPhoneNumber();
                            }
                            if (activity.savedNote == null && info.getPhotoUrl() != null) {
                                activity.savedNote = info.getPhotoUrl().toString();
                            }
                            String phoneNumber = info.getPhoneNumber();
                        }

                        // Passes "google" to requestRegistration after all provider entries are
                        // merged.
                        activity.requestRegistration("google");
                        break;
                    }
                    Context wrapper2 = activity.getApplicationContext();
                    ClassLib.ToastShow(wrapper2, activity.getString(R.string.account_not_found),"error");
                    break;
                } else {
                    // A failed task ends the branch with no toast and no field changes.
                    task.getException();
                    break;
                }
            }
            case 9: {
                // Kind 9 handles the event link screen; unlike the other sign-in branches it reads
                // the user from a field named auth.
                DetailEventLink link2 = (DetailEventLink) target;
                int flag = DetailEventLink.DEFAULT_FLAG;
                link2.getClass();
                if (task.isSuccessful()) {
                    FirebaseUser user3 = link2.auth.getCurrentUser();
                    if (user3 != null) {
                        String displayName = user3.getDisplayName();
                        Uri photoUrl = user3.getPhotoUrl();
                        // Mapping here is uid to deviceToken, email to userEmail, display name to
                        // userName, phone to userPhone and photo URL to userAddress.
                        link2.deviceToken = user3.getUid();
                        link2.userEmail = user3.getEmail();
                        link2.userName = user3.getDisplayName();
                        link2.userPhone = user3.getPhoneNumber();
                        link2.userAddress = photoUrl == null ? null : photoUrl.toString();

                        for (UserInfo info : user3.getProviderData()) {
                            if (displayName == null && info.getDisplayName() != null) {
                                displayName = info.getDisplayName();
                            }
                            if (photoUrl == null && info.getPhotoUrl() != null) {
                                photoUrl = info.getPhotoUrl();
                            }

                            if (link2.deviceToken == null && info.getUid() != null) {
                                link2.deviceToken = info.getUid();
                            }
                            if (link2.userEmail == null && info.getEmail() != null) {
                                link2.userEmail = info.getEmail();
                            }
                            if (link2.userName == null && info.getDisplayName() != null) {
                                link2.userName = info.getDisplayName();
                            }
                            // userPhone is set by the first provider entry, using an empty string
                            // when that entry has no phone.
                            if (link2.userPhone == null) {
                                link2.userPhone = info.getPhoneNumber() == null ? "" : info.getPhoneNumber();
                            }
                            if (link2.userAddress == null && info.getPhotoUrl() != null) {
                                link2.userAddress = info.getPhotoUrl().toString();
                            }
                            String phoneNumber = info.getPhoneNumber();
                        }

                        // Passes "google" to checkEventBooking once the merge is done.
                        link2.checkEventBooking("google");
                        break;
                    }
                    Context wrapper3 = link2.getApplicationContext();
                    ClassLib.ToastShow(wrapper3, link2.getString(R.string.account_not_found),"error");
                    break;
                } else {
                    // Failure ends the branch silently.
                    task.getException();
                    break;
                }
            }
            case 10: {
                // Kind 10: stores geocoded coordinates for the explore screen from a location
                // task.
                ExploreEvent e = (ExploreEvent) target;
                int id = ExploreEvent.DEFAULT_FILTER_ID;
                e.getClass();
                // A failed task (no permission, location off) or a null location leaves the stored
                // coordinates unchanged.
                Location location = task.isSuccessful() ? (Location) task.getResult() : null;
                if (location != null) {
                    try {
                        // Geocoder uses the device's default locale; getFromLocation asks for at
                        // most one result, runs synchronously on the calling thread and throws
                        // IOException when the lookup cannot be performed.
                        Geocoder geocoder = new Geocoder(e, Locale.getDefault());
                        List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        // A fix with no address (an empty or null list) leaves the stored coordinates unchanged.
                        if (addressList == null || addressList.isEmpty()) {
                            break;
                        }
                        // Stored coordinates come from the first Address rather than straight from
                        // the Location, and the text copies are kept in step; for example a
                        // latitude of -6.2 gives latitudeText "-6.2".
                        e.latitude = addressList.get(0).getLatitude();
                        e.longitude = addressList.get(0).getLongitude();
                        e.latitudeText = String.valueOf(e.latitude);
                        e.longitudeText = String.valueOf(e.longitude);
                        String address = addressList.get(0).getAddressLine(0);
                    } catch (IOException ex) {
                        // An IOException leaves the coordinates unchanged, prints the stack trace
                        // and shows the exception's message as an error toast.
                        ex.printStackTrace();
                        ClassLib.ToastShow(e.getApplicationContext(), ex.getMessage(),"error");
                    }
                }
                break;
            }
            case 11: {
                // Kind 11 applies the Firebase-user flow to the expense screen: uid to ratingText,
                // email to accessToken, display name to ratingLabel, phone to merchantLabel and
                // photo URL to requestId.
                DetailExpen activity2 = (DetailExpen) target;
                int requestCode = DetailExpen.DEFAULT_REQUEST_CODE;
                activity2.getClass();
                if (task.isSuccessful()) {
                    // A successful task without a current user on firebaseAuth ends in the
                    // not-found toast.
                    FirebaseUser user4 = activity2.firebaseAuth.getCurrentUser();
                    if (user4 != null) {
                        String displayName = user4.getDisplayName();
                        Uri photoUrl = user4.getPhotoUrl();
                        activity2.ratingText = user4.getUid();
                        activity2.accessToken = user4.getEmail();
                        activity2.ratingLabel = user4.getDisplayName();
                        activity2.merchantLabel = user4.getPhoneNumber();
                        activity2.requestId = photoUrl == null ? null : photoUrl.toString();

                        for (UserInfo info : user4.getProviderData()) {
                            if (displayName == null && info.getDisplayName() != null) {
                                displayName = info.getDisplayName();
                            }
                            if (photoUrl == null && info.getPhotoUrl() != null) {
                                photoUrl = info.getPhotoUrl();
                            }

                            if (activity2.ratingText == null && info.getUid() != null) {
                                activity2.ratingText = info.getUid();
                            }
                            if (activity2.accessToken == null && info.getEmail() != null) {
                                activity2.accessToken = info.getEmail();
                            }
                            if (activity2.ratingLabel == null && info.getDisplayName() != null) {
                                activity2.ratingLabel = info.getDisplayName();
                            }
                            // merchantLabel takes the first provider's phone, or an empty string
                            // when it has none.
                            if (activity2.merchantLabel == null) {
                                activity2.merchantLabel = info.getPhoneNumber() == null ? "" : info.getPhoneNumber();
                            }
                            if (activity2.requestId == null && info.getPhotoUrl() != null) {
                                activity2.requestId = info.getPhotoUrl().toString();
                            }
                            String phoneNumber = info.getPhoneNumber();
                        }

                        // Passes "google" to the expense screen's requestOtp after merging.
                        activity2.requestOtp("google");
                        break;
                    }
                    Context wrapper4 = activity2.getApplicationContext();
                    ClassLib.ToastShow(wrapper4, activity2.getString(R.string.account_not_found),"error");
                    break;
                } else {
                    // Failure ends the branch with no feedback.
                    task.getException();
                    break;
                }
            }
            default: {
                // Any kind outside 0 to 11 lands here, so an unexpected value casts the target to
                // DetailExpenLink and fails with ClassCastException if it is another screen.
                DetailExpenLink link3 = (DetailExpenLink) target;
                int flag = DetailExpenLink.DEFAULT_INDEX;
                link3.getClass();
                if (task.isSuccessful()) {
                    FirebaseUser user5 = link3.firebaseAuth.getCurrentUser();
                    if (user5 != null) {
                        String displayName = user5.getDisplayName();
                        Uri photoUrl = user5.getPhotoUrl();
                        // Mapping here is uid to pendingKey, email to refreshKey, display name to
                        // tempKey, phone to tempNote and photo URL to pendingNote.
                        link3.pendingKey = user5.getUid();
                        link3.refreshKey = user5.getEmail();
                        link3.tempKey = user5.getDisplayName();
                        link3.tempNote = user5.getPhoneNumber();
                        link3.pendingNote = photoUrl == null ? null : photoUrl.toString();

                        for (UserInfo info : user5.getProviderData()) {
                            if (displayName == null && info.getDisplayName() != null) {
                                displayName = info.getDisplayName();
                            }
                            if (photoUrl == null && info.getPhotoUrl() != null) {
                                photoUrl = info.getPhotoUrl();
                            }
                            if (link3.pendingKey == null && info.getUid() != null) {
                                link3.pendingKey = info.getUid();
                            }
                            if (link3.refreshKey == null && info.getEmail() != null) {
                                link3.refreshKey = info.getEmail();
                            }
                            if (link3.tempKey == null && info.getDisplayName() != null) {
                                link3.tempKey = info.getDisplayName();
                            }
                            // tempNote is set by the first provider entry, with an empty string
                            // when that entry has no phone.
                            if (link3.tempNote == null) {
                                link3.tempNote = info.getPhoneNumber() == null ? "" : info.getPhoneNumber();
                            }
                            if (link3.pendingNote == null && info.getPhotoUrl() != null) {
                                link3.pendingNote = info.getPhotoUrl().toString();
                            }
                            String phoneNumber = info.getPhoneNumber();
                        }

                        // Passes "google" to requestVerification once all provider entries are
                        // checked.
                        link3.requestVerification("google");
                        break;
                    }
                    // Without a current user the screen shows the not-found error toast and
                    // requests nothing.
                    Context wrapper5 = link3.getApplicationContext();
                    ClassLib.ToastShow(wrapper5, link3.getString(R.string.account_not_found),"error");
                    break;
                } else {
                    // A failed task ends this branch with no visible feedback.
                    task.getException();
                    break;
                }
            }
        }
    }
}
