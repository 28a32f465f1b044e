package auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.AccountFragment;

import org.robolectric.RuntimeEnvironment;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.auth.Login;

import prefs.AppPreferences;

import start.AppTest;

/** Helpers of the auth tests: the phone-state permissions Login/Register ask for, the Account tab, the next screen. */
abstract class AuthTest extends AppTest {
    /** What the user allows when the system asks (Login and Register ask before they send). */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS");
    }

    /** The Account tab of MainActivity, tapped in the bottom navigation. */
    static AccountFragment accountTab(MainActivity main) {
        tap(main.findViewById(R.id.nav_account));
        return (AccountFragment) main.accountFragment;
    }

    /** The app's start, the Account tab, then its Login or Register button. */
    static <T extends Activity> T fromAccountTab(Class<T> screen) {
        MainActivity main = startApp();
        AccountFragment tab = accountTab(main);
        tap(screen == Login.class ? tab.binding.loginButton : tab.binding.registerButton);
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

    /** Row n of a list, laid out as the screen shows it, once the list has it. */
    static View row(RecyclerView list, int n) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    static AppPreferences session() {
        return new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME);
    }
}
