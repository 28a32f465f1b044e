/*
 * Click handler for the reward detail screen, chosen by a mode number: mode 0 finishes the
 * RewardDetail activity, and any other mode asks the user to confirm the redeem in an AlertDialog.
 */
package account.network;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.RewardDetail;

public final class RedeemClickListener implements View.OnClickListener {
    public final int type;
    public final RewardDetail detail;

    @Override
    public final void onClick(View v) {
        int i = type;
        // RewardDetail is used as an Activity here, both to finish it and as the dialog's context.
        Activity activity = detail;
        switch (i) {
            case 0: {
                activity.finish();
                return;
            }
            default: {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setTitle(activity.getText(R.string.confirmation));
                dialogBuilder.setMessage(R.string.are_you_sure_you_want_to_redeem_this_reward);
                // Yes hands over to ConfirmButtonListener with mode 6 and this activity; No has no
                // listener, so the dialog just closes.
                dialogBuilder.setPositiveButton(R.string.yes, new listeners.ConfirmButtonListener(6,
                                  activity));
                dialogBuilder.setNegativeButton(R.string.no, null);
                dialogBuilder.show();
                return;
            }
        }
    }

    public RedeemClickListener(RewardDetail rewardDetail, int i) {
        this.type = i;
        this.detail = rewardDetail;
    }
}
