/*
 * Reacts to the Firebase sign-in state on the phone verification screens, and type chooses the
 * screen. A type of 0 expects a VerifLoginAuth and any other value a VerifRegisterAuth, and the
 * activity is cast to match. Once FirebaseAuth reports a current user, updateActivity finishes the
 * screen when from is "order", or otherwise starts MainActivity and then finishes. For login it
 * first copies the profile held on the activity into its preferences editor and marks the user
 * logged in. For register it writes nothing.
 */
package app.auth.handlers;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.auth.VerifLoginAuth;
import id.obtalor.android.app.ui.auth.VerifRegisterAuth;
import androidx.appcompat.app.AppCompatActivity;

public final class VerifAuthStateHandler implements FirebaseAuth.AuthStateListener {
    /**
     * Declared as AppCompatActivity. The casts below throw ClassCastException if type does not
     * match the activity's real class.
     */
    public final AppCompatActivity activity;
    public final int type;

    public VerifAuthStateHandler(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        switch(this.type){
            default:
                final VerifRegisterAuth registerActivity = (VerifRegisterAuth) activity;
                // Firebase calls the listener when it is registered and on each sign-in or
                // sign-out. A null user, meaning signed out, is ignored.
                if (firebaseAuth.getCurrentUser() != null) {
                    updateActivity(registerActivity);
                }
                break;
            case 0:
                final VerifLoginAuth loginActivity = (VerifLoginAuth) activity;
                if (firebaseAuth.getCurrentUser() != null) {
                    updateActivity(loginActivity);
                }
                break;
        }
    }

    /**
     * Receives the same activity held in the field, so the casts here rely on type matching it in
     * the same way.
     */
    private void updateActivity(Activity a) {
        switch(this.type){
            default:
                // Unlike RegisterResponseListener, MainActivity is started without task flags, so
                // activities below this one stay in the back stack.
                if(((VerifRegisterAuth)a).from.equals("order")){
                    ((VerifRegisterAuth)a).finish();
                }
                else {
                    ((VerifRegisterAuth)a).startActivity(new Intent(a, MainActivity.class));
                    ((VerifRegisterAuth)a).finish();
                }
                break;
            // Writes the same keys as OtpVerifyListener's email login except KEY_ID_USER, so any
            // id stored earlier is left unchanged.
            case 0:
                ((VerifLoginAuth)a).prefsEditor.putString(Config.KEY_PHONE, ((VerifLoginAuth)a).phoneNumber);
                ((VerifLoginAuth)a).prefsEditor.putString(Config.KEY_EMAIL, ((VerifLoginAuth)a).email);
                ((VerifLoginAuth)a).prefsEditor.putString("first_name", ((VerifLoginAuth)a).firstName);
                ((VerifLoginAuth)a).prefsEditor.putString("last_name", ((VerifLoginAuth)a).lastName);
                ((VerifLoginAuth)a).prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                ((VerifLoginAuth)a).prefsEditor.putString("title", ((VerifLoginAuth)a).title);
                ((VerifLoginAuth)a).prefsEditor.putString("type", ((VerifLoginAuth)a).type);
                ((VerifLoginAuth)a).prefsEditor.putString(Config.KEY_USER_TYPE, ((VerifLoginAuth)a).type);
                ((VerifLoginAuth)a).prefsEditor.putString("role", ((VerifLoginAuth)a).role);
                ((VerifLoginAuth)a).prefsEditor.putString("company", ((VerifLoginAuth)a).company);
                ((VerifLoginAuth)a).prefsEditor.putString("job_title", ((VerifLoginAuth)a).jobTitle);
                ((VerifLoginAuth)a).prefsEditor.putString("verified_phone", ((VerifLoginAuth)a).verifiedPhone);
                ((VerifLoginAuth)a).prefsEditor.putString("verified_email", ((VerifLoginAuth)a).verifiedEmail);
                ((VerifLoginAuth)a).prefsEditor.putString("photo_profile", ((VerifLoginAuth)a).photoProfile);
                ((VerifLoginAuth)a).prefsEditor.putString(Config.KEY_PHONE_WITH_PREFIX, ((VerifLoginAuth)a).phoneWithPrefix);
                ((VerifLoginAuth)a).prefsEditor.putString("points", "0");
                ((VerifLoginAuth)a).prefsEditor.putString(Config.KEY_API_KEY, ((VerifLoginAuth)a).apiKey);
                ((VerifLoginAuth)a).prefsEditor.putBoolean("login_status", true);
                ((VerifLoginAuth)a).prefsEditor.apply();

                // from must be non-null, or equals throws NullPointerException inside the Firebase
                // callback.
                if(((VerifLoginAuth)a).from.equals("order")){
                    ((VerifLoginAuth)a).finish();
                }
                else {
                    ((VerifLoginAuth)a).startActivity(new Intent(a, MainActivity.class));
                    ((VerifLoginAuth)a).finish();
                }
                break;
        }
    }
}
