/*
 * Handles a click on an order row by opening the detail screen that matches the order's type
 * string. The mode fixed at construction picks the family of screens. Mode 0 opens order-detail
 * screens tagged as coming from history, and any other value opens ticket-detail screens. Both
 * families pass the order id as an extra, and a type that matches no branch starts nothing.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.model.ModelMyOrder;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;
import id.obtalor.android.app.ui.ticket.DetailTicketEvent;
import id.obtalor.android.app.ui.ticket.DetailTicketExpen;
import id.obtalor.android.app.ui.ticket.DetailTicketHotel;

public final class OrderDetailOpenListener implements View.OnClickListener {
    public final int mode;
    public final ModelMyOrder order;

    public OrderDetailOpenListener(ModelMyOrder modelMyOrder, int mode) {
        this.mode = mode;
        this.order = modelMyOrder;
    }

    @Override
    public final void onClick(View view) {
        ModelMyOrder modelMyOrder = this.order;
        Intent intent;
        // Types are compared by calling equals on getType_order(), so a null type throws
        // NullPointerException before any screen opens.
        switch (this.mode) {
            case 0:
                // Both event kinds share one screen. Each order-detail branch sends "id_order"
                // plus "from" set to "history".
                if (modelMyOrder.getType_order().equals("event_online") || modelMyOrder.getType_order().equals("event_offline")) {
                    Intent intent2 = new Intent(view.getContext(), DetailOrderEvent2.class);
                    intent2.putExtra("id_order", modelMyOrder.getId());
                    intent2.putExtra("from", "history");
                    view.getContext().startActivity(intent2);
                    break;
                } else if (modelMyOrder.getType_order().equals("expen")) {
                    intent = new Intent(view.getContext(), DetailOrderExpen2.class);
                    intent.putExtra("id_order", modelMyOrder.getId());
                    intent.putExtra("from", "history");
                    view.getContext().startActivity(intent);
                    break;
                } else if (modelMyOrder.getType_order().equals("hotel")) {
                    intent = new Intent(view.getContext(), DetailOrderHotel2.class);
                    intent.putExtra("id_order", modelMyOrder.getId());
                    intent.putExtra("from", "history");
                    view.getContext().startActivity(intent);
                    break;
                } else if (modelMyOrder.getType_order().equals("streaming")) {
                    intent = new Intent(view.getContext(), DetailOrderStreaming.class);
                    intent.putExtra("id_order", modelMyOrder.getId());
                    intent.putExtra("from", "history");
                    view.getContext().startActivity(intent);
                    break;
                }
                // Reached when the type matches none of the four, for example an unknown string.
                // No activity is started.
                break;
            default:
                // Ticket mode. Event types skip this block and reach DetailTicketEvent below,
                // expen and hotel are handled here, and any other type, streaming included, starts
                // nothing.
                if (!modelMyOrder.getType_order().equals("event_online") && !modelMyOrder.getType_order().equals("event_offline")) {
                    if (modelMyOrder.getType_order().equals("expen")) {
                        intent = new Intent(view.getContext(), DetailTicketExpen.class);
                        intent.putExtra("id_ticket", modelMyOrder.getId());
                        view.getContext().startActivity(intent);
                    } else if (modelMyOrder.getType_order().equals("hotel")) {
                        intent = new Intent(view.getContext(), DetailTicketHotel.class);
                        intent.putExtra("id_ticket", modelMyOrder.getId());
                        // The hotel ticket screen is the only ticket screen that also receives a
                        // "from" extra, and it is set to empty.
                        intent.putExtra("from", "");
                        view.getContext().startActivity(intent);
                    }
                    break;
                }
                // Reached only for event_online or event_offline in ticket mode.
                intent = new Intent(view.getContext(), DetailTicketEvent.class);
                intent.putExtra("id_ticket", modelMyOrder.getId());
                view.getContext().startActivity(intent);
                break;
        }
    }
}
