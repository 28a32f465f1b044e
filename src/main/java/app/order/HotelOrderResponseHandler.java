/*
 * Handles Volley results for the hotel order detail screen, with one instance per request and the
 * int mode choosing the branch in each callback. In mode 0, a success response is parsed into the
 * DetailOrderHotel2 activity. Order fields are copied into its public fields, the binding views
 * are filled, the status drives the badge and payment countdown, and payment_detail rows are
 * appended to roomItems for the room list. Other modes treat the reply as the result of an update
 * (its failure toast uses faild_update) and render the activity's paymentMethod string as a bullet
 * list. Errors either swap the screen to a reload message (mode 1) or show a toast and close the
 * progress dialog.
 */
package app.order;

import app.adapter.RoomOrderDetailAdapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelRoomHotelOrderDetail;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.utils.ClassLib;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Acts as both the success and the error listener, so one object can serve both roles on a
 * request; the raw Response.Listener makes onResponse take Object and cast it to String.
 */
public final class HotelOrderResponseHandler implements Response.Listener, Response.ErrorListener {
    public final DetailOrderHotel2 hotel;
    /**
     * Selects the branch in both callbacks: only 1 is special-cased in onErrorResponse and only 0
     * in onResponse, and every other value takes the default branch.
     */
    public final int mode;

    public HotelOrderResponseHandler(DetailOrderHotel2 hotel, int mode) {
        this.mode = mode;
        this.hotel = hotel;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Mode 1 replaces the content with the no-connection message and shows btnReload; layAda,
        // layLoad and layFooter are hidden while layHotel stays visible.
        switch (this.mode) {
            case 1:
                DetailOrderHotel2 activity = this.hotel;
                activity.binding.layAda.setVisibility(View.GONE);
                activity.binding.layHotel.setVisibility(View.VISIBLE);
                activity.binding.layLoad.setVisibility(View.GONE);
                activity.binding.layFooter.setVisibility(View.GONE);
                Button button = activity.binding.btnReload;
                button.setVisibility(View.VISIBLE);
                activity.binding.ivLostConnection.setVisibility(View.VISIBLE);
                activity.binding.tvHeadMessage.setText(R.string.no_internet_connection);
                activity.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
            // Every other mode keeps the current screen, toasts connection_lost and closes the
            // progress dialog shown for the request.
            default:
                DetailOrderHotel2 orderActivity = this.hotel;
                ClassLib.ToastShow(orderActivity.getApplicationContext(), orderActivity.getString(R.string.connection_lost), "error");
                orderActivity.hideProgressDialog();
        }

    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.mode) {
            case 0:
                // The body is expected as a String; the cast throws ClassCastException for any
                // other type.
                String str = (String) obj;
                // The loading view is hidden before parsing, so both the empty state and the
                // filled layout appear without it.
                this.hotel.binding.layLoad.setVisibility(View.GONE);
                this.hotel.binding.layAda.setVisibility(View.VISIBLE);
                this.hotel.binding.layHotel.setVisibility(View.VISIBLE);
                this.hotel.binding.layAda.setVisibility(View.VISIBLE);
                try {
                    JSONObject response = new JSONObject(str);
                    // getBoolean throws JSONException when success is missing, and the catch below
                    // turns that into the empty state, the same as success false or a missing data
                    // key.
                    if (!response.getBoolean("success")) {
                        this.hotel.showEmptyState();
                        return;
                    } else if (!response.has("data")) {
                        this.hotel.showEmptyState();
                        return;
                    } else {
                        JSONArray data = response.getJSONArray("data");
                        int i = 0;
                        // Each element of data is rendered into the same views, so with several
                        // orders the text fields end with the last one while room rows from all of
                        // them accumulate.
                        while (i < data.length()) {
                            JSONObject item = data.getJSONObject(i);
                            final String idOrder = item.getString("id_order");
                            this.hotel.cancelPolicy = item.getString("id_hotel");
                            this.hotel.pendingRedirect = item.getString("title");
                            // time_left arrives as a string holding hours; it is parsed here and
                            // converted to milliseconds for the countdown further down.
                            double timeLeft = Double.parseDouble(item.getString("time_left"));
                            // These reads discard their values, but getString still throws
                            // JSONException when a key is absent, which sends the whole response
                            // to the empty state.
                            item.getString("date_order");
                            item.getString("total_ticket");
                            item.getString("type_order");
                            item.getString("total_amount");
                            // Values stored on the activity are reused by
                            // OrderHotelClickListener's payment sheet: contactName holds fees,
                            // contactEmail holds disc, contactPhone holds total_payment, and
                            // hotelAddress and hotelPhone hold the check-in and check-out dates.
                            this.hotel.contactName = item.getString("fees");
                            this.hotel.contactEmail = item.getString("disc");
                            this.hotel.contactPhone = item.getString("total_payment");
                            this.hotel.hotelAddress = item.getString("check_in_date");
                            this.hotel.hotelPhone = item.getString("check_out_date");
                            final String specialRequest = item.getString("special_request");
                            // checkInText, checkOutText, guestName and roomName hold the room,
                            // adult and children counts and the nights, which also feed the room
                            // info line in the payment sheet.
                            this.hotel.checkInText = item.getString("room_qty");
                            this.hotel.checkOutText = item.getString("adult_qty");
                            this.hotel.guestName = item.getString("children_qty");
                            this.hotel.roomName = item.getString("night");
                            item.getString("valid_date");
                            String guestName = item.getString("guest_fullname");
                            final String location = item.getString("location");
                            final String hotelStar = item.getString("hotel_star");
                            final String status = item.getString("status");
                            // itineraryId holds the image URL loaded into the banner here and in
                            // the payment sheet.
                            this.hotel.itineraryId = item.getString("img");
                            this.hotel.binding.tvHead.setText(this.hotel.pendingRedirect);
                            this.hotel.binding.tvOrderId.setText("Order ID : " + idOrder);
                            // A total that ClassLib.konv_str_int converts to zero or less shows
                            // FREE: "150000" shows Rp plus its currencyFormat, while "0" shows
                            // FREE.
                            if (ClassLib.konv_str_int(this.hotel.contactPhone) > 0) {
                                this.hotel.binding.tvTotalPayment.setText("Rp " + ClassLib.currencyFormat(this.hotel.contactPhone));
                            } else {
                                this.hotel.binding.tvTotalPayment.setText("FREE");
                            }
                            this.hotel.binding.tvGuestName.setText(guestName);
                            this.hotel.binding.tvNight.setText(this.hotel.roomName + " " + this.hotel.getString(R.string.night));
                            this.hotel.binding.tvRoomTotal.setText(this.hotel.checkInText);
                            this.hotel.binding.tvCheckIn.setText(ClassLib.format_date4(this.hotel.hotelAddress));
                            this.hotel.binding.tvCheckOut.setText(ClassLib.format_date4(this.hotel.hotelPhone));
                            // An empty special_request leaves only the add-request prompt;
                            // otherwise the value must be a JSON array of strings.
                            if (specialRequest.isEmpty()) {
                                this.hotel.binding.tvAddrequest.setVisibility(View.VISIBLE);
                                this.hotel.binding.tvListRequest.setVisibility(View.GONE);
                            } else {
                                // Gson parses with StringListTypeToken's type, so each element can
                                // be cast to String below.
                                List list = (List) new Gson().fromJson(specialRequest, new StringListTypeToken().getType());
                                if (list.size() > 0) {
                                    String requestText = "";
                                    // Joins entries as bullets: ["Non-smoking Room", "High Floor
                                    // Room"] becomes " • Non-smoking Room", a newline, then " •
                                    // High Floor Room".
                                    for (int index = 0; index < list.size(); index++) {
                                        String request = (String) list.get(index);
                                        if (requestText.isEmpty()) {
                                            requestText = " • " + request;
                                        } else {
                                            requestText = requestText + "\n • " + request;
                                        }
                                    }
                                    this.hotel.binding.tvAddrequest.setVisibility(View.GONE);
                                    this.hotel.binding.tvListRequest.setVisibility(View.VISIBLE);
                                    this.hotel.binding.tvListRequest.setText(requestText);
                                } else {
                                    this.hotel.binding.tvAddrequest.setVisibility(View.VISIBLE);
                                    this.hotel.binding.tvListRequest.setVisibility(View.GONE);
                                    this.hotel.binding.tvListRequest.setText("");
                                }
                            }
                            // The banner is circle-cropped, with the outline color shown as
                            // placeholder and on load error.
                            Glide.with(this.hotel.getApplicationContext()).load(this.hotel.itineraryId).apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.hotel.binding.ivBanner);
                            this.hotel.binding.tvHotelName.setText(this.hotel.pendingRedirect);
                            this.hotel.binding.tvLocation.setText(location);
                            this.hotel.binding.ratingbar.setRating(Float.parseFloat(hotelStar));
                            // Tapping the hotel block opens DetailHotel through
                            // OrderHotelClickListener's default branch, using the id_hotel stored
                            // in cancelPolicy.
                            this.hotel.binding.layHotel.setOnClickListener(new OrderHotelClickListener(this.hotel, 7));
                            // Status codes choose the badge: 0 failed (text only), 1 paid, 2
                            // canceled, 3 waiting payment or expired, 4 processing payment, 5
                            // redeem, 20 expired; any other value blanks the badge text.
                            if (status.equals("0")) {
                                this.hotel.binding.tvStatus.setText(this.hotel.getString(R.string.failed));
                            } else if (status.equals("1")) {
                                this.hotel.binding.tvStatus.setBackgroundResource(R.drawable.green_background);
                                this.hotel.binding.tvStatus.setTextColor(Color.parseColor("#219653"));
                                this.hotel.binding.layCountdown.setVisibility(View.GONE);
                                this.hotel.binding.layFooter.setVisibility(View.GONE);
                                this.hotel.binding.tvStatus.setText(this.hotel.getString(R.string.paid));
                            } else if (status.equals("2")) {
                                this.hotel.binding.layCountdown.setVisibility(View.GONE);
                                this.hotel.binding.layFooter.setVisibility(View.GONE);
                                this.hotel.binding.tvStatus.setText(this.hotel.getString(R.string.canceled));
                            } else if (status.equals("3")) {
                                // Only status 3 with time remaining keeps the countdown and footer
                                // visible; time_left 1.5 gives 1.5*60*60*1000 = 5,400,000 ms for
                                // startOrderTimer.
                                if (timeLeft > 0.0d) {
                                    this.hotel.binding.layCountdown.setVisibility(View.VISIBLE);
                                    this.hotel.binding.tvStatus.setBackgroundResource(R.drawable.waiting_payment_background);
                                    this.hotel.binding.tvStatus.setTextColor(Color.parseColor("#f2994a"));
                                    this.hotel.binding.layFooter.setVisibility(View.VISIBLE);
                                    this.hotel.startOrderTimer((long) (timeLeft * 60.0d * 60.0d * 1000.0d));
                                    this.hotel.binding.tvStatus.setText(this.hotel.getString(R.string.waiting_payment));
                                } else {
                                    this.hotel.binding.layCountdown.setVisibility(View.GONE);
                                    this.hotel.binding.tvStatus.setBackgroundResource(R.drawable.grey2_background);
                                    this.hotel.binding.tvStatus.setTextColor(Color.parseColor("#3e3e3e"));
                                    this.hotel.binding.layFooter.setVisibility(View.GONE);
                                    this.hotel.binding.tvStatus.setText(this.hotel.getString(R.string.expired));
                                }
                            } else if (status.equals("4")) {
                                this.hotel.binding.tvStatus.setBackgroundResource(R.drawable.button_pink_background);
                                this.hotel.binding.tvStatus.setTextColor(Color.parseColor("#E01A21"));
                                this.hotel.binding.layCountdown.setVisibility(View.GONE);
                                this.hotel.binding.layFooter.setVisibility(View.GONE);
                                this.hotel.binding.tvStatus.setText(this.hotel.getString(R.string.processing_payment));
                            } else if (status.equals("5")) {
                                this.hotel.binding.tvStatus.setBackgroundResource(R.drawable.button_blue_soft_background);
                                this.hotel.binding.tvStatus.setTextColor(Color.parseColor("#2f80ed"));
                                this.hotel.binding.layCountdown.setVisibility(View.GONE);
                                this.hotel.binding.layFooter.setVisibility(View.GONE);
                                this.hotel.binding.tvStatus.setText(this.hotel.getString(R.string.redeem));
                            } else if (status.equals("20")) {
                                this.hotel.binding.layCountdown.setVisibility(View.GONE);
                                this.hotel.binding.tvStatus.setBackgroundResource(R.drawable.grey2_background);
                                this.hotel.binding.tvStatus.setTextColor(Color.parseColor("#3e3e3e"));
                                this.hotel.binding.layFooter.setVisibility(View.GONE);
                                this.hotel.binding.tvStatus.setText(this.hotel.getString(R.string.expired));
                            } else {
                                this.hotel.binding.tvStatus.setText("");
                            }
                            // payment_detail is optional; without it, roomItems and the room list
                            // are left untouched.
                            if (item.has("payment_detail")) {
                                JSONArray paymentDetail = item.getJSONArray("payment_detail");
                                for (int index = 0; index < paymentDetail.length(); index++) {
                                    JSONObject detailObject = paymentDetail.getJSONObject(index);
                                    detailObject.getString("title");
                                    detailObject.getString("qty");
                                    ModelRoomHotelOrderDetail eventModelRoomHotelOrderDetail = new ModelRoomHotelOrderDetail();
                                    eventModelRoomHotelOrderDetail.setId(detailObject.getString("id_room"));
                                    eventModelRoomHotelOrderDetail.setRoom_name(detailObject.getString("title"));
                                    eventModelRoomHotelOrderDetail.setQty(detailObject.getString("qty"));
                                    eventModelRoomHotelOrderDetail.setPrice(detailObject.getString("price"));
                                    eventModelRoomHotelOrderDetail.setMax_capacity(detailObject.getString("max_capacity"));
                                    eventModelRoomHotelOrderDetail.setNight(detailObject.getString("night"));
                                    // A single room row is created expanded; with two or more
                                    // rows, each one starts collapsed.
                                    if (paymentDetail.length() < 2) {
                                        eventModelRoomHotelOrderDetail.setExpanded(Boolean.TRUE);
                                    } else {
                                        eventModelRoomHotelOrderDetail.setExpanded(Boolean.FALSE);
                                    }
                                    // Rows append to the activity's shared roomItems, which the
                                    // payment detail sheet also reads.
                                    this.hotel.roomItems.add(eventModelRoomHotelOrderDetail);
                                }
                                // The adapter is set only when rows exist, with mode 0 for this
                                // detail list; the payment sheet uses RoomOrderAdapter instead.
                                if (this.hotel.roomItems.size() > 0) {
                                    this.hotel.binding.rvRoomOrder.setAdapter(new RoomOrderDetailAdapter(this.hotel, this.hotel.roomItems, 0));
                                }
                            }
                            i++;
                        }
                        return;
                    }
                } catch (JSONException e) {
                    this.hotel.showEmptyState();
                    return;
                }
            default:
                // Non-zero modes read success, message and code; all three must be present, or the
                // catch shows the parse error as a toast.
                String result = (String) obj;
                try {
                    JSONObject updateResponse = new JSONObject(result);
                    boolean success = updateResponse.getBoolean("success");
                    String message = updateResponse.getString("message");
                    String code = updateResponse.getString("code");
                    if (success) {
                        this.hotel.hideProgressDialog();
                        // On success, the activity's paymentMethod string is rendered as the
                        // special request list; an empty string shows the add prompt and leaves
                        // appDialog open.
                        if (this.hotel.paymentMethod.isEmpty()) {
                            this.hotel.binding.tvAddrequest.setVisibility(View.VISIBLE);
                            this.hotel.binding.tvListRequest.setVisibility(View.GONE);
                            return;
                        }
                        // Same bullet join as in mode 0, this time from the locally held
                        // paymentMethod JSON array rather than from the server reply.
                        List requestList = (List) new Gson().fromJson(this.hotel.paymentMethod, new StringListTypeToken().getType());
                        String requestText;
                        if (requestList.size() > 0) {
                            requestText = "";
                            for (int index = 0; index < requestList.size(); index++) {
                                String request = (String) requestList.get(index);
                                if (requestText.isEmpty()) {
                                    requestText = " • " + request;
                                } else {
                                    requestText = requestText + "\n • " + request;
                                }
                            }
                            this.hotel.binding.tvAddrequest.setVisibility(View.GONE);
                            this.hotel.binding.tvListRequest.setVisibility(View.VISIBLE);
                            // The request dialog is dismissed only when at least one request is in
                            // the list.
                            this.hotel.appDialog.dismiss();
                        } else {
                            requestText = "";
                            this.hotel.binding.tvAddrequest.setVisibility(View.VISIBLE);
                            this.hotel.binding.tvListRequest.setVisibility(View.GONE);
                        }
                        // An empty list writes an empty string, which clears any earlier bullet
                        // text.
                        this.hotel.binding.tvListRequest.setText(requestText);
                        return;
                    }
                    this.hotel.hideProgressDialog();
                    // Code 301 shows the server's own message; 302 and every other failure use
                    // fixed string resources.
                    if (code.equals("301")) {
                        ClassLib.ToastShow(this.hotel.getApplicationContext(), message, "error");
                    } else if (code.equals("302")) {
                        ClassLib.ToastShow(this.hotel.getApplicationContext(), this.hotel.getString(R.string.user_account_not_found), "error");
                    } else {
                        ClassLib.ToastShow(this.hotel.getApplicationContext(), this.hotel.getString(R.string.faild_update), "error");
                    }
                } catch (JSONException e) {
                    ClassLib.ToastShow(this.hotel.getApplicationContext(), e.getMessage(), "error");
                    this.hotel.hideProgressDialog();
                }
        }

    }
}
