package id.obtalor.android.app.ui.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import account.network.ChangePasswordClickListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import prefs.AppPreferences;

/**
 * Changes the password: current, new and confirmation (ChangePasswordClickListener checks them and
 * sends the change; the server answers code 301 for a wrong current password, 302 for no account).
 */
public class ChangePassword extends AppCompatActivity {
    public Views binding;
    public ProgressDialog progressDialog;
    public String userId = "";
    public String token = "";

    /** The views of activity_change_password that the listeners use. */
    public static final class Views {
        public final View edtCurrentPassword, edtNewPassword, edtConfirmPassword;

        Views(View root) {
            edtCurrentPassword = root.findViewById(R.id.edt_current_password);
            edtNewPassword = root.findViewById(R.id.edt_new_password);
            edtConfirmPassword = root.findViewById(R.id.edt_confirm_password);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        binding = new Views(findViewById(android.R.id.content));
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        token = prefs.getString(Config.KEY_API_KEY, "");
        findViewById(R.id.btn_save).setOnClickListener(new ChangePasswordClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new ChangePasswordClickListener(this, 1));
    }

    public void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
