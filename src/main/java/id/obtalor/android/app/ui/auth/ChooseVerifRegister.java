package id.obtalor.android.app.ui.auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.handlers.ChooseVerifRegisterClickListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

/**
 * Before a new account is made: choose to verify the phone (VerifRegisterAuth) or the e-mail
 * (ChooseVerifRegisterClickListener 1 asks the server for a code, OtpResponseListener2 opens
 * VerifRegisterEmail). The register form comes in the extras and is handed on.
 */
public class ChooseVerifRegister extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public String idRequest;
    public String phoneWithPrefix;
    public String phoneNumber;
    public String firstName;
    public String lastName;
    public String password;
    public String email;
    public String apiKeyUser;
    public String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_verif_register);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        idRequest = ClassLib.ramdon(20, "123456789", "");
        phoneWithPrefix = extra("no_hp_tambah");
        phoneNumber = extra("no_hp_biasa");
        firstName = extra("first_name");
        lastName = extra("last_name");
        password = extra("password");
        email = extra("email");
        apiKeyUser = extra("api_key_user");
        from = extra("from");
        ((TextView) findViewById(R.id.tv_phone)).setText(phoneWithPrefix);
        ((TextView) findViewById(R.id.tv_email)).setText(email);
        findViewById(R.id.lay_verif_phone).setOnClickListener(new ChooseVerifRegisterClickListener(this, 0));
        findViewById(R.id.lay_verif_email).setOnClickListener(new ChooseVerifRegisterClickListener(this, 1));
        findViewById(R.id.btn_back).setOnClickListener(new ChooseVerifRegisterClickListener(this, 2));
    }

    private String extra(String key) {
        String v = getIntent().getStringExtra(key);
        return v == null ? "" : v;
    }

    public void hideProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
