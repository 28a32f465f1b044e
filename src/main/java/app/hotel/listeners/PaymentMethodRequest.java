/*
 * Volley POST request that submits a hotel booking from the payment screen. Headers are keyed by
 * Config.Keyuser() and Config.IdAut() and carry the user's key and id. getParams gathers order
 * ids, hotel and stay details, contact and guest data, price and fee, buyer and guest rows from
 * two local databases serialized with Gson, and the chosen payment method. All values are read
 * from PaymentMethodHotel when Volley builds the body.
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

public final class PaymentMethodRequest extends StringRequest {

    private final PaymentMethodHotel paymentActivity;

    public PaymentMethodRequest(PaymentMethodHotel paymentActivity,
                                String url,
                                PaymentMethodCallback paymentCallback,
                                PaymentMethodCallback paymentCallback1) {
        super(Method.POST,url,paymentCallback,paymentCallback1);
        this.paymentActivity = paymentActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> data = new HashMap<>();
        data.put(Config.Keyuser(), this.paymentActivity.userKey);
        data.put(Config.IdAut(), this.paymentActivity.userId);
        return data;
    }

    @Override
    public final Map<String, String> getParams() {

        PaymentMethodHotel ui = this.paymentActivity;

        Map<String, String> data = new HashMap<>();
        data.put("id_order", ui.idOrder);
        data.put("id_request", ui.idRequest);

        data.put("id_hotel", ui.hotelId);
        data.put("id_user", ui.userId);
        data.put("check_in_date", ui.checkInDate);
        data.put("check_out_date", ui.checkOutDate);
        data.put("special_request", ui.specialRequest);
        data.put("room_qty", ui.roomQty);

        data.put("contact_title", ui.contactTitle);
        data.put("contact_first_name", ui.contactFirstName);
        data.put("contact_last_name", ui.contactLastName);
        data.put("contact_email", ui.contactEmail);
        data.put("contact_phone", ui.contactPhone);

        data.put("guest_title", ui.guestTitle);
        data.put("guest_first_name", ui.guestFirstName);
        data.put("guest_last_name", ui.guestLastName);
        data.put("guest_email", ui.guestEmail);
        data.put("guest_phone", ui.guestPhone);
        data.put("guest_passport_idnumber", ui.guestPassport);

        // discount is always sent as "0".
        data.put("discount", "0");

        // The total is converted to text by ClassLib.konv_int_str.
        data.put("total_payment", ClassLib.konv_int_str(ui.totalPrice));
        // Strips everything but digits from the displayed fees and drops their two decimals, e.g.
        // "Rp15.000,00" becomes "15000". Text with no digits, or a value past Integer.MAX_VALUE,
        // makes parseInt throw.
        data.put("fees", String.valueOf(
                Integer.parseInt(
                        ui.binding.tvFee.getText().toString()
                                .replaceAll("[\\D]", "")
                ) / 100));

        // Gson turns a list into a JsonArray, and toString gives its compact JSON text; buyer rows
        // come from orderDatabase and guest rows from guestDatabase.
        data.put("data_buyer", ((JsonArray) new Gson().toJsonTree(ui.orderDatabase.getOrderSubmitList())).toString());
        data.put("data_guest", ((JsonArray) new Gson().toJsonTree(ui.guestDatabase.getOrderSubmitList())).toString());

        data.put("payment_method", ui.paymentCategory);
        // bank_code and platform are added through CommonUtils.putTwoEntries, with platform fixed
        // to "android".
        CommonUtils.putTwoEntries(data, "bank_code", ui.bankCode, "platform", "android");

        return data;
    }

}
