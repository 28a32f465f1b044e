/*
 * Shows hotel search results on a Google map. onCreate passes its state to the MapView and asks
 * for the map; onMapReady stores the map and registers this activity for marker taps before
 * calling loadHotels, so here the request runs only once googleMap is set. loadHotels builds a GET
 * URL from the saved search and the guest counts in the local database, and
 * MapHotelResponseListener handles the reply. A tapped marker is mapped through markerIndex to a
 * position, and selectMarker moves the marker layering, the camera and the horizontal list to that
 * position together. Each lifecycle callback is forwarded to the MapView, which needs them to
 * work.
 */
package id.obtalor.android.app.ui.accommodation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import app.hotel.listeners.MapFindHotelClickListener;
import app.hotel.listeners.MapHotelResponseListener;
import app.service.LocalDatabaseAccess;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelHotel;

import java.util.ArrayList;
import java.util.HashMap;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * The hotel search on a map: the hotels of the search saved by FindHotel (its preferences and guest
 * counts), one price marker each (MapHotelResponseListener), and a list of them under the map.
 * Tapping a marker selects its hotel; the location button moves the map to the user's place.
 */
public class MapFindHotel extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    public static final int DEFAULT_VALUE = 0;
    /** The location permission request code (HotelDialogClickListener asks with it). */
    public static final int REQUEST_CODE = 2000;

    public final ArrayList<ModelHotel> hotelList = new ArrayList<>();
    /**
     * selectMarker uses one position as both an index into this list and a row of the hotel list,
     * so the markers must be kept in the same order as the rows.
     */
    public final ArrayList<Marker> markers = new ArrayList<>();
    /** Marker id to its hotel's position in hotelList. */
    public final HashMap<String, Integer> markerIndex = new HashMap<>();
    public GoogleMap googleMap;
    public Views views;

    /** The views of activity_map_find_hotel. */
    public static final class Views {
        public final MapView mapView;
        public final View backButton;
        public final View locationButton;
        public final View hotelRecycler;

        Views(View root) {
            mapView = root.findViewById(R.id.map_view);
            backButton = root.findViewById(R.id.iv_back);
            locationButton = root.findViewById(R.id.iv_my_location);
            hotelRecycler = root.findViewById(R.id.rv_hotel);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_find_hotel);
        views = new Views(findViewById(android.R.id.content));
        ((RecyclerView) views.hotelRecycler).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        views.backButton.setOnClickListener(new MapFindHotelClickListener(this, 1));
        views.locationButton.setOnClickListener(new MapFindHotelClickListener(this, 0));
        // The MapView gets the saved state before the map is requested.
        views.mapView.onCreate(savedInstanceState);
        views.mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // Tap handling is set before the hotels load, so every marker added later answers taps.
        map.setOnMarkerClickListener(this);
        loadHotels();
    }

    /** Asks for page 1 of the search FindHotel last saved; the reply fills the map and the list. */
    public final void loadHotels() {
        AppPreferences prefs = new AppPreferences(this, Config.f);
        // The guest database is opened just for the two counts below and closed once the URL is
        // built.
        LocalDatabaseAccess guests = new LocalDatabaseAccess(this, 2);
        guests.open();
        // With room "1", 2 adults and 0 children, the query starts
        // "?page=1&per_page=20&room=1&adult=2&child=0". Only the destination goes through
        // Uri.encode, so a space in it becomes %20, while the other values go in as stored.
        String url = Config.URL_HOTEL_SEARCH + "?page=1&per_page=20"
                + "&room=" + prefs.getString("room_qty_hotel", "")
                + "&adult=" + guests.getTotalQtyByType("adult")
                + "&child=" + guests.getTotalQtyByType("children")
                + "&type=" + prefs.getString("destination_type_hotel", "")
                + "&checkin=" + prefs.getString("check_in_date", "")
                + "&checkout=" + prefs.getString("check_out_date", "")
                + "&q=" + Uri.encode(prefs.getString("destination_hotel", ""));
        guests.database.close();
        MapHotelResponseListener listener = new MapHotelResponseListener(this);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new StringRequest(Request.Method.GET, url, listener, listener));
    }

    /** Brings the hotel at position to the front: its marker on top and centred, its row in view. */
    public final void selectMarker(int position) {
        // Any position outside the marker list is ignored, including -1 and every position when
        // the list is empty.
        if (position < 0 || position >= markers.size()) {
            return;
        }
        // The chosen marker gets z-index 1 and all others 0, so it is drawn above overlapping
        // markers.
        for (int i = 0; i < markers.size(); i++) {
            markers.get(i).setZIndex(i == position ? 1.0F : 0.0F);
        }
        // newLatLng moves the camera without changing the zoom.
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(markers.get(position).getPosition()));
        ((RecyclerView) views.hotelRecycler).smoothScrollToPosition(position);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker not in markerIndex gives null and is ignored.
        Integer position = markerIndex.get(marker.getId());
        if (position != null) {
            selectMarker(position);
        }
        // Returning true consumes the tap, so the map does not move the camera or open an info
        // window on its own.
        return true;
    }

    /** A marker icon: the drawable as background with the text (a price) drawn on it in textColor. */
    public static BitmapDescriptor createPriceIcon(int drawableId, int textColor, Context context, String text) {
        // Sizes are in dp, scaled by density: at density 2.0, the text is 24 px and the padding 16
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(12 * density);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int pad = (int) (8 * density);
        // With text bounds of 60 × 18 px and 16 px padding, the bitmap is 92 × 50 px.
        int width = bounds.width() + 2 * pad;
        int height = bounds.height() + 2 * pad;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = ContextCompat.getDrawable(context, drawableId);
        // Without the drawable, the text is drawn on a transparent bitmap.
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        // bounds.top is negative (above the baseline), so a baseline at pad - bounds.top puts the
        // top of the text at pad; with pad 16 and top -17, the baseline is at 33.
        canvas.drawText(text, pad, pad - bounds.top, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    protected void onStart() {
        super.onStart();
        views.mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        views.mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The MapView is paused before the activity's own onPause, and in onStop and onDestroy it
        // is likewise told first.
        views.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        views.mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        views.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        views.mapView.onLowMemory();
    }
}
