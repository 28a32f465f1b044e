package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import app.home.AccountFragment;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AuthTest {
    @Test
    public void logsInWithEmailAndPassword() {
        grantPermissions();
        Login login = fromAccountTab(Login.class);
        login.binding.usernameInput.setText("rina@mail.example");
        login.binding.passwordInput.setText("secret123");
        login.binding.loginButton.performClick();

        AccountFragment tab = backOnMain(login);
        assertTrue(tab.binding.fullNameView.getText().toString().startsWith("Rina"));
        assertEquals("1", session().getString(Config.KEY_ID_USER, ""));
        assertEquals("key-demo-0001", session().getString(Config.KEY_API_KEY, ""));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        grantPermissions();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.binding.usernameInput.setText("rina");
        login.binding.passwordInput.setText("not-the-password");
        login.binding.loginButton.performClick();

        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(session().getBoolean("login_status", false));
    }

    @Test
    public void emptyPasswordIsNotSent() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.binding.usernameInput.setText("rina");
        login.binding.loginButton.performClick();

        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logsInWithGoogle() {
        grantPermissions();
        Login login = fromAccountTab(Login.class);
        login.binding.googleButton.performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());

        backOnMain(login);
        assertEquals("google.user@mail.example", session().getString(Config.KEY_EMAIL, ""));
        assertEquals(server.users().byLogin("google.user@mail.example").get("api_key_user").getAsString(),
                session().getString(Config.KEY_API_KEY, ""));
    }

    @Test
    public void logsInWithFacebook() {
        grantPermissions();
        Login login = fromAccountTab(Login.class);
        login.binding.facebookButton.performClick();

        assertTrue(backOnMain(login).binding.fullNameView.getText().toString().startsWith("Facebook"));
        assertEquals("facebook.user@mail.example", session().getString(Config.KEY_EMAIL, ""));
    }

    @Test
    public void logsInWithPhoneOnANewDeviceAndLogsOutTheOtherOne() {
        grantPermissions();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-b");
        server.users().byLogin("rina").addProperty("device", "phone-a");
        try {
            Login login = fromAccountTab(Login.class);
            login.binding.usernameInput.setText("081234567890");
            login.binding.passwordInput.setText("secret123");
            login.binding.loginButton.performClick();

            assertTrue(waitFor(() -> login.dialog.isShowing()));
            login.dialog.findViewById(R.id.lay_logout_perangkat).performClick();

            backOnMain(login);
            assertEquals("081234567890", server.lastParams("phone_login").get("no_hp"));
            assertEquals("phone-b", server.users().byLogin("rina").get("device").getAsString());
        } finally {
            server.users().byLogin("rina").remove("device");
        }
    }
}
