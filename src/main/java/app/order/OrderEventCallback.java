/*
 * Receives the Volley results and pull-to-refresh events of the event order detail screen
 * (DetailOrderEvent2) and writes them into that activity's bound views and fields. The mode given
 * to the constructor picks the behaviour. In onResponse, mode 1 parses the order detail JSON and
 * every other mode handles the receipt e-mail reply. In onErrorResponse, mode 2 shows the
 * connection-error layout and every other mode hides loading and toasts the receipt failure. All
 * state lives on the activity: the order fields, the three lists behind the date, participant and
 * payment views, and the e-mail dialog. onRefresh ignores the mode and asks the activity to load
 * again.
 */
package app.order;

import app.adapter.ActionClickListener;
import app.adapter.TicketListAdapter;

import android.graphics.Color;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelDate;
import id.obtalor.android.app.model.ModelParticipantTicket;
import id.obtalor.android.app.model.ModelPaymentDetail;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class OrderEventCallback implements SwipeRefreshLayout.OnRefreshListener, Response.Listener, Response.ErrorListener {
    /**
     * onResponse treats 1 as the order-detail reply and onErrorResponse treats 2 as the order-load
     * failure; every other value takes the receipt e-mail branch of each callback.
     */
    public final int mode;
    /**
     * The screen that every branch writes to; its binding views, order fields, lists and dialog
     * are read and changed directly through this reference.
     */
    public final DetailOrderEvent2 activity;

    /**
     * The VolleyError itself is never inspected, so timeouts, server errors and lost connectivity
     * all give the same result for a given mode.
     */
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.mode) {
            case 2:
                // Loading the order failed: show the connection error state
                DetailOrderEvent2 detailOrderEvent23 = this.activity;
                detailOrderEvent23.binding.layoutContent.setVisibility(View.GONE);
                detailOrderEvent23.binding.layoutMain.setVisibility(View.VISIBLE);
                detailOrderEvent23.binding.layoutLoading.setVisibility(View.GONE);
                detailOrderEvent23.binding.layoutBottom.setVisibility(View.GONE);
                detailOrderEvent23.binding.btnRetry.setVisibility(View.VISIBLE);
                detailOrderEvent23.binding.layoutError.setVisibility(View.VISIBLE);
                detailOrderEvent23.binding.textErrorTitle.setText(R.string.no_internet_connection);
                detailOrderEvent23.binding.textErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
            default:
                // Any mode other than 2, including 1, ends here: the loading indicator is hidden
                // and a receipt_failed_send toast is shown.
                DetailOrderEvent2 detailOrderEvent2 = this.activity;
                detailOrderEvent2.hideLoading();
                DetailOrderEvent2 detailOrderEvent22 = this.activity;
                ClassLib.ToastShow(detailOrderEvent22.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.receipt_failed_send), "error");
                return;
        }
    }

    /**
     * The cast to String below relies on the reply arriving as a String, as a StringRequest
     * delivers it.
     */
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        switch (this.mode) {
            case 1:
                // Order detail response
                String str = (String) obj;
                // The loading view is swapped for content before the body is parsed, so even a
                // reply that later leads to showError has already revealed layoutContent and
                // layoutMain.
                this.activity.binding.layoutLoading.setVisibility(View.GONE);
                this.activity.binding.layoutContent.setVisibility(View.VISIBLE);
                this.activity.binding.layoutMain.setVisibility(View.VISIBLE);
                this.activity.binding.layoutContent.setVisibility(View.VISIBLE);
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // A missing success key or a body that is not a JSON object throws
                    // JSONException and goes to the catch; a false value falls through to
                    // showError below.
                    if (jSONObject.getBoolean("success")) {
                        this.activity.binding.layoutLoading.setVisibility(View.GONE);
                        this.activity.binding.layoutContent.setVisibility(View.VISIBLE);
                        this.activity.binding.layoutMain.setVisibility(View.VISIBLE);
                        this.activity.binding.layoutContent.setVisibility(View.VISIBLE);
                        this.activity.binding.swipeRefresh.setRefreshing(false);
                        // The three lists are emptied once per reply, before the data check; with
                        // several data entries, participants and payment rows from each entry
                        // accumulate, while dateList is cleared again for each entry that has
                        // dates.
                        this.activity.participantList.clear();
                        this.activity.paymentDetailList.clear();
                        this.activity.dateList.clear();
                        if (jSONObject.has("data")) {
                            JSONArray jSONArray = jSONObject.getJSONArray("data");
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                                // Each element of data overwrites the activity's order fields and
                                // views, so with more than one element the last one decides what
                                // is shown; an empty array leaves the views as they were and
                                // returns without calling showError.
                                this.activity.idOrder = jSONObject2.getString("id_order");
                                String string = jSONObject2.getString("id_event");
                                String string2 = jSONObject2.getString("title");
                                this.activity.merchantName = jSONObject2.getString("merchant_name");
                                this.activity.merchantPhone = jSONObject2.getString("merchant_phone");
                                this.activity.merchantEmail = jSONObject2.getString("merchant_email");
                                String string3 = jSONObject2.getString("link_reminder");
                                // time_left is parsed before any view of this entry is written, so
                                // a bad value fails the entry before its title is set; the number
                                // itself is only used later by status 3.
                                double parseDouble = Double.parseDouble(jSONObject2.getString("time_left"));
                                jSONObject2.getString("date_order");
                                jSONObject2.getString("total_ticket");
                                this.activity.typeOrder = jSONObject2.getString("type_order");
                                String string4 = jSONObject2.getString("type_event");
                                jSONObject2.getString("venue_platform");
                                jSONObject2.getString("venue_name");
                                String string5 = jSONObject2.getString("lat");
                                String string6 = jSONObject2.getString("lng");
                                String string7 = jSONObject2.getString("maps_img");
                                jSONObject2.getString("detail_address");
                                String string8 = jSONObject2.getString("location_map");
                                jSONObject2.getString("total_amount");
                                this.activity.fees = jSONObject2.getString("fees");
                                this.activity.disc = jSONObject2.getString("disc");
                                this.activity.totalPayment = jSONObject2.getString("total_payment");
                                this.activity.currency = jSONObject2.getString("currency");
                                this.activity.status = jSONObject2.getString("status");
                                String string9 = jSONObject2.getString("img");
                                this.activity.binding.textTitle.setText(string2);
                                this.activity.binding.textOrderId.setText("Order ID : " + this.activity.idOrder);
                                // The result of ClassLib.konv_str_int decides the free case: 0 or
                                // less shows FREE. Only the exact currency string USD is formatted
                                // as USD; every other value, including an empty one, is shown as
                                // IDR from the float returned by konv_string_float.
                                if (ClassLib.konv_str_int(this.activity.totalPayment) > 0) {
                                    if (this.activity.currency.equals("USD")) {
                                        this.activity.binding.textTotalPayment.setText(ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(this.activity.totalPayment), "USD"));
                                    } else {
                                        ClassLib.currencyFormat(this.activity.totalPayment);
                                        this.activity.binding.textTotalPayment.setText(ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(this.activity.totalPayment), "IDR"));
                                    }
                                } else {
                                    this.activity.binding.textTotalPayment.setText("FREE");
                                }
                                // A non-empty link_reminder goes through ClassLib.setTextViewHTML;
                                // an empty one shows a dash instead of leaving the row blank.
                                if (!string3.isEmpty()) {
                                    ClassLib.setTextViewHTML(this.activity, this.activity.binding.textLinkReminder, string3);
                                } else {
                                    this.activity.binding.textLinkReminder.setText("-");
                                }
                                // The event image uses the same placeholder drawable while loading
                                // and on failure; the second apply adds the circle crop on top of
                                // those options.
                                Glide.with(this.activity.getApplicationContext()).load(string9).apply(new RequestOptions().placeholder(R.drawable.placeholder_obtalor).error(R.drawable.placeholder_obtalor)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.activity.binding.imgEvent);
                                // The participant list and its label are shown only for status 1;
                                // every other status hides them, even though participant data is
                                // still parsed below.
                                if (this.activity.status.equals("1")) {
                                    this.activity.binding.recyclerParticipant.setVisibility(View.VISIBLE);
                                    this.activity.binding.textParticipantLabel.setVisibility(View.VISIBLE);
                                } else {
                                    this.activity.binding.recyclerParticipant.setVisibility(View.GONE);
                                    this.activity.binding.textParticipantLabel.setVisibility(View.GONE);
                                }
                                // Only a type_event equal to offline shows the location block; any
                                // other value hides it.
                                if (string4.equals("offline")) {
                                    this.activity.binding.layoutLocation.setVisibility(View.VISIBLE);
                                } else {
                                    this.activity.binding.layoutLocation.setVisibility(View.GONE);
                                }
                                // The map image uses the outline colour as both placeholder and
                                // error image and is circle-cropped like the event image.
                                Glide.with(this.activity.getApplicationContext()).load(string7).apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.activity.binding.imgMap);
                                this.activity.binding.textMerchant.setText(this.activity.getString(R.string.by) + " " + this.activity.merchantName);
                                this.activity.binding.textLocation.setText(string8);
                                // The open-map listener is created with lat and lng as strings
                                // plus the event title; each reply installs a new listener rather
                                // than updating the old one.
                                this.activity.binding.textOpenMap.setOnClickListener(new ActionClickListener(this.activity, string5, string6, string2, 7));
                                this.activity.binding.textEventTitle.setText(string2);
                                this.activity.binding.textSummaryTitle.setText(string2);
                                this.activity.binding.textTypeEvent.setText(ClassLib.capitizeString(string4));
                                // The event detail button is bound to the id_event of this entry.
                                this.activity.binding.btnEventDetail.setOnClickListener(new EventLinkClickListener(this.activity, string, 0));
                                // status is compared as a string. Status 0 sets only the failed
                                // text, and status 2 also hides the countdown and pay-now rows, so
                                // neither resets the badge background or text colour left by an
                                // earlier reply. Unknown codes clear the text.
                                if (this.activity.status.equals("0")) {
                                    this.activity.binding.textStatus.setText(this.activity.getString(R.string.failed));
                                } else if (this.activity.status.equals("1")) {
                                    this.activity.binding.textStatus.setBackgroundResource(R.drawable.green_background);
                                    this.activity.binding.textStatus.setTextColor(Color.parseColor("#219653"));
                                    this.activity.binding.layoutTimeLeft.setVisibility(View.GONE);
                                    this.activity.binding.layoutPayNow.setVisibility(View.GONE);
                                    this.activity.binding.textStatus.setText(this.activity.getString(R.string.paid));
                                } else if (this.activity.status.equals("2")) {
                                    this.activity.binding.layoutTimeLeft.setVisibility(View.GONE);
                                    this.activity.binding.layoutPayNow.setVisibility(View.GONE);
                                    this.activity.binding.textStatus.setText(this.activity.getString(R.string.canceled));
                                } else if (this.activity.status.equals("3")) {
                                    // Status 3 splits on time_left: a value above zero shows the
                                    // pay-now row and starts the countdown, while zero or below is
                                    // shown exactly as status 20 is, as expired in grey.
                                    if (parseDouble > 0.0d) {
                                        this.activity.binding.layoutTimeLeft.setVisibility(View.VISIBLE);
                                        this.activity.binding.textStatus.setBackgroundResource(R.drawable.waiting_payment_background);
                                        this.activity.binding.textStatus.setTextColor(Color.parseColor("#f2994a"));
                                        this.activity.binding.layoutPayNow.setVisibility(View.VISIBLE);
                                        // StringUtils.multiply receives time_left together with
                                        // 60, 60 and 1000; its double result is truncated by the
                                        // long cast before it reaches startCountdown.
                                        this.activity.startCountdown((long) StringUtils.multiply(parseDouble, 60.0d, 60.0d, 1000.0d));
                                        this.activity.binding.textStatus.setText(this.activity.getString(R.string.waiting_payment));
                                    } else {
                                        this.activity.binding.layoutTimeLeft.setVisibility(View.GONE);
                                        this.activity.binding.textStatus.setBackgroundResource(R.drawable.grey2_background);
                                        this.activity.binding.textStatus.setTextColor(Color.parseColor("#3e3e3e"));
                                        this.activity.binding.layoutPayNow.setVisibility(View.GONE);
                                        this.activity.binding.textStatus.setText(this.activity.getString(R.string.expired));
                                    }
                                } else if (this.activity.status.equals("4")) {
                                    this.activity.binding.textStatus.setBackgroundResource(R.drawable.button_pink_background);
                                    this.activity.binding.textStatus.setTextColor(Color.parseColor("#E01A21"));
                                    this.activity.binding.layoutTimeLeft.setVisibility(View.GONE);
                                    this.activity.binding.layoutPayNow.setVisibility(View.GONE);
                                    this.activity.binding.textStatus.setText(this.activity.getString(R.string.processing_payment));
                                } else if (this.activity.status.equals("5")) {
                                    this.activity.binding.textStatus.setBackgroundResource(R.drawable.button_blue_soft_background);
                                    this.activity.binding.textStatus.setTextColor(Color.parseColor("#2f80ed"));
                                    this.activity.binding.layoutTimeLeft.setVisibility(View.GONE);
                                    this.activity.binding.layoutPayNow.setVisibility(View.GONE);
                                    this.activity.binding.textStatus.setText(this.activity.getString(R.string.redeem));
                                } else if (this.activity.status.equals("20")) {
                                    this.activity.binding.layoutTimeLeft.setVisibility(View.GONE);
                                    this.activity.binding.textStatus.setBackgroundResource(R.drawable.grey2_background);
                                    this.activity.binding.textStatus.setTextColor(Color.parseColor("#3e3e3e"));
                                    this.activity.binding.layoutPayNow.setVisibility(View.GONE);
                                    this.activity.binding.textStatus.setText(this.activity.getString(R.string.expired));
                                } else {
                                    this.activity.binding.textStatus.setText("");
                                }
                                // When date_event_list is absent, the date views keep their
                                // previous state; when it is present, dateList is rebuilt from
                                // this entry only.
                                if (jSONObject2.has("date_event_list")) {
                                    this.activity.dateList.clear();
                                    JSONArray jSONArray2 = jSONObject2.getJSONArray("date_event_list");
                                    for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                                        JSONObject jSONObject3 = jSONArray2.getJSONObject(i2);
                                        String string10 = jSONObject3.getString("date_event");
                                        String string11 = jSONObject3.getString("time_start");
                                        String string12 = jSONObject3.getString("time_end");
                                        // textDateEvent is rewritten on every pass, so with two
                                        // dates it ends up showing the second; the full set is
                                        // kept in dateList.
                                        this.activity.binding.textDateEvent.setText(ClassLib.format_date2(string10) + " • " + string11 + "-" + string12);
                                        ModelDate modelDate = new ModelDate();
                                        modelDate.setId(jSONObject3.getString("id"));
                                        modelDate.setDate(jSONObject3.getString("date_event"));
                                        modelDate.setTime_start(jSONObject3.getString("time_start"));
                                        modelDate.setTime_end(jSONObject3.getString("time_end"));
                                        this.activity.dateList.add(modelDate);
                                    }
                                    // The more-dates link is hidden only for exactly one date; an
                                    // empty array gives size 0 and still shows it, with a listener
                                    // created on the activity.
                                    if (this.activity.dateList.size() == 1) {
                                        this.activity.binding.textMoreDates.setVisibility(View.GONE);
                                    } else {
                                        this.activity.binding.textMoreDates.setVisibility(View.VISIBLE);
                                        this.activity.binding.textMoreDates.setOnClickListener(new OrderDetailClickListener(this.activity, 7));
                                    }
                                }
                                // Every participant field is required: a missing key throws
                                // JSONException and abandons the rest of the reply.
                                if (jSONObject2.has("participant")) {
                                    JSONArray jSONArray3 = jSONObject2.getJSONArray("participant");
                                    for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                                        JSONObject jSONObject4 = jSONArray3.getJSONObject(i3);
                                        ModelParticipantTicket modelParticipantTicket = new ModelParticipantTicket();
                                        modelParticipantTicket.setId(jSONObject4.getString("id"));
                                        modelParticipantTicket.setFirst_name(jSONObject4.getString("first_name"));
                                        modelParticipantTicket.setLast_name(jSONObject4.getString("last_name"));
                                        modelParticipantTicket.setEmail(jSONObject4.getString("email"));
                                        modelParticipantTicket.setPhone(jSONObject4.getString("phone"));
                                        modelParticipantTicket.setName_ticket(jSONObject4.getString("name_ticket"));
                                        modelParticipantTicket.setType(jSONObject4.getString("type_event"));
                                        modelParticipantTicket.setLink_platform(jSONObject4.getString("link_platform"));
                                        modelParticipantTicket.setDate_event(jSONObject4.getString("date_event"));
                                        modelParticipantTicket.setTime_start(jSONObject4.getString("time_start"));
                                        modelParticipantTicket.setTime_end(jSONObject4.getString("time_end"));
                                        modelParticipantTicket.setAvailable(jSONObject4.getString("available"));
                                        modelParticipantTicket.setStatus(jSONObject4.getString("status"));
                                        this.activity.participantList.add(modelParticipantTicket);
                                    }
                                    // The adapter is replaced only when participants exist; with
                                    // an empty array the recycler keeps whatever adapter it had
                                    // before.
                                    if (this.activity.participantList.size() > 0) {
                                        this.activity.binding.recyclerParticipant.setAdapter(new TicketListAdapter(this.activity, this.activity.participantList));
                                    }
                                }
                                // Each payment_detail row is stored as a ModelPaymentDetail and
                                // also leaves its title and qty on the activity, so after the loop
                                // itemTitle and itemQty hold the last row, with the title already
                                // shortened.
                                if (jSONObject2.has("payment_detail")) {
                                    JSONArray jSONArray4 = jSONObject2.getJSONArray("payment_detail");
                                    String str2 = "";
                                    for (int i4 = 0; i4 < jSONArray4.length(); i4++) {
                                        JSONObject jSONObject5 = jSONArray4.getJSONObject(i4);
                                        this.activity.itemTitle = jSONObject5.getString("title");
                                        this.activity.itemQty = jSONObject5.getString("qty");
                                        ModelPaymentDetail modelPaymentDetail = new ModelPaymentDetail();
                                        modelPaymentDetail.setTitle(jSONObject5.getString("title"));
                                        modelPaymentDetail.setQty(jSONObject5.getString("qty"));
                                        modelPaymentDetail.setPrice(jSONObject5.getString("price"));
                                        this.activity.paymentDetailList.add(modelPaymentDetail);
                                        // Titles over 15 characters keep their first 15 plus an
                                        // ellipsis: Early Bird Ticket Package (25 characters)
                                        // becomes Early Bird Tick... while the full title is
                                        // already in the model.
                                        if (this.activity.itemTitle.length() > 15) {
                                            this.activity.itemTitle = this.activity.itemTitle.substring(0, 15) + "...";
                                        }
                                        // Rows are joined with a comma and space into a local
                                        // summary; two rows give Early Bird Tick... (x2), VIP
                                        // (x1).
                                        if (!str2.isEmpty()) {
                                            str2 = str2 + ", " + this.activity.itemTitle + " (x" + this.activity.itemQty + ")";
                                        } else {
                                            str2 = str2 + this.activity.itemTitle + " (x" + this.activity.itemQty + ")";
                                        }
                                    }
                                }
                                // guest_contact, obtalor_contact and additional_info are required. A
                                // missing one throws into the JSONException handler after the
                                // views above were already filled.
                                JSONObject jSONObject6 = jSONObject2.getJSONObject("guest_contact");
                                String string13 = jSONObject6.getString("fullname");
                                String string14 = jSONObject6.getString("email");
                                String string15 = jSONObject6.getString("phone");
                                this.activity.binding.textGuestName.setText(string13);
                                this.activity.binding.textGuestEmail.setText(string14);
                                this.activity.binding.textGuestPhone.setText(string15);
                                JSONObject jSONObject7 = jSONObject2.getJSONObject("obtalor_contact");
                                // The obtalor_contact values are stored on the activity; no view
                                // is set from them in this method.
                                this.activity.contactWhatsapp = jSONObject7.getString("whatsapp");
                                this.activity.contactEmail = jSONObject7.getString("email");
                                JSONObject jSONObject8 = jSONObject2.getJSONObject("additional_info");
                                String string16 = jSONObject8.getString("how_to_join");
                                String string17 = jSONObject8.getString("how_to_get_certificate");
                                String string18 = jSONObject8.getString("tnc");
                                String string19 = jSONObject8.getString("rules");
                                // Each of the four additional_info texts is bound to its own
                                // button through an EventLinkClickListener with a distinct integer
                                // argument from 1 to 4, next to the 0 used for the event id above.
                                this.activity.binding.btnHowToJoin.setOnClickListener(new EventLinkClickListener(this.activity, string16, 1));
                                this.activity.binding.btnHowToGetCertificate.setOnClickListener(new EventLinkClickListener(this.activity, string17, 2));
                                this.activity.binding.btnTnc.setOnClickListener(new EventLinkClickListener(this.activity, string18, 3));
                                this.activity.binding.btnRules.setOnClickListener(new EventLinkClickListener(this.activity, string19, 4));
                                // The order action listener is set only after all the required
                                // objects have parsed, so a reply that fails earlier leaves the
                                // previous listener in place.
                                this.activity.binding.btnOrderAction.setOnClickListener(new OrderDetailClickListener(this.activity, 8));
                            }
                            return;
                        }
                        // A reply with success true but no data key ends here, after the lists
                        // were already cleared; a false success reaches the showError call just
                        // below.
                        this.activity.showError();
                        return;
                    }
                    this.activity.showError();
                    return;
                } catch (JSONException | NumberFormatException unused2) {
                    // JSON errors and a non-numeric time_left end here; the views set before the
                    // failing read keep their new values.
                    this.activity.showError();
                    return;
                }
            default:
                // Receipt e-mail response
                this.activity.hideLoading();
                try {
                    // hideLoading runs before parsing and again in each branch, so the indicator
                    // is hidden whatever the reply. Only success true counts as sent; false, a
                    // missing key or an unparsable body all show receipt_failed_send.
                    if (new JSONObject((String) obj).getBoolean("success")) {
                        this.activity.hideLoading();
                        ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.receipt_successfully_sent_email), "success");
                        // The e-mail dialog is dismissed only after a confirmed send and only if
                        // it is still showing, so a failed send leaves it open.
                        if (this.activity.emailDialog.isShowing()) {
                            this.activity.emailDialog.dismiss();
                        }
                    } else {
                        this.activity.hideLoading();
                        DetailOrderEvent2 detailOrderEvent2 = this.activity;
                        ClassLib.ToastShow(detailOrderEvent2.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.receipt_failed_send), "error");
                    }
                    return;
                } catch (JSONException unused) {
                    this.activity.hideLoading();
                    DetailOrderEvent2 detailOrderEvent22 = this.activity;
                    ClassLib.ToastShow(detailOrderEvent22.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.receipt_failed_send), "error");
                    return;
                }
        }
    }

    /**
     * Stores the mode and activity as given; nothing is validated, so a null activity throws
     * NullPointerException in the first callback that uses it.
     */
    public OrderEventCallback(DetailOrderEvent2 detailOrderEvent2, int i) {
        this.mode = i;
        this.activity = detailOrderEvent2;
    }

    /**
     * Pull-to-refresh reloads through the activity whatever the mode; in this class only the
     * success path of onResponse calls setRefreshing(false).
     */
    @Override
    public final void onRefresh() {
        this.activity.loadData();
    }
}
