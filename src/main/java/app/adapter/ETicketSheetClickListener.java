/*
 * Click listener for a ticket-history row that either sends an order's e-ticket to the adapter's
 * stored email at once or opens a dialog for entering an address. The kind, adapter and order are
 * fixed at construction and read on each click.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyOrder;

public final class ETicketSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final TicketHistoryAdapter owner;
    public final ModelMyOrder order;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TicketHistoryAdapter adapter = this.owner;
        ModelMyOrder order = this.order;
        // Kind 0 sends straight to adapter.userEmail with the order id and order type; every other
        // kind goes to the dialog branch.
        switch (kind) {
            case 0:
                adapter.sendEticket(adapter.userEmail, order.getId(), order.getType_order());
                break;
            default:
                final AlertDialog.Builder builder;
                ImageView iv_close;
                final TextView tv_title;
                TextView tv_sub_title;
                final EditText et_email;
                Button btn_send;
                Context context4 = adapter.context;
                builder = new AlertDialog.Builder(context4);
                LayoutInflater inflate = LayoutInflater.from(context4);
                View mview = inflate.inflate(R.layout.dialog_send_email, null);
                builder.setView(mview);
                // Not cancelable, so a back press or outside tap does not dismiss it; iv_close is
                // wired below with a DismissClickListener.
                builder.setCancelable(false);
                // The shown dialog is kept in adapter.dialog, the same field that is shown again
                // at the end of this branch.
                adapter.dialog = builder.show();
                iv_close = mview.findViewById(R.id.iv_close);
                tv_title = mview.findViewById(R.id.tv_title);
                tv_sub_title = mview.findViewById(R.id.tv_sub_title);
                et_email = mview.findViewById(R.id.et_email);
                btn_send = mview.findViewById(R.id.btn_send);
                tv_title.setText("Send E-ticket");
                tv_sub_title.setText("Send E-ticket to:");
                // The send button's handler receives the adapter, the email field and the order,
                // with kind 1.
                btn_send.setOnClickListener(new ClickHandler(adapter, et_email, order, 1));
                iv_close.setOnClickListener(new DismissClickListener(adapter, 1));
                adapter.dialog.show();
        }
    }

    public ETicketSheetClickListener(TicketHistoryAdapter adapter0, ModelMyOrder model, int k) {
        this.kind = k;
        this.owner = adapter0;
        this.order = model;
    }
}
