/*
 * Opens a selection list for the buyer's title or role and hands it the text view that shows the
 * current choice.
 */
package app.event.request;

import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.ui.event.BuyerInformationEvent;

public final class BuyerSelectClickListener implements View.OnClickListener {
    public final int i;

    public final BuyerInformationEvent buyerInformationEvent;

    public final TextView textView;

    public BuyerSelectClickListener(BuyerInformationEvent buyerInformationEvent, TextView textView, int i) {
        this.i = i;
        this.buyerInformationEvent = buyerInformationEvent;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.i;
        TextView textView = this.textView;
        BuyerInformationEvent buyerInformationEvent = this.buyerInformationEvent;
        // i of 0 opens the title list and any other value opens the role list; each passes the
        // dialog heading, the view's current text, the view itself and a key naming the field.
        switch (i) {
            case 0:
                buyerInformationEvent.getClass();
                buyerInformationEvent.showSelectOptions("Select Title", textView.getText().toString(), textView, "title");
                return;
            default:
                buyerInformationEvent.getClass();
                buyerInformationEvent.showSelectOptions("Select Role", textView.getText().toString(), textView, "role");
                return;
        }
    }
}
