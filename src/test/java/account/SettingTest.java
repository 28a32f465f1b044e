package account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.account.Setting;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Account tab -> settings: the language chosen is kept and the app restarts in it; the about link. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AccountAreaTest {
    @Test
    public void switchesTheLanguage() {
        Setting setting = follow(tap(b -> b.settings), Setting.class);
        setting.binding.rbIndonesia.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals("in", session().getString("language", ""));
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.btn_submit).performClick();
        follow(setting, MainActivity.class);
        assertEquals(new Locale("in").getLanguage(), setting.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Locale.setDefault(Locale.US);
    }

    @Test
    public void opensTheAboutPage() {
        Setting setting = follow(tap(b -> b.settings), Setting.class);
        setting.findViewById(R.id.lay_about).performClick();
        assertEquals("https://www.company.example/aboutus", shadowOf(setting).getNextStartedActivity().getDataString());
    }
}
