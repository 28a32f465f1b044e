package id.obtalor.android.app.ui.account;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import account.network.LanguageDialogClickListener;
import account.network.SettingClickListener;
import app.adapter.ClickHandler;
import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import java.util.Locale;

import prefs.AppPreferences;

/**
 * Settings: change or add a password, the app language (asked again in a dialog, stored, then
 * applied by restarting Home), the about/terms/privacy pages and rating the app.
 */
public class Setting extends AppCompatActivity {
    public Views binding;
    public AppPreferences prefs;
    /** The store the language is read back from (the same session prefs). */
    public AppPreferences sharedPreferences;
    public String language = "";
    public LocaleManager localeManager;

    /** Applies a language code to the app's resources. */
    public static final class LocaleManager {
        public final Context context;

        public LocaleManager(Context context) {
            this.context = context;
        }

        public void updateResource(String language) {
            if (language == null || language.isEmpty()) {
                return;
            }
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(locale);
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }

    /** The views of activity_setting that the listeners use. */
    public static final class Views {
        public final View rbIndonesia, rbEnglish, radioIndonesia, radioEnglish, changePassword, addPassword;

        Views(View root) {
            rbIndonesia = root.findViewById(R.id.rb_indonesia);
            rbEnglish = root.findViewById(R.id.rb_english);
            radioIndonesia = rbIndonesia;
            radioEnglish = rbEnglish;
            changePassword = root.findViewById(R.id.lay_change_password);
            addPassword = root.findViewById(R.id.lay_add_password);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        binding = new Views(findViewById(android.R.id.content));
        prefs = new AppPreferences(this, Config.PREF_NAME);
        sharedPreferences = prefs;
        localeManager = new LocaleManager(this);
        language = prefs.getString("language", "");
        ((RadioButton) binding.rbIndonesia).setChecked(language.equals("in"));
        ((RadioButton) binding.rbEnglish).setChecked(!language.equals("in"));
        binding.changePassword.setOnClickListener(new SettingClickListener(this, 0));
        binding.addPassword.setOnClickListener(new SettingClickListener(this, 1));
        findViewById(R.id.lay_about).setOnClickListener(new SettingClickListener(this, 2));
        findViewById(R.id.lay_terms).setOnClickListener(new SettingClickListener(this, 3));
        findViewById(R.id.lay_privacy).setOnClickListener(new SettingClickListener(this, 4));
        binding.rbIndonesia.setOnClickListener(new SettingClickListener(this, 5));
        binding.rbEnglish.setOnClickListener(new SettingClickListener(this, 6));
        findViewById(R.id.lay_rate).setOnClickListener(new SettingClickListener(this, 7));
        findViewById(R.id.iv_back).setOnClickListener(new SettingClickListener(this, 8));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An account made through Google or Facebook has no password yet: it can only add one.
        // Read on each return, so a password just added (AddPassword) is offered to change.
        // A logged-out user has no account to set a password on: neither row shows.
        boolean loggedIn = prefs.getBoolean("login_status", false);
        boolean hasPassword = prefs.getBoolean(Config.KEY_HAS_PASSWORD, false);
        binding.changePassword.setVisibility(loggedIn && hasPassword ? View.VISIBLE : View.GONE);
        binding.addPassword.setVisibility(loggedIn && !hasPassword ? View.VISIBLE : View.GONE);
    }

    /** Asks whether to switch to the chosen language. */
    public void showDialogLanguage(String code, String name) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_change_language, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        ((TextView) view.findViewById(R.id.tv_title_message)).setText(getString(R.string.change_language_to) + " " + name + "?");
        view.findViewById(R.id.btn_yes).setOnClickListener(new ClickHandler(this, dialog, code, 9));
        view.findViewById(R.id.btn_no).setOnClickListener(new LanguageDialogClickListener(this, dialog, 0));
        dialog.show();
    }
}
