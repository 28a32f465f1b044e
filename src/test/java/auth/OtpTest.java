package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ChooseVerifLogin;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.ui.auth.VerifEmailScreen;
import id.obtalor.android.app.ui.auth.VerifLoginEmail;
import id.obtalor.android.app.ui.auth.VerifRegisterEmail;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** With the server's "otp" switch on (the splash stores it), login and register go through a code sent by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class OtpTest extends AuthTest {
    @Before
    public void otpOn() {
        grantPermissions();
        server.state().put("otp", "1");
    }

    @Test
    public void logsInWithAnEmailCodeAfterAWrongOne() {
        Login login = fromAccountTab(Login.class);
        login.binding.usernameInput.setText("rina@mail.example");
        login.binding.passwordInput.setText("secret123");
        tap(login.binding.loginButton);

        ChooseVerifLogin chooser = then(login, ChooseVerifLogin.class);
        tap(chooser.findViewById(R.id.lay_verif_email));
        VerifLoginEmail code = then(chooser, VerifLoginEmail.class);
        String sent = server.users().lastCode("rina@mail.example");
        code.binding.pinInput.setText("000000".equals(sent) ? "111111" : "000000");
        tap(code.binding.actionButton);
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        assertNull(shadowOf(code).getNextStartedActivity());

        code.binding.pinInput.setText(sent);
        tap(code.binding.actionButton);
        assertTrue(backOnMain(code).binding.fullNameView.getText().toString().startsWith("Rina"));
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
        tap(register.binding.registerButton);

        ChooseVerifRegister chooser = then(register, ChooseVerifRegister.class);
        tap(chooser.findViewById(R.id.lay_verif_email));
        VerifRegisterEmail code = then(chooser, VerifRegisterEmail.class);
        code.binding.inputOtp.setText(server.users().lastCode("sari@mail.example"));
        tap(code.binding.buttonVerify);

        assertTrue(backOnMain(code).binding.fullNameView.getText().toString().startsWith("Sari"));
        assertEquals(session().getString(Config.KEY_ID_USER, ""),
                server.users().login("sari@mail.example", "Morning2027").get("id_user").getAsString());
    }

    /** The code's time is over and the user asks for a new one: the button to check it is back, with no spinner beside it. */
    private static void asksForANewCode(VerifEmailScreen code) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        tap(code.binding.resendView);
        assertTrue(waitFor(() -> code.binding.countdownView.isShown()));
        assertTrue(code.binding.buttonVerify.isShown());
        assertFalse(code.binding.loadingView.isShown());
    }

    @Test
    public void asksForANewLoginCode() {
        Login login = fromAccountTab(Login.class);
        login.binding.usernameInput.setText("rina@mail.example");
        login.binding.passwordInput.setText("secret123");
        tap(login.binding.loginButton);
        ChooseVerifLogin chooser = then(login, ChooseVerifLogin.class);
        tap(chooser.findViewById(R.id.lay_verif_email));
        asksForANewCode(then(chooser, VerifLoginEmail.class));
    }

    @Test
    public void asksForANewRegisterCode() {
        Register register = fromAccountTab(Register.class);
        register.binding.phoneInput.setText("081299990005");
        register.binding.firstNameInput.setText("Wati");
        register.binding.lastNameInput.setText("Sari");
        register.binding.emailInput.setText("wati@mail.example");
        register.binding.passwordInput.setText("Morning2027");
        register.binding.confirmPasswordInput.setText("Morning2027");
        tap(register.binding.registerButton);
        ChooseVerifRegister chooser = then(register, ChooseVerifRegister.class);
        tap(chooser.findViewById(R.id.lay_verif_email));
        asksForANewCode(then(chooser, VerifRegisterEmail.class));
    }
}
