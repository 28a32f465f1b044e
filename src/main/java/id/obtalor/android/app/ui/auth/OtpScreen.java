package id.obtalor.android.app.ui.auth;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.obtalor.android.app.utils.ClassLib;

/**
 * What the screens that ask the server for an e-mail code share (ChooseVerifLogin,
 * ChooseVerifRegister, VerifLoginEmail, VerifRegisterEmail): the layout, the progress dialog shown
 * while the code is asked for, the request's id and the account's name, e-mail and "from" extras.
 */
public abstract class OtpScreen extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public String idRequest;
    public String email;
    public String firstName;
    public String lastName;
    public String from;
    private final int layout;

    OtpScreen(int layout) {
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        idRequest = ClassLib.ramdon(20, "123456789", "");
        email = extra("email");
        firstName = extra("first_name");
        lastName = extra("last_name");
        from = extra("from");
    }

    String extra(String key) {
        String v = getIntent().getStringExtra(key);
        return v == null ? "" : v;
    }

    public void hideProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
