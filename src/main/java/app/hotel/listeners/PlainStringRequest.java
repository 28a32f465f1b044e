package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

/**
 * GET (method 0) with no extra headers or parameters. Both listeners share one callback type.
 */
public final class PlainStringRequest extends StringRequest {
  public PlainStringRequest(final String url, final PlainRequestCallback listener, final PlainRequestCallback errorListener) {
    super(0, url, listener, errorListener);
  }
}
