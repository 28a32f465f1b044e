// Stand-in for the Google Maps SDK (play-services-maps): the served MapView never calls back without
// Google Play services, so the map screen would load nothing. This plain stand-in draws no map;
// the map keeps the markers added to it and the last camera move.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private CameraUpdate camera;
    private int nextId;

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextId++, options);
        markers.add(marker);
        return marker;
    }

    public final void clear() {
        markers.clear();
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public final void animateCamera(CameraUpdate update) {
        camera = update;
    }
}
