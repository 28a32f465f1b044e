/*
 * Drives the Account tab through the running app in two states. Logged out, it checks the visible
 * texts and that the login button leads to the Login screen. Logged in, it waits for the session
 * preferences to hold a first name, then checks the profile header and points, confirms logout in
 * its dialog, and checks the stored login flag and the restart of MainActivity.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.home.AccountFragment;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.auth.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.AppPreferences;
import start.AppTest;

/** The Account tab: Login and Register when logged out; the profile header with the points when logged in, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest extends AppTest {
    @Before
    public void freshServer() throws Exception {
        // Reset before each test, because tests add or change rows in the server's store.
        server.reset();
    }

    /**
     * Opens the preferences file the app writes under Config.PREF_NAME, built anew on each call so
     * it reads what the app has stored since.
     */
    private static AppPreferences session() {
        return new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME);
    }

    @Test
    public void loggedOutOffersLoginAndRegister() {
        MainActivity main = startApp();
        Ui.account(main);
        AccountFragment tab = (AccountFragment) main.accountFragment;
        String shown = Ui.texts(tab.getView());
        assertTrue(shown, shown.contains("Register"));
        assertFalse(shown, shown.contains("Sign out"));
        tap(tab.binding.loginButton);
        follow(main, Login.class);
    }

    @Test
    public void showsTheProfileAndLogsOut() {
        logIn();
        MainActivity main = startApp();
        // The profile arrives after start, so this polls until first_name is non-empty before the
        // header is asserted; the default "" keeps the check false while nothing is stored.
        assertTrue(waitFor(() -> !session().getString("first_name", "").isEmpty()));
        Ui.account(main);
        AccountFragment tab = (AccountFragment) main.accountFragment;
        assertTrue(tab.binding.fullNameView.getText().toString().startsWith("Rina Putri"));
        assertEquals("2000", tab.binding.pointView.getText().toString());
        assertFalse(Ui.texts(tab.getView()).contains("Register"));
        assertFalse(tab.getView().findViewById(R.id.avi_load).isShown()); // nothing loading: no spinner

        tap(tab.binding.logout);
        // Logout asks for confirmation first, and the positive button of the latest dialog
        // confirms it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(waitFor(() -> tab.binding.notLoggedInLayout.getVisibility() == View.VISIBLE));
        // The default is true, so this passes only when the app has stored false, not when the key
        // is missing.
        assertFalse(session().getBoolean("login_status", true));
        // Logging out starts MainActivity again, and the next started activity of main records
        // that.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
