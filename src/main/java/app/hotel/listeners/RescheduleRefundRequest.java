/*
 * Builds the POST that submits a reschedule refund without bank details, which
 * CheckoutRescheduleClickListener sends when the refund amount is below 10000. Form fields and
 * headers are read from CheckoutHotelReschedule each time Volley asks for them. The reply goes to
 * the two RescheduleCallback instances.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelContact;
import id.obtalor.android.app.model.ModelContactExpen;
import id.obtalor.android.app.ui.accommodation.CheckoutHotelReschedule;

import java.util.HashMap;
import java.util.Map;

public final class RescheduleRefundRequest extends StringRequest {
    public final CheckoutHotelReschedule activity;

    @Override // com.android.volley.Request
    public final Map getParams() {
        // The four bank fields are sent as empty strings on this path, and the reason is fixed
        // text.
        HashMap hashMap = new HashMap();
        hashMap.put("id_reschedule", this.activity.randomCodeC);
        hashMap.put("id_transaction", this.activity.randomCodeB);
        hashMap.put("id_user", this.activity.userId);
        hashMap.put("id_refund", this.activity.randomCodeA);
        hashMap.put("id_order", this.activity.orderId);
        hashMap.put("bank_code", "");
        hashMap.put("bank_name", "");
        hashMap.put("account_number", "");
        hashMap.put("account_name", "");
        hashMap.put("nominal", this.activity.refundAmount);
        hashMap.put("reason", "Difference Price");
        hashMap.put("check_in_date", this.activity.checkInDate);
        hashMap.put("check_out_date", this.activity.checkOutDate);
        hashMap.put("room_qty", this.activity.roomQty);
        // As with the bank screen extras, only the first contact and the first guest are sent, so
        // both lists must be non-empty.
        hashMap.put("contact_title", this.activity.expenseContacts.get(0).getTitle());
        hashMap.put("contact_first_name", this.activity.expenseContacts.get(0).getFirst_name());
        hashMap.put("contact_last_name", this.activity.expenseContacts.get(0).getLast_name());
        hashMap.put("contact_email", this.activity.expenseContacts.get(0).getEmail());
        hashMap.put("contact_phone", this.activity.expenseContacts.get(0).getPhone());
        hashMap.put("guest_title", this.activity.guestContacts.get(0).getTitle());
        hashMap.put("guest_first_name", this.activity.guestContacts.get(0).getFirst_name());
        hashMap.put("guest_last_name", this.activity.guestContacts.get(0).getLast_name());
        hashMap.put("guest_email", this.activity.guestContacts.get(0).getEmail());
        hashMap.put("guest_phone", this.activity.guestContacts.get(0).getPhone());
        hashMap.put("guest_passport_idnumber", this.activity.guestContacts.get(0).getPassport_idnumber());
        // Gson turns the order submit list into a JSON tree. The cast requires it to serialize to
        // an array, and the array text is sent as a single form field.
        hashMap.put("data_buyer", ((JsonArray) new Gson().toJsonTree(this.activity.hotelOrder.getOrderSubmitList())).toString());
        hashMap.put("platform", "android");
        hashMap.toString();
        return hashMap;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // The token goes under Config.Keyuser(), while RefundBankRequest places it under
        // Config.Authorization(); both send the user id under Config.IdAut().
        hashMap.put(Config.Keyuser(), this.activity.authToken);
        hashMap.put(Config.IdAut(), this.activity.userId);
        return hashMap;
    }

    public RescheduleRefundRequest(CheckoutHotelReschedule checkoutHotelReschedule, String str, RescheduleCallback rescheduleCallback, RescheduleCallback rescheduleCallback2) {
        // Method 1 is POST; the first callback receives successful bodies and the second receives
        // Volley errors.
        super(1, str, rescheduleCallback, rescheduleCallback2);
        this.activity = checkoutHotelReschedule;
    }
}
