package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.certificate.ClaimCertificate;
import id.obtalor.android.app.ui.certificate.FeedbackForm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;

/** The feedback form after a claim: answering the mandatory question gives the certificate link; leaving it blank is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFormTest extends AppTest {
    private FeedbackForm form;

    @Before
    public void openForm() throws Exception {
        server.reset();
        ClaimCertificate claim = ClaimCertificateTest.openClaim();
        ClaimCertificateTest.claimWith(claim, server.store().find("certificates", "id", "401").get("otp").getAsString());
        assertTrue(waitFor(() -> claim.isFinishing()));
        form = follow(claim, FeedbackForm.class);
        int questions = server.store().filter("feedback_questions", "id_event", "103").size();
        assertTrue(waitFor(() -> form.questionList.size() == questions && questions > 0));
    }

    @Test
    public void answeredFormGivesTheCertificateLink() {
        Ui.row(form.binding.questionRecycler, 0).findViewById(R.id.tv_answer).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.et_answer)).setText("Very good");
        sheet.findViewById(R.id.btn_save).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        String link = server.store().find("certificates", "id", "401").get("link_certificat").getAsString();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().findViewById(R.id.tv_link) != null));
        assertEquals(link, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_link)).getText().toString());
        assertEquals("1", server.store().find("certificates", "id", "401").get("status").getAsString());
        assertEquals("Very good", server.store().list("feedback_answers").get(0).get("answer").getAsString());
    }

    @Test
    public void blankMandatoryAnswerIsRefused() {
        int shown = ShadowToast.shownToastCount();
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == shown + 1));
        assertEquals(null, server.lastParams("submit_feedback"));
        assertEquals("0", server.store().find("certificates", "id", "401").get("status").getAsString());
    }
}
