/*
 * Builds the Volley POST that fetches vouchers for the MyVoucher screen, with its token and user
 * id as auth headers and id_user plus type as form fields. The type is fixed when the request is
 * built, rather than read from a view at send time.
 */
package account.network;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.MyVoucher;

import java.util.HashMap;
import java.util.Map;

public final class MyVoucherRequest extends StringRequest {
    public final MyVoucher activity;
    /**
     * Sent unchanged as the type form field.
     */
    public final String type;

    @Override
    public final Map getHeaders() {
        HashMap key = new HashMap();
        key.put(Config.Keyuser(), this.activity.token);
        key.put(Config.IdAut(), this.activity.userId);
        return key;
    }

    @Override
    public final Map getParams() {
        HashMap map = new HashMap();
        map.put("id_user", this.activity.userId);
        map.put("type", this.type);
        map.toString();
        return map;
    }

    public MyVoucherRequest(MyVoucher myVoucher, String str, MyVoucherResponseHandler myVoucherResponseHandler, MyVoucherResponseHandler myVoucherResponseHandler2, String type) {
        // Method 1 is POST; the handlers get the response string or the VolleyError.
        super(1, str, myVoucherResponseHandler, myVoucherResponseHandler2);
        this.activity = myVoucher;
        this.type = type;
    }
}
