package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.event.DetailEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsEditor;

/** The login dialog of a detail screen (with the splash's "otp" setting): the user logs in there and stays on it. */
@RunWith(RobolectricTestRunner.class)
public class DetailLoginTest extends AuthTest {
    @Test
    public void logsInOnAnEventAndStaysThere() {
        grantPermissions();
        PrefsEditor editor = new PrefsEditor(session());
        editor.putString("otp", "0");
        editor.apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.homeFragment;
        assertTrue(waitFor(() -> home.eventItems.size() > 0));
        RecyclerView list = home.binding.rvHomePopularEvent;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetailEvent detail = follow(main, DetailEvent.class);
        assertTrue(waitFor(() -> detail.binding.iconView.isEnabled()));

        detail.binding.iconView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> detail.emailInput != null));
        detail.emailInput.setText("rina@mail.example");
        detail.passwordInput.setText("secret123");
        detail.loginButton.performClick();

        assertTrue(waitFor(() -> session().getBoolean("login_status", false)));
        assertEquals("key-demo-0001", session().getString(Config.KEY_API_KEY, ""));
        assertFalse(detail.loginDialog.isShowing());
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
