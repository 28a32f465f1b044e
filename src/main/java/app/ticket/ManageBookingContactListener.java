/*
 * Opens the dialer or a mail app for the contact sheet built by ManageBookingClickListener, using
 * the text of the TextView it was given. Mode 0 treats that text as a phone number. Any other mode
 * treats it as an email address, and the email row of the sheet passes 1. Text that fails the
 * ClassLib check produces an error toast and starts nothing.
 */
package app.ticket;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.ticket.ManageBookingHotel;
import id.obtalor.android.app.utils.ClassLib;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public final class ManageBookingContactListener implements android.view.View.OnClickListener {

    public final int mode;
    public final ManageBookingHotel booking;
    public final TextView textView;

    public ManageBookingContactListener(ManageBookingHotel booking1, TextView textView1, int mode) {
        this.mode = mode;
        booking = booking1;
        textView = textView1;
    }


    public final void onClick(View view) {
        final String number;
        final String email;
        int permission;
        Intent intent1;
        switch (mode){
            case 0:
                // The text is read on each tap, so the number shown at that moment is the one
                // used.
                number = textView.getText().toString();
                if (!ClassLib.isNumeric(number)) {
                    ClassLib.ToastShow(booking.getApplicationContext(), booking.getString(R.string.phone_not_found), "error");
                } else {
                    permission = ContextCompat.checkSelfPermission(booking, "android.permission.CALL_PHONE");
                    // A non-zero result requests CALL_PHONE with request code 0; the dialer
                    // opens either way, as dialling needs no permission.
                    if (permission != 0) {
                        ActivityCompat.requestPermissions(booking, new String[]{
                                "android.permission.CALL_PHONE"
                        }, 0);
                    }
                    // DIAL only prefills the dialer with tel: followed by the number, and the user
                    // still places the call.
                    booking.startActivity((new Intent("android.intent.action.DIAL")).setData(Uri.parse((new StringBuilder()).append("tel:").append(number).toString())));
                }
                 break;
            default :
                 email = textView.getText().toString();
                // Only text that passes isEmailValid goes on to the SENDTO intent.
                if (!ClassLib.isEmailValid(email)) {
                    ClassLib.ToastShow(booking.getApplicationContext(), booking.getString(R.string.email_not_found), "error");
                } else {
                    intent1 = new Intent("android.intent.action.SENDTO");
                    intent1.putExtra("android.intent.extra.SUBJECT", "I need help");
                    intent1.putExtra("android.intent.extra.TEXT", "write something...");
                    // The address is appended to mailto: unchanged; the subject and body are the
                    // same fixed prefilled strings as on the ticket detail screen.
                    intent1.setData(Uri.parse((new StringBuilder()).append("mailto:").append(email).toString()));
                    intent1.addFlags(0x10000000);
                    booking.startActivity(intent1);
                }
                break;
            }
        }

}
