/*
 * Collects a car rental search (driver option, destination, pickup date and time, duration) and
 * lists recent searches. onCreate inflates the layout, checks that each required view is present
 * and seeds shared preferences with a with-driver default and today's date. It then opens the
 * history database and gives each tappable view its own MainCarRentalClickListener, told apart by
 * an integer code. Selections pass through preference keys ending in "_carrental". onResume
 * rereads them so that values saved elsewhere show on return, and onDestroy closes the database
 * opened in onCreate.
 */
package id.obtalor.android.app.ui.carrental;

import app.adapter.MultiItemAdapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MainLayoutBinding;

import com.bumptech.glide.c_2;
import com.google.android.material.appbar.AppBarLayout;

import app.carrental.MainCarRentalClickListener;

import app.service.LocalDatabaseAccess;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.StringUtils;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;

import prefs.AppPreferences;
import prefs.PrefsEditor;

/**
 * Car Rental Main Screen
 *
 * This activity lets users search for car rentals.
 * It includes features for driver option, date/time selection,
 * and recent destination history.
 */
public class MainCarRental extends AppCompatActivity {

    public static final int defaultFlag = 0;

    // UI components
    public MainLayoutBinding binding;
    public RecyclerView secondaryList;
    public RecyclerView destinationHistoryList;

    /**
     * Bottom sheet created in onCreate before any click listener is attached.
     */
    public BottomSheetDialog helper;

    // Data storage
    public LocalDatabaseAccess historyManager;

    public Timer refreshTimer;
    public ImageView optionImage;

    // Date/time selection
    public final String[] hours = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13",
            "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    /**
     * Minute choices run in ten-minute steps from 00 to 50, while the hours above cover the full
     * 00 to 23 range.
     */
    public final String[] minutes = {"00", "10", "20", "30", "40", "50"};
    /**
     * Rental lengths from 1 to 30 days, kept as strings; onCreate starts duration at "1", the
     * first entry.
     */
    public final String[] durationDays = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15",
            "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};

    // UI components
    public Button actionButton;
    public LinearLayout contentLayout;
    public LinearLayout emptyLayout;
    public LinearLayout driverOptionLayout;
    public LinearLayout historyLayout;
    public TextView emptyTitle;
    public TextView emptyMessage;
    public ImageView emptyImage;
    public EditText searchInput;

    // Data models
    public final ArrayList historyItems = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();

    // State variables
    public AlertDialog presenter;
    /**
     * After onResume this holds either "with_driver" or "without_driver", because any other stored
     * value is replaced with "with_driver".
     */
    public String driverOption;
    public String destination;
    public String destinationType;
    /**
     * onCreate writes this in yyyy-MM-dd form, and it is passed through ClassLib.format_date4
     * before display.
     */
    public String pickupDate;
    public String pickupHour;
    public String pickupMinute;
    public String returnDate;
    /**
     * Number of days as a string; it is set to "1" in onCreate and never read from preferences.
     */
    public String duration;
    /**
     * Writes go through this editor and are committed with apply() after each batch of puts.
     */
    public SharedPreferences.Editor editor;
    public AppPreferences preferences;

    /**
     * Shows empty state UI
     */
    public final void showEmptyState() {
        // Hides the form, driver options, action button and option image, then shows the empty
        // panel with its image and two fixed messages.
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        driverOptionLayout.setVisibility(View.GONE);
        emptyImage.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        optionImage.setVisibility(View.GONE);
        emptyTitle.setText(R.string.no_data_found);
        emptyMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    /**
    * Loads recent search history
    */
    public final void loadHistory() {
        ArrayList recentSearches = new ArrayList();
        // Queries the database opened in onCreate, so this method must not run before
        // historyManager.open().
        recentSearches = historyManager.getRecentSearches();

        // Create and set adapter for search history
        MultiItemAdapter historyAdapter = new MultiItemAdapter(
                this,
                recentSearches,
                4
        );
        // A new adapter is set on every call, so each reload from onResume shows the latest
        // searches.
        binding.rvDestinationHistory.setAdapter(historyAdapter);

        // Show/hide history layout based on data availability
        if (recentSearches.size() > 0) {
            binding.layRecently.setVisibility(View.VISIBLE);
        } else {
            binding.layRecently.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up a required child view, failing when it is missing from the layout.
     */
    private static View requireView(View rootView, int viewId) {
        // A null result means the layout lacks this id; the exception carries the resource name so
        // the missing view can be found.
        View view = c_2.i(viewId, rootView);
        if (view == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    /**
     * Initializes activity components
     *
     * @param savedInstanceState Bundle containing saved state
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate and bind views
        View rootView = getLayoutInflater().inflate(R.layout.activity_main_car_rental, null, false);
        // Every lookup goes through requireView, so a layout missing any of these ids fails here
        // with its name rather than later with a bare null.
        Button btnSearch = (Button) requireView(rootView, R.id.btn_search);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
        RelativeLayout eventLayout = (RelativeLayout) requireView(rootView, R.id.event_layout);
        ImageView ivBack = (ImageView) requireView(rootView, R.id.iv_back);
        LinearLayout layAda = (LinearLayout) requireView(rootView, R.id.lay_ada);
        LinearLayout layAdad = (LinearLayout) requireView(rootView, R.id.lay_adad);
        LinearLayout layRecently = (LinearLayout) requireView(rootView, R.id.lay_recently);
        LinearLayout layWithDriver = (LinearLayout) requireView(rootView, R.id.lay_with_driver);
        LinearLayout layWithoutDriver = (LinearLayout) requireView(rootView, R.id.lay_without_driver);
        RadioButton rbWithDriver = (RadioButton) requireView(rootView, R.id.rb_with_driver);
        RadioButton rbWithoutDriver = (RadioButton) requireView(rootView, R.id.rb_without_driver);
        RecyclerView rvDestinationHistory = (RecyclerView) requireView(rootView, R.id.rv_destination_history);
        AppBarLayout toolbar = (AppBarLayout) requireView(rootView, R.id.toolbar);
        LinearLayout toolbar3 = (LinearLayout) requireView(rootView, R.id.toolbar3);
        TextView tvClear = (TextView) requireView(rootView, R.id.tv_clear);
        TextView tvDestination = (TextView) requireView(rootView, R.id.tv_destination);
        TextView tvDestinationId = (TextView) requireView(rootView, R.id.tv_destination_id);
        TextView tvDestinationType = (TextView) requireView(rootView, R.id.tv_destination_type);
        TextView tvDuration = (TextView) requireView(rootView, R.id.tv_duration);
        TextView tvEndDate = (TextView) requireView(rootView, R.id.tv_end_date);
        TextView tvEndTime = (TextView) requireView(rootView, R.id.tv_end_time);
        TextView tvHead = (TextView) requireView(rootView, R.id.tv_head);
        TextView tvName = (TextView) requireView(rootView, R.id.tv_name);
        TextView tvPickUpDate = (TextView) requireView(rootView, R.id.tv_pick_up_date);
        TextView tvPickUpTime = (TextView) requireView(rootView, R.id.tv_pick_up_time);
        TextView tvSlug = (TextView) requireView(rootView, R.id.tv_slug);

        binding = new MainLayoutBinding(coordinatorLayout, btnSearch, coordinatorLayout, eventLayout, ivBack,
                layAda, layAdad, layRecently, layWithDriver, layWithoutDriver, rbWithDriver, rbWithoutDriver,
                rvDestinationHistory, toolbar, toolbar3, tvClear, tvDestination, tvDestinationId, tvDestinationType,
                tvDuration, tvEndDate, tvEndTime, tvHead, tvName, tvPickUpDate, tvPickUpTime, tvSlug);
        // The content view comes from the binding root, so the views looked up above are the ones
        // on screen.
        setContentView(binding.rootView);

        // Initialize dialog helpers
        helper = new BottomSheetDialog(this);
        new BottomSheetDialog(this);

        // Initialize preferences
        presenter = new AlertDialog.Builder(this).create();
        // All state below is read from and written to this one preferences file.
        preferences = new AppPreferences(this, Config.PREFS_NAME);
        AppPreferences prefs = preferences;
        editor = new PrefsEditor(prefs);

        // Get current date as default pickup date
        Calendar calendar = Calendar.getInstance();
        // Produces the yyyy-MM-dd string that ClassLib.format_date4 receives below.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = dateFormat.format(calendar.getTime());

        // Set default driver option and pick-up date
        editor.putString("set_driver_carrental", "with_driver");
        editor.putString("pickup_date_carrental", currentDate);
        editor.apply();

        // Get selected data from preferences
        destinationType = preferences.getString("destination_type_carrental", "");
        destination = preferences.getString("destination_carrental", "");
        driverOption = preferences.getString("set_driver_carrental", "");
        destination = preferences.getString("destination_carrental", "");
        pickupDate = preferences.getString("pickup_date_carrental", "");
        duration = "1";

        // Format and display pick up date and destination
        binding.tvPickUpDate.setText(
                ClassLib.format_date4(pickupDate)
        );
        binding.tvDestinationType.setText(destinationType);
        binding.tvDestination.setText(destination);

        // Initialize history database
        historyManager = new LocalDatabaseAccess(this, 8);
        historyManager.open();

        // Set up radio buttons
        binding.rbWithDriver.setOnClickListener(
                new MainCarRentalClickListener(this, 0)
        );
        binding.rbWithoutDriver.setOnClickListener(
                new MainCarRentalClickListener(this, 2)
        );

        // Set up layout click listeners
        binding.layWithDriver.setOnClickListener(
                new MainCarRentalClickListener(this, 3)
        );
        binding.layWithoutDriver.setOnClickListener(
                new MainCarRentalClickListener(this, 4)
        );

        // Load search history
        loadHistory();

        binding.ivBack.setOnClickListener(
                new MainCarRentalClickListener(this, 1)
        );

        binding.tvDestination.setOnClickListener(
                new MainCarRentalClickListener(this, 6)
        );

        // Set up date/time pickers
        binding.tvPickUpDate.setOnClickListener(
                new MainCarRentalClickListener(this, 7)
        );
        binding.tvPickUpTime.setOnClickListener(
                new MainCarRentalClickListener(this, 8)
        );
        binding.tvDuration.setOnClickListener(
                new MainCarRentalClickListener(this, 9)
        );

        // Set up search button
        binding.btnSearch.setOnClickListener(
                new MainCarRentalClickListener(this, 10)
        );

        binding.tvClear.setOnClickListener(
                new MainCarRentalClickListener(this, 5)
        );
    }

    /**
     * Updates UI when activity resumes
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Get selected data from preferences
        destinationType = preferences.getString("destination_type_carrental", "");
        destination = preferences.getString("destination_carrental", "");
        driverOption = preferences.getString("set_driver_carrental", "");
        pickupDate = preferences.getString("pickup_date_carrental", "");
        // Hour and minute have no default; they are joined with a colon, so "09" and "40" give
        // 09:40.
        pickupHour = preferences.getString("pickup_hour_carrental", "");
        pickupMinute = preferences.getString("pickup_minute_carrental", "");

        // Format and display pick up date, destination and time
        binding.tvPickUpDate.setText(
                ClassLib.format_date4(pickupDate)
        );
        binding.tvDestinationType.setText(destinationType);
        binding.tvDestination.setText(destination);
        StringUtils.appendAndSetText(
                new StringBuilder().append(pickupHour).append(":"),
                pickupMinute,
                binding.tvPickUpTime
        );

        // Update radio button state based on driver option
        if (driverOption.equals("with_driver")) {
            binding.rbWithDriver.setChecked(true);
            binding.rbWithoutDriver.setChecked(false);
        } else if (driverOption.equals("without_driver")) {
            binding.rbWithDriver.setChecked(false);
            binding.rbWithoutDriver.setChecked(true);
        } else {
            binding.rbWithDriver.setChecked(true);
            binding.rbWithoutDriver.setChecked(false);
            driverOption = "with_driver";
            editor.putString("set_driver_carrental", "with_driver");
            editor.apply();
        }

        // Reload history
        loadHistory();
    }

    /**
     * Closes the history database opened in onCreate
     */
    @Override
    public void onDestroy() {
        // The null check covers an onCreate that threw, for example in requireView, before the
        // manager was created.
        if (historyManager != null) {
            historyManager.database.close();
        }
        // The database is closed before the superclass tears the activity down.
        super.onDestroy();
    }
}
