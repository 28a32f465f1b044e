/*
 * Tests login and register with a code sent by e-mail, which needs the server's "otp" state set to
 * "1" before the app starts. Both helpers fill the form from the Account tab and pick the e-mail
 * option on the chooser screen. They return the code screen that follows. The server keeps the
 * last code sent per e-mail, so a test can type a wrong code and then the right one. Two tests
 * move the main looper clock forward and ask for a new code on either code screen.
 */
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
    /**
     * Runs before each test, so the state is set before startApp reaches the splash.
     */
    @Before
    public void otpOn() {
        grantPermissions();
        server.state().put("otp", "1");
    }

    /** Rina logs in from the Account tab and picks the e-mail code. */
    private VerifLoginEmail loginCodeScreen() {
        Login login = fromAccountTab(Login.class);
        login.binding.usernameInput.setText("rina@mail.example");
        login.binding.passwordInput.setText("secret123");
        tap(login.binding.loginButton);
        // then waits for the chooser that Login starts after the server answers.
        ChooseVerifLogin chooser = then(login, ChooseVerifLogin.class);
        tap(chooser.findViewById(R.id.lay_verif_email));
        return then(chooser, VerifLoginEmail.class);
    }

    /** A new user fills Register from the Account tab and picks the e-mail code. */
    private VerifRegisterEmail registerCodeScreen(String phone, String firstName, String lastName, String email) {
        Register register = fromAccountTab(Register.class);
        register.binding.phoneInput.setText(phone);
        register.binding.firstNameInput.setText(firstName);
        register.binding.lastNameInput.setText(lastName);
        register.binding.emailInput.setText(email);
        register.binding.passwordInput.setText("Morning2027");
        register.binding.confirmPasswordInput.setText("Morning2027");
        tap(register.binding.registerButton);
        ChooseVerifRegister chooser = then(register, ChooseVerifRegister.class);
        tap(chooser.findViewById(R.id.lay_verif_email));
        return then(chooser, VerifRegisterEmail.class);
    }

    @Test
    public void logsInWithAnEmailCodeAfterAWrongOne() {
        VerifLoginEmail code = loginCodeScreen();
        // The code the server sent to this address.
        String sent = server.users().lastCode("rina@mail.example");
        // The wrong code is always different from the sent one: "111111" if the server sent
        // "000000", otherwise "000000".
        code.binding.pinInput.setText("000000".equals(sent) ? "111111" : "000000");
        tap(code.binding.actionButton);
        // Any toast counts as the refusal, and no screen may be started.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        assertNull(shadowOf(code).getNextStartedActivity());

        code.binding.pinInput.setText(sent);
        tap(code.binding.actionButton);
        assertTrue(backOnMain(code).binding.fullNameView.getText().toString().startsWith("Rina"));
        // The account logged in here has user id "1" on the server.
        assertEquals("1", session().getString(Config.KEY_ID_USER, ""));
    }

    @Test
    public void registersWithAnEmailCode() {
        // The phone and e-mail are new to the server, so register goes on to the chooser.
        VerifRegisterEmail code = registerCodeScreen("081299990003", "Sari", "Dewi", "sari@mail.example");
        code.binding.inputOtp.setText(server.users().lastCode("sari@mail.example"));
        tap(code.binding.buttonVerify);

        assertTrue(backOnMain(code).binding.fullNameView.getText().toString().startsWith("Sari"));
        // Logging in on the server with the registered e-mail and password must give the id now in
        // the session.
        assertEquals(session().getString(Config.KEY_ID_USER, ""),
                server.users().login("sari@mail.example", "Morning2027").get("id_user").getAsString());
    }

    /** The code's time is over and the user asks for a new one: the button to check it is back, with no spinner beside it. */
    private static void asksForANewCode(VerifEmailScreen code) {
        // Moves the main looper's clock four minutes ahead, so the scheduled countdown work runs
        // before resend is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        tap(code.binding.resendView);
        // After resend the countdown shows again, and the verify button is back without the
        // loading view.
        assertTrue(waitFor(() -> code.binding.countdownView.isShown()));
        assertTrue(code.binding.buttonVerify.isShown());
        assertFalse(code.binding.loadingView.isShown());
    }

    @Test
    public void asksForANewLoginCode() {
        asksForANewCode(loginCodeScreen());
    }

    @Test
    public void asksForANewRegisterCode() {
        // The phone and e-mail differ from the other register test, so this account is new as
        // well.
        asksForANewCode(registerCodeScreen("081299990005", "Wati", "Sari", "wati@mail.example"));
    }
}
