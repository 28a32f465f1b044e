package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.certificate.ClaimCertificate;
import id.obtalor.android.app.ui.certificate.FeedbackForm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;
import prefs.PrefsEditor;
import start.AppTest;

/** Claiming a certificate with its one-time code: the right code leads to the event's feedback form, a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class ClaimCertificateTest extends AppTest {
    private ClaimCertificate screen;

    @Before
    public void openClaim() throws Exception {
        server.reset();
        PrefsEditor editor = new PrefsEditor(new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME));
        editor.putBoolean("login_status", true);
        editor.putString(Config.KEY_ID_USER, "1");
        editor.commit();
        // The certificate row in the Active tab opens this screen with the certificate's id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClaimCertificate.class).putExtra("id", "401");
        screen = Robolectric.buildActivity(ClaimCertificate.class, intent).setup().get();
        assertTrue(waitFor(() -> screen.binding.layContent.getVisibility() == View.VISIBLE));
    }

    private void claimWith(String code) {
        ((EditText) screen.binding.etOtp).setText(code);
        screen.binding.btnClaim.performClick();
    }

    @Test
    public void rightCodeOpensTheFeedbackForm() {
        claimWith(server.store().find("certificates", "id", "401").get("otp").getAsString());
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedbackForm.class.getName(), next.getComponent().getClassName());
        assertEquals("401", next.getStringExtra("id_certificat"));
        assertEquals("103", next.getStringExtra("id_event"));
    }

    @Test
    public void wrongCodeIsRefused() {
        claimWith("000000");
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 1));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
