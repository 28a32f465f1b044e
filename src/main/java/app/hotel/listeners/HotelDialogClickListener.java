/*
 * Handles a dialog button for one of two screens chosen by type: 0 asks MapFindHotel for fine and
 * coarse location permissions, and any other type cancels the dialog and opens this app's system
 * settings page from WriteReviewHotel. The activity is cast to the class its branch expects, so a
 * mismatched pairing throws ClassCastException.
 */
package app.hotel.listeners;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;
import id.obtalor.android.app.ui.accommodation.MapFindHotel;
import id.obtalor.android.app.ui.review.WriteReviewHotel;

public final class HotelDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    public HotelDialogClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0 -> {
                MapFindHotel mapFindHotel = (MapFindHotel) activity;
                int i = MapFindHotel.DEFAULT_VALUE;
                mapFindHotel.getClass();
                // Request code 2000 tags the permission result the activity later receives.
                ActivityCompat.requestPermissions(mapFindHotel, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, 2000);
            }

            default -> {
                dialog.cancel();
                WriteReviewHotel writeReviewHotel = (WriteReviewHotel) activity;
                int i = WriteReviewHotel.DEFAULT_VALUE;
                writeReviewHotel.getClass();
                Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI built from this app's package name makes the settings screen open
                // this app's own detail page; code 101 tags the result returned to the activity.
                Uri packageURI = Uri.fromParts("package", writeReviewHotel.getPackageName(), null);
                intent.setData(packageURI);
                writeReviewHotel.startActivityForResult(intent, 101);
            }
        }

    }
}
