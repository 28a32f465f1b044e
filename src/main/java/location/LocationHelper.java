package location;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

/** The fused location client under the name the callers use: getLastLocation (shrunk: c). */
public final class LocationHelper {
    public final FusedLocationProviderClient client;

    public LocationHelper(Activity activity) {
        this.client = LocationServices.getFusedLocationProviderClient(activity);
    }

    public Task<Location> getLastLocation() {
        return client.getLastLocation();
    }

    public Task<Location> c() {
        return client.getLastLocation();
    }
}
