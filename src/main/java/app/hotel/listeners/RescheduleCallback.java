/*
 * Handles Volley replies for the hotel reschedule checkout screen, with the action given at
 * construction choosing the branch. Action 0 parses the existing order and fills in the old and
 * new stay details. It then sets the price and refund totals by comparing the new subtotal with
 * the order's nominal. Any other action reads the result of the reschedule submission and shows a
 * completion dialog on success. On error, action 1 replaces the content with a no-connection
 * message, and the other actions show a toast and dismiss the progress view.
 */
package app.hotel.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.CheckoutHotelReschedule;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RescheduleCallback implements Response.Listener, Response.ErrorListener {
  public RescheduleCallback(final CheckoutHotelReschedule activity, final int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(final VolleyError volleyError) {
    switch(this.action) {
      case 1:
        // Content, loader and footer are hidden, and the error image and empty-state layout are
        // shown with the no-connection texts.
        this.activity.binding.layoutContent.setVisibility(View.GONE);
        this.activity.binding.rootView.findViewById(R.id.tv_head).setVisibility(View.VISIBLE);
        this.activity.binding.layLoad.setVisibility(View.GONE);
        this.activity.binding.layFooter.setVisibility(View.GONE);
        this.activity.binding.errorImage.setVisibility(View.VISIBLE);
        this.activity.binding.layTidakAda.setVisibility(View.VISIBLE);
        this.activity.binding.tvHeadMessage.setText(R.string.no_internet_connection);
        this.activity.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
        break;
      default:
        CheckoutHotelReschedule activity = this.activity;
        int requestToMss = CheckoutHotelReschedule.DEFAULT_VALUE;
        // The connection-lost text is shown with the success toast type, and the progress view is
        // dismissed.
        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "success");
        activity.dismissProgress();
    }
  }

  @Override
  public final void onResponse(final Object o) {
    // A reply that comes after the screen is gone finds its databases closed (onDestroy).
    if (this.activity.isDestroyed()) {
      return;
    }
    switch(this.action) {
      case 0:
        final String json = (String)o;
        // The loader is swapped for the content before parsing, so the content is already visible
        // when a failed parse then calls showEmptyState.
        this.activity.binding.layLoad.setVisibility(View.GONE);
        this.activity.binding.layoutContent.setVisibility(View.VISIBLE);
        this.activity.binding.rootView.findViewById(R.id.tv_head).setVisibility(View.VISIBLE);
        this.activity.binding.layoutContent.setVisibility(View.VISIBLE);
        try {
          final JSONObject jsonObject = new JSONObject(json);
          final boolean success = jsonObject.getBoolean("success");
          if (success) {
            // Success without a data key, a false success and any parse failure all end in
            // showEmptyState.
            if (jsonObject.has("data")) {
              final JSONArray jsonArray = jsonObject.getJSONArray("data");
              // Every order in the array writes the same activity fields and views, so with
              // several entries the last one wins.
              for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject order = jsonArray.getJSONObject(i);
                final String orderId = order.getString("id_order");
                final String isReschedule = order.getString("isreschedule");
                final String tnc = order.getString("tnc");
                // Stored on the activity rather than in locals, so these values outlive this
                // reply.
                this.activity.hotelId = order.getString("id_hotel");
                this.activity.hotelSlug = order.getString("slug");
                this.activity.venueName = order.getString("hotel_name");
                this.activity.fullName = order.getString("location");
                final String star = order.getString("star");
                this.activity.nominal = order.getString("nominal");
                // The booking's own stay; the new one came with the intent (the dates picked).
                final String checkInDate = order.getString("check_in_date");
                final String checkOutDate = order.getString("check_out_date");
                this.activity.roomQty = order.getString("room_qty");
                this.activity.adultQty = order.getString("adult_qty");
                this.activity.childQty = order.getString("children_qty");
                // The value is discarded, but a missing night key still throws JSONException and
                // sends the reply to showEmptyState.
                order.getString("night");
                final String img = order.getString("img");
                final String orderDate = order.getString("order_date");
                this.activity.binding.tvHotelName.setText(this.activity.venueName);
                this.activity.binding.tvLocation.setText(this.activity.fullName);
                // Float.parseFloat throws NumberFormatException, not JSONException, on a
                // non-numeric star, so the catch below handles both.
                this.activity.binding.ratingbar.setRating(Float.parseFloat(star));
                this.activity.binding.tvCheckIn.setText(ClassLib.format_date4(checkInDate));
                this.activity.binding.tvCheckOut.setText(ClassLib.format_date4(checkOutDate));
                this.activity.binding.tvCheckInNew.setText(ClassLib.format_date4(this.activity.checkInDate));
                this.activity.binding.tvCheckOutNew.setText(ClassLib.format_date4(this.activity.checkOutDate));
                final View rescheduleView = this.activity.binding.rootView.findViewById(R.id.tv_reschedule);
                int visibility;
                // Only the exact string 1 shows the reschedule label; any other value hides it.
                if (isReschedule.equals("1")) {
                  visibility = View.VISIBLE;
                }
                else {
                  visibility = View.GONE;
                }
                rescheduleView.setVisibility(visibility);
                // The new price is the order's total subtotal. The stored nominal is a string, so
                // it goes through konv_str_int before the comparison.
                this.activity.binding.tvNewPrice.setText("Rp " + ClassLib.currencyFormat(String.valueOf(this.activity.hotelOrder.getTotalSubtotal())));
                // Example: a subtotal of 800000 against a nominal of 1000000 shows Free with a
                // refund of 200000. A subtotal of 1200000 shows 1200000 as the total with a refund
                // of Rp 0.
                if (this.activity.hotelOrder.getTotalSubtotal() <= ClassLib.konv_str_int(this.activity.nominal)) {
                  this.activity.binding.tvPriceTotal.setText("Free");
                  this.activity.binding.tvRefundTotal.setText("Rp " + ClassLib.currencyFormat(String.valueOf(ClassLib.konv_str_int(this.activity.nominal) - this.activity.hotelOrder.getTotalSubtotal())));
                }
                else {
                  this.activity.binding.tvPriceTotal.setText("Rp " + ClassLib.currencyFormat(String.valueOf(this.activity.hotelOrder.getTotalSubtotal())));
                  this.activity.binding.tvRefundTotal.setText("Rp 0");
                }
                // ticket_list is optional; without it the old ticket text is left unchanged.
                if (order.has("ticket_list")) {
                  String ticketList = "";
                  final JSONArray tickets = order.getJSONArray("ticket_list");
                  for (int t = 0; t < tickets.length(); ++t) {
                    final JSONObject ticket = tickets.getJSONObject(t);
                    final String title = ticket.getString("title");
                    final String qty = ticket.getString("qty");
                    final StringBuilder sb = new StringBuilder();
                    sb.append(ticketList);
                    // Each ticket adds a line such as " • Deluxe (x2)" followed by a newline, so
                    // the finished text ends with a newline.
                    sb.append(" \u2022 ");
                    sb.append(title);
                    sb.append(" (x");
                    sb.append(qty);
                    sb.append(")\n");
                    ticketList = sb.toString();
                  }
                  this.activity.binding.tvTicketListOld.setText(ticketList);
                }
              }
            }
            else {
              this.activity.showEmptyState();
            }
          }
          else {
            this.activity.showEmptyState();
          }
        }
        catch (JSONException | NumberFormatException e) {
          // Any JSON or number parse failure shows the empty state and stops here.
          this.activity.showEmptyState();
          return;
        }
        break;
      default:
        final String body = (String)o;
        final CheckoutHotelReschedule reschedule = this.activity;
        final int requestToMss = CheckoutHotelReschedule.DEFAULT_VALUE;
        try {
          final JSONObject result = new JSONObject(body);
          final boolean success = result.getBoolean("success");
          // The message is read before success is checked, so a reply without a message goes to
          // the catch even when it succeeded.
          final String message = result.getString("message");
          if (success) {
            reschedule.dismissProgress();
            // On success, the progress view closes before the completion dialog and toast. On
            // failure, the server's message is shown with the success toast type.
            reschedule.showCompletedDialog();
            ClassLib.ToastShow(reschedule.getApplicationContext(), reschedule.getString(R.string.reschedule_request_successful), "success");
          }
          else {
            reschedule.dismissProgress();
            ClassLib.ToastShow(reschedule.getApplicationContext(), message, "success");
          }
        }
        catch (JSONException e) {
          // The parser's message is shown, and the progress view is still dismissed.
          ClassLib.ToastShow(reschedule.getApplicationContext(), e.getMessage(), "success");
          reschedule.dismissProgress();
        }
    }
  }

  /**
   * 0 for loading the order and anything else for the submission reply. On error, only 1 shows the
   * no-connection screen.
   */
  public final int action;
  public final CheckoutHotelReschedule activity;
}
