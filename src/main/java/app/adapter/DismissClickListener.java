/*
 * Click handler that closes one of two dialogs on a TicketHistoryAdapter: mode 0 calls dismiss on
 * its sessionHelper, and any other mode calls dismiss on its dialog.
 */
package app.adapter;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final TicketHistoryAdapter owner;

    public DismissClickListener(TicketHistoryAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.owner.sessionHelper.dismiss();
                return;
            // Every nonzero mode, negative ones included, lands here.
            default:
                this.owner.dialog.dismiss();
                return;
        }
    }
}
