/*
 * Tests codes sent by SMS when registering, logging in, resetting a password and changing the
 * account's phone. Each code screen is driven the same way. The test waits for the verify button
 * to be enabled, reads the last code the server kept for the number and types it. Register, login
 * and phone change look the code up under the number with "+62" in front. The reset looks it up
 * under the number as typed. The phone-change test then logs out and logs in again with the new
 * number.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.account.AccountDetail;
import id.obtalor.android.app.ui.account.PhoneEmail;
import id.obtalor.android.app.ui.auth.ChooseVerifLogin;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;
import id.obtalor.android.app.ui.auth.ForgetPassword;
import id.obtalor.android.app.ui.auth.ForgetResetPassword;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.ui.auth.VerifForgetPasswordAuth;
import id.obtalor.android.app.ui.auth.VerifLoginAuth;
import id.obtalor.android.app.ui.auth.VerifLoginEmail;
import id.obtalor.android.app.ui.auth.VerifRegisterAuth;
import id.obtalor.android.app.ui.auth.VerificationAuth;

import app.home.AccountFragment;

import home.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Codes sent by SMS (the phone sign-in stand-in asks the stand-in server, which keeps the code). */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodeTest extends AuthTest {
    @Test
    public void registersWithAnSmsCode() {
        grantPermissions();
        server.state().put("otp", "1");
        Register register = fromAccountTab(Register.class);
        // Typed without its leading 0. The code is looked up under "+6281299990004", and the final
        // login with "081299990004" must find the same account.
        register.binding.phoneInput.setText("81299990004");
        register.binding.firstNameInput.setText("Agus");
        register.binding.lastNameInput.setText("Wijaya");
        register.binding.emailInput.setText("agus@mail.example");
        register.binding.passwordInput.setText("Evening2027");
        register.binding.confirmPasswordInput.setText("Evening2027");
        tap(register.binding.registerButton);

        ChooseVerifRegister chooser = then(register, ChooseVerifRegister.class);
        tap(chooser.findViewById(R.id.lay_verif_phone));
        VerifRegisterAuth code = then(chooser, VerifRegisterAuth.class);
        // The verify button is enabled only after the code has been sent, so lastCode is read
        // after this wait.
        assertTrue(waitFor(() -> code.binding.buttonVerify.isEnabled()));
        code.binding.codeInput.setText(server.users().lastCode("+6281299990004"));
        tap(code.binding.buttonVerify);

        assertTrue(backOnMain(code).binding.fullNameView.getText().toString().startsWith("Agus"));
        assertEquals(session().getString(Config.KEY_ID_USER, ""),
                server.users().login("081299990004", "Evening2027").get("id_user").getAsString());
    }

    @Test
    public void logsInWithAnSmsCode() {
        grantPermissions();
        server.state().put("otp", "1");
        Login login = fromAccountTab(Login.class);
        // A username rather than an e-mail or phone. The code still goes to the account's phone,
        // looked up below with "+62" in front.
        login.binding.usernameInput.setText("rina");
        login.binding.passwordInput.setText("secret123");
        tap(login.binding.loginButton);

        ChooseVerifLogin chooser = then(login, ChooseVerifLogin.class);
        tap(chooser.findViewById(R.id.lay_verif_phone));
        VerifLoginAuth code = then(chooser, VerifLoginAuth.class);
        assertTrue(waitFor(() -> code.binding.actionButton.isEnabled()));
        code.binding.codeInput.setText(server.users().lastCode("+6281234567890"));
        tap(code.binding.actionButton);

        assertTrue(backOnMain(code).binding.fullNameView.getText().toString().startsWith("Rina"));
        assertEquals("key-demo-0001", session().getString(Config.KEY_API_KEY, ""));
    }

    @Test
    public void resetsByAnSmsCode() {
        // The reset here goes by SMS with the otp switch off, and without granting permissions.
        server.state().put("otp", "0");
        Login login = fromAccountTab(Login.class);
        tap(login.binding.forgotPasswordButton);
        ForgetPassword forget = follow(login, ForgetPassword.class);
        forget.binding.usernameInput.setText("081234567890");
        tap(forget.findViewById(R.id.btn_send));

        VerifForgetPasswordAuth code = then(forget, VerifForgetPasswordAuth.class);
        assertTrue(waitFor(() -> code.binding.actionButton.isEnabled()));
        // Unlike the other tests, the reset's code is kept under the number exactly as it was
        // typed.
        code.binding.codeInput.setText(server.users().lastCode("081234567890"));
        tap(code.binding.actionButton);

        ForgetResetPassword reset = then(code, ForgetResetPassword.class);
        reset.binding.inputNewPassword.setText("NewRiver2027");
        reset.binding.inputConfirmPassword.setText("NewRiver2027");
        tap(reset.findViewById(R.id.btn_save));
        // The server's stored password field is compared directly with the new password.
        assertTrue(waitFor(() -> "NewRiver2027".equals(server.users().byId("1").get("password").getAsString())));
        // Puts the account's password back to the one the other tests log in with.
        server.users().byId("1").addProperty("password", "secret123");
    }

    /** A changed phone, verified by SMS, is kept and shown as typed (not behind the "+62" of the SMS), then logs in as the user types it. */
    @Test
    public void verifiesAChangedPhoneAndLogsInWithIt() {
        grantPermissions();
        server.state().put("otp", "1");
        // Logs in before startApp, so the Account tab opens already logged in.
        logIn();
        MainActivity main = startApp();
        AccountFragment tab = accountTab(main);
        tap(tab.binding.accountDetail);
        AccountDetail detail = follow(main, AccountDetail.class);
        tap(detail.binding.ivEditPhoneemail);
        PhoneEmail phoneEmail = follow(detail, PhoneEmail.class);
        tap(phoneEmail.findViewById(R.id.lay_phone));
        ((EditText) phoneEmail.dialog.findViewById(R.id.et_input)).setText("081377778888");
        tap(phoneEmail.dialog.findViewById(R.id.btn_save));

        VerificationAuth code = then(phoneEmail, VerificationAuth.class);
        assertTrue(waitFor(() -> code.binding.actionButton.isEnabled()));
        code.binding.codeInput.setText(server.users().lastCode("+6281377778888"));
        tap(code.binding.actionButton);
        // The code screen finishes on success instead of starting another screen.
        assertTrue(waitFor(code::isFinishing));
        assertEquals("1", server.users().byId("1").get("verified_phone").getAsString());
        // The phone is stored with its leading 0, as typed, not in the "+62" form used for the
        // code.
        assertEquals("081377778888", server.users().byId("1").get("phone").getAsString());
        // Brings PhoneEmail back to the front so its field shows the saved phone.
        Ui.backInFront(phoneEmail);
        assertEquals("081377778888", phoneEmail.binding.edtPhone.getText().toString());

        tap(tab.binding.logout);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The logout restarts MainActivity, and the login goes through that new instance.
        MainActivity loggedOut = then(main, MainActivity.class);
        AccountFragment again = accountTab(loggedOut);
        tap(again.binding.loginButton);
        Login login = follow(loggedOut, Login.class);
        login.binding.usernameInput.setText("081377778888");
        login.binding.passwordInput.setText("secret123");
        tap(login.binding.loginButton);
        ChooseVerifLogin chooser = then(login, ChooseVerifLogin.class);
        // The chooser puts "+62" before the stored number unchanged: "+62" plus "081377778888"
        // gives "+62081377778888".
        assertEquals("+62081377778888", Ui.text(chooser, R.id.tv_phone));
        // The e-mail option is taken here, so this login needs no second SMS.
        tap(chooser.findViewById(R.id.lay_verif_email));
        VerifLoginEmail byMail = then(chooser, VerifLoginEmail.class);
        byMail.binding.pinInput.setText(server.users().lastCode("rina@mail.example"));
        tap(byMail.binding.actionButton);
        backOnMain(byMail);
        assertEquals("1", session().getString(Config.KEY_ID_USER, ""));
    }
}
