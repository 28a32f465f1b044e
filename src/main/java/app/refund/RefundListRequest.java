/*
 * Builds the POST request that loads the user's refund list. It sends the user id as the id_user
 * form field and the user key and id as auth headers, all read from the MyRefund screen, and
 * routes replies and errors to RefundListListener.
 */
package app.refund;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.refund.MyRefund;

import java.util.HashMap;
import java.util.Map;

public final class RefundListRequest extends StringRequest
{

    public final MyRefund refund;

    @Override
    public final Map getHeaders()
    {
        HashMap hashmap = new HashMap();
        hashmap.put(Config.Keyuser(), refund.userKey);
        hashmap.put(Config.IdAut(), refund.userId);
        return hashmap;
    }

    @Override
    public final Map getParams()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("id_user", refund.userId);
        hashmap.toString();
        return hashmap;
    }

    public RefundListRequest(MyRefund myrefund, String s, RefundListListener refundlistlistener, RefundListListener refundlistlistener1)
    {
        // Method 1 is Volley's POST, so getParams supplies the form body.
        super(1, s, refundlistlistener, refundlistlistener1);
        refund = myrefund;
    }
}
