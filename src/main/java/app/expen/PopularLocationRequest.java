/*
 * POST request (method 1) for home content, filtered by a fixed category id and a location given
 * by the caller. MainExpenResponseListener handles both the response and the error.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PopularLocationRequest extends StringRequest {
   public final String location;

   @Override
   public final Map getParams() {
      HashMap params = new HashMap();
      params.put("id_category", "17918");
      // location is sent exactly as it was passed to the constructor, with no checks on its value.
      params.put("location", this.location);
      params.toString();
      return params;
   }

   public PopularLocationRequest(String url, MainExpenResponseListener listener, MainExpenResponseListener errorListener, String location) {
      super(1, url, listener, errorListener);
      this.location = location;
   }
}
