/*
 * Starts high-accuracy fused location updates every 5 s, delivered on the main looper, once a
 * permission result with request code 100 grants any entry. locationCallback doubles as the
 * started flag. fetchLocation registers at most one callback per activity, and onDestroy removes
 * updates through that same stored callback.
 */
package id.obtalor.android.app.ui;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import app.adapter.ClickDispatcher;
import androidx.recyclerview.widget.LastLocationCompleteListener;

import app.callbacks.LocationUpdateCallback;
import id.obtalor.android.app.R;

/**
 * Developer screen: the button asks for the location permission (ClickDispatcher 11), then shows
 * "lat,lon" of each location update (LocationUpdateCallback 0).
 */
public class GetLocation extends AppCompatActivity {
    public Views binding;
    public FusedLocationProviderClient locationClient;
    public LocationUpdateCallback locationCallback;

    /** The views of activity_get_location. */
    public static final class Views {
        public final TextView tvLocation;

        Views(View root) {
            tvLocation = root.findViewById(R.id.tv_location);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_location);
        binding = new Views(findViewById(android.R.id.content));
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        findViewById(R.id.btn_get_location).setOnClickListener(new ClickDispatcher(11, this));
    }

    /** Asks for location updates every 5 s; each one shows on tv_location. */
    @SuppressLint("MissingPermission")
    public void fetchLocation() {
        // Without this guard, a second grant or call would register a second callback, and
        // onDestroy removes only the one stored in the field.
        if (locationCallback != null) {
            return;
        }
        locationCallback = new LocationUpdateCallback(0, new LastLocationCompleteListener(0, this));
        // 5000L is the update interval in milliseconds.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L).build();
        // The main looper makes each update arrive on the UI thread, where the text view may be
        // changed.
        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of any other request code are ignored.
        if (requestCode != 100) {
            return;
        }
        // One granted entry is enough. If two permissions were asked for and only the second is
        // granted, updates still start. An empty array, as from a cancelled request, starts
        // nothing.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                fetchLocation();
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The field is null when updates never started, and then there is nothing to remove.
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
