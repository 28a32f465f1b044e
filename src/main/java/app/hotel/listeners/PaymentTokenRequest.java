/*
 * Builds the POST that sends a payment token for a hotel order: the order id, the token and an
 * order type fixed to hotel. It sends the same user key and user id headers as the order
 * submission.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;

import java.util.HashMap;
import java.util.Map;

public final class PaymentTokenRequest extends StringRequest {

	public final PaymentMethodHotel hotel;

	@Override
	public final Map getParams() {
		final HashMap map = new HashMap();
		map.put("id_order", hotel.idOrder);
		// The order type is a constant, so this request always names a hotel order.
		map.put("type_order", "hotel");
		map.put("token_id", hotel.paymentToken);
		map.toString();
		return map;
	}

	@Override
	public final Map getHeaders() {
		final HashMap map = new HashMap();
		map.put(Config.Keyuser(), this.hotel.userKey);
		map.put(Config.IdAut(), this.hotel.userId);
		return map;
	}

	public PaymentTokenRequest(final PaymentMethodHotel hotel, final String s, final PaymentMethodCallback paymentMethodCallback, final PaymentMethodCallback paymentMethodCallback2) {
		super(1, s, paymentMethodCallback, paymentMethodCallback2);
		this.hotel = hotel;
	}
}
