/*
 * Builds the POST that submits a hotel order with its chosen payment method. Volley reads
 * getParams and getHeaders at send time. Every value therefore comes from the PaymentMethodHotel
 * screen as it is then: its fields, its two order databases and the displayed fee text. The
 * headers carry the user key and user id, under header names that Config supplies.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;
import id.obtalor.android.app.utils.ClassLib;

import java.util.HashMap;
import java.util.Map;

public final class PaymentSubmitRequest extends StringRequest {

	public final PaymentMethodHotel hotel;

	@Override
	public final Map getParams() {
		final HashMap map = new HashMap();
		map.put("id_order", hotel.idOrder);
		map.put("id_request", hotel.idRequest);
		map.put("id_hotel", hotel.hotelId);
		map.put("id_user", hotel.userId);
		map.put("check_in_date", hotel.checkInDate);
		map.put("check_out_date", hotel.checkOutDate);
		map.put("special_request", hotel.specialRequest);
		map.put("room_qty", hotel.roomQty);
		map.put("contact_title", hotel.contactTitle);
		map.put("contact_first_name", hotel.contactFirstName);
		map.put("contact_last_name", hotel.contactLastName);
		map.put("contact_email", hotel.contactEmail);
		map.put("contact_phone", hotel.contactPhone);
		map.put("guest_title", hotel.guestTitle);
		map.put("guest_first_name", hotel.guestFirstName);
		map.put("guest_last_name", hotel.guestLastName);
		map.put("guest_email", hotel.guestEmail);
		map.put("guest_phone", hotel.guestPhone);
		map.put("guest_passport_idnumber", hotel.guestPassport);
		// The discount is always sent as zero.
		map.put("discount", "0");
		// The total is sent as the screen's totalPrice converted to text by ClassLib.
		map.put("total_payment", ClassLib.konv_int_str(hotel.totalPrice));

		// The fee is read back from the on-screen text, so feeText must already be filled.
		// "Rp12.500,00" gives 12500. Text with no digits, or a value above Integer.MAX_VALUE, makes
		// parseInt throw NumberFormatException.
		String str = hotel.binding.tvFee.getText().toString();
		// keep only the digits of the displayed fee, less its two decimals
		map.put("fees", String.valueOf(Integer.parseInt(str.replaceAll("[\\D]", "")) / 100));
		// Buyer and guest rows are turned into JSON array text by Gson. The cast needs
		// getOrderSubmitList to return something Gson turns into an array, such as a list;
		// anything else throws ClassCastException.
		map.put("data_buyer", ((JsonArray) new Gson().toJsonTree(hotel.orderDatabase.getOrderSubmitList())).toString());
		map.put("data_guest", ((JsonArray) new Gson().toJsonTree(hotel.guestDatabase.getOrderSubmitList())).toString());
		map.put("payment_method", hotel.paymentCategory);
		// bank_code and the fixed platform value are added in one helper call.
		CommonUtils.putTwoEntries(map, "bank_code", hotel.bankCode, "platform", "android");
		return map;
	}

	@Override
	public final Map getHeaders() {
		final HashMap map = new HashMap();
		// The header names are read from Config on each call; the values are the screen's user key
		// and user id.
		map.put(Config.Keyuser(), this.hotel.userKey);
		map.put(Config.IdAut(), this.hotel.userId);
		return map;
	}

	public PaymentSubmitRequest(final PaymentMethodHotel hotel, final String s, final PaymentMethodCallback paymentMethodCallback, final PaymentMethodCallback paymentMethodCallback2) {
		// Method 1 selects POST; the two callbacks become the success and error listeners.
		super(1, s, paymentMethodCallback, paymentMethodCallback2);
		this.hotel = hotel;
	}
}
