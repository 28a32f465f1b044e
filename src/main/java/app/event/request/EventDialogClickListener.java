/*
 * Handles a press on a dialog shown by DetailEvent, with the action number given at construction
 * choosing the outcome. Action 0 asks DetailEvent to show its login dialog. Any other value
 * cancels the dialog and opens the system details screen for this app's package, started for
 * result with request code 101.
 */
package app.event.request;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import id.obtalor.android.app.ui.event.DetailEvent;

public final class EventDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DetailEvent event;

    public EventDialogClickListener(DetailEvent detailEvent, int i) {
        this.action = i;
        this.event = detailEvent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The index of the pressed button is ignored; only the action fixed at construction
        // decides what happens.
        switch (this.action) {
            case 0: {
                int flag = DetailEvent.NO_FLAG;
                this.event.showLoginDialog();
                return;
            }
            default: {
                DetailEvent detailEvent = this.event;
                int flag = DetailEvent.NO_FLAG;
                dialogInterface.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", detailEvent.getPackageName(), null));
                detailEvent.startActivityForResult(intent, 101);
                return;
            }
        }
    }
}
