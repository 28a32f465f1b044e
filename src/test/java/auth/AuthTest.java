package auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.home.AccountFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.auth.Login;

import prefs.AppPreferences;

import start.AppTest;

/** Helpers of the auth tests: the phone-state permissions Login/Register ask for, the Account tab, the next screen. */
abstract class AuthTest extends AppTest {
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS");
    }

    /** The Account tab of MainActivity, chosen in the bottom navigation. */
    static AccountFragment accountTab(MainActivity main) {
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_account);
        shadowOf(Looper.getMainLooper()).idle();
        return (AccountFragment) main.accountFragment;
    }

    /** The app's start, the Account tab, then its Login or Register button. */
    static <T extends Activity> T fromAccountTab(Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountFragment tab = accountTab(main);
        (screen == Login.class ? tab.binding.loginButton : tab.binding.registerButton).performClick();
        return follow(main, screen);
    }

    /** The screen started MainActivity (after the server answered); its Account tab shows the user logged in. */
    static AccountFragment backOnMain(Activity from) {
        AccountFragment tab = accountTab(then(from, MainActivity.class));
        assertEquals(View.VISIBLE, tab.binding.loggedInLayout.getVisibility());
        return tab;
    }

    /** Opens the screen the activity starts next, once the server answered. */
    static <T extends Activity> T then(Activity from, Class<T> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, screen);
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
