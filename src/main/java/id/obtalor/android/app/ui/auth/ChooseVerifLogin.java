package id.obtalor.android.app.ui.auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.handlers.ChooseVerifLoginClickListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

/**
 * A login from a new device: choose to verify it by a phone code (VerifLoginAuth) or an e-mail code
 * (ChooseVerifLoginClickListener 1 asks the server for it, OtpResponseListener opens VerifLoginEmail).
 * The account's profile comes in the extras and is handed on.
 */
public class ChooseVerifLogin extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public String idRequest;
    public String noHpTambah;
    public String noHpBiasa;
    public String idUser;
    public String email;
    public String firstName;
    public String lastName;
    public String title;
    public String type;
    public String role;
    public String company;
    public String jobTitle;
    public String verifiedPhone;
    public String verifiedEmail;
    public String photoProfile;
    public String apiKeyUser;
    public String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_verif_login);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        idRequest = ClassLib.ramdon(20, "123456789", "");
        noHpTambah = extra("no_hp_tambah");
        noHpBiasa = extra("no_hp_biasa");
        idUser = extra("id_user");
        email = extra("email");
        firstName = extra("first_name");
        lastName = extra("last_name");
        title = extra("title");
        type = extra("type");
        role = extra("role");
        company = extra("company");
        jobTitle = extra("job_title");
        verifiedPhone = extra("verified_phone");
        verifiedEmail = extra("verified_email");
        photoProfile = extra("photo_profile");
        apiKeyUser = extra("api_key_user");
        from = extra("from");
        ((TextView) findViewById(R.id.tv_phone)).setText(noHpTambah);
        ((TextView) findViewById(R.id.tv_email)).setText(email);
        findViewById(R.id.lay_verif_phone).setOnClickListener(new ChooseVerifLoginClickListener(this, 0));
        findViewById(R.id.lay_verif_email).setOnClickListener(new ChooseVerifLoginClickListener(this, 1));
        findViewById(R.id.btn_back).setOnClickListener(new ChooseVerifLoginClickListener(this, 2));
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
