// Stand-in for the Google Maps SDK (play-services-maps): the served MapView never calls back without
// Google Play services, so the map screen would load nothing. This plain stand-in draws no map;
// MapView hands its GoogleMap to this callback once the view is created.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
