/*
 * Tests the Register screen reached from the Account tab. Weak passwords are refused at once with
 * a toast, and no screen is started. A corrected form registers and shows the user logged in. A
 * taken e-mail is refused by the server. Registering through the facebookButton takes its e-mail
 * and name from system properties. Each success is checked by logging in on the server with the
 * registered credentials and comparing the returned user's fields with the session.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.Register;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AuthTest {
    @Test
    public void registersAfterAWeakPasswordAndIsLoggedIn() {
        grantPermissions();
        Register register = fromAccountTab(Register.class);
        // The spaced phone is accepted. The login below uses "+6281299990001", so the spaces are
        // gone and the leading 0 became "+62".
        register.binding.phoneInput.setText("0812 9999 0001");
        register.binding.firstNameInput.setText("Budi");
        register.binding.lastNameInput.setText("Santoso");
        register.binding.emailInput.setText("budi@mail.example");
        // Seven characters, one short of the eight the toast asks for.
        register.binding.passwordInput.setText("short1A");
        register.binding.confirmPasswordInput.setText("short1A");
        tap(register.binding.registerButton);
        // Exactly one toast, read without waitFor, so this check runs on the phone before any
        // request.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Password must be at least 8 characters long", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());

        register.binding.passwordInput.setText("Sunrise2027");
        register.binding.confirmPasswordInput.setText("Sunrise2027");
        tap(register.binding.registerButton);

        assertTrue(backOnMain(register).binding.fullNameView.getText().toString().startsWith("Budi"));
        JsonObject budi = server.users().login("+6281299990001", "Sunrise2027");
        // Read under KEY_USER_ID, while the other tests of this package read KEY_ID_USER.
        assertEquals(budi.get("id_user").getAsString(), session().getString(Config.KEY_USER_ID, ""));
        // A new account gets the "basic" role.
        assertEquals("basic", budi.get("role").getAsString());
    }

    /** An e-mail that an account already uses (typed with a capital) is refused, and says so. */
    @Test
    public void aTakenEmailIsRefused() {
        grantPermissions();
        Register register = fromAccountTab(Register.class);
        register.binding.phoneInput.setText("081299990009");
        register.binding.firstNameInput.setText("Rina");
        register.binding.lastNameInput.setText("Dua");
        // Same address as an existing account except for its first capital, and still counted as
        // taken.
        register.binding.emailInput.setText("Rina@mail.example");
        register.binding.passwordInput.setText("Sunrise2027");
        register.binding.confirmPasswordInput.setText("Sunrise2027");
        tap(register.binding.registerButton);
        // This refusal comes from the server's answer, so unlike the password checks it is waited
        // for.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("Phone or e-mail has already been used", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
        // No account exists for the typed phone and password afterwards.
        assertNull(server.users().login("081299990009", "Sunrise2027"));
    }

    @Test
    public void registersWithFacebook() {
        grantPermissions();
        // The e-mail and name the facebookButton sign-in reports are set before Register starts.
        System.setProperty("stub.facebook.email", "dewi.fb@mail.example");
        System.setProperty("stub.facebook.name", "Dewi Lestari");
        try {
            Register register = fromAccountTab(Register.class);
            tap(register.binding.facebookButton);

            assertTrue(backOnMain(register).binding.fullNameView.getText().toString().startsWith("Dewi"));
            assertEquals(server.users().byLogin("dewi.fb@mail.example").get("id_user").getAsString(),
                    session().getString(Config.KEY_ID_USER, ""));
        } finally {
            System.clearProperty("stub.facebook.email");
            System.clearProperty("stub.facebook.name");
        }
    }

    /** A space in the password is no capital; an e-mail whose domain has capitals is a valid one. */
    @Test
    public void registersWithACapitalDomainAfterASpacedPassword() {
        grantPermissions();
        Register register = fromAccountTab(Register.class);
        register.binding.phoneInput.setText("081299990004");
        register.binding.firstNameInput.setText("Tono");
        register.binding.lastNameInput.setText("Wibowo");
        register.binding.emailInput.setText("tono@Mail.Example");
        // Lowercase with a space: the space does not count as the uppercase letter the password
        // needs.
        register.binding.passwordInput.setText("sunrise 2027");
        register.binding.confirmPasswordInput.setText("sunrise 2027");
        tap(register.binding.registerButton);
        // The toast is read at once, so this rule is checked on the phone before any request.
        assertEquals("Password must contain an uppercase letter", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());

        register.binding.passwordInput.setText("Sunrise 2027");
        register.binding.confirmPasswordInput.setText("Sunrise 2027");
        tap(register.binding.registerButton);
        assertTrue(backOnMain(register).binding.fullNameView.getText().toString().startsWith("Tono"));
        // The e-mail is stored with its capitals, exactly as typed.
        assertEquals("tono@Mail.Example", server.users().login("081299990004", "Sunrise 2027").get("email").getAsString());
    }
}
