/*
 * Handles the Volley reply that loads a refund request. On a network error it swaps the content
 * for an error layout with a retry button and a no-connection message. On success it parses a JSON
 * object with a success flag and a data array. Each data entry fills the activity's public tnc,
 * nominal, venue, voucher and date fields and the matching views, styles the refund status from
 * isrefund and builds a ticket summary. A false success flag, a missing data key or malformed JSON
 * calls the activity's showError instead.
 */
package app.expen;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.RefundRequestExpen;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RefundResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final RefundRequestExpen expen;

    public RefundResponseListener(RefundRequestExpen refundRequestExpen) {
        this.expen = refundRequestExpen;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        RefundRequestExpen refundRequestExpen = this.expen;
        refundRequestExpen.binding.contentLayout.setVisibility(View.GONE);
        ((LinearLayout) refundRequestExpen.binding.errorLayout).setVisibility(View.VISIBLE);
        // The loading layout is hidden and the error image swapped for the icon and retry button,
        // so the screen reads as a lost-connection state.
        refundRequestExpen.binding.loadingLayout.setVisibility(View.GONE);
        ((ImageView) refundRequestExpen.binding.errorImage).setVisibility(View.GONE);
        ((Button) refundRequestExpen.binding.retryButton).setVisibility(View.VISIBLE);
        ((ImageView) refundRequestExpen.binding.errorIcon).setVisibility(View.VISIBLE);
        refundRequestExpen.binding.errorTitle.setText(R.string.no_internet_connection);
        refundRequestExpen.binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public void onResponse(String str) {
        String str2 = str;
        RefundRequestExpen refundRequestExpen = this.expen;
        refundRequestExpen.binding.loadingLayout.setVisibility(View.GONE);
        refundRequestExpen.binding.contentLayout.setVisibility(View.VISIBLE);
        ((LinearLayout) refundRequestExpen.binding.errorLayout).setVisibility(View.GONE);
        refundRequestExpen.binding.contentLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject jSONObject = new JSONObject(str2);
            // getBoolean throws JSONException when "success" is absent, which lands in the catch
            // below.
            if (jSONObject.getBoolean("success")) {
                if (jSONObject.has("data")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    // Each entry writes to the same fields and views, so with several entries the
                    // last one is what stays on screen and in the fields.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        String orderId = jSONObject2.getString("id_order");
                        String isrefund = jSONObject2.getString("isrefund");
                        refundRequestExpen.tnc = jSONObject2.getString("tnc");
                        refundRequestExpen.nominal = jSONObject2.getString("nominal_rerund");
                        refundRequestExpen.venueName = jSONObject2.getString("venue_name");
                        refundRequestExpen.voucherName = jSONObject2.getString("voucher_name");
                        refundRequestExpen.orderDate = jSONObject2.getString("order_date");
                        // The order id goes only into the label; it is not saved to the activity
                        // here.
                        refundRequestExpen.binding.orderIdText.setText("Order ID : " + orderId);
                        ((TextView) refundRequestExpen.binding.priceText).setText("Rp " + ClassLib.currencyFormat(refundRequestExpen.nominal));
                        ((TextView) refundRequestExpen.binding.venueText).setText(refundRequestExpen.venueName);
                        ((TextView) refundRequestExpen.binding.voucherText).setText(refundRequestExpen.voucherName);
                        ((TextView) refundRequestExpen.binding.dateText).setText(refundRequestExpen.orderDate);
                        // Only the exact string "1" counts as refundable; "0" or any other value
                        // gets the primary text colour and the non-refundable label.
                        if (isrefund.equals("1")) {
                            ((ImageView) refundRequestExpen.binding.refundStatusIcon).setColorFilter(ContextCompat.getColor(refundRequestExpen.getApplicationContext(), R.color.green), PorterDuff.Mode.SRC_IN);
                            ((TextView) refundRequestExpen.binding.refundStatusText).setTextColor(refundRequestExpen.getApplicationContext().getResources().getColor(R.color.green));
                            ((TextView) refundRequestExpen.binding.refundStatusText).setText(R.string.refundable);
                        } else {
                            ((ImageView) refundRequestExpen.binding.refundStatusIcon).setColorFilter(ContextCompat.getColor(refundRequestExpen.getApplicationContext(), R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN);
                            ((TextView) refundRequestExpen.binding.refundStatusText).setTextColor(refundRequestExpen.getApplicationContext().getResources().getColor(R.color.colorTextPrimary));
                            ((TextView) refundRequestExpen.binding.refundStatusText).setText(R.string.non_refundable);
                        }
                        // The terms and policy sections appear only for refundable orders.
                        refundRequestExpen.binding.tncLayout.setVisibility(isrefund.equals("1") ? View.VISIBLE : View.GONE);
                        refundRequestExpen.binding.policyLayout.setVisibility(isrefund.equals("1") ? View.VISIBLE : View.GONE);
                        // ticket_list is optional; when absent the ticket text keeps whatever it
                        // showed before.
                        if (jSONObject2.has("ticket_list")) {
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("ticket_list");
                            String ticketList = "";
                            for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                                JSONObject jSONObject3 = jSONArray2.getJSONObject(i2);
                                String title = jSONObject3.getString("title");
                                String qty = jSONObject3.getString("qty");
                                // Titles longer than 15 characters are cut. For example "Weekend
                                // Family Pass" becomes "Weekend Family ...", and with qty 2 and a
                                // second ticket "Child" with qty 1 the summary reads "Weekend
                                // Family ... (x2), Child (x1)".
                                if (title.length() > 15) {
                                    title = title.substring(0, 15) + "...";
                                }
                                ticketList = !ticketList.isEmpty() ? ticketList + ", " + title + " (x" + qty + ")" : ticketList + title + " (x" + qty + ")";
                            }
                            ((TextView) refundRequestExpen.binding.ticketListText).setText(ticketList);
                        }
                    }
                } else {
                    refundRequestExpen.showError();
                }
            } else {
                refundRequestExpen.showError();
            }
        } catch (JSONException e) {
            // getString throws on any missing key, so one incomplete entry calls showError even
            // after earlier entries have already updated the views.
            refundRequestExpen.showError();
        }
    }
}
