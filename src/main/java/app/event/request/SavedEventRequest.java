/*
 * GET for the user's saved events, authenticated with the SavedEvent screen's token and user id
 * under Config's header names.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.SavedEvent;

import java.util.HashMap;
import java.util.Map;

public final class SavedEventRequest extends StringRequest{

    public final SavedEvent event;

    public SavedEventRequest(SavedEvent savedEvent, String url, SavedEventCallback
            listener, SavedEventCallback errorListener) {
        // Both callbacks are the same kind of SavedEventCallback, which clears or extends the list
        // depending on the screen's page.
        super(Method.GET, url, listener, errorListener);
        event = savedEvent;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();

        headers.put(Config.Keyuser(), event.userToken);
        headers.put(Config.IdAut(), event.userId);
        return headers;
    }

    @Override
    public Map getParams(){
        Map<String, String> parameters = new HashMap<String, String>();
        // id_user repeats the value sent in the IdAut header.
        parameters.put("id_user", event.userId);
        parameters.toString();
        return parameters;
    }

}
