/*
 * Receives Volley results for the e-ticket detail screen, and the mode fixed at construction
 * decides how a result is read. Mode 0 handles the send-e-ticket reply, and mode 1 handles its
 * network error, dismissing progress and showing a toast. Other modes parse the ticket detail JSON
 * into the activity's binding, or show the no-connection layout on error. While parsing, it writes
 * idOrder and ticketList back into the activity and wires the click listeners that later read
 * those values. Any JSON or number-format problem ends in the activity's showLoadFailed.
 */
package app.ticket;

import android.view.View;

import app.adapter.ActionClickListener;
import app.adapter.MultiTypeAdapter;
import app.binding.DetailTicketViews;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelTicketExpen;
import id.obtalor.android.app.ui.ticket.DetailTicketExpen;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * One class serves as both the success listener and the error listener. SendETicketRequest is
 * given mode 0 for success and mode 1 for errors.
 */
public final class ExpenDetailResponseHandler implements Response.Listener, Response.ErrorListener {
    public final DetailTicketExpen expen;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Only mode 1 is treated as a send failure. Every other mode on error swaps the screen to
        // the error panel with the no-internet texts.
        switch (this.mode) {
            case 1:
                int flag = DetailTicketExpen.flag;
                expen.dismissProgress();
                ClassLib.ToastShow(expen.getApplicationContext(), expen.getString(R.string.eticket_failed_send), "error");
                break;
            default:
                // The header stays visible while content, loading and bottom bar are hidden, so
                // the user keeps the screen's top bar while seeing the error.
                expen.binding.layContent.setVisibility(View.GONE);
                expen.binding.layHeader.setVisibility(View.VISIBLE);
                expen.binding.layLoading.setVisibility(View.GONE);
                expen.binding.layBottom.setVisibility(View.GONE);
                expen.binding.layError.setVisibility(View.VISIBLE);
                expen.binding.ivError.setVisibility(View.VISIBLE);
                expen.binding.tvErrorTitle.setText(R.string.no_internet_connection);
                expen.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                break;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.mode) {
            case 0:
                // Result of sending the e-ticket by email
                String sendResponse = (String) obj;
                int flag = DetailTicketExpen.flag;
                expen.dismissProgress();
                try {
                    // getBoolean throws JSONException when "success" is missing or not a boolean.
                    // That case is caught below and shows the same failure toast as a false flag.
                    if (new JSONObject(sendResponse).getBoolean("success")) {
                        expen.dismissProgress();
                        ClassLib.ToastShow(expen.getApplicationContext(), expen.getString(R.string.eticket_successfully_sent_email), "success");
                    } else {
                        expen.dismissProgress();
                        ClassLib.ToastShow(expen.getApplicationContext(), expen.getString(R.string.eticket_failed_send), "error");
                    }
                } catch (JSONException e) {
                    expen.dismissProgress();
                    ClassLib.ToastShow(expen.getApplicationContext(), expen.getString(R.string.eticket_failed_send), "error");
                }
                break;
            default:
                // Ticket detail data
                String detailResponse = (String) obj;
                final DetailTicketViews binding = expen.binding;
                // The loading panel is swapped for content before parsing starts. A failed parse
                // then relies on showLoadFailed to replace what is shown.
                binding.layLoading.setVisibility(View.GONE);
                binding.layContent.setVisibility(View.VISIBLE);
                binding.layHeader.setVisibility(View.VISIBLE);
                binding.layContent.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonResponse = new JSONObject(detailResponse);
                    // break here leaves the switch, so no view after this point is filled.
                    if (!jsonResponse.getBoolean("success")) {
                        expen.showLoadFailed();
                        break;
                    } else if (!jsonResponse.has("data")) {
                        expen.showLoadFailed();
                        break;
                    } else {
                        JSONArray data = jsonResponse.getJSONArray("data");
                        // Every item writes to the same views, so with several items the last one
                        // decides what is shown. For example, with two items the second item's
                        // title is the one displayed.
                        for (int index = 0; index < data.length(); index++) {
                            JSONObject item = data.getJSONObject(index);
                            // The order id is stored on the activity. The copy, QR, refund and
                            // reschedule actions all read it from there later.
                            this.expen.idOrder = item.getString("id_order");
                            String idExpen = item.getString("id_expen");
                            String title = item.getString("title");
                            // Values read and dropped still act as required fields: getString
                            // throws JSONException when a key is missing, which sends the whole
                            // load to showLoadFailed.
                            item.getString("date_order");
                            item.getString("total_ticket");
                            item.getString("type_order");
                            item.getString("total_amount");
                            item.getString("fees");
                            item.getString("disc");
                            item.getString("total_payment");
                            String selectedDate = item.getString("selected_date");
                            String validPeriodType = item.getString("valid_period_type");
                            String validPeriod = item.getString("valid_period");
                            String validPeriodDate = item.getString("valid_period_date");
                            item.getString("valid_date");
                            String guestFullname = item.getString("guest_fullname");
                            String guestEmail = item.getString("guest_email");
                            String guestPhone = item.getString("guest_phone");
                            String guestIdPassport = item.getString("guest_idpassport");
                            String location = item.getString("location");
                            String lat = item.getString("lat");
                            String lng = item.getString("lng");
                            String mapsImg = item.getString("maps_img");
                            item.getString("isrefund");
                            item.getString("isreservation");
                            String reservation_info = item.getString("reservation_info");
                            item.getString("reservation_policy");
                            String redeemInfo = item.getString("redeem_info");
                            String tnc = item.getString("tnc");
                            item.getString("includes");
                            item.getString("valid_day");
                            String namingDay = item.getString("naming_day");
                            item.getString("status");
                            String locationGuide = item.getString("location_guide");
                            String img = item.getString("img");
                            // When naming_day is empty, tvOpenDay is left with whatever text it
                            // already had.
                            if (!namingDay.isEmpty()) {
                                binding.tvOpenDay.setText("Open " + ClassLib.ucWords(namingDay));
                            }
                            binding.tvTitle.setText(title);
                            binding.tvOrderId.setText("Order ID : " + this.expen.idOrder);
                            binding.tvOrderIdValue.setText(this.expen.idOrder);
                            String validText = "";
                            // Only three period types produce text; any other type leaves the
                            // validity line empty. For "after_selected_visit", a valid_period
                            // that is not an integer string makes Integer.parseInt throw
                            // NumberFormatException, which also leads to showLoadFailed.
                            if (validPeriodType.equals("selected_visit")) {
                                validText = expen.getString(R.string.valid_for) + " " + ClassLib.format_date2(selectedDate);
                            } else if (validPeriodType.equals("after_selected_visit")) {
                                validText = expen.getString(R.string.valid_until) + " " + ClassLib.format_date2(ClassLib.add_date(selectedDate, Integer.parseInt(validPeriod)));
                            } else if (validPeriodType.equals("until_date")) {
                                validText = expen.getString(R.string.valid_until) + " " + ClassLib.format_date2(validPeriodDate);
                            }
                            binding.tvValidPeriod.setText(validText);
                            // Placeholder and error use the same outline color, so a failed load
                            // looks like one that is still pending. The image is cropped to a
                            // circle.
                            Glide.with(expen.getApplicationContext()).load(img).apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.ivImage);
                            // Action 0 opens the ticket's detail screen, using idExpen as the
                            // extra.
                            binding.layExpen.setOnClickListener(new ExpenLinkClickListener(this.expen, idExpen, 0));
                            Glide.with(expen.getApplicationContext()).load(mapsImg).apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.ivMaps);
                            binding.tvTicketTitle.setText(title);
                            binding.tvLocation.setText(location);
                            binding.tvLocationDetail.setText(location);
                            binding.tvGuestName.setText(guestFullname);
                            binding.tvGuestEmail.setText(guestEmail);
                            binding.tvGuestPhone.setText(guestPhone);
                            binding.tvGuestPassport.setText(guestIdPassport);
                            ClassLib.setTextViewHTML(expen, binding.tvLocationGuide, locationGuide);
                            // The passport row is shown only when the guest has a passport or ID
                            // number.
                            if (guestIdPassport.isEmpty()) {
                                binding.layPassport.setVisibility(View.GONE);
                            } else {
                                binding.layPassport.setVisibility(View.VISIBLE);
                            }
                            binding.ivCopy.setOnClickListener(new ExpenDetailClickListener(this.expen, 7));
                            // The latitude and longitude are passed on as the raw strings from the
                            // response, together with the title, under action code 14.
                            binding.layMaps.setOnClickListener(new ActionClickListener(this.expen, lat, lng, title, 14));
                            if (item.has("payment_detail")) {
                                JSONArray paymentDetail = item.getJSONArray("payment_detail");
                                for (int j = 0; j < paymentDetail.length(); j++) {
                                    JSONObject payment = paymentDetail.getJSONObject(j);
                                    // Each entry overwrites the same TextView, so only the last
                                    // payment line remains. For example, title "Adult" with qty
                                    // "2" gives "Adult (x2)".
                                    binding.tvPaymentDetail.setText(payment.getString("title") + " (x" + payment.getString("qty") + ")");
                                }
                            }
                            if (item.has("ticket_list")) {
                                JSONArray ticketList = item.getJSONArray("ticket_list");
                                for (int k = 0; k < ticketList.length(); k++) {
                                    JSONObject ticket = ticketList.getJSONObject(k);
                                    ModelTicketExpen ticketModel = new ModelTicketExpen();
                                    ticketModel.setId_ticket(ticket.getString("id_ticket"));
                                    ticketModel.setTitle_ticket(ticket.getString("title_ticket"));
                                    // Tickets are appended to the activity's shared list, which
                                    // this method does not clear first.
                                    this.expen.ticketList.add(ticketModel);
                                }
                                // The adapter, using view type 2, is attached only when the list
                                // holds at least one ticket. An empty ticket_list leaves rvTicket
                                // without an adapter.
                                if (this.expen.ticketList.size() > 0) {
                                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this.expen, this.expen.ticketList, 2);
                                    binding.rvTicket.setAdapter(multiTypeAdapter);
                                }
                            }
                            binding.layQrCode.setOnClickListener(new ExpenDetailClickListener(this.expen, 8));
                            // Codes 1, 2 and 3 open info sheets for redeem steps, terms and
                            // reservation info, each with the raw text from the response.
                            binding.layRedeem.setOnClickListener(new ExpenLinkClickListener(this.expen, redeemInfo, 1));
                            binding.layTnc.setOnClickListener(new ExpenLinkClickListener(this.expen, tnc, 2));
                            binding.layReservation.setOnClickListener(new ExpenLinkClickListener(this.expen, reservation_info, 3));
                        }
                        break;
                    }
                } catch (JSONException | NumberFormatException e) {
                    expen.showLoadFailed();
                    break;
                }
        }
    }

    public final int mode;

    public ExpenDetailResponseHandler(DetailTicketExpen expen, int mode) {
        this.mode = mode;
        this.expen = expen;
    }
}
