package app.callbacks;

import com.android.volley.Response;

/** One listener type that takes both the reply and the error of a request (GetStringRequest). */
public interface ResponseListener2 extends Response.Listener<String>, Response.ErrorListener {
}
