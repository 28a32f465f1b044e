/*
 * Handles clicks on the payment completion screen that carry an item id. Action 0 shows the id as
 * a QR code in a bottom sheet, 1 opens the detail screen of the ordered item according to the
 * screen's type, and any other value opens the order detail screen for the id. The QR sheet is
 * stored in the screen's shared bottomSheet field, and its close icon uses PaymentClickListener
 * action 6 to dismiss whatever that field holds.
 */
package app.order;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.qrcode.QrCodeEncoder;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;

public final class PaymentActionListener implements View.OnClickListener {
    public final int action;
    /**
     * For action 0 this is the text encoded in the QR code, for 1 the event, expense or hotel id,
     * and otherwise the order id.
     */
    public final String itemId;
    public final CompletePayment payment;

    public final void onClick(View view) {
        String text;
        Intent intent;
        switch (this.action) {
            case 0:
                text = CompletePayment.TAG;
                text = payment.getString(R.string.scan_qr_code);
                // Any sheet already shown is dismissed before the field is replaced, so only the
                // new sheet stays reachable for dismissal.
                payment.bottomSheet.dismiss();
                payment.bottomSheet = new BottomSheetDialog(payment, R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(payment).inflate(R.layout.bottom_sheet_qrcode_payment, null);
                payment.bottomSheet.setContentView(sheetView);
                // Tapping outside does not close the QR sheet; the close icon wired below does.
                payment.bottomSheet.setCanceledOnTouchOutside(false);
                ImageView ivClose = (ImageView) sheetView.findViewById(R.id.iv_close);
                TextView tvTitle = (TextView) sheetView.findViewById(R.id.tv_title);
                ImageView ivQrCode = (ImageView) sheetView.findViewById(R.id.iv_qrcode);
                tvTitle.setText(text);

                try {
                    // Encodes itemId into a 400 by 400 bitmap; if encoding throws, the sheet still
                    // opens with the title and close icon.
                    ivQrCode.setImageBitmap(QrCodeEncoder.encodeAsBitmap(this.itemId, 400, 400));
                } catch (Exception e) {
                    // The sheet is shown without a code image
                }

                ivClose.setOnClickListener(new PaymentClickListener(payment, 6));
                payment.bottomSheet.show();
                return;

            case 1:
                // Only the types event, expen and hotel start a screen; any other type makes this
                // click do nothing.
                if (payment.type.equals("event")) {
                    intent = new Intent(payment.getApplicationContext(), DetailEvent.class);
                    intent.putExtra("id_event", this.itemId);
                    payment.startActivity(intent);
                } else if (payment.type.equals("expen")) {
                    intent = new Intent(payment.getApplicationContext(), DetailExpen.class);
                    intent.putExtra("id_expen", this.itemId);
                    payment.startActivity(intent);
                } else if (payment.type.equals("hotel")) {
                    intent = new Intent(payment.getApplicationContext(), DetailHotel.class);
                    intent.putExtra("id_hotel", this.itemId);
                    payment.startActivity(intent);
                }
                return;

            default:
                text = CompletePayment.TAG;
                payment.getClass();
                // The order detail screen gets the order id and a from value of "order" as extras.
                intent = new Intent(view.getContext(), DetailOrderExpen2.class);
                intent.putExtra("id_order", this.itemId);
                intent.putExtra("from", "order");
                payment.startActivity(intent);
        }

    }

    public PaymentActionListener(CompletePayment compilePayment, String itemId, int action) {
        this.action = action;
        payment = compilePayment;
        this.itemId = itemId;

    }
}
