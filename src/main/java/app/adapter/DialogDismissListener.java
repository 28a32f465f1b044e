/*
 * Closes one of the two dialogs an OrderListAdapter holds: mode 0 dismisses its bottomSheet and
 * any other mode its dialog.
 */
package app.adapter;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final OrderListAdapter adapter;

    @Override 
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The adapter's field is read at click time, so this closes whichever sheet the
                // adapter holds when the tap happens.
                this.adapter.bottomSheet.dismiss();
                return;
            default:
                this.adapter.dialog.dismiss();
                return;
        }
    }

    public DialogDismissListener(OrderListAdapter orderListAdapter, int i) {
        this.mode = i;
        this.adapter = orderListAdapter;
    }
}
