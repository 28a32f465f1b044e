package binder;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

import id.obtalor.android.app.ui.accommodation.MapFindHotel;

/**
 * The app's answer to a last-location request made by a screen (R8 merged these lambdas into one
 * class; kind picks the screen). Kind 28 is MapFindHotel's location button: the map moves to the
 * user's place. No location known yet leaves the map where it is.
 */
public final class LastLocationListener implements OnSuccessListener<Location> {
    public final int kind;
    public final Object target;

    public LastLocationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Location location) {
        MapFindHotel screen = (MapFindHotel) target;
        if (location == null || screen.googleMap == null) {
            return;
        }
        screen.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12.0F));
    }
}
