package id.obtalor.android.app.ui.flight;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CertificateAdapter;
import app.adapter.PositionCallback;
import app.adapter.TitleSortAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import flight.search.CheckoutFlightClickListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelOrderTicketFlight;
import id.obtalor.android.app.model.ModelSort;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Flight checkout: contact, passengers (a fixed adult, as the search's results are fixed) and add-ons (baggage, meals, insurance) in sheets and
 * dialogs that CheckoutFlightClickListener opens; the button goes on to payment.
 */
public class CheckoutFlight extends AppCompatActivity implements PositionCallback {
    public BottomSheetDialog bottomSheetDialog;
    public AlertDialog addonsDialog;
    public AlertDialog contactDialog;
    public ArrayList sortItems = new ArrayList<>();
    /** The passengers, one row each (CertificateAdapter kind 10 opens a passenger's sheet). */
    public ArrayList<ModelOrderTicketFlight> passengers = new ArrayList<>();
    /** The slug of the chosen baggage option. */
    public String mode = "";
    /** The slug of the chosen meal. */
    public String meal = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_flight);
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        addonsDialog = new AlertDialog.Builder(this).create();
        contactDialog = new AlertDialog.Builder(this).create();
        passengers.add(new ModelOrderTicketFlight("1", "adult", "", "", "", "", ""));
        ((RecyclerView) findViewById(R.id.rv_passenger)).setAdapter(new CertificateAdapter(this, passengers, 10));
        int[] ids = {R.id.lay_total_price, R.id.lay_contact, R.id.lay_baggage, R.id.lay_meals, R.id.lay_insurance, R.id.btn_continue, R.id.iv_back};
        for (int code = 0; code < ids.length; code++) {
            findViewById(ids[code]).setOnClickListener(new CheckoutFlightClickListener(this, code));
        }
    }

    /** The meal choices, in the same sheet as the baggage ones; a tap keeps the meal's slug in meal. */
    public void showMealOptions() {
        bottomSheetDialog.dismiss();
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_sort, null);
        bottomSheetDialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.meals));
        ArrayList<ModelSort> meals = new ArrayList<>(Arrays.asList(new ModelSort("1", "No meal (+Rp 0)", "No meal (+Rp 0)"), new ModelSort("2", "Nasi Goreng (+Rp 45.000)", "Nasi Goreng (+Rp 45.000)"), new ModelSort("3", "Chicken Teriyaki (+Rp 55.000)", "Chicken Teriyaki (+Rp 55.000)")));
        RecyclerView mealList = view.findViewById(R.id.rv_title);
        mealList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mealList.setAdapter(new TitleSortAdapter(this, meals, meal, bottomSheetDialog, position -> meal = meals.get(position).getSlug()));
        view.findViewById(R.id.iv_close).setOnClickListener(new CheckoutFlightClickListener(this, 18));
        bottomSheetDialog.show();
    }

    @Override
    public void onPositionSelected(int position) {
        mode = ((ModelSort) sortItems.get(position)).getSlug();
        bottomSheetDialog.dismiss();
    }
}
