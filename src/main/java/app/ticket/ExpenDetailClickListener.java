/*
 * Drives the e-ticket detail screen's buttons: each instance holds the activity and a fixed action
 * code, and onClick runs the branch for that code. Branches toggle collapsible sections, queue the
 * send-e-ticket request, open refund or reschedule screens, copy the order id, or show and dismiss
 * a QR bottom sheet. Most branches read or replace fields on the activity (binding, idOrder,
 * progressDialog, bottomSheetDialog), so they rely on the activity having set them up first. Codes
 * 0 to 9 have their own branch, and any other code only dismisses the bottom sheet.
 */
package app.ticket;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.DetailTicketViews;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.RefundRequestExpen;
import id.obtalor.android.app.ui.expen.RescheduleRequestExpen;
import id.obtalor.android.app.ui.ticket.DetailTicketExpen;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;
import app.qrcode.QrCodeEncoder;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The same class serves many views. Each view gets its own instance with a different action code,
 * which stays fixed for the life of the listener.
 */
public final class ExpenDetailClickListener implements View.OnClickListener {
    public final DetailTicketExpen expen;

    public final void onClick(View view) {
        // Code 10, used by the QR sheet's close icon, has no case of its own and lands in default,
        // which dismisses the sheet just as code 9 does.
        switch (this.action) {
            case 0:
                // Expand or collapse the first section
                if (this.expen.binding.layExpandFirst.getVisibility() == View.VISIBLE) {
                    // The transition has to begin before the visibility change so AutoTransition
                    // can animate it. If it were called after the change, the section would jump
                    // without animating.
                    TransitionManager.beginDelayedTransition(expen.binding.root, new AutoTransition());
                    expen.binding.layExpandFirst.setVisibility(View.GONE);
                    expen.binding.ivArrowFirst.setImageResource(R.drawable.ic_chevron_right);
                } else {
                    TransitionManager.beginDelayedTransition(expen.binding.root, new AutoTransition());
                    expen.binding.layExpandFirst.setVisibility(View.VISIBLE);
                    expen.binding.ivArrowFirst.setImageResource(R.drawable.ic_chevron_down);
                }
                break;
            case 1:
                // Expand or collapse the second section
                if (expen.binding.layExpandSecond.getVisibility() == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(expen.binding.root, new AutoTransition());
                    expen.binding.layExpandSecond.setVisibility(View.GONE);
                    expen.binding.ivArrowSecond.setImageResource(R.drawable.ic_chevron_right);
                } else {
                    TransitionManager.beginDelayedTransition(expen.binding.root, new AutoTransition());
                    expen.binding.layExpandSecond.setVisibility(View.VISIBLE);
                    expen.binding.ivArrowSecond.setImageResource(R.drawable.ic_chevron_down);
                }
                break;
            case 2:
                // The dialog is shown only when it is not already visible, so a second tap while a
                // send is pending just updates the message.
                expen.progressDialog.setMessage("Send E-ticket ...");
                if (!expen.progressDialog.isShowing()) {
                    expen.progressDialog.show();
                }
                // Handler mode 0 reads the server's success flag and mode 1 handles network
                // errors. Both dismiss this progress dialog and show a toast.
                SendETicketRequest SendETicket = new SendETicketRequest(expen, Config.URL_SEND_ETICKET, new ExpenDetailResponseHandler(expen, 0), new ExpenDetailResponseHandler(expen, 1));
                VolleySingleton.getInstance(expen.getApplicationContext()).addToRequestQueue(SendETicket);
                break;
            case 3:
                final DetailTicketViews binding = expen.binding;
                TextView tv_readmore = binding.tvReadMore;
                // The label is chosen from the state before toggle(). An expanded guide is about
                // to collapse, so it gets the read-more text, and a collapsed one gets see-less.
                tv_readmore.setText(expen.getString(binding.tvLocationGuide.isExpanded() ? R.string.readmore : R.string.see_less));
                expen.binding.tvLocationGuide.toggle();
                break;
            case 4:
                Intent refundIntent = new Intent(view.getContext(), RefundRequestExpen.class);
                // idOrder is written by ExpenDetailResponseHandler when the ticket detail is
                // parsed.
                refundIntent.putExtra("id_order", expen.idOrder);
                expen.startActivity(refundIntent);
                break;
            case 5:
                Intent rescheduleIntent = new Intent(view.getContext(), RescheduleRequestExpen.class);
                rescheduleIntent.putExtra("id_order", expen.idOrder);
                expen.startActivity(rescheduleIntent);
                break;
            case 6:
                expen.finish();
                break;
            case 7:
                ((ClipboardManager) expen.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text whatever you want", expen.idOrder));
                ClassLib.ToastShow(expen.getApplicationContext(), expen.getString(R.string.text_copied), "success");
                break;
            case 8:
                // Show the order id as a QR code in a bottom sheet
                String order_id = expen.idOrder;
                // The old sheet is dismissed before the field is replaced, so it does not stay on
                // screen after its reference is lost. This assumes the activity already holds a
                // dialog in this field.
                expen.bottomSheetDialog.dismiss();
                expen.bottomSheetDialog = new BottomSheetDialog(expen, R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(expen).inflate(R.layout.bottom_sheet_qrcode, null);
                expen.bottomSheetDialog.setContentView(sheetView);
                expen.bottomSheetDialog.setCanceledOnTouchOutside(true);

                ImageView iv_close = sheetView.findViewById(R.id.iv_close);
                TextView tv_title = sheetView.findViewById(R.id.tv_title);
                TextView tv_id = sheetView.findViewById(R.id.tv_id);
                ImageView iv_qrcode = sheetView.findViewById(R.id.iv_qrcode);

                tv_title.setText("Order Details");
                tv_id.setText("Order ID : " + order_id);
                try {
                    // The order id is encoded into a 400x400 bitmap. If encoding throws, the sheet
                    // still opens, just without a QR image.
                    Bitmap bitmap = QrCodeEncoder.encodeAsBitmap(order_id, 400, 400);
                    iv_qrcode.setImageBitmap(bitmap);
                } catch (Exception e) {

                }
                // Code 10 falls through to the default branch, which dismisses this new sheet.
                iv_close.setOnClickListener(new ExpenDetailClickListener(expen, 10));
                expen.bottomSheetDialog.show();

                break;
            case 9:
                expen.bottomSheetDialog.dismiss();
                break;
            default:
                expen.bottomSheetDialog.dismiss();
                break;
        }
    }

    public final int action;

    public ExpenDetailClickListener(DetailTicketExpen expen, int action) {
        this.action = action;
        this.expen = expen;
    }
}
