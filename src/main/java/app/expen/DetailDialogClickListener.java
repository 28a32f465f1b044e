/*
 * Handles a button press on a dialog shown by DetailExpen: action 0 asks the screen to show its
 * login dialog, and any other action closes the dialog and opens this app's details page in system
 * settings.
 */
package app.expen;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import id.obtalor.android.app.ui.expen.DetailExpen;

public final class DetailDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DetailExpen detail;

    public DetailDialogClickListener(DetailExpen detail, int action) {
        this.action = action;
        this.detail = detail;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.action;
        DetailExpen detail = this.detail;
        switch (i) {
            case 0:
                int code = DetailExpen.DEFAULT_REQUEST_CODE;
                detail.showLoginDialog();
                return;
            // Every action other than 0 lands here. The dialog is cancelled before the settings
            // page launches, and the launch uses request code 101 so the screen can recognise the
            // return in onActivityResult.
            default:
                dialog.cancel();
                // Open the app's system settings page
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Settings needs a "package:" URI naming this app, or it cannot tell which app's
                // page to show.
                intent.setData(Uri.fromParts("package", detail.getPackageName(), null));
                detail.startActivityForResult(intent, 101);
                return;
        }
    }
}
