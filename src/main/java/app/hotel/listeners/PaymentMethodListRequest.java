/*
 * Defines a Volley POST request for the PaymentMethodHotel screen. It sends an empty form body and
 * two headers built from the screen's userKey and userId. The names of those header keys come from
 * Config.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;

import java.util.HashMap;
import java.util.Map;

public final class PaymentMethodListRequest extends StringRequest {
    public final PaymentMethodHotel activity;

    public PaymentMethodListRequest(PaymentMethodHotel paymentMethodHotel, String str, PaymentMethodCallback paymentResponseHandler, PaymentMethodCallback paymentResponseHandler2) {
        // A method code of 1 is Request.Method.POST.
        super(1, str, paymentResponseHandler, paymentResponseHandler2);
        this.activity = paymentMethodHotel;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        // Returns a fresh empty map, so the POST carries no form fields. The request relies on its
        // headers alone.
        return new HashMap();
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // Reads the screen's userKey and userId when Volley asks for headers, so the values in use
        // are those current at send time.
        hashMap.put(Config.Authorization(), this.activity.userKey);
        hashMap.put(Config.IdAut(), this.activity.userId);
        return hashMap;
    }
}
