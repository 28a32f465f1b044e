package id.obtalor.android.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location from the system location service, when the app may read it.
 */
public final class GPSTracker {
    public final Context context;
    public Location location;

    public GPSTracker(Context context) {
        this.context = context;
    }

    /** True when a location provider is on. */
    public boolean canGetLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** The last known location (or null), when location permission is granted. */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    location = last;
                }
            }
        } catch (SecurityException notGranted) {
            location = null;
        }
        return location;
    }
}
