package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import id.obtalor.android.app.ui.auth.ForgetPassword;
import id.obtalor.android.app.ui.auth.ForgetResetPassword;
import id.obtalor.android.app.ui.auth.VerificationResetPassword;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest extends AuthTest {
    @Test
    public void resetsByEmailCodeAndLogsInWithTheNewPassword() {
        try {
            ForgetPassword forget = Robolectric.buildActivity(ForgetPassword.class).setup().get();
            forget.binding.usernameInput.setText("rina@mail.example");
            forget.findViewById(id.obtalor.android.app.R.id.btn_send).performClick();

            Intent toCode = next(forget);
            assertEquals(VerificationResetPassword.class.getName(), toCode.getComponent().getClassName());
            VerificationResetPassword code = open(VerificationResetPassword.class, toCode);
            code.binding.otpInput.setText(server.users().lastCode("rina@mail.example"));
            code.findViewById(id.obtalor.android.app.R.id.btn_verify).performClick();

            Intent toNew = next(code);
            assertEquals(ForgetResetPassword.class.getName(), toNew.getComponent().getClassName());
            ForgetResetPassword reset = open(ForgetResetPassword.class, toNew);
            reset.binding.inputNewPassword.setText("NewHarbor2027");
            reset.binding.inputConfirmPassword.setText("NewHarbor2027");
            reset.findViewById(id.obtalor.android.app.R.id.btn_save).performClick();

            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
            assertNotNull(server.users().login("rina@mail.example", "NewHarbor2027"));
        } finally {
            server.users().byLogin("rina@mail.example").addProperty("password", "secret123");
        }
    }

    @Test
    public void wrongCodeIsRefused() {
        Intent intent = new Intent().putExtra("username", "rina@mail.example");
        server.users().issueCode("rina@mail.example");
        VerificationResetPassword code = open(VerificationResetPassword.class, intent);
        code.binding.otpInput.setText("000000".equals(server.users().lastCode("rina@mail.example")) ? "111111" : "000000");
        code.findViewById(id.obtalor.android.app.R.id.btn_verify).performClick();

        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        assertNull(shadowOf(code).getNextStartedActivity());
    }
}
