/*
 * Handles the taps of the manage-booking screen by the mode given at construction. Modes 0 and 1
 * open the refund or reschedule request screen for booking.orderId. Mode 2 replaces the activity's
 * bottomSheetDialog with a new contact sheet, mode 3 finishes the activity, and any other mode
 * dismisses the current sheet. The contact sheet builds a mode-4 instance for its close icon, so
 * these instances share the activity's dialog field.
 */
package app.ticket;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.RefundRequestHotel;
import id.obtalor.android.app.ui.accommodation.RescheduleRequestHotel;
import id.obtalor.android.app.ui.ticket.ManageBookingHotel;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.listener.DefaultClickListener;

public final class ManageBookingClickListener  implements android.view.View.OnClickListener {

    public final int mode;

    public final ManageBookingHotel booking;

    public ManageBookingClickListener(ManageBookingHotel booking1, int mode) {
        this.mode = mode;
        this.booking = booking1;

    }


    public final void onClick(View view) {
        TextView now_whatsapp;
        Intent intent;
        LinearLayout lay_whatsapp;
        LinearLayout lay_email;
        ImageView closeIMG;
        TextView now_email;
        View bottomSheetView;
        switch (mode) {
        case 0 :
            // orderId is read at click time, so it is the order id only once
            // ManageBookingResponseListener has stored it from a reply.
            intent = new Intent(view.getContext(), RefundRequestHotel.class);
            intent.putExtra("id_order", booking.orderId);
            booking.startActivity(intent);
            break;
        case 1 :
            Intent intent1 = new Intent(view.getContext(), RescheduleRequestHotel.class);
            intent1.putExtra("id_order", booking.orderId);
            booking.startActivity(intent1);
            break;
        case 2 :
            // The old sheet is dismissed before the field is reassigned, since afterwards nothing
            // here still references it; bottomSheetDialog must already be non-null for this call.
            booking.bottomSheetDialog.dismiss();
            booking.bottomSheetDialog = new BottomSheetDialog(booking, R.style.BottomSheetDialogTheme);
            bottomSheetView = LayoutInflater.from(booking).inflate(R.layout.bottom_sheet_contact_obtalor, null);
            booking.bottomSheetDialog.setContentView(bottomSheetView);
            booking.bottomSheetDialog.setCanceledOnTouchOutside(true);
            closeIMG = bottomSheetView.findViewById(
                    R.id.iv_close);
            lay_whatsapp = bottomSheetView.findViewById(R.id.lay_wa);
            lay_email = bottomSheetView.findViewById(R.id.lay_email);
            now_whatsapp = bottomSheetView.findViewById(R.id.tv_nowa);
            now_email = bottomSheetView.findViewById(R.id.tv_email);
            // A view holds one click listener, so the ManageBookingContactListener set on the next
            // line is the one that takes effect.
            lay_whatsapp.setOnClickListener(new DefaultClickListener(15));
            lay_whatsapp.setOnClickListener(new ManageBookingContactListener(booking,now_whatsapp,0));
            lay_email.setOnClickListener(new ManageBookingContactListener(booking,now_email,1));
            // Mode 4 reaches the default branch and dismisses the sheet created just above.
            closeIMG.setOnClickListener(new ManageBookingClickListener(booking,4));
            booking.bottomSheetDialog.show();
            break;
        case 3 :
            booking.finish();
            break;
        default:
            booking.bottomSheetDialog.dismiss();
            break;
    }
    }
}
