/*
 * Handles taps on the streaming order detail screen and its pop-ups, with type choosing the
 * action: opening the payment summary, contact or merchant sheet, opening the send-receipt dialog,
 * going back, starting payment, or closing a sheet or dialog. All state lives on the shared
 * DetailOrderStreaming activity: its bottomSheetDialog and sendEmailDialog fields hold the open
 * pop-ups, and the order values shown (status, amounts, contacts, payment lines) are those
 * StreamingOrderListener stored from the last loaded response. Each sheet wires its own buttons
 * with new instances of this class, so a close icon gets a dismiss type and the payment sheet's
 * share button opens the receipt dialog.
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

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;
import id.obtalor.android.app.utils.ClassLib;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

public final class OrderClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; types 4, 6, 9 and any unlisted value such as 10 only dismiss
     * the current bottom sheet.
     */
    public final int type;
    public final DetailOrderStreaming activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The sheet already held in the field is closed before the field is replaced, so
                // only the new sheet stays tracked; this expects bottomSheetDialog to be non-null
                // already.
                this.activity.bottomSheetDialog.dismiss();
                this.activity.bottomSheetDialog = new BottomSheetDialog(this.activity, R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(this.activity).inflate(R.layout.bottom_sheet_payment_detail, null);
                this.activity.bottomSheetDialog.setContentView(sheetView);
                this.activity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                ImageView ivClose = sheetView.findViewById(R.id.iv_close);
                RecyclerView rvDetailPayment = sheetView.findViewById(R.id.rv_detail_payment);
                TextView tvFee = sheetView.findViewById(R.id.tv_fee);
                TextView tvDisc = sheetView.findViewById(R.id.tv_disc);
                TextView tvPriceTotal = sheetView.findViewById(R.id.tv_price_total);
                TextView btnShareReceipt = sheetView.findViewById(R.id.btn_share_receipt);
                // Sharing a receipt is offered only for status "1", the code
                // StreamingOrderListener labels as paid.
                if (this.activity.status.equals("1")) {
                    btnShareReceipt.setVisibility(View.VISIBLE);
                } else {
                    btnShareReceipt.setVisibility(View.GONE);
                }

                // A total that ClassLib.konv_str_int turns into 0 or less is shown as FREE; fees
                // and discount are always shown as amounts, the discount with a leading minus.
                String totalText = ClassLib.konv_str_int(this.activity.totalPayment) > 0
                        ? "Rp " + ClassLib.currencyFormat(this.activity.totalPayment)
                        : "FREE";
                tvFee.setText("Rp " + ClassLib.currencyFormat(this.activity.fees));
                tvDisc.setText("-Rp " + ClassLib.currencyFormat(this.activity.disc));
                tvPriceTotal.setText(totalText);
                // With an empty payment list the sheet still opens, but the list gets no adapter
                // and a not-found toast is shown.
                if (this.activity.paymentDetailList.size() > 0) {
                    rvDetailPayment.setAdapter(new OrderSummaryAdapter(this.activity, this.activity.paymentDetailList, "", 1));
                } else {
                    ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.data_not_found), "error");
                }

                // Type 5 opens the send-receipt dialog on top of this sheet, while type 6 just
                // dismisses the sheet.
                btnShareReceipt.setOnClickListener(new OrderClickListener(this.activity, 5));
                ivClose.setOnClickListener(new OrderClickListener(this.activity, 6));
                this.activity.bottomSheetDialog.show();
                return;
            }
            case 1: {
                // For the "order" and "notif_push" entry points, MainActivity is started and
                // ActivityCompat.finishAffinity is called on this activity. Any other source just finishes.
                if (!this.activity.from.equals("order") && !this.activity.from.equals("notif_push")) {
                    this.activity.finish();
                } else {
                    Intent intent = new Intent(this.activity.getApplicationContext(), MainActivity.class);
                    // These flags make MainActivity the root of a fresh task with the old screens
                    // cleared, so back from there cannot return to this order.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.activity.startActivity(intent);
                    ActivityCompat.finishAffinity(this.activity);
                }

                return;
            }
            case 2: {
                // Starts the payment screen from the clicked view's context with the current order
                // id and the fixed type streaming.
                Intent intent = new Intent(view.getContext(), CompletePayment.class);
                intent.putExtra("id_order", this.activity.idOrder);
                intent.putExtra("type", "streaming");
                view.getContext().startActivity(intent);
                return;
            }
            case 3: {
                this.activity.bottomSheetDialog.dismiss();
                this.activity.bottomSheetDialog = new BottomSheetDialog(this.activity, R.style.BottomSheetDialogTheme);
                // The contact sheet shows the whatsapp number and email stored from the order's
                // contact object; the rows pass the shown TextView to
                // StreamingContactClickListener, 0 for whatsapp and 1 for email.
                View sheetView = LayoutInflater.from(this.activity).inflate(R.layout.bottom_sheet_contact_obtalor, null);
                this.activity.bottomSheetDialog.setContentView(sheetView);
                this.activity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                ImageView ivClose = sheetView.findViewById(R.id.iv_close);
                LinearLayout layWa = sheetView.findViewById(R.id.lay_wa);
                LinearLayout layEmail = sheetView.findViewById(R.id.lay_email);
                TextView tvNowa = sheetView.findViewById(R.id.tv_nowa);
                TextView tvEmail = sheetView.findViewById(R.id.tv_email);
                tvNowa.setText(this.activity.obtalorWhatsapp);
                tvEmail.setText(this.activity.obtalorEmail);
                layWa.setOnClickListener(new DefaultClickListener(13));
                layWa.setOnClickListener(new StreamingContactClickListener(this.activity, tvNowa, 0));
                layEmail.setOnClickListener(new StreamingContactClickListener(this.activity, tvEmail, 1));
                ivClose.setOnClickListener(new OrderClickListener(this.activity, 4));
                this.activity.bottomSheetDialog.show();
                return;
            }
            case 4: {
                this.activity.bottomSheetDialog.dismiss();
                return;
            }
            case 5: {
                // Order id and type are read when the share button is tapped, so the dialog works
                // with the values of the most recently loaded order.
                String idOrder = this.activity.idOrder;
                String typeOrder = this.activity.typeOrder;
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_send_email, null);
                builder.setView(dialogView);
                // Back presses and outside taps do not close this dialog; it closes through the
                // close icon (type 7) or when StreamingOrderListener gets a successful send reply.
                builder.setCancelable(false);
                // Kept on the activity so the receipt reply handler in StreamingOrderListener can
                // dismiss it after a successful send.
                this.activity.sendEmailDialog = builder.create();
                ImageView ivClose = dialogView.findViewById(R.id.iv_close);
                TextView tvTitle = dialogView.findViewById(R.id.tv_title);
                TextView tvSubTitle = dialogView.findViewById(R.id.tv_sub_title);
                EditText etEmail = dialogView.findViewById(R.id.et_email);
                Button btnSend = dialogView.findViewById(R.id.btn_send);
                tvTitle.setText("Send Receipt");
                tvSubTitle.setText("Send Receipt to:");
                // ActionClickListener type 12 receives the email field together with the order id
                // and order type.
                btnSend.setOnClickListener(new ActionClickListener(this.activity, etEmail, idOrder, typeOrder, 12));
                ivClose.setOnClickListener(new OrderClickListener(this.activity, 7));
                this.activity.sendEmailDialog.show();
                return;
            }
            case 6: {
                this.activity.bottomSheetDialog.dismiss();
                return;
            }
            case 7: {
                // Only the receipt dialog closes; the payment sheet underneath it stays open.
                this.activity.sendEmailDialog.dismiss();
                return;
            }
            case 8: {
                this.activity.bottomSheetDialog.dismiss();
                this.activity.bottomSheetDialog = new BottomSheetDialog(this.activity, R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(this.activity).inflate(R.layout.bottom_sheet_contact_merchant, null);
                this.activity.bottomSheetDialog.setContentView(sheetView);
                this.activity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                ImageView ivClose = sheetView.findViewById(R.id.iv_close);
                TextView tvContactFullname = sheetView.findViewById(R.id.tv_contact_fullname);
                TextView tvContactPhone = sheetView.findViewById(R.id.tv_contact_phone);
                TextView tvContactEmail = sheetView.findViewById(R.id.tv_contact_email);
                // Merchant name, phone and email come from the fields StreamingOrderListener sets
                // for each loaded order.
                tvContactFullname.setText(this.activity.merchantName);
                tvContactPhone.setText(this.activity.merchantPhone);
                tvContactEmail.setText(this.activity.merchantEmail);
                // Type 10 has no case of its own and falls to default, which dismisses this sheet.
                ivClose.setOnClickListener(new OrderClickListener(this.activity, 10));
                this.activity.bottomSheetDialog.show();
                return;
            }
            case 9: {
                this.activity.bottomSheetDialog.dismiss();
                return;
            }
            default: {
                this.activity.bottomSheetDialog.dismiss();
                return;
            }
        }
    }

    public OrderClickListener(DetailOrderStreaming activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
