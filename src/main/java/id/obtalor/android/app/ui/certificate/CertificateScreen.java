package id.obtalor.android.app.ui.certificate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;


import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import prefs.AppPreferences;

/**
 * What the two certificate screens (ClaimCertificate, FeedbackForm) share: the certificate and
 * user, the progress dialog and the certificate link's dialog. Each finds its own views (binding),
 * reads its extras, sets its listeners and loads its data.
 */
public abstract class CertificateScreen extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public String certificateId = "";
    public String userId = "";
    public String userKey = "";
    private final int layout;

    CertificateScreen(int layout) {
        this.layout = layout;
    }

    /** Finds the screen's views, reads its extras and sets its listeners. */
    abstract void bind(View root);

    /** The link dialog's listener for Open. */
    abstract View.OnClickListener open(String link);

    /** The link dialog's listener for Close. */
    abstract View.OnClickListener close(AlertDialog dialog);

    public abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        userKey = prefs.getString(Config.KEY_API_KEY, "");
        bind(findViewById(android.R.id.content));
        loadData();
    }

    String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    public void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Offers the certificate link; closing the dialog ends the screen. */
    public void showCertificate(String link) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_certificate_link, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        ((TextView) view.findViewById(R.id.tv_link)).setText(link);
        view.findViewById(R.id.btn_open).setOnClickListener(open(link));
        view.findViewById(R.id.btn_close).setOnClickListener(close(dialog));
        dialog.show();
    }
}
