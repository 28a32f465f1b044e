/*
 * Handles two clicks on the hotel map screen. Action 0 asks the fused location provider for the
 * last known location, but only when fine or coarse location permission is already granted, and
 * hands the result to LastLocationListener in mode 28. Without either permission that tap does
 * nothing. Any other action behaves as the back button.
 */
package app.hotel.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;
import id.obtalor.android.app.ui.accommodation.MapFindHotel;
import constants.AppConstants;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Task;
import binder.LastLocationListener;

public final class MapFindHotelClickListener implements View.OnClickListener {
    public final int action;
    public final MapFindHotel activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MapFindHotel mapFindHotel = this.activity;
                int i = MapFindHotel.REQUEST_CODE;
                mapFindHotel.getClass();
                FusedLocationProviderClient locationHelper = LocationServices.getFusedLocationProviderClient(mapFindHotel);
                // 0 is PackageManager.PERMISSION_GRANTED, and either permission is enough; no
                // permission request is made here.
                if (ContextCompat.checkSelfPermission(mapFindHotel, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(mapFindHotel, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    // getLastLocation returns the cached fix and can succeed with a null location
                    // when none is available. No failure listener is attached, so a failed task
                    // goes unreported.
                    Task lastLocation = locationHelper.getLastLocation();
                    LastLocationListener dayViewBinder = new LastLocationListener(28, mapFindHotel);
                    Task signInTask = lastLocation;
                    signInTask.getClass();
                    // The success listener runs on the main-thread executor, where the
                    // LastLocationListener in mode 28 receives the result.
                    signInTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, dayViewBinder);
                }
                break;
            default:
                this.activity.onBackPressed();
                break;
        }
    }

    public MapFindHotelClickListener(MapFindHotel mapFindHotel, int i) {
        this.action = i;
        this.activity = mapFindHotel;
    }
}
