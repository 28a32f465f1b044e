package id.obtalor.android.app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.messaging.FirebaseMessaging;

import app.adapter.ClickDispatcher;
import app.adapter.MultiClickListener;
import app.binding.ActivitySplashScreenBinding;
import app.callbacks.SplashConfigRequest;
import app.callbacks.SplashDialogListener;
import app.callbacks.SplashResponseListener;
import app.callback3.CompleteHandler;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.Setting;

import network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONObject;

import prefs.AppPreferences;

/**
 * The launcher: asks the server for the start-up config. SplashResponseListener reads the answer:
 * server "off" shows the server's message, an update shows the update dialog, else MainActivity.
 */
public class SplashScreen extends AppCompatActivity {
    /** Time out of the start-up request, in milliseconds. */
    public static final int INTERVAL = 10000;

    public ActivitySplashScreenBinding binding;
    public AppPreferences appPrefs;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public JSONObject responseJson;
    public JSONArray updateApps;
    public String updateStatus;
    public String mandatory = "";
    /** The update entry's "message", shown by the update dialog. */
    public String updateMessage = "";
    public boolean loginStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPrefs = new AppPreferences(this, Config.PREFS_NAME);
        // The language chosen in Settings, applied at each start as the choice applied it.
        new Setting.LocaleManager(this).updateResource(appPrefs.getString("language", ""));
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Through the wrapper, so that what the splash stores reads back like every other session value.
        preferences = appPrefs;
        editor = appPrefs.edit();
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new CompleteHandler(this, 1));
        loadConfig();
    }

    private void loadConfig() {
        binding.spinKit.setVisibility(View.VISIBLE);
        SplashResponseListener listener = new SplashResponseListener(this);
        SplashConfigRequest request = new SplashConfigRequest(Config.URL_SPLASH, listener, listener);
        request.setRetryPolicy(new DefaultRetryPolicy(INTERVAL, 0, 1f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    public void retry() {
        loadConfig();
    }

    public void onLoadError() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.error_load_config)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, new SplashDialogListener(this, 2))
                .setNegativeButton(R.string.exit, new SplashDialogListener(this, 3))
                .show();
    }

    /** A mandatory update offers the store page or exit; another one may be put off. */
    public void showUpdateDialog() {
        if (mandatory.equals("1")) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.update_title)
                    .setMessage(updateMessage)
                    .setCancelable(false)
                    .setPositiveButton(R.string.update, new SplashDialogListener(this, 0))
                    .setNegativeButton(R.string.exit, new SplashDialogListener(this, 1))
                    .show();
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_update, null);
        ((TextView) view.findViewById(R.id.tv_message)).setText(updateMessage);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        view.findViewById(R.id.btn_update).setOnClickListener(new ClickDispatcher(14, this));
        view.findViewById(R.id.btn_later).setOnClickListener(new MultiClickListener(this, 9, dialog));
        dialog.show();
    }
}
