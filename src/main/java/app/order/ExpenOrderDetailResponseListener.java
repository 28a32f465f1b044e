/*
 * Handles the Volley callbacks of the DetailOrderExpen2 screen and reads and writes that
 * activity's binding, lists and public fields directly. An integer fixed at construction routes
 * each callback. On success, 1 reports the e-ticket email, 3 parses the order and fills the detail
 * screen, and any other value reports the receipt email. On error, 2 reports the e-ticket failure,
 * 4 shows the no-connection layout, and any other value reports the receipt failure. The same
 * object can also act as the pull-to-refresh listener, which only asks the activity to load again.
 */
package app.order;

import app.adapter.ClickHandler;
import app.adapter.OrderItemAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.util.StringUtils;

import android.graphics.Color;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelGuestExpen;
import id.obtalor.android.app.model.ModelPaymentDetail;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.utils.ClassLib;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley listener for the requests of DetailOrderExpen2; {@code type} selects
 * which request (sending the e-ticket, loading the order, sending the receipt) it handles.
 */
public final class ExpenOrderDetailResponseListener implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<String>, Response.ErrorListener {
    /**
     * Selects the branch in both callbacks. The response and error paths recognise different
     * values, so the value has to match the callback the request will actually reach.
     */
    public final int type;
    /**
     * The screen whose views, lists and fields every branch reads and overwrites; the listener
     * holds it for its whole lifetime.
     */
    public final DetailOrderExpen2 activity;

    /**
     * Lets a pull-to-refresh gesture reload the screen, whatever the value of type.
     */
    @Override public void onRefresh() { activity.loadData(); }

        /**
         * The error object is never inspected, so the feedback depends only on type and not on the
         * cause of the failure.
         */
        @Override
        public void onErrorResponse(VolleyError error) {
            switch (type) {
            // Hides the loading indicator before the toast so the screen can be used again after
            // the e-ticket email fails.
            case 2: {
            int REQUEST_CODE_MY_TASK = DetailOrderExpen2.REQUEST_CODE;
            activity.hideLoading();
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.eticket_failed_send), "error");
        return;
    }
            // Every error, whatever its cause, is shown as a lost connection. The detail and
            // bottom areas are hidden and the error block inside the main layout is shown in their
            // place.
            case 4:
                activity.binding.layoutDetail.setVisibility(View.GONE);
                activity.binding.layoutMain.setVisibility(View.VISIBLE);
                activity.binding.layoutLoading.setVisibility(View.GONE);
                activity.binding.layoutBottom.setVisibility(View.GONE);
                activity.binding.layoutError.setVisibility(View.VISIBLE);
                activity.binding.ivError.setVisibility(View.VISIBLE);
                activity.binding.tvErrorTitle.setText(R.string.no_internet_connection);
                activity.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
            // Any other type, including 3, is treated as the receipt email failing.
            default:
                int REQUEST_CODE = DetailOrderExpen2.REQUEST_CODE;
                activity.hideLoading();
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.receipt_failed_send),"error");
                return;
        }
        }

        /**
         * Each branch parses the body as a JSON object and keys on its boolean success field.
         * Malformed JSON or a missing success key reaches the branch's catch and is handled like a
         * failure.
         */
        @Override
        public void onResponse(String response) {
            switch (type) {
            // E-ticket email result: the dialog is dismissed only when success is true, so on
            // failure it stays open.
            case 1: {
            String myResponse = response;
        int REQUEST_CODE_MY_TASK = DetailOrderExpen2.REQUEST_CODE;
        activity.hideLoading();
        try {
            JSONObject job = new JSONObject(myResponse);
            boolean status = job.getBoolean("success");

            if (status) {
                activity.hideLoading();
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.eticket_successfully_sent_email), "success");
                activity.alertDialog.dismiss();
            } else {
                activity.hideLoading();
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.eticket_failed_send), "error");
            }
        } catch (JSONException e) {
            activity.hideLoading();
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.eticket_failed_send), "error");
        }
        return;
    }
            // Order detail load: the loading layout is swapped for the detail layout before any
            // parsing, so the detail area is already visible when a failure below calls
            // showLoadFailed.
            case 3: {
            String myResponse = response;
        activity.binding.layoutLoading.setVisibility(View.GONE);
        activity.binding.layoutDetail.setVisibility(View.VISIBLE);
        activity.binding.layoutMain.setVisibility(View.VISIBLE);
        activity.binding.layoutDetail.setVisibility(View.VISIBLE);
        try {
            JSONObject j_response = new JSONObject(myResponse);
            if (j_response.getBoolean("success")) {

                activity.binding.layoutLoading.setVisibility(View.GONE);
                activity.binding.layoutDetail.setVisibility(View.VISIBLE);
                activity.binding.layoutMain.setVisibility(View.VISIBLE);
                activity.binding.layoutDetail.setVisibility(View.VISIBLE);
                // Stops the pull-to-refresh spinner once the body reports success.
                activity.binding.swipeRefresh.setRefreshing(false);

                // Both lists are emptied once per response, before the loop, so a refresh starts
                // from empty lists. If data holds several elements, the lists collect entries from
                // all of them.
                activity.guestList.clear();
                activity.paymentDetailList.clear();

                // A successful body without data still ends in showLoadFailed, after the lists
                // have already been emptied.
                if (!j_response.has("data")) {
                    activity.showLoadFailed();
                    return;
                }
                JSONArray ja_data = j_response.getJSONArray("data");
                // Each element rewrites the same views and activity fields, so when data holds
                // more than one order the screen shows the last one.
                for (int i = 0; i < ja_data.length(); i++) {
                    JSONObject jo = ja_data.getJSONObject(i);

                    String id_order = jo.getString("id_order");
                    String id_expen = jo.getString("id_expen");
                    // Title, venue contacts, order type, fees, discount, total payment and status
                    // are stored on the activity; the other values only feed views inside this
                    // method.
                    activity.orderTitle = jo.getString("title");
                    activity.venuePhone = jo.getString("venue_phone");
                    activity.venueEmail = jo.getString("venue_email");
                    // time_left must be a numeric string. A NumberFormatException from parseDouble
                    // is handled by the catch below and reported as a failed load.
                    double timeLeft = Double.parseDouble(jo.getString("time_left"));

                    // Every key read with getString is required. One missing key throws
                    // JSONException, and the whole load falls back to showLoadFailed.
                    String date_order = jo.getString("date_order");
                    String total_ticket = jo.getString("total_ticket");
                    activity.typeOrder = jo.getString("type_order");
                    String total_amount = jo.getString("total_amount");
                    activity.fees = jo.getString("fees");
                    activity.disc = jo.getString("disc");
                    activity.totalPayment = jo.getString("total_payment");
                    String selected_date = jo.getString("selected_date");
                    String valid_period_type = jo.getString("valid_period_type");
                    String valid_period = jo.getString("valid_period");
                    String valid_period_date = jo.getString("valid_period_date");
                    String valid_date = jo.getString("valid_date");
                    String location = jo.getString("location");
                    String location_guide = jo.getString("location_guide");
                    String lat = jo.getString("lat");
                    String lng = jo.getString("lng");
                    String maps_img = jo.getString("maps_img");
                    String valid_day = jo.getString("valid_day");
                    String naming_day = jo.getString("naming_day");
                    activity.status = jo.getString("status");
                    String img = jo.getString("img");

                    // An empty naming_day leaves tvOpenDays with whatever text it already had.
                    if (!naming_day.isEmpty()) {
                        activity.binding.tvOpenDays.setText("Open " + ClassLib.ucWords(naming_day));
                    }

                    activity.binding.tvTitle.setText(activity.orderTitle);
                    activity.binding.tvOrderId.setText("Order ID : " + id_order);

                    // Example: a totalPayment of "150000" gives harga 150000 and the label "Rp "
                    // followed by the formatted amount. A result of zero or less shows FREE.
                    int harga = ClassLib.konv_str_int(activity.totalPayment);
                    String txt_free = "";
                    if (harga > 0) {
                        txt_free = "Rp " + ClassLib.currencyFormat(activity.totalPayment);
                    } else {
                        txt_free = "FREE";
                    }

                    activity.binding.tvTotalPayment.setText(txt_free);

                    String valid_for = "";

                    // selected_visit shows the visit date itself. after_selected_visit passes
                    // selected_date and valid_period, parsed as an int, to add_date, so a
                    // non-numeric period throws NumberFormatException and fails the load.
                    // until_date shows valid_period_date, and any other type leaves the line
                    // empty.
                    if (valid_period_type.equals("selected_visit")) {
                        valid_for = activity.getString(R.string.valid_for) + " " + ClassLib.format_date2(selected_date);
                    } else if (valid_period_type.equals("after_selected_visit")) {
                        String valid_until = ClassLib.add_date(selected_date, Integer.parseInt(valid_period));
                        valid_for = activity.getString(R.string.valid_until) + " " + ClassLib.format_date2(valid_until);
                    } else if (valid_period_type.equals("until_date")) {
                        valid_for = activity.getString(R.string.valid_until) + " " + ClassLib.format_date2(valid_period_date);
                    } else {
                        valid_for = "";
                    }

                    activity.binding.tvValidPeriod.setText(valid_for);

                    // Both images load with CircleCrop and use the outline colour as placeholder
                    // and on error, so a bad URL leaves a coloured circle rather than an empty
                    // view.
                    Glide.with(activity.getApplicationContext())
                            .load(img)
                            .apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(activity.binding.ivImage);

                    // The ticket section is visible only for status "1"; every other status hides
                    // it.
                    if (activity.status.equals("1")) {
                        activity.binding.rvTickets.setVisibility(View.VISIBLE);
                        activity.binding.layoutTickets.setVisibility(View.VISIBLE);
                        activity.binding.dividerTickets.setVisibility(View.VISIBLE);
                    } else {
                        activity.binding.rvTickets.setVisibility(View.GONE);
                        activity.binding.layoutTickets.setVisibility(View.GONE);
                        activity.binding.dividerTickets.setVisibility(View.GONE);
                    }

                    Glide.with(activity.getApplicationContext())
                            .load(maps_img)
                            .apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(activity.binding.ivMap);

                    activity.binding.tvLocation.setText(location);
                    ClassLib.setTextViewHTML(activity, activity.binding.tvLocationGuide, location_guide);

                    // The coordinates are passed on as the raw strings from the response.
                    activity.binding.btnOpenMap.setOnClickListener(new ClickHandler(activity,lat,lng,17));

                    activity.binding.tvVenueTitle.setText(activity.orderTitle);
                    activity.binding.tvVenueLocation.setText(location);

                    activity.binding.btnEventDetail.setOnClickListener(new DetailOrderLinkClick(activity,id_expen,0));

                    // Status labels are "0" failed, "1" paid, "2" canceled, "3" waiting payment or
                    // expired, "4" processing payment, "5" redeem and "20" expired. An unlisted
                    // code leaves txt_status empty and changes no badge style or countdown
                    // visibility, and "0" and "2" keep the previous badge style.
                    String txt_status = "";
                    if (activity.status.equals("0")) {
                        txt_status = activity.getString(R.string.failed);
                    } else if (activity.status.equals("1")) {
                        activity.binding.tvStatus.setBackgroundResource(R.drawable.green_background);
                        activity.binding.tvStatus.setTextColor(Color.parseColor("#219653"));
                        activity.binding.layoutCountdown.setVisibility(View.GONE);
                        activity.binding.layoutPayNow.setVisibility(View.GONE);
                        txt_status = activity.getString(R.string.paid);
                    } else if (activity.status.equals("2")) {
                        activity.binding.layoutCountdown.setVisibility(View.GONE);
                        activity.binding.layoutPayNow.setVisibility(View.GONE);
                        txt_status = activity.getString(R.string.canceled);
                    } else if (activity.status.equals("3")) {
                        // Status "3" with time left above zero starts the countdown and shows pay
                        // now. Zero or less is presented like "20", as expired with the grey
                        // badge.
                        if (timeLeft > 0) {
                            activity.binding.layoutCountdown.setVisibility(View.VISIBLE);
                            activity.binding.tvStatus.setBackgroundResource(R.drawable.waiting_payment_background);
                            activity.binding.tvStatus.setTextColor(Color.parseColor("#f2994a"));
                            activity.binding.layoutPayNow.setVisibility(View.VISIBLE);
                            txt_status = activity.getString(R.string.waiting_payment);
                            // The value comes from StringUtils.multiply of timeLeft with 60, 60
                            // and 1000 and is cast to long, which drops any fraction. If multiply
                            // returns the product, a time_left of 1.5 gives 5,400,000.
                            activity.startCountdown((long) StringUtils.multiply(timeLeft, 60.0, 60.0, 1000.0));
                        } else {
                            activity.binding.layoutCountdown.setVisibility(View.GONE);
                            activity.binding.tvStatus.setBackgroundResource(R.drawable.grey2_background);
                            activity.binding.tvStatus.setTextColor(Color.parseColor("#3e3e3e"));
                            activity.binding.layoutPayNow.setVisibility(View.GONE);
                            txt_status = activity.getString(R.string.expired);
                        }
                    } else if (activity.status.equals("4")) {
                        activity.binding.tvStatus.setBackgroundResource(R.drawable.button_pink_background);
                        activity.binding.tvStatus.setTextColor(Color.parseColor("#E01A21"));
                        activity.binding.layoutCountdown.setVisibility(View.GONE);
                        activity.binding.layoutPayNow.setVisibility(View.GONE);
                        txt_status = activity.getString(R.string.processing_payment);
                    } else if (activity.status.equals("5")) {
                        activity.binding.tvStatus.setBackgroundResource(R.drawable.button_blue_soft_background);
                        activity.binding.tvStatus.setTextColor(Color.parseColor("#2f80ed"));
                        activity.binding.layoutCountdown.setVisibility(View.GONE);
                        activity.binding.layoutPayNow.setVisibility(View.GONE);
                        txt_status = activity.getString(R.string.redeem);
                    } else if (activity.status.equals("20")) {
                        activity.binding.layoutCountdown.setVisibility(View.GONE);
                        activity.binding.tvStatus.setBackgroundResource(R.drawable.grey2_background);
                        activity.binding.tvStatus.setTextColor(Color.parseColor("#3e3e3e"));
                        activity.binding.layoutPayNow.setVisibility(View.GONE);
                        txt_status = activity.getString(R.string.expired);
                    }

                    activity.binding.tvStatus.setText(txt_status);

                    // ticket_list is optional, and the adapter is attached only when the guest
                    // list holds at least one ticket.
                    if (jo.has("ticket_list")) {
                        JSONArray ja_data2 = jo.getJSONArray("ticket_list");
                        for (int i2 = 0; i2 < ja_data2.length(); i2++) {
                            JSONObject jo2 = ja_data2.getJSONObject(i2);

                            ModelGuestExpen model = new ModelGuestExpen();
                            model.setId(jo2.getString("id_ticket"));
                            model.setTitle_ticket(jo2.getString("title_ticket"));

                            activity.guestList.add(model);
                        }

                        if (activity.guestList.size() > 0) {
                            OrderItemAdapter customAdapter2 = new OrderItemAdapter(activity, activity.guestList, 0);
                            activity.binding.rvTickets.setAdapter(customAdapter2);
                        }
                    }

                    // payment_detail is optional; each row becomes a ModelPaymentDetail and one
                    // part of the summary line. For example, rows Adult qty 2 and Child qty 1
                    // build "Adult (x2), Child (x1)", and paymentTitle and paymentQty end up
                    // holding the last row.
                    if (jo.has("payment_detail")) {
                        JSONArray ja_data3 = jo.getJSONArray("payment_detail");
                        String title = "";
                        for (int i3 = 0; i3 < ja_data3.length(); i3++) {
                            JSONObject jo3 = ja_data3.getJSONObject(i3);
                            activity.paymentTitle = jo3.getString("title");
                            activity.paymentQty = jo3.getString("qty");

                            ModelPaymentDetail model = new ModelPaymentDetail();
                            model.setTitle(jo3.getString("title"));
                            model.setQty(jo3.getString("qty"));
                            model.setPrice(jo3.getString("price"));

                            activity.paymentDetailList.add(model);

                            if (!title.isEmpty()) {
                                title = title + ", " + activity.paymentTitle + " (x" + activity.paymentQty + ")";
                            } else {
                                title += activity.paymentTitle + " (x" + activity.paymentQty + ")";
                            }

                        }

                        activity.binding.tvPaymentItems.setText(title);
                    }

                    // guest_detail, guest_contact, obtalor_contact and additional_info are all
                    // required. If any one is missing, the whole load fails.
                    JSONObject guest_detail = jo.getJSONObject("guest_detail");
                    String gt = guest_detail.getString("title");
                    String gn = guest_detail.getString("fullname");
                    String ge = guest_detail.getString("email");
                    String gp = guest_detail.getString("phone");
                    String gid = guest_detail.getString("passport_idnumber");

                    activity.binding.tvGuestName.setText(gt + " " + gn);
                    activity.binding.tvGuestEmail.setText(ge);
                    activity.binding.tvGuestPhone.setText(gp);
                    // An empty passport or ID number is shown as "-".
                    activity.binding.tvGuestIdNumber.setText(gid.isEmpty() ? "-" : gid);


                    JSONObject guest_contact = jo.getJSONObject("guest_contact");
                    String cn = guest_contact.getString("fullname");
                    String ce = guest_contact.getString("email");
                    String cp = guest_contact.getString("phone");

                    activity.binding.tvContactName.setText(cn);
                    activity.binding.tvContactEmail.setText(ce);
                    activity.binding.tvContactPhone.setText(cp);

                    JSONObject obtalor_contact = jo.getJSONObject("obtalor_contact");
                    // The support WhatsApp number and email are kept on the activity and are not
                    // shown by this method.
                    activity.contactWhatsapp = obtalor_contact.getString("whatsapp");
                    activity.contactEmail = obtalor_contact.getString("email");

                    JSONObject additional_info = jo.getJSONObject("additional_info");
                    String how_to_redeem = additional_info.getString("how_to_redeem");
                    String cancelation_policy = additional_info.getString("cancellation_policy");
                    String tnc = additional_info.getString("tnc");
                    String reservation_info = additional_info.getString("reservation_info");

                    // Each info button gets its own listener built from its text and an index from
                    // 1 to 4; the contact button uses DetailOrderDialogClick with 12.
                    activity.binding.btnHowToRedeem.setOnClickListener(new DetailOrderLinkClick(activity,how_to_redeem,1));
                    activity.binding.btnCancellationPolicy.setOnClickListener(new DetailOrderLinkClick(activity,cancelation_policy,2));
                    activity.binding.btnTnc.setOnClickListener(new DetailOrderLinkClick(activity,tnc,3));
                    activity.binding.btnReservationInfo.setOnClickListener(new DetailOrderLinkClick(activity,reservation_info,4));
                    activity.binding.btnContactUs.setOnClickListener(new DetailOrderDialogClick(activity,12));

                }
            } else {
                // A body with success false skips parsing and reports a failed load, leaving the
                // lists as they were.
                activity.showLoadFailed();
            }
        } catch (JSONException | NumberFormatException e) {
            // Both JSON errors and number parsing errors from time_left or valid_period land here.
            // Views filled before the failing key keep their new values.
            activity.showLoadFailed();
        }
        return;
    }
            // Receipt email result; every type other than 1 and 3 ends here.
            default: {
            String myResponse = response;
        int REQUEST_CODE = DetailOrderExpen2.REQUEST_CODE;
        activity.hideLoading();
        try {
            JSONObject job = new JSONObject(myResponse);
            boolean status = job.getBoolean("success");

            if (status) {
                activity.hideLoading();
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.receipt_successfully_sent_email), "success");
                // The dialog is dismissed only if it is still showing.
                if(activity.alertDialog.isShowing()){
                    activity.alertDialog.dismiss();
                }

            } else {
                activity.hideLoading();
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.receipt_failed_send), "error");
            }
        } catch (JSONException e) {
            activity.hideLoading();
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.receipt_failed_send), "error");
        }
        return;
    }
        }
        }

    /**
     * Type is fixed at construction, so one instance answers for only one kind of request.
     */
    public ExpenOrderDetailResponseListener(DetailOrderExpen2 activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
