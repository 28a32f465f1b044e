package id.obtalor.android.app.ui.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import prefs.AppPreferences;

/**
 * What the two password forms (AddPassword, ChangePassword) share: the password fields, the
 * progress dialog, the signed-in user's id and token, and save and back (the screen's click
 * listener, actions 0 and 1).
 */
public abstract class PasswordScreen extends AppCompatActivity {
    public Views binding;
    public ProgressDialog progressDialog;
    public String userId = "";
    public String token = "";
    private final int layout;

    /** The views of activity_add_password and activity_change_password that the listeners use. */
    public static final class Views {
        public final View edtCurrentPassword, edtNewPassword, edtConfirmPassword, inputNewPassword, inputConfirmPassword;

        Views(View root) {
            edtCurrentPassword = root.findViewById(R.id.edt_current_password);
            edtNewPassword = inputNewPassword = root.findViewById(R.id.edt_new_password);
            edtConfirmPassword = inputConfirmPassword = root.findViewById(R.id.edt_confirm_password);
        }
    }

    PasswordScreen(int layout) {
        this.layout = layout;
    }

    /** The screen's click listener for this action (0 save, 1 back). */
    abstract View.OnClickListener click(int action);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        binding = new Views(findViewById(android.R.id.content));
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        token = prefs.getString(Config.KEY_API_KEY, "");
        findViewById(R.id.btn_save).setOnClickListener(click(0));
        findViewById(R.id.iv_back).setOnClickListener(click(1));
    }

    public void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
