package id.obtalor.android.app.ui.auth;

import android.os.Bundle;
import android.widget.TextView;

import app.auth.handlers.ChooseVerifLoginClickListener;

import id.obtalor.android.app.R;

/**
 * A login from a new device: choose to verify it by a phone code (VerifLoginAuth) or an e-mail code
 * (ChooseVerifLoginClickListener 1 asks the server for it, OtpResponseListener opens VerifLoginEmail).
 * The account's profile comes in the extras and is handed on.
 */
public class ChooseVerifLogin extends OtpScreen {
    public String noHpTambah;
    public String noHpBiasa;
    public String idUser;
    public String title;
    public String type;
    public String role;
    public String company;
    public String jobTitle;
    public String verifiedPhone;
    public String verifiedEmail;
    public String photoProfile;
    public String apiKeyUser;

    public ChooseVerifLogin() {
        super(R.layout.activity_choose_verif_login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        noHpTambah = extra("no_hp_tambah");
        noHpBiasa = extra("no_hp_biasa");
        idUser = extra("id_user");
        title = extra("title");
        type = extra("type");
        role = extra("role");
        company = extra("company");
        jobTitle = extra("job_title");
        verifiedPhone = extra("verified_phone");
        verifiedEmail = extra("verified_email");
        photoProfile = extra("photo_profile");
        apiKeyUser = extra("api_key_user");
        ((TextView) findViewById(R.id.tv_phone)).setText(noHpTambah);
        ((TextView) findViewById(R.id.tv_email)).setText(email);
        findViewById(R.id.lay_verif_phone).setOnClickListener(new ChooseVerifLoginClickListener(this, 0));
        findViewById(R.id.lay_verif_email).setOnClickListener(new ChooseVerifLoginClickListener(this, 1));
        findViewById(R.id.btn_back).setOnClickListener(new ChooseVerifLoginClickListener(this, 2));
    }
}
