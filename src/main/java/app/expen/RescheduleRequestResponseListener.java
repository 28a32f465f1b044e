/*
 * Serves as the Volley success and error listener for RescheduleRequestExpen's order details.
 * Failure shows the no-connection layout with a retry button. Success shows the content, copies
 * order fields into the activity for RescheduleRequestClickListener to forward, and sets the
 * status and reschedule controls from the isreschedule flag. An unsuccessful reply, missing data
 * or malformed JSON goes to activity.showError.
 */
package app.expen;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import androidx.core.content.ContextCompat;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.RescheduleRequestExpen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RescheduleRequestResponseListener implements Response.Listener, Response.ErrorListener {
    public final RescheduleRequestExpen activity;

    public RescheduleRequestResponseListener(RescheduleRequestExpen activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        RescheduleRequestExpen activity = this.activity;
        // Every VolleyError, including server errors, gets the same no-connection texts, icon and
        // retry button.
        activity.binding.contentLayout.setVisibility(View.GONE);
        activity.binding.errorLayout.setVisibility(View.VISIBLE);
        activity.binding.loadingLayout.setVisibility(View.GONE);
        activity.binding.emptyLayout.setVisibility(View.GONE);
        activity.binding.retryButton.setVisibility(View.VISIBLE);
        activity.binding.errorIcon.setVisibility(View.VISIBLE);
        activity.binding.errorTitle.setText(R.string.no_internet_connection);
        activity.binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(Object rawJson) {
        final String json = (String)rawJson;
        RescheduleRequestExpen activity = this.activity;
        // The content layout is made visible before parsing, so it is already showing whenever a
        // failure path calls showError.
        activity.binding.loadingLayout.setVisibility(View.GONE);
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        activity.binding.errorLayout.setVisibility(View.GONE);
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean success = jsonObject.getBoolean("success");
            if (!success) {
                activity.showError();
                return;
            }
            if (jsonObject.has("data")) {
                JSONArray data = jsonObject.getJSONArray("data");
                // Each element overwrites the same activity fields and views, so with several
                // entries the last one is what remains.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject event = data.getJSONObject(i);
                    String idOrder = event.getString("id_order");
                    String isReschedule = event.getString("isreschedule");
                    event.getString("tnc");
                    activity.venueName = event.getString("venue_name");
                    activity.voucherName = event.getString("voucher_name");
                    activity.location = event.getString("location");
                    activity.imgBanner = event.getString("img");
                    activity.dateEvent = event.getString("date_event");
                    activity.validDay = event.getString("valid_day");
                    // The id is shown only here with an "Order ID : " prefix and is not stored on
                    // the activity.
                    activity.binding.orderIdText.setText("Order ID : " + idOrder);
                    activity.binding.venueNameText.setText(activity.venueName);
                    activity.binding.voucherNameText.setText(activity.voucherName);
                    // The flag is compared as the string "1". Any other value, such as "true" or
                    // "01", shows the not-available status.
                    if (isReschedule.equals("1")) {
                        activity.binding.statusIcon.setColorFilter(
                            ContextCompat.getColor(activity.getApplicationContext(), R.color.green),
                            android.graphics.PorterDuff.Mode.SRC_IN
                        );
                        activity.binding.statusText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.green));
                        activity.binding.statusText.setText(R.string.reschedule_available);
                    } else {
                        activity.binding.statusIcon.setColorFilter(
                            ContextCompat.getColor(activity.getApplicationContext(), R.color.colorTextPrimary),
                            android.graphics.PorterDuff.Mode.SRC_IN
                        );
                        activity.binding.statusText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.colorTextPrimary));
                        activity.binding.statusText.setText(R.string.reschedule_not_available);
                    }
                    // The button and hint are shown together only when rescheduling is available.
                    activity.binding.rescheduleButton.setVisibility(
                        isReschedule.equals("1") ? View.VISIBLE : View.GONE
                    );
                    activity.binding.rescheduleHint.setVisibility(
                        isReschedule.equals("1") ? View.VISIBLE : View.GONE
                    );
                    if (event.has("ticket_list")) {
                        // ticketName is reset only when ticket_list exists. Without it, ticketName
                        // and the date line keep their earlier values.
                        activity.ticketName = "";
                        JSONArray ticketList = event.getJSONArray("ticket_list");
                        for (int j = 0; j < ticketList.length(); j++) {
                            JSONObject ticket = ticketList.getJSONObject(j);
                            String ticketTitle = ticket.getString("title");
                            String ticketQty = ticket.getString("qty");
                            // A title longer than 15 characters is cut to its first 15 plus "...".
                            // A 20-character title becomes 18 characters.
                            if (ticketTitle.length() > 15) {
                                ticketTitle = ticketTitle.substring(0, 15) + "...";
                            }
                            // The separator goes only between entries. Tickets A with qty 2 and B
                            // with qty 1 give "A (x2), B (x1)".
                            if (!activity.ticketName.isEmpty()) {
                                activity.ticketName = activity.ticketName + ", " + ticketTitle + " (x" + ticketQty + ")";
                            } else {
                                activity.ticketName = activity.ticketName + ticketTitle + " (x" + ticketQty + ")";
                            }
                        }
                        // The date and ticket summary are joined by a bullet character.
                        activity.binding.dateEventText.setText(activity.dateEvent + " \u2022 " + activity.ticketName);
                    }
                }
            } else {
                activity.showError();
            }
        } catch (JSONException e) {
            activity.showError();
        }
    }
}
