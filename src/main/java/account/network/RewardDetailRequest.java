/*
 * Volley POST request that fetches one reward's details, sending only the id_reward taken from the
 * RewardDetail screen; results go to RewardDetailResponseListener.
 */
package account.network;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.account.RewardDetail;

import java.util.HashMap;
import java.util.Map;

public final class RewardDetailRequest extends StringRequest {
    public final RewardDetail detail;

    @Override
    public final Map getParams() {
        // idReward is read when Volley builds the body, not when the request is created.
        Map rewardDetailRequestParams = new HashMap();
        RewardDetail rewardDetail = detail;
        rewardDetailRequestParams.put("id_reward", rewardDetail.idReward);
        rewardDetailRequestParams.toString();
        return rewardDetailRequestParams;
    }

    public RewardDetailRequest(RewardDetail rewardDetail, String str, RewardDetailResponseListener rewardDetailResponseListener, RewardDetailResponseListener rewardDetailResponseListener2) {
        super(1, str, rewardDetailResponseListener, rewardDetailResponseListener2);
        this.detail = rewardDetail;
    }
}
