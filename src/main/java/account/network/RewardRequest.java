/*
 * Volley POST for the ObtalorReward list, delivering results to RewardListener and sending the
 * user id and a type chosen by the caller.
 */
package account.network;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.ObtalorReward;

import java.util.HashMap;
import java.util.Map;

public final class RewardRequest extends StringRequest
{
    public final ObtalorReward reward;
    public final String type;

    public RewardRequest(final ObtalorReward reward, final String s, final RewardListener rewardListener, final RewardListener rewardListener2, final String type) {
        // 1 is Volley's Request.Method.POST, so getParams becomes the form-encoded body.
        super(1, s, rewardListener, rewardListener2);
        this.reward = reward;
        // type is fixed when the request is built, unlike the other values, which come from the
        // activity.
        this.type = type;
    }

    @Override
    public final Map getHeaders() {
        // Both header values and the id_user param are read from ObtalorReward fields when Volley
        // builds the request.
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(Config.Keyuser(), this.reward.keyUser);
        hashMap.put(Config.IdAut(), this.reward.userId);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id_user", this.reward.userId);
        hashMap.put("type", this.type);
        hashMap.toString();
        return hashMap;
    }
}
