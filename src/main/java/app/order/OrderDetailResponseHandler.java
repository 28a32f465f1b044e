/*
 * Handles results of the hotel order detail screen's network calls and its pull-to-refresh
 * gesture, with one integer mode per instance choosing the branch. Mode 1 parses the order detail
 * JSON and fills DetailOrderHotel2's views, fields and room list; mode 3 handles the reply to
 * saving a special request; any other mode takes the receipt email branch on success. Errors show
 * a no-connection layout for mode 2, a connection-lost toast for mode 4 and the receipt-failed
 * toast otherwise. All state lives on the activity passed in, which every branch reads and writes
 * directly.
 */
package app.order;

import app.adapter.ClickHandler;
import app.adapter.RoomOrderDetailAdapter;
import app.util.StringUtils;

import android.graphics.Color;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelRoomHotelOrderDetail;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * One class serves as Volley success listener, Volley error listener and refresh listener, so only
 * mode decides what a callback does.
 */
public final class OrderDetailResponseHandler implements SwipeRefreshLayout.OnRefreshListener, Response.Listener, Response.ErrorListener {
    // Selects which request's responses this instance handles
    public final int mode;
    /**
     * The screen whose binding, fields and dialogs every branch updates; it is final and set once
     * in the constructor.
     */
    public final DetailOrderHotel2 activity;

    /**
     * The VolleyError is not read: the message shown depends only on mode, not on the kind of
     * failure.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int mode = this.mode;
        DetailOrderHotel2 detailOrderHotel2 = this.activity;
        switch (mode) {
            // Mode 2 hides content, loader and footer and shows the empty-state layout with the
            // lost-connection image and texts; no progress dialog is hidden on this path.
            case 2:
                detailOrderHotel2.binding.layoutContent.setVisibility(View.GONE);
                detailOrderHotel2.binding.layHotel.setVisibility(View.VISIBLE);
                detailOrderHotel2.binding.layLoad.setVisibility(View.GONE);
                detailOrderHotel2.binding.layFooter.setVisibility(View.GONE);
                detailOrderHotel2.binding.layTidakAda.setVisibility(View.VISIBLE);
                detailOrderHotel2.binding.ivLostConnection.setVisibility(View.VISIBLE);
                detailOrderHotel2.binding.tvHeadMessage.setText(R.string.no_internet_connection);
                detailOrderHotel2.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
            // Mode 4 shows a connection-lost toast and closes the progress dialog.
            case 4: {
                int index = DetailOrderHotel2.defaultIndex;
                ClassLib.ToastShow(detailOrderHotel2.getApplicationContext(), detailOrderHotel2.getString(R.string.connection_lost), "error");
                detailOrderHotel2.hideProgressDialog();
                return;
            }
            // Every other mode, 1 and 3 included, closes the progress dialog and shows the
            // receipt-failed toast.
            default: {
                int index = DetailOrderHotel2.defaultIndex;
                detailOrderHotel2.hideProgressDialog();
                ClassLib.ToastShow(detailOrderHotel2.getApplicationContext(), detailOrderHotel2.getApplicationContext().getString(R.string.receipt_failed_send), "error");
                return;
            }
        }
    }

    /**
     * Each branch casts the body to String; a response of another type would throw
     * ClassCastException.
     */
    @Override
    public final void onResponse(Object response) {
        int mode = this.mode;
        DetailOrderHotel2 detailOrderHotel2 = this.activity;
        switch (mode) {
            case 1: {
                String body = (String) response;
                // The loader is swapped for the content before any parsing, so these views change
                // even if the body later proves invalid.
                detailOrderHotel2.binding.layLoad.setVisibility(View.GONE);
                detailOrderHotel2.binding.layoutContent.setVisibility(View.VISIBLE);
                detailOrderHotel2.binding.layHotel.setVisibility(View.VISIBLE);
                detailOrderHotel2.binding.layoutContent.setVisibility(View.VISIBLE);
                // Every getString, getJSONArray and getJSONObject below requires its key; org.json
                // throws JSONException when one is missing, which lands in the catch and calls
                // showEmptyState, leaving views already filled as they are.
                try {
                    JSONObject result = new JSONObject(body);
                    // A body with success false goes to the empty state without clearing the room
                    // lists.
                    if (!result.getBoolean("success")) {
                        detailOrderHotel2.showEmptyState();
                        return;
                    }
                    detailOrderHotel2.binding.layLoad.setVisibility(View.GONE);
                    detailOrderHotel2.binding.layoutContent.setVisibility(View.VISIBLE);
                    detailOrderHotel2.binding.layHotel.setVisibility(View.VISIBLE);
                    detailOrderHotel2.binding.layoutContent.setVisibility(View.VISIBLE);
                    // Within this class the swipe spinner is stopped only on this path.
                    detailOrderHotel2.binding.swpReload.setRefreshing(false);
                    // Both lists are cleared before data is read, so a refresh does not append to
                    // the previous result; extraItems is not refilled in this method.
                    ArrayList roomItems = detailOrderHotel2.roomItems;
                    roomItems.clear();
                    ArrayList extraItems = detailOrderHotel2.extraItems;
                    extraItems.clear();
                    // A success reply without data leaves both lists empty and shows the empty
                    // state.
                    if (!result.has("data")) {
                        detailOrderHotel2.showEmptyState();
                        return;
                    }
                    JSONArray data = result.getJSONArray("data");
                    int length = data.length();
                    int i = 0;
                    // Each element of data overwrites the same activity fields and views, so with
                    // several orders the last one is shown, while room entries from every element
                    // accumulate in roomItems.
                    while (i < length) {
                        JSONObject order = data.getJSONObject(i);
                        String orderId = order.getString("id_order");
                        // These activity fields hold the values of the keys read into them here,
                        // for example pendingRedirect holds title and contactPhone holds
                        // total_payment; code below reads them back under those field names.
                        detailOrderHotel2.cancelPolicy = order.getString("id_hotel");
                        detailOrderHotel2.pendingRedirect = order.getString("title");
                        // time_left that is not numeric text counts as no time left.
                        double timeLeft = parseOrZero(order.getString("time_left"));
                        // These reads keep no value but still require their keys: a missing
                        // date_order, total_ticket, type_order, total_amount or valid_date throws
                        // and sends the screen to the empty state.
                        order.getString("date_order");
                        order.getString("total_ticket");
                        order.getString("type_order");
                        order.getString("total_amount");
                        detailOrderHotel2.contactName = order.getString("fees");
                        detailOrderHotel2.contactEmail = order.getString("disc");
                        detailOrderHotel2.contactPhone = order.getString("total_payment");
                        detailOrderHotel2.hotelAddress = order.getString("check_in_date");
                        detailOrderHotel2.hotelPhone = order.getString("check_out_date");
                        String specialRequest = order.getString("special_request");
                        detailOrderHotel2.checkInText = order.getString("room_qty");
                        detailOrderHotel2.checkOutText = order.getString("adult_qty");
                        detailOrderHotel2.guestName = order.getString("children_qty");
                        detailOrderHotel2.roomName = order.getString("night");
                        order.getString("valid_date");
                        String guestFullname = order.getString("guest_fullname");
                        String location = order.getString("location");
                        String lat = order.getString("lat");
                        String lng = order.getString("lng");
                        String mapsImg = order.getString("maps_img");
                        String locationGuide = order.getString("location_guide");
                        String phone = order.getString("phone");
                        String hotelStar = order.getString("hotel_star");
                        // mapUrl receives the order status code and itineraryId the image URL; the
                        // status branches below compare mapUrl with "0" to "5" and "20".
                        detailOrderHotel2.mapUrl = order.getString("status");
                        detailOrderHotel2.itineraryId = order.getString("img");
                        detailOrderHotel2.binding.tvHead.setText(detailOrderHotel2.pendingRedirect);
                        detailOrderHotel2.binding.tvOrderIdLabel.setText("Order ID : " + orderId);
                        detailOrderHotel2.binding.tvOrderId.setText(orderId);
                        // Example: a total_payment for which konv_str_int returns 150000 shows "Rp
                        // " plus currencyFormat's text, while a result of 0 or less shows FREE.
                        String totalPayment = ClassLib.konv_str_int(detailOrderHotel2.contactPhone) > 0 ? "Rp " + ClassLib.currencyFormat(detailOrderHotel2.contactPhone) : "FREE";
                        detailOrderHotel2.binding.tvTotalPayment.setText(totalPayment);
                        detailOrderHotel2.binding.tvGuestName.setText(guestFullname);
                        // roomName holds night and checkInText holds room_qty, so the night count
                        // and room total shown come from those keys.
                        detailOrderHotel2.binding.tvNight.setText(detailOrderHotel2.roomName + " " + detailOrderHotel2.getString(R.string.night));
                        detailOrderHotel2.binding.tvRoomTotal.setText(detailOrderHotel2.checkInText);
                        // format_date4 receives the raw check_in_date and check_out_date strings
                        // kept in hotelAddress and hotelPhone.
                        detailOrderHotel2.binding.tvCheckIn.setText(ClassLib.format_date4(detailOrderHotel2.hotelAddress));
                        detailOrderHotel2.binding.tvCheckOut.setText(ClassLib.format_date4(detailOrderHotel2.hotelPhone));
                        // Empty special_request: status "1" offers the add-request view, any other
                        // status shows a dash in the list instead.
                        if (specialRequest.isEmpty()) {
                            if (detailOrderHotel2.mapUrl.equals("1")) {
                                detailOrderHotel2.binding.tvAddrequest.setVisibility(View.VISIBLE);
                                detailOrderHotel2.binding.tvListRequest.setVisibility(View.GONE);
                            } else {
                                detailOrderHotel2.binding.tvAddrequest.setVisibility(View.GONE);
                                detailOrderHotel2.binding.tvListRequest.setVisibility(View.VISIBLE);
                                detailOrderHotel2.binding.tvListRequest.setText("-");
                            }
                        } else {
                            // A non-empty special_request is parsed with Gson as a JSON array of
                            // strings through StringListTypeToken.
                            List requests = (List) new Gson().fromJson(specialRequest, new StringListTypeToken().getType());
                            String requestText = "";
                            // Each item gets a leading space, the char with code 8226 and a space,
                            // and items after the first start on a new line, so a two-item array
                            // gives two such lines; an empty array leaves the text empty and both
                            // views' visibility unchanged.
                            if (requests.size() > 0) {
                                for (int r = 0; r < requests.size(); r++) {
                                    if (requestText.isEmpty()) {
                                        requestText = " " + ((char) 8226) + " " + ((String) requests.get(r));
                                    } else {
                                        requestText = requestText + "\n " + ((char) 8226) + " " + ((String) requests.get(r));
                                    }
                                }
                                detailOrderHotel2.binding.tvAddrequest.setVisibility(View.GONE);
                                detailOrderHotel2.binding.tvListRequest.setVisibility(View.VISIBLE);
                            }
                            detailOrderHotel2.binding.tvListRequest.setText(requestText);
                        }
                        // The image URL in itineraryId is loaded circle-cropped into ivBanner,
                        // with the outline color shown while loading and on failure.
                        Glide.with(detailOrderHotel2.getApplicationContext()).load(detailOrderHotel2.itineraryId)
                                .apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(detailOrderHotel2.binding.ivBanner);
                        // Only status "1" shows the additional information and manage booking
                        // sections.
                        if (detailOrderHotel2.mapUrl.equals("1")) {
                            detailOrderHotel2.binding.layAdditionalInformation.setVisibility(View.VISIBLE);
                            detailOrderHotel2.binding.layManageBooking.setVisibility(View.VISIBLE);
                        } else {
                            detailOrderHotel2.binding.layAdditionalInformation.setVisibility(View.GONE);
                            detailOrderHotel2.binding.layManageBooking.setVisibility(View.GONE);
                        }
                        // The map image is loaded the same way into ivMaps.
                        Glide.with(detailOrderHotel2.getApplicationContext()).load(mapsImg)
                                .apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(detailOrderHotel2.binding.ivMaps);
                        detailOrderHotel2.binding.tvLocation.setText(location);
                        // Without a location the how-to-get-there section is hidden and
                        // location_guide is not rendered; otherwise the guide is set as HTML
                        // through ClassLib.setTextViewHTML.
                        if (location.isEmpty()) {
                            detailOrderHotel2.binding.layHtgThere.setVisibility(View.GONE);
                        } else {
                            detailOrderHotel2.binding.layHtgThere.setVisibility(View.VISIBLE);
                            ClassLib.setTextViewHTML(detailOrderHotel2, detailOrderHotel2.binding.tvHtgThere, locationGuide);
                        }
                        // Listeners are replaced on each response, so they act on the coordinates,
                        // phone and order id of the latest parsed order.
                        detailOrderHotel2.binding.tvViewMap.setOnClickListener(new ClickHandler(detailOrderHotel2, lat, lng, 18));
                        detailOrderHotel2.binding.tvCall.setOnClickListener(new HotelOrderActionListener(detailOrderHotel2, phone, 0));
                        detailOrderHotel2.binding.btnOrderId.setOnClickListener(new HotelOrderActionListener(detailOrderHotel2, orderId, 1));
                        detailOrderHotel2.binding.tvHotelName.setText(detailOrderHotel2.pendingRedirect);
                        detailOrderHotel2.binding.tvLocationMaps.setText(location);
                        // hotel_star that is not numeric text counts as zero stars, like time_left.
                        detailOrderHotel2.binding.ratingbar.setRating((float) parseOrZero(hotelStar));
                        detailOrderHotel2.binding.btnHotelInfo.setOnClickListener(new OrderHotelClickListener2(detailOrderHotel2, 10));
                        // statusText stays empty for any code not listed below; only some branches
                        // restyle tvStatus, so for "0" and "2" the badge keeps the background and
                        // colour it already had.
                        String statusText;
                        if (detailOrderHotel2.mapUrl.equals("0")) {
                            statusText = detailOrderHotel2.getString(R.string.failed);
                        } else if (detailOrderHotel2.mapUrl.equals("1")) {
                            detailOrderHotel2.binding.tvStatus.setBackgroundResource(R.drawable.green_background);
                            detailOrderHotel2.binding.tvStatus.setTextColor(Color.parseColor("#219653"));
                            detailOrderHotel2.binding.layoutCountdown.setVisibility(View.GONE);
                            detailOrderHotel2.binding.layFooter.setVisibility(View.GONE);
                            statusText = detailOrderHotel2.getString(R.string.paid);
                        } else if (detailOrderHotel2.mapUrl.equals("2")) {
                            detailOrderHotel2.binding.layoutCountdown.setVisibility(View.GONE);
                            detailOrderHotel2.binding.layFooter.setVisibility(View.GONE);
                            statusText = detailOrderHotel2.getString(R.string.canceled);
                        } else if (detailOrderHotel2.mapUrl.equals("3")) {
                            // Status "3" depends on time_left: above zero it shows waiting payment
                            // with countdown and footer and starts the order timer; zero, negative
                            // or unparsable values mean expired, and NaN also fails this test.
                            if (timeLeft > 0.0d) {
                                detailOrderHotel2.binding.layoutCountdown.setVisibility(View.VISIBLE);
                                detailOrderHotel2.binding.tvStatus.setBackgroundResource(R.drawable.waiting_payment_background);
                                detailOrderHotel2.binding.tvStatus.setTextColor(Color.parseColor("#f2994a"));
                                detailOrderHotel2.binding.layFooter.setVisibility(View.VISIBLE);
                                statusText = detailOrderHotel2.getString(R.string.waiting_payment);
                                // The factors 60, 60 and 1000 are those that turn hours into
                                // milliseconds; the long cast drops any fractional millisecond
                                // before startOrderTimer receives it.
                                double millis = StringUtils.multiply(timeLeft, 60.0, 60.0, 1000.0);
                                detailOrderHotel2.startOrderTimer((long) millis);
                            } else {
                                detailOrderHotel2.binding.layoutCountdown.setVisibility(View.GONE);
                                detailOrderHotel2.binding.tvStatus.setBackgroundResource(R.drawable.grey2_background);
                                detailOrderHotel2.binding.tvStatus.setTextColor(Color.parseColor("#3e3e3e"));
                                detailOrderHotel2.binding.layFooter.setVisibility(View.GONE);
                                statusText = detailOrderHotel2.getString(R.string.expired);
                            }
                        } else if (detailOrderHotel2.mapUrl.equals("4")) {
                            detailOrderHotel2.binding.tvStatus.setBackgroundResource(R.drawable.button_pink_background);
                            detailOrderHotel2.binding.tvStatus.setTextColor(Color.parseColor("#E01A21"));
                            detailOrderHotel2.binding.layoutCountdown.setVisibility(View.GONE);
                            detailOrderHotel2.binding.layFooter.setVisibility(View.GONE);
                            statusText = detailOrderHotel2.getString(R.string.processing_payment);
                        } else if (detailOrderHotel2.mapUrl.equals("5")) {
                            detailOrderHotel2.binding.tvStatus.setBackgroundResource(R.drawable.button_blue_soft_background);
                            detailOrderHotel2.binding.tvStatus.setTextColor(Color.parseColor("#2f80ed"));
                            detailOrderHotel2.binding.layoutCountdown.setVisibility(View.GONE);
                            detailOrderHotel2.binding.layFooter.setVisibility(View.GONE);
                            statusText = detailOrderHotel2.getString(R.string.redeem);
                        } else if (detailOrderHotel2.mapUrl.equals("20")) {
                            detailOrderHotel2.binding.layoutCountdown.setVisibility(View.GONE);
                            detailOrderHotel2.binding.tvStatus.setBackgroundResource(R.drawable.grey2_background);
                            detailOrderHotel2.binding.tvStatus.setTextColor(Color.parseColor("#3e3e3e"));
                            detailOrderHotel2.binding.layFooter.setVisibility(View.GONE);
                            statusText = detailOrderHotel2.getString(R.string.expired);
                        } else {
                            statusText = "";
                        }
                        detailOrderHotel2.binding.tvStatus.setText(statusText);
                        // payment_detail is optional; without it no adapter is set, so rvRoomOrder
                        // keeps any adapter from an earlier response.
                        if (order.has("payment_detail")) {
                            JSONArray paymentDetail = order.getJSONArray("payment_detail");
                            int detailLength = paymentDetail.length();
                            for (int d = 0; d < detailLength; d++) {
                                JSONObject room = paymentDetail.getJSONObject(d);
                                room.getString("title");
                                room.getString("qty");
                                ModelRoomHotelOrderDetail modelRoomHotelOrderDetail = new ModelRoomHotelOrderDetail();
                                modelRoomHotelOrderDetail.setId(room.getString("id_room"));
                                modelRoomHotelOrderDetail.setRoom_name(room.getString("title"));
                                modelRoomHotelOrderDetail.setQty(room.getString("qty"));
                                modelRoomHotelOrderDetail.setPrice(room.getString("price"));
                                modelRoomHotelOrderDetail.setMax_capacity(room.getString("max_capacity"));
                                modelRoomHotelOrderDetail.setNight(room.getString("night"));
                                // A single room entry starts expanded and two or more all start
                                // collapsed: 1 room gives TRUE, 3 rooms give FALSE for each.
                                if (paymentDetail.length() < 2) {
                                    modelRoomHotelOrderDetail.setExpanded(Boolean.TRUE);
                                } else {
                                    modelRoomHotelOrderDetail.setExpanded(Boolean.FALSE);
                                }
                                roomItems.add(modelRoomHotelOrderDetail);
                            }
                            // The adapter is built over the shared roomItems list itself, after
                            // this order's rooms are added.
                            if (roomItems.size() > 0) {
                                RoomOrderDetailAdapter roomOrderAdapter2 = new RoomOrderDetailAdapter(detailOrderHotel2, roomItems, 0);
                                detailOrderHotel2.binding.rvRoomOrder.setAdapter(roomOrderAdapter2);
                            }
                        }
                        // The three nested objects read below are required; a missing one throws
                        // JSONException after the views above are already filled.
                        JSONObject guestContact = order.getJSONObject("guest_contact");
                        String fullname = guestContact.getString("fullname");
                        String email = guestContact.getString("email");
                        String contactPhone = guestContact.getString("phone");
                        detailOrderHotel2.binding.tvContactFullname.setText(fullname);
                        detailOrderHotel2.binding.tvContactEmail.setText(email);
                        detailOrderHotel2.binding.tvContactPhone.setText(contactPhone);
                        JSONObject obtalorContact = order.getJSONObject("obtalor_contact");
                        // totalPrice and bookingStatus hold the whatsapp and email values of this
                        // contact object.
                        detailOrderHotel2.totalPrice = obtalorContact.getString("whatsapp");
                        detailOrderHotel2.bookingStatus = obtalorContact.getString("email");
                        JSONObject additionalInfo = order.getJSONObject("additional_info");
                        String cancelationInfo = additionalInfo.getString("cancelation_info");
                        String checkInInfo = additionalInfo.getString("check_in_info");
                        String importantInfo = additionalInfo.getString("important_info");
                        // Each info section's listener gets its text from additional_info together
                        // with its own action number, 2 to 4.
                        detailOrderHotel2.binding.layCancelationPolicy.setOnClickListener(new HotelOrderActionListener(detailOrderHotel2, cancelationInfo, 2));
                        detailOrderHotel2.binding.layCheckInInstruction.setOnClickListener(new HotelOrderActionListener(detailOrderHotel2, checkInInfo, 3));
                        detailOrderHotel2.binding.layImportantInfo.setOnClickListener(new HotelOrderActionListener(detailOrderHotel2, importantInfo, 4));
                        i++;
                    }
                    // An empty data array also ends here, with cleared lists and no fields
                    // updated.
                    return;
                } catch (JSONException e) {
                    detailOrderHotel2.showEmptyState();
                    return;
                }
            }
            // Mode 3 handles the reply to a special request save; success, message and code must
            // all be present, or the catch shows the exception message as a toast.
            case 3: {
                String body = (String) response;
                int index = DetailOrderHotel2.defaultIndex;
                try {
                    JSONObject result = new JSONObject(body);
                    boolean success = result.getBoolean("success");
                    String message = result.getString("message");
                    String code = result.getString("code");
                    if (success) {
                        detailOrderHotel2.hideProgressDialog();
                        // The request dialog is dismissed on every successful save.
                        detailOrderHotel2.appDialog.dismiss();
                        // On success the list is rebuilt from paymentMethod, the value
                        // SpecialRequestUpdateRequest sends as special_request, not from the reply
                        // body.
                        if (detailOrderHotel2.paymentMethod.isEmpty()) {
                            detailOrderHotel2.binding.tvAddrequest.setVisibility(View.VISIBLE);
                            detailOrderHotel2.binding.tvListRequest.setVisibility(View.GONE);
                        } else {
                            List requests = (List) new Gson().fromJson(detailOrderHotel2.paymentMethod, new StringListTypeToken().getType());
                            String requestText = "";
                            if (requests.size() > 0) {
                                for (int r = 0; r < requests.size(); r++) {
                                    if (requestText.isEmpty()) {
                                        requestText = " " + ((char) 8226) + " " + ((String) requests.get(r));
                                    } else {
                                        requestText = requestText + "\n " + ((char) 8226) + " " + ((String) requests.get(r));
                                    }
                                }
                                detailOrderHotel2.binding.tvAddrequest.setVisibility(View.GONE);
                                detailOrderHotel2.binding.tvListRequest.setVisibility(View.VISIBLE);
                            } else {
                                detailOrderHotel2.binding.tvAddrequest.setVisibility(View.VISIBLE);
                                detailOrderHotel2.binding.tvListRequest.setVisibility(View.GONE);
                            }
                            detailOrderHotel2.binding.tvListRequest.setText(requestText);
                        }
                    } else {
                        detailOrderHotel2.hideProgressDialog();
                        // Code "301" shows the reply's own message; "302" and all other codes show
                        // fixed strings.
                        if (code.equals("301")) {
                            ClassLib.ToastShow(detailOrderHotel2.getApplicationContext(), message, "error");
                        } else if (code.equals("302")) {
                            ClassLib.ToastShow(detailOrderHotel2.getApplicationContext(), detailOrderHotel2.getString(R.string.user_account_not_found), "error");
                        } else {
                            ClassLib.ToastShow(detailOrderHotel2.getApplicationContext(), detailOrderHotel2.getString(R.string.faild_update), "error");
                        }
                    }
                } catch (JSONException e) {
                    ClassLib.ToastShow(detailOrderHotel2.getApplicationContext(), e.getMessage(), "error");
                    detailOrderHotel2.hideProgressDialog();
                }
                return;
            }
            // Any other mode, including 2 and 4, is treated as the reply to sending a receipt by
            // email.
            default: {
                String body = (String) response;
                int index = DetailOrderHotel2.defaultIndex;
                detailOrderHotel2.hideProgressDialog();
                try {
                    if (new JSONObject(body).getBoolean("success")) {
                        detailOrderHotel2.hideProgressDialog();
                        ClassLib.ToastShow(detailOrderHotel2.getApplicationContext(), detailOrderHotel2.getApplicationContext().getString(R.string.receipt_successfully_sent_email), "success");
                        // The dialog is dismissed only if still showing, while the mode 3 success
                        // path dismisses it unconditionally.
                        if (detailOrderHotel2.appDialog.isShowing()) {
                            detailOrderHotel2.appDialog.dismiss();
                        }
                    } else {
                        detailOrderHotel2.hideProgressDialog();
                        ClassLib.ToastShow(detailOrderHotel2.getApplicationContext(), detailOrderHotel2.getApplicationContext().getString(R.string.receipt_failed_send), "error");
                    }
                } catch (JSONException e) {
                    detailOrderHotel2.hideProgressDialog();
                    ClassLib.ToastShow(detailOrderHotel2.getApplicationContext(), detailOrderHotel2.getApplicationContext().getString(R.string.receipt_failed_send), "error");
                }
                return;
            }
        }
    }

    /**
     * Double.parseDouble trims surrounding whitespace and accepts forms such as "2", "1.5" or
     * "1e3"; "", "abc" and the text "null" raise NumberFormatException and give 0.0, while "NaN"
     * parses to NaN.
     */
    private static double parseOrZero(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }

    /**
     * Modes 1 and 3 have their own success branches and 2 and 4 their own error branches; any
     * other value uses the receipt branches.
     */
    public OrderDetailResponseHandler(DetailOrderHotel2 hotel2, int mode) {
        this.mode = mode;
        this.activity = hotel2;
    }

    /**
     * Pull-to-refresh re-fetches the order detail through the activity; the spinner is stopped by
     * the mode 1 success path.
     */
    @Override
    public final void onRefresh() {
        this.activity.fetchOrderDetail();
    }
}
