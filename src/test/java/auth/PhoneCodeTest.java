package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import id.obtalor.android.app.ui.auth.VerifRegisterAuth;
import id.obtalor.android.app.ui.auth.VerificationAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsEditor;

/** Codes sent by SMS (the phone sign-in stand-in asks the stand-in server, which keeps the code). */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodeTest extends AuthTest {
    @Test
    public void registersWithAnSmsCode() {
        grantPermissions();
        PrefsEditor editor = new PrefsEditor(session());
        editor.putString("otp", "1");
        editor.apply();
        Register register = fromAccountTab(Register.class);
        register.binding.phoneInput.setText("81299990004");
        register.binding.firstNameInput.setText("Agus");
        register.binding.lastNameInput.setText("Wijaya");
        register.binding.emailInput.setText("agus@mail.example");
        register.binding.passwordInput.setText("Evening2027");
        register.binding.confirmPasswordInput.setText("Evening2027");
        register.binding.registerButton.performClick();

        ChooseVerifRegister chooser = then(register, ChooseVerifRegister.class);
        chooser.findViewById(R.id.lay_verif_phone).performClick();

        VerifRegisterAuth code = then(chooser, VerifRegisterAuth.class);
        assertTrue(waitFor(() -> code.binding.buttonVerify.isEnabled()));
        code.binding.codeInput.setText(server.users().lastCode("+6281299990004"));
        code.binding.buttonVerify.performClick();

        assertTrue(backOnMain(code).binding.fullNameView.getText().toString().startsWith("Agus"));
        assertEquals(code.idUser, session().getString(Config.KEY_ID_USER, ""));
        assertNotNull(server.users().login("agus@mail.example", "Evening2027"));
    }

    @Test
    public void logsInWithAnSmsCode() {
        grantPermissions();
        PrefsEditor editor = new PrefsEditor(session());
        editor.putString("otp", "1");
        editor.apply();
        Login login = fromAccountTab(Login.class);
        login.binding.usernameInput.setText("rina");
        login.binding.passwordInput.setText("secret123");
        login.binding.loginButton.performClick();

        ChooseVerifLogin chooser = then(login, ChooseVerifLogin.class);
        chooser.findViewById(R.id.lay_verif_phone).performClick();

        VerifLoginAuth code = then(chooser, VerifLoginAuth.class);
        assertTrue(waitFor(() -> code.binding.actionButton.isEnabled()));
        code.binding.codeInput.setText(server.users().lastCode("+62081234567890"));
        code.binding.actionButton.performClick();

        assertTrue(backOnMain(code).binding.fullNameView.getText().toString().startsWith("Rina"));
        assertEquals("key-demo-0001", session().getString(Config.KEY_API_KEY, ""));
    }

    @Test
    public void resetsByAnSmsCode() {
        Login login = fromAccountTab(Login.class);
        login.binding.forgotPasswordButton.performClick();
        ForgetPassword forget = follow(login, ForgetPassword.class);
        forget.binding.usernameInput.setText("081234567890");
        forget.findViewById(R.id.btn_send).performClick();

        VerifForgetPasswordAuth code = then(forget, VerifForgetPasswordAuth.class);
        assertTrue(waitFor(() -> code.binding.actionButton.isEnabled()));
        code.binding.codeInput.setText(server.users().lastCode("081234567890"));
        code.binding.actionButton.performClick();

        Intent next = next(code);
        assertEquals(ForgetResetPassword.class.getName(), next.getComponent().getClassName());
        assertEquals("081234567890", next.getStringExtra("username"));
    }

    @Test
    public void verifiesAChangedPhone() {
        logIn();
        PrefsEditor editor = new PrefsEditor(session());
        editor.putString("otp", "1");
        editor.apply();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            accountTab(main).binding.accountDetail.performClick();
            AccountDetail detail = follow(main, AccountDetail.class);
            detail.binding.ivEditPhoneemail.performClick();
            PhoneEmail phoneEmail = follow(detail, PhoneEmail.class);
            phoneEmail.findViewById(R.id.lay_phone).performClick();
            ((EditText) phoneEmail.dialog.findViewById(R.id.et_input)).setText("81377778888");
            phoneEmail.dialog.findViewById(R.id.btn_save).performClick();

            VerificationAuth code = then(phoneEmail, VerificationAuth.class);
            assertTrue(waitFor(() -> code.binding.actionButton.isEnabled()));
            code.binding.codeInput.setText(server.users().lastCode("+6281377778888"));
            code.binding.actionButton.performClick();

            assertTrue(waitFor(code::isFinishing));
            assertEquals("+6281377778888", server.users().byId("1").get("phone").getAsString());
            assertEquals("+6281377778888", session().getString(Config.KEY_PHONE, ""));
            assertEquals(View.VISIBLE, code.binding.content.getVisibility());
        } finally {
            server.users().byId("1").addProperty("phone", "081234567890");
        }
    }
}
