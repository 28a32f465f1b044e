package id.obtalor.android.app.ui.auth;

import android.os.Bundle;
import android.widget.TextView;

import app.auth.handlers.ChooseVerifRegisterClickListener;

import id.obtalor.android.app.R;

/**
 * Before a new account is made: choose to verify the phone (VerifRegisterAuth) or the e-mail
 * (ChooseVerifRegisterClickListener 1 asks the server for a code, RegisterOtpResponseListener opens
 * VerifRegisterEmail). The register form comes in the extras and is handed on.
 */
public class ChooseVerifRegister extends OtpScreen {
    public String phoneWithPrefix;
    public String phoneNumber;
    public String password;
    public String apiKeyUser;

    public ChooseVerifRegister() {
        super(R.layout.activity_choose_verif_register);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneWithPrefix = extra("no_hp_tambah");
        phoneNumber = extra("no_hp_biasa");
        password = extra("password");
        apiKeyUser = extra("api_key_user");
        ((TextView) findViewById(R.id.tv_phone)).setText(phoneWithPrefix);
        ((TextView) findViewById(R.id.tv_email)).setText(email);
        findViewById(R.id.lay_verif_phone).setOnClickListener(new ChooseVerifRegisterClickListener(this, 0));
        findViewById(R.id.lay_verif_email).setOnClickListener(new ChooseVerifRegisterClickListener(this, 1));
        findViewById(R.id.btn_back).setOnClickListener(new ChooseVerifRegisterClickListener(this, 2));
    }
}
