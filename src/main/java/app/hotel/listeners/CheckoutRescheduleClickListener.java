/*
 * Handles taps on the buttons of a dialog shown over the hotel reschedule checkout screen, and the
 * action number picks what a tap does. Action 0 settles a price difference: at 10000 or more it
 * opens the bank refund screen with the order, stay and contact details, and below that it posts a
 * RescheduleRefundRequest at once. Actions 1 and 2 open the ticket detail or the refund detail,
 * and any other value restarts at the main screen. Every branch ends by dismissing the dialog.
 */
package app.hotel.listeners;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelContact;
import id.obtalor.android.app.model.ModelContactExpen;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.accommodation.CheckoutHotelReschedule;
import id.obtalor.android.app.ui.accommodation.RefundBankHotelReschedule;
import id.obtalor.android.app.ui.refund.RefundDetail;
import id.obtalor.android.app.ui.ticket.DetailTicketHotel;
import id.obtalor.android.app.utils.ClassLib;
import androidx.core.app.ActivityCompat;
import network.VolleySingleton;
import androidx.appcompat.app.AlertDialog;

/**
 * Holds only what it is built with; all order, contact and refund data is read from the activity
 * when the tap happens, so values current at that moment are passed on, not those present at
 * construction.
 */
public final class CheckoutRescheduleClickListener implements View.OnClickListener {
    /**
     * 0 means refund, 1 ticket detail, 2 refund detail, and any other value goes home; set once by
     * the constructor.
     */
    public final int action;
    public final CheckoutHotelReschedule activity;
    /**
     * Dismissed after every action, including after another activity has been started.
     */
    public final AlertDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CheckoutHotelReschedule checkoutHotelReschedule;
        Intent intent = null;
        switch (this.action) {
            case 0:
                checkoutHotelReschedule = this.activity;
                // refundAmount is a string converted by ClassLib.konv_str_int; for example
                // "150000" goes to the bank screen so an account can be entered, while "9500"
                // falls to the else branch and is submitted without bank details.
                if (ClassLib.konv_str_int(checkoutHotelReschedule.refundAmount) >= 10000) {
                    intent = new Intent(checkoutHotelReschedule.getApplicationContext(), RefundBankHotelReschedule.class);
                    intent.putExtra("id_order", checkoutHotelReschedule.orderId);
                    intent.putExtra("id_hotel", checkoutHotelReschedule.hotelId);
                    intent.putExtra("slug", checkoutHotelReschedule.hotelSlug);
                    intent.putExtra("venue_name", checkoutHotelReschedule.venueName);
                    intent.putExtra("nominal", checkoutHotelReschedule.refundAmount);
                    intent.putExtra("check_in_date", checkoutHotelReschedule.checkInDate);
                    intent.putExtra("check_out_date", checkoutHotelReschedule.checkOutDate);
                    intent.putExtra("room_qty", checkoutHotelReschedule.roomQty);
                    intent.putExtra("adult_qty", checkoutHotelReschedule.adultQty);
                    intent.putExtra("children_qty", checkoutHotelReschedule.childQty);
                    intent.putExtra("night", checkoutHotelReschedule.nights);
                    // Only the first entry of expenseContacts and of guestContacts is passed on,
                    // so both lists must hold at least one entry or get(0) throws before the
                    // screen opens.
                    intent.putExtra("contact_title", checkoutHotelReschedule.expenseContacts.get(0).getTitle());
                    intent.putExtra("contact_first_name", checkoutHotelReschedule.expenseContacts.get(0).getFirst_name());
                    intent.putExtra("contact_last_name", checkoutHotelReschedule.expenseContacts.get(0).getLast_name());
                    intent.putExtra("contact_email", checkoutHotelReschedule.expenseContacts.get(0).getEmail());
                    intent.putExtra("contact_phone", checkoutHotelReschedule.expenseContacts.get(0).getPhone());
                    intent.putExtra("guest_title", checkoutHotelReschedule.guestContacts.get(0).getTitle());
                    intent.putExtra("guest_first_name", checkoutHotelReschedule.guestContacts.get(0).getFirst_name());
                    intent.putExtra("guest_last_name", checkoutHotelReschedule.guestContacts.get(0).getLast_name());
                    intent.putExtra("guest_email", checkoutHotelReschedule.guestContacts.get(0).getEmail());
                    intent.putExtra("guest_phone", checkoutHotelReschedule.guestContacts.get(0).getPhone());
                    intent.putExtra("guest_passport_idnumber", checkoutHotelReschedule.guestContacts.get(0).getPassport_idnumber());
                    checkoutHotelReschedule.startActivity(intent);
                    break;
                } else {
                    // The progress dialog is shown before the request is queued, and showing it
                    // again is skipped when it is already visible.
                    checkoutHotelReschedule.progressDialog.setMessage("Process ...");
                    if (!checkoutHotelReschedule.progressDialog.isShowing()) {
                        checkoutHotelReschedule.progressDialog.show();
                    }
                    // POSTs to Config.urlRefundReschedule; RescheduleCallback mode 2 receives the
                    // success body and mode 3 the Volley error. The request reads its form fields
                    // from the activity only when Volley builds the body.
                    VolleySingleton.getInstance(checkoutHotelReschedule.getApplicationContext()).addToRequestQueue(new RescheduleRefundRequest(checkoutHotelReschedule, Config.urlRefundReschedule, new RescheduleCallback(checkoutHotelReschedule, 2), new RescheduleCallback(checkoutHotelReschedule, 3)));
                    break;
                }
            case 1:
                checkoutHotelReschedule = this.activity;
                int i = CheckoutHotelReschedule.DEFAULT_VALUE;
                checkoutHotelReschedule.getClass();
                // Opens the hotel ticket detail for the same order, with the "from" extra set to
                // "reschedule".
                intent = new Intent(view.getContext(), DetailTicketHotel.class);
                intent.putExtra("id_order", checkoutHotelReschedule.orderId);
                intent.putExtra("from", "reschedule");
                checkoutHotelReschedule.startActivity(intent);
                break;
            case 2:
                checkoutHotelReschedule = this.activity;
                checkoutHotelReschedule.getClass();
                intent = new Intent(view.getContext(), RefundDetail.class);
                // randomCodeA is passed as the refund id, the same value RescheduleRefundRequest
                // sends as id_refund.
                intent.putExtra("id_refund", checkoutHotelReschedule.randomCodeA);
                intent.putExtra("type_order", "hotel");
                intent.putExtra("from", "reschedule");
                checkoutHotelReschedule.startActivity(intent);
                break;
            default:
                checkoutHotelReschedule = this.activity;
                checkoutHotelReschedule.getClass();
                Intent intent2 = new Intent(checkoutHotelReschedule.getApplicationContext(), MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                checkoutHotelReschedule.startActivity(intent2);
                // The task is finished right after the main screen is requested.
                ActivityCompat.finishAffinity(checkoutHotelReschedule);
                break;
        }
        // Reached after every branch, since each case ends with break rather than return.
        this.dialog.dismiss();
    }

    /**
     * Stores the activity, the dialog to close and the action number without checking them; any
     * int is accepted, and an unknown value takes the default branch.
     */
    public CheckoutRescheduleClickListener(CheckoutHotelReschedule checkoutHotelReschedule, AlertDialog appDialog, int i) {
        this.action = i;
        this.activity = checkoutHotelReschedule;
        this.dialog = appDialog;
    }
}
