/*
 * Shows the certificates of a Plus account as one CertificateListFragment of type "kreenplus",
 * with a back arrow that closes the screen.
 */
package id.obtalor.android.app.ui.certificate;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.certificate.CertificateListFragment;

import id.obtalor.android.app.R;

/**
 * The certificates of a Plus account (speaker and moderator certificates): one
 * CertificateListFragment of type "kreenplus".
 */
public class MyCertificateObtalorPlus extends AppCompatActivity {
    public static final String TYPE = "kreenplus";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certificate_obtalor_plus);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The list is added only on first creation. After a configuration change the
        // FragmentManager restores the list already in the container, so it is not replaced by a
        // new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new CertificateListFragment(TYPE))
                    .commit();
        }
    }
}
