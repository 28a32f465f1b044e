/*
 * Handles buttons on the hotel ticket detail screen by dispatching on an action code fixed at
 * construction. Codes 0 and 4 replace the activity's bottom sheet with a contact sheet or an order
 * QR sheet. The close icons on those sheets get listeners whose codes (3 and 6) only dismiss. Code
 * 1 opens booking management with the order and ticket ids, and code 2 handles back navigation,
 * which depends on where the screen was opened from.
 */
package app.ticket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import app.qrcode.QrCodeEncoder;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.ticket.DetailTicketHotel;
import id.obtalor.android.app.ui.ticket.ManageBookingHotel;

import app.listener.DefaultClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class HotelDetailClickListener implements View.OnClickListener {
    public final DetailTicketHotel hotel;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Contact bottom sheet
                this.hotel.bottomSheetDialog.dismiss();
                this.hotel.bottomSheetDialog = new BottomSheetDialog(this.hotel, R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(hotel).inflate(R.layout.bottom_sheet_contact_obtalor, null);
                hotel.bottomSheetDialog.setContentView(sheetView);
                hotel.bottomSheetDialog.setCanceledOnTouchOutside(true);

                ImageView iv_close = sheetView.findViewById(R.id.iv_close);
                LinearLayout lay_wa = sheetView.findViewById(R.id.lay_wa);
                LinearLayout lay_email = sheetView.findViewById(R.id.lay_email);
                TextView tv_nowa = sheetView.findViewById(R.id.tv_nowa);
                TextView tv_email = sheetView.findViewById(R.id.tv_email);

                lay_wa.setOnClickListener(new DefaultClickListener(14));
                // A view keeps only the last listener set on it, so lay_wa ends up handled by
                // ContactClickListener with action 0.
                lay_wa.setOnClickListener(new ContactClickListener(hotel, tv_nowa, 0));
                // Each ContactClickListener gets the TextView that shows its contact value, so it
                // can read what the sheet displays.
                lay_email.setOnClickListener(new ContactClickListener(hotel, tv_email, 1));

                // Code 3 only dismisses the current sheet.
                iv_close.setOnClickListener(new HotelDetailClickListener(hotel, 3));
                hotel.bottomSheetDialog.show();
                break;
            case 1:
                Intent manageIntent = new Intent(view.getContext(), ManageBookingHotel.class);
                // Both ids are sent because ManageBookingHotel reads them as "id_order" and
                // "id_ticket".
                manageIntent.putExtra("id_order", this.hotel.orderId);
                manageIntent.putExtra("id_ticket", this.hotel.ticketId);
                this.hotel.startActivity(manageIntent);

                break;
            case 2:
                // After a reschedule, go back to a fresh main screen
                if (this.hotel.source.equals("reschedule")) {
                    Intent intent = new Intent(hotel.getApplicationContext(), MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK starts MainActivity as the root of a new,
                    // empty task, so the reschedule screens no longer exist behind it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    hotel.startActivity(intent);
                    // finishAffinity also finishes the activities below this one with the same
                    // affinity, so Back cannot return to them.
                    ActivityCompat.finishAffinity(this.hotel);
                } else {
                    this.hotel.finish();
                }
                break;
            case 3:this.hotel.bottomSheetDialog.dismiss();
                break;
            case 4:
                // Show the order id as a QR code in a bottom sheet
                String title = this.hotel.getString(R.string.order_details);
                String order_id = this.hotel.orderId;
                this.hotel.bottomSheetDialog.dismiss();
                this.hotel.bottomSheetDialog = new BottomSheetDialog(this.hotel, R.style.BottomSheetDialogTheme);
                View sheetView4 = LayoutInflater.from(this.hotel).inflate(R.layout.bottom_sheet_qrcode, null);
                this.hotel.bottomSheetDialog.setContentView(sheetView4);
                this.hotel.bottomSheetDialog.setCanceledOnTouchOutside(true);

                ImageView iv_close4 = sheetView4.findViewById(R.id.iv_close);
                TextView tv_title4 = sheetView4.findViewById(R.id.tv_title);
                TextView tv_id4 = sheetView4.findViewById(R.id.tv_id);
                ImageView iv_qrcode4 = sheetView4.findViewById(R.id.iv_qrcode);

                tv_title4.setText(title);
                tv_id4.setText("Order ID : " + order_id);
                try {
                    // A 400x400 QR bitmap of the order id. If encoding throws, the sheet still
                    // shows with the title and id text.
                    Bitmap bitmap = QrCodeEncoder.encodeAsBitmap(order_id, 400, 400);
                    iv_qrcode4.setImageBitmap(bitmap);
                } catch (Exception e) {

                }
                // Code 6 lands in the default branch, which dismisses the sheet.
                iv_close4.setOnClickListener(new HotelDetailClickListener(this.hotel, 6));
                this.hotel.bottomSheetDialog.show();
                break;
            case 5:this.hotel.bottomSheetDialog.dismiss();
                break;
            default:this.hotel.bottomSheetDialog.dismiss();
                break;
        }

    }

    public final int action;

    public HotelDetailClickListener(DetailTicketHotel hotel, int action) {
        super();
        this.action = action;
        this.hotel = hotel;
    }
}
