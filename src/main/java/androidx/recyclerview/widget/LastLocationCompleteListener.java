package androidx.recyclerview.widget;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.callbacks.LocationUpdateCallback;
import app.hotel.listeners.NearMeLocationCallback;

import id.obtalor.android.app.ui.GetLocation;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;

/**
 * The app's answer to a last-location request (R8 merged these lambdas into one class and parked it
 * under this package; no library has it). o is the screen that asked. Kind 1 (MainAccommodation's
 * "near me") asks for one fresh update and fills the destination fields from the last location
 * (NearMeLocationCallback); kind 0 (GetLocation) keeps showing each update (LocationUpdateCallback 0).
 */
public final class LastLocationCompleteListener implements OnCompleteListener<Location> {
    public final int kind;
    public final Object o;

    public LastLocationCompleteListener(int kind, Object o) {
        this.kind = kind;
        this.o = o;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onComplete(Task<Location> task) {
        switch (kind) {
            case 1: {
                MainAccommodation accommodation = (MainAccommodation) o;
                // Without a last known location there is nothing to show.
                Location location = task.isSuccessful() ? task.getResult() : null;
                if (location == null) {
                    return;
                }
                LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L).setMaxUpdates(1).build();
                accommodation.locationHelper.requestLocationUpdates(request, new NearMeLocationCallback(this, location), Looper.getMainLooper());
                return;
            }
            default: {
                GetLocation screen = (GetLocation) o;
                LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L).build();
                screen.locationClient.requestLocationUpdates(request, new LocationUpdateCallback(0, this), Looper.getMainLooper());
            }
        }
    }
}
