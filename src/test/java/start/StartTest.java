/*
 * Checks the launcher against the server's status switches and then the bottom navigation of
 * MainActivity. Each launcher test sets "server", "update", "mandatory" or "update_message" in the
 * server's shared state before building SplashScreen. It then polls until the splash either starts
 * MainActivity or shows a dialog. The @After step puts the switches back, because AppTest keeps
 * one server for the whole class and resets it only between classes, not between tests.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.home.AccountFragment;
import app.home.CertificateFragment;
import app.home.HomeFragment;
import app.home.MyOrderFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.SplashScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every test but the last starts at SplashScreen; the navigation test builds MainActivity
 * directly.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    /**
     * Restores the server being on with no update, so a test that switched the server off or asked
     * for an update does not affect the next test in this class.
     */
    @After
    public void serverOn() {
        server.state().put("server", "on");
        server.state().put("update", "off");
        server.state().put("mandatory", "0");
    }

    @Test
    public void splashOpensMainActivity() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes once it has started MainActivity, so Back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverOffKeepsSplashWithMessage() {
        server.state().put("server", "off");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The dialog must show exactly the message held in the server's state under
        // message_server.
        assertEquals(server.state().get("message_server"), message.getText().toString());
        assertFalse(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Looks at all three dialog buttons and taps only the one labelled with R.string.exit,
        // whichever slot it has.
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            android.widget.Button button = ((AlertDialog) dialog).getButton(which);
            if (button != null && button.getText().toString().equals(splash.getString(R.string.exit))) {
                tap(button);
            }
        }
        // Runs the click's posted work, so the splash has finished by the time it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    /** A mandatory update: the dialog shows the server's message and the app goes no further. */
    @Test
    public void mandatoryUpdateShowsTheServersMessage() {
        server.state().put("update", "on");
        server.state().put("update_message", "Version 2.1 brings hotel reschedules.");
        // "1" marks the update as mandatory; the laterUpdate test leaves it at "0", as the @After
        // step resets it.
        server.state().put("mandatory", "1");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        // A mandatory update shows a standard alert, read through android.R.id.message; the
        // optional one uses the app's layout, read through R.id.tv_message.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Version 2.1 brings hotel reschedules.", message.getText().toString());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    /** An update that may wait: its dialog shows the server's message too, and Later goes on to MainActivity. */
    @Test
    public void laterUpdateShowsTheServersMessage() {
        server.state().put("update", "on");
        server.state().put("update_message", "Version 2.1 brings hotel reschedules.");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version 2.1 brings hotel reschedules.", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        tap(dialog.findViewById(R.id.btn_later));
        // Later continues to MainActivity, where a mandatory update started nothing.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Shows the home tab first and then each tab in turn.
     */
    @Test
    public void bottomNavigationShowsEachTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.homeFragment instanceof HomeFragment);
        assertTrue(main.homeFragment.isVisible());
        // Ends on nav_home, so switching back to the first tab from another tab is checked too;
        // the two arrays pair up by index.
        int[] tabs = {R.id.nav_myorder, R.id.nav_certificate, R.id.nav_account, R.id.nav_home};
        Class<?>[] shown = {MyOrderFragment.class, CertificateFragment.class, AccountFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            assertNotNull(main.activeFragment);
            assertEquals(shown[i], main.activeFragment.getClass());
            assertTrue(main.activeFragment.isVisible());
        }
    }
}
