/*
 * Handles clicks on the hotel order detail screen, choosing its behaviour from the action code
 * fixed at construction. The text field means something different for each action: a phone number
 * that is dialled (0), an order ID shown with a QR code in a bottom sheet (1), or body text passed
 * to the activity's showInfoBottomSheet under a cancellation policy (2), check-in instruction (3)
 * or important information (any other code) heading. Action 1 replaces the activity's shared
 * infoDialog, so only the newest sheet is kept there.
 */
package app.order;

import androidx.core.content.ContextCompat;
import app.qrcode.QrCodeEncoder;
import app.util.StringUtils;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.utils.ClassLib;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.app.ActivityCompat;

public final class HotelOrderActionListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int action;
    public final DetailOrderHotel2 hotel;
    /**
     * Its meaning depends on action: a phone number for 0, an order ID for 1, and sheet body text
     * for every other code.
     */
    public final String text;

    public HotelOrderActionListener(DetailOrderHotel2 detailOrderHotel2, String str, int i) {
        this.action = i;
        this.hotel = detailOrderHotel2;
        this.text = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = DetailOrderHotel2.defaultIndex;
                DetailOrderHotel2 detailOrderHotel2 = this.hotel;
                detailOrderHotel2.getClass();
                String str = this.text;
                // Text that ClassLib.isNumeric rejects only shows the phone_not_found error toast;
                // nothing is dialled.
                if (!ClassLib.isNumeric(str)) {
                    ClassLib.ToastShow(detailOrderHotel2.getApplicationContext(), detailOrderHotel2.getString(R.string.phone_not_found), "error");
                    return;
                } else {
                    if (ContextCompat.checkSelfPermission(detailOrderHotel2, "android.permission.CALL_PHONE") != 0) {
                        ActivityCompat.requestPermissions(detailOrderHotel2, new String[]{"android.permission.CALL_PHONE"}, 0);
                    }
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user, e.g. text 12345 becomes the URI tel:12345.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + str));
                    detailOrderHotel2.startActivity(intent);
                    return;
                }
            case 1:
                DetailOrderHotel2 detailOrderHotel22 = this.hotel;
                String string = detailOrderHotel22.getString(R.string.order_details);
                String str2 = this.text;
                // infoDialog must already be non-null here; the old sheet is dismissed before the
                // field is replaced so it does not stay on screen.
                detailOrderHotel22.infoDialog.dismiss();
                detailOrderHotel22.infoDialog = new BottomSheetDialog(detailOrderHotel22, R.style.BottomSheetDialogTheme);
                View inflate = LayoutInflater.from(detailOrderHotel22).inflate(R.layout.bottom_sheet_qrcode, null);
                detailOrderHotel22.infoDialog.setContentView(inflate);
                detailOrderHotel22.infoDialog.setCanceledOnTouchOutside(true);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_id);
                TextView textView3 = (TextView) inflate.findViewById(R.id.tv_title_ticket);
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_qrcode);
                // The ticket heading of the layout is hidden, leaving the title and the order ID
                // line.
                textView3.setVisibility(View.GONE);
                textView.setText(string);
                StringUtils.appendAndSetText(new StringBuilder("Order ID : "), str2, textView2);
                try {
                    // Encodes the order ID as a 400 by 400 pixel QR bitmap; if encoding throws,
                    // the image is left unset and the sheet still opens.
                    imageView2.setImageBitmap(QrCodeEncoder.encodeAsBitmap(str2, 400, 400));
                } catch (Exception unused) {
                }
                // The close icon's click is handled by OrderHotelClickListener2 with action code
                // 13.
                imageView.setOnClickListener(new OrderHotelClickListener2(detailOrderHotel22, 13));
                detailOrderHotel22.infoDialog.show();
                return;
            case 2:
                DetailOrderHotel2 detailOrderHotel23 = this.hotel;
                detailOrderHotel23.showInfoBottomSheet(detailOrderHotel23.getString(R.string.cancelation_policy), this.text);
                return;
            case 3:
                DetailOrderHotel2 detailOrderHotel24 = this.hotel;
                detailOrderHotel24.showInfoBottomSheet(detailOrderHotel24.getString(R.string.check_in_instruction), this.text);
                return;
            // Every code other than 0 to 3 lands here.
            default:
                DetailOrderHotel2 detailOrderHotel25 = this.hotel;
                detailOrderHotel25.showInfoBottomSheet(detailOrderHotel25.getString(R.string.important_information), this.text);
                return;
        }
    }
}
