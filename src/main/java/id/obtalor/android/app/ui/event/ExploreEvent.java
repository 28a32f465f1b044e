/*
 * Shows a paged list of events fetched from a server, narrowed by event type, price, category,
 * time, sort order and coordinates. onCreate inflates and checks the layout, starts a location
 * lookup, queues a check request and the first page request, builds the fixed filter option lists
 * and attaches the scroll and click listeners. loadEvents turns the page number and filter strings
 * into a query URL and queues it on the shared Volley queue, with ExploreEventResponseHandler
 * instances as callbacks. showFilterDialog builds the filter sheet from the activity's current
 * filter fields, and setupFilterAdapters and refreshEvents bind or reset its option lists. The
 * shared page counter decides whether results and errors take over the whole screen (page 1) or
 * only touch the paging spinner.
 */
package id.obtalor.android.app.ui.event;

import app.adapter.ActionClickListener;
import app.adapter.CategoryAdapter;
import app.adapter.FilterSortAdapter;
import app.adapter.PositionCallback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.CompleteHandler;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.core.content.ContextCompat;

import constants.AppConstants;

import app.binding.ResultBinding;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.GPSTracker;

import java.util.ArrayList;
import java.util.Arrays;

import listener.FilterApplyListener;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import network.VolleySingleton;

import androidx.core.app.ActivityCompat;

import prefs.AppPreferences;

import app.event.request.ExploreEventRequest;
import app.event.request.ExploreEventClickListener;
import app.event.request.ExploreEventResponseHandler;
import app.event.request.ExploreEventUserRequest;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Implements PositionCallback so that a sort choice comes back through onPositionSelected as an
 * index into typeSorts.
 */
public class ExploreEvent extends AppCompatActivity implements PositionCallback {

    /**
     * Built in onCreate before setContentView; every other method reaches its views through it, so
     * none of them may run before onCreate has finished building it.
     */
    public ResultBinding binding;

    /**
     * Passed as the last argument to every CategoryAdapter built by showFilterDialog.
     */
    public static final int DEFAULT_FILTER_ID = 0;
    public AppPreferences prefs;
    public FusedLocationProviderClient locationClient;

    /**
     * Starts as an empty dialog so that the first isShowing check in showFilterDialog has an
     * object to test; each call then replaces it with the sheet it shows.
     */
    public AlertDialog filterDialog;
    public BottomSheetDialog sessionHelper;
    /**
     * Holds the preference stored under Config.KEY_ID_USER, or an empty string when none is
     * stored.
     */
    public String savedToken;

    public final ArrayList eventItems = new ArrayList<>();
    /**
     * Final, so the reference never changes; showFilterDialog only offers the category section
     * when this list has entries.
     */
    public final ArrayList categories = new ArrayList<>();
    /**
     * Indexed directly by onPositionSelected, so it must hold an entry at every position the sort
     * picker can report.
     */
    public ArrayList<ModelSort> typeSorts = new ArrayList<>();
    public ArrayList<ModelSort> eventTypes = new ArrayList<>();
    public ArrayList<ModelSort> priceTypes = new ArrayList<>();
    public ArrayList<ModelSort> timeFilters = new ArrayList<>();

    /**
     * Current filter values, sent as query parameters; an empty string goes out as an empty value,
     * like the third field of each "all" option built in onCreate.
     */
    public String eventTypeFilter = "";
    public String priceTypeFilter = "";
    public String timeFilter = "";
    public String categoryName = "";
    public String selectedSlug = "";
    /**
     * The ids start at "0", the same id the "all" option of each list carries.
     */
    public String eventTypeId = "0";
    public String priceTypeId = "0";
    public String timeId = "0";
    /**
     * Coordinates as sent in the lat and lng parameters; they start at "0" and are separate from
     * the latitude and longitude doubles below.
     */
    public String latitudeText = "0";
    public String longitudeText = "0";

    public RecyclerView rvEventType;
    public RecyclerView rvPriceType;
    public RecyclerView rvTime;
    public LinearLayout layEventType;
    public LinearLayout layPriceType;
    public LinearLayout layTime;
    public TextView eventTypeValue;
    public TextView priceTypeValue;
    public TextView timeValue;
    public TextView eventTypeValueId;
    public TextView priceTypeValueId;
    public TextView timeValueId;

    /**
     * Page 1 means a fresh load that replaces the screen; higher pages only toggle the paging
     * spinner. perPage sets the per_page parameter to 6.
     */
    public int page = 1;
    public final int perPage = 6;
    public int loadCount;

    public double latitude;
    public double longitude;

    // Looks up a required child view of the inflated layout and fails like generated view binding code
    private static View requireView(View root, int id) {
        View found = com.bumptech.glide.c_2.i(id, root);
        if (found == null) {
            // getResourceName turns the numeric id into its full resource name, so the exception
            // message names the view the layout lacks.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; setContentView attaches it only after every required view has
        // been found.
        View root = getLayoutInflater().inflate(R.layout.activity_explore_event, null, false);
        // Views that are not kept are still looked up, so a layout missing any of them fails here
        // at once.
        requireView(root, R.id.avi_load);
        Button btnAdjustFilter = (Button) requireView(root, R.id.btn_adjust_filter);
        // The layout's root must be a CoordinatorLayout or this cast throws.
        CoordinatorLayout rootLayout = (CoordinatorLayout) root;
        ImageView ivBack = (ImageView) requireView(root, R.id.iv_back);
        ImageView ivEmpty = (ImageView) requireView(root, R.id.iv_empty);
        ImageView ivLostConnection = (ImageView) requireView(root, R.id.iv_lost_connection);
        LinearLayout layAda = (LinearLayout) requireView(root, R.id.lay_ada);
        requireView(root, R.id.lay_adad);
        LinearLayout layFilter = (LinearLayout) requireView(root, R.id.lay_filter);
        requireView(root, R.id.lay_footer);
        LinearLayout layLoad = (LinearLayout) requireView(root, R.id.lay_load);
        LinearLayout laySort = (LinearLayout) requireView(root, R.id.lay_sort);
        LinearLayout layTidakAda = (LinearLayout) requireView(root, R.id.lay_tidak_ada);
        NestedScrollView nsMain = (NestedScrollView) requireView(root, R.id.ns_main);
        RecyclerView rvEvent = (RecyclerView) requireView(root, R.id.rv_event);
        SpinKitView skvLoadPg = (SpinKitView) requireView(root, R.id.skv_load_pg);
        requireView(root, R.id.toolbar);
        requireView(root, R.id.toolbar3);
        TextView tvEndPg = (TextView) requireView(root, R.id.tv_end_pg);
        TextView tvHeadMessage = (TextView) requireView(root, R.id.tv_head_message);
        TextView tvMessage = (TextView) requireView(root, R.id.tv_message);
        TextView tvSearch = (TextView) requireView(root, R.id.tv_search);

        binding = new ResultBinding(rootLayout, btnAdjustFilter, ivBack, ivEmpty, ivLostConnection, layAda, layFilter,
                layLoad, laySort, layTidakAda, nsMain, rvEvent, skvLoadPg, tvEndPg, tvHeadMessage, tvMessage, tvSearch, 0);
        setContentView(rootLayout);

        locationClient = LocationServices.getFusedLocationProviderClient(ExploreEvent.this);
        // With location permission, the last known location goes to CompleteHandler with code 10;
        // otherwise permission is requested under request code 44.
        if (ContextCompat.checkSelfPermission(ExploreEvent.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.getLastLocation().addOnCompleteListener(new CompleteHandler(this, 10));
        } else {
            ActivityCompat.requestPermissions(
                    ExploreEvent.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    44
            );
        }

        // The tracker's location is fetched only when it reports it can get one; the result is not
        // stored in this class.
        GPSTracker gps = new GPSTracker(this);
        if (gps.canGetLocation()) {
            gps.getLocation();
        }

        prefs = new AppPreferences(this, Config.PREF_NAME);
        prefs.getString(Config.KEY_FCM_TOKEN, "");
        savedToken = prefs.getString(Config.KEY_ID_USER, "");

        new BottomSheetDialog(ExploreEvent.this);
        sessionHelper = new BottomSheetDialog(ExploreEvent.this);

        filterDialog = new AlertDialog.Builder(ExploreEvent.this).create();
        new AlertDialog.Builder(ExploreEvent.this).create();

        binding.tvEndPg.setVisibility(View.GONE);

        // The first page is requested right away with empty filters and "0" coordinates, because
        // the location task above finishes asynchronously.
        loadEvents(eventTypeFilter, priceTypeFilter, categoryName, timeFilter, selectedSlug, latitudeText, longitudeText);
        // Handler codes 1 and 2 are passed as this request's two callbacks; it goes onto the same
        // shared queue as the event requests.
        ExploreEventRequest requestCheckEvent = new ExploreEventRequest(ExploreEvent.this, Config.URL_CHECK_EVENT,
                new ExploreEventResponseHandler(ExploreEvent.this, 1),
                new ExploreEventResponseHandler(ExploreEvent.this, 2));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(requestCheckEvent);

        eventTypes.clear();
        // Reassigning replaces the list object, so an adapter built on the old list keeps the old
        // one. Each option carries an id, a label and the value the filter uses.
        eventTypes = new ArrayList<>(Arrays.asList(
                new ModelSort("0", getString(R.string.all), ""),
                new ModelSort("1", getString(R.string.online), "online"),
                new ModelSort("2", getString(R.string.offline), "offline")
        ));

        priceTypes.clear();
        priceTypes = new ArrayList<>(Arrays.asList(
                new ModelSort("0", getString(R.string.all), ""),
                new ModelSort("1", getString(R.string.free), "free"),
                new ModelSort("2", getString(R.string.paid), "paid")
        ));

        timeFilters.clear();
        // Five time options; id "0" with an empty value stands for all dates.
        timeFilters = new ArrayList<>(Arrays.asList(
                new ModelSort("0", getString(R.string.all_dates), ""),
                new ModelSort("1", getString(R.string.today), "today"),
                new ModelSort("2", getString(R.string.tomorrow), "tomorrow"),
                new ModelSort("3", getString(R.string.this_week), "this_week"),
                new ModelSort("4", getString(R.string.this_month), "this_month")
        ));

        // The scroll listener is the same handler class used for responses, told apart by code 0.
        binding.nsMain.setOnScrollChangeListener(new ExploreEventResponseHandler(this, 0));

        // Codes 0 to 4 pick the action of each clickable view.
        binding.btnAdjustFilter.setOnClickListener(new ExploreEventClickListener(this, 0));

        binding.layFilter.setOnClickListener(new ExploreEventClickListener(this, 1));

        binding.laySort.setOnClickListener(new ExploreEventClickListener(this, 2));

        binding.tvSearch.setOnClickListener(new ExploreEventClickListener(this, 3));

        binding.ivBack.setOnClickListener(new ExploreEventClickListener(this, 4));
    }

    /**
     * The parameters have the same names as the fields and hide them; callers pass the fields. On
     * page 1 the full loader replaces the content and empty-state views, while later pages only
     * show the paging spinner.
     */
    public final void loadEvents(String eventTypeFilter, String priceTypeFilter, String categoryName, String timeFilter, String selectedSlug, String latitudeText, String longitudeText) {
        if (page == 1) {
            binding.layLoad.setVisibility(View.VISIBLE);
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        } else {
            binding.skvLoadPg.setVisibility(View.VISIBLE);
        }

        // Example: page 2 with type "online" and everything else at its default gives
        // URL_EXPLORE_EVENT?page=2&per_page=6&type_event=online&type_price=&category=&time=&sort=&lat=0&lng=0.
        // Values are appended as given, before ClassLib.urlValid is applied.
        StringBuilder urlExi = new StringBuilder();
        urlExi.append(Config.URL_EXPLORE_EVENT).append("?page=").append(page)
                .append("&per_page=").append(perPage)
                .append("&type_event=").append(eventTypeFilter)
                .append("&type_price=").append(priceTypeFilter)
                .append("&category=").append(categoryName)
                .append("&time=").append(timeFilter)
                .append("&sort=").append(selectedSlug)
                .append("&lat=").append(latitudeText)
                .append("&lng=").append(longitudeText);
        String urlEx = ClassLib.urlValid(urlExi.toString());

        // Handler codes 3 and 4 are passed as the two callbacks for the event list request.
        ExploreEventUserRequest requestEvent = new ExploreEventUserRequest(ExploreEvent.this, urlEx,
                new ExploreEventResponseHandler(ExploreEvent.this, 3),
                new ExploreEventResponseHandler(ExploreEvent.this, 4));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(requestEvent);
    }

    /**
     * Closes any open sheet, then builds a new one from the current filter fields each time it is
     * called.
     */
    public final void showFilterDialog() {
        if (filterDialog.isShowing()) {
            filterDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ExploreEvent.this, R.style.MyDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View customView = inflater.inflate(R.layout.bottom_sheet_filter_event2, null);
        builder.setView(customView);
        builder.setCancelable(true);
        // builder.show() creates and shows the dialog, which installs the custom view, so the
        // findViewById calls below can find its children.
        filterDialog = builder.show();

        ImageView backIcon = filterDialog.findViewById(R.id.iv_back);
        TextView resetText = filterDialog.findViewById(R.id.tv_reset);
        RecyclerView rvCategory = filterDialog.findViewById(R.id.rv_category);
        // These are kept in fields because refreshEvents and setupFilterAdapters use them later;
        // calling either before this method has run would meet null fields.
        rvEventType = filterDialog.findViewById(R.id.rv_event_type);
        rvPriceType = filterDialog.findViewById(R.id.rv_price_type);
        rvTime = filterDialog.findViewById(R.id.rv_time);
        LinearLayout layCategory = filterDialog.findViewById(R.id.lay_category);
        layEventType = filterDialog.findViewById(R.id.lay_event_type);
        layPriceType = filterDialog.findViewById(R.id.lay_price_type);
        layTime = filterDialog.findViewById(R.id.lay_time);
        eventTypeValue = filterDialog.findViewById(R.id.tv_event_type_value);
        priceTypeValue = filterDialog.findViewById(R.id.tv_price_type_value);
        TextView categoryValue = filterDialog.findViewById(R.id.tv_category_value);
        timeValue = filterDialog.findViewById(R.id.tv_time_value);
        eventTypeValueId = filterDialog.findViewById(R.id.tv_event_type_value_id);
        priceTypeValueId = filterDialog.findViewById(R.id.tv_price_type_value_id);
        timeValueId = filterDialog.findViewById(R.id.tv_time_value_id);
        RelativeLayout applyButton = filterDialog.findViewById(R.id.btn_apply);

        // Hidden text views hold the current choices and ids; setupFilterAdapters hands these same
        // views to the adapters.
        eventTypeValue.setText(eventTypeFilter);
        priceTypeValue.setText(priceTypeFilter);
        timeValue.setText(timeFilter);
        eventTypeValueId.setText(eventTypeId);
        priceTypeValueId.setText(priceTypeId);
        timeValueId.setText(timeId);

        eventTypeValue.setVisibility(View.GONE);
        priceTypeValue.setVisibility(View.GONE);
        // Only the category value stays visible; the type, price and time values are held but not
        // shown.
        categoryValue.setVisibility(View.VISIBLE);
        timeValue.setVisibility(View.GONE);
        eventTypeValueId.setVisibility(View.GONE);
        priceTypeValueId.setVisibility(View.GONE);
        timeValueId.setVisibility(View.GONE);

        categoryValue.setText(categoryName);

        // The category section appears only when categories has entries; otherwise it is hidden
        // and no adapter is set.
        if (categories.size() > 0) {
            CategoryAdapter adapter3 = new CategoryAdapter(getApplicationContext(), categories, categoryValue, DEFAULT_FILTER_ID);
            rvCategory.setAdapter(adapter3);
            layCategory.setVisibility(View.VISIBLE);
        } else {
            layCategory.setVisibility(View.GONE);
        }

        setupFilterAdapters();

        // Apply gets listener code 1 and the category view, whose text holds the chosen category.
        applyButton.setOnClickListener(new FilterApplyListener(this, 1, categoryValue));

        // Reset gets the category views and code 5, along with the activity.
        resetText.setOnClickListener(new ActionClickListener(this, categoryValue, rvCategory, layCategory, 5));

        backIcon.setOnClickListener(new ExploreEventClickListener(this, 6));

        filterDialog.show();
    }

    /**
     * The filter sheet's reset: clears the type, price and time choices and shows their lists again.
     */
    public final void refreshEvents() {
        eventTypeValue.setText("");
        priceTypeValue.setText("");
        timeValue.setText("");
        // Ids go back to "0", the id of each list's "all" option.
        eventTypeValueId.setText("0");
        priceTypeValueId.setText("0");
        timeValueId.setText("0");
        // New adapters are bound to the same option lists and to the value views that were just
        // cleared.
        setupFilterAdapters();
    }

    /**
     * Gives each list a FilterSortAdapter wired to its value and id views, and hides a section
     * whose list is empty. With the lists onCreate builds (3, 3 and 5 entries), all three sections
     * show.
     */
    public final void setupFilterAdapters() {
        if (eventTypes.size() > 0) {
            FilterSortAdapter filterSortAdapter = new FilterSortAdapter(getApplicationContext(), eventTypes, eventTypeValue, eventTypeValueId, 0);
            rvEventType.setAdapter(filterSortAdapter);
            layEventType.setVisibility(View.VISIBLE);
        } else {
            layEventType.setVisibility(View.GONE);
        }

        if (priceTypes.size() > 0) {
            FilterSortAdapter filterSortAdapter = new FilterSortAdapter(getApplicationContext(), priceTypes, priceTypeValue, priceTypeValueId, 0);
            rvPriceType.setAdapter(filterSortAdapter);
            layPriceType.setVisibility(View.VISIBLE);
        } else {
            layPriceType.setVisibility(View.GONE);
        }

        if (timeFilters.size() > 0) {
            FilterSortAdapter filterSortAdapter = new FilterSortAdapter(getApplicationContext(), timeFilters, timeValue, timeValueId, 0);
            rvTime.setAdapter(filterSortAdapter);
            layTime.setVisibility(View.VISIBLE);
        } else {
            layTime.setVisibility(View.GONE);
        }
    }

    /**
     * Only a first-page result replaces the content with the empty-state message. On later pages
     * the loaded list stays and only the paging spinner is hidden.
     */
    public final void showEmptyState() {
        if (page == 1) {
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.VISIBLE);
            binding.layLoad.setVisibility(View.GONE);
            // Unlike showNoInternet, this shows the empty icon and hides the lost-connection icon;
            // the adjust-filter button shows in both.
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.btnAdjustFilter.setVisibility(View.VISIBLE);
            binding.ivLostConnection.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
            binding.tvHeadMessage.setText(R.string.no_data_found);
            binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
        } else {
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Mirrors showEmptyState: a first page swaps in the no-connection message and icon, while
     * later pages only hide the paging spinner.
     */
    public final void showNoInternet() {
        if (page == 1) {
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.VISIBLE);
            binding.layLoad.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.GONE);
            binding.btnAdjustFilter.setVisibility(View.VISIBLE);
            binding.ivLostConnection.setVisibility(View.VISIBLE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
            binding.tvHeadMessage.setText(R.string.no_internet_connection);
            binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
        } else {
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onPositionSelected(int position) {
        // Example: position 2 takes typeSorts.get(2)'s slug, which is sent as the sort parameter.
        selectedSlug = typeSorts.get(position).getSlug();
        // Resetting to page 1 makes the new sort load as a fresh first page with the full loader,
        // not as another page added to the current list.
        page = 1;

        loadEvents(eventTypeFilter, priceTypeFilter, categoryName, timeFilter, selectedSlug, latitudeText, longitudeText);
    }

}
