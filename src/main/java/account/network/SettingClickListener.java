/*
 * Routes clicks on the Setting screen by the index set at construction. 0 and 1 open the
 * change-password and add-password screens, 2 to 4 open fixed web pages in an outside app, and 5
 * and 6 ask to confirm a language switch through showDialogLanguage. 7 opens the app's store
 * listing, and any other value closes Setting.
 */
package account.network;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import id.obtalor.android.app.ui.account.AddPassword;
import id.obtalor.android.app.ui.account.ChangePassword;
import id.obtalor.android.app.ui.account.Setting;

public final class SettingClickListener implements View.OnClickListener {
    public final Setting setting;
    /**
     * Selects the onClick branch; every value above 7 finishes the screen.
     */
    public final int index;

    public SettingClickListener(Setting setting, int i) {
        this.index = i;
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Setting setting = this.setting;
        switch (i) {
            case 0:
                setting.startActivity(new Intent(setting.getApplicationContext(), ChangePassword.class));
                return;
            case 1:
                setting.startActivity(new Intent(setting.getApplicationContext(), AddPassword.class));
                return;
            case 2:
                // Implicit ACTION_VIEW intents, opened by whichever installed app handles web
                // links.
                setting.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/aboutus")));
                return;
            case 3:
                setting.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.company.example/termcondition")));
                return;
            case 4:
                setting.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.company.example/privacypolicy")));
                return;
            case 5:
                // Opens the confirmation only if the Indonesia button is checked when the click is
                // handled, passing the code in and the label Indonesia.
                if (((RadioButton) setting.binding.rbIndonesia).isChecked()) {
                    setting.showDialogLanguage("in", "Indonesia");
                }
                return;
            case 6:
                if (((RadioButton) setting.binding.rbEnglish).isChecked()) {
                    setting.showDialogLanguage("en", "English");
                }
                return;
            case 7:
                // The running package name makes the link point at this build's own listing.
                String packageName = setting.getPackageName();
                try {
                    // The market scheme targets an installed store app; when none can handle it,
                    // the catch opens the web address of the same listing.
                    setting.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    // No store app installed, open the store page in a browser
                    setting.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                return;
            default:
                setting.finish();
                return;
        }
    }
}
