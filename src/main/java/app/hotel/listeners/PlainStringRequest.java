/*
 * GET request (Volley method 0) that only fixes the method of StringRequest and adds no headers or
 * params of its own.
 */
package app.hotel.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class PlainStringRequest extends StringRequest {
  public PlainStringRequest(final String url, final Response.Listener listener, final Response.ErrorListener errorListener) {
    super(0, url, listener, errorListener);
  }
}
