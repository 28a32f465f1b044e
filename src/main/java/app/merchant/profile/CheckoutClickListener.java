/*
 * Routes every click on the streaming checkout screen through one listener class, with the action
 * code fixed at construction choosing the effect. Every code except 1 either forwards to one
 * method on the checkout activity or dismisses one of its dialogs. Code 1 rebuilds the price
 * bottom sheet and registers two new instances of this listener inside it: code 5 for the continue
 * button and code 6 for the total row. The activity's bottomSheetDialog and rvOrderTicket fields
 * are shared state. Code 1 replaces them, and codes 4 and 6 dismiss whatever sheet
 * bottomSheetDialog holds at that moment.
 */
package app.merchant.profile;

import app.adapter.OrderTicketAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.streaming.CheckoutStreaming;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Handled action codes are 0 to 6. Any other value reaches the default branch and dismisses
 * checkout.dialog, not the bottom sheet.
 */
public final class CheckoutClickListener implements View.OnClickListener {
    public final int action;
    public final CheckoutStreaming checkout;

    public CheckoutClickListener(CheckoutStreaming checkout, int action) {
        this.action = action;
        this.checkout = checkout;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CheckoutStreaming checkout = this.checkout;
        switch (action) {
            case 0: {
                int classInit = CheckoutStreaming.CLASS_INIT;
                checkout.selectOption(0);
                return;
            }
            case 1: {
                // Rebuilds the price summary bottom sheet
                checkout.bottomSheetDialog.dismiss();
                // The old sheet is dismissed before it is replaced, so bottomSheetDialog must
                // already hold a dialog when action 1 runs. Afterwards the field points at this
                // new sheet, which actions 4 and 6 close.
                checkout.bottomSheetDialog = new BottomSheetDialog(checkout, R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(checkout).inflate(R.layout.bottom_sheet_price_checkout_streaming, null);
                checkout.bottomSheetDialog.setContentView(sheetView);
                checkout.bottomSheetDialog.setCanceledOnTouchOutside(true);
                LinearLayout layTotalPrice = sheetView.findViewById(R.id.lay_total_price);
                TextView tvTotalPrice = sheetView.findViewById(R.id.tv_total_price);
                TextView tvPriceTotal = sheetView.findViewById(R.id.tv_price_total);
                TextView tvTax = sheetView.findViewById(R.id.tv_tax);
                // Overwrites the activity's reference, so rvOrderTicket always names the list
                // inside the newest sheet.
                checkout.rvOrderTicket = sheetView.findViewById(R.id.rv_order_ticket);
                ((TextView) sheetView.findViewById(R.id.btn_continue)).setOnClickListener(new CheckoutClickListener(checkout, 5));
                new ArrayList();
                checkout.rvOrderTicket.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(checkout.rvOrderTicket.getContext(), LinearLayoutManager.VERTICAL, false);
                checkout.rvOrderTicket.setLayoutManager(linearLayoutManager);
                // The ticket rows come from the order the activity holds. The adapter gets the
                // activity, that list and the value 1.
                ArrayList tickets = checkout.order.getStreamingTicketSummaries();
                OrderTicketAdapter adapter = new OrderTicketAdapter(checkout, tickets, 1);
                checkout.rvOrderTicket.setAdapter(adapter);
                // Both total fields show the same checkout.totalPrice, turned into a string,
                // formatted by ClassLib.currencyFormat and prefixed with "Rp ".
                tvTotalPrice.setText("Rp " + ClassLib.currencyFormat(String.valueOf(checkout.totalPrice)));
                tvPriceTotal.setText("Rp " + ClassLib.currencyFormat(String.valueOf(checkout.totalPrice)));
                // Tapping the total row closes the sheet through action 6. The continue button
                // uses action 5, which behaves like action 2.
                layTotalPrice.setOnClickListener(new CheckoutClickListener(checkout, 6));
                checkout.bottomSheetDialog.show();
                return;
            }
            case 2: {
                int classInit = CheckoutStreaming.CLASS_INIT;
                checkout.proceedToPayment();
                return;
            }
            case 3: {
                int classInit = CheckoutStreaming.CLASS_INIT;
                checkout.finish();
                return;
            }
            // Actions 4 and 6 have the same effect.
            case 4:
                checkout.bottomSheetDialog.dismiss();
                return;
            case 5: {
                int classInit = CheckoutStreaming.CLASS_INIT;
                checkout.proceedToPayment();
                return;
            }
            case 6:
                checkout.bottomSheetDialog.dismiss();
                return;
            // The fallback closes checkout.dialog, which is a different dialog from
            // bottomSheetDialog.
            default:
                checkout.dialog.dismiss();
                return;
        }
    }
}
