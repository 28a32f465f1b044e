/*
 * Closes one of two dialogs held by TicketListAdapter, chosen by the kind fixed at construction.
 */
package app.adapter;

import android.view.View;

public final class TicketListDialogDismissListener implements View.OnClickListener {

    public final TicketListAdapter adapter;
    public final int kind;

    public TicketListDialogDismissListener(TicketListAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 dismisses the adapter's helper; every other kind dismisses its loadingDialog.
        switch (kind) {
            case 0: {
                // Both dialog fields are read at click time, so the adapter must have them set
                // before the click.
                adapter.helper.dismiss();
                break;
            }
            default: {
                adapter.loadingDialog.dismiss();
            }
        }
    }
}
