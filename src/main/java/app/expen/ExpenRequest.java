/*
 * Sends a GET request for a photo page and routes both the reply and any failure to a
 * PhotoGalleryListener.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ExpenRequest extends StringRequest {
    public final String expenId;

    public ExpenRequest(String url, PhotoGalleryListener listener, PhotoGalleryListener errorListener, String expenId) {
        // Method 0 is GET. Volley only puts getParams into a body for POST and PUT style requests,
        // so the id reaches the server through the URL.
        super(0, url, listener, errorListener);
        this.expenId = expenId;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_expen", expenId);
        params.toString();
        return params;
    }
}
