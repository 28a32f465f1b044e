/*
 * Dispatches taps on the ticket detail screen by the mode and the string value bound at
 * construction. Mode 0 opens DetailHotel with the value as id_hotel, and mode 1 dials the value as
 * a phone number. Modes 2 and 3 and any other mode show the value as the body of an info dialog
 * titled with the cancellation-policy, check-in-instruction or important-information string.
 * DetailTicketResponseListener creates one instance per button, so each value is a snapshot of the
 * server reply at bind time.
 */
package app.ticket;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.ticket.DetailTicketHotel;
import id.obtalor.android.app.utils.ClassLib;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public final class DetailTicketClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final DetailTicketHotel hotel;
    public final String value;

    public DetailTicketClickListener(DetailTicketHotel hotel, String value, int mode) {
        this.mode = mode;
        this.hotel = hotel;
        this.value = value;
    }

    public final void onClick(View view) {
        Intent intent;
        switch (mode) {
            case 0:
                intent = new Intent(hotel.getApplicationContext(), DetailHotel.class);
                // The value is passed through as the id_hotel extra without any check, so an empty
                // id from the reply reaches DetailHotel as is.
                intent.putExtra("id_hotel", value);
                hotel.startActivity(intent);
                break;
            case 1:
                final String number = value;
                // A value that fails isNumeric gives the phone-not-found toast instead of opening
                // the dialer.
                if (!ClassLib.isNumeric(number))
                {
                    ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.phone_not_found), "error");
                } else
                {
                    int permission = ContextCompat.checkSelfPermission(hotel, "android.permission.CALL_PHONE");
                    // A non-zero result requests CALL_PHONE with request code 0; the dialer
                    // opens either way, as dialling needs no permission.
                    if (permission != 0)
                    {
                        ActivityCompat.requestPermissions(hotel, new String[] {
                            "android.permission.CALL_PHONE"
                        }, 0);
                    }
                    // Same tel: URI as the contact rows, built from the bound value rather than
                    // from a view's current text.
                    intent = (new Intent("android.intent.action.DIAL")).setData(Uri.parse((new StringBuilder()).append("tel:").append(number).toString()));
                    hotel.startActivity(intent);
                }
                break;
            case 2:
                hotel.showInfoDialog(hotel.getString(R.string.cancelation_policy), value);
                break;
            case 3:
                hotel.showInfoDialog(hotel.getString(R.string.check_in_instruction), value);
                break;
            // Mode 4, which the important-info button uses, lands here together with any other
            // unmatched mode.
            default:
                hotel.showInfoDialog(hotel.getString(R.string.important_information), value);
                break;
        }

    }
}
