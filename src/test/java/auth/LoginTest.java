package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.auth.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AuthTest {
    @Test
    public void logsInWithEmailAndPassword() {
        grantPermissions();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.binding.usernameInput.setText("rina@mail.example");
        login.binding.passwordInput.setText("secret123");
        login.binding.loginButton.performClick();

        Intent next = next(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(session().getBoolean("login_status", false));
        assertEquals("1", session().getString(Config.KEY_ID_USER, ""));
        assertEquals("key-demo-0001", session().getString(Config.KEY_API_KEY, ""));
        assertEquals("Rina", session().getString("first_name", ""));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        grantPermissions();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.binding.usernameInput.setText("rina");
        login.binding.passwordInput.setText("not-the-password");
        login.binding.loginButton.performClick();

        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        assertNull(next(login));
        assertFalse(session().getBoolean("login_status", false));
    }

    @Test
    public void emptyPasswordIsNotSent() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.binding.usernameInput.setText("rina");
        login.binding.loginButton.performClick();

        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(next(login));
    }

    @Test
    public void logsInWithGoogle() {
        grantPermissions();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.binding.googleButton.performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());

        Intent next = next(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("google.user@mail.example", session().getString(Config.KEY_EMAIL, ""));
        assertEquals(server.users().byLogin("google.user@mail.example").get("api_key_user").getAsString(),
                session().getString(Config.KEY_API_KEY, ""));
    }
}
