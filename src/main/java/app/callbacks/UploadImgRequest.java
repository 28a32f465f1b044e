/*
 * POSTs the photoDoc value of a TestUploadImg3 screen as the form field foto_doc to
 * Config.BASE_URL plus upload_img, with no extra headers.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.TestUploadImg3;

import java.util.HashMap;
import java.util.Map;

public final class UploadImgRequest extends StringRequest {
    public final TestUploadImg3 img;

    public UploadImgRequest(final TestUploadImg3 img, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, Config.BASE_URL + "upload_img", listener, errorListener);
        this.img = img;

    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // photoDoc is read when Volley asks for the body, so it must be set before the request is
        // sent, not necessarily before it is built.
        params.put("foto_doc", img.photoDoc);

        params.toString();
        return params;
    }
}
