// Stand-in for the Google Maps SDK (play-services-maps): the served MapView never calls back without
// Google Play services, so the map screen would load nothing. This plain stand-in draws no map;
// a camera move is where it goes and how near.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
