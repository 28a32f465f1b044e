package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ForgetPassword;
import id.obtalor.android.app.ui.auth.ForgetResetPassword;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.auth.VerificationResetPassword;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest extends AuthTest {
    @Test
    public void resetsByEmailCodeAndLogsInWithTheNewPassword() {
        try {
            grantPermissions();
            Login login = fromAccountTab(Login.class);
            login.binding.forgotPasswordButton.performClick();
            ForgetPassword forget = follow(login, ForgetPassword.class);
            forget.binding.usernameInput.setText("rina@mail.example");
            forget.findViewById(R.id.btn_send).performClick();

            VerificationResetPassword code = then(forget, VerificationResetPassword.class);
            code.binding.otpInput.setText(server.users().lastCode("rina@mail.example"));
            code.findViewById(R.id.btn_verify).performClick();

            ForgetResetPassword reset = then(code, ForgetResetPassword.class);
            reset.binding.inputNewPassword.setText("NewHarbor2027");
            reset.binding.inputConfirmPassword.setText("NewHarbor2027");
            reset.findViewById(R.id.btn_save).performClick();

            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            Login again = follow(reset, Login.class);
            again.binding.usernameInput.setText("rina@mail.example");
            again.binding.passwordInput.setText("NewHarbor2027");
            again.binding.loginButton.performClick();
            backOnMain(again);
            assertEquals("1", session().getString(Config.KEY_ID_USER, ""));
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
        code.findViewById(R.id.btn_verify).performClick();

        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        assertNull(shadowOf(code).getNextStartedActivity());
    }
}
