/*
 * Builds a flight search results screen: the layout is inflated, every required view is checked,
 * the views are wrapped in a binding, and a vertical list shows a fixed set of sample flights. All
 * setup runs once in onCreate, in a fixed order: inflate and check views, set the content view,
 * create the dialogs, fill the filter option lists, then attach the adapter and click listeners.
 * The adapter and the four click listeners receive this activity, which gives them access to its
 * public fields. As a PositionCallback, the activity stores the slug of the chosen sort option in
 * selectedSlug.
 */
package id.obtalor.android.app.ui.flight;

import app.adapter.CertificateAdapter;
import app.adapter.PositionCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DetailScreenBinding;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

import androidx.appcompat.app.AlertDialog;

import flight.search.FindFlightClickListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelFindFlight;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Implements PositionCallback, so this activity can be handed to code that reports a chosen
 * position; onPositionSelected turns that position into selectedSlug.
 */
public class FindFlight extends AppCompatActivity implements PositionCallback {

    public static final int DEFAULT_TYPE = 0;

    public TextView transitLabel;
    public TextView airportLabel;
    public TextView airlineLabel;
    public TextView departureTimeLabel;
    public TextView arrivalTimeLabel;
    public TextView facilityLabel;
    public LinearLayout transitLayout;
    public LinearLayout airportLayout;
    public LinearLayout airlineLayout;
    public LinearLayout departureTimeLayout;
    public LinearLayout arrivalTimeLayout;
    public LinearLayout facilityLayout;
    public RecyclerView transitRecycler;
    public RecyclerView airportRecycler;
    public RecyclerView airlineRecycler;
    public RecyclerView departureTimeRecycler;
    public RecyclerView arrivalTimeRecycler;
    public RecyclerView facilityRecycler;

    /**
     * Assigned in onCreate once all views are found; before that it is null.
     */
    public DetailScreenBinding binding;
    public CertificateAdapter adapter;
    public BottomSheetDialog bottomSheetHelper;
    public AlertDialog dialog;
    /**
     * Replaced in onCreate by the six sample flights, and that list is the one handed to the
     * adapter.
     */
    public ArrayList flights = new ArrayList();
    public ArrayList sortOptions = new ArrayList();
    public ArrayList transitOptions = new ArrayList();
    public ArrayList airportOptions = new ArrayList();
    public ArrayList airlineOptions = new ArrayList();
    public ArrayList departureTimeOptions = new ArrayList();
    public ArrayList arrivalTimeOptions = new ArrayList();
    public ArrayList facilityOptions = new ArrayList();
    /**
     * Holds the slug of the last sort option passed to onPositionSelected.
     */
    public String selectedSlug = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate must run before the content view is set.
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent and is not attached, so the lookups below run on a
        // detached tree. The root is later cast to CoordinatorLayout, so the layout's top element
        // must be one or a ClassCastException follows.
        View root = getLayoutInflater().inflate(R.layout.activity_find_flight, null, false);

        // Every view of the layout must be present; the first missing one is reported.
        if ((SpinKitView) c_2.i(R.id.avi_load, root) == null) throw missingView(root, R.id.avi_load);
        Button btnReload = (Button) c_2.i(R.id.btn_reload, root);
        if (btnReload == null) throw missingView(root, R.id.btn_reload);
        // The ChipGroup is checked but not kept, like the avi_load and toolbar views; only the
        // kept views are passed to the binding.
        if ((ChipGroup) c_2.i(R.id.cg_type, root) == null) throw missingView(root, R.id.cg_type);
        RelativeLayout eventLayout = (RelativeLayout) c_2.i(R.id.event_layout, root);
        if (eventLayout == null) throw missingView(root, R.id.event_layout);
        HorizontalScrollView hsType = (HorizontalScrollView) c_2.i(R.id.hs_type, root);
        if (hsType == null) throw missingView(root, R.id.hs_type);
        ImageView ivBack = (ImageView) c_2.i(R.id.iv_back, root);
        if (ivBack == null) throw missingView(root, R.id.iv_back);
        ImageView ivEmpty = (ImageView) c_2.i(R.id.iv_empty, root);
        if (ivEmpty == null) throw missingView(root, R.id.iv_empty);
        ImageView ivLostConnection = (ImageView) c_2.i(R.id.iv_lost_connection, root);
        if (ivLostConnection == null) throw missingView(root, R.id.iv_lost_connection);
        LinearLayout layAda = (LinearLayout) c_2.i(R.id.lay_ada, root);
        if (layAda == null) throw missingView(root, R.id.lay_ada);
        LinearLayout layAdad = (LinearLayout) c_2.i(R.id.lay_adad, root);
        if (layAdad == null) throw missingView(root, R.id.lay_adad);
        LinearLayout layFilter = (LinearLayout) c_2.i(R.id.lay_filter, root);
        if (layFilter == null) throw missingView(root, R.id.lay_filter);
        LinearLayout layFooter = (LinearLayout) c_2.i(R.id.lay_footer, root);
        if (layFooter == null) throw missingView(root, R.id.lay_footer);
        LinearLayout layLoad = (LinearLayout) c_2.i(R.id.lay_load, root);
        if (layLoad == null) throw missingView(root, R.id.lay_load);
        LinearLayout laySort = (LinearLayout) c_2.i(R.id.lay_sort, root);
        if (laySort == null) throw missingView(root, R.id.lay_sort);
        LinearLayout layTidakAda = (LinearLayout) c_2.i(R.id.lay_tidak_ada, root);
        if (layTidakAda == null) throw missingView(root, R.id.lay_tidak_ada);
        LinearLayoutCompat layoutHeader = (LinearLayoutCompat) c_2.i(R.id.layoutHeader, root);
        if (layoutHeader == null) throw missingView(root, R.id.layoutHeader);
        NestedScrollView nsMain = (NestedScrollView) c_2.i(R.id.ns_main, root);
        if (nsMain == null) throw missingView(root, R.id.ns_main);
        RecyclerView rvFlight = (RecyclerView) c_2.i(R.id.rv_flight, root);
        if (rvFlight == null) throw missingView(root, R.id.rv_flight);
        SpinKitView skvLoadPg = (SpinKitView) c_2.i(R.id.skv_load_pg, root);
        if (skvLoadPg == null) throw missingView(root, R.id.skv_load_pg);
        if ((AppBarLayout) c_2.i(R.id.toolbar, root) == null) throw missingView(root, R.id.toolbar);
        LinearLayout toolbar3 = (LinearLayout) c_2.i(R.id.toolbar3, root);
        if (toolbar3 == null) throw missingView(root, R.id.toolbar3);
        TextView tvAll = (TextView) c_2.i(R.id.tv_all, root);
        if (tvAll == null) throw missingView(root, R.id.tv_all);
        TextView tvApartment = (TextView) c_2.i(R.id.tv_apartment, root);
        if (tvApartment == null) throw missingView(root, R.id.tv_apartment);
        TextView tvChange = (TextView) c_2.i(R.id.tv_change, root);
        if (tvChange == null) throw missingView(root, R.id.tv_change);
        TextView tvEndPg = (TextView) c_2.i(R.id.tv_end_pg, root);
        if (tvEndPg == null) throw missingView(root, R.id.tv_end_pg);
        TextView tvGuestHouse = (TextView) c_2.i(R.id.tv_guest_house, root);
        if (tvGuestHouse == null) throw missingView(root, R.id.tv_guest_house);
        TextView tvHead = (TextView) c_2.i(R.id.tv_head, root);
        if (tvHead == null) throw missingView(root, R.id.tv_head);
        TextView tvHeadMessage = (TextView) c_2.i(R.id.tv_head_message, root);
        if (tvHeadMessage == null) throw missingView(root, R.id.tv_head_message);
        TextView tvHomestay = (TextView) c_2.i(R.id.tv_homestay, root);
        if (tvHomestay == null) throw missingView(root, R.id.tv_homestay);
        TextView tvHostel = (TextView) c_2.i(R.id.tv_hostel, root);
        if (tvHostel == null) throw missingView(root, R.id.tv_hostel);
        TextView tvHotel = (TextView) c_2.i(R.id.tv_hotel, root);
        if (tvHotel == null) throw missingView(root, R.id.tv_hotel);
        TextView tvMessage = (TextView) c_2.i(R.id.tv_message, root);
        if (tvMessage == null) throw missingView(root, R.id.tv_message);
        TextView tvVilla = (TextView) c_2.i(R.id.tv_villa, root);
        if (tvVilla == null) throw missingView(root, R.id.tv_villa);

        // The arguments are positional, so their order must match the DetailScreenBinding
        // constructor exactly; swapping two views of the same type would compile but bind the
        // wrong view.
        binding = new DetailScreenBinding((CoordinatorLayout) root, btnReload, eventLayout, hsType, ivBack,
                ivEmpty, ivLostConnection, layAda, layAdad, layFilter, layFooter, layLoad, laySort, layTidakAda,
                layoutHeader, nsMain, rvFlight, skvLoadPg, toolbar3, tvAll, tvApartment, tvChange, tvEndPg,
                tvGuestHouse, tvHead, tvHeadMessage, tvHomestay, tvHostel, tvHotel, tvMessage, tvVilla);
        // The binding root is the same inflated tree, so setContentView shows the views that were
        // just checked.
        setContentView(binding.getRoot());

        new BottomSheetDialog(this);
        bottomSheetHelper = new BottomSheetDialog(this);
        // The AlertDialog is only created here, not shown; it is kept in the dialog field.
        dialog = new AlertDialog.Builder(this).create();

        // The old list is emptied before the field is replaced, so anything still holding the
        // previous list sees it empty.
        transitOptions.clear();
        transitOptions = new ArrayList<>();
        // Each option's id is its index as a string, so here "0" is at index 0 and "1" at index 1;
        // the same holds in every list below.
        ModelCategory modelTransit0 = new ModelCategory();
        modelTransit0.setId("0");
        modelTransit0.setName("Direct");
        modelTransit0.setSlug("direct");
        modelTransit0.setSubtitle("Start from IDR 1.000.000");
        // Only the airline options set an image; every other category leaves img as an empty
        // string.
        modelTransit0.setImg("");
        transitOptions.add(modelTransit0);

        ModelCategory modelTransit1 = new ModelCategory();
        modelTransit1.setId("1");
        modelTransit1.setName("1 transit");
        modelTransit1.setSlug("1_transit");
        modelTransit1.setSubtitle("Start from IDR 1.000.000");
        modelTransit1.setImg("");
        transitOptions.add(modelTransit1);


        airportOptions.clear();
        airportOptions = new ArrayList<>();
        ModelCategory modelAirport0 = new ModelCategory();
        modelAirport0.setId("0");
        modelAirport0.setName("Praya");
        modelAirport0.setSlug("praya");
        modelAirport0.setSubtitle("");
        modelAirport0.setImg("");
        airportOptions.add(modelAirport0);
        ModelCategory modelAirport1 = new ModelCategory();
        modelAirport1.setId("1");
        modelAirport1.setName("Surabaya");
        modelAirport1.setSlug("surabaya");
        modelAirport1.setSubtitle("");
        modelAirport1.setImg("");
        airportOptions.add(modelAirport1);

        airlineOptions.clear();
        airlineOptions = new ArrayList<>();
        ModelCategory modelId0 = new ModelCategory();
        modelId0.setId("0");
        modelId0.setName("Lion Air");
        modelId0.setSlug("lion_air");
        modelId0.setSubtitle("Start from IDR 1.000.000");
        // The airline image is built from the matching drawable through
        // ClassLib.getURLForResource, not given as a literal.
        modelId0.setImg(ClassLib.getURLForResource(R.drawable.lion_air));
        airlineOptions.add(modelId0);

        ModelCategory modelId1 = new ModelCategory();
        modelId1.setId("1");
        modelId1.setName("Citilink");
        modelId1.setSlug("citilink");
        modelId1.setSubtitle("Start from IDR 1.000.000");
        modelId1.setImg(ClassLib.getURLForResource(R.drawable.citilink));
        airlineOptions.add(modelId1);


        departureTimeOptions.clear();
        departureTimeOptions = new ArrayList<>();
        // Departure options split the day into four six-hour ranges, and each slug repeats the
        // label text, for example "06:00 - 12:00".
        ModelCategory modelDeparture0 = new ModelCategory();
        modelDeparture0.setId("0");
        modelDeparture0.setName("00:00 - 06:00");
        modelDeparture0.setSlug("00:00 - 06:00");
        modelDeparture0.setSubtitle("");
        modelDeparture0.setImg("");
        departureTimeOptions.add(modelDeparture0);

        ModelCategory modelDeparture1 = new ModelCategory();
        modelDeparture1.setId("1");
        modelDeparture1.setName("06:00 - 12:00");
        modelDeparture1.setSlug("06:00 - 12:00");
        modelDeparture1.setSubtitle("");
        modelDeparture1.setImg("");
        departureTimeOptions.add(modelDeparture1);

        ModelCategory modelDeparture2 = new ModelCategory();
        modelDeparture2.setId("2");
        modelDeparture2.setName("12:00 - 18:00");
        modelDeparture2.setSlug("12:00 - 18:00");
        modelDeparture2.setSubtitle("");
        modelDeparture2.setImg("");
        departureTimeOptions.add(modelDeparture2);

        ModelCategory modelDeparture3 = new ModelCategory();
        modelDeparture3.setId("3");
        modelDeparture3.setName("18:00 - 24:00");
        modelDeparture3.setSlug("18:00 - 24:00");
        modelDeparture3.setSubtitle("");
        modelDeparture3.setImg("");
        departureTimeOptions.add(modelDeparture3);


        arrivalTimeOptions.clear();
        arrivalTimeOptions = new ArrayList<>();
        // Arrival options use the same four ranges and the same ids as the departure options, but
        // they are separate ModelCategory objects.
        ModelCategory modelArrival0 = new ModelCategory();
        modelArrival0.setId("0");
        modelArrival0.setName("00:00 - 06:00");
        modelArrival0.setSlug("00:00 - 06:00");
        modelArrival0.setSubtitle("");
        modelArrival0.setImg("");
        arrivalTimeOptions.add(modelArrival0);

        ModelCategory modelArrival1 = new ModelCategory();
        modelArrival1.setId("1");
        modelArrival1.setName("06:00 - 12:00");
        modelArrival1.setSlug("06:00 - 12:00");
        modelArrival1.setSubtitle("");
        modelArrival1.setImg("");
        arrivalTimeOptions.add(modelArrival1);

        ModelCategory modelArrival2 = new ModelCategory();
        modelArrival2.setId("2");
        modelArrival2.setName("12:00 - 18:00");
        modelArrival2.setSlug("12:00 - 18:00");
        modelArrival2.setSubtitle("");
        modelArrival2.setImg("");
        arrivalTimeOptions.add(modelArrival2);

        ModelCategory modelArrival3 = new ModelCategory();
        modelArrival3.setId("3");
        modelArrival3.setName("18:00 - 24:00");
        modelArrival3.setSlug("18:00 - 24:00");
        modelArrival3.setSubtitle("");
        modelArrival3.setImg("");
        arrivalTimeOptions.add(modelArrival3);


        facilityOptions.clear();
        facilityOptions = new ArrayList<>();
        // Facility slugs keep the exact label, with capitals and spaces such as "USB port",
        // whereas transit, airport and airline slugs are lowercase with underscores.
        ModelCategory modelFacility0 = new ModelCategory();
        modelFacility0.setId("0");
        modelFacility0.setName("Baggage");
        modelFacility0.setSlug("Baggage");
        modelFacility0.setSubtitle("");
        modelFacility0.setImg("");
        facilityOptions.add(modelFacility0);

        ModelCategory modelFacility1 = new ModelCategory();
        modelFacility1.setId("1");
        modelFacility1.setName("Meals");
        modelFacility1.setSlug("Meals");
        modelFacility1.setSubtitle("");
        modelFacility1.setImg("");
        facilityOptions.add(modelFacility1);

        ModelCategory modelFacility2 = new ModelCategory();
        modelFacility2.setId("2");
        modelFacility2.setName("Wi-Fi");
        modelFacility2.setSlug("Wi-Fi");
        modelFacility2.setSubtitle("");
        modelFacility2.setImg("");
        facilityOptions.add(modelFacility2);

        ModelCategory modelFacility3 = new ModelCategory();
        modelFacility3.setId("3");
        modelFacility3.setName("Entertainment");
        modelFacility3.setSlug("Entertainment");
        modelFacility3.setSubtitle("");
        modelFacility3.setImg("");
        facilityOptions.add(modelFacility3);

        ModelCategory modelFacility4 = new ModelCategory();
        modelFacility4.setId("4");
        modelFacility4.setName("USB port");
        modelFacility4.setSlug("USB port");
        modelFacility4.setSubtitle("");
        modelFacility4.setImg("");
        facilityOptions.add(modelFacility4);


        flights.clear();
        // Copying Arrays.asList into a new ArrayList gives a list that can grow or shrink; the
        // list from Arrays.asList alone has a fixed size. Each entry has an id from "1" to "6",
        // the airline name, a price written as a digit string and a drawable.
        flights = new ArrayList<>(Arrays.asList(
                new ModelFindFlight("1", "Lion Air", "1500000", R.drawable.lion_air),
                new ModelFindFlight("2", "Lion Air", "2200000", R.drawable.lion_air),
                new ModelFindFlight("3", "Lion Air", "1800000", R.drawable.lion_air),
                new ModelFindFlight("4", "Lion Air", "1560000", R.drawable.lion_air),
                new ModelFindFlight("5", "Lion Air", "3500000", R.drawable.lion_air),
                new ModelFindFlight("6", "Lion Air", "2004500", R.drawable.lion_air)
        ));

        // This must run after flights is reassigned; created earlier, the adapter would receive
        // the empty list that was just discarded.
        adapter = new CertificateAdapter(this, flights, 5);
        // The layout manager is vertical and not reversed, so the first flight is drawn at the
        // top.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);


        // Every listener gets this activity plus an index from 0 to 3, and that index is the only
        // thing that tells the four click targets apart.
        binding.layout6.setOnClickListener(new FindFlightClickListener(this, 0));
        binding.layout3.setOnClickListener(new FindFlightClickListener(this, 1));
        binding.textView3.setOnClickListener(new FindFlightClickListener(this, 2));
        binding.imageView1.setOnClickListener(new FindFlightClickListener(this, 3));
    }

    /**
     * Returns rather than throws so every check reads "throw missingView(...)", which keeps the
     * compiler aware that control stops there. The message carries the full resource name, for
     * example "Missing required view with ID: id.obtalor.android.app:id/btn_reload". An id unknown
     * to the resources makes getResourceName throw Resources.NotFoundException instead.
     */
    private static NullPointerException missingView(View root, int id) {
        // The resource name is looked up from the root view's resources, so the message names the
        // package, type and entry of the missing id.
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Raw lists are used, so the element read below is cast to ModelSort. A wrong element type
     * throws ClassCastException, and an index outside sortOptions throws
     * IndexOutOfBoundsException.
     */
    @Override
    public final void onPositionSelected(int i) {
        // Only the slug is kept; selectedSlug keeps the last value, so a repeated position writes
        // the same slug again.
        selectedSlug = ((ModelSort) sortOptions.get(i)).getSlug();
    }
}
