/*
 * Dialog button handler for the hotel link screen. Code 0 shows the login dialog. Any other code
 * cancels the dialog and opens the system app-details settings page for this app, using request
 * code 101, which the activity receives as its result code when that page returns.
 */
package app.hotel.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import id.obtalor.android.app.ui.accommodation.DetailHotelLink;

public final class HotelLinkClickListener implements DialogInterface.OnClickListener {

    private final int action;
    private final DetailHotelLink hotelLink;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                this.hotelLink.showLoginDialog();
                break;

            default:
                dialogInterface.cancel();
                final DetailHotelLink detailHotelLink = this.hotelLink;
                final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI built from the activity's own package name points the settings
                // page at this app.
                final Uri fromParts = Uri.fromParts("package", detailHotelLink.getPackageName(), null);
                intent.setData(fromParts);
                detailHotelLink.startActivityForResult(intent, 101);
                break;
        }
    }

    public HotelLinkClickListener(DetailHotelLink detailHotelLink, int action) {
        this.action = action;
        this.hotelLink = detailHotelLink;
    }
}
