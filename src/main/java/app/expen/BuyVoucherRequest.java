/*
 * Volley string request built with method 0, which Volley treats as GET. It passes both the
 * success and the error path to BuyVoucherResponseListener, and getParams reads the activity's
 * user id under id_user each time it is called.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.BuyVoucherExpen;

import java.util.HashMap;
import java.util.Map;

public final class BuyVoucherRequest extends StringRequest {
   public final BuyVoucherExpen activity;

   @Override
   public final Map getParams() {
      HashMap params = new HashMap();
      params.put("id_user", this.activity.userId);
      params.toString();
      return params;
   }

   public BuyVoucherRequest(BuyVoucherExpen activity, String url, BuyVoucherResponseListener listener, BuyVoucherResponseListener errorListener) {
      super(0, url, listener, errorListener);
      this.activity = activity;
   }
}
