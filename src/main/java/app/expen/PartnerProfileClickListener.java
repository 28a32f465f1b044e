/*
 * Routes clicks on several controls of PartnerProfileExpenNew by the action code fixed at
 * construction. Code 0 retries the load, 1 opens FollowerEo for the merchant, and 2 closes the
 * screen. Any other code sends a follow request.
 */
package app.expen;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.FollowerEo;
import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;
import network.VolleySingleton;

public final class PartnerProfileClickListener implements View.OnClickListener {
    public final int action;
    public final PartnerProfileExpenNew activity;

    public PartnerProfileClickListener(PartnerProfileExpenNew activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    PartnerProfileExpenNew activity = this.activity;
                    activity.retry();
                    return;
                }
            case 1:
                {
                    PartnerProfileExpenNew activity = this.activity;
                    Intent intent = new Intent(activity.getApplicationContext(), FollowerEo.class);
                    // FollowerEo receives the merchant under the extra key id_merchant.
                    intent.putExtra("id_merchant", activity.merchantId);
                    activity.startActivity(intent);
                    return;
                }
            case 2:
                {
                    PartnerProfileExpenNew activity = this.activity;
                    activity.finish();
                    return;
                }
            default:
                {
                    PartnerProfileExpenNew activity = this.activity;
                    // The request is sent only when canFollow is set. The button is disabled
                    // before queueing, so further taps do nothing until other code re-enables it.
                    if (activity.canFollow) {
                        activity.binding.followButton.setEnabled(false);
                        // PartnerFollowListener instances built with codes 3 and 4 receive the
                        // success and the failure of this POST to followMerchantUrl.
                        VolleySingleton.getInstance(activity).addToRequestQueue(
                            new PartnerFollowRequest(
                                activity, Config.followMerchantUrl,
                                new PartnerFollowListener(activity, 3),
                                new PartnerFollowListener(activity, 4)
                            )
                        );
                    }
                    return;
                }
        }
    }
}
