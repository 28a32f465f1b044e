package id.obtalor.android.app.ui.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import account.network.UpgradeClickListener;

import id.obtalor.android.app.R;

/**
 * What a Plus account offers, with the button that opens the upgrade form
 * (UpgradeAccountObtalorPlus).
 */
public class UpgradeAccount extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_account);
        findViewById(R.id.btn_upgrade).setOnClickListener(new UpgradeClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new UpgradeClickListener(this, 1));
    }
}
