/*
 * Handles a tap on a contact row of the ticket detail screen. It reads the phone number or email
 * address shown in the given TextView at the moment of the tap and hands it to the dialer or to a
 * mail app. The mode fixed at construction picks the channel: 0 means phone and any other value
 * means email. Text that fails the ClassLib check only produces an error toast.
 */
package app.ticket;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.ticket.DetailTicketHotel;
import id.obtalor.android.app.utils.ClassLib;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public final class ContactClickListener implements android.view.View.OnClickListener {

    /**
     * Set once by the creator; the switch tests only for 0, so 1 or any other value takes the
     * email branch.
     */
    public final int mode;
    public final DetailTicketHotel hotel;
    public final TextView textView;

    public ContactClickListener(DetailTicketHotel hotel, TextView textView, int mode) {
        this.mode = mode;
        this.hotel = hotel;
        this.textView = textView;
    }

    public final void onClick(View view) {
        switch (mode) {
            case 0:
            // The text is read on each tap rather than at construction, so whatever the view shows
            // at that moment is used.
            final String number = textView.getText().toString();
            if (!ClassLib.isNumeric(number))
            {
                ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.phone_not_found), "error");
            } else
            {
                int hasPermission = ContextCompat.checkSelfPermission(hotel, "android.permission.CALL_PHONE");
                // A non-zero result requests CALL_PHONE with request code 0; the dialer opens
                // either way, as dialling needs no permission.
                if (hasPermission != 0)
                {
                    ActivityCompat.requestPermissions(hotel, new String[] {
                        "android.permission.CALL_PHONE"
                    }, 0);
                }
                // The number goes after the tel: scheme unchanged, so a view showing 0812 yields
                // the URI tel:0812, which the dialer only prefills.
                hotel.startActivity((new Intent("android.intent.action.DIAL")).setData(Uri.parse((new StringBuilder()).append("tel:").append(number).toString())));
            }
                break;
            default:
                final String email = textView.getText().toString();
                // Nothing is started unless the text passes isEmailValid.
                if (!ClassLib.isEmailValid(email))
                {
                    ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.email_not_found), "error");
                } else
                {
                    android.content.Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.putExtra("android.intent.extra.SUBJECT", "I need help");
                    intent.putExtra("android.intent.extra.TEXT", "write something...");
                    // The address is appended to mailto: as is, and SENDTO with that scheme is
                    // answered by apps that handle mailto; the subject and body are fixed
                    // prefilled strings.
                    intent.setData(Uri.parse((new StringBuilder()).append("mailto:").append(email).toString()));
                    intent.addFlags(0x10000000);
                    hotel.startActivity(intent);
                }
                break;
        }

    }
}
