package auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import id.obtalor.android.app.Conn.Config;

import prefs.AppPreferences;

import start.AppTest;

/** Helpers of the auth tests: the phone-state permissions Login/Register ask for, the next screen. */
abstract class AuthTest extends AppTest {
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS");
    }

    /** The screen the activity starts next (after the server answered), or null. */
    static Intent next(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen an intent of the app names, as Android would. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static AppPreferences session() {
        return new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME);
    }
}
