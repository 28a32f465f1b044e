/*
 * Volley GET request for a page of venue photos, whose success and error callbacks both go to
 * PhotosResponseListener. The caller builds the page and id query into the URL.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ExpenIdRequest extends StringRequest {
    public final String idExpen;

    public ExpenIdRequest(String str, PhotosResponseListener photosResponseListener, PhotosResponseListener photosResponseListener2, String str2) {
        // Method 0 is Volley's Request.Method.GET.
        super(0, str, photosResponseListener, photosResponseListener2);
        this.idExpen = str2;
    }

    /**
     * Volley uses getParams only to build a body for POST or PUT, so on this GET the map has no
     * effect on the request; the id reaches the server through the URL query.
     */
    @Override
    public Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_expen", this.idExpen);
        hashMap.toString();
        return hashMap;
    }
}
