/*
 * Serves as both the success and the error callback for the ticket requests, with action choosing
 * the branch. For action 0, a successful response fills the ticket detail screen from JSON and
 * wires its click listeners. Any other action treats the response as the result of sending an
 * e-ticket by e-mail. On a request error, action 1 shows a no-connection screen, and every other
 * action hides loading and shows a send-failure toast.
 */
package app.ticket;

import android.view.View;

import androidx.core.content.ContextCompat;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.adapter.ActionClickListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.ticket.DetailTicketEvent;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class TicketResponseListener implements Response.Listener, Response.ErrorListener {
    public final DetailTicketEvent activity;
    public final int action;

    public TicketResponseListener(DetailTicketEvent activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object object) {
        switch (this.action) {
            case 0:
                String response = (String) object;
                // Loading is hidden and the content shown before parsing, so the layout switches
                // even when parsing then fails.
                this.activity.binding.layoutLoading.setVisibility(View.GONE);
                this.activity.binding.layoutContent.setVisibility(View.VISIBLE);
                this.activity.binding.layoutContainer.setVisibility(View.VISIBLE);
                this.activity.binding.layoutContent.setVisibility(View.VISIBLE);

                try {
                    // Expected shape: {"success": bool, "data": [ticket objects]}. A false success
                    // value or a missing data key ends in showEmptyState, and so does a missing
                    // success key or malformed JSON, through the catch.
                    JSONObject jsonRootObject = new JSONObject(response);
                    Boolean success = jsonRootObject.getBoolean("success");
                    if (success) {
                        if (jsonRootObject.has("data")) {
                            JSONArray jsonArray = jsonRootObject.getJSONArray("data");
                            // Each entry writes to the same views and listeners, so with several
                            // entries the last one's values remain. An empty array leaves the
                            // views as they were and shows no empty state.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object1 = jsonArray.getJSONObject(i);
                                // getString throws JSONException for any missing key, which jumps
                                // to the catch. Views already filled from earlier entries keep
                                // their values.
                                String id_ticket = object1.getString("id_ticket");
                                String id_order = object1.getString("id_order");
                                String id_event = object1.getString("id_event");
                                String title = object1.getString("title");
                                String type_event = object1.getString("type_event");
                                String rules = object1.getString("rules");
                                String venue_platform = object1.getString("venue_platform");
                                String venue_name = object1.getString("venue_name");
                                String link_platform = object1.getString("link_platform");
                                String lat = object1.getString("lat");
                                String lng = object1.getString("lng");
                                String maps_img = object1.getString("maps_img");
                                String detail_address = object1.getString("detail_address");
                                String location_map = object1.getString("location_map");
                                String name_ticket = object1.getString("name_ticket");
                                String first_name = object1.getString("first_name");
                                String last_name = object1.getString("last_name");
                                String email = object1.getString("email");
                                String phone = object1.getString("phone");
                                String date_event = object1.getString("date_event");
                                String time_start = object1.getString("time_start");
                                String time_end = object1.getString("time_end");
                                String available = object1.getString("available");
                                String status = object1.getString("status");
                                String img = object1.getString("img");

                                this.activity.binding.tvDate.setText(ClassLib.format_date2(date_event));
                                this.activity.binding.tvTime.setText(time_start + " - " + time_end + "");

                                // available drives the button's enabled state and background, and
                                // it is also passed as the status that OpenLinkListener checks.
                                // Only "1" enables the button.
                                if (available.equals("1")) {
                                    this.activity.binding.btnOpenLink.setEnabled(true);
                                    this.activity.binding.btnOpenLink.setBackground(ContextCompat.getDrawable(this.activity.getApplicationContext(), R.drawable.button_background));
                                } else {
                                    this.activity.binding.btnOpenLink.setEnabled(false);
                                    this.activity.binding.btnOpenLink.setBackground(ContextCompat.getDrawable(this.activity.getApplicationContext(), R.drawable.grey_background));
                                }

                                this.activity.binding.btnOpenLink.setOnClickListener(new OpenLinkListener(this.activity, available, link_platform));

                                this.activity.binding.tvTitle.setText(title);
                                this.activity.binding.tvOrderIdLabel.setText("Order ID : " + id_order);
                                this.activity.binding.tvOrderId.setText(id_order);

                                // Both images use a placeholder while loading and on error and are
                                // cropped to circles. The second apply call adds the transform to
                                // the options of the first.
                                Glide.with(this.activity.getApplicationContext()).load(img).apply(new RequestOptions().placeholder(R.drawable.placeholder_obtalor).error(R.drawable.placeholder_obtalor)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.activity.binding.ivImage);
                                Glide.with(this.activity.getApplicationContext()).load(maps_img).apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.activity.binding.ivMap);

                                // The map area hands the coordinates and title to
                                // ActionClickListener with code 13. The event area opens the event
                                // by its id through TicketButtonListener action 0.
                                this.activity.binding.layoutMap.setOnClickListener(new ActionClickListener(this.activity, lat, lng, title, 13));
                                this.activity.binding.layoutEvent.setOnClickListener(new TicketButtonListener(this.activity, id_event, 0));

                                this.activity.binding.tvEventTitle.setText(title);
                                this.activity.binding.tvEventType.setText(ClassLib.capitizeString(type_event));
                                this.activity.binding.tvTicketName.setText(name_ticket);
                                this.activity.binding.tvTicketId.setText(id_ticket);
                                this.activity.binding.tvName.setText(first_name + " " + last_name);
                                this.activity.binding.tvEmail.setText(email);
                                this.activity.binding.tvPhone.setText(phone);

                                this.activity.binding.tvValidOn.setText(this.activity.getString(R.string.valid_on) + " " + ClassLib.format_date2(date_event));

                                // Status "0" gets the unclaimed styling, and any other value, an
                                // empty one included, gets the claimed styling.
                                if (status.equals("0")) {
                                    this.activity.binding.tvStatus.setText(this.activity.getString(R.string.unclaimed));
                                    this.activity.binding.ivStatus.setImageResource(R.drawable.ic_caution_circle);
                                    this.activity.binding.layoutStatus.setBackground(this.activity.getApplicationContext().getResources().getDrawable(R.drawable.button_pink_background));
                                    this.activity.binding.tvStatus.setTextColor(this.activity.getApplicationContext().getResources().getColor(R.color.colorPrimary));
                                } else {
                                    this.activity.binding.tvStatus.setText(this.activity.getString(R.string.claimed));
                                    this.activity.binding.ivStatus.setImageResource(R.drawable.ic_check_circle);
                                    this.activity.binding.layoutStatus.setBackground(this.activity.getApplicationContext().getResources().getDrawable(R.drawable.green_background));
                                    this.activity.binding.tvStatus.setTextColor(this.activity.getApplicationContext().getResources().getColor(R.color.green));
                                }

                                // Only the exact string "online" selects the online layout; every
                                // other type shows the offline one.
                                if (type_event.equals("online")) {
                                    this.activity.binding.layoutOnline.setVisibility(View.VISIBLE);
                                    this.activity.binding.layoutOffline.setVisibility(View.GONE);
                                } else {
                                    this.activity.binding.layoutOnline.setVisibility(View.GONE);
                                    this.activity.binding.layoutOffline.setVisibility(View.VISIBLE);
                                }

                                // The rules row is hidden first and shown only for non-empty
                                // rules, so each binding resets its visibility.
                                this.activity.binding.layoutRules.setVisibility(View.GONE);
                                if (!rules.isEmpty()) {
                                    this.activity.binding.layoutRules.setVisibility(View.VISIBLE);
                                }

                                // Codes 1 to 3 open the rules sheet, the ticket dialog and the
                                // order dialog through TicketButtonListener.
                                this.activity.binding.layoutRules.setOnClickListener(new TicketButtonListener(this.activity, rules, 1));
                                this.activity.binding.btnTicket.setOnClickListener(new TicketButtonListener(this.activity, id_ticket, 2));
                                this.activity.binding.btnOrder.setOnClickListener(new TicketButtonListener(this.activity, id_order, 3));
                            }
                        } else {
                            this.activity.showEmptyState();
                        }
                    } else {
                        this.activity.showEmptyState();
                    }
                } catch (JSONException e) {
                    this.activity.showEmptyState();
                }

                return;
            default:
                // Every action other than 0 lands here and treats the body as the e-mail send
                // result. hideLoading is called again inside each branch below.
                String response1 = (String) object;
                this.activity.hideLoading();
                try {
                    JSONObject jsonRootObject1 = new JSONObject(response1);
                    Boolean success1 = jsonRootObject1.getBoolean("success");
                    if (success1) {
                        DetailTicketEvent detailTicketEvent = this.activity;
                        detailTicketEvent.hideLoading();
                        ClassLib.ToastShow(detailTicketEvent.getApplicationContext(), detailTicketEvent.getString(R.string.eticket_successfully_sent_email), "success");
                        // Only a successful send dismisses the e-mail dialog; a failure toast
                        // leaves it open.
                        detailTicketEvent.emailDialog.dismiss();
                    } else {
                        DetailTicketEvent detailTicketEvent = this.activity;
                        detailTicketEvent.hideLoading();
                        ClassLib.ToastShow(detailTicketEvent.getApplicationContext(), detailTicketEvent.getString(R.string.eticket_failed_send), "error");
                    }

                } catch (JSONException e) {
                    DetailTicketEvent detailTicketEvent = this.activity;
                    detailTicketEvent.hideLoading();
                    ClassLib.ToastShow(detailTicketEvent.getApplicationContext(), detailTicketEvent.getString(R.string.eticket_failed_send), "error");
                }

        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Action 1 replaces the detail content with the no-connection error view. Every other
        // action is handled as a failed e-ticket send.
        switch (this.action) {
            case 1:
                this.activity.binding.layoutContent.setVisibility(View.GONE);
                this.activity.binding.layoutContainer.setVisibility(View.VISIBLE);
                this.activity.binding.layoutLoading.setVisibility(View.GONE);
                this.activity.binding.layoutDetail.setVisibility(View.GONE);
                this.activity.binding.layoutError.setVisibility(View.VISIBLE);
                this.activity.binding.ivError.setVisibility(View.VISIBLE);
                this.activity.binding.tvErrorTitle.setText(R.string.no_internet_connection);
                this.activity.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
            default:
                DetailTicketEvent activity = this.activity;
                activity.hideLoading();
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.eticket_failed_send), "error");
        }
    }
}
