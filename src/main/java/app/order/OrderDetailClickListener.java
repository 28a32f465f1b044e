/*
 * Routes taps on the event order detail screen through one listener class whose action number
 * picks what happens. An action may build and show a bottom sheet or the send-receipt dialog,
 * leave the screen, or dismiss what is open. All sheets share the activity's single bottomSheet
 * field and the receipt dialog uses its emailDialog field, so each builder replaces the stored
 * dialog. The close buttons it wires up dismiss whatever that field then holds. Buttons inside the
 * sheets get new instances of this class with other action numbers, so one tap leads to the next.
 */
package app.order;

import app.adapter.ActionClickListener;
import app.adapter.OrderSummaryAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import app.adapter.CertificateAdapter;
import app.listener.DefaultClickListener;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OrderDetailClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int action;
    /**
     * Source of all order data read at click time (status, totals, contacts, lists) and owner of
     * the shared dialog fields.
     */
    public final DetailOrderEvent2 activity;

    public OrderDetailClickListener(DetailOrderEvent2 detailOrderEvent2, int i) {
        this.action = i;
        this.activity = detailOrderEvent2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DetailOrderEvent2 detailOrderEvent2 = this.activity;
        switch (i) {
            case 0:
                // bottomSheet must already hold a dialog, since dismiss is called on it before it
                // is replaced; dismissing first keeps the old sheet from staying on screen once
                // the field no longer refers to it.
                detailOrderEvent2.bottomSheet.dismiss();
                detailOrderEvent2.bottomSheet = new BottomSheetDialog(detailOrderEvent2, R.style.BottomSheetDialogTheme);
                View inflate5 = LayoutInflater.from(detailOrderEvent2).inflate(R.layout.bottom_sheet_payment_detail, (ViewGroup) null);
                detailOrderEvent2.bottomSheet.setContentView(inflate5);
                detailOrderEvent2.bottomSheet.setCanceledOnTouchOutside(true);
                ImageView imageView5 = (ImageView) inflate5.findViewById(R.id.iv_close);
                RecyclerView recyclerView = (RecyclerView) inflate5.findViewById(R.id.rv_detail_payment);
                TextView textView10 = (TextView) inflate5.findViewById(R.id.tv_fee);
                TextView textView11 = (TextView) inflate5.findViewById(R.id.tv_disc);
                TextView textView12 = (TextView) inflate5.findViewById(R.id.tv_price_total);
                TextView textView13 = (TextView) inflate5.findViewById(R.id.btn_share_receipt);
                String str3 = "FREE";
                // Only the order's status "1" (paid) shows the share-receipt button; any other value
                // hides it without keeping its space.
                if (detailOrderEvent2.status.equals("1")) {
                    textView13.setVisibility(View.VISIBLE);
                } else {
                    textView13.setVisibility(View.GONE);
                }
                // Example: totalPayment "150000" with currency "IDR" parses to 150000, so the
                // total is formatted with the IDR code; a total of "0" keeps FREE. Any currency
                // other than USD is formatted as IDR here, while the fee and discount lines below
                // use the order's currency as given.
                if (ClassLib.konv_str_int(detailOrderEvent2.totalPayment) > 0) {
                    if (detailOrderEvent2.currency.equals("USD")) {
                        str3 = ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(detailOrderEvent2.totalPayment), "USD");
                    } else {
                        ClassLib.currencyFormat(detailOrderEvent2.totalPayment);
                        str3 = ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(detailOrderEvent2.totalPayment), "IDR");
                    }
                }
                textView10.setText(ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(detailOrderEvent2.fees), detailOrderEvent2.currency));
                // The discount is always shown with a leading minus sign, even when its amount is
                // zero.
                textView11.setText("- " + ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(detailOrderEvent2.disc), detailOrderEvent2.currency));
                textView12.setText(str3);
                ArrayList arrayList = detailOrderEvent2.paymentDetailList;
                // With an empty payment list the recycler view gets no adapter and an error toast
                // appears, but the sheet still opens.
                if (arrayList.size() > 0) {
                    recyclerView.setAdapter(new OrderSummaryAdapter(detailOrderEvent2, arrayList, detailOrderEvent2.currency, 1));
                } else {
                    ClassLib.ToastShow(detailOrderEvent2.getApplicationContext(), detailOrderEvent2.getString(R.string.data_not_found), "error");
                }
                // Action 4 opens the send-receipt dialog and action 5 only dismisses this sheet.
                textView13.setOnClickListener(new OrderDetailClickListener(detailOrderEvent2, 4));
                imageView5.setOnClickListener(new OrderDetailClickListener(detailOrderEvent2, 5));
                detailOrderEvent2.bottomSheet.show();
                return;
            case 1:
                // fromScreen must not be null. Arriving from the order list or a push notification
                // clears the whole task and starts the main screen fresh, so back does not return
                // here; otherwise the screen simply finishes.
                if (detailOrderEvent2.fromScreen.equals("order") || detailOrderEvent2.fromScreen.equals("notif_push")) {
                    Intent intent = new Intent(detailOrderEvent2.getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    detailOrderEvent2.startActivity(intent);
                    ActivityCompat.finishAffinity(detailOrderEvent2);
                    return;
                }
                detailOrderEvent2.finish();
                return;
            case 2:
                // The payment screen is told which order to settle and that it is an event order.
                Intent intent2 = new Intent(view.getContext(), CompletePayment.class);
                intent2.putExtra("id_order", detailOrderEvent2.idOrder);
                intent2.putExtra("type", "event");
                view.getContext().startActivity(intent2);
                return;
            case 3:
                // Same dismiss-then-replace sequence as action 0, here for the contact layout.
                detailOrderEvent2.bottomSheet.dismiss();
                detailOrderEvent2.bottomSheet = new BottomSheetDialog(detailOrderEvent2, R.style.BottomSheetDialogTheme);
                View inflate = LayoutInflater.from(detailOrderEvent2).inflate(R.layout.bottom_sheet_contact_obtalor, (ViewGroup) null);
                detailOrderEvent2.bottomSheet.setContentView(inflate);
                detailOrderEvent2.bottomSheet.setCanceledOnTouchOutside(true);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.lay_wa);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.lay_email);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_nowa);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_email);
                textView.setText(detailOrderEvent2.contactWhatsapp);
                textView2.setText(detailOrderEvent2.contactEmail);
                linearLayout.setOnClickListener(new DefaultClickListener(10));
                // The number row dials through ContactClickListener action 0, and the email row
                // uses action 1 to open a mail draft.
                linearLayout.setOnClickListener(new ContactClickListener(detailOrderEvent2, textView, 0));
                linearLayout2.setOnClickListener(new ContactClickListener(detailOrderEvent2, textView2, 1));
                imageView.setOnClickListener(new OrderDetailClickListener(detailOrderEvent2, 6));
                detailOrderEvent2.bottomSheet.show();
                return;
            case 4:
                // The order id and pendingRedirect are read now and passed, with the email field,
                // to ActionClickListener action 8, which handles the send button.
                String str = detailOrderEvent2.idOrder;
                String str2 = detailOrderEvent2.pendingRedirect;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(detailOrderEvent2);
                View inflate3 = LayoutInflater.from(detailOrderEvent2).inflate(R.layout.dialog_send_email, (ViewGroup) null);
                dialogBuilder.setView(inflate3);
                // Not cancelable, so back presses and outside taps leave it open; the close icon,
                // action 9, dismisses it.
                dialogBuilder.setCancelable(false);
                detailOrderEvent2.emailDialog = dialogBuilder.create();
                ImageView imageView3 = (ImageView) inflate3.findViewById(R.id.iv_close);
                TextView textView5 = (TextView) inflate3.findViewById(R.id.tv_title);
                TextView textView6 = (TextView) inflate3.findViewById(R.id.tv_sub_title);
                EditText editText = (EditText) inflate3.findViewById(R.id.et_email);
                Button button = (Button) inflate3.findViewById(R.id.btn_send);
                textView5.setText("Send Receipt");
                textView6.setText("Send Receipt to:");
                button.setOnClickListener(new ActionClickListener(detailOrderEvent2, editText, str, str2, 8));
                imageView3.setOnClickListener(new OrderDetailClickListener(detailOrderEvent2, 9));
                detailOrderEvent2.emailDialog.show();
                return;
            // Close icons of the payment detail and contact sheets.
            case 5:
            case 6:
                detailOrderEvent2.bottomSheet.dismiss();
                return;
            case 7:
                detailOrderEvent2.bottomSheet.dismiss();
                detailOrderEvent2.bottomSheet = new BottomSheetDialog(detailOrderEvent2, R.style.BottomSheetDialogTheme);
                View inflate6 = LayoutInflater.from(detailOrderEvent2).inflate(R.layout.bottom_sheet_date, (ViewGroup) null);
                detailOrderEvent2.bottomSheet.setContentView(inflate6);
                detailOrderEvent2.bottomSheet.setCanceledOnTouchOutside(true);
                ImageView imageView6 = (ImageView) inflate6.findViewById(R.id.iv_close);
                TextView textView14 = (TextView) inflate6.findViewById(R.id.tv_title);
                ((RecyclerView) inflate6.findViewById(R.id.rv_date)).setAdapter(new CertificateAdapter(detailOrderEvent2, detailOrderEvent2.dateList, 2));
                textView14.setText("All Event Dates");
                // Action 12 has no case of its own and falls to the default branch, which
                // dismisses the sheet.
                imageView6.setOnClickListener(new OrderDetailClickListener(detailOrderEvent2, 12));
                detailOrderEvent2.bottomSheet.show();
                return;
            case 8:
                detailOrderEvent2.bottomSheet.dismiss();
                detailOrderEvent2.bottomSheet = new BottomSheetDialog(detailOrderEvent2, R.style.BottomSheetDialogTheme);
                View inflate4 = LayoutInflater.from(detailOrderEvent2).inflate(R.layout.bottom_sheet_contact_merchant, (ViewGroup) null);
                detailOrderEvent2.bottomSheet.setContentView(inflate4);
                detailOrderEvent2.bottomSheet.setCanceledOnTouchOutside(true);
                ImageView imageView4 = (ImageView) inflate4.findViewById(R.id.iv_close);
                TextView textView7 = (TextView) inflate4.findViewById(R.id.tv_contact_fullname);
                TextView textView8 = (TextView) inflate4.findViewById(R.id.tv_contact_phone);
                TextView textView9 = (TextView) inflate4.findViewById(R.id.tv_contact_email);
                // Merchant name, phone and email are shown as plain text; unlike the contact sheet
                // of action 3, no row here opens the dialer or a mail app.
                textView7.setText(detailOrderEvent2.merchantName);
                textView8.setText(detailOrderEvent2.merchantPhone);
                textView9.setText(detailOrderEvent2.merchantEmail);
                imageView4.setOnClickListener(new OrderDetailClickListener(detailOrderEvent2, 11));
                detailOrderEvent2.bottomSheet.show();
                return;
            case 9:
                // Closes the receipt dialog, which sits in emailDialog rather than bottomSheet.
                detailOrderEvent2.emailDialog.dismiss();
                return;
            // Action 11 is the merchant sheet's close icon; 10 and any unknown action also just
            // dismiss the current sheet.
            case 10:
            case 11:
            default:
                detailOrderEvent2.bottomSheet.dismiss();
                return;
        }
    }
}
