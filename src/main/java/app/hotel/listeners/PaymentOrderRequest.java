/*
 * Builds the Volley POST that submits a hotel order with its payment details. Headers and form
 * fields are read from the PaymentMethodHotel activity when Volley asks for them. The body holds
 * the order, hotel and stay identifiers, the contact and guest details, the total and the fee, and
 * both order lists as JSON array strings. It also carries the payment method, bank code, the
 * mobile number given at construction and a fixed platform value.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;
import id.obtalor.android.app.utils.ClassLib;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CommonUtils;

public final class PaymentOrderRequest extends StringRequest {
    public final PaymentMethodHotel activity;
    public final String mobileNumber;

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        // Sends userKey under the key from Config.Keyuser(), and userId under the key from
        // Config.IdAut().
        HashMap hashMap = new HashMap();
        hashMap.put(Config.Keyuser(), this.activity.userKey);
        hashMap.put(Config.IdAut(), this.activity.userId);
        return hashMap;
    }

    public PaymentOrderRequest(PaymentMethodHotel paymentMethodHotel, String str, PaymentMethodCallback paymentResponseHandler, PaymentMethodCallback paymentResponseHandler2, String str2) {
        super(1, str, paymentResponseHandler, paymentResponseHandler2);
        this.activity = paymentMethodHotel;
        // Keeps the mobile number from the constructor, so a later edit on the screen does not
        // change it.
        this.mobileNumber = str2;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // Every value is read from the activity when the body is built, so the activity fields
        // must be filled before Volley sends the request.
        hashMap.put("id_order", this.activity.idOrder);
        hashMap.put("id_request", this.activity.idRequest);
        hashMap.put("id_hotel", this.activity.hotelId);
        hashMap.put("id_user", this.activity.userId);
        hashMap.put("check_in_date", this.activity.checkInDate);
        hashMap.put("check_out_date", this.activity.checkOutDate);
        hashMap.put("special_request", this.activity.specialRequest);
        hashMap.put("room_qty", this.activity.roomQty);
        hashMap.put("contact_title", this.activity.contactTitle);
        hashMap.put("contact_first_name", this.activity.contactFirstName);
        hashMap.put("contact_last_name", this.activity.contactLastName);
        hashMap.put("contact_email", this.activity.contactEmail);
        hashMap.put("contact_phone", this.activity.contactPhone);
        hashMap.put("guest_title", this.activity.guestTitle);
        hashMap.put("guest_first_name", this.activity.guestFirstName);
        hashMap.put("guest_last_name", this.activity.guestLastName);
        hashMap.put("guest_email", this.activity.guestEmail);
        hashMap.put("guest_phone", this.activity.guestPhone);
        hashMap.put("guest_passport_idnumber", this.activity.guestPassport);
        // The discount is always sent as the literal "0".
        hashMap.put("discount", "0");
        // totalPrice is turned into a string with ClassLib.konv_int_str.
        hashMap.put("total_payment", ClassLib.konv_int_str(this.activity.totalPrice));
        // The fee is read back from the text shown on screen with every non-digit and its two
        // decimals removed: "Rp5.000,00" sends "5000". Text with no digits, or a number past int
        // range, throws NumberFormatException.
        hashMap.put("fees", String.valueOf(Integer.parseInt(this.activity.binding.tvFee.getText().toString().replaceAll("[\\D]", "")) / 100));
        // Serializes the order list with Gson. The cast needs the result to be a JSON array; a
        // list serializes to one, but any other value throws ClassCastException.
        hashMap.put("data_buyer", ((JsonArray) new Gson().toJsonTree(this.activity.orderDatabase.getOrderSubmitList())).toString());
        // Serializes the guest list the same way, under "data_guest".
        hashMap.put("data_guest", ((JsonArray) new Gson().toJsonTree(this.activity.guestDatabase.getOrderSubmitList())).toString());
        hashMap.put("payment_method", this.activity.paymentCategory);
        hashMap.put("bank_code", this.activity.bankCode);
        // Passes the pairs "mobile_number" with the stored number and "platform" with "android" to
        // CommonUtils.putTwoEntries to go into the same map.
        CommonUtils.putTwoEntries(hashMap, "mobile_number", this.mobileNumber, "platform", "android");
        return hashMap;
    }
}
