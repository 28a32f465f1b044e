/*
 * Builds the POST request that fetches one refund's detail, taking its auth headers and form
 * fields from the RefundDetail screen it holds. Volley passes the reply and any failure to the two
 * RefundDetailListener callbacks given at construction.
 */
package app.refund;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.refund.RefundDetail;

import java.util.HashMap;
import java.util.Map;

public final class RefundDetailFetchRequest extends StringRequest
{

    public final RefundDetail detail;

    /**
     * Header names come from Config, and the values are read from detail each time Volley asks, so
     * they match the screen's fields at send time.
     */
    @Override
    public final Map getHeaders()
    {
        HashMap hashmap = new HashMap();
        hashmap.put(Config.Keyuser(), detail.userKey);
        hashmap.put(Config.IdAut(), detail.userId);
        return hashmap;
    }

    @Override
    public final Map getParams()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("id_refund", detail.refundId);
        hashmap.put("type", detail.refundType);
        hashmap.toString();
        return hashmap;
    }

    public RefundDetailFetchRequest(RefundDetail refunddetail, String s, RefundDetailListener refunddetaillistener, RefundDetailListener refunddetaillistener1)
    {
        // Method 1 is Volley's POST, which is why getParams supplies the form body.
        super(1, s, refunddetaillistener, refunddetaillistener1);
        detail = refunddetail;
    }
}
