/*
 * Turns a hotel search response into the map screen's state: each entry of the JSON "data" array
 * becomes a ModelHotel in the screen's hotelList and a price marker on its map, and markerIndex
 * maps each marker id to that hotel's list position. The list and map are cleared only after the
 * array is read, and any JSONException stops processing, keeping whatever was added so far. When
 * at least one hotel was parsed, the first is selected and the camera moves to it at zoom 10. A
 * longitude-aware bounding box over the marker positions is also computed. Any request error shows
 * a short toast.
 */
package app.hotel.listeners;

import app.adapter.HotelResultAdapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelHotel;
import id.obtalor.android.app.ui.accommodation.MapFindHotel;
import id.obtalor.android.app.utils.ClassLib;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MapHotelResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final MapFindHotel mapFragment;

    public MapHotelResponseListener(MapFindHotel mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onResponse(String response) {
        JSONArray array;
        try {
            // A body that is not a JSON object with a "data" array returns here, before anything
            // is cleared, so the previous list and markers stay on screen.
            array = new JSONObject(response).getJSONArray("data");
        } catch (JSONException ex) {
            return;
        }
        // Clearing here makes new hotels start at index 0, so hotelList.get(index) inside the loop
        // returns the hotel just added and markerIndex values line up with list positions.
        mapFragment.hotelList.clear();

        // clear the map through its remote delegate
        mapFragment.googleMap.clear();

        // bounds over all marker positions
        double south = Double.POSITIVE_INFINITY;
        // South and north start at opposite infinities so the first latitude sets both; east and
        // west start as NaN to mark that no longitude has been included yet.
        double north = Double.NEGATIVE_INFINITY;
        double east = Double.NaN;
        double west = Double.NaN;

        try {
            for (int index = 0; index < array.length(); ++index) {
                JSONObject object = array.getJSONObject(index);

                ModelHotel hotel = new ModelHotel();
                // getString throws JSONException for any missing key, which ends the loop through
                // the outer catch; hotels already added stay in the list and on the map, but no
                // marker is selected.
                hotel.setId(object.getString("id"));
                hotel.setHotel_name(object.getString("hotel_name"));
                hotel.setRegency(object.getString("regency"));
                hotel.setHotel_star(object.getString("hotel_star"));
                hotel.setPrice(object.getString("price"));
                hotel.setDiscount(object.getString("discount"));
                hotel.setSaved(object.getString("saved"));
                hotel.setRating(object.getString("rating"));
                hotel.setTotal_review(object.getString("total_review"));
                hotel.setLat(object.getString("lat"));
                hotel.setLng(object.getString("lng"));
                hotel.setImg(object.getString("img"));
                mapFragment.hotelList.add(hotel);

                // adding marker
                MarkerOptions markerOptions = new MarkerOptions();
                // previousEast keeps the east edge as it was before this marker; east is
                // overwritten with the new longitude below and restored when the edge should not
                // move.
                double previousEast = east;
                // Double.parseDouble throws NumberFormatException for a non-numeric lat or lng,
                // and that exception is not the JSONException caught below.
                markerOptions.position(new LatLng(Double.parseDouble(mapFragment.hotelList.get(index).getLat()), Double.parseDouble(mapFragment.hotelList.get(index).getLng())));
                markerOptions.zIndex(0.0F);

                Marker marker = mapFragment.googleMap.addMarker(markerOptions);
                marker.setTag("hotel");

                // setting price icon
                // The marker shows price minus discount, e.g. "500000" and "50000" give 450000
                // before currency formatting.
                int price = ClassLib.konv_str_int(mapFragment.hotelList.get(index).getPrice()) - ClassLib.konv_str_int(mapFragment.hotelList.get(index).getDiscount());
                BitmapDescriptor icon = MapFindHotel.createPriceIcon(
                        R.drawable.ic_marker_price_hotel,
                        Color.BLACK,
                        mapFragment.getApplicationContext(),
                        ClassLib.currencyFormat(String.valueOf(price)));
                marker.setIcon(icon);

                // add to marker list and marker id index
                this.mapFragment.markers.add(marker);
                HashMap<String, Integer> markerIndexMap = this.mapFragment.markerIndex;
                String markerId = marker.getId();
                // Keys are the map's own marker ids, so a Marker can be resolved back to its
                // hotel's position in hotelList.
                markerIndexMap.put(markerId, index);

                // marker position
                LatLng position = marker.getPosition();

                // extend the bounds over the marker position
                Preconditions.checkNotNull(position, "point must not be null");
                double latitude = position.latitude;
                south = Math.min(south, latitude);
                north = Math.max(north, latitude);
                // noPoints holds only for the first marker, when west is still NaN; then west and
                // east both become its longitude.
                boolean noPoints = Double.isNaN(west);
                east = position.longitude;
                if (noPoints) {
                    west = east;
                } else if (west <= previousEast ? !(west <= east) || !(east <= previousEast) : !(west <= east) && !(east <= previousEast)) {
                    // longitude outside the current range: widen toward the nearer side
                    if ((west - east + 360.0) % 360.0 < (east - previousEast + 360.0) % 360.0) {
                        west = east;
                        east = previousEast;
                    }
                } else {
                    east = previousEast;
                }

                // This runs on every iteration, so a new adapter is set once per hotel; the list
                // cannot be empty here because a hotel was just added.
                if (mapFragment.hotelList.size() > 0) {
                    HotelResultAdapter roomAdapter = new HotelResultAdapter(mapFragment.getApplicationContext(), mapFragment.hotelList, 1);
                    ((RecyclerView) mapFragment.views.hotelRecycler).setAdapter(roomAdapter);
                }
            }
        } catch (JSONException ex) {
            return;
        }

        // An empty "data" array leaves nothing to select or move the camera to.
        if (mapFragment.hotelList.isEmpty()) {
            return;
        }

        // should automatically be set to select the first hotel
        mapFragment.selectMarker(0);

        // The list holds at least one hotel here.
        LatLng firstHotel = new LatLng(Double.parseDouble(mapFragment.hotelList.get(0).getLat()), Double.parseDouble(mapFragment.hotelList.get(0).getLng()));
        // The camera centres on the first hotel at zoom level 10.
        mapFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstHotel, 10.0F));
        // checkState throws IllegalStateException if west is still NaN; the empty-list return
        // above means at least one marker has set it by now.
        Preconditions.checkState(!Double.isNaN(west), "no included points");
        // LatLngBounds takes the south-west and north-east corners; west may be greater than east
        // when the box crosses the antimeridian.
        new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Activity activity = mapFragment;
        error.toString();
        // Every error kind gets the same short toast; the error's details are not shown.
        Toast toast = Toast.makeText(activity.getApplication(), "Jaringan Bermasalah", Toast.LENGTH_SHORT);
        toast.show();
    }
}
