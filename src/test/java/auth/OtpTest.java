package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ChooseVerifLogin;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.ui.auth.VerifLoginEmail;
import id.obtalor.android.app.ui.auth.VerifRegisterEmail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsEditor;

/** With the server's "otp" switch on, login and register go through a code sent by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class OtpTest extends AuthTest {
    @Before
    public void otpOn() {
        grantPermissions();
        PrefsEditor editor = new PrefsEditor(session());
        editor.putString("otp", "1");
        editor.apply();
    }

    @Test
    public void logsInWithAnEmailCode() {
        Login login = fromAccountTab(Login.class);
        login.binding.usernameInput.setText("rina@mail.example");
        login.binding.passwordInput.setText("secret123");
        login.binding.loginButton.performClick();

        ChooseVerifLogin chooser = then(login, ChooseVerifLogin.class);
        chooser.findViewById(R.id.lay_verif_email).performClick();

        VerifLoginEmail code = then(chooser, VerifLoginEmail.class);
        code.binding.pinInput.setText(server.users().lastCode("rina@mail.example"));
        code.binding.actionButton.performClick();

        backOnMain(code);
        assertEquals("1", session().getString(Config.KEY_ID_USER, ""));
    }

    @Test
    public void registersWithAnEmailCode() {
        Register register = fromAccountTab(Register.class);
        register.binding.phoneInput.setText("081299990003");
        register.binding.firstNameInput.setText("Sari");
        register.binding.lastNameInput.setText("Dewi");
        register.binding.emailInput.setText("sari@mail.example");
        register.binding.passwordInput.setText("Morning2027");
        register.binding.confirmPasswordInput.setText("Morning2027");
        register.binding.registerButton.performClick();

        ChooseVerifRegister chooser = then(register, ChooseVerifRegister.class);
        chooser.findViewById(R.id.lay_verif_email).performClick();

        VerifRegisterEmail code = then(chooser, VerifRegisterEmail.class);
        code.binding.inputOtp.setText(server.users().lastCode("sari@mail.example"));
        code.binding.buttonVerify.performClick();

        assertTrue(backOnMain(code).binding.fullNameView.getText().toString().startsWith("Sari"));
        assertEquals(code.idUser, server.users().login("sari@mail.example", "Morning2027").get("id_user").getAsString());
    }

    @Test
    public void wrongEmailCodeIsRefused() {
        Intent intent = new Intent().putExtra("email", "rina@mail.example").putExtra("id_user", "1")
                .putExtra("expired_time", "0.05").putExtra("from", "login");
        server.users().issueCode("rina@mail.example");
        VerifLoginEmail code = open(VerifLoginEmail.class, intent);
        code.binding.pinInput.setText("000000".equals(server.users().lastCode("rina@mail.example")) ? "111111" : "000000");
        code.binding.actionButton.performClick();

        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        assertNull(shadowOf(code).getNextStartedActivity());
    }
}
