/*
 * Dispatches taps on the order detail screen by an integer action code. Some codes start other
 * screens with the order id, some build and show a bottom sheet or alert dialog, and the rest
 * dismiss one. The sheet and dialog are kept in the activity's bottomSheetDialog and alertDialog
 * fields, which this class both replaces and dismisses. The close buttons it wires up (codes 8,
 * 10, 11, 13, 14) therefore act on whatever dialog is stored in those fields when they are tapped.
 * Views inside the new sheets get fresh instances of this class or of ContactClick.
 */
package app.order;

import app.adapter.ActionClickListener;
import app.adapter.OrderSummaryAdapter;
import app.listener.DefaultClickListener;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.expen.RefundRequestExpen;
import id.obtalor.android.app.ui.expen.RescheduleRequestExpen;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.utils.ClassLib;
import androidx.core.app.ActivityCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class DetailOrderDialogClick implements View.OnClickListener {
    public final DetailOrderExpen2 expen;
    /**
     * Selects the branch in onClick; a code not listed there falls to the default, which dismisses
     * the current bottom sheet.
     */
    public final int  action;

    public DetailOrderDialogClick(DetailOrderExpen2 expen, int action) {
        this.action = action;
        this.expen = expen; }
    @Override public final void onClick(View view) {
        DetailOrderExpen2 activity = expen;
        switch (action) {
            case  1:
                // Opens the payment completion screen for this order, passing the literal "expen"
                // as its type extra.
                Intent intent1 = new Intent(view.getContext(), CompletePayment.class);
                intent1.putExtra("id_order", activity.idOrder);
                intent1.putExtra("type", "expen");
                view.getContext().startActivity(intent1);
                break;

            case  3:
                // Reloads the screen using the activity's own dataId.
                activity.loadData(activity.dataId);
                break;

            case  7:
                // For origin "order" or "reschedule", the task is cleared and MainActivity becomes
                // its new root, then finishAffinity closes this screen and the activities below it
                // with the same affinity. Any other origin only finishes this activity. origin
                // must not be null.
                if (!activity.origin.equals("order") && !activity.origin.equals("reschedule")) activity.finish();
                else {
                    Intent in = new Intent(activity.getApplicationContext(), MainActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(in);
                    ActivityCompat.finishAffinity(activity);
                }
                break;
            case  2:
                // The current sheet is dismissed before the field is overwritten; otherwise the
                // old sheet would stay on screen with no reference left to close it.
                // bottomSheetDialog must already be non-null.
                activity.bottomSheetDialog.dismiss();
                activity.bottomSheetDialog  = new BottomSheetDialog(expen, R.style.BottomSheetDialogTheme);
                View dialogView2 = LayoutInflater.from(expen).inflate(R.layout.bottom_sheet_contact_obtalor, null);
                activity.bottomSheetDialog.setContentView(dialogView2);
                activity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                final ImageView iv_close2             = (ImageView) dialogView2.findViewById(R.id.iv_close);
                final LinearLayout lay_wa             = (LinearLayout) dialogView2.findViewById(R.id.lay_wa);
                final LinearLayout lay_email          = (LinearLayout) dialogView2.findViewById(R.id.lay_email);
                final TextView txtnomor               = (TextView) dialogView2.findViewById(R.id.tv_nowa);
                final TextView txtemail              = (TextView) dialogView2.findViewById(R.id.tv_email);
                txtnomor.setText(activity.contactWhatsapp);
                txtemail.setText(activity.contactEmail);
                lay_wa.setOnClickListener(new DefaultClickListener(11));
                // The contact rows get ContactClick with action 0 (phone) and 1 (email), which
                // read the values just placed in these text views.
                lay_wa.setOnClickListener(new ContactClick(expen, txtnomor, 0));
                lay_email.setOnClickListener(new ContactClick(expen, txtemail, 1));
                // Code 11 closes this sheet through the shared dismiss branch.
                iv_close2 .setOnClickListener(new DetailOrderDialogClick(expen, 11));
                activity.bottomSheetDialog .show();
                break;
            case  5:
                // Refund and reschedule requests (codes 5 and 6) each open their own screen keyed
                // only by the order id.
                Intent refund = new Intent(view.getContext(), RefundRequestExpen.class);
                refund.putExtra("id_order", activity.idOrder);
                activity.startActivity(refund);
                break;
            case  6:
                Intent re = new Intent(view.getContext(), RescheduleRequestExpen.class);
                re.putExtra("id_order", activity.idOrder);
                activity.startActivity(re);
                break;
            case  0:
                activity.bottomSheetDialog.dismiss();
                activity.bottomSheetDialog = new BottomSheetDialog(expen, R.style.BottomSheetDialogTheme);
                View dialogView = LayoutInflater.from(expen).inflate(R.layout.bottom_sheet_payment_detail, null);
                activity.bottomSheetDialog.setContentView(dialogView);
                activity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                final ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
                final RecyclerView rv_detail_payment = (RecyclerView) dialogView.findViewById(R.id.rv_detail_payment);
                final TextView tv_fee = (TextView) dialogView.findViewById(R.id.tv_fee);
                final TextView tv_disc = (TextView) dialogView.findViewById(R.id.tv_disc);
                final TextView tv_price_total = (TextView) dialogView.findViewById(R.id.tv_price_total);
                final TextView btn_share_receipt = (TextView) dialogView.findViewById(R.id.btn_share_receipt);
                // The share receipt button appears only when the order's status is exactly "1" (paid);
                // any other value, including "0" or an empty string, hides it.
                if(activity.status.equals("1")) btn_share_receipt.setVisibility(View.VISIBLE);
                else btn_share_receipt.setVisibility(View.GONE);

                // Example: a totalPayment that converts to 150000 shows "Rp " plus its formatted
                // amount, while one converting to 0 or less shows "FREE". The fee and discount
                // below are always prefixed with "Rp ", even when zero.
                String price = ClassLib.konv_str_int(activity.totalPayment)>0?"Rp "+ClassLib.currencyFormat(activity.totalPayment):"FREE";

                tv_fee.setText("Rp " + ClassLib.currencyFormat(activity.fees));
                tv_disc.setText("Rp " + ClassLib.currencyFormat(activity.disc));
                tv_price_total.setText(price);
                ArrayList data = activity.paymentDetailList;
                // With an empty payment detail list, the recycler view gets no adapter and an
                // error toast appears, but the sheet is still shown with its totals.
                if (data.size() > 0) {
                    rv_detail_payment.setAdapter(new OrderSummaryAdapter(expen, data, "", 1));
                } else {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.data_not_found), "error");
                }
                // The share button opens the receipt email dialog (code 9) on top of this sheet,
                // and the close icon uses code 10.
                btn_share_receipt.setOnClickListener(new DetailOrderDialogClick(expen, 9));

                iv_close.setOnClickListener(new DetailOrderDialogClick(expen, 10));
                activity.bottomSheetDialog.show();
                break;
            case  11:
            // Codes 10, 11 and 14 are the close icons of the payment, contact and merchant sheets;
            // each dismisses whichever sheet is stored at tap time.
            case  10:
            case  14:
                activity.bottomSheetDialog.dismiss();
                break;
            case  8:
            // Codes 8 and 13 are the close icons of the e-ticket and receipt email dialogs.
            case  13:
                activity.alertDialog.dismiss();
                break;
            case  4:
                // setCancelable(false) stops back presses and outside taps from closing this
                // dialog, so its close icon (code 8) is the way this class dismisses it.
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                View dialogView3 = LayoutInflater.from(expen).inflate(R.layout.dialog_send_email, null);
                dialog.setView(dialogView3);
                dialog.setCancelable(false);
                activity.alertDialog = dialog.create();
                final ImageView   iv_close3 = dialogView3.findViewById(R.id.iv_close);
                final TextView   tv_title = dialogView3.findViewById(R.id.tv_title);
                final TextView   tv_sub_title = dialogView3.findViewById(R.id.tv_sub_title);
                final EditText   et_email = dialogView3.findViewById(R.id.et_email);
                final Button btn_send = dialogView3.findViewById(R.id.btn_send);
                tv_title.setText("Send E-ticket");
                tv_sub_title.setText("Send E-ticket to:");
                // The fully qualified app.certificate.ActionClickListener is needed because the
                // imported simple name ActionClickListener refers to the app.adapter class used in
                // code 9. It is given the email field along with code 12.
                btn_send.setOnClickListener(new app.certificate.ActionClickListener(expen, 12, et_email));
                iv_close3.setOnClickListener(new DetailOrderDialogClick(expen, 8));
                activity.alertDialog.show();
                break;
            case  9:
                // The order id and nonpin are read once, when the dialog is built, and passed to
                // the send handler with the email field. Later reassignments of those activity
                // fields do not reach this dialog.
                String id = activity.idOrder;
                String nonpin= activity.nonpin;
                AlertDialog.Builder dialog1 = new AlertDialog.Builder(activity);
                View dialogView1 = LayoutInflater.from(expen).inflate(R.layout.dialog_send_email, null);
                dialog1.setView(dialogView1);
                dialog1.setCancelable(false);
                activity.alertDialog = dialog1.create();
                final ImageView   iv_close1 = dialogView1.findViewById(R.id.iv_close);
                final TextView   tv_title1 = dialogView1.findViewById(R.id.tv_title);
                final TextView   tv_sub_title1 = dialogView1.findViewById(R.id.tv_sub_title);
                final EditText   et_email1 = dialogView1.findViewById(R.id.et_email);
                final Button btn_send1 = dialogView1.findViewById(R.id.btn_send);
                tv_title1.setText("Send Receipt");
                tv_sub_title1.setText("Send Receipt to:");
                btn_send1.setOnClickListener(new ActionClickListener(expen,et_email1,id,nonpin,9));
                iv_close1.setOnClickListener(new DetailOrderDialogClick(expen, 13));
                activity.alertDialog.show();
                break;
            case  12:
                activity.bottomSheetDialog.dismiss();
                activity.bottomSheetDialog  = new BottomSheetDialog(expen, R.style.BottomSheetDialogTheme);
                // The merchant sheet only displays name, phone and email; unlike the contact sheet
                // of code 2, its rows get no tap handlers.
                View dialogView4 = LayoutInflater.from(expen).inflate(R.layout.bottom_sheet_contact_merchant, null);
                activity.bottomSheetDialog.setContentView(dialogView4);
                activity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                final ImageView iv_close4              = (ImageView) dialogView4.findViewById(R.id.iv_close);
                final TextView txtfullname             = (TextView) dialogView4.findViewById(R.id.tv_contact_fullname);

                final TextView txtphone                = (TextView) dialogView4.findViewById(R.id.tv_contact_phone);
                final TextView txtimail                = (TextView) dialogView4.findViewById(R.id.tv_contact_email);

                txtfullname .setText(activity.merchantName);
                txtphone.setText(activity.venuePhone);
                txtimail.setText(activity.venueEmail);

                iv_close4 .setOnClickListener(new DetailOrderDialogClick(expen, 14));
                activity.bottomSheetDialog .show();
                break;
            default:
                // Any code not listed above dismisses the current bottom sheet, the same as 10, 11
                // and 14.
                activity.bottomSheetDialog.dismiss();
                break;
        }
    }
}
