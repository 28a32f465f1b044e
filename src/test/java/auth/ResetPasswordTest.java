/*
 * Tests resetting a password by e-mail from the Login screen's forgotPasswordButton. The flow goes
 * through ForgetPassword, the code screen and ForgetResetPassword. A wrong code must only show a
 * toast. After the right code and a new password, a confirm dialog leads back to Login, where the
 * new password logs the user in. The last checks compare the session's user id and the server's
 * stored password.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
    public void resetsByEmailCodeAfterAWrongOneAndLogsInWithTheNewPassword() {
        grantPermissions();
        Login login = fromAccountTab(Login.class);
        tap(login.binding.forgotPasswordButton);
        ForgetPassword forget = follow(login, ForgetPassword.class);
        forget.binding.usernameInput.setText("rina@mail.example");
        tap(forget.findViewById(R.id.btn_send));

        VerificationResetPassword code = then(forget, VerificationResetPassword.class);
        // The code the server last sent to this address.
        String sent = server.users().lastCode("rina@mail.example");
        // The wrong code always differs from the sent one: "111111" if the server sent "000000",
        // otherwise "000000".
        code.binding.otpInput.setText("000000".equals(sent) ? "111111" : "000000");
        tap(code.findViewById(R.id.btn_verify));
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        // No screen may start after the wrong code.
        assertNull(shadowOf(code).getNextStartedActivity());

        code.binding.otpInput.setText(sent);
        tap(code.findViewById(R.id.btn_verify));
        ForgetResetPassword reset = then(code, ForgetResetPassword.class);
        reset.binding.inputNewPassword.setText("NewHarbor2027");
        reset.binding.inputConfirmPassword.setText("NewHarbor2027");
        tap(reset.findViewById(R.id.btn_save));

        // The saved password is confirmed in an AlertDialog, and the wait lasts until that dialog
        // is the latest one.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // btn_ok of that dialog leads to a new Login screen started from the reset screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        Login again = follow(reset, Login.class);
        again.binding.usernameInput.setText("rina@mail.example");
        again.binding.passwordInput.setText("NewHarbor2027");
        tap(again.binding.loginButton);
        backOnMain(again);
        assertEquals("1", session().getString(Config.KEY_ID_USER, ""));
        // The server now keeps the new password for user "1".
        assertEquals("NewHarbor2027", server.users().byId("1").get("password").getAsString());
    }
}
