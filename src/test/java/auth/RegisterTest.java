package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.Register;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AuthTest {
    private static Register fill(Register register, String phone, String email) {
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
        Register register = fill(fromAccountTab(Register.class), "081299990001", "budi@mail.example");
        register.binding.registerButton.performClick();

        assertTrue(backOnMain(register).binding.fullNameView.getText().toString().startsWith("Budi"));
        assertEquals(register.userId, session().getString(Config.KEY_USER_ID, ""));
        assertNotNull(server.users().login("budi@mail.example", "Sunrise2027"));
        assertEquals(register.apiKey, server.users().byId(register.userId).get("api_key_user").getAsString());
    }

    @Test
    public void registersWithFacebook() {
        grantPermissions();
        System.setProperty("stub.facebook.email", "dewi.fb@mail.example");
        System.setProperty("stub.facebook.name", "Dewi Lestari");
        try {
            Register register = fromAccountTab(Register.class);
            register.binding.facebookButton.performClick();

            assertTrue(backOnMain(register).binding.fullNameView.getText().toString().startsWith("Dewi"));
            assertEquals(server.users().byLogin("dewi.fb@mail.example").get("id_user").getAsString(),
                    session().getString(Config.KEY_ID_USER, ""));
        } finally {
            System.clearProperty("stub.facebook.email");
            System.clearProperty("stub.facebook.name");
        }
    }

    @Test
    public void usedPhoneIsRefused() {
        grantPermissions();
        Register register = fill(Robolectric.buildActivity(Register.class).setup().get(), "081234567890", "other@mail.example");
        register.binding.registerButton.performClick();

        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(server.users().byLogin("other@mail.example"));
    }

    @Test
    public void weakPasswordIsNotSent() {
        Register register = fill(Robolectric.buildActivity(Register.class).setup().get(), "081299990002", "weak@mail.example");
        register.binding.passwordInput.setText("short1A");
        register.binding.confirmPasswordInput.setText("short1A");
        register.binding.registerButton.performClick();

        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
