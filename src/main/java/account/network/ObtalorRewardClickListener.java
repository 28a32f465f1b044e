/*
 * Handles the two clicks on the reward screen: kind 0 opens the MyVoucher screen, and any other
 * kind finishes the ObtalorReward activity held by the listener.
 */
package account.network;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.account.ObtalorReward;
import id.obtalor.android.app.ui.account.MyVoucher;

public final class ObtalorRewardClickListener implements View.OnClickListener {
    public final int kind;
    public final ObtalorReward activity;

    public ObtalorRewardClickListener(ObtalorReward obtalorReward, int kind) {
        this.kind = kind;
        this.activity = obtalorReward;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ObtalorReward obtalorReward = this.activity;
        switch (i) {
            case 0:
                obtalorReward.startActivity(new Intent(obtalorReward.getApplicationContext(), (Class<?>) MyVoucher.class));
                break;
            // Every non-zero kind, negative ones included, closes the screen.
            default:
                obtalorReward.finish();
                break;
        }
    }
}
