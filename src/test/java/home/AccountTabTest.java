package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.home.AccountFragment;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;
import prefs.PrefsEditor;
import start.AppTest;

/** The Account tab: the profile header when logged in, logging out after the confirmation, the prompt when logged out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest extends AppTest {
    @Before
    public void freshServer() throws Exception {
        server.reset();
    }

    private static AppPreferences session() {
        return new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME);
    }

    private static AccountFragment openTab(MainActivity main) {
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_account);
        shadowOf(Looper.getMainLooper()).idle();
        return (AccountFragment) main.accountFragment;
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() {
        AccountFragment tab = openTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.GONE, tab.binding.loggedInLayout.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.notLoggedInLayout.getVisibility());
    }

    @Test
    public void logsOutAfterTheConfirmation() {
        PrefsEditor editor = new PrefsEditor(session());
        editor.putBoolean("login_status", true);
        editor.putString(Config.KEY_ID_USER, "1");
        editor.putString("first_name", "Rina");
        editor.putString("last_name", "Putri");
        editor.commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountFragment tab = openTab(main);
        assertEquals(View.VISIBLE, tab.binding.loggedInLayout.getVisibility());
        assertTrue(tab.binding.fullNameView.getText().toString().startsWith("Rina Putri"));

        tab.binding.logout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> !session().getBoolean("login_status", true)));
        assertEquals("", session().getString(Config.KEY_ID_USER, "x"));
        assertEquals(View.VISIBLE, tab.binding.notLoggedInLayout.getVisibility());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void unknownAccountStaysLoggedIn() {
        PrefsEditor editor = new PrefsEditor(session());
        editor.putBoolean("login_status", true);
        editor.putString(Config.KEY_ID_USER, "999");
        editor.commit();
        AccountFragment tab = openTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        tab.binding.logout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The server's refusal comes back as an error toast; the session is kept.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 1));
        assertFalse(tab.progressDialog.isShowing());
        assertTrue(session().getBoolean("login_status", false));
        assertEquals(View.VISIBLE, tab.binding.loggedInLayout.getVisibility());
    }
}
