/*
 * Runs the accommodation search screen. onCreate validates and binds the layout, then resets the
 * stay in shared preferences to one room, checking in today and out tomorrow. It opens three
 * LocalDatabaseAccess handles, queues one POST request, and wires click and tab listeners that
 * each receive this activity plus an integer code. onResume rereads the same preference keys and
 * guest totals and redraws the dates, guest summary, destination and history list. showDatePicker
 * reads the same keys into a range calendar dialog. onDestroy closes the database handles.
 * onCreate therefore has to run before any other method here, because they all rely on binding,
 * preferences and the stores it sets up.
 */
package id.obtalor.android.app.ui.accommodation;

import app.adapter.HotelAdapter;
import app.adapter.MultiItemAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LastLocationCompleteListener;

import app.binding.AccommodationBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarMode;
import com.ptrstovka.calendarview2.CalendarView2;

import app.service.LocalDatabaseAccess;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import app.callbacks.CalendarDayFilter;
import app.callbacks.CommonUtils;

import app.hotel.listeners.AccommodationClickListener;
import app.hotel.listeners.HotelDateSelectListener;
import app.hotel.listeners.MainAccommodationCallback;
import app.hotel.listeners.EmptyParamsPostRequest;

import id.obtalor.android.app.R;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.utils.ClassLib;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Timer;

import q7.TabSelectListener;
import com.google.android.material.tabs.TabLayout;


import prefs.AppPreferences;
import prefs.PrefsEditor;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MainAccommodation extends AppCompatActivity {

  /**
   * Holds the current dialog. onCreate sets an empty one, and showDatePicker replaces it with the
   * date dialog.
   */
  public AlertDialog loadingDialog;

  public EditText searchInput;

  public AccommodationBinding binding;
  public FusedLocationProviderClient locationHelper;

  public Timer refreshTimer;

  public BottomSheetDialog sessionHelper;

  public RecyclerView hotelPromoList, destinationHistoryList;
  public RecyclerView recommendedRecycler, searchRecycler;
  public HotelAdapter recentAdapter, promoAdapter;

  public final ArrayList recentList = new ArrayList();
  public final ArrayList destinationList = new ArrayList();
  public final ArrayList promoList = new ArrayList();
  public final ArrayList recommendList = new ArrayList();
  public final ArrayList recommendList2 = new ArrayList();

  public final ArrayList historyList = new ArrayList();
  public final ArrayList favoriteList = new ArrayList();

  public LinearLayout errorLayout,
          emptyLayout,
          contentLayout,
          filterLayout;

  public ImageView emptyImage, loadingImage;

  public TextView emptyTitle, emptyMessage;

  public Button retryButton;

  public static final int DEFAULT_INDEX = 0;

  /**
   * Destination strings read from preferences: type and slug in onCreate, destinationHotel in
   * onResume.
   */
  public String destinationType;
  public String destinationHotel, destinationSlug;

  /**
   * Room count as text, read from "room_qty_hotel". onCreate seeds it with "1", and it begins the
   * guest summary label.
   */
  public String roomQty;

  /**
   * Stay dates as yyyy-MM-dd strings, read back from the "check_in_date" and "check_out_date"
   * keys.
   */
  public String checkInDate;
  public String checkOutDate;

  public String destinationLabel;

  public String destinationIdLabel;

  /**
   * Opened in onCreate with selectors 9, 3 and 2, then closed through their database field in
   * onDestroy. No query here may run before onCreate opens them.
   */
  public LocalDatabaseAccess historyStore;
  public LocalDatabaseAccess favoriteStore;
  public LocalDatabaseAccess guestCounter;

  /**
   * Every read goes through preferences and every write through prefsEditor. onCreate reads keys
   * right after writing them, so those reads depend on the writes having reached preferences.
   */
  public AppPreferences preferences;
  public SharedPreferences.Editor prefsEditor;

  /**
   * Switches to the empty state: only emptyLayout and emptyImage end up visible among these views,
   * and both texts come from string resources. All eight view fields must be non-null before the
   * call.
   */
  public final void showEmptyState() {

    // Sembunyikan konten utama
    contentLayout.setVisibility(View.GONE);

    // Tampilkan layout khusus tampilan kosong
    emptyLayout.setVisibility(View.VISIBLE);

    // Sembunyikan layout error
    errorLayout.setVisibility(View.GONE);

    // Tampilkan gambar kosong
    emptyImage.setVisibility(View.VISIBLE);

    // Sembunyikan tombol coba lagi
    retryButton.setVisibility(View.GONE);

    // Sembunyikan gambar loading
    loadingImage.setVisibility(View.GONE);

    // Ganti judul dengan teks "Tidak ada data"
    emptyTitle.setText(R.string.no_data_found);

    // Ganti pesan dengan info bahwa tidak ada data
    emptyMessage.setText(R.string.no_data_can_be_displayed_yet);

  }

  /**
   * Builds a new date-range dialog on each call. It expects "check_in_date" and "check_out_date"
   * to hold yyyy-MM-dd strings, as seeded by onCreate.
   */
  public final void showDatePicker() {

    // Jika dialog masih tampil, tutup dulu
    if (loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }

    // Buat dialog baru dari layout kustom
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);

    View dialogView = CommonUtils.inflateAndBind(
            (LayoutInflater) getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE),
            R.layout.dialog_select_date_hotel, null, builder, true);

    // Buat dialog setelah layout diset
    loadingDialog = builder.create();

    // Lookups go through dialogView rather than the activity because the activity layout also has
    // tv_check_in and tv_check_out; onCreate looks those ids up in rootView.
    TextView tvCheckIn = dialogView.findViewById(R.id.tv_check_in);
    TextView tvCheckOut = dialogView.findViewById(R.id.tv_check_out);
    CalendarView2 calendarView = dialogView.findViewById(R.id.calendarView);
    Button btnSave = dialogView.findViewById(R.id.btn_save);
    ImageView ivClose = dialogView.findViewById(R.id.iv_close);

    // Ambil data dari SharedPreferences
    String sessionCheckInDate = preferences.getString("check_in_date", "");
    // Falls back to "" when a key is absent, but onCreate always writes both keys first.
    String sessionCheckOutDate = preferences.getString("check_out_date", "");

    // Format dan tampilkan di TextView
    tvCheckIn.setText(ClassLib.format_date4(sessionCheckInDate));
    tvCheckOut.setText(ClassLib.format_date4(sessionCheckOutDate));

    // === Setup Kalender ===

    // Konfigurasi tampilan
    calendarView.addDecorator(new CalendarDayFilter((Object) null));
    // Day and month labels come from the R.array.day and R.array.month resources.
    calendarView.setWeekDayLabels(getResources().getStringArray(R.array.day));
    calendarView.setTitleMonths(getResources().getStringArray(R.array.month));
    calendarView.setSelectionMode(3);

    // Set tanggal terpilih
    calendarView.selectRange(
            CalendarDay.from(ClassLib.convertStringToCalendar(sessionCheckInDate, "yyyy-MM-dd")),
            CalendarDay.from(ClassLib.convertStringToCalendar(sessionCheckOutDate, "yyyy-MM-dd"))
    );

    // Atur rentang tanggal minimal dan maksimal yang bisa dipilih
    CalendarView2.StateBuilder config = calendarView.state().edit();
    // The minimum is day 1 of the current month, not today. For example, if today is the 17th, the
    // bound is the 1st of the same month. The maximum is a fixed last day.
    config.setFirstDayOfWeek(1);
    config.setMinimumDate(new CalendarDay(CalendarDay.today().getYear(), CalendarDay.today().getMonth(), 1));
    config.setMaximumDate(new CalendarDay(2045, 12, 31));
    config.setCalendarDisplayMode(CalendarMode.MONTHS);
    config.commit();

    // Listener untuk klik tanggal
    calendarView.setOnRangeSelectedListener(new HotelDateSelectListener(this, tvCheckIn, tvCheckOut, btnSave));
    calendarView.setOnDateChangedListener(new HotelDateSelectListener(this, tvCheckIn, tvCheckOut, btnSave));

    // Klik tombol Simpan
    btnSave.setOnClickListener(new AccommodationClickListener(this, 11));

    // Klik tombol close
    ivClose.setOnClickListener(new AccommodationClickListener(this, 12));

    // Tampilkan dialog
    loadingDialog.show();
  }

  /**
   * If both the GPS and network providers are off, this opens the system location settings and
   * returns without a fix; it does not call itself again. Otherwise the fused client's last
   * location is delivered asynchronously to LastLocationCompleteListener with code 1.
   */
  public final void requestLocation() {

    LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
      // Beritahu user untuk aktifkan lokasi
      Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
      // Starts the settings screen in its own task.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    } else {

      // getLastLocation can complete with a null result when the device has no cached fix.
      locationHelper.getLastLocation().addOnCompleteListener(new LastLocationCompleteListener(1, this));
    }
  }

  /**
   * Rebuilds the history adapter from historyStore on every call (in onCreate and each onResume),
   * so entries saved elsewhere show up on return. binding.p is set VISIBLE only when the list has
   * at least one entry, and GONE otherwise.
   */
  public final void loadDestinationHistory() {

    ArrayList destinationHistoryList = new ArrayList();
    destinationHistoryList = historyStore.getRecentSearches();
    MultiItemAdapter vAdapterHistory = new MultiItemAdapter(MainAccommodation.this, destinationHistoryList, 6);
    binding.u.setAdapter(vAdapterHistory);

    if (destinationHistoryList.size() > 0) {
      binding.p.setVisibility(View.VISIBLE);
    } else {
      binding.p.setVisibility(View.GONE);
    }
  }

  /**
   * Gives the recycler a LinearLayoutManager in its default vertical orientation and fills it from
   * favoriteStore.getChildrenGuestOrders. favoriteStore must already be open, which onCreate
   * handles.
   */
  public final void setupRecyclerView(RecyclerView recyclerView) {

    ArrayList items = new ArrayList();
    // Declares that the recycler's size does not depend on adapter content, so item changes skip a
    // full relayout.
    recyclerView.setHasFixedSize(true);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
    recyclerView.setLayoutManager(layoutManager);

    items.clear();
    items = favoriteStore.getChildrenGuestOrders(); // Ambil daftar item dari database lokal
    recyclerView.setAdapter(new MultiItemAdapter(this, items));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inflated with no parent and not attached. It becomes the content view only after every
    // required id has been found.
    View rootView = getLayoutInflater().inflate(R.layout.activity_main_accommodation, null, false);

    // Cari semua view wajib; berhenti pada view pertama yang tidak ditemukan
    int missingId;
    // Each lookup stores its id in missingId before testing it, and a null result breaks out with
    // binding still null. For example, if lay_promo is absent, every earlier lookup succeeds,
    // missingId holds lay_promo, and the check below names that resource.
    lookup:
    {
      // Ids tested without keeping the result (such as this one, event_layout and tv_all) must
      // exist in the layout but are not passed to the binding.
      missingId = R.id.btn_adjust_filter;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.btn_search;
      Button btnSearch = (Button) com.bumptech.glide.c_2.i(missingId, rootView);
      if (btnSearch == null) break lookup;
      missingId = R.id.cgRecom1;
      ChipGroup cgRecom1 = (ChipGroup) com.bumptech.glide.c_2.i(missingId, rootView);
      if (cgRecom1 == null) break lookup;
      missingId = R.id.cgRecom2;
      ChipGroup cgRecom2 = (ChipGroup) com.bumptech.glide.c_2.i(missingId, rootView);
      if (cgRecom2 == null) break lookup;
      // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
      missingId = R.id.event_layout;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.event_shimmer;
      ShimmerFrameLayout eventShimmer = (ShimmerFrameLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (eventShimmer == null) break lookup;
      missingId = R.id.iv_back;
      ImageView ivBack = (ImageView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (ivBack == null) break lookup;
      missingId = R.id.iv_current_loc;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.iv_empty;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.lay_ada;
      LinearLayout layAda = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layAda == null) break lookup;
      missingId = R.id.lay_adad;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.lay_check_in;
      LinearLayout layCheckIn = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layCheckIn == null) break lookup;
      missingId = R.id.lay_check_out;
      LinearLayout layCheckOut = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layCheckOut == null) break lookup;
      missingId = R.id.lay_current_loc;
      LinearLayout layCurrentLoc = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layCurrentLoc == null) break lookup;
      missingId = R.id.lay_destination;
      LinearLayout layDestination = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layDestination == null) break lookup;
      missingId = R.id.lay_load;
      LinearLayout layLoad = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layLoad == null) break lookup;
      missingId = R.id.lay_location;
      LinearLayout layLocation = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layLocation == null) break lookup;
      missingId = R.id.lay_location_access;
      LinearLayout layLocationAccess = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layLocationAccess == null) break lookup;
      missingId = R.id.lay_more_option;
      LinearLayout layMoreOption = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layMoreOption == null) break lookup;
      missingId = R.id.lay_promo;
      LinearLayout layPromo = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layPromo == null) break lookup;
      missingId = R.id.lay_recently;
      LinearLayout layRecently = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layRecently == null) break lookup;
      missingId = R.id.lay_recom;
      LinearLayout layRecom = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layRecom == null) break lookup;
      missingId = R.id.lay_recom2;
      LinearLayout layRecom2 = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layRecom2 == null) break lookup;
      missingId = R.id.lay_room_guyst;
      LinearLayout layRoomGuest = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layRoomGuest == null) break lookup;
      missingId = R.id.lay_tidak_ada;
      LinearLayout layTidakAda = (LinearLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (layTidakAda == null) break lookup;
      missingId = R.id.placesList;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.rv_destination_history;
      RecyclerView rvDestinationHistory = (RecyclerView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (rvDestinationHistory == null) break lookup;
      missingId = R.id.rv_hotel_promo;
      RecyclerView rvHotelPromo = (RecyclerView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (rvHotelPromo == null) break lookup;
      missingId = R.id.rv_hotel_recom;
      RecyclerView rvHotelRecom = (RecyclerView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (rvHotelRecom == null) break lookup;
      missingId = R.id.rv_hotel_recom2;
      RecyclerView rvHotelRecom2 = (RecyclerView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (rvHotelRecom2 == null) break lookup;
      missingId = R.id.tabLayout;
      TabLayout tabLayoutView = (TabLayout) com.bumptech.glide.c_2.i(missingId, rootView);
      if (tabLayoutView == null) break lookup;
      missingId = R.id.toolbar;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.toolbar3;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.tv_all;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.tv_check_in;
      TextView tvCheckIn = (TextView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (tvCheckIn == null) break lookup;
      missingId = R.id.tv_check_out;
      TextView tvCheckOut = (TextView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (tvCheckOut == null) break lookup;
      missingId = R.id.tv_clear;
      TextView tvClear = (TextView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (tvClear == null) break lookup;
      missingId = R.id.tv_destination;
      TextView tvDestination = (TextView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (tvDestination == null) break lookup;
      missingId = R.id.tv_destination_id;
      TextView tvDestinationId = (TextView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (tvDestinationId == null) break lookup;
      missingId = R.id.tv_destination_type;
      TextView tvDestinationType = (TextView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (tvDestinationType == null) break lookup;
      missingId = R.id.tv_end;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.tv_eo;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.tv_expen_partner;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.tv_head;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.tv_head_message;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.tv_hotel_partner;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.tv_kreenplus;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.tv_lat;
      TextView tvLat = (TextView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (tvLat == null) break lookup;
      missingId = R.id.tv_lng;
      TextView tvLng = (TextView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (tvLng == null) break lookup;
      missingId = R.id.tv_message;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.tv_room_guest;
      TextView tvRoomGuest = (TextView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (tvRoomGuest == null) break lookup;
      missingId = R.id.tv_see_all_promo;
      if (com.bumptech.glide.c_2.i(missingId, rootView) == null) break lookup;
      missingId = R.id.tv_see_all_recom1;
      TextView tvSeeAllRecom1 = (TextView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (tvSeeAllRecom1 == null) break lookup;
      missingId = R.id.tv_see_all_recom2;
      TextView tvSeeAllRecom2 = (TextView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (tvSeeAllRecom2 == null) break lookup;
      missingId = R.id.tv_slug;
      TextView tvSlug = (TextView) com.bumptech.glide.c_2.i(missingId, rootView);
      if (tvSlug == null) break lookup;

      // Arguments go in by position. Many share a type, such as the LinearLayouts, so swapping two
      // would compile but bind the wrong views.
      binding = new AccommodationBinding(rootLayout, btnSearch, cgRecom1, cgRecom2,
              eventShimmer, ivBack, layAda, layCheckIn,
              layCheckOut, layCurrentLoc, layDestination, layLoad,
              layLocation, layLocationAccess, layMoreOption, layPromo,
              layRecently, layRecom, layRecom2, layRoomGuest,
              layTidakAda, rvDestinationHistory, rvHotelPromo, rvHotelRecom, rvHotelRecom2,
              tabLayoutView, tvCheckIn, tvCheckOut, tvClear, tvDestination,
              tvDestinationId, tvDestinationType, tvLat, tvLng, tvRoomGuest,
              tvSeeAllRecom1, tvSeeAllRecom2, tvSlug);
    }
    // binding is assigned only as the last step of the block, so it is null here exactly when a
    // lookup broke out.
    if (binding == null) {
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Set only after validation, so the screen never shows a partly bound layout.
    setContentView(rootView);

    sessionHelper = new BottomSheetDialog(this);
    new BottomSheetDialog(this);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // Gives showDatePicker a non-null dialog for its isShowing() check.
    loadingDialog = builder.create();

    int SELECT_LOCATION_REQUEST = constants.AppConstants.LOCATION_REQUEST_CODE;
    locationHelper = LocationServices.getFusedLocationProviderClient(MainAccommodation.this);

    preferences = new AppPreferences(MainAccommodation.this, Config.f);
    prefsEditor = new PrefsEditor(preferences);


    Calendar today = Calendar.getInstance(); // Hari ini
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()); // Format tanggal

    String checkInDateToday = sdf.format(today.getTime()); // Check-in: hari ini


    // Tambahkan 1 hari untuk mendapatkan besok
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.add(Calendar.DAY_OF_MONTH, 1);
    SimpleDateFormat dateFormatCheckOut = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    String checkOutDateTomorrow = dateFormatCheckOut.format(calendar.getTime()); // Check-out: besok

    // Simpan ke SharedPreferences
    prefsEditor.putString("room_qty_hotel", "1");
    prefsEditor.putString("check_in_date", checkInDateToday);
    prefsEditor.putString("check_out_date", checkOutDateTomorrow);
    prefsEditor.apply();


    // The destination keys are not reset here, so the last chosen destination carries over between
    // visits.
    destinationType = preferences.getString("destination_type_hotel", "");
    destinationSlug = preferences.getString("destination_slug_hotel", "");

    roomQty = preferences.getString("room_qty_hotel", "");
    checkInDate = preferences.getString("check_in_date", "");
    checkOutDate = preferences.getString("check_out_date", "");


    binding.z.setText(ClassLib.format_date4(checkInDate));
    binding.A.setText(ClassLib.format_date4(checkOutDate));

    // destinationSlug is written to both binding.K and binding.D.
    binding.E.setText(destinationType);
    binding.K.setText(destinationSlug);
    binding.D.setText(destinationSlug);


    guestCounter = new LocalDatabaseAccess(this, 2);
    favoriteStore = new LocalDatabaseAccess(this, 3);
    historyStore = new LocalDatabaseAccess(this, 9);

    // All three handles must be open before the clears, the history load and the insert below.
    guestCounter.open();
    favoriteStore.open();
    historyStore.open();

    // Only these two stores are cleared on each onCreate. historyStore keeps its rows, so search
    // history survives new visits while guest rows start fresh.
    guestCounter.clearNamedTable();
    favoriteStore.clearNamedTable();

    loadDestinationHistory();


    // Seeds one "adult" row stamped with the current time. The label is built here only when the
    // insert returns true. onResume follows onCreate and rebuilds the label either way.
    Boolean dataGuestCounterExist = guestCounter.insertGuestOrder(ClassLib.ramdon(13, "159632478", ""), "adult", "18", ClassLib.get_current_date("yyyy-MM-dd HH:mm:ss"));
    if (dataGuestCounterExist) {

      guestCounter.getTotalQtyItemByType("adult");
      guestCounter.getTotalQtyItemByType("children");

      // Has the form "<roomQty> <room>, <adult total> <adult>, <children total> <children>", with
      // both totals from guestCounter.getTotalQtyByType.
      String counterLabel = roomQty + " " + getString(R.string.room) + ", " + guestCounter.getTotalQtyByType("adult") + " " + getString(R.string.adult) + ", " + guestCounter.getTotalQtyByType("children") + " " + getString(R.string.children);
      binding.H.setText(counterLabel);
    }

    // setOrientation(0) is LinearLayoutManager.HORIZONTAL, so binding.v, w and x scroll sideways,
    // unlike the vertical list in setupRecyclerView.
    binding.v.setHasFixedSize(true);
    RecyclerView.LayoutManager mLayoutManagerRecently = new LinearLayoutManager(binding.v.getContext());
    ((LinearLayoutManager) mLayoutManagerRecently).setOrientation(0);
    binding.v.setLayoutManager(mLayoutManagerRecently);

    binding.w.setHasFixedSize(true);
    RecyclerView.LayoutManager mLayoutManagerDest = new LinearLayoutManager(binding.w.getContext());
    ((LinearLayoutManager) mLayoutManagerDest).setOrientation(0);
    binding.w.setLayoutManager(mLayoutManagerDest);

    binding.x.setHasFixedSize(true);
    RecyclerView.LayoutManager mLayoutManagerPromo = new LinearLayoutManager(binding.x.getContext());
    ((LinearLayoutManager) mLayoutManagerPromo).setOrientation(0);
    binding.x.setLayoutManager(mLayoutManagerPromo);


    // This visibility state is set before the request is queued, so it is in place before either
    // callback can run.
    binding.d.startShimmer();

    binding.k.setVisibility(View.VISIBLE);

    binding.f.setVisibility(View.GONE);
    binding.t.setVisibility(View.GONE);

    // Both callbacks receive this activity and differ only by code, 0 or 1. The request URL is
    // Config.L1.
    EmptyParamsPostRequest emptyParamsPostRequest = new EmptyParamsPostRequest(
            Config.L1,
            new MainAccommodationCallback(this, 0),
            new MainAccommodationCallback(this, 1)
    );

    // The queue is looked up with the application context, so it is not tied to this activity
    // instance.
    network.VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(emptyParamsPostRequest);

    binding.B.setOnClickListener(new AccommodationClickListener(this, 0));
    binding.I.setOnClickListener(new AccommodationClickListener(this, 2));
    binding.J.setOnClickListener(new AccommodationClickListener(this, 3));
    binding.i.setOnClickListener(new AccommodationClickListener(this, 4));
    binding.j.setOnClickListener(new AccommodationClickListener(this, 5));
    binding.g.setOnClickListener(new AccommodationClickListener(this, 6));
    binding.h.setOnClickListener(new AccommodationClickListener(this, 7));
    binding.s.setOnClickListener(new AccommodationClickListener(this, 8));

    binding.m.setVisibility(View.GONE);
    binding.n.setVisibility(View.GONE);


    // Tabs get positions 0 to 5 in the order they are added, from "Bis" at 0 to "Teknologi" at 5.
    // TabSelectListener is given code 1 and this activity.
    TabLayout tabLayout = binding.y;
    TabLayout.Tab tabBus = tabLayout.newTab();
    tabBus.setText("Bis");
    tabLayout.addTab(tabBus);
    TabLayout.Tab tabEntertainment = tabLayout.newTab();
    tabEntertainment.setText("Hiburan");
    tabLayout.addTab(tabEntertainment);
    TabLayout.Tab tabHealth = tabLayout.newTab();
    tabHealth.setText("Kesehatan");
    tabLayout.addTab(tabHealth);
    TabLayout.Tab tabKnowledge = tabLayout.newTab();
    tabKnowledge.setText("Pengetahuan");
    tabLayout.addTab(tabKnowledge);
    TabLayout.Tab tabSports = tabLayout.newTab();
    tabSports.setText("Olahraga");
    tabLayout.addTab(tabSports);
    TabLayout.Tab tabTechnology = tabLayout.newTab();
    tabTechnology.setText("Teknologi");
    tabLayout.addTab(tabTechnology);
    binding.y.setTabGravity(TabLayout.GRAVITY_FILL);
    binding.y.addOnTabSelectedListener(new TabSelectListener(this, 1));

    // DefaultClickListener receives only code 6, not the activity.
    binding.l.setOnClickListener(new app.listener.DefaultClickListener(6));

    binding.a.setOnClickListener(new AccommodationClickListener(this, 9));
    binding.e.setOnClickListener(new AccommodationClickListener(this, 1));
  }

  @Override
  public final void onRequestPermissionsResult(
          int requestCode,
          String[] permissions,
          int[] grantResults
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both results
    // are granted. For example, granted plus denied gives -1 and shows the toast. Any request code
    // other than 100 also shows the toast.
    if (requestCode == 100 && grantResults.length > 0 && (grantResults[0] + grantResults[1] == 0)) {
      requestLocation();
    } else {
      Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
    }
  }

  // ketika kembali dari activity lain
  @Override
  public final void onResume() {
    super.onResume();

    // destinationHotel comes from "destination_hotel", a different key from the type and slug read
    // in onCreate.
    destinationHotel = preferences.getString("destination_hotel", "");
    roomQty = preferences.getString("room_qty_hotel", "");
    checkInDate = preferences.getString("check_in_date", "");
    checkOutDate = preferences.getString("check_out_date", "");

    // format tanggal dengan lokal
    binding.z.setText(ClassLib.format_date4(checkInDate));
    binding.A.setText(ClassLib.format_date4(checkOutDate));

    guestCounter.getTotalQtyItemByType("adult");
    guestCounter.getTotalQtyItemByType("children");

    // Same format as the label in onCreate, rebuilt from the current guestCounter totals.
    String counterLabel = roomQty + " " + getString(R.string.room) + ", " + guestCounter.getTotalQtyByType("adult") + " " + getString(R.string.adult) + ", " + guestCounter.getTotalQtyByType("children") + " " + getString(R.string.children);
    binding.H.setText(counterLabel);

    binding.C.setText(destinationHotel);

    // Reloads history so entries added while the screen was paused appear.
    loadDestinationHistory();

  }

  @Override
  public void onDestroy() {
    // Closes the three handles opened in onCreate before the superclass teardown.
    guestCounter.database.close();
    favoriteStore.database.close();
    historyStore.database.close();
    super.onDestroy();
  }
}
