// Stand-in for the Google Maps SDK (play-services-maps): the served MapView never calls back without
// Google Play services, so the map screen would load nothing. This plain stand-in draws no map;
// a marker keeps its place, order, icon and tag.
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    private final LatLng position;
    private float zIndex;
    private BitmapDescriptor icon;
    private Object tag;

    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.position = options.position;
        this.zIndex = options.zIndex;
        this.icon = options.icon;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float z) {
        zIndex = z;
    }

    public void setIcon(BitmapDescriptor descriptor) {
        icon = descriptor;
    }

    public void setTag(Object value) {
        tag = value;
    }

    public Object getTag() {
        return tag;
    }
}
