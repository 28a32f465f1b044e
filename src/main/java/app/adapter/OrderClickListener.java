/*
 * Handles two kinds of tap on an order row of OrderListAdapter. Mode 0 asks the adapter to load
 * the order by the user's email, the order id and the order type. Any other mode builds and shows
 * a send-receipt dialog. That dialog is stored in the adapter's dialog field before it is shown,
 * and that field is what the close icon's DialogDismissListener in mode 1 later dismisses. The
 * send button passes the email field and the order to a ClickHandler.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyOrder;
import androidx.appcompat.app.AlertDialog;

public final class OrderClickListener implements View.OnClickListener {
    public final int mode;
    public final OrderListAdapter adapter;
    public final ModelMyOrder order;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        final ModelMyOrder modelMyOrder = this.order;
        final OrderListAdapter orderListAdapter = this.adapter;
        switch (i) {
            case 0:
                orderListAdapter.loadOrder(orderListAdapter.userEmail, modelMyOrder.getId(), modelMyOrder.getType_order());
                return;
            default:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(orderListAdapter.context);
                View inflate = LayoutInflater.from(orderListAdapter.context).inflate(R.layout.dialog_send_email, null);
                dialogBuilder.setView(inflate);
                // The back button can also close the dialog, not only the close icon.
                dialogBuilder.setCancelable(true);
                // Stored on the adapter, replacing any earlier dialog, so the dismiss listener
                // finds this one.
                orderListAdapter.dialog = dialogBuilder.create();
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_sub_title);
                final EditText editText = (EditText) inflate.findViewById(R.id.et_email);
                Button button = (Button) inflate.findViewById(R.id.btn_send);
                textView.setText("Send Receipt");
                textView2.setText("Send Receipt to:");
                button.setOnClickListener(new ClickHandler(orderListAdapter, editText, modelMyOrder, 0));
                imageView.setOnClickListener(new DialogDismissListener(orderListAdapter, 1));
                orderListAdapter.dialog.show();
                return;
        }
    }

    public OrderClickListener(OrderListAdapter orderListAdapter, ModelMyOrder modelMyOrder, int i) {
        this.mode = i;
        this.adapter = orderListAdapter;
        this.order = modelMyOrder;
    }
}
