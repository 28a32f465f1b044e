/*
 * Volley request for the user's order history. It is sent with a user key and user id that are
 * taken from the MyorderHistory activity when Volley asks for headers and params.
 */
package app.order;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.order.MyorderHistory;

import java.util.HashMap;
import java.util.Map;

public final class MyorderHistoryRequest extends StringRequest {
    public final MyorderHistory history;

    public MyorderHistoryRequest(MyorderHistory activity,
                             String url,
                             MyOrderHistoryHandler myOrderHistoryHandler,
                             MyOrderHistoryHandler myOrderHistoryHandler2) {
        // 0 is Volley's Request.Method.GET.
        super(0, url, myOrderHistoryHandler, myOrderHistoryHandler2);
        this.history = activity; }

    @Override public final Map getHeaders() {
        Map headers = new HashMap<>();
        // Both header names come from Config, and their values are read from the activity only
        // when Volley requests the headers, so they must be set by then.
        String trg  = Config.Keyuser();
        MyorderHistory srcActivity = history;
        headers.put(trg,  srcActivity.userKey);
        headers.put(Config.IdAut(),   srcActivity.idUser);
        return headers;
    }

    @Override public final Map getParams() {
        Map params = new HashMap();
        MyorderHistory activity = history;

        // The user id is also placed in the params map, under "id_user".
        params.put("id_user", activity.idUser);

        params.toString();
        return params;
    }
}
