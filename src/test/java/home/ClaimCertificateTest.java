package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import app.certificate.ActiveCertificateFragment;
import app.home.CertificateFragment;

import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.certificate.ClaimCertificate;
import id.obtalor.android.app.ui.certificate.FeedbackForm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;

/** Claiming a certificate from the Certificate tab with its one-time code: the right code leads to the event's feedback form, a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class ClaimCertificateTest extends AppTest {
    private ClaimCertificate screen;

    @Before
    public void open() throws Exception {
        server.reset();
        screen = openClaim();
    }

    /** Logs in, opens the Certificate tab and taps the first active certificate. */
    static ClaimCertificate openClaim() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CertificateFragment tab = CertificateTabTest.openTab(main);
        assertTrue(waitFor(() -> CertificateTabTest.child(tab, ActiveCertificateFragment.class) != null
                && !CertificateTabTest.child(tab, ActiveCertificateFragment.class).certificates.isEmpty()));
        Ui.row(CertificateTabTest.child(tab, ActiveCertificateFragment.class).binding.rvList, 0).performClick();
        ClaimCertificate claim = follow(main, ClaimCertificate.class);
        assertEquals("401", claim.certificateId);
        assertTrue(waitFor(() -> claim.binding.layContent.getVisibility() == View.VISIBLE));
        return claim;
    }

    static void claimWith(ClaimCertificate screen, String code) {
        ((EditText) screen.binding.etOtp).setText(code);
        screen.binding.btnClaim.performClick();
    }

    @Test
    public void rightCodeOpensTheFeedbackForm() {
        claimWith(screen, server.store().find("certificates", "id", "401").get("otp").getAsString());
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        FeedbackForm form = follow(screen, FeedbackForm.class);
        assertEquals("401", form.certificateId);
        assertEquals("103", form.eventId);
    }

    @Test
    public void wrongCodeIsRefused() {
        int shown = ShadowToast.shownToastCount();
        claimWith(screen, "000000");
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == shown + 1));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
