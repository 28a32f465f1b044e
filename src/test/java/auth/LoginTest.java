package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AuthTest {
    @Test
    public void logsInWithEmailAndPasswordAfterAWrongOne() {
        grantPermissions();
        Login login = fromAccountTab(Login.class);
        login.binding.usernameInput.setText("rina@mail.example");
        login.binding.passwordInput.setText("not-the-password");
        tap(login.binding.loginButton);
        assertTrue(waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());

        login.binding.passwordInput.setText("secret123");
        tap(login.binding.loginButton);
        assertTrue(backOnMain(login).binding.fullNameView.getText().toString().startsWith("Rina"));
        assertEquals("key-demo-0001", session().getString(Config.KEY_API_KEY, ""));
    }

    @Test
    public void logsInWithGoogle() {
        grantPermissions();
        Login login = fromAccountTab(Login.class);
        tap(login.binding.googleButton);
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
        tap(login.binding.facebookButton);

        assertTrue(backOnMain(login).binding.fullNameView.getText().toString().startsWith("Facebook"));
        assertEquals("facebook.user@mail.example", session().getString(Config.KEY_EMAIL, ""));
    }

    /** Logged in on another phone: the sheet offers to log out there, and the typed number logs in here. */
    @Test
    public void logsInWithPhoneOnANewDeviceAndLogsOutTheOtherOne() {
        grantPermissions();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-b");
        server.users().byLogin("rina").addProperty("device", "phone-a");
        Login login = fromAccountTab(Login.class);
        login.binding.usernameInput.setText("081234567890");
        login.binding.passwordInput.setText("secret123");
        tap(login.binding.loginButton);

        assertTrue(waitFor(() -> login.dialog.isShowing()));
        tap(login.dialog.findViewById(R.id.lay_logout_perangkat));

        backOnMain(login);
        assertEquals("phone-b", server.users().byLogin("rina").get("device").getAsString());
    }
}
