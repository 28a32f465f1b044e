/*
 * GET request (method 0) for a RefundBankExpen screen that sends no parameters and authenticates
 * only through headers. It sends the activity's token and user id under header names that Config
 * supplies, both read when Volley builds the headers.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.RefundBankExpen;

import java.util.HashMap;
import java.util.Map;

public final class RefundBankFetchRequest extends StringRequest {
   public final RefundBankExpen activity;

   @Override
   public final Map getHeaders() {
      HashMap headers = new HashMap();
      headers.put(Config.Authorization(), this.activity.token);
      headers.put(Config.IdAut(), this.activity.userId);
      return headers;
   }

   public RefundBankFetchRequest(RefundBankExpen activity, String url, RefundBankCallback listener, RefundBankCallback errorListener) {
      super(0, url, listener, errorListener);
      this.activity = activity;
   }

   @Override
   public final Map getParams() {
      return new HashMap();
   }
}
