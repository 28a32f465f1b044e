package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.certificate.FeedbackForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;
import prefs.PrefsEditor;
import start.AppTest;

/** The feedback form shows the event's questions and refuses a submit that leaves a mandatory one blank. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFormTest extends AppTest {
    @Test
    public void blankMandatoryAnswerIsRefused() throws Exception {
        server.reset();
        PrefsEditor editor = new PrefsEditor(new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME));
        editor.putBoolean("login_status", true);
        editor.putString(Config.KEY_ID_USER, "1");
        editor.commit();
        // As ClaimCertificate opens it once the code is accepted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackForm.class)
            .putExtra("id_certificat", "401").putExtra("id_event", "103").putExtra("title", "Online Photo Workshop")
            .putExtra("otp", server.store().find("certificates", "id", "401").get("otp").getAsString());
        FeedbackForm form = Robolectric.buildActivity(FeedbackForm.class, intent).setup().get();
        int questions = server.store().filter("feedback_questions", "id_event", "103").size();
        assertTrue(waitFor(() -> form.questionList.size() == questions && questions > 0));

        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 1));
        assertEquals("0", server.store().find("certificates", "id", "401").get("status").getAsString());
    }
}
