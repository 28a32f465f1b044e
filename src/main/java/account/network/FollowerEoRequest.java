/*
 * Volley GET for a FollowerEo screen. It carries auth headers built from the screen's keyUser and
 * idUser, and its params map holds id_merchant and type. Both callbacks go to
 * FollowerResponseHandler instances.
 */
package account.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.FollowerEo;

import java.util.HashMap;
import java.util.Map;

public final class FollowerEoRequest extends StringRequest {
    public final FollowerEo follower;

    /**
     * str is the request URL; the first handler receives successes and the second receives errors.
     */
    public FollowerEoRequest(FollowerEo followerEo, String str, FollowerResponseHandler followerResponseHandler, FollowerResponseHandler followerResponseHandler2) {
        super(Request.Method.GET, str, followerResponseHandler, followerResponseHandler2);
        this.follower = followerEo;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        String str = Config.Keyuser();
        FollowerEo followerEo = this.follower;
        hashMap.put(str, followerEo.keyUser);
        hashMap.put(Config.IdAut(), followerEo.idUser);
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        // Values are read from the screen when Volley builds the request, so whatever idMerchant
        // and type the screen holds at that moment are used.
        HashMap hashMap = new HashMap();
        FollowerEo followerEo = this.follower;
        hashMap.put("id_merchant", followerEo.idMerchant);
        hashMap.put("type", followerEo.type);
        hashMap.toString();
        return hashMap;
    }
}
