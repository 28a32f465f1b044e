/*
 * Turns a voucher-list response into ModelTicketStreaming entries in activity.vouchers and then
 * redraws the screen. onResponse hides the loading view, empties the list, and refills it from
 * "data" only when "success" is true. It always ends by calling showVouchers, even after a parse
 * failure. onErrorResponse only hides loading and shows a toast, so the earlier list and screen
 * stay as they were.
 */
package app.merchant.profile;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelTicketStreaming;
import id.obtalor.android.app.ui.streaming.BuyVoucherStreaming;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The vouchers of a streaming product (BuyVoucherRequest's answer), listed on BuyVoucherStreaming. */
public final class VoucherListResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final BuyVoucherStreaming activity;

    public VoucherListResponseListener(BuyVoucherStreaming activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.binding.loadingView.setVisibility(View.GONE);
        // Clearing first means a reload replaces the entries instead of appending to them. A false
        // "success" or a missing "data" leaves the list empty.
        activity.vouchers.clear();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success") && json.has("data")) {
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    // Each getString throws JSONException when its key is missing, which ends the
                    // loop at that item.
                    JSONObject item = data.getJSONObject(i);
                    ModelTicketStreaming ticket = new ModelTicketStreaming();
                    ticket.setId_ticket(item.getString("id_ticket"));
                    ticket.setId_product(item.getString("id_product"));
                    ticket.setName_ticket(item.getString("name_ticket"));
                    ticket.setDescription(item.getString("description"));
                    ticket.setNote_rental(item.getString("note_rental"));
                    ticket.setTnc(item.getString("tnc"));
                    ticket.setPrice(item.getString("price"));
                    ticket.setDiscount(item.getString("discount"));
                    ticket.setAvailable(item.getString("available"));
                    ticket.setMin_qty(item.getString("min_qty"));
                    ticket.setMax_qty(item.getString("max_qty"));
                    activity.vouchers.add(ticket);
                }
            }
        } catch (JSONException e) {
            // Drops the items added before the failing one, so a partial list is never shown.
            activity.vouchers.clear();
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
        }
        // Runs on every onResponse path, so a failed parse still redraws the screen, with an empty
        // list.
        activity.showVouchers();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Unlike onResponse, this path neither clears vouchers nor calls showVouchers.
        activity.binding.loadingView.setVisibility(View.GONE);
        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
    }
}
