/*
 * Dialog-button handler for the event detail screen. Action 0 asks the host to show its login
 * dialog; any other action closes the dialog and opens this app's system settings page.
 */
package app.event.request;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import id.obtalor.android.app.ui.event.DetailEventLink;

public final class DetailEventLinkDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DetailEventLink host;

    public DetailEventLinkDialogListener(DetailEventLink detailEventLink, int i) {
        this.action = i;
        this.host = detailEventLink;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                this.host.showLoginDialog();
                return;
            default:
                DetailEventLink detailEventLink = this.host;
                detailEventLink.getClass();
                dialogInterface.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The app-details settings action needs a "package:" URI naming this app to know
                // which page to open.
                intent.setData(Uri.fromParts("package", detailEventLink.getPackageName(), null));
                // Request code 101 lets the host tell this settings round trip apart in its result
                // callback.
                detailEventLink.startActivityForResult(intent, 101);
                return;
        }
    }
}
