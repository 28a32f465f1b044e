/*
 * Opens the detail of the car named by the id_car extra. onCreate keeps that id and the stored
 * user id, and attaches the three DetailClickListener indexes to buttons that start disabled. It
 * then starts the shimmer and queues one CarDetailRequest whose two listener arguments are the
 * same CarDetailCallbacks object.
 */
package id.obtalor.android.app.ui.carrental;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityDetailCarRentalBinding;
import app.carrental.CarDetailCallbacks;
import app.carrental.CarDetailRequest;
import app.carrental.DetailClickListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelPhotos;

import java.util.ArrayList;

import network.VolleySingleton;

import prefs.AppPreferences;

/** A rental car's detail: photos, vendor and price; books on to checkout. */
public class DetailCarRental extends AppCompatActivity {
    public ActivityDetailCarRentalBinding binding;
    public AlertDialog dialog;
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<ModelPhotos> photos = new ArrayList<>();
    public String idCar = "";
    public String idUser = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailCarRentalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dialog = new AlertDialog.Builder(this).create();
        // Read only when present, so a missing extra leaves idCar as "" rather than null.
        if (getIntent().getStringExtra("id_car") != null) {
            idCar = getIntent().getStringExtra("id_car");
        }
        idUser = new AppPreferences(this, Config.PREF_NAME).getString(Config.KEY_ID_USER, "");
        // Book and pickup are disabled while the detail request is pending; their listeners are
        // attached anyway.
        binding.btnBook.setEnabled(false);
        binding.btnPickup.setEnabled(false);
        binding.btnBook.setOnClickListener(new DetailClickListener(this, 0));
        binding.btnPickup.setOnClickListener(new DetailClickListener(this, 1));
        binding.ivBack.setOnClickListener(new DetailClickListener(this, 2));
        binding.shimmerLayout.startShimmer();
        // One object fills both listener slots of the request, so a single handler deals with
        // either outcome.
        CarDetailCallbacks callbacks = new CarDetailCallbacks(this);
        VolleySingleton.getInstance(this).addToRequestQueue(new CarDetailRequest(this, Config.carRentalDetailUrl, callbacks, callbacks));
    }
}
