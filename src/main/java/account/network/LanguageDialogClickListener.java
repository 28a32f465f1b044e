/*
 * Handles the buttons of the language confirmation dialog on the Setting screen, choosing the
 * branch by the index given at construction. Index 0 dismisses the dialog and puts the radio
 * buttons back to the language stored in the screen's preferences. Any other index dismisses it,
 * applies the stored language through the locale manager and restarts the app at MainActivity with
 * the task cleared.
 */
package account.network;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.account.Setting;

import prefs.AppPreferences;

public final class LanguageDialogClickListener implements View.OnClickListener {
    /**
     * 0 means cancel; every other value takes the apply path.
     */
    public final int index;
    public final Setting setting;
    public final AlertDialog dialog;

    public LanguageDialogClickListener(Setting setting, AlertDialog appDialog, int i) {
        this.index = i;
        this.setting = setting;
        this.dialog = appDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AlertDialog appDialog = this.dialog;
        Setting setting = this.setting;
        switch (i) {
            case 0:
                // Dialog cancelled: restore the radio buttons to the saved language
                appDialog.dismiss();
                // The stored value, not the radio selection, decides the state; if it is neither
                // in nor en, both buttons stay as the user left them.
                setting.language = setting.sharedPreferences.getString("language", "");
                if (setting.language.equals("in")) {
                    ((RadioButton) setting.binding.rbIndonesia).setChecked(true);
                    ((RadioButton) setting.binding.rbEnglish).setChecked(false);
                } else if (setting.language.equals("en")) {
                    ((RadioButton) setting.binding.rbIndonesia).setChecked(false);
                    ((RadioButton) setting.binding.rbEnglish).setChecked(true);
                }
                return;
            default:
                // Apply the saved language and restart the app from the main screen
                appDialog.dismiss();
                // Reads the language through a new AppPreferences instead of
                // setting.sharedPreferences, so this path needs the chosen value to be saved under
                // language before the click.
                String language = new AppPreferences(setting, Config.PREF_NAME).getString("language", "");
                setting.localeManager.updateResource(language);
                Intent intent = new Intent(setting.getApplicationContext(), MainActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every existing activity, so all
                // screens are rebuilt with the updated resources; finish then closes Setting
                // itself.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                setting.startActivity(intent);
                setting.finish();
                return;
        }
    }
}
