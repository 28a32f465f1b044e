/*
 * Receives location updates and acts according to kind. Kind 0 writes the newest location as
 * latitude, comma, longitude into the tvLocation text of the GetLocation screen reached through
 * target; a latitude of 1.5 and longitude of 2.5 give 1.5,2.5. Any other kind reads each
 * location's coordinates without keeping them.
 */
package app.callbacks;

import android.location.Location;
import android.widget.TextView;

import androidx.recyclerview.widget.LastLocationCompleteListener;

import com.google.android.gms.location.LocationResult;

import id.obtalor.android.app.ui.GetLocation;

import java.util.List;
import com.google.android.gms.location.LocationCallback;

public final class LocationUpdateCallback extends LocationCallback {
    public final Object target;
    public final int kind;

    public LocationUpdateCallback(int i,Object obj) {
        this.target=obj;
        this.kind = i;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        switch (kind) {
            case 0: {
                // Takes the last entry of locationResult.getLocations(). Only kind 0 needs target to be a LastLocationCompleteListener
                // whose o is a GetLocation, otherwise the cast throws.
                Location location = locationResult.getLocations().isEmpty() ? null : locationResult.getLocations().get(locationResult.getLocations().size() - 1);
                        ((GetLocation)((LastLocationCompleteListener)target).o).binding.tvLocation.setText(location.getLatitude() + "," + location.getLongitude());

                return;
            }

            default: {
                // Only this branch checks locationResult for null; an empty location list just
                // skips the loop.
                if (locationResult != null) {
                    for (Location location : locationResult.getLocations()) {
                        location.getLongitude();
                        location.getLatitude();
                    }
                }
            }
        }
    }
}
