/*
 * Handles taps on the controls of a streaming-ticket row, with the behavior fixed by the
 * constructor that built the listener. Every mode reads or writes the quantity shown in the
 * holder's actionButton text and records the change as order rows through presenter.localDatabase.
 * When that database call succeeds, it writes the formatted subtotal into presenter.prefs, used as
 * a TextView, and asks the presenter to refresh the row with updateButtonState. Adding the first
 * unit and removing the last one also call toggleSelected on the presenter.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import app.util.StringUtils;
import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.model.ModelTicketStreaming;
import id.obtalor.android.app.utils.ClassLib;

public final class StreamingClickListener implements View.OnClickListener {

    public final MultiViewAdapter presenter;
    public final BindingViewHolder holder;
    public final ModelTicketStreaming ticket;
    public final int position;
    /**
     * Set only by the constructors, which take the same four values and differ only in parameter
     * order, so swapping two arguments at a call site changes the mode.
     */
    public final int mode;

    // Mode 1: raises the ticket quantity
    public StreamingClickListener(MultiViewAdapter presenter, BindingViewHolder holder, ModelTicketStreaming ticket, int position) {
        this.mode = 1;
        this.presenter = presenter;
        this.holder = holder;
        this.ticket = ticket;
        this.position = position;
    }

    // Mode 2: lowers the ticket quantity
    public StreamingClickListener(MultiViewAdapter presenter, BindingViewHolder holder, int position, ModelTicketStreaming ticket) {
        this.mode = 2;
        this.presenter = presenter;
        this.holder = holder;
        this.position = position;
        this.ticket = ticket;
    }
    
    // Mode 0: adds the ticket to the order
    public StreamingClickListener(MultiViewAdapter presenter, ModelTicketStreaming ticket, BindingViewHolder holder, int position) {
        this.mode = 0;
        this.presenter = presenter;
        this.ticket = ticket;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ModelTicketStreaming ticket = this.ticket;
        BindingViewHolder holder = this.holder;
        int position = this.position;
        MultiViewAdapter presenter = this.presenter;

        switch (mode) {
            case 0: // Adds the ticket
                // If the count for this ticket's product is above zero, the table is cleared
                // first. The add goes ahead only when clearDefaultTable returns more than zero,
                // and a zero result leaves the row untouched.
                if (((LocalDatabaseAccess) presenter.localDatabase).countOtherEventTickets(ticket.getId_product()) > 0) {
                    if (((LocalDatabaseAccess) presenter.localDatabase).clearDefaultTable() > 0) {
                        ((TextView) holder.binding.actionButton).setText("1");
                        presenter.toggleSelected(position);
                        // Each added unit is one inserted order row carrying the ticket id,
                        // product id, price, discount and ticket name, under a new id from
                        // ClassLib.ramdon.
                        if (((LocalDatabaseAccess) presenter.localDatabase).insertOrderTicketStreaming(
                                ClassLib.ramdon(9, "159632478", ""),
                                ticket.getId_ticket(),
                                ticket.getId_product(),
                                ticket.getPrice(),
                                ticket.getDiscount(),
                                ticket.getName_ticket())) {

                            ((TextView) presenter.prefs).setText("Rp " + ClassLib.currencyFormat(Integer.valueOf(((LocalDatabaseAccess) presenter.localDatabase).getStreamingSubtotal(ticket.getId_product())).toString()));

                            // updateButtonState runs only while the product still has a positive
                            // total quantity.
                            if (((LocalDatabaseAccess) presenter.localDatabase).getTotalQtyByProduct(ticket.getId_product()) > 0) {
                                presenter.updateButtonState(position);
                            }
                        }
                    }
                } else {
                    ((TextView) holder.binding.actionButton).setText("1");
                    // In this branch no table is cleared. The counter has just been set to "1",
                    // and the same select, insert and refresh steps follow.
                    presenter.toggleSelected(position);
                    if (((LocalDatabaseAccess) presenter.localDatabase).insertOrderTicketStreaming(
                            ClassLib.ramdon(9, "159632478", ""),
                            ticket.getId_ticket(),
                            ticket.getId_product(),
                            ticket.getPrice(),
                            ticket.getDiscount(),
                            ticket.getName_ticket())) {

                        ((TextView) presenter.prefs).setText("Rp " + ClassLib.currencyFormat(Integer.valueOf(((LocalDatabaseAccess) presenter.localDatabase).getStreamingSubtotal(ticket.getId_product())).toString()));

                        if (((LocalDatabaseAccess) presenter.localDatabase).getTotalQtyByProduct(ticket.getId_product()) > 0) {
                            presenter.updateButtonState(position);
                        }
                    }
                }
                break;
            case 1: // Raises the quantity up to the ticket's maximum
                presenter.getClass();
                // The current quantity comes from the counter's text, so text that is not a whole
                // number throws NumberFormatException.
                int plusCount = Integer.parseInt((String) ((TextView) holder.binding.actionButton).getText());
                int plusStep = plusCount + 1;

                // The cap is the ticket's max_qty converted by ClassLib.konv_str_int. With a count
                // of 2 and a max of "3", the step to 3 is taken; at a count of 3, the step to 4 is
                // refused and nothing else happens.
                if (plusStep <= ClassLib.konv_str_int(ticket.getMax_qty())) {
                    // The new count is written to the counter before the insert runs, and the
                    // insert result does not change it.
                    StringUtils.setNumberText("", plusStep, (TextView) holder.binding.actionButton);

                    if (((LocalDatabaseAccess) presenter.localDatabase).insertOrderTicketStreaming(
                            ClassLib.ramdon(9, "159632478", ""),
                            ticket.getId_ticket(),
                            ticket.getId_product(),
                            ticket.getPrice(),
                            ticket.getDiscount(),
                            ticket.getName_ticket())) {

                        ((TextView) presenter.prefs).setText("Rp " + ClassLib.currencyFormat(Integer.valueOf(((LocalDatabaseAccess) presenter.localDatabase).getStreamingSubtotal(ticket.getId_product())).toString()));

                        if (((LocalDatabaseAccess) presenter.localDatabase).getTotalQtyByProduct(ticket.getId_product()) > 0) {
                            presenter.updateButtonState(position);
                        } else {
                            presenter.updateButtonState(position);
                        }
                    }
                }
                break;
            case 2: // Lowers the quantity, deselecting at one
                presenter.getClass();
                int minusCount = Integer.parseInt((String) ((TextView) holder.binding.actionButton).getText());

                // At a count of 1 or less, the counter text is left as it is and the row is
                // deselected instead. Then one order row for the ticket is deleted.
                if (minusCount <= 1) {
                    presenter.toggleSelected(position);

                    // The total and button state are refreshed only when deleteTicketOrderAndGetId
                    // returns a non-empty result.
                    if (!((LocalDatabaseAccess) presenter.localDatabase).deleteTicketOrderAndGetId(ticket.getId_ticket()).isEmpty()) {
                        ((TextView) presenter.prefs).setText("Rp " + ClassLib.currencyFormat(Integer.valueOf(((LocalDatabaseAccess) presenter.localDatabase).getStreamingSubtotal(ticket.getId_product())).toString()));

                        if (((LocalDatabaseAccess) presenter.localDatabase).getTotalQtyByProduct(ticket.getId_product()) > 0) {
                            presenter.updateButtonState(position);
                        } else {
                            presenter.updateButtonState(position);
                        }
                    }
                } else if (minusCount > 0) {
                    // Above 1, the counter gets minusCount - 1, so 3 becomes 2. One order row is
                    // deleted while the row stays selected.
                    StringUtils.setNumberText("", minusCount - 1, (TextView) holder.binding.actionButton);

                    if (!((LocalDatabaseAccess) presenter.localDatabase).deleteTicketOrderAndGetId(ticket.getId_ticket()).isEmpty()) {
                        ((TextView) presenter.prefs).setText("Rp " + ClassLib.currencyFormat(Integer.valueOf(((LocalDatabaseAccess) presenter.localDatabase).getStreamingSubtotal(ticket.getId_product())).toString()));

                        if (((LocalDatabaseAccess) presenter.localDatabase).getTotalQtyByProduct(ticket.getId_product()) > 0) {
                            presenter.updateButtonState(position);
                        } else {
                            presenter.updateButtonState(position);
                        }
                    }
                }
                break;
        }
    }
}
