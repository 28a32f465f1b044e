/*
 * Handles taps on the DetailOrderExpen2 order screen by branching on an action code fixed at
 * construction. Two codes replace the activity's shared bottomSheetDialog field with a fresh
 * sheet: one for the payment breakdown and one for the ticket list. Each sheet's close icon is
 * wired to a new instance of this listener whose code only dismisses what that field holds. The
 * remaining codes open CompletePayment or leave the screen. Codes 0 and 4 call dismiss on the
 * field, and so do 3 and every unlisted code, so the field must already hold a dialog before any
 * of these runs.
 */
package app.order;

import app.adapter.MultiItemAdapter;
import app.adapter.OrderSummaryAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.app.ActivityCompat;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.utils.ClassLib;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * One listener class serves several controls of DetailOrderExpen2. The action code fixed at
 * construction picks the behaviour: 0 opens the payment-detail sheet, 1 completes payment, 2
 * leaves the screen, 4 opens the ticket sheet, and 3 or any other code dismisses the current
 * sheet.
 */
public final class DetailOrderClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is final, so one instance always performs the same action.
     */
    public final int action;
    public final DetailOrderExpen2 expen;

    @Override
    public final void onClick(View v) {
        DetailOrderExpen2 orderExpen = this.expen;
        switch (this.action) {
            case 0: {
                // The sheet currently held is dismissed before the field is overwritten, so the
                // old dialog does not stay on screen with no reference left to close it.
                orderExpen.bottomSheetDialog.dismiss();
                orderExpen.bottomSheetDialog = new BottomSheetDialog(orderExpen, R.style.BottomSheetDialogTheme);
                final View sheetView = LayoutInflater.from(orderExpen).inflate(R.layout.bottom_sheet_payment_detail, null);
                orderExpen.bottomSheetDialog.setContentView(sheetView);
                // Taps outside do not close the sheet; the close icon wired below is the exit this
                // code provides.
                orderExpen.bottomSheetDialog.setCanceledOnTouchOutside(false);
                ImageView ivClose = sheetView.findViewById(R.id.iv_close);
                RecyclerView rvDetailPayment = sheetView.findViewById(R.id.rv_detail_payment);
                TextView tvFee = sheetView.findViewById(R.id.tv_fee);
                TextView tvDisc = sheetView.findViewById(R.id.tv_disc);
                TextView tvPriceTotal = sheetView.findViewById(R.id.tv_price_total);
                // The total shows an "Rp" amount only when ClassLib.konv_str_int of totalPayment
                // is above zero; zero or a negative result shows FREE, while fee and discount are
                // always formatted.
                String statusText = ClassLib.konv_str_int(orderExpen.totalPayment) > 0 ? "Rp " + ClassLib.currencyFormat(orderExpen.totalPayment) : "FREE";
                tvFee.setText("Rp " + ClassLib.currencyFormat(orderExpen.fees));
                tvDisc.setText("Rp " + ClassLib.currencyFormat(orderExpen.disc));
                tvPriceTotal.setText(statusText);
                // With an empty paymentDetailList the sheet still opens, but the list gets no
                // adapter and an error toast is shown.
                if (orderExpen.paymentDetailList.size() > 0) {
                    rvDetailPayment.setAdapter(new OrderSummaryAdapter(orderExpen, orderExpen.paymentDetailList, "", 1));
                } else {
                    ClassLib.ToastShow(orderExpen.getApplicationContext(), orderExpen.getString(R.string.data_not_found), "error");
                }

                ivClose.setOnClickListener(new DetailOrderClickListener(orderExpen, 3));
                orderExpen.bottomSheetDialog.show();
                break;
            }

            case 1: {
                int requestCode = DetailOrderExpen2.REQUEST_CODE;
                // Starts CompletePayment from the tapped view's context with the order id and the
                // type tag expen; this activity is not finished, so it stays underneath.
                Intent intent = new Intent(v.getContext(), CompletePayment.class);
                intent.putExtra("id_order", orderExpen.idOrder);
                intent.putExtra("type", "expen");
                v.getContext().startActivity(intent);

                break;
            }
            case 2:
                // Coming from a new order or a reschedule, the whole task is cleared and
                // MainActivity starts fresh, so Back cannot lead into the order flow; otherwise
                // only this activity finishes. origin must not be null, since equals is called on
                // it.
                if (orderExpen.origin.equals("order") || orderExpen.origin.equals("reschedule")) {
                    Intent intent = new Intent(orderExpen.getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    orderExpen.startActivity(intent);
                    ActivityCompat.finishAffinity(orderExpen);
                } else {
                    orderExpen.finish();
                }
                break;

            case 3:
                this.expen.bottomSheetDialog.dismiss();
                break;

            case 4: {
                int requestCode = DetailOrderExpen2.REQUEST_CODE;
                String title = orderExpen.getString(R.string.list_ticket);
                orderExpen.bottomSheetDialog.dismiss();
                // Same replace-then-show order as code 0, using the ticket layout.
                orderExpen.bottomSheetDialog = new BottomSheetDialog(orderExpen, R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(orderExpen).inflate(R.layout.bottom_sheet_ticket, null);
                orderExpen.bottomSheetDialog.setContentView(sheetView);
                orderExpen.bottomSheetDialog.setCanceledOnTouchOutside(false);
                ImageView ivClose = sheetView.findViewById(R.id.iv_close);
                TextView tvTitle = sheetView.findViewById(R.id.tv_title);
                RecyclerView rvTicket = sheetView.findViewById(R.id.rv_ticket);
                rvTicket.setHasFixedSize(true);
                rvTicket.setNestedScrollingEnabled(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(rvTicket.getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvTicket.setLayoutManager(layoutManager);
                // The ticket list is built from the same paymentDetailList the payment sheet uses.
                MultiItemAdapter adapter = new MultiItemAdapter(orderExpen.getApplicationContext(), orderExpen.paymentDetailList, 8);
                rvTicket.setAdapter(adapter);
                tvTitle.setText(title);
                // Code 5 has no case of its own, so it falls to default and dismisses the current
                // sheet.
                ivClose.setOnClickListener(new DetailOrderClickListener(orderExpen, 5));
                orderExpen.bottomSheetDialog.show();
                break;
            }

            default:
                this.expen.bottomSheetDialog.dismiss();
                break;
        }

    }

    public DetailOrderClickListener(DetailOrderExpen2 activity, int id) {
        this.action = id;
        this.expen = activity;
    }
}
