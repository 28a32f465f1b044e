/*
 * Runs the accommodation search screen. It reads the destination from the launching intent, and
 * the dates, room count and guest totals from preferences and two local database handles. It then
 * queues Volley requests for the accommodation-type list, the first page of results and the filter
 * options. Each hotel load builds a query URL from those values plus the shared filter fields
 * (sort slug, price bounds, star ratings) and hands the reply to FindHotelResponseHandler
 * instances told apart by an integer code. The page field decides whether a load or failure
 * replaces the whole content area or only touches the bottom page loader. The filter and date
 * dialogs share one AlertDialog field and rebind their view fields each time they open, and
 * onCreate must run first because it creates the binding, the dialog placeholder and the database
 * handles that onDestroy closes.
 */
package id.obtalor.android.app.ui.accommodation;

import app.adapter.MultiItemAdapter;
import app.adapter.CategoryFilterAdapter;
import app.adapter.FilterAdapter;
import app.adapter.FilterSortAdapter;
import app.adapter.MultiClickListener;
import app.adapter.PositionCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityFindHotelBinding;
import app.binding.PriceRangeFilter;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.chip.ChipGroup;
import com.jaygoo.widget.RangeSeekBar;
import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarMode;
import com.ptrstovka.calendarview2.CalendarView2;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.CalendarDayFilter;
import app.util.StringUtils;

import app.hotel.listeners.FindHotelResponseHandler;
import app.hotel.listeners.FindHotelClickListener;
import app.hotel.listeners.FindHotelDateListener;
import app.hotel.listeners.FindHotelRequest;
import app.hotel.listeners.AccommodationTypeRequest;
import app.hotel.listeners.FindHotelFallbackRequest;
import app.hotel.listeners.HotelSearchRequest;

import app.service.LocalDatabaseAccess;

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

/**
 * Activity for the search results. It is the click listener for the seven type chips wired in
 * onCreate, and it takes sort choices through PositionCallback.onPositionSelected, which reloads
 * from page 1.
 */
public class FindHotel extends AppCompatActivity implements View.OnClickListener, PositionCallback {
    public static final int DEFAULT_VALUE = 0;
    public final ArrayList selectedBenefits = new ArrayList();
    public final ArrayList selectedFacilities = new ArrayList();
    /**
     * onPositionSelected indexes this list and casts each element to ModelSort, so it must hold
     * ModelSort items, and any position passed in must lie inside its size or get() throws
     * IndexOutOfBoundsException.
     */
    public ArrayList sortOptions = new ArrayList();
    /**
     * Not final because onCreate clears it and then replaces it with a new two-item list of price
     * display options, which setupPriceAdapter hands to the filter dialog.
     */
    public ArrayList priceSortItems = new ArrayList();
    public ArrayList benefitItems = new ArrayList();
    public ArrayList reviewScoreItems = new ArrayList();
    /**
     * Final and starts empty, and categoryList is the same object under a second name, so anything
     * added through categoryList shows up here and in the filter dialog's type section.
     */
    public final ArrayList accommodationTypeItems = new ArrayList();
    public final ArrayList facilityItems = new ArrayList();
    public ArrayList ratingItems = new ArrayList();
    /**
     * Read from the launching intent extras in onCreate. It is the only URL value passed through
     * Uri.encode, since it is free text that can contain spaces or symbols.
     */
    public String destination;
    public String destinationType;
    /**
     * Filter summary texts that showFilterDialog copies into the dialog's value rows each time it
     * opens; they start empty, except priceDisplayIdText, which starts at "0".
     */
    public String priceDisplayText = "";
    public String priceDisplayIdText = "0";
    public String benefitsText = "";
    public String reviewScoreText = "";
    public String facilitiesText = "";
    public String accommodationTypeText = "";
    /**
     * Preferences opened under Config.PREFS_NAME in onCreate. The check-in and check-out keys are
     * read both in onCreate and again in showDateDialog.
     */
    public AppPreferences sharedPrefs;
    public SharedPreferences.Editor prefsEditor;
    public RecyclerView hotelRecycler;
    /**
     * Kept as strings because they are only concatenated into request URLs and header text; the
     * guest counts are converted from database totals in onCreate.
     */
    public String checkInDate;
    public String checkOutDate;
    public String roomQuantity;
    public String adultCount;
    public LinearLayout emptyStateLayout;
    public Button retryButton;
    public String childCount;
    /**
     * Two handles on the local database, created with codes 2 and 3 and opened in onCreate.
     * guestCounter supplies the adult and child totals, and roomOptions feeds setupHotelAdapter.
     * onDestroy closes both.
     */
    public LocalDatabaseAccess guestCounter;
    public LocalDatabaseAccess roomOptions;
    public TextView headerTitle;
    public TextView headerSubtitle;
    public TextView headerMessage;
    /**
     * A single slot shared by the filter and date dialogs. onCreate fills it with an empty
     * placeholder so the isShowing() checks at the start of each dialog method never meet null.
     */
    public AlertDialog dialog;
    public BottomSheetDialog errorHelper;
    public BottomSheetDialog progressHelper;
    public Timer refreshTimer;

    // Filter dialog views
    public TextView benefitsValue;
    public TextView reviewScoreValue;
    public TextView accommodationTypeValue;
    public TextView facilitiesValue;
    public TextView priceDisplayValue;
    public RecyclerView benefitsRecycler;
    public RecyclerView reviewScoreRecycler;
    public RecyclerView accommodationTypeRecycler;
    public RecyclerView facilitiesRecycler;
    public TextView ratingValue;
    public RecyclerView ratingRecycler;
    public RecyclerView categoryRecycler;
    public RecyclerView roomRecycler;
    public TextView titleText, subtitleText, messageText, locationText, dateText;
    /** The accommodation types that FindHotelResponseHandler's category reply fills: the filter's type list. */
    public final ArrayList categoryList = accommodationTypeItems;
    public EditText searchInput;
    public LinearLayout benefitsLayout;
    public LinearLayout reviewScoreLayout;
    public LinearLayout accommodationTypeLayout;
    public LinearLayout facilitiesLayout;
    public LinearLayout priceDisplayLayout;
    public LinearLayout ratingLayout;
    public LinearLayout contentLayout;
    public RecyclerView priceDisplayRecycler;
    public TextView priceDisplayId;
    /**
     * Empty until onPositionSelected stores a chosen option's slug. Type-chip loads and the first
     * load in onCreate send its current value as the sort parameter.
     */
    public String sortSlug = "";
    public String typeFilter;
    public String benefitFilter;
    public String reviewFilter;
    public String facilityFilter;
    public String ratingFilter;
    public TextView minPriceText;
    public TextView maxPriceText;
    /**
     * Empty means no bound. showFilterDialog parses non-empty values with Integer.parseInt, so
     * anything stored here must be a plain integer string or opening the dialog throws
     * NumberFormatException.
     */
    public String minPrice = "";
    public String maxPrice = "";
    /**
     * Sent in every hotel URL as starRatings and shown in the dialog's rating value row.
     */
    public String starRatings = "";
    /**
     * Final and empty, so every request sends an empty areas parameter.
     */
    public final String areas = "";
    public ActivityFindHotelBinding binding;
    public final ArrayList pendingHotels = new ArrayList();
    public final ArrayList pendingDetails = new ArrayList();
    /**
     * One-based page counter. Value 1 means a fresh search: loadHotels, showEmptyState and
     * showNoInternet then change the whole content area instead of only the bottom page loader.
     */
    public int page = 1;
    /**
     * Sent as per_page by loadHotels only; the type-filtered request leaves it out.
     */
    public final int perPage = 6;
    /**
     * Coordinates as strings, replaced from the intent extras when they are present and sent
     * unencoded as lat and lng.
     */
    public String latitude = "";
    public String longitude = "";
    public int lastSelectedIndex;
    public LinearLayout progressLayout, errorStateLayout;
    public TextView emptyTitle, emptyMessage, errorTitle, errorMessage, infoTitle, infoMessage;
    public ImageView emptyImage, errorImage;

    @Override
    public final void onPositionSelected(int position) {
        // Records the slug in sortSlug so later type-chip loads keep this order, and resets page
        // to 1 so loadHotels shows the full loading state and requests the first page again.
        String slug = sortSlug = ((ModelSort) sortOptions.get(position)).getSlug();
        page = 1;
        // The filter argument comes from accommodationTypeText. A chip click in onClick passes its
        // own text straight to loadHotelsByType and does not write that field.
        loadHotels(roomQuantity, adultCount, childCount, destinationType, checkInDate, checkOutDate, destination, latitude, longitude, accommodationTypeText, slug);
    }

    /**
     * Failure display for an empty reply. On page 1 the result area is swapped for the no-result
     * panel with the empty image, and the lost-connection image, footer and page loader are
     * hidden. On later pages the result area is left alone and only the page loader is set
     * visible.
     */
    public final void showEmptyState() {
        if (page == 1) {
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.VISIBLE);
            binding.layLoad.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.ivLostConnection.setVisibility(View.GONE);
            binding.layFooter.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
            binding.tvHeadMessage.setText(R.string.no_data_found);
            binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
        } else {
            binding.skvLoadPg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the standalone view fields instead of binding. None of them is assigned in onCreate, so
     * they must be set before this runs or the first setVisibility call throws
     * NullPointerException.
     */
    public final void showNoData() {
        progressLayout.setVisibility(View.GONE);
        emptyStateLayout.setVisibility(View.VISIBLE);
        errorStateLayout.setVisibility(View.GONE);

        emptyImage.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        errorImage.setVisibility(View.GONE);

        emptyTitle.setText(R.string.no_data_found);
        emptyMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    /**
     * Shows the hotel filter dialog with the current price range and filter selections.
     */
    public final void showFilterDialog() {
        // The dialog field is about to be replaced. Dismissing first keeps a date or filter dialog
        // already on screen from staying open with nothing referencing it.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // Built with the MyDialog style. The layout is inflated through
        // StringUtils.inflateDialogView together with this builder, and create() comes after that
        // call.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        LayoutInflater inflater = (LayoutInflater) FindHotel.this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = StringUtils.inflateDialogView(inflater, R.layout.dialog_filter_hotel, null, builder, true);
        dialog = builder.create();
        ImageView backButton = dialogView.findViewById(R.id.iv_back);
        Button applyButton = dialogView.findViewById(R.id.btn_apply);
        TextView resetButton = dialogView.findViewById(R.id.tv_reset);
        TextView minPriceDisplayText = dialogView.findViewById(R.id.tv_price_min);
        TextView maxPriceDisplayText = dialogView.findViewById(R.id.tv_price_max);
        // These two are stored in fields while the formatted labels stay local. They hold the bare
        // numbers, with the max left empty for an open upper bound.
        minPriceText = dialogView.findViewById(R.id.tv_vminprice);
        maxPriceText = dialogView.findViewById(R.id.tv_vmaxprice);
        RangeSeekBar priceRangeSeekBar = dialogView.findViewById(R.id.seekBarPrice);
        // TextViews that display selected values in filter rows
        benefitsValue = dialogView.findViewById(R.id.tv_benefits_value);
        reviewScoreValue = dialogView.findViewById(R.id.tv_review_score_value);
        priceDisplayValue = dialogView.findViewById(R.id.tv_price_display_value);
        ratingValue = dialogView.findViewById(R.id.tv_rating_value);
        facilitiesValue = dialogView.findViewById(R.id.tv_facilities_value);
        accommodationTypeValue = dialogView.findViewById(R.id.tv_accomodation_type_value);
        priceDisplayId = dialogView.findViewById(R.id.tv_price_display_value_id);
        // LinearLayouts and their RecyclerViews
        benefitsLayout = dialogView.findViewById(R.id.lay_benefits);
        reviewScoreLayout = dialogView.findViewById(R.id.lay_review_score);
        priceDisplayLayout = dialogView.findViewById(R.id.lay_price_display);
        ratingLayout = dialogView.findViewById(R.id.lay_rating);
        facilitiesLayout = dialogView.findViewById(R.id.lay_facilities);
        accommodationTypeLayout = dialogView.findViewById(R.id.lay_accomodation_type);
        benefitsRecycler = dialogView.findViewById(R.id.rv_benefits);
        reviewScoreRecycler = dialogView.findViewById(R.id.rv_review_score);
        priceDisplayRecycler = dialogView.findViewById(R.id.rv_price_display);
        ratingRecycler = dialogView.findViewById(R.id.rv_rating);
        facilitiesRecycler = dialogView.findViewById(R.id.rv_facilities);
        accommodationTypeRecycler = dialogView.findViewById(R.id.rv_accomodation_type);
        // The seek bar spans 0 to 1,500,000 and keeps its own minimum interval. The top value
        // doubles as the "no maximum" marker checked below.
        priceRangeSeekBar.setRange(0.00f, 1500000.0f, priceRangeSeekBar.getMinInterval());
        int finalMinPrice;
        int finalMaxPrice;
        // Works out the starting handle positions: an empty bound falls back to the end of the
        // range. For example, minPrice "200000" with maxPrice "" gives 200000 and 1500000, and
        // both empty gives 0 and 1500000.
        if (!minPrice.equals("") && !maxPrice.equals("")) {
            finalMinPrice = Integer.parseInt(minPrice);
            finalMaxPrice = Integer.parseInt(maxPrice);
        } else if (!minPrice.equals("")) {
            finalMinPrice = Integer.parseInt(minPrice);
            finalMaxPrice = (maxPrice.equals("") ? 1500000 : Integer.parseInt(maxPrice));
        } else {
            finalMinPrice = 0;
            finalMaxPrice = (maxPrice.equals("") ? 1500000 : Integer.parseInt(maxPrice));
        }

        minPriceDisplayText.setText("Rp " + ClassLib.currencyFormat(String.valueOf(finalMinPrice)));
        minPriceText.setText(String.valueOf(finalMinPrice));
        // At the top of the range the label gains a "+" and maxPriceText is cleared, so an
        // open-ended maximum is shown as such and not as a literal 1,500,000 cap. For example,
        // 750000 shows plainly and keeps "750000" in maxPriceText.
        if (finalMaxPrice == 1500000) {
            maxPriceDisplayText.setText("Rp " + ClassLib.currencyFormat(String.valueOf(finalMaxPrice)) + "+");
            maxPriceText.setText("");
        } else {
            maxPriceDisplayText.setText("Rp " + ClassLib.currencyFormat(String.valueOf(finalMaxPrice)));
            maxPriceText.setText(String.valueOf(finalMaxPrice));
        }
        // Done after setRange so the positions are placed within the 0 to 1,500,000 span. The
        // PriceRangeFilter listener gets the activity and both formatted labels.
        priceRangeSeekBar.setProgress(finalMinPrice, (float)finalMaxPrice);
        priceRangeSeekBar.setOnRangeChangedListener(new PriceRangeFilter(this, minPriceDisplayText, maxPriceDisplayText));

        // Restores the last chosen summaries into the freshly inflated rows, since every open
        // builds new views that start blank.
        priceDisplayValue.setText(priceDisplayText);
        priceDisplayId.setText(priceDisplayIdText);
        benefitsValue.setText(benefitsText);
        ratingValue.setText(starRatings);
        reviewScoreValue.setText(reviewScoreText);
        facilitiesValue.setText(facilitiesText);
        accommodationTypeValue.setText(accommodationTypeText);
        // The price display value and id rows stay hidden but still carry text, because
        // setupPriceAdapter hands both views to its adapter.
        priceDisplayValue.setVisibility(View.GONE);
        priceDisplayId.setVisibility(View.GONE);
        // Must follow the findViewById block: both setup methods read the recycler, layout and
        // value fields assigned above, and this open replaces those from any earlier one.
        setupPriceAdapter();
        setupFilterAdapters();
        // Apply and back go through FindHotelClickListener with codes 6 and 7. Reset uses
        // MultiClickListener code 13 and is given the seek bar instance.
        applyButton.setOnClickListener(new FindHotelClickListener(this, 6));
        resetButton.setOnClickListener(new MultiClickListener(this, 13, priceRangeSeekBar));
        backButton.setOnClickListener(new FindHotelClickListener(this, 7));
        dialog.show();
    }

    /**
     * Shows the check-in / check-out date selection dialog.
     */
    public final void showDateDialog() {
        // Same pattern as the filter dialog: close whatever the shared field holds before it is
        // replaced.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        LayoutInflater inflater = (LayoutInflater) FindHotel.this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = StringUtils.inflateDialogView(inflater, R.layout.dialog_select_date_hotel, null, builder, true);
        dialog = builder.create();
        TextView checkInDateText = dialogView.findViewById(R.id.tv_check_in);
        TextView checkOutDateText = dialogView.findViewById(R.id.tv_check_out);
        CalendarView2 calendarView = dialogView.findViewById(R.id.calendarView);
        Button confirmButton = dialogView.findViewById(R.id.btn_save);
        ImageView closeButton = dialogView.findViewById(R.id.iv_close);
        // Both dates come from the same preference keys onCreate reads and are parsed below as
        // yyyy-MM-dd, so the stored format must match that pattern for the preselected range to
        // work.
        String defaultCheckInDate = sharedPrefs.getString("check_in_date", "");
        String defaultCheckOutDate = sharedPrefs.getString("check_out_date", "");
        checkInDateText.setText(id.obtalor.android.app.utils.ClassLib.format_date4(defaultCheckInDate));
        checkOutDateText.setText(id.obtalor.android.app.utils.ClassLib.format_date4(defaultCheckOutDate));
        // Adds a CalendarDayFilter decorator, built with a null argument, before labels and
        // selection are set up.
        calendarView.addDecorator(new CalendarDayFilter((Object) null));
        // Weekday and month labels come from the app's string arrays, not the library defaults.
        calendarView.setWeekDayLabels(getResources().getStringArray(R.array.day));
        calendarView.setTitleMonths(getResources().getStringArray(R.array.month));
        calendarView.setSelectionMode(3);
        // Preselects the stored stay so reopening the dialog shows the current check-in to
        // check-out span.
        calendarView.selectRange(
                CalendarDay.from(id.obtalor.android.app.utils.ClassLib.convertStringToCalendar(defaultCheckInDate, "yyyy-MM-dd")),
                CalendarDay.from(id.obtalor.android.app.utils.ClassLib.convertStringToCalendar(defaultCheckOutDate, "yyyy-MM-dd")));
        // The edited state only takes effect on commit(). The minimum is the first day of the
        // current month, not today, and the maximum is a fixed upper bound.
        CalendarView2.StateBuilder config = calendarView.state().edit();
        config.setFirstDayOfWeek(1);
        int year = CalendarDay.today().getYear();
        int month = CalendarDay.today().getMonth();
        config.setMinimumDate(new CalendarDay(year, month, 1));
        config.setMaximumDate(new CalendarDay(2045, 12, 31));
        config.setCalendarDisplayMode(CalendarMode.MONTHS);
        config.commit();
        // Range selection and single-date changes each get their own FindHotelDateListener
        // instance. Both are built with the same two date labels and the confirm button.
        calendarView.setOnRangeSelectedListener(new FindHotelDateListener(this, checkInDateText, checkOutDateText, confirmButton));
        calendarView.setOnDateChangedListener(new FindHotelDateListener(this, checkInDateText, checkOutDateText, confirmButton));
        // Confirm and close go through FindHotelClickListener with codes 16 and 17.
        confirmButton.setOnClickListener(new FindHotelClickListener(this, 16));
        closeButton.setOnClickListener(new FindHotelClickListener(this, 17));
        dialog.show();
    }

    /**
     * Loads the first page of hotels filtered by accommodation type.
     */
    public final void loadHotelsByType(String roomQuantity, String adultCount, String childCount,
                                   String destinationType, String checkInDate, String checkOutDate,
                                   String destination, String latitude, String longitude, String filter,
                                   String sortOption) {
        // Always shows the full loading state. Unlike loadHotels it neither checks page nor
        // touches the page loader, and it does not reset the page field either.
        binding.layLoad.setVisibility(View.VISIBLE);
        binding.layAda.setVisibility(View.GONE);
        binding.layTidakAda.setVisibility(View.GONE);
        binding.layFooter.setVisibility(View.GONE);
        // Uses Config.URL_HOTEL_BY_TYPE with page fixed at 1 and no per_page. The price, star and
        // area parameters come from the shared fields, not the arguments.
        String urlFilteredByType = Config.URL_HOTEL_BY_TYPE +
                "?page=1&room=" + roomQuantity +
                "&adult=" + adultCount + "&child=" + childCount +
                "&type=" + destinationType + "&checkin=" + checkInDate +
                "&checkout=" + checkOutDate + "&q=" + Uri.encode(destination) +
                "&lat=" + latitude + "&lng=" + longitude + "&filter=" +
                filter + "&sort=" + sortOption +
                "&minPrice=" + minPrice + "&maxPrice=" + maxPrice +
                "&starRatings=" + starRatings + "&areas=" + areas;
        // Its replies are routed to handlers coded 1 and 2, distinct from the plain search's 3 and
        // 4, so the two kinds of response can be told apart.
        FindHotelFallbackRequest jsonObjectRequest = new FindHotelFallbackRequest(this, urlFilteredByType,
                new FindHotelResponseHandler(this, 1),
                new FindHotelResponseHandler(this, 2));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Loads the current page of hotels from the API with the current filters.
     */
    public final void loadHotels(String roomQuantity, String adultCount, String childCount, String destinationType,
                              String checkInDate, String checkOutDate, String destination, String latitude,
                              String longitude, String filter, String sortOption) {
        // A first-page load scrolls the nested scroll view back to the list and replaces the
        // content with the full loader. Later pages keep the current content and show only the
        // small loader at the bottom.
        if (page == 1) {
            ClassLib.nestedscrollToViewTop(binding.nsMain, binding.rvHotel);
            binding.layLoad.setVisibility(View.VISIBLE);
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.GONE);
            binding.layFooter.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        } else {
            binding.skvLoadPg.setVisibility(View.VISIBLE);
        }
        // Only destination is encoded. For example, page 2, one room, two adults and no children
        // gives "?page=2&per_page=6&room=1&adult=2&child=0&...", and "Bali Island" is sent as
        // "Bali%20Island".
        String hotelUrlBuilder2 = Config.URL_HOTEL_SEARCH +
                "?page=" + page + "&per_page=" + perPage +
                "&room=" + roomQuantity + "&adult=" + adultCount + "&child=" + childCount +
                "&type=" + destinationType + "&checkin=" + checkInDate + "&checkout=" + checkOutDate +
                "&q=" + Uri.encode(destination) + "&lat=" + latitude +
                "&lng=" + longitude + "&filter=" + filter + "&sort=" + sortOption +
                "&minPrice=" + minPrice + "&maxPrice=" + maxPrice + "&starRatings=" + starRatings +
                "&areas=" + areas;
        // Queued through VolleySingleton with the application context; the response handlers carry
        // this activity.
        HotelSearchRequest jsonObjectRequest2 = new HotelSearchRequest(this, hotelUrlBuilder2,
                new FindHotelResponseHandler(this, 3),
                new FindHotelResponseHandler(this, 4));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest2);
    }

    /**
     * Sets up the given recycler as a fixed-size vertical list. The adapter is fed the list that
     * roomOptions.getChildrenGuestOrders returns.
     */
    public final void setupHotelAdapter(RecyclerView pendingNewListRecycler) {
        // Vertical list backed by the local database entries
        ArrayList pendingNewList = new ArrayList<>();
        pendingNewListRecycler.setHasFixedSize(true);
        pendingNewListRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pendingNewList.clear();
        ArrayList model = roomOptions.getChildrenGuestOrders();
        pendingNewListRecycler.setAdapter(new MultiItemAdapter(FindHotel.this, model));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each case reloads with its chip's filter and then restyles all seven chips: the tapped
        // one gets the primary background and white text, and the rest get the form background and
        // secondary text color. A new chip needs a case here and an entry in every other case.
        switch (view.getId()) {
            case R.id.tv_all:
                // The All chip sends an empty filter, so the by-type endpoint is queried without a
                // type.
                loadHotelsByType(roomQuantity, adultCount, childCount, destinationType, checkInDate, checkOutDate, destination, latitude, longitude, "", sortSlug);
                binding.tvAll.setBackgroundResource(R.drawable.button_category_background_primary);
                binding.tvAll.setTextColor(Color.WHITE);
                binding.tvHotel.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHotel);
                binding.tvVilla.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvVilla);
                binding.tvHostel.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHostel);
                binding.tvHomestay.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHomestay);
                binding.tvApartment.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvApartment);
                binding.tvGuestHouse.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvGuestHouse);
                break;
            case R.id.tv_hotel:
                // The filter value is the chip's visible text, so translating or relabeling the
                // chip changes what the server receives.
                loadHotelsByType(roomQuantity, adultCount, childCount, destinationType, checkInDate, checkOutDate, destination, latitude, longitude, binding.tvHotel.getText().toString(), sortSlug);
                binding.tvAll.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvAll);
                binding.tvHotel.setBackgroundResource(R.drawable.button_category_background_primary);
                binding.tvHotel.setTextColor(Color.WHITE);
                binding.tvVilla.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvVilla);
                binding.tvHostel.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHostel);
                binding.tvHomestay.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHomestay);
                binding.tvApartment.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvApartment);
                binding.tvGuestHouse.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvGuestHouse);
                break;
            case R.id.tv_villa:
                loadHotelsByType(roomQuantity, adultCount, childCount, destinationType, checkInDate, checkOutDate, destination, latitude, longitude, binding.tvVilla.getText().toString(), sortSlug);
                binding.tvAll.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvAll);
                binding.tvHotel.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHotel);
                binding.tvVilla.setBackgroundResource(R.drawable.button_category_background_primary);
                binding.tvVilla.setTextColor(Color.WHITE);
                binding.tvHostel.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHostel);
                binding.tvHomestay.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHomestay);
                binding.tvApartment.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvApartment);
                binding.tvGuestHouse.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvGuestHouse);
                break;
            case R.id.tv_hostel:
                loadHotelsByType(roomQuantity, adultCount, childCount, destinationType, checkInDate, checkOutDate, destination, latitude, longitude, binding.tvHostel.getText().toString(), sortSlug);
                binding.tvAll.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvAll);
                binding.tvHotel.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHotel);
                binding.tvVilla.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvVilla);
                binding.tvHostel.setBackgroundResource(R.drawable.button_category_background_primary);
                binding.tvHostel.setTextColor(Color.WHITE);
                binding.tvHomestay.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHomestay);
                binding.tvApartment.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvApartment);
                binding.tvGuestHouse.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvGuestHouse);
                break;
            case R.id.tv_homestay:
                loadHotelsByType(roomQuantity, adultCount, childCount, destinationType, checkInDate, checkOutDate, destination, latitude, longitude, binding.tvHomestay.getText().toString(), sortSlug);
                binding.tvAll.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvAll);
                binding.tvHotel.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHotel);
                binding.tvVilla.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvVilla);
                binding.tvHostel.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHostel);
                binding.tvHomestay.setBackgroundResource(R.drawable.button_category_background_primary);
                binding.tvHomestay.setTextColor(Color.WHITE);
                binding.tvApartment.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvApartment);
                binding.tvGuestHouse.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvGuestHouse);
                break;
            case R.id.tv_apartment:
                loadHotelsByType(roomQuantity, adultCount, childCount, destinationType, checkInDate, checkOutDate, destination, latitude, longitude, binding.tvApartment.getText().toString(), sortSlug);
                binding.tvAll.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvAll);
                binding.tvHotel.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHotel);
                binding.tvVilla.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvVilla);
                binding.tvHostel.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHostel);
                binding.tvHomestay.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHomestay);
                binding.tvApartment.setBackgroundResource(R.drawable.button_category_background_primary);
                binding.tvApartment.setTextColor(Color.WHITE);
                binding.tvGuestHouse.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvGuestHouse);
                break;
            case R.id.tv_guest_house:
                loadHotelsByType(roomQuantity, adultCount, childCount, destinationType, checkInDate, checkOutDate, destination, latitude, longitude, binding.tvGuestHouse.getText().toString(), sortSlug);
                binding.tvAll.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvAll);
                binding.tvHotel.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHotel);
                binding.tvVilla.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvVilla);
                binding.tvHostel.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHostel);
                binding.tvHomestay.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvHomestay);
                binding.tvApartment.setBackgroundResource(R.drawable.form_background);
                StringUtils.setTextColorRes(this, R.color.colorTextSecondary, binding.tvApartment);
                binding.tvGuestHouse.setBackgroundResource(R.drawable.button_category_background_primary);
                binding.tvGuestHouse.setTextColor(Color.WHITE);
                break;
        }
    }

    /**
     * Finds a required child view of the given root, failing with its resource name when missing.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T requireView(View root, int id) {
        // Generic lookup used by onCreate for every view the layout must contain. The cast to T is
        // unchecked, so a wrong target type fails only when the caller assigns it.
        View found = com.bumptech.glide.c_2.i(id, root);
        if (found == null) {
            // Reports the resource name, not the raw integer, when the value returned for that id
            // is null, so a layout missing a view fails at startup with a readable message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) found;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, and the root is later given to setContentView itself.
        View root = getLayoutInflater().inflate(R.layout.activity_find_hotel, null, false);
        // The return values of this and the other bare requireView calls are not kept; the calls
        // only assert that the views exist in the layout.
        requireView(root, R.id.avi_load);
        Button adjustFilterButton = requireView(root, R.id.btn_adjust_filter);
        ChipGroup typeChips = requireView(root, R.id.cg_type);
        ConstraintLayout searchLayout = requireView(root, R.id.cons_search);
        TextView searchText = requireView(root, R.id.et_search);
        RelativeLayout eventLayout = requireView(root, R.id.event_layout);
        HorizontalScrollView typeScroll = requireView(root, R.id.hs_type);
        ImageView backImage = requireView(root, R.id.iv_back);
        ImageView editImage = requireView(root, R.id.iv_edit);
        ImageView emptyStateImage = requireView(root, R.id.iv_empty);
        ImageView lostConnectionImage = requireView(root, R.id.iv_lost_connection);
        LinearLayout resultLayout = requireView(root, R.id.lay_ada);
        requireView(root, R.id.lay_adad);
        LinearLayout filterLayout = requireView(root, R.id.lay_filter);
        LinearLayout footerLayout = requireView(root, R.id.lay_footer);
        LinearLayout loadLayout = requireView(root, R.id.lay_load);
        LinearLayout mapLayout = requireView(root, R.id.lay_map);
        LinearLayout sortLayout = requireView(root, R.id.lay_sort);
        LinearLayout noResultLayout = requireView(root, R.id.lay_tidak_ada);
        LinearLayout headerLayout = requireView(root, R.id.layoutHeader);
        NestedScrollView mainScroll = requireView(root, R.id.ns_main);
        RecyclerView hotelList = requireView(root, R.id.rv_hotel);
        SpinKitView pageLoader = requireView(root, R.id.skv_load_pg);
        requireView(root, R.id.toolbar);
        requireView(root, R.id.toolbar3);
        TextView allText = requireView(root, R.id.tv_all);
        TextView apartmentText = requireView(root, R.id.tv_apartment);
        TextView endPageText = requireView(root, R.id.tv_end_pg);
        TextView guestHouseText = requireView(root, R.id.tv_guest_house);
        TextView headText = requireView(root, R.id.tv_head);
        TextView headMessageText = requireView(root, R.id.tv_head_message);
        TextView homestayText = requireView(root, R.id.tv_homestay);
        TextView hostelText = requireView(root, R.id.tv_hostel);
        TextView hotelText = requireView(root, R.id.tv_hotel);
        TextView messageText = requireView(root, R.id.tv_message);
        TextView villaText = requireView(root, R.id.tv_villa);
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        CoordinatorLayout rootLayout = (CoordinatorLayout) root;
        // Arguments are positional and many share the TextView or LinearLayout type. Swapping two
        // of them still compiles but binds the wrong views, so the order must follow the
        // constructor.
        binding = new ActivityFindHotelBinding(rootLayout, adjustFilterButton, typeChips, searchLayout,
                searchText, eventLayout, typeScroll, backImage, editImage,
                emptyStateImage, lostConnectionImage, resultLayout, filterLayout, footerLayout,
                loadLayout, mapLayout, sortLayout, noResultLayout,
                headerLayout, mainScroll, hotelList, pageLoader, allText,
                apartmentText, endPageText, guestHouseText, headText, headMessageText,
                homestayText, hostelText, hotelText, messageText, villaText);
        setContentView(rootLayout);

        // The placeholder dialog assigned below is never shown; it only gives showFilterDialog and
        // showDateDialog something non-null to call isShowing() on.
        progressHelper = new BottomSheetDialog(this);
        errorHelper = new BottomSheetDialog(this);
        this.dialog = new AlertDialog.Builder(this).create();
        new AlertDialog.Builder(this).create();
        // The end-of-results label starts hidden.
        binding.tvEndPg.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each extra is read with get(...).toString(), so a missing key throws
            // NullPointerException. Without any extras, destination, destinationType and the
            // coordinates keep their defaults.
            destination = bundle.get("destination").toString();
            destinationType = bundle.get("destinationType").toString();
            bundle.get("destinationId").toString();
            latitude = bundle.get("lat").toString();
            longitude = bundle.get("lng").toString();
        }
        //Local database
        guestCounter = new LocalDatabaseAccess(this, 2);
        roomOptions = new LocalDatabaseAccess(this, 3);

        guestCounter.open();
        roomOptions.open();


        //Prefs
        sharedPrefs = new AppPreferences(this, Config.PREFS_NAME);
        prefsEditor = new PrefsEditor(sharedPrefs);

        //RoomQuantity, CheckinDate, CheckoutDate
        roomQuantity = sharedPrefs.getString("room_qty_hotel", "");
        checkInDate = sharedPrefs.getString("check_in_date", "");
        checkOutDate = sharedPrefs.getString("check_out_date", "");
        // Guest totals are summed by type in the local database and turned into strings for URLs
        // and the header.
        adultCount = String.valueOf(guestCounter.getTotalQtyByType("adult"));
        childCount = String.valueOf(guestCounter.getTotalQtyByType("children"));


        //Set header
        binding.tvHead.setText(this.destination);
        // Header summary. For example, room "1", adults "2" and children "0" show as "<in> - <out>
        // |  1 <room>, 2 <adult>, 0 <children>", using the localized room, adult and children
        // strings.
        binding.etSearch.setText(id.obtalor.android.app.utils.ClassLib.format_date7(checkInDate) + " - " + id.obtalor.android.app.utils.ClassLib.format_date7(checkOutDate) +
                "  |  " + roomQuantity + " " + getString(R.string.room) + ", " +
                adultCount + " " + getString(R.string.adult) + ", " + childCount + " " + getString(R.string.children));

        // API REQUEST 1
        String urlFindListHotel = Config.URL_FIND_LIST_HOTEL;

        // Requests the accommodation-type list. The first handler is FindHotelResponseHandler
        // coded 5 and the second is NoOpCallback coded 8.
        AccommodationTypeRequest request2 = new AccommodationTypeRequest(this,
                urlFindListHotel,
                new FindHotelResponseHandler(this, 5),
                new com.google.firebase.NoOpCallback(8));

        // Add the request to the RequestQueue.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request2);

        //Hotel list
        loadHotels(roomQuantity, adultCount, childCount, destinationType, checkInDate, checkOutDate, destination, latitude, longitude, accommodationTypeText, sortSlug);

        //ScrollView
        binding.nsMain.setOnScrollChangeListener(new FindHotelResponseHandler(this, 0));

        // All seven type chips share this activity's onClick, which tells them apart by view id.
        binding.tvAll.setOnClickListener(this);
        binding.tvHotel.setOnClickListener(this);
        binding.tvVilla.setOnClickListener(this);
        binding.tvHostel.setOnClickListener(this);
        binding.tvHomestay.setOnClickListener(this);
        binding.tvApartment.setOnClickListener(this);
        binding.tvGuestHouse.setOnClickListener(this);

        //API REQUEST 2
        String urlFindFilterHotel = Config.URL_FIND_FILTER_HOTEL;

        // Requests the filter options. Its replies go to handlers coded 6 and 7.
        FindHotelRequest request = new FindHotelRequest(this,
                urlFindFilterHotel,
                new FindHotelResponseHandler(this, 6),
                new FindHotelResponseHandler(this, 7));

        // Add the request to the RequestQueue.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);


        // clear() empties the list the field held before it is replaced, so any other holder of
        // the old list sees it empty. The two options carry the slugs room_night and total_price.
        priceSortItems.clear();
        priceSortItems = new ArrayList<>(Arrays.asList(
                new ModelSort("0", getString(R.string.per_room_per_night), "room_night"),
                new ModelSort("1", getString(R.string.total_price), "total_price")
        ));

        // The three benefit choices are fixed in code with ids "0" to "2" and slugs
        // free_cancelation, free_breakfast and special_offers; each image is set to an empty
        // string.
        benefitItems.clear();
        benefitItems = new ArrayList<>();
        ModelCategory hotelChooseListDetail = new ModelCategory();
        hotelChooseListDetail.setId("0");
        hotelChooseListDetail.setName("Free Cancelation");
        hotelChooseListDetail.setSlug("free_cancelation");
        hotelChooseListDetail.setImg("");
        benefitItems.add(hotelChooseListDetail);
        ModelCategory hotelChooseListDetailFB = new ModelCategory();
        hotelChooseListDetailFB.setId("1");
        hotelChooseListDetailFB.setName("Free Breakfast");
        hotelChooseListDetailFB.setSlug("free_breakfast");
        hotelChooseListDetailFB.setImg("");
        benefitItems.add(hotelChooseListDetailFB);
        ModelCategory hotelChooseListDetailSO = new ModelCategory();
        hotelChooseListDetailSO.setId("2");
        hotelChooseListDetailSO.setName("Special Offers");
        hotelChooseListDetailSO.setSlug("special_offers");
        hotelChooseListDetailSO.setImg("");
        benefitItems.add(hotelChooseListDetailSO);


        // The review-score choices use the bare digits 5, 4 and 3 as slugs, while the names carry
        // the visible labels.
        reviewScoreItems.clear();
        reviewScoreItems = new ArrayList<>();
        ModelCategory reviewScoreIndex = new ModelCategory();
        reviewScoreIndex.setId("0");
        reviewScoreIndex.setName("5 (Fantastic)");
        reviewScoreIndex.setSlug("5");
        reviewScoreIndex.setImg("");
        reviewScoreItems.add(reviewScoreIndex);
        ModelCategory reviewScoreIndex2 = new ModelCategory();
        reviewScoreIndex2.setId("1");
        reviewScoreIndex2.setName("4+ (Good)");
        reviewScoreIndex2.setSlug("4");
        reviewScoreIndex2.setImg("");
        reviewScoreItems.add(reviewScoreIndex2);
        ModelCategory reviewScoreIndex3 = new ModelCategory();
        reviewScoreIndex3.setId("2");
        reviewScoreIndex3.setName("3+ (Okay)");
        reviewScoreIndex3.setSlug("3");
        reviewScoreIndex3.setImg("");
        reviewScoreItems.add(reviewScoreIndex3);

        ratingItems.clear();
        ratingItems = new ArrayList<>();
        // The loop runs i from 1 to 5, giving five entries whose id, name and slug are all the
        // same digit, for example "3", "3", "3". Unlike the other lists, no image is set.
        for (int i = 1; i <= 5; i++) {
            //ID, Name, Slug
            ModelCategory ratingIndex = new ModelCategory();
            ratingIndex.setId(i + "");
            ratingIndex.setName(i + "");
            ratingIndex.setSlug(i + "");
            ratingItems.add(ratingIndex);
        }

        // The map, sort, filter, adjust-filter, search-bar and back controls go to
        // FindHotelClickListener with codes 0 to 5 in that order.
        binding.layMap.setOnClickListener(new FindHotelClickListener(this, 0));
        binding.laySort.setOnClickListener(new FindHotelClickListener(this, 1));
        binding.layFilter.setOnClickListener(new FindHotelClickListener(this, 2));
        binding.btnAdjustFilter.setOnClickListener(new FindHotelClickListener(this, 3));
        binding.consSearch.setOnClickListener(new FindHotelClickListener(this, 4));
        binding.ivBack.setOnClickListener(new FindHotelClickListener(this, 5));
    }

    /**
     * Shows the no-internet state for the hotel list.
     */
    public final void showNoInternet() {
        // Same layout switch as showEmptyState, but with the lost-connection image and the
        // connection messages. On later pages the page loader is set INVISIBLE, which keeps its
        // space, instead of VISIBLE.
        if (page == 1) {
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.VISIBLE);
            binding.layLoad.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.GONE);
            binding.ivLostConnection.setVisibility(View.VISIBLE);
            binding.layFooter.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
            binding.tvHeadMessage.setText(R.string.no_internet_connection);
            binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
        } else {
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets up the filter RecyclerView adapters, hiding sections without items.
     */
    public final void setupFilterAdapters() {
        // Each filter section is shown only when its list has items. accommodationTypeItems (the
        // category reply fills it as categoryList) and facilityItems start empty, so their sections
        // stay hidden until items are added.
        if (benefitItems.size() > 0) {
            // Only valid after showFilterDialog has bound the recycler, layout and value fields;
            // called earlier, those fields are null and this throws NullPointerException. Each
            // FilterAdapter receives the row's value TextView and code 1.
            FilterAdapter benefitsAdapter = new FilterAdapter(getApplicationContext(), benefitItems,
                    benefitsValue, 1);
            benefitsRecycler.setAdapter(benefitsAdapter);
            benefitsLayout.setVisibility(View.VISIBLE);
        } else {
            benefitsLayout.setVisibility(View.GONE);
        }
        if (reviewScoreItems.size() > 0) {
            FilterAdapter reviewScoreAdapter = new FilterAdapter(getApplicationContext(), reviewScoreItems,
                    reviewScoreValue, 1);
            reviewScoreRecycler.setAdapter(reviewScoreAdapter);
            reviewScoreLayout.setVisibility(View.VISIBLE);
        } else {
            reviewScoreLayout.setVisibility(View.GONE);
        }
        if (accommodationTypeItems.size() > 0) {
            FilterAdapter typeAdapter = new FilterAdapter(getApplicationContext(), accommodationTypeItems,
                    accommodationTypeValue, 1);
            accommodationTypeRecycler.setAdapter(typeAdapter);
            accommodationTypeLayout.setVisibility(View.VISIBLE);
        } else {
            accommodationTypeLayout.setVisibility(View.GONE);
        }
        if (facilityItems.size() > 0) {
            FilterAdapter facilitiesAdapter = new FilterAdapter(getApplicationContext(), facilityItems,
                    facilitiesValue, 1);
            facilitiesRecycler.setAdapter(facilitiesAdapter);
            facilitiesLayout.setVisibility(View.VISIBLE);
        } else {
            facilitiesLayout.setVisibility(View.GONE);
        }
        if (ratingItems.size() > 0) {
            // The star-rating row uses CategoryFilterAdapter with false instead of FilterAdapter,
            // and is tied to ratingValue, which showFilterDialog fills from starRatings.
            CategoryFilterAdapter ratingAdapter = new CategoryFilterAdapter(getApplicationContext(), ratingItems,
                    ratingValue, false);
            ratingRecycler.setAdapter(ratingAdapter);
            ratingLayout.setVisibility(View.VISIBLE);
        } else {
            ratingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the price display adapter.
     */
    public final void setupPriceAdapter() {
        // onCreate always leaves two entries here, so this section is shown unless the list is
        // replaced. The adapter is given both hidden price views, the display text and the id.
        if (priceSortItems.size() > 0) {
            FilterSortAdapter priceAdapter = new FilterSortAdapter(getApplicationContext(), priceSortItems,
                    priceDisplayValue, priceDisplayId, 1);
            priceDisplayRecycler.setAdapter(priceAdapter);
            priceDisplayLayout.setVisibility(View.VISIBLE);
        } else {
            priceDisplayLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // Closes the two database handles opened in onCreate before the activity is torn down; if
        // onCreate had failed before creating them, these calls would throw NullPointerException.
        guestCounter.database.close();
        roomOptions.database.close();
        super.onDestroy();
    }

}
