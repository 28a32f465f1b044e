/*
 * Volley POST request (method 1) that submits the chosen payment method for a hotel order. The
 * order id and bank code are read from the payment screen when Volley builds the body, the mobile
 * number is fixed at construction, and the screen supplies the authentication headers.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;

import java.util.HashMap;
import java.util.Map;

public final class PaymentMethodHotelRequest extends StringRequest {
    public final PaymentMethodHotel activity;
    public final String mobileNumber;

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        // Values are read at send time, so the screen's idOrder and bankCode must be set before
        // the request is queued.
        HashMap hashMap = new HashMap();
        hashMap.put("id_order", this.activity.idOrder);
        hashMap.put("type_order", "hotel");
        hashMap.put("bank_code", this.activity.bankCode);
        hashMap.put("mobile_number", mobileNumber);
        hashMap.toString();
        return hashMap;
    }

    public PaymentMethodHotelRequest(PaymentMethodHotel paymentMethodHotel, String str, PaymentMethodCallback paymentMethodCallback, PaymentMethodCallback paymentMethodCallback2, String mobileNumber) {
        super(1, str, paymentMethodCallback, paymentMethodCallback2);
        this.activity = paymentMethodHotel;

        this.mobileNumber = mobileNumber;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        // Header names come from Config, and the values are the screen's user key and user id.
        hashMap.put(Config.Keyuser(), this.activity.userKey);
        hashMap.put(Config.IdAut(), this.activity.userId);
        return hashMap;
    }
}
