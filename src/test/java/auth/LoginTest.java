/*
 * Tests login from the Account tab in five ways: e-mail and password after a wrong one, the
 * googleButton, the facebookButton, and a phone number while the account is tied to another
 * device. Every path ends in backOnMain, which waits for MainActivity and checks that the Account
 * tab shows the logged-in layout. The results are then checked in the session preferences and in
 * the server's users. Settings is used to see whether the account counts as having a password. The
 * ANDROID_ID secure setting is changed to act as two different phones.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.home.AccountFragment;

import home.Ui;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.account.AddPassword;
import id.obtalor.android.app.ui.account.ChangePassword;
import id.obtalor.android.app.ui.account.Setting;
import id.obtalor.android.app.ui.auth.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AuthTest {
    @Test
    public void logsInWithEmailAndPasswordAfterAWrongOne() {
        grantPermissions();
        Login login = fromAccountTab(Login.class);
        login.binding.usernameInput.setText("rina@mail.example");
        login.binding.passwordInput.setText("not-the-password");
        // The wrong password must give exactly this toast, and it can arrive later, so it is
        // waited for.
        tap(login.binding.loginButton);
        assertTrue(waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast())));
        // No started activity means the wrong password left the user on the Login screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        login.binding.passwordInput.setText("secret123");
        tap(login.binding.loginButton);
        // Same Login screen, second try, so backOnMain waits for the MainActivity this tap starts.
        AccountFragment tab = backOnMain(login);
        assertTrue(tab.binding.fullNameView.getText().toString().startsWith("Rina"));
        assertEquals("key-demo-0001", session().getString(Config.KEY_API_KEY, ""));
        // The password is not kept on the phone, yet Settings knows the account has one.
        assertFalse(session().getAll().toString(), session().getAll().containsValue("secret123"));
        tap(tab.binding.settings);
        Setting setting = follow(tab.requireActivity(), Setting.class);
        // With a password on the account, Settings shows change and hides add.
        assertEquals(View.VISIBLE, setting.binding.changePassword.getVisibility());
        assertEquals(View.GONE, setting.binding.addPassword.getVisibility());
    }

    /** A Google account has no password; Settings offers to add one, the server keeps it, and then to change it. */
    @Test
    public void logsInWithGoogleAndAddsAPassword() {
        grantPermissions();
        Login login = fromAccountTab(Login.class);
        tap(login.binding.googleButton);
        // The sign-in intent is taken from the for-result queue so its result can be handed back
        // below.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        // The same start is also in the plain started-activity queue. Removing it here lets
        // backOnMain peek at the MainActivity start instead of the sign-in intent.
        shadowOf(login).getNextStartedActivity();
        // RESULT_OK with an empty Intent finishes the sign-in as successful.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());

        AccountFragment tab = backOnMain(login);
        // The session key must be the one the server holds for the account that signed in this
        // way.
        assertEquals(server.users().byLogin("google.user@mail.example").get("api_key_user").getAsString(),
                session().getString(Config.KEY_API_KEY, ""));
        tap(tab.binding.settings);
        Setting setting = follow(tab.requireActivity(), Setting.class);
        tap(setting.binding.addPassword);
        AddPassword add = follow(setting, AddPassword.class);
        ((TextView) add.binding.inputNewPassword).setText("Social2027");
        ((TextView) add.binding.inputConfirmPassword).setText("Social2027");
        tap(add.findViewById(R.id.btn_save));
        // The wait ends only when the server accepts the new password and AddPassword has
        // finished.
        assertTrue(waitFor(() -> server.users().login("google.user@mail.example", "Social2027") != null && add.isFinishing()));

        // Back in Settings, the password just added can be changed.
        Ui.backInFront(setting);
        // Now the account has a password, so the add option is hidden.
        assertEquals(View.GONE, setting.binding.addPassword.getVisibility());
        tap(setting.binding.changePassword);
        ChangePassword change = follow(setting, ChangePassword.class);
        ((TextView) change.binding.edtCurrentPassword).setText("Social2027");
        ((TextView) change.binding.edtNewPassword).setText("Social2028");
        ((TextView) change.binding.edtConfirmPassword).setText("Social2028");
        tap(change.findViewById(R.id.btn_save));
        // Change needs the current password, which is the one just added.
        assertTrue(waitFor(() -> server.users().login("google.user@mail.example", "Social2028") != null));
    }

    @Test
    public void logsInWithFacebook() {
        grantPermissions();
        Login login = fromAccountTab(Login.class);
        tap(login.binding.facebookButton);

        // The facebookButton needs no intent result: a single tap leads back to MainActivity.
        assertTrue(backOnMain(login).binding.fullNameView.getText().toString().startsWith("Facebook"));
        assertEquals("facebook.user@mail.example", session().getString(Config.KEY_EMAIL, ""));
    }

    /** Logged in on another phone: the sheet offers to log out there, and the typed number logs in here. */
    @Test
    public void logsInWithPhoneOnANewDeviceAndLogsOutTheOtherOne() {
        grantPermissions();
        // This phone reports "phone-b" while the server has the account on "phone-a", so the login
        // sees another device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-b");
        server.users().byLogin("rina").addProperty("device", "phone-a");
        Login login = fromAccountTab(Login.class);
        login.binding.usernameInput.setText("081234567890");
        login.binding.passwordInput.setText("secret123");
        tap(login.binding.loginButton);

        // Login's own dialog field is the sheet that asks about the other device.
        assertTrue(waitFor(() -> login.dialog.isShowing()));
        // Choosing to log out on the other device carries the login on to this one.
        tap(login.dialog.findViewById(R.id.lay_logout_perangkat));

        backOnMain(login);
        // The server now ties the account to this phone's ANDROID_ID.
        assertEquals("phone-b", server.users().byLogin("rina").get("device").getAsString());
    }

    /** Logged out on one phone, the account logs in on another without being told it is still logged in on the first. */
    @Test
    public void logsOutOnOnePhoneAndLogsInOnAnother() {
        grantPermissions();
        // Logged in first on "phone-a".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-a");
        Login login = fromAccountTab(Login.class);
        login.binding.usernameInput.setText("rina@mail.example");
        login.binding.passwordInput.setText("secret123");
        tap(login.binding.loginButton);
        AccountFragment tab = backOnMain(login);
        tap(tab.binding.logout);
        // The positive button of the confirm dialog logs out, and then waits for the MainActivity
        // that follows.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        MainActivity loggedOut = then(tab.requireActivity(), MainActivity.class);

        // Changed only after the logout, so the second login comes from "phone-b".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-b");
        tap(accountTab(loggedOut).binding.loginButton);
        Login again = follow(loggedOut, Login.class);
        again.binding.usernameInput.setText("rina@mail.example");
        again.binding.passwordInput.setText("secret123");
        tap(again.binding.loginButton);
        assertTrue(backOnMain(again).binding.fullNameView.getText().toString().startsWith("Rina"));
        // The sheet is either never made or not showing, since the logout freed the account.
        assertTrue(again.dialog == null || !again.dialog.isShowing());
        assertEquals("phone-b", server.users().byLogin("rina").get("device").getAsString());
    }
}
