/*
 * Runs a car-rental search screen that asks the server for paged results and switches between
 * loading, result, empty and no-connection layouts based on which page is being loaded. onCreate
 * checks for and binds the layout's views, reads the booking details, fills the header, starts the
 * first search plus two further server requests, and sets up the fixed seat and transmission
 * choices. Choosing a sort or opening the filter dialog writes the chosen values into shared
 * fields that fetchCars sends as query parameters. Responses, scrolling and clicks are handled by
 * listener objects that receive this activity and an integer code. The state shared across all of
 * this is currentPage, the filter strings and the option lists.
 */
package id.obtalor.android.app.ui.carrental;

import app.adapter.ClickHandler;
import app.adapter.FilterAdapter;
import app.adapter.FilterSortAdapter;
import app.adapter.MultiClickListener;
import app.adapter.PositionCallback;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import app.binding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityFindCarRentalBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.jaygoo.widget.RangeSeekBar;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.CommonUtils;

import app.carrental.CarRentalClickListener;
import app.carrental.CarRentalParamsRequest;
import app.carrental.CarRentalParamsRequestTwo;
import app.carrental.CarRentalParamsRequestThree;
import app.carrental.CarRentalResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import network.VolleySingleton;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FindCarRental extends AppCompatActivity implements PositionCallback {

    /**
     * Assigned only in onCreate, once every required view has been found, so updateLoadingState,
     * fetchCars and showNoInternet must not run before onCreate has set it.
     */
    public ActivityFindCarRentalBinding binding;

    public String unusedText;

    /**
     * destination, pickupDate, duration, pickupHour and pickupMinute are read from preferences in
     * onCreate, while destinationType and setDriver come from the intent extras.
     */
    public String destination, pickupDate, destinationType, duration, setDriver, pickupHour, pickupMinute;
    /**
     * Opened in onCreate with Config.prefName; prefsEditor wraps this same preferences object.
     */
    public AppPreferences preferences;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Holds 0, parsed from the string "0" when the class is initialised.
     */
    public static final int DEFAULT_SORT_INDEX = Integer.valueOf("0");

    public final ArrayList carRentals = new ArrayList<>();
    public final ArrayList carRentalsBackup = new ArrayList<>();
    public final ArrayList carRentalsSelected = new ArrayList<>();
    /**
     * onPositionSelected indexes into this list directly, so the sort list must hold an entry for
     * every position that can be reported.
     */
    public ArrayList<ModelSort> sortOptions = new ArrayList<>();
    /**
     * Replaced in onCreate by five fixed entries; setupSeatsFilter binds it to the seats list in
     * the filter dialog.
     */
    public ArrayList<ModelSort> seatOptions = new ArrayList<>();
    /**
     * Starts empty in onCreate, so showFilterDialog hides the specifications section while this
     * list is empty.
     */
    public ArrayList<ModelCategory> specificationOptions = new ArrayList<>();
    /**
     * Seeded in onCreate with two entries, automatic and manual.
     */
    public ArrayList<ModelCategory> transmissionOptions = new ArrayList<>();
    public ArrayList<ModelCategory> mileageAllowanceOptions = new ArrayList<>();
    /**
     * As with the other option lists, showFilterDialog shows a section only when its list is
     * non-empty.
     */
    public final ArrayList<ModelCategory> vendorOptions = new ArrayList<>();
    public final ArrayList<ModelCategory> brandOptions = new ArrayList<>();
    public final ArrayList<ModelCategory> modelOptions = new ArrayList<>();
    public final ArrayList<ModelCategory> vendorPolicyOptions = new ArrayList<>();

    /**
     * An empty string means no value is set; fetchCars still sends the parameter, only with an
     * empty value.
     */
    public String sortSlug = "";
    public String specificationFilter = "";
    public String transmissionFilter = "";
    public String vendorFilter = "";
    public String brandFilter = "";
    /**
     * Text price bounds. showFilterDialog runs Float.parseFloat on any non-empty value, so a
     * non-empty value must be numeric or a NumberFormatException is thrown.
     */
    public String minPrice = "";
    public String maxPrice = "";
    public String seatsFilter = "";
    /**
     * "0" is the same as the id of the "all" seat option created in onCreate, so the default
     * selection is all seats.
     */
    public String seatsId = "0";

    // Pagination parameters
    public int currentPage = 1;
    public int unusedCounter;
    /**
     * Sent as per_page, so each request asks for six results.
     */
    public final int perPage = 6;
    public Timer refreshTimer;

    public TextView unusedLabel;
    public RecyclerView carRecycler;
    public LinearLayout emptyStateLayout, errorLayout, loadLayout, contentLayout;
    public ImageView emptyStateImage;
    public Button retryButton;
    public ImageView errorImage;
    public TextView emptyStateTitle, emptyStateMessage;


    /**
     * Both sheets and the first filterDialog are created in onCreate. showFilterDialog then
     * replaces filterDialog with a new dialog each time it opens.
     */
    public BottomSheetDialog selectionSheet;
    public BottomSheetDialog optionSheet;
    public AlertDialog filterDialog;

    /**
     * Reassigned from the new dialog view on every showFilterDialog call; the filter adapters are
     * given these labels so that a selection is written to them.
     */
    public TextView specificationsValue;
    public TextView transmissionValue;
    public TextView mileageAllowanceValue;
    public TextView vendorValue;
    public TextView brandValue;
    public TextView modelValue;
    public TextView vendorPolicyValue;
    public TextView seatsValue;
    /**
     * Holds the id of the chosen seat option, next to the label held in seatsValue.
     */
    public TextView seatsValueId;

    public LinearLayout specificationsContainer;
    public LinearLayout transmissionContainer;
    public LinearLayout mileageAllowanceContainer;
    public LinearLayout vendorContainer;
    public LinearLayout brandContainer;
    public LinearLayout modelContainer;
    public LinearLayout vendorPolicyContainer;
    public LinearLayout seatsContainer;

    public RecyclerView specificationsRecycler;
    public RecyclerView transmissionRecycler;
    public RecyclerView mileageAllowanceRecycler;
    public RecyclerView vendorRecycler;
    public RecyclerView brandRecycler;
    public RecyclerView modelRecycler;
    public RecyclerView vendorPolicyRecycler;
    public RecyclerView seatsRecycler;

    public RecyclerView sortRecycler;
    public EditText searchField;
    public TextView headerTitle;
    public TextView headerSubtitle;
    public TextView infoText;
    public TextView detailText;
    public TextView noteText;
    public TextView captionText;

    @Override
    public final void onPositionSelected(int position) {
        // Choosing a sort restarts paging at page 1 and runs a new search with the current filter
        // fields and the new slug.
        sortSlug = sortOptions.get(position).getSlug();
        currentPage = 1;
        fetchCars(destinationType, destination, sortSlug, transmissionFilter, seatsFilter, vendorFilter, brandFilter);
    }

    /**
     * Twenty-four two-digit hour labels, 00 to 23.
     */
    public final String[] hourOptions = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    /**
     * Minutes in ten-minute steps, six labels from 00 to 50.
     */
    public final String[] minuteOptions = {"00", "10", "20", "30", "40", "50"};
    /**
     * Day counts from 1 to 30, as strings.
     */
    public final String[] dayOptions = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};

    /**
     * On page 1 this hides the results and shows the no-data layout with the empty image and its
     * messages. On any later page it only shows the footer spinner, so a result list that is
     * already showing stays visible; for example, with currentPage 3 the only change is that the
     * spinner appears.
     */
    public final void updateLoadingState() {
        if (currentPage == 1) {
            binding.dataLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.loadingLayout.setVisibility(View.GONE);
            binding.emptyImage.setVisibility(View.VISIBLE);
            binding.lostConnectionImage.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.pageLoadingSpinner.setVisibility(View.INVISIBLE);
            binding.headMessageText.setText(R.string.no_data_found);
            binding.messageText.setText(R.string.no_data_can_be_displayed_yet);
        } else {
            binding.pageLoadingSpinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up an empty message using the views held in fields rather than in binding: the retry
     * button and error image are hidden and the no-data title and message are filled in.
     */
    public final void showEmptyState() {
        emptyStateLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        loadLayout.setVisibility(View.GONE);
        emptyStateImage.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        errorImage.setVisibility(View.GONE);
        emptyStateTitle.setText(R.string.no_data_found);
        emptyStateMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    /**
     * Builds a new filter dialog on every call. It seeds the price bar from minPrice and maxPrice,
     * fills the labels from the current filter strings, and attaches an adapter only to each
     * option section whose list has entries.
     */
    public final void showFilterDialog() {
        // Dismissing the previous dialog before it is replaced keeps an older copy from staying on
        // screen once filterDialog points at the new one.
        if (filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(FindCarRental.this, R.style.MyDialog);
        android.view.View dialogView = CommonUtils.inflateAndBind((
                LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), R.layout.dialog_filter_car_rental, null, dialogBuilder, true);
        filterDialog = dialogBuilder.create();
        // Initialize views
        ImageView backButton = dialogView.findViewById(R.id.iv_back);
        Button applyButton = dialogView.findViewById(R.id.btn_apply);
        TextView resetButton = dialogView.findViewById(R.id.tv_reset);
        TextView priceMinText = dialogView.findViewById(R.id.tv_price_min);
        TextView priceMaxText = dialogView.findViewById(R.id.tv_price_max);
        RangeSeekBar priceSeekBar = dialogView.findViewById(R.id.sb_price);
        TextView listMinPrice = dialogView.findViewById(R.id.tv_vminprice);
        TextView listMaxPrice = dialogView.findViewById(R.id.tv_vmaxprice);
        // These fields are rebound to the new dialog's views, so any later code that reads them
        // sees the dialog that is currently open.
        specificationsValue = dialogView.findViewById(R.id.tv_spesifications_value);
        transmissionValue = dialogView.findViewById(R.id.tv_transmission_value);
        mileageAllowanceValue = dialogView.findViewById(R.id.tv_mileage_allowance_value);
        vendorValue = dialogView.findViewById(R.id.tv_vendor_value);
        brandValue = dialogView.findViewById(R.id.tv_brand_value);
        modelValue = dialogView.findViewById(R.id.tv_model_value);
        vendorPolicyValue = dialogView.findViewById(R.id.tv_vendor_policy_value);
        seatsValue = dialogView.findViewById(R.id.tv_seats_value);
        seatsValueId = dialogView.findViewById(R.id.tv_seats_value_id);
        specificationsContainer = dialogView.findViewById(R.id.lay_spesifications);
        transmissionContainer = dialogView.findViewById(R.id.lay_transmission);
        mileageAllowanceContainer = dialogView.findViewById(R.id.lay_mileage_allowance);
        vendorContainer = dialogView.findViewById(R.id.lay_vendor);
        brandContainer = dialogView.findViewById(R.id.lay_brand);
        modelContainer = dialogView.findViewById(R.id.lay_model);
        LinearLayout priceLayout = dialogView.findViewById(R.id.lay_price);
        vendorPolicyContainer = dialogView.findViewById(R.id.lay_vendor_policy);
        seatsContainer = dialogView.findViewById(R.id.lay_seats);
        specificationsRecycler = dialogView.findViewById(R.id.rv_spesifications);
        transmissionRecycler = dialogView.findViewById(R.id.rv_transmission);
        mileageAllowanceRecycler = dialogView.findViewById(R.id.rv_mileage_allowance);
        vendorRecycler = dialogView.findViewById(R.id.rv_vendor);
        brandRecycler = dialogView.findViewById(R.id.rv_brand);
        modelRecycler = dialogView.findViewById(R.id.rv_model);
        vendorPolicyRecycler = dialogView.findViewById(R.id.rv_vendor_policy);
        seatsRecycler = dialogView.findViewById(R.id.rv_seats);
        // The price bar always spans 0 to 5,000,000, however narrow the stored filter is.
        float defaultMinPrice = 0;
        float defaultMaxPrice = 5000000;

        // The range is set before the progress, so the thumbs set below fall inside it; the bar's
        // existing minimum interval is kept.
        priceSeekBar.setRange(defaultMinPrice, defaultMaxPrice, priceSeekBar.getMinInterval());
        float currentMinPrice;
        float currentMaxPrice;

        // Four cases fill in a missing bound with the default for that side. For example, minPrice
        // "100000" with an empty maxPrice gives 100000 to 5000000, and two empty strings give 0 to
        // 5000000.
        if (!minPrice.equals("") && !maxPrice.equals("")) {
            currentMinPrice = Float.parseFloat(minPrice);
            currentMaxPrice = Float.parseFloat(maxPrice);
        } else if (!minPrice.equals("")) {
            currentMinPrice = Float.parseFloat(minPrice);
            currentMaxPrice = Float.parseFloat("5000000");
        } else if (!maxPrice.equals("")) {
            currentMinPrice = defaultMinPrice;
            currentMaxPrice = Float.parseFloat(maxPrice);
        } else {
            currentMinPrice = defaultMinPrice;
            currentMaxPrice = defaultMaxPrice;
        }

        priceMinText.setText("Rp " + ClassLib.currencyFormat(String.valueOf(currentMinPrice)));
        listMinPrice.setText("Rp " + ClassLib.currencyFormat(String.valueOf(currentMinPrice)));
        // A maximum equal to the default is shown with a trailing "+" and leaves the list label
        // blank, so 5000000 reads as "Rp" followed by the formatted amount and "+", which means no
        // upper limit.
        if (currentMaxPrice == defaultMaxPrice) {
            priceMaxText.setText("Rp " + ClassLib.currencyFormat(String.valueOf(currentMaxPrice)) + "+");
            listMaxPrice.setText("");
        } else {
            priceMaxText.setText("Rp " + ClassLib.currencyFormat(String.valueOf(currentMaxPrice)));
            listMaxPrice.setText("Rp " + ClassLib.currencyFormat(String.valueOf(currentMaxPrice)));
        }

        // Moves the thumbs to the current bounds only after the label texts have been set.
        priceSeekBar.setProgress(currentMinPrice, currentMaxPrice);

        priceSeekBar.setOnRangeChangedListener(new f_2(this, priceMinText, listMinPrice, priceMaxText, listMaxPrice, 11));

        // Only five of the labels are pre-filled from the filter fields; the mileage, model and
        // vendor policy labels start with whatever the layout holds.
        specificationsValue.setText(specificationFilter);
        transmissionValue.setText(transmissionFilter);
        vendorValue.setText(vendorFilter);
        brandValue.setText(brandFilter);
        seatsValue.setText(seatsFilter);
        seatsValueId.setText(seatsId);

        // This must run after the seats label, id, recycler and container fields have been
        // reassigned above, because setupSeatsFilter reads those fields.
        setupSeatsFilter();

        // The same pattern repeats for every list-backed section: bind an adapter over the list
        // and the section's label and show the section, or hide the section when the list is
        // empty.
        if (specificationOptions.size() > 0) {
            FilterAdapter adapter = new FilterAdapter(getApplicationContext(), specificationOptions, specificationsValue, 2);
            specificationsRecycler.setAdapter(adapter);
            specificationsContainer.setVisibility(View.VISIBLE);
        } else {
            specificationsContainer.setVisibility(View.GONE);
        }

        if (transmissionOptions.size() > 0) {
            FilterAdapter adapter = new FilterAdapter(getApplicationContext(), transmissionOptions, transmissionValue, 2);
            transmissionRecycler.setAdapter(adapter);
            transmissionContainer.setVisibility(View.VISIBLE);
        } else {
            transmissionContainer.setVisibility(View.GONE);
        }

        if (mileageAllowanceOptions.size() > 0) {
            FilterAdapter adapter = new FilterAdapter(getApplicationContext(), mileageAllowanceOptions, mileageAllowanceValue, 2);
            mileageAllowanceRecycler.setAdapter(adapter);
            mileageAllowanceContainer.setVisibility(View.VISIBLE);
        } else {
            mileageAllowanceContainer.setVisibility(View.GONE);
        }

        if (vendorOptions.size() > 0) {
            FilterAdapter adapter = new FilterAdapter(getApplicationContext(), vendorOptions, vendorValue, 2);
            vendorRecycler.setAdapter(adapter);
            vendorContainer.setVisibility(View.VISIBLE);
        } else {
            vendorContainer.setVisibility(View.GONE);
        }

        if (brandOptions.size() > 0) {
            FilterAdapter adapter = new FilterAdapter(getApplicationContext(), brandOptions, brandValue, 2);
            brandRecycler.setAdapter(adapter);
            brandContainer.setVisibility(View.VISIBLE);
        } else {
            brandContainer.setVisibility(View.GONE);
        }

        if (modelOptions.size() > 0) {
            FilterAdapter adapter = new FilterAdapter(getApplicationContext(), modelOptions, modelValue, 2);
            modelRecycler.setAdapter(adapter);
            modelContainer.setVisibility(View.VISIBLE);
        } else {
            modelContainer.setVisibility(View.GONE);
        }

        if (vendorPolicyOptions.size() > 0) {
            FilterAdapter adapter = new FilterAdapter(getApplicationContext(), vendorPolicyOptions, vendorPolicyValue, 2);
            vendorPolicyRecycler.setAdapter(adapter);
            vendorPolicyContainer.setVisibility(View.VISIBLE);
        } else {
            vendorPolicyContainer.setVisibility(View.GONE);
        }

        // The apply handler receives the two list price labels, and the reset handler receives the
        // seek bar so it can move the bar back.
        applyButton.setOnClickListener(new ClickHandler(this, listMinPrice, listMaxPrice, 10));
        resetButton.setOnClickListener(new MultiClickListener(this, 24, priceSeekBar));
        backButton.setOnClickListener(new CarRentalClickListener(this, 5));
        filterDialog.show();
    }

    /**
     * The parameters sortSlug and transmissionFilter shadow the fields of the same name, so the
     * request uses the arguments passed in. The result arrives asynchronously through listener
     * codes 3 and 4.
     */
    public final void fetchCars(final String type, final String q, final String sortSlug, final String transmissionFilter, final String passenger, final String vendor, final String brand) {
        // On a fresh search the scroll view moves to the top of the list and the full-screen
        // loader replaces every other state.
        if (currentPage == 1) {
            ClassLib.nestedscrollToViewTop(binding.mainScroll, binding.carRentalsList);
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.dataLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.pageLoadingSpinner.setVisibility(View.INVISIBLE);
        } else {
            // For a later page only the footer spinner is shown, under the rows already listed.
            binding.pageLoadingSpinner.setVisibility(View.VISIBLE);
        }
        // Parameter values are URL-encoded but otherwise appended as given, so empty filters produce empty values such as
        // "&vendor=&brand=". start_date and end_date are always sent as the text "null". minPrice
        // and maxPrice come from the fields, not from the arguments.
        String url = Config.carRentalSearchUrl
                + "?page=" + currentPage
                + "&per_page=" + perPage
                + "&type=" + Uri.encode(type)
                + "&start_date=null&end_date=null&q=" + Uri.encode(q)
                + "&sort=" + Uri.encode(sortSlug)
                + "&minPrice=" + Uri.encode(minPrice)
                + "&maxPrice=" + Uri.encode(maxPrice)
                + "&transmission=" + Uri.encode(transmissionFilter)
                + "&passenger=" + Uri.encode(passenger)
                + "&vendor=" + Uri.encode(vendor)
                + "&brand=" + Uri.encode(brand);

        // The request is given the built URL plus separate success and error listeners.
        CarRentalParamsRequest request = new CarRentalParamsRequest(
                url,
                new CarRentalResponseListener(this, 3),
                new CarRentalResponseListener(this, 4));
        // Queued on the app-wide Volley queue through the application context, so this method
        // returns before any response arrives.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * On page 1 this shows the full-screen no-connection state with its image and messages. On a
     * later page it only hides the footer spinner and keeps the loaded results visible.
     */
    public final void showNoInternet() {
        if (currentPage == 1) {
            binding.dataLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.loadingLayout.setVisibility(View.GONE);
            binding.emptyImage.setVisibility(View.GONE);
            binding.lostConnectionImage.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.pageLoadingSpinner.setVisibility(View.INVISIBLE);
            binding.headMessageText.setText(R.string.no_internet_connection);
            binding.messageText.setText(R.string.please_check_you_internet_connection_and_try_again);
        } else {
            binding.pageLoadingSpinner.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The seat adapter is given both the label and the id views, so a choice records the option's
     * text and its id. The section is hidden when there are no seat options.
     */
    public final void setupSeatsFilter() {
        if (seatOptions.size() > 0) {
            FilterSortAdapter adapter = new FilterSortAdapter(getApplicationContext(), seatOptions, seatsValue, seatsValueId, 1);
            seatsRecycler.setAdapter(adapter);
            seatsContainer.setVisibility(View.VISIBLE);
        } else {
            seatsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setContentView attaches it later.
        View view = getLayoutInflater().inflate(R.layout.activity_find_car_rental, null, false);
        // Look up every required view; the first one missing is reported by its resource name
        ActivityFindCarRentalBinding viewBinding = null;
        // Set just before each lookup, so that when the block is left early it names the view that
        // was not found.
        int missingId;
        // A labelled block: any break skips the binding construction and leaves viewBinding null,
        // which the check after the block turns into an exception.
        findViews:
        {
            missingId = R.id.avi_load;
            // Some views, like this one, are only checked for presence and are not passed on to
            // the binding.
            if ((SpinKitView) com.bumptech.glide.c_2.i(R.id.avi_load, view) == null) {
                break findViews;
            }
            missingId = R.id.btn_adjust_filter;
            Button adjustFilterButton = (Button) com.bumptech.glide.c_2.i(R.id.btn_adjust_filter, view);
            if (adjustFilterButton == null) {
                break findViews;
            }
            missingId = R.id.cg_type;
            if ((ChipGroup) com.bumptech.glide.c_2.i(R.id.cg_type, view) == null) {
                break findViews;
            }
            missingId = R.id.event_layout;
            if ((RelativeLayout) com.bumptech.glide.c_2.i(R.id.event_layout, view) == null) {
                break findViews;
            }
            missingId = R.id.hs_type;
            HorizontalScrollView typeScroll = (HorizontalScrollView) com.bumptech.glide.c_2.i(R.id.hs_type, view);
            if (typeScroll == null) {
                break findViews;
            }
            missingId = R.id.iv_back;
            ImageView backButton = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_back, view);
            if (backButton == null) {
                break findViews;
            }
            missingId = R.id.iv_empty;
            ImageView emptyImage = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_empty, view);
            if (emptyImage == null) {
                break findViews;
            }
            missingId = R.id.iv_lost_connection;
            ImageView lostConnectionImage = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_lost_connection, view);
            if (lostConnectionImage == null) {
                break findViews;
            }
            missingId = R.id.lay_ada;
            LinearLayout dataLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_ada, view);
            if (dataLayout == null) {
                break findViews;
            }
            missingId = R.id.lay_adad;
            if ((LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_adad, view) == null) {
                break findViews;
            }
            missingId = R.id.lay_filter;
            LinearLayout filterLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_filter, view);
            if (filterLayout == null) {
                break findViews;
            }
            missingId = R.id.lay_footer;
            LinearLayout footerLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_footer, view);
            if (footerLayout == null) {
                break findViews;
            }
            missingId = R.id.lay_load;
            LinearLayout loadingLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_load, view);
            if (loadingLayout == null) {
                break findViews;
            }
            missingId = R.id.lay_sort;
            LinearLayout sortLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_sort, view);
            if (sortLayout == null) {
                break findViews;
            }
            missingId = R.id.lay_tidak_ada;
            LinearLayout noDataLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_tidak_ada, view);
            if (noDataLayout == null) {
                break findViews;
            }
            missingId = R.id.layoutHeader;
            LinearLayoutCompat headerLayout = (LinearLayoutCompat) com.bumptech.glide.c_2.i(R.id.layoutHeader, view);
            if (headerLayout == null) {
                break findViews;
            }
            missingId = R.id.ns_main;
            NestedScrollView mainScroll = (NestedScrollView) com.bumptech.glide.c_2.i(R.id.ns_main, view);
            if (mainScroll == null) {
                break findViews;
            }
            missingId = R.id.rv_car_rentals;
            RecyclerView carRentalsList = (RecyclerView) com.bumptech.glide.c_2.i(R.id.rv_car_rentals, view);
            if (carRentalsList == null) {
                break findViews;
            }
            missingId = R.id.skv_load_pg;
            SpinKitView pageLoadingSpinner = (SpinKitView) com.bumptech.glide.c_2.i(R.id.skv_load_pg, view);
            if (pageLoadingSpinner == null) {
                break findViews;
            }
            missingId = R.id.toolbar;
            if ((AppBarLayout) com.bumptech.glide.c_2.i(R.id.toolbar, view) == null) {
                break findViews;
            }
            missingId = R.id.toolbar3;
            if ((LinearLayout) com.bumptech.glide.c_2.i(R.id.toolbar3, view) == null) {
                break findViews;
            }
            missingId = R.id.tv_all;
            TextView allText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_all, view);
            if (allText == null) {
                break findViews;
            }
            missingId = R.id.tv_apartment;
            TextView apartmentText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_apartment, view);
            if (apartmentText == null) {
                break findViews;
            }
            missingId = R.id.tv_change;
            TextView changeText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_change, view);
            if (changeText == null) {
                break findViews;
            }
            missingId = R.id.tv_end_pg;
            TextView endPageText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_end_pg, view);
            if (endPageText == null) {
                break findViews;
            }
            missingId = R.id.tv_guest_house;
            if ((TextView) com.bumptech.glide.c_2.i(R.id.tv_guest_house, view) == null) {
                break findViews;
            }
            missingId = R.id.tv_head;
            TextView headText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_head, view);
            if (headText == null) {
                break findViews;
            }
            missingId = R.id.tv_head_message;
            TextView headMessageText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_head_message, view);
            if (headMessageText == null) {
                break findViews;
            }
            missingId = R.id.tv_homestay;
            TextView homestayText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_homestay, view);
            if (homestayText == null) {
                break findViews;
            }
            missingId = R.id.tv_hostel;
            TextView hostelText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_hostel, view);
            if (hostelText == null) {
                break findViews;
            }
            missingId = R.id.tv_hotel;
            if ((TextView) com.bumptech.glide.c_2.i(R.id.tv_hotel, view) == null) {
                break findViews;
            }
            missingId = R.id.tv_message;
            TextView messageText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_message, view);
            if (messageText == null) {
                break findViews;
            }
            missingId = R.id.tv_subtitle;
            TextView subtitleText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_subtitle, view);
            if (subtitleText == null) {
                break findViews;
            }
            missingId = R.id.tv_villa;
            if ((TextView) com.bumptech.glide.c_2.i(R.id.tv_villa, view) == null) {
                break findViews;
            }
            // Reached only when every lookup above has returned a view; the inflated root is cast
            // to CoordinatorLayout.
            viewBinding = new ActivityFindCarRentalBinding((CoordinatorLayout) view, adjustFilterButton,
                    typeScroll, backButton, emptyImage, lostConnectionImage, dataLayout,
                    filterLayout, footerLayout, loadingLayout, sortLayout,
                    noDataLayout, headerLayout, mainScroll, carRentalsList, pageLoadingSpinner,
                    allText, apartmentText, changeText, endPageText, headText,
                    headMessageText, homestayText, hostelText, messageText, subtitleText);
        }
        if (viewBinding == null) {
            // getResourceName turns the numeric id back into its package-qualified resource name
            // for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            // The message carries the full resource name, e.g. "Missing required view with ID:
            // id.obtalor.android.app:id/tv_villa".
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        selectionSheet = new BottomSheetDialog(this);
        optionSheet = new BottomSheetDialog(this);

        // Initialize filter dialog
        filterDialog = new AlertDialog.Builder(this).create();
        // Shows the bound root view; this must happen after the binding exists, because later
        // steps write to its views.
        setContentView(binding.root);
        // Get intent extras
        Bundle bundle = getIntent().getExtras();
        // Extras are read with get(...).toString(), so when a bundle is present each of the three
        // keys must be in it.
        if (bundle != null) {
            destination = bundle.get("destination").toString();
            destinationType = bundle.get("destinationType").toString();
            setDriver = bundle.get("set_driver").toString();
        }

        preferences = new AppPreferences(this, Config.prefName);
        prefsEditor = new PrefsEditor(preferences);

        // Each stored value falls back to an empty string when its key is absent.
        destination = preferences.getString("destination_carrental", "");
        pickupDate = preferences.getString("pickup_date_carrental", "");
        pickupHour = preferences.getString("pickup_hour_carrental", "");
        pickupMinute = preferences.getString("pickup_minute_carrental", "");
        duration = preferences.getString("duration_carrental", "");

        binding.headText.setText(getString(R.string.rent_car_in) + " " + destination);
        // The subtitle joins the formatted pickup date, the duration with the word for day, and
        // the driver setting with underscores turned into spaces; for example, "with_driver" would
        // show as "with driver".
        binding.subtitleText.setText(
                ClassLib.format_date4(pickupDate) + " • " +
                        duration + " " + getString(R.string.day) + " • " +
                        setDriver.replace('_', ' '));

        // The first search runs with currentPage 1 and the still-empty sort and filter strings.
        fetchCars(destinationType, destination, sortSlug, transmissionFilter, seatsFilter, vendorFilter, brandFilter);
        // Scroll changes on the main scroll view are sent to the listener with code 0.
        binding.mainScroll.setOnScrollChangeListener(new CarRentalResponseListener(this, 0));

        // This request and the next one are queued separately from the search, and no order
        // between their responses is enforced.
        CarRentalParamsRequestTwo request = new CarRentalParamsRequestTwo(
                Config.carRentalFilterUrl,
                new CarRentalResponseListener(this, 5),
                new CarRentalResponseListener(this, 6));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);

        CarRentalParamsRequestThree vendorPolicyRequest = new CarRentalParamsRequestThree(
                Config.carRentalOptionsUrl,
                new CarRentalResponseListener(this, 1),
                new CarRentalResponseListener(this, 2));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(vendorPolicyRequest);

        // The seat choices are fixed; the first entry's id "0" matches the default seatsId.
        seatOptions.clear();
        seatOptions = new ArrayList<>(Arrays.asList(
        new ModelSort("0", getString(R.string.all), "all"),
        new ModelSort("1", "1-3 Seats", "1-3"),
        new ModelSort("2", "4-5 Seats", "4-5"),
        new ModelSort("3", "6-7 Seats", "6-7"),
        new ModelSort("4", ">7 Seats", ">7")
        ));

        // The specification and mileage lists start out empty.
        specificationOptions.clear();
        specificationOptions = new ArrayList<>();

        transmissionOptions.clear();
        transmissionOptions = new ArrayList<>();
        // Two fixed transmission choices, with ids "0" and "1" and slugs automatic and manual.
        ModelCategory automaticTransmission = new ModelCategory();
        automaticTransmission.setId("0");
        automaticTransmission.setName("Automatic");
        automaticTransmission.setSlug("automatic");
        automaticTransmission.setSubtitle("");
        automaticTransmission.setImg("");
        transmissionOptions.add(automaticTransmission);
        ModelCategory manualTransmission = new ModelCategory();
        manualTransmission.setId("1");
        manualTransmission.setName("Manual Transmission");
        manualTransmission.setSlug("manual");
        manualTransmission.setSubtitle("");
        manualTransmission.setImg("");
        transmissionOptions.add(manualTransmission);

        mileageAllowanceOptions.clear();
        mileageAllowanceOptions = new ArrayList<>();

        // Each header, sort, filter, adjust and back control gets the same listener class, told
        // apart by codes 0 to 4.
        binding.changeText.setOnClickListener(new CarRentalClickListener(this, 0));
        binding.sortLayout.setOnClickListener(new CarRentalClickListener(this, 1));
        binding.filterLayout.setOnClickListener(new CarRentalClickListener(this, 2));
        binding.adjustFilterButton.setOnClickListener(new CarRentalClickListener(this, 3));
        binding.backButton.setOnClickListener(new CarRentalClickListener(this, 4));
    }

}
