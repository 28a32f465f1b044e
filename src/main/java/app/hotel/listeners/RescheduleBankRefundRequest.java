/*
 * Volley POST that submits a hotel reschedule together with the bank refund details for the price
 * difference. getParams reads the ids, bank account, stay dates, contact and guest fields from the
 * RefundReviewRescheduleHotel screen at send time and adds the buyer list as a JSON array string.
 * getHeaders adds the access token and the user id, so userId is sent both as a parameter and as a
 * header.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.RefundReviewRescheduleHotel;

import java.util.HashMap;
import java.util.Map;

public final class RescheduleBankRefundRequest extends StringRequest {

    public final RefundReviewRescheduleHotel hotel;

    public RescheduleBankRefundRequest(RefundReviewRescheduleHotel hotel, String url, RescheduleResponseListener subscriber, RescheduleResponseListener subscriptionRequest) {
        super(Method.POST, url, subscriber, subscriptionRequest);
        this.hotel = hotel;
    }

    @Override
    public Map getParams() {
        RefundReviewRescheduleHotel review = hotel;
        JsonArray jsonArray;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id_reschedule", review.rescheduleId);
        hashMap.put("id_transaction", review.transactionId);
        hashMap.put("id_user", review.userId);
        hashMap.put("id_refund", review.refundId);
        hashMap.put("id_order", review.orderId);
        hashMap.put("bank_code", review.bankCode);
        hashMap.put("bank_name", review.bankName);
        hashMap.put("account_number", review.accountNumber);
        hashMap.put("account_name", review.accountName);
        hashMap.put("nominal", review.nominal);
        // reason is fixed text on every call and is not taken from the screen.
        hashMap.put("reason", "Difference Price");
        hashMap.put("check_in_date", review.checkInDate);
        hashMap.put("check_out_date", review.checkOutDate);
        hashMap.put("room_qty", review.roomQty);
        hashMap.put("contact_title", review.contactTitle);
        hashMap.put("contact_first_name", review.contactFirstName);
        hashMap.put("contact_last_name", review.contactLastName);
        hashMap.put("contact_email", review.contactEmail);
        hashMap.put("contact_phone", review.contactPhone);
        hashMap.put("guest_first_name", review.guestFirstName);
        hashMap.put("guest_last_name", review.guestLastName);
        hashMap.put("guest_email", review.guestEmail);
        hashMap.put("guest_phone", review.guestPhone);
        // Gson turns the buyer order list into a JSON tree, and the cast needs an array result. A
        // null list gives JsonNull and the cast throws ClassCastException, while a list with two
        // entries is sent as a string shaped like [{...},{...}].
        jsonArray = (JsonArray) new Gson().toJsonTree(review.buyer.getOrderSubmitList());
        hashMap.put("data_buyer", jsonArray.toString());
        // platform is always android.
        hashMap.put("platform", "android");
        hashMap.toString();
        return hashMap;
    }

    @Override
    public Map getHeaders() {
        RefundReviewRescheduleHotel review = hotel;
        HashMap<String, String> hashMap = new HashMap<>();
        // The header keys are whatever Config.Keyuser() and Config.IdAut() return; their values
        // are read from the screen when Volley asks for headers.
        hashMap.put(Config.Keyuser(), review.accessToken);
        hashMap.put(Config.IdAut(), review.userId);
        return hashMap;
    }
}
