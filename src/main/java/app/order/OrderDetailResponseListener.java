/*
 * Receives the Volley result for an event order detail request and fills the DetailOrderEvent2
 * screen. On failure it swaps the content for a no-internet error panel with a retry button. On
 * success it parses the JSON body: a false success flag, a missing data array or any JSONException
 * or NumberFormatException leads to showErrorState. Each order object in data sets header texts,
 * price, image and a status badge, may start a payment countdown, and appends participants and
 * payment lines to lists owned by the activity. The activity's fees, disc, totalPayment,
 * paymentTitle and paymentQty fields are written here as well.
 */
package app.order;

import app.adapter.ParticipantAdapter;
import app.callbacks.UiCountdownTimer;
import app.certificate.ActionClickListener;
import app.util.StringUtils;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelParticipant;
import id.obtalor.android.app.model.ModelPaymentDetail;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class OrderDetailResponseListener implements Response.Listener, Response.ErrorListener {
    /**
     * Activity whose binding, lists and fields both callbacks update directly.
     */
    public final DetailOrderEvent2 event;

    public OrderDetailResponseListener(DetailOrderEvent2 detailOrderEvent) {
        this.event = detailOrderEvent;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        DetailOrderEvent2 detailOrderEvent = this.event;
        detailOrderEvent.binding.layoutContent.setVisibility(View.GONE);
        detailOrderEvent.binding.layoutContainer.setVisibility(View.VISIBLE);
        detailOrderEvent.binding.layoutLoading.setVisibility(View.GONE);
        detailOrderEvent.binding.layoutBottom.setVisibility(View.GONE);
        ((Button) detailOrderEvent.binding.btnRetry).setVisibility(View.VISIBLE);
        ((ImageView) detailOrderEvent.binding.ivError).setVisibility(View.VISIBLE);
        detailOrderEvent.binding.tvErrorTitle.setText(R.string.no_internet_connection);
        detailOrderEvent.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        int i;
        DetailOrderEvent2 detailOrderEvent = this.event;
        String str = (String) obj;
        // The loading panel is hidden and the content shown before parsing begins, whatever the
        // body contains.
        detailOrderEvent.binding.layoutLoading.setVisibility(View.GONE);
        detailOrderEvent.binding.layoutContent.setVisibility(View.VISIBLE);
        detailOrderEvent.binding.layoutContainer.setVisibility(View.VISIBLE);
        detailOrderEvent.binding.layoutContent.setVisibility(View.VISIBLE);
        try {
            JSONObject jSONObject = new JSONObject(str);
            // getBoolean throws JSONException if success is missing or not a boolean value, which
            // the catch below also routes to showErrorState.
            if (!jSONObject.getBoolean("success")) {
                detailOrderEvent.showErrorState();
                return;
            }
            if (!jSONObject.has("data")) {
                detailOrderEvent.showErrorState();
                return;
            }
            // Each element of data writes the same views and fields, so with several elements the
            // values of the last one remain visible.
            JSONArray jSONArray = jSONObject.getJSONArray("data");
            int i3 = 0;
            while (true) {
                if (i3 >= jSONArray.length()) {
                    return;
                }
                JSONObject jSONObject2 = jSONArray.getJSONObject(i3);
                String string = jSONObject2.getString("id_order");
                String string2 = jSONObject2.getString("id_event");
                String string3 = jSONObject2.getString("title");
                // time_left arrives as a string; a non-numeric value throws NumberFormatException
                // and ends in showErrorState.
                double parseDouble = Double.parseDouble(jSONObject2.getString("time_left"));
                jSONObject2.getString("date_order");
                String string4 = jSONObject2.getString("date_event");
                String string5 = jSONObject2.getString("time_start");
                String string6 = jSONObject2.getString("time_end");
                jSONObject2.getString("total_ticket");
                jSONObject2.getString("type_order");
                String string7 = jSONObject2.getString("type_event");
                jSONObject2.getString("total_amount");
                detailOrderEvent.fees = jSONObject2.getString("fees");
                detailOrderEvent.disc = jSONObject2.getString("disc");
                detailOrderEvent.totalPayment = jSONObject2.getString("total_payment");
                String string8 = jSONObject2.getString("status");
                String string9 = jSONObject2.getString("img");
                // Shows e.g. "09:00 - 12:00 WIB" from time_start 09:00 and time_end 12:00.
                detailOrderEvent.binding.tvTime.setText(string5 + " - " + string6 + " WIB");
                detailOrderEvent.binding.tvDate.setText(ClassLib.format_date2(string4));
                detailOrderEvent.binding.tvTitle.setText(string3);
                detailOrderEvent.binding.tvOrderId.setText("Order ID : " + string);
                // ClassLib.konv_str_int decides the price label: a positive value such as 150000
                // is shown as "Rp " plus ClassLib.currencyFormat of it, while 0 shows FREE.
                String str2 = ClassLib.konv_str_int(detailOrderEvent.totalPayment) > 0 ? "Rp " + ClassLib.currencyFormat(detailOrderEvent.totalPayment) : "FREE";
                ((TextView) detailOrderEvent.binding.tvTotalPayment).setText(str2);
                detailOrderEvent.binding.tvOrderNumber.setText(string);
                detailOrderEvent.binding.tvValidOn.setText(detailOrderEvent.getString(R.string.valid_on) + " " + ClassLib.format_date2(string4));
                // Loads img with Glide into ivEvent, cropped to a circle, with the placeholder
                // drawable shown while loading and on failure.
                Glide.with(detailOrderEvent.getApplicationContext()).load(string9).apply(((RequestOptions) new RequestOptions().placeholder(R.drawable.placeholder_obtalor)).error(R.drawable.placeholder_obtalor)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(detailOrderEvent.binding.ivEvent);
                detailOrderEvent.binding.tvEventName.setText(string3);
                ((TextView) detailOrderEvent.binding.tvTypeEvent).setText(ClassLib.capitizeString(string7));
                // The event info panel's click goes to ActionClickListener with action code 10 and
                // the order's id_event.
                detailOrderEvent.binding.layoutEventInfo.setOnClickListener(new ActionClickListener(detailOrderEvent, 10, string2));
                // Status codes map to labels: 0 failed, 1 paid, 2 canceled, 3 waiting payment or
                // expired, 4 processing payment, 5 redeem, 20 expired; codes 0 and 2 keep the
                // badge's existing background and colour, and any unlisted code leaves the label
                // empty.
                String str3 = "";
                if (string8.equals("0")) {
                    str3 = detailOrderEvent.getString(R.string.failed);
                } else if (string8.equals("1")) {
                    str3 = detailOrderEvent.getString(R.string.paid);
                    detailOrderEvent.binding.tvStatus.setBackgroundResource(R.drawable.green_background);
                    detailOrderEvent.binding.tvStatus.setTextColor(Color.parseColor("#219653"));
                    detailOrderEvent.binding.layoutTimeLeft.setVisibility(View.GONE);
                    detailOrderEvent.binding.layoutPayNow.setVisibility(View.GONE);
                } else if (string8.equals("2")) {
                    str3 = detailOrderEvent.getString(R.string.canceled);
                    detailOrderEvent.binding.layoutTimeLeft.setVisibility(View.GONE);
                    detailOrderEvent.binding.layoutPayNow.setVisibility(View.GONE);
                } else if (string8.equals("3")) {
                    // Status 3 depends on time_left: above zero the order still awaits payment and
                    // a countdown runs; zero or below it is shown as expired with the pay panel
                    // hidden.
                    if (parseDouble > 0.0d) {
                        detailOrderEvent.binding.layoutTimeLeft.setVisibility(View.VISIBLE);
                        str3 = detailOrderEvent.getString(R.string.waiting_payment);
                        detailOrderEvent.binding.tvStatus.setBackgroundResource(R.drawable.waiting_payment_background);
                        detailOrderEvent.binding.tvStatus.setTextColor(Color.parseColor("#f2994a"));
                        detailOrderEvent.binding.layoutPayNow.setVisibility(View.VISIBLE);
                        // The factors 60, 60 and 1000 convert hours to milliseconds, e.g.
                        // time_left 1.5 gives 5,400,000; the cast to long drops any fraction.
                        long parseDouble2 = (long) StringUtils.multiply(parseDouble, 60.0d, 60.0d, 1000.0d);
                        // UiCountdownTimer receives the activity, the duration in milliseconds and
                        // action code 8; a new timer is started on each such response.
                        UiCountdownTimer uiCountdownTimer = new UiCountdownTimer(detailOrderEvent, parseDouble2, 8);
                        uiCountdownTimer.start();
                    } else {
                        str3 = detailOrderEvent.getString(R.string.expired);
                        detailOrderEvent.binding.layoutTimeLeft.setVisibility(View.GONE);
                        detailOrderEvent.binding.tvStatus.setBackgroundResource(R.drawable.grey2_background);
                        detailOrderEvent.binding.tvStatus.setTextColor(Color.parseColor("#3e3e3e"));
                        detailOrderEvent.binding.layoutPayNow.setVisibility(View.GONE);
                    }
                } else if (string8.equals("4")) {
                    str3 = detailOrderEvent.getString(R.string.processing_payment);
                    detailOrderEvent.binding.tvStatus.setBackgroundResource(R.drawable.button_pink_background);
                    detailOrderEvent.binding.tvStatus.setTextColor(Color.parseColor("#E01A21"));
                    detailOrderEvent.binding.layoutTimeLeft.setVisibility(View.GONE);
                    detailOrderEvent.binding.layoutPayNow.setVisibility(View.GONE);
                } else if (string8.equals("5")) {
                    str3 = detailOrderEvent.getString(R.string.redeem);
                    detailOrderEvent.binding.tvStatus.setBackgroundResource(R.drawable.button_blue_soft_background);
                    detailOrderEvent.binding.tvStatus.setTextColor(Color.parseColor("#2f80ed"));
                    detailOrderEvent.binding.layoutTimeLeft.setVisibility(View.GONE);
                    detailOrderEvent.binding.layoutPayNow.setVisibility(View.GONE);
                } else if (string8.equals("20")) {
                    detailOrderEvent.binding.layoutTimeLeft.setVisibility(View.GONE);
                    str3 = detailOrderEvent.getString(R.string.expired);
                    detailOrderEvent.binding.tvStatus.setBackgroundResource(R.drawable.grey2_background);
                    detailOrderEvent.binding.tvStatus.setTextColor(Color.parseColor("#3e3e3e"));
                    detailOrderEvent.binding.layoutPayNow.setVisibility(View.GONE);
                }
                detailOrderEvent.binding.tvStatus.setText(str3);
                // participant is optional; when absent, the list and its adapter are left
                // untouched.
                if (jSONObject2.has("participant")) {
                    JSONArray jSONArray2 = jSONObject2.getJSONArray("participant");
                    i = 0;
                    while (true) {
                        if (i >= jSONArray2.length()) {
                            break;
                        }
                        JSONObject jSONObject3 = jSONArray2.getJSONObject(i);
                        ModelParticipant modelParticipant = new ModelParticipant();
                        modelParticipant.setId(jSONObject3.getString("id"));
                        modelParticipant.setFirst_name(jSONObject3.getString("first_name"));
                        modelParticipant.setLast_name(jSONObject3.getString("last_name"));
                        modelParticipant.setEmail(jSONObject3.getString("email"));
                        modelParticipant.setPhone(jSONObject3.getString("phone"));
                        modelParticipant.setName_ticket(jSONObject3.getString("name_ticket"));
                        modelParticipant.setStatus(jSONObject3.getString("status"));
                        // A single participant is shown expanded; with two or more, every card
                        // starts collapsed.
                        if (jSONArray2.length() < 2) {
                            modelParticipant.setExpanded(Boolean.TRUE);
                        } else {
                            modelParticipant.setExpanded(Boolean.FALSE);
                        }
                        // Appended to the activity's participantList, which is also the list the
                        // adapter below displays.
                        detailOrderEvent.participantList.add(modelParticipant);
                        i++;
                    }
                    // The adapter is set only if the list holds something, and it is given the
                    // order status string.
                    if (detailOrderEvent.participantList.size() > 0) {
                        ((RecyclerView) detailOrderEvent.binding.rvParticipant).setAdapter(new ParticipantAdapter(detailOrderEvent, detailOrderEvent.participantList, string8));
                    }
                }
                // Builds a one-line summary of payment lines, e.g. titles Early Bird Ticket
                // Package with qty 2 and VIP with qty 1 give "Early Bird Tick... (x2), VIP (x1)".
                if (jSONObject2.has("payment_detail")) {
                    JSONArray jSONArray3 = jSONObject2.getJSONArray("payment_detail");
                    String str4 = "";
                    for (int i5 = 0; i5 < jSONArray3.length(); i5++) {
                        JSONObject jSONObject4 = jSONArray3.getJSONObject(i5);
                        // paymentTitle and paymentQty hold the current line while the summary is
                        // built, so afterwards they keep the last line's values, with the title
                        // possibly shortened.
                        detailOrderEvent.paymentTitle = jSONObject4.getString("title");
                        detailOrderEvent.paymentQty = jSONObject4.getString("qty");
                        ModelPaymentDetail modelPaymentDetail = new ModelPaymentDetail();
                        modelPaymentDetail.setTitle(jSONObject4.getString("title"));
                        modelPaymentDetail.setQty(jSONObject4.getString("qty"));
                        modelPaymentDetail.setPrice(jSONObject4.getString("price"));
                        detailOrderEvent.paymentDetailList.add(modelPaymentDetail);
                        // Titles over 15 characters are cut to their first 15 plus "..."; the full
                        // title stays in the ModelPaymentDetail.
                        if (detailOrderEvent.paymentTitle.length() > 15) {
                            detailOrderEvent.paymentTitle = detailOrderEvent.paymentTitle.substring(0, 15) + "...";
                        }
                        // A comma separator is added only once the summary already has text, so
                        // the first entry has none.
                        str4 = !str4.isEmpty() ? str4 + ", " + detailOrderEvent.paymentTitle + " (x" + detailOrderEvent.paymentQty + ")" : str4 + detailOrderEvent.paymentTitle + " (x" + detailOrderEvent.paymentQty + ")";
                    }
                    ((TextView) detailOrderEvent.binding.tvPaymentDetail).setText(str4);
                    // The payment detail panel's click goes to OrderEventClickListener with action
                    // code 4.
                    detailOrderEvent.binding.layoutPaymentDetail.setOnClickListener(new OrderEventClickListener(detailOrderEvent, 4));
                }
                i3++;
            }
        } catch (JSONException | NumberFormatException e) {
            // View updates made before the failing field are not undone here before showErrorState
            // runs.
            detailOrderEvent.showErrorState();
            return;
        }
    }
}
