package id.obtalor.android.app.ui.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import account.network.AddPasswordClickListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import prefs.AppPreferences;

/**
 * Adds a password to an account made through Google or Facebook: new password and its
 * confirmation, checked and sent by AddPasswordClickListener.
 */
public class AddPassword extends AppCompatActivity {
    public static final int REQUEST_ID = 0;

    public Views binding;
    public ProgressDialog progressDialog;
    public String userId = "";
    public String token = "";

    /** The views of activity_add_password that the listeners use. */
    public static final class Views {
        public final View inputNewPassword, inputConfirmPassword, edtNewPassword;

        Views(View root) {
            inputNewPassword = root.findViewById(R.id.edt_new_password);
            inputConfirmPassword = root.findViewById(R.id.edt_confirm_password);
            edtNewPassword = inputNewPassword;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_password);
        binding = new Views(findViewById(android.R.id.content));
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        token = prefs.getString(Config.KEY_API_KEY, "");
        findViewById(R.id.btn_save).setOnClickListener(new AddPasswordClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new AddPasswordClickListener(this, 1));
    }

    public void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
