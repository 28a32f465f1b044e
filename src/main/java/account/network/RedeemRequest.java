/*
 * Volley request that asks the server to redeem a reward by posting the reward, redeem, user and
 * transaction ids held by the RewardDetail screen.
 */
package account.network;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.account.RewardDetail;

import java.util.HashMap;
import java.util.Map;

public final class RedeemRequest extends StringRequest {
    public final RewardDetail detail;

    @Override
    public final Map getParams() {
        Map redeemRequestParams = new HashMap();
        RewardDetail rewardDetail = detail;
        redeemRequestParams.put("id_reward", rewardDetail.idReward);
        redeemRequestParams.put("id_redeem", rewardDetail.idRedeem);
        redeemRequestParams.put("id_user", rewardDetail.idUser);
        redeemRequestParams.put("id_transaction", rewardDetail.idTransaction);
        redeemRequestParams.toString();
        return redeemRequestParams;
    }

    public RedeemRequest(RewardDetail rewardDetail, String str, RewardDetailResponseListener rewardDetailResponseListener, RewardDetailResponseListener rewardDetailResponseListener2) {
        // Method 1 is POST. The results go to RewardDetailResponseListener.
        super(1, str, rewardDetailResponseListener, rewardDetailResponseListener2);
        this.detail = rewardDetail;
    }
}
