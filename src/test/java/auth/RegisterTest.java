package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.auth.Register;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AuthTest {
    private static Register fill(String phone, String email) {
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        register.binding.phoneInput.setText(phone);
        register.binding.firstNameInput.setText("Budi");
        register.binding.lastNameInput.setText("Santoso");
        register.binding.emailInput.setText(email);
        register.binding.passwordInput.setText("Sunrise2027");
        register.binding.confirmPasswordInput.setText("Sunrise2027");
        return register;
    }

    @Test
    public void registersAndIsLoggedIn() {
        grantPermissions();
        Register register = fill("081299990001", "budi@mail.example");
        register.binding.registerButton.performClick();

        Intent next = next(register);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(session().getBoolean("login_status", false));
        assertEquals(register.userId, session().getString(Config.KEY_USER_ID, ""));
        assertNotNull(server.users().login("budi@mail.example", "Sunrise2027"));
        assertEquals(register.apiKey, server.users().byId(register.userId).get("api_key_user").getAsString());
    }

    @Test
    public void usedPhoneIsRefused() {
        grantPermissions();
        Register register = fill("081234567890", "other@mail.example");
        register.binding.registerButton.performClick();

        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(server.users().byLogin("other@mail.example"));
    }

    @Test
    public void weakPasswordIsNotSent() {
        Register register = fill("081299990002", "weak@mail.example");
        register.binding.passwordInput.setText("short1A");
        register.binding.confirmPasswordInput.setText("short1A");
        register.binding.registerButton.performClick();

        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
