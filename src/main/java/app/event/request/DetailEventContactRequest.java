/*
 * POST for the event detail screen's contact form. getHeaders sends Config.authToken as
 * Authorization. getParams reads two text fields from the DetailEvent screen when Volley builds
 * the body, not when the request is created, so their contents at that moment are what goes out.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.DetailEvent;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class DetailEventContactRequest extends StringRequest{

    public final DetailEvent event;

    public DetailEventContactRequest(DetailEvent detailEvent, String url, EventCallback
            listener, EventCallback errorListener) {
        super(Method.POST,url,listener,errorListener);
        event = detailEvent;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", Config.authToken);

        return headers;
    }

    @Override
    public Map getParams(){
        Map<String, String> parameters = new HashMap<String, String>();
        DetailEvent detailEvent = event;

        // The field named categoryInput goes under "phone" and priceInput under "email";
        // CommonUtils.putEditText does the reading into the map.
        CommonUtils.putEditText(detailEvent.categoryInput,parameters,"phone");
        CommonUtils.putEditText(detailEvent.priceInput,parameters,"email");

        return parameters;
    }

}
