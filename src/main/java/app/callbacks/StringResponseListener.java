package app.callbacks;

import com.android.volley.Response;

/** One listener type that takes both the reply and the error of a request (GetStringRequest). */
public interface StringResponseListener extends Response.Listener<String>, Response.ErrorListener {
}
