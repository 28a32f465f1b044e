/*
 * Volley POST request that sends the phone and registration email typed on the DetailEventLink
 * screen, with the configured Authorization header; results go to EventLinkResponseHandler
 * instances.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.DetailEventLink;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CommonUtils;

public final class LinkContactRequest extends StringRequest {

    public final DetailEventLink link;

    public LinkContactRequest(
            final DetailEventLink link,
            final String url,
            final EventLinkResponseHandler listener,
            final EventLinkResponseHandler errorListener
    ) {
        super(Method.POST, url, listener, errorListener);
        this.link = link;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // Both fields are read when Volley builds the body, so the text present at send time is
        // sent; how an empty field is handled is left to CommonUtils.putEditText.
        CommonUtils.putEditText(link.phoneField, params, "phone");
        CommonUtils.putEditText(link.registerEmailField, params, "email");

        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        // Config.authKey is sent unchanged as the header value on every attempt.
        headers.put("Authorization", Config.authKey);

        return headers;
    }

}
