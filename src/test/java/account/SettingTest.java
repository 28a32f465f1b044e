/*
 * Covers the settings screen: the language choice with its confirm dialogs and restart, the about
 * link, and the layout for a logged-out user. The switch to Indonesian is checked through the
 * texts of the restarted main activity, its settings screen and a later fresh start. The english
 * method resets the default locale after each test so that later tests run in English.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import app.home.AccountFragment;

import home.Ui;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.account.Setting;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Account tab -> settings: "No" keeps one language checked; choosing Indonesia restarts the app in Indonesian (Settings' rows too), and a later start too; the about link; no password row for a logged-out user. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AccountAreaTest {
    @After
    public void english() {
        // Restores the US default locale after every test, because the language test leaves the
        // app in Indonesian.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void switchesToIndonesian() {
        Setting setting = follow(openRow(b -> b.settings), Setting.class);
        RadioButton indonesia = (RadioButton) setting.binding.rbIndonesia;
        RadioButton english = (RadioButton) setting.binding.rbEnglish;
        // "No" leaves one language checked.
        tap(indonesia);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));
        // After No, exactly one of the two buttons is checked, whichever one it is.
        assertTrue(indonesia.isChecked() != english.isChecked());
        tap(indonesia);
        // Yes and then submit confirm the choice, and the app restarts into a new MainActivity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        MainActivity restarted = follow(setting, MainActivity.class);
        String shown = Ui.texts(restarted);
        // Home labels in Indonesian show that the restart applied the chosen language.
        assertTrue(shown, shown.contains("Beranda") && shown.contains("Rental mobil") && shown.contains("Pesawat + Hotel"));
        Ui.account(restarted);
        AccountFragment account = (AccountFragment) restarted.accountFragment;
        assertTrue(Ui.texts(restarted).contains("Pengaturan"));
        tap(account.binding.settings);
        shown = Ui.texts(follow(restarted, Setting.class));
        assertTrue(shown, shown.contains("Tentang") && shown.contains("Kebijakan privasi") && shown.contains("Beri nilai aplikasi"));

        // A new process starts in the phone's language; the app applies the one chosen.
        RuntimeEnvironment.setQualifiers("en");
        // Seeing Beranda on a fresh start, with qualifiers set back to en, shows that the choice
        // is kept across starts.
        shown = Ui.texts(startApp());
        assertTrue(shown, shown.contains("Beranda"));
    }

    @Test
    public void loggedOutShowsNoPasswordRow() {
        // Without logIn, startApp opens the app logged out.
        main = startApp();
        Ui.account(main);
        tap(tab().binding.settings);
        String shown = Ui.texts(follow(main, Setting.class));
        assertTrue(shown, shown.contains("About") && !shown.contains("password"));
    }

    @Test
    public void opensTheAboutPage() {
        Setting setting = follow(openRow(b -> b.settings), Setting.class);
        tap(setting.findViewById(R.id.lay_about));
        // The about row starts an activity whose data string is the about page address; shadowOf
        // reads that next started intent.
        assertEquals("https://www.company.example/aboutus", shadowOf(setting).getNextStartedActivity().getDataString());
    }
}
