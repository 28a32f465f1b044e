package app.hotel.listeners;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;

import java.util.List;

import com.google.android.gms.location.LocationCallback;

/**
 * Fills the accommodation search's destination fields with the "near me" entry when a location
 * update arrives.
 */
public final class NearMeLocationCallback extends LocationCallback {
  public final androidx.recyclerview.widget.LastLocationCompleteListener accommodation;
  public final Location location;

  public NearMeLocationCallback(final androidx.recyclerview.widget.LastLocationCompleteListener accommodation, final Location location) {
    this.accommodation = accommodation;
    this.location = location;
  }

  /**
   * All fields come from the newest location in the result, or the location given to the
   * constructor when the result has none. The coordinate text is "lat,lon"
   * with no space, e.g. "-6.2,106.8", and the destination type is the literal NEARME.
   */
  @Override
  public final void onLocationResult(final LocationResult result) {
    final List<Location> locations = result.getLocations();
    Location location = this.location;
    if (locations.size() != 0) {
      final int size = locations.size() - 1;
      location = locations.get(size);
    }
    ((MainAccommodation) this.accommodation.o).binding.tvDestination.setText(R.string.near_me);
    ((MainAccommodation) this.accommodation.o).binding.tvDestinationType.setText("NEARME");
    ((MainAccommodation) this.accommodation.o).binding.tvDestinationCoordinate.setText(location.getLatitude() + "," + location.getLongitude());
    ((MainAccommodation) this.accommodation.o).binding.tvLatitude.setText(String.valueOf(location.getLatitude()));
    ((MainAccommodation) this.accommodation.o).binding.tvLongitude.setText(String.valueOf(location.getLongitude()));
  }
}
