package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.AddPassword;
import id.obtalor.android.app.ui.account.ChangePassword;
import id.obtalor.android.app.ui.account.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsEditor;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountAreaTest {
    private ChangePassword fill(String current, String next, String confirm) {
        Setting setting = follow(tap(b -> b.settings), Setting.class);
        setting.binding.changePassword.performClick();
        ChangePassword screen = follow(setting, ChangePassword.class);
        ((TextView) screen.binding.edtCurrentPassword).setText(current);
        ((TextView) screen.binding.edtNewPassword).setText(next);
        ((TextView) screen.binding.edtConfirmPassword).setText(confirm);
        screen.findViewById(R.id.btn_save).performClick();
        return screen;
    }

    @Test
    public void changesThePassword() {
        ChangePassword screen = fill("secret123", "Newpass123", "Newpass123");
        assertTrue(finishes(screen));
        assertEquals("Newpass123", password());
    }

    @Test
    public void wrongCurrentPasswordIsRefused() {
        ChangePassword screen = fill("notmine99", "Newpass123", "Newpass123");
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        assertEquals(screen.getString(R.string.current_password_is_not_correct), ShadowToast.getTextOfLatestToast());
        assertEquals("secret123", password());
    }

    @Test
    public void weakNewPasswordIsNotSent() {
        ChangePassword screen = fill("secret123", "short", "short");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("secret123", password());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void addsAPasswordToASocialAccount() {
        server.users().byId("1").addProperty("password", "");
        new PrefsEditor(session()).putString("password", "").commit();
        Setting setting = follow(tap(b -> b.settings), Setting.class);
        assertEquals(View.VISIBLE, setting.binding.addPassword.getVisibility());
        setting.binding.addPassword.performClick();
        AddPassword screen = follow(setting, AddPassword.class);
        ((TextView) screen.binding.inputNewPassword).setText("Social123");
        ((TextView) screen.binding.inputConfirmPassword).setText("Social123");
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue(finishes(screen));
        assertEquals("Social123", password());
    }
}
