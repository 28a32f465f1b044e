/*
 * Handles the two buttons of a DetailHotel dialog. Action 0 opens the login dialog. Any other
 * action cancels the dialog and opens this app's page in the system application settings, and the
 * activity's onActivityResult receives request code 101 when the user comes back.
 */
package app.hotel.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import id.obtalor.android.app.ui.accommodation.DetailHotel;

public final class HotelPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DetailHotel detailHotel;

    public HotelPermissionDialogListener(DetailHotel detailHotel, int action) {
        this.action = action;
        this.detailHotel = detailHotel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentAction = this.action;
        DetailHotel detailHotel = this.detailHotel;
        switch (currentAction) {
            case 0:
                detailHotel.showLoginDialog();
                return;
            default:
                detailHotel.getClass();
                dialogInterface.cancel();
                // Open this app's page in the system settings
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", detailHotel.getPackageName(), null));
                // Code 101 lets the activity tell the return from the settings screen apart from
                // other results.
                detailHotel.startActivityForResult(intent, 101);
                return;
        }
    }
}
