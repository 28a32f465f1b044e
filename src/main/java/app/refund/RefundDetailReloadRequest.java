/*
 * Builds the POST request that reloads one refund's detail. It sends the same headers and form
 * fields as RefundDetailFetchRequest, read from the RefundDetail screen, and hands the reply and
 * any error to the given RefundDetailListener callbacks.
 */
package app.refund;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.refund.RefundDetail;

import java.util.HashMap;
import java.util.Map;

public final class RefundDetailReloadRequest extends StringRequest
{

    public final RefundDetail detail;

    /**
     * Header values are read from detail at send time, so a reload uses the screen's current user
     * key and id.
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

    public RefundDetailReloadRequest(RefundDetail refunddetail, String s, RefundDetailListener refunddetaillistener, RefundDetailListener refunddetaillistener1)
    {
        // Method 1 is Volley's POST; getParams becomes the form body.
        super(1, s, refunddetaillistener, refunddetaillistener1);
        detail = refunddetail;
    }
}
