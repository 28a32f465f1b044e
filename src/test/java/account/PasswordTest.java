/*
 * Checks the change-password screen against the password stored for user 1 in the stub server. The
 * helper fill goes from the Account tab through Settings, enters the current password and the same
 * new password twice, then taps save. Each test compares the stored password before and after. It
 * must change only when the current one matches and the new one passes the rules.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.ChangePassword;
import id.obtalor.android.app.ui.account.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account tab -> settings -> change password; a wrong current password is refused. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountAreaTest {
    /**
     * The confirm field gets the same value as the new password, so only the current password or
     * the rules for the new one can make a save fail.
     */
    private ChangePassword fill(String current, String next) {
        Setting setting = follow(openRow(b -> b.settings), Setting.class);
        tap(setting.binding.changePassword);
        ChangePassword screen = follow(setting, ChangePassword.class);
        ((TextView) screen.binding.edtCurrentPassword).setText(current);
        ((TextView) screen.binding.edtNewPassword).setText(next);
        ((TextView) screen.binding.edtConfirmPassword).setText(next);
        tap(screen.findViewById(R.id.btn_save));
        return screen;
    }

    /**
     * Read straight from the stub server rather than through the UI, so the assertions see what
     * was actually saved.
     */
    private static String password() {
        return server.users().byId("1").get("password").getAsString();
    }

    @Test
    public void changesThePassword() {
        String old = password();
        ChangePassword screen = fill(old, "Newpass123");
        assertTrue(finishes(screen));
        assertEquals("Newpass123", password());
    }

    @Test
    public void wrongCurrentPasswordIsRefused() {
        String old = password();
        ChangePassword screen = fill("notmine99", "Newpass123");
        // The refusal is a toast shown after the server replies, so it is awaited; the stored
        // password must stay the old one.
        assertTrue(waitFor(() -> screen.getString(R.string.current_password_is_not_correct).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(old, password());
    }

    /** A space is neither a digit nor a capital, so a new password needs both besides it. */
    @Test
    public void aSpaceIsNoDigitAndNoCapital() {
        String old = password();
        // "sunrise 2027" has digits but no capital, so the uppercase rule is the one that fails,
        // and the space does not count as a capital.
        ChangePassword screen = fill(old, "sunrise 2027");
        // Each rule's toast is the new-password label, one space, then the rule's own text.
        String rule = screen.getString(R.string.new_password) + " ";
        assertEquals(rule + screen.getString(R.string.must_contains_one_uppercase_characters), ShadowToast.getTextOfLatestToast());
        ((TextView) screen.binding.edtNewPassword).setText("Sunrise morning");
        ((TextView) screen.binding.edtConfirmPassword).setText("Sunrise morning");
        tap(screen.findViewById(R.id.btn_save));
        // "Sunrise morning" has a capital but no digit, so the digit rule fails, and the space
        // does not count as a digit.
        assertEquals(rule + screen.getString(R.string.must_contains_one_digit_numeric), ShadowToast.getTextOfLatestToast());
        assertEquals(old, password());
    }
}
