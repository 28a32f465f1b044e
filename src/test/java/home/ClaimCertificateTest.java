/*
 * Walks the claim flow from the Certificate tab. claimWith logs in, opens the first active
 * certificate, types a code and taps claim. The tests then follow the intent to FeedbackForm,
 * answer its question in a sheet dialog and submit. Results are checked on both sides: the dialog,
 * toast or intent the app produces, and the store rows the stub server changed, such as the
 * certificate status and the saved answers. One test wraps two routes to strip the link from
 * refusals, and another adds twenty questions to check what scrolled rows show.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.certificate.ActiveCertificateFragment;
import app.home.CertificateFragment;

import com.google.gson.JsonObject;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.certificate.ClaimCertificate;
import id.obtalor.android.app.ui.certificate.FeedbackForm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;

import stub.server.Handler;

/** Claiming a certificate from the Certificate tab with the event's code, then its feedback form, gives the certificate link; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class ClaimCertificateTest extends AppTest {
    @Before
    public void freshServer() throws Exception {
        // Reset before each test, since tests change the status of 401, add questions and clear
        // the question list.
        server.reset();
    }

    /** Logs in, opens the Certificate tab, taps the first active certificate and types the code. */
    private static ClaimCertificate claimWith(String code) {
        // Each call logs in and starts a fresh MainActivity, so the second call in a test runs the
        // whole way again.
        logIn();
        MainActivity main = startApp();
        CertificateFragment tab = CertificateTabTest.openTab(main);
        assertTrue(waitFor(() -> CertificateTabTest.child(tab, ActiveCertificateFragment.class) != null
                && !CertificateTabTest.child(tab, ActiveCertificateFragment.class).certificates.isEmpty()));
        tap(Ui.row(CertificateTabTest.child(tab, ActiveCertificateFragment.class).binding.rvList, 0));
        ClaimCertificate claim = follow(main, ClaimCertificate.class);
        // The claim button shows only once the certificate has loaded; waiting for it keeps the
        // date check from reading an empty field.
        assertTrue(waitFor(() -> claim.findViewById(R.id.btn_claim).isShown()));
        assertEquals("Thu, 20 May 2027 | 13:00", Ui.text(claim, R.id.tv_date));
        ((EditText) claim.findViewById(R.id.et_otp)).setText(code);
        tap(claim.findViewById(R.id.btn_claim));
        return claim;
    }

    @Test
    public void rightCodeAndAnswersGiveTheCertificate() {
        // The seed's otp is the right code, and a right claim leads on to FeedbackForm instead of
        // ending the flow.
        ClaimCertificate claim = claimWith(server.store().find("certificates", "id", "401").get("otp").getAsString());
        assertTrue(waitFor(() -> shadowOf(claim).peekNextStartedActivity() != null));
        FeedbackForm form = follow(claim, FeedbackForm.class);
        assertTrue(waitFor(() -> Ui.texts(form.binding.questionRecycler).contains("How was the event?")));
        // Tapping the answer opens a sheet, and saving puts the typed answer into the form before
        // submit.
        tap(Ui.row(form.binding.questionRecycler, 0).findViewById(R.id.tv_answer));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_answer)).setText("Very good");
        tap(sheet.findViewById(R.id.btn_save));
        tap(form.findViewById(R.id.btn_submit));
        // A successful submit shows a dialog holding the link, marks 401 with status "1" in the
        // store and saves the answer.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_link) != null));
        String link = server.store().find("certificates", "id", "401").get("link_certificat").getAsString();
        assertEquals(link, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_link)).getText().toString());
        assertEquals("1", server.store().find("certificates", "id", "401").get("status").getAsString());
        assertEquals("Very good", server.store().list("feedback_answers").get(0).get("answer").getAsString());
    }

    /** A server whose refusals carry no certificate link: its own message still shows, on the feedback form and on a claim without one. */
    @Test
    public void aRefusalWithoutALinkShowsTheServersMessage() {
        // Each wrapper calls the original handler and removes link_certificat only when success is
        // false, so successful replies pass through unchanged.
        for (String route : new String[] {"submit_feedback", "claim"}) {
            Handler answer = server.handler(route);
            server.route(route, (p, h) -> {
                JsonObject reply = (JsonObject) answer.handle(p, h);
                if (!reply.get("success").getAsBoolean()) {
                    reply.remove("link_certificat");
                }
                return reply;
            });
        }
        JsonObject certificate = server.store().find("certificates", "id", "401");
        ClaimCertificate claim = claimWith(certificate.get("otp").getAsString());
        assertTrue(waitFor(() -> shadowOf(claim).peekNextStartedActivity() != null));
        FeedbackForm form = follow(claim, FeedbackForm.class);
        assertTrue(waitFor(() -> Ui.texts(form.binding.questionRecycler).contains("How was the event?")));
        tap(Ui.row(form.binding.questionRecycler, 0).findViewById(R.id.tv_answer));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_answer)).setText("Very good");
        tap(sheet.findViewById(R.id.btn_save));
        // claimed meanwhile on another device
        certificate.addProperty("status", "1");
        tap(form.findViewById(R.id.btn_submit));
        assertTrue(waitFor(() -> "Certificate already claimed".equals(ShadowToast.getTextOfLatestToast())));

        // an event with no feedback form: the claim itself checks the code
        certificate.addProperty("status", "0");
        server.store().list("feedback_questions").clear();
        claimWith("000000");
        assertTrue(waitFor(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A long form scrolled down: the rows of the questions not answered show no answer, not the first question's. */
    @Test
    public void unansweredQuestionsBelowShowNoAnswer() {
        JsonObject certificate = server.store().find("certificates", "id", "401");
        JsonObject question = server.store().find("feedback_questions", "id_event", certificate.get("id_event").getAsString());
        // Twenty optional questions copied from the event's question, each with a fresh id, make
        // the form longer than the screen, so rows are reused while it scrolls.
        for (int i = 1; i <= 20; i++) {
            JsonObject more = question.deepCopy();
            more.addProperty("id", server.store().nextId());
            more.addProperty("id_detail", more.get("id").getAsString());
            more.addProperty("question", "Question " + i);
            more.addProperty("required", "0");
            server.store().add("feedback_questions", more);
        }
        ClaimCertificate claim = claimWith(certificate.get("otp").getAsString());
        assertTrue(waitFor(() -> shadowOf(claim).peekNextStartedActivity() != null));
        FeedbackForm form = follow(claim, FeedbackForm.class);
        assertTrue(waitFor(() -> Ui.texts(form.binding.questionRecycler).contains("How was the event?")));
        tap(Ui.row(form.binding.questionRecycler, 0).findViewById(R.id.tv_answer));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_answer)).setText("Very good");
        tap(sheet.findViewById(R.id.btn_save));
        // scrolled down as a finger does: the rows gone off the top come back for the questions below
        RecyclerView list = (RecyclerView) form.binding.questionRecycler;
        // Scrolls 50 pixels at a time, at most 100 times, until adapter position 21 is bound;
        // idling the main looper after each step lets layout and binding run.
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(21) == null; i++) {
            list.scrollBy(0, 50);
            shadowOf(Looper.getMainLooper()).idle();
            String shown = Ui.texts(list);
            // "Very good" on screen without the first question would mean a reused row kept the
            // first answer.
            assertFalse(shown, shown.contains("Very good") && !shown.contains("How was the event?"));
        }
        assertTrue(Ui.texts(list).contains("Question 20"));
    }

    @Test
    public void wrongCodeIsRefused() {
        // Counting from the toasts already shown makes the check exactly one more, the refusal.
        int shown = ShadowToast.shownToastCount();
        ClaimCertificate claim = claimWith("000000");
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == shown + 1));
        // No started activity and a visible claim button show the wrong code kept the user on the
        // claim screen.
        assertEquals(null, shadowOf(claim).getNextStartedActivity());
        assertEquals(View.VISIBLE, claim.findViewById(R.id.btn_claim).getVisibility());
    }
}
