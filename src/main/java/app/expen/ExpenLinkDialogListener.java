package app.expen;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import id.obtalor.android.app.ui.expen.DetailExpenLink;

/**
 * The DetailExpenLink twin of DetailDialogClickListener: action 0 opens the login dialog, any
 * other action this app's system settings page (to grant a refused permission).
 */
public final class ExpenLinkDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DetailExpenLink detail;

    public ExpenLinkDialogListener(DetailExpenLink detail, int action) {
        this.action = action;
        this.detail = detail;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.action == 0) {
            detail.showLoginDialog();
            return;
        }
        dialog.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", detail.getPackageName(), null));
        detail.startActivityForResult(intent, 101);
    }
}
