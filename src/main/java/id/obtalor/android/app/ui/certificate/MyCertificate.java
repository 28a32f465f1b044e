package id.obtalor.android.app.ui.certificate;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.certificate.CertificateClickListener;
import app.certificate.CertificateListFragment;

import id.obtalor.android.app.R;

/**
 * The user's certificates (account menu), filtered by the chips: each chip shows a
 * CertificateListFragment of its type. The Plus button opens MyCertificateObtalorPlus.
 */
public class MyCertificate extends AppCompatActivity {
    /** Chip order: all, active, claimed, expired; the slug is sent as the list type. */
    public static final String[] TYPES = {"", "active", "claimed", "expired"};
    public static final int[] NAMES = {R.string.all, R.string.active, R.string.claimed, R.string.expired};

    public ChipGroup chipGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certificate);
        chipGroup = findViewById(R.id.cg_certificate);
        for (int i = 0; i < TYPES.length; i++) {
            Chip chip = new Chip(this);
            chip.setId(i + 1);
            chip.setText(NAMES[i]);
            chip.setCheckable(true);
            chipGroup.addView(chip);
        }
        chipGroup.setSingleSelection(true);
        chipGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId > 0) {
                showType(TYPES[checkedId - 1]);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new CertificateClickListener(this, 1));
        findViewById(R.id.btn_kreenplus).setOnClickListener(new CertificateClickListener(this, 0));
        chipGroup.check(1);
    }

    /** Puts a list of the given certificate type in the container. */
    public void showType(String type) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new CertificateListFragment(type))
                .commit();
    }
}
