/*
 * Handles taps on an event-ticket row in one of three modes, fixed by which constructor built the
 * listener: select the ticket, add one, or remove one. Each mode changes the quantity shown in the
 * holder's valueView and writes or deletes ticket order rows through the adapter's database. It
 * then re-reads the event subtotal, formats it with the currency code and shows it in the
 * adapter's prefs view. Finally it calls updateButtonState and, when selecting or deselecting,
 * toggleSelected for this row's position. The adapter's database and localDatabase are shared with
 * every other listener on the same adapter.
 */
package app.adapter;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import app.service.LocalDatabaseAccess;
import app.util.StringUtils;
import id.obtalor.android.app.model.ModelTicketEvent;
import id.obtalor.android.app.utils.ClassLib;

// Implementation of OnClickListener interface
public final class TicketClickListener implements View.OnClickListener {
    /**
     * Supplies the ticket id, event id, price, name, max_qty and stock that each mode reads.
     */
    public final ModelTicketEvent event;
    public final EventTicketViewHolder holder;
    /**
     * Adapter position handed to toggleSelected and updateButtonState.
     */
    public final int position;
    public final MultiViewAdapter presenter;
    /**
     * Code passed to formatCurrencyWithCurrencyCode whenever the subtotal is redrawn.
     */
    public final String currency;
    // 0: select the ticket, 1: add one, otherwise remove one
    public final int mode;

    /**
     * Builds a mode 0 listener; the three constructors share the same parameter types, so only
     * their order decides which mode is built.
     */
    public TicketClickListener(MultiViewAdapter adapter, ModelTicketEvent ticket, EventTicketViewHolder holder, int index, String currencyCode) {
        this.mode = 0;
        this.presenter = adapter;
        this.event = ticket;
        this.holder = holder;
        this.position = index;
        this.currency = currencyCode;
    }

    /**
     * Builds a mode 1 listener that adds one ticket per click.
     */
    public TicketClickListener(MultiViewAdapter adapter, EventTicketViewHolder holder, ModelTicketEvent ticket, String currencyCode, int index) {
        this.mode = 1;
        this.presenter = adapter;
        this.holder = holder;
        this.event = ticket;
        this.currency = currencyCode;
        this.position = index;
    }

    /**
     * Builds a mode 2 listener, which reaches the default branch and removes one ticket.
     */
    public TicketClickListener(MultiViewAdapter adapter, EventTicketViewHolder holder, int index, ModelTicketEvent ticket, String currencyCode) {
        this.mode = 2;
        this.presenter = adapter;
        this.holder = holder;
        this.position = index;
        this.event = ticket;
        this.currency = currencyCode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // When countOtherEventTickets returns more than zero for this event id, selection
                // goes on only if clearDefaultTable on database removes at least one row;
                // otherwise the click does nothing.
                if (((LocalDatabaseAccess) this.presenter.database).countOtherEventTickets(this.event.getId_event()).intValue() > 0) {
                    if (((LocalDatabaseAccess) this.presenter.database).clearDefaultTable().intValue() > 0) {
                        ((LocalDatabaseAccess) this.presenter.localDatabase).clearDefaultTable();
                        // A fresh selection always starts at quantity 1.
                        this.holder.binding.valueView.setText("1");
                        this.presenter.toggleSelected(this.position);
                        // Each inserted row stands for one ticket, under an id generated by
                        // ClassLib.ramdon; the total and buttons are refreshed only if the insert
                        // succeeds.
                        if (((LocalDatabaseAccess) this.presenter.database).insertEventTicket(ClassLib.ramdon(9, "159632478", ""), this.event.getId_ticket(), this.event.getId_event(), this.event.getPrice(), this.event.getName_ticket())) {
                            // The subtotal is read after the insert, so the shown total already
                            // includes the new ticket.
                            String formatCurrencyWithCurrencyCode = ClassLib.formatCurrencyWithCurrencyCode(((LocalDatabaseAccess) this.presenter.database).getEventSubtotal(this.event.getId_event()), this.currency);
                            // The prefs field must hold the TextView that shows the total, or this
                            // cast throws ClassCastException.
                            TextView textView = (TextView) this.presenter.prefs;
                            textView.setText(formatCurrencyWithCurrencyCode);
                            if (((LocalDatabaseAccess) this.presenter.database).getTotalQtyByProduct(this.event.getId_event()) > 0) {
                                this.presenter.updateButtonState(this.position);
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    this.holder.binding.valueView.setText("1");
                    this.presenter.toggleSelected(this.position);
                    if (((LocalDatabaseAccess) this.presenter.database).insertEventTicket(ClassLib.ramdon(9, "159632478", ""), this.event.getId_ticket(), this.event.getId_event(), this.event.getPrice(), this.event.getName_ticket())) {
                        String formatCurrencyWithCurrencyCode2 = ClassLib.formatCurrencyWithCurrencyCode(((LocalDatabaseAccess) this.presenter.database).getEventSubtotal(this.event.getId_event()), this.currency);
                        TextView textView2 = (TextView) this.presenter.prefs;
                        textView2.setText(formatCurrencyWithCurrencyCode2);
                        if (((LocalDatabaseAccess) this.presenter.database).getTotalQtyByProduct(this.event.getId_event()) > 0) {
                            this.presenter.updateButtonState(this.position);
                        }
                        return;
                    }
                    return;
                }
            case 1:
                // The shown quantity must be a String made only of digits, or the cast or parseInt
                // throws; for example, "2" becomes 3.
                int parseInt = Integer.parseInt((String) this.holder.binding.valueView.getText()) + 1;
                // The increment is accepted only within both limits; for example, with 4 shown,
                // max_qty 5 and stock 4, the new value 5 exceeds stock and the click is ignored.
                if (parseInt <= ClassLib.konv_str_int(this.event.getMax_qty()) && parseInt <= ClassLib.konv_str_int(this.event.getStock())) {
                    StringUtils.setNumberText("", parseInt, this.holder.binding.valueView);
                    if (((LocalDatabaseAccess) this.presenter.database).insertEventTicket(ClassLib.ramdon(9, "159632478", ""), this.event.getId_ticket(), this.event.getId_event(), this.event.getPrice(), this.event.getName_ticket())) {
                        String formatCurrencyWithCurrencyCode3 = ClassLib.formatCurrencyWithCurrencyCode(((LocalDatabaseAccess) this.presenter.database).getEventSubtotal(this.event.getId_event()), this.currency);
                        TextView textView3 = (TextView) this.presenter.prefs;
                        textView3.setText(formatCurrencyWithCurrencyCode3);
                        // Both branches call updateButtonState, so after a successful insert it
                        // runs whatever the total quantity is.
                        if (((LocalDatabaseAccess) this.presenter.database).getTotalQtyByProduct(this.event.getId_event()) > 0) {
                            this.presenter.updateButtonState(this.position);
                            return;
                        } else {
                            this.presenter.updateButtonState(this.position);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                int parseInt2 = Integer.parseInt((String) this.holder.binding.valueView.getText());
                // At a quantity of 1 or less the row is deselected rather than decremented, and
                // the shown text is left unchanged.
                if (parseInt2 <= 1) {
                    this.presenter.toggleSelected(this.position);
                    // An empty id from deleteTicketOrderAndGetId ends the click before any table
                    // is cleared or the total redrawn.
                    String deleteTicketOrderAndGetId = ((LocalDatabaseAccess) this.presenter.database).deleteTicketOrderAndGetId(this.event.getId_ticket());
                    if (deleteTicketOrderAndGetId.isEmpty()) {
                        return;
                    }
                    ((LocalDatabaseAccess) this.presenter.localDatabase).clearDefaultTable();
                    String formatCurrencyWithCurrencyCode4 = ClassLib.formatCurrencyWithCurrencyCode(((LocalDatabaseAccess) this.presenter.database).getEventSubtotal(this.event.getId_event()), this.currency);
                    TextView textView4 = (TextView) this.presenter.prefs;
                    textView4.setText(formatCurrencyWithCurrencyCode4);
                    if (((LocalDatabaseAccess) this.presenter.database).getTotalQtyByProduct(this.event.getId_event()) > 0) {
                        this.presenter.updateButtonState(this.position);
                        return;
                    } else {
                        this.presenter.updateButtonState(this.position);
                        return;
                    }
                }
                // Above 1 the quantity drops by one; for example, 3 becomes 2.
                if (parseInt2 > 0) {
                    int decremented = parseInt2 - 1;
                    StringUtils.setNumberText("", decremented, this.holder.binding.valueView);
                    // The returned id also serves as the participant id for deleting that
                    // participant's form answers below.
                    String deleteTicketOrderAndGetId2 = ((LocalDatabaseAccess) this.presenter.database).deleteTicketOrderAndGetId(this.event.getId_ticket());
                    if (deleteTicketOrderAndGetId2.isEmpty()) {
                        return;
                    }
                    LocalDatabaseAccess localDatabaseAccess = (LocalDatabaseAccess) this.presenter.localDatabase;
                    // The delete runs only when sqlite_master lists addform_answer_table, because
                    // deleting from a missing table would throw SQLiteException.
                    Cursor cursorRawQuery = localDatabaseAccess.database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master where tbl_name = 'addform_answer_table'", null);
                    if (cursorRawQuery != null) {
                        if (cursorRawQuery.getCount() > 0) {
                            localDatabaseAccess.database.delete("addform_answer_table", "id_participant = ?", new String[]{deleteTicketOrderAndGetId2});
                        }
                        // The cursor is closed whether or not the table was found.
                        cursorRawQuery.close();
                    }
                    // The subtotal is re-read after both deletions, so the shown total drops by
                    // the removed ticket.
                    String formatCurrencyWithCurrencyCode5 = ClassLib.formatCurrencyWithCurrencyCode(((LocalDatabaseAccess) this.presenter.database).getEventSubtotal(this.event.getId_event()), this.currency);
                    TextView textView5 = (TextView) this.presenter.prefs;
                    textView5.setText(formatCurrencyWithCurrencyCode5);
                    if (((LocalDatabaseAccess) this.presenter.database).getTotalQtyByProduct(this.event.getId_event()) > 0) {
                        this.presenter.updateButtonState(this.position);
                        return;
                    } else {
                        this.presenter.updateButtonState(this.position);
                        return;
                    }
                }
                return;
        }
    }
}
