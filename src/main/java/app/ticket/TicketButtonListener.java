/*
 * Click handler whose action code decides how value is used. 0 opens DetailEvent with value as the
 * "id_event" extra, and 1 shows value as HTML rules in a fresh bottom sheet. 2 and any other code
 * pass value to showDetailDialog as a ticket id or an order id. TicketResponseListener creates one
 * of these per button, with codes 0 to 3.
 */
package app.ticket;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.ticket.DetailTicketEvent;
import id.obtalor.android.app.utils.ClassLib;

public final class TicketButtonListener implements View.OnClickListener {
    public final DetailTicketEvent activity;
    public final String value;
    public final int action;

    public TicketButtonListener(DetailTicketEvent activity, String value, int action) {
        this.action = action;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.action) {
            case 0:
                DetailTicketEvent detailActivity = this.activity;
                intent = new Intent(detailActivity.getApplicationContext(), DetailEvent.class);
                intent.putExtra("id_event", this.value);
                detailActivity.startActivity(intent);
                return;
            case 1:
                DetailTicketEvent rulesActivity = this.activity;
                String title = rulesActivity.getString(R.string.event_rules);
                // The previous sheet is dismissed and replaced, so activity.bottomSheetDialog must
                // already be non-null here. The field then holds the new sheet, which the close
                // icon dismisses through action 5, the default case of TicketActionListener.
                rulesActivity.bottomSheetDialog.dismiss();
                rulesActivity.bottomSheetDialog = new BottomSheetDialog(rulesActivity);
                View idView = LayoutInflater.from(rulesActivity).inflate(R.layout.bottom_sheet_information, null);
                rulesActivity.bottomSheetDialog.setContentView(idView);
                rulesActivity.bottomSheetDialog.setCanceledOnTouchOutside(false);
                final ImageView idClose = idView.findViewById(R.id.iv_close);
                final TextView idTitle = idView.findViewById(R.id.tv_title);
                final TextView idContent = idView.findViewById(R.id.tv_content);
                idTitle.setText(title);
                // An empty rules string shows "No information" instead of blank content.
                ClassLib.convertHTML(idContent, this.value.isEmpty() ? "No information" : this.value);
                idClose.setOnClickListener(new TicketActionListener(rulesActivity, 5));
                rulesActivity.bottomSheetDialog.show();
                return;
            case 2:
                DetailTicketEvent ticketActivity = this.activity;
                ticketActivity.showDetailDialog(ticketActivity.getString(R.string.ticket), this.value, "ticket");
                return;
            default:
                DetailTicketEvent orderActivity = this.activity;
                orderActivity.showDetailDialog(orderActivity.getString(R.string.order_details), this.value, "order");
        }
    }
}
