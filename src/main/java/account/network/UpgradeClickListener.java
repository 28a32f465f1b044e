/*
 * Handles the buttons of the UpgradeAccount screen: index 0 opens UpgradeAccountObtalorPlus, and
 * any other index closes the current screen.
 */
package account.network;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.account.UpgradeAccount;
import id.obtalor.android.app.ui.account.UpgradeAccountObtalorPlus;

public final class UpgradeClickListener implements View.OnClickListener {
    public final int index;
    public final UpgradeAccount account;

    public UpgradeClickListener(UpgradeAccount upgradeAccount, int i) {
        this.index = i;
        this.account = upgradeAccount;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero index acts as back and only finishes the screen.
        if (this.index != 0) {
            this.account.finish();
        } else {
            this.account.startActivity(new Intent(this.account.getApplicationContext(), UpgradeAccountObtalorPlus.class));
        }
    }
}
