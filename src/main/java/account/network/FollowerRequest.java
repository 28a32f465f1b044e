/*
 * Volley request for MyFollower's follower list, with header values and params read from the
 * activity's fields when Volley asks for them and results delivered to FollowerListener.
 */
package account.network;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.MyFollower;

import java.util.HashMap;
import java.util.Map;

public final class FollowerRequest extends StringRequest
{
    public final MyFollower follower;

    public FollowerRequest(final MyFollower follower, final String s, final FollowerListener followerListener, final FollowerListener followerListener2) {
        // 0 is Volley's Request.Method.GET. The two listeners are the success and error callbacks.
        super(0, s, followerListener, followerListener2);
        this.follower = follower;
    }

    @Override
    public final Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // The keyUser field goes under the Keyuser header and userId under IdAut.
        hashMap.put(Config.Keyuser(), this.follower.keyUser);
        hashMap.put(Config.IdAut(), this.follower.userId);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id_user", this.follower.targetUserId);
        hashMap.put("type", this.follower.followType);
        hashMap.toString();
        return hashMap;
    }
}
