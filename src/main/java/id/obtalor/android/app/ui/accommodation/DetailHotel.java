/*
 * Displays one hotel's details and offers login from the same screen. onCreate inflates the
 * layout, checks each required view, and packs the views into a ListingDetailBinding. It then
 * reads the stored session from AppPreferences, generates codes, reads device data, creates the
 * Google, Firebase and Facebook auth clients, and queues a hotel-detail request whose outcomes go
 * to DetailHotelCallback instances. showLoginDialog builds a fullscreen login dialog whose
 * controls hand off to DetailHotelClickListener, requestLogin queues a login request, and
 * updateLoginButton switches between idle and busy. onCreate must run first, because it creates
 * the dialogs and the Facebook callback manager that the other methods use.
 */
package id.obtalor.android.app.ui.accommodation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import app.binding.ListingDetailBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.facebook.CallbackManager;

import com.bumptech.glide.c_2;
import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.Dexter;
import com.synnapps.carouselview.CarouselView;

import app.callbacks.CommonUtils;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AlertDialog;

import app.event.request.FacebookResultHandler;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;



import app.hotel.listeners.DetailHotelCallback;
import app.hotel.listeners.DetailHotelClickListener;
import app.hotel.listeners.HotelDetailLoadRequest;
import app.hotel.listeners.PermissionsListener;
import app.hotel.listeners.HotelSocialLoginRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import com.facebook.appevents.AppEventsLogger;

/**
 * State lives in public fields. Almost every listener, callback and request built here receives
 * this activity as its first constructor argument; FacebookResultHandler is the exception.
 */
public class DetailHotel extends AppCompatActivity {
    public static final int defaultFlag = 0;

    // -------------------------------------------------------------------------
    // Context / UI
    // -------------------------------------------------------------------------

    public static final int DEFAULT_VALUE = 0;
    /**
     * Created once in onCreate and reused; showLogoutSheet dismisses it and swaps in new content
     * on each call.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * onCreate sets this to an empty placeholder so that isShowing can be asked before any real
     * login dialog exists. showLoginDialog replaces it with each dialog it builds.
     */
    public AlertDialog loginDialog;
    /**
     * These login-dialog views stay null until showLoginDialog runs, and each later call rebinds
     * them to the newest dialog's views.
     */
    public Button loginButton;
    public ProgressBar loginProgressBar;
    public EditText emailInput;
    public EditText phoneInput;
    public EditText passwordInput;
    public EditText confirmInput;
    public EditText nameInput;
    public EditText referralInput;
    public LoginButton facebookLoginButton;
    /**
     * Assigned in onCreate only after every required view has been found.
     */
    public ListingDetailBinding hotelViews;

    // -------------------------------------------------------------------------
    // Prefs / session
    // -------------------------------------------------------------------------

    public AppPreferences preferences;
    /**
     * Built in onCreate around the AppPreferences created there.
     */
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Filled in onCreate from the value stored under Config.KEY_API_KEY. savedUserName is read
     * only in onResume.
     */
    public String savedEmail;
    public String savedUserId;
    public String savedUserName;
    /**
     * Generated in onCreate by ClassLib.ramdon rather than read from preferences.
     */
    public String sessionCode;
    public String savedAccessToken;

    // -------------------------------------------------------------------------
    // Hotel / device info
    // -------------------------------------------------------------------------

    public String hotelId;
    public String deviceUniqueId;
    /**
     * JSON text from DataDeviceInformation. onCreate expects an array whose first element is an
     * object holding imei and imsi.
     */
    public String deviceInfoJson;
    /**
     * Both stay null when deviceInfoJson cannot be parsed. imei can still be set when only the
     * imsi key is missing, because imei is read first.
     */
    public String imei;
    public String imsi;
    /**
     * Each of these is generated once per onCreate by ClassLib.ramdon, with the length and
     * character set given there.
     */
    public String randomToken;
    public String randomKey;
    public String randomCode;
    public String randomNumber;
    public String timestampCode;
    public String otp;

    // Auth clients
    public GoogleSignInClient googleSignInClient;
    /**
     * firebaseAuth is the default FirebaseAuth instance, taken in onCreate.
     */
    public FirebaseAuth firebaseAuth;
    /**
     * Created in onCreate. showLoginDialog registers the Facebook button with it, and
     * onActivityResult forwards every result to it.
     */
    public CallbackManager facebookCallbackManager;

    public String pendingPhone;
    public String pendingName;
    public String pendingUserId;
    public String pendingHotelName;

    // -------------------------------------------------------------------------
    // Data lists
    // -------------------------------------------------------------------------

    public final ArrayList facilityList = new ArrayList();
    public final ArrayList reviewList = new ArrayList();
    public final ArrayList roomList = new ArrayList();
    public final ArrayList photoList = new ArrayList();
    public final ArrayList imageList = new ArrayList();
    /**
     * +62 is Indonesia's international calling code.
     */
    public final String countryCode = "+62";

    // -------------------------------------------------------------------------
    // Permissions / Activity Result
    // -------------------------------------------------------------------------

    public final String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS
    };

    {
        new DetailHotelCallback(this, 3);
    }

    /**
     * Registered in a field initializer, which runs while the activity is being constructed. This
     * meets the rule that registerForActivityResult must be called before the activity reaches
     * STARTED. Results go to the DetailHotelCallback created with argument 0.
     */
    public final ActivityResultLauncher signInLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new DetailHotelCallback(this, 0)
            );


    /**
     * Closes any open login dialog, then builds, binds and shows a new one. As a result the input,
     * button and progress-bar fields always point at the most recently shown dialog. Needs
     * onCreate to have set loginDialog and facebookCallbackManager first.
     */
    public final void showLoginDialog() {
        if (loginDialog.isShowing()) {
            loginDialog.dismiss();
        }

        // The framework's translucent, title-less fullscreen theme makes the dialog cover the
        // whole screen.
        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        LayoutInflater layoutInflater =
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View dialogView = CommonUtils.inflateAndBind(
                layoutInflater,
                R.layout.dialog_login,
                null,
                dialogBuilder,
                false
        );

        // Replaces the placeholder or the previous dialog held in the field, so later isShowing
        // checks and dismiss calls target this one.
        loginDialog = dialogBuilder.create();

        // -------------------------
        // Bind views
        // -------------------------
        emailInput = dialogView.findViewById(R.id.edt_email_login);
        passwordInput = dialogView.findViewById(R.id.et_password);

        TextView tvForgetPassword = dialogView.findViewById(R.id.tv_forget_password);
        TextView tvRegister = dialogView.findViewById(R.id.tv_register);

        // loginButton and loginProgressBar are the two views that updateLoginButton toggles.
        loginButton = dialogView.findViewById(R.id.btn_login);

        LinearLayout googleLoginLayout =
                dialogView.findViewById(R.id.lay_login_google);

        LinearLayout facebookLoginLayout =
                dialogView.findViewById(R.id.lay_fb);

        facebookLoginButton =
                dialogView.findViewById(R.id.fb_login);

        loginProgressBar =
                dialogView.findViewById(R.id.pb_login);

        ImageView ivClose =
                dialogView.findViewById(R.id.iv_close);

        // -------------------------
        // Click listeners
        // -------------------------

        googleLoginLayout.setOnClickListener(
                new DetailHotelClickListener(this, 7)
        );

        // Configure Facebook login
        facebookLoginButton.setPermissions(
                Arrays.asList(new String[]{"public_profile", "email", "user_friends", "user_birthday"})
        );

        // The button is tied to facebookCallbackManager, which receives login results only because
        // onActivityResult forwards them to it.
        facebookLoginButton.registerCallback(
                facebookCallbackManager,
                new FacebookResultHandler(0)
        );

        // Each remaining control gets its own DetailHotelClickListener with a different integer: 8
        // for the Facebook layout, 9 for the login button, 10 for register and 11 for close.
        facebookLoginLayout.setOnClickListener(
                new DetailHotelClickListener(this, 8)
        );

        loginButton.setOnClickListener(
                new DetailHotelClickListener(this, 9)
        );

        tvRegister.setOnClickListener(
                new DetailHotelClickListener(this, 10)
        );

        ivClose.setOnClickListener(
                new DetailHotelClickListener(this, 11)
        );

        // Shown only after every listener is attached, so no control is live before it is
        // configured.
        loginDialog.show();
    }

    /**
     * Queues a HotelSocialLoginRequest to Config.URL_LOGIN that carries this activity and the
     * given email, with DetailHotelCallback arguments 6 and 7 as its two callbacks. The method
     * returns nothing, so the outcome must come through those callbacks.
     */
    public final void requestLogin(String email) {
        HotelSocialLoginRequest request = new HotelSocialLoginRequest(
                this,
                Config.URL_LOGIN,
                new DetailHotelCallback(this, 6),
                new DetailHotelCallback(this, 7),
                email
        );
        // Uses the activity as the context here, while onCreate passes the application context for
        // the detail request.
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Checks the required runtime permissions (phone state + contacts) using Dexter.
     */
    public final void checkPermissions(String action) {
        // Both entries of requiredPermissions are checked together. PermissionsListener receives
        // the result along with action, the DetailHotelCallback with argument 10 receives Dexter
        // errors, and onSameThread delivers callbacks on the thread that called check.
        Dexter
                .withActivity(this)
                .withPermissions(requiredPermissions)
                .withListener(new PermissionsListener(this, action, 0))
                .withErrorListener(new DetailHotelCallback(this, 10))
                .onSameThread()
                .check();
    }

    /**
     * Passing true restores the idle state: progress hidden, button enabled, normal background.
     * Passing false shows the progress bar, disables the button so it takes no taps, and greys it.
     * Needs showLoginDialog to have bound both views.
     */
    public final void updateLoginButton(boolean isEnabled) {
        if (isEnabled) {
            loginProgressBar.setVisibility(View.GONE);
            loginButton.setEnabled(true);
            loginButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background));
        } else {
            loginProgressBar.setVisibility(View.VISIBLE);
            loginButton.setEnabled(false);
            loginButton.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_background));
        }
    }

    /**
     * Reuses the single bottomSheetDialog: closes whatever it shows, then fills it with a freshly
     * inflated logout layout.
     */
    public final void showLogoutSheet() {
        bottomSheetDialog.dismiss();
        // Inflated without a parent ViewGroup, because the view is handed to the sheet through
        // setContentView below.
        View view = this.getLayoutInflater().inflate(R.layout.bottom_sheet_login_info, (ViewGroup) null);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        ((ProgressBar) view.findViewById(R.id.proses)).setVisibility(View.GONE);
        // The logout row gets DetailHotelClickListener argument 17, and the layout's progress bar
        // starts hidden.
        LinearLayout linearLayout = view.findViewById(R.id.lay_logout_perangkat);
        linearLayout.setOnClickListener(new DetailHotelClickListener(this, 17));
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Forwards every activity result to the Facebook CallbackManager after the default handling.
     * Without this, the callback registered on the LoginButton in showLoginDialog would not
     * receive login results.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.facebookCallbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Works in a fixed order: view lookup and binding, content view, intent extras, dialogs,
     * stored session, generated codes and device data, auth clients, initial view state, the
     * detail request, then listeners. A missing view throws before setContentView, so nothing is
     * shown in that case.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppEventsLogger.activateApp(getApplication());
        // Inflated without attaching, so the layout root itself becomes the content view later.
        // That root must be a CoordinatorLayout for the cast below to succeed.
        View view = getLayoutInflater().inflate(R.layout.activity_detail_hotel, null, false);
        // Look up every view of the layout; the first missing one aborts with its resource name
        int missingId = R.id.btn_see_photos;
        // missingId is updated before each lookup, so breaking out of this labelled block leaves
        // it naming the view that was absent. The normal path ends in return and never reaches the
        // throw after the block.
        findViews:
        {
            TextView btnSeePhotos = (TextView) c_2.i(R.id.btn_see_photos, view);
            if (btnSeePhotos == null) break findViews;
            missingId = R.id.btn_see_room;
            TextView btnSeeRoom = (TextView) c_2.i(R.id.btn_see_room, view);
            if (btnSeeRoom == null) break findViews;
            missingId = R.id.btn_share;
            // Some views, like this one, are only checked for presence and are not passed to the
            // binding.
            if ((LinearLayout) c_2.i(R.id.btn_share, view) == null) break findViews;
            missingId = R.id.carousel_home;
            CarouselView carouselHome = (CarouselView) c_2.i(R.id.carousel_home, view);
            if (carouselHome == null) break findViews;
            // The cast runs only after the earlier lookups succeed. A root of another type would
            // throw ClassCastException here, not the missing-view error.
            CoordinatorLayout root = (CoordinatorLayout) view;
            missingId = R.id.cv_reload;
            if ((CardView) c_2.i(R.id.cv_reload, view) == null) break findViews;
            missingId = R.id.detail_event_shimmer;
            ShimmerFrameLayout detailEventShimmer = (ShimmerFrameLayout) c_2.i(R.id.detail_event_shimmer, view);
            if (detailEventShimmer == null) break findViews;
            missingId = R.id.ext_description;
            ExpandableTextView extDescription = (ExpandableTextView) c_2.i(R.id.ext_description, view);
            if (extDescription == null) break findViews;
            missingId = R.id.img_koneksi_lost;
            if ((ImageView) c_2.i(R.id.img_koneksi_lost, view) == null) break findViews;
            missingId = R.id.img_no_data;
            if ((ImageView) c_2.i(R.id.img_no_data, view) == null) break findViews;
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) c_2.i(R.id.iv_back, view);
            if (ivBack == null) break findViews;
            missingId = R.id.iv_love;
            ImageView ivLove = (ImageView) c_2.i(R.id.iv_love, view);
            if (ivLove == null) break findViews;
            missingId = R.id.iv_maps;
            ImageView ivMaps = (ImageView) c_2.i(R.id.iv_maps, view);
            if (ivMaps == null) break findViews;
            missingId = R.id.iv_share;
            ImageView ivShare = (ImageView) c_2.i(R.id.iv_share, view);
            if (ivShare == null) break findViews;
            missingId = R.id.lay_ada;
            LinearLayout layAda = (LinearLayout) c_2.i(R.id.lay_ada, view);
            if (layAda == null) break findViews;
            missingId = R.id.lay_adad;
            if ((LinearLayout) c_2.i(R.id.lay_adad, view) == null) break findViews;
            missingId = R.id.lay_description;
            LinearLayout layDescription = (LinearLayout) c_2.i(R.id.lay_description, view);
            if (layDescription == null) break findViews;
            missingId = R.id.lay_end;
            if ((LinearLayout) c_2.i(R.id.lay_end, view) == null) break findViews;
            missingId = R.id.lay_facility;
            LinearLayout layFacility = (LinearLayout) c_2.i(R.id.lay_facility, view);
            if (layFacility == null) break findViews;
            missingId = R.id.lay_footer;
            LinearLayout layFooter = (LinearLayout) c_2.i(R.id.lay_footer, view);
            if (layFooter == null) break findViews;
            missingId = R.id.lay_load;
            LinearLayout layLoad = (LinearLayout) c_2.i(R.id.lay_load, view);
            if (layLoad == null) break findViews;
            missingId = R.id.lay_location;
            if ((LinearLayout) c_2.i(R.id.lay_location, view) == null) break findViews;
            missingId = R.id.lay_maps;
            LinearLayout layMaps = (LinearLayout) c_2.i(R.id.lay_maps, view);
            if (layMaps == null) break findViews;
            missingId = R.id.lay_review;
            LinearLayout layReview = (LinearLayout) c_2.i(R.id.lay_review, view);
            if (layReview == null) break findViews;
            missingId = R.id.lay_star_hotel;
            LinearLayout layStarHotel = (LinearLayout) c_2.i(R.id.lay_star_hotel, view);
            if (layStarHotel == null) break findViews;
            missingId = R.id.lay_tidak_ada;
            if ((LinearLayout) c_2.i(R.id.lay_tidak_ada, view) == null) break findViews;
            missingId = R.id.lay_title_type;
            if ((LinearLayout) c_2.i(R.id.lay_title_type, view) == null) break findViews;
            missingId = R.id.ratingbar;
            RatingBar ratingbar = (RatingBar) c_2.i(R.id.ratingbar, view);
            if (ratingbar == null) break findViews;
            missingId = R.id.rv_facility;
            RecyclerView rvFacility = (RecyclerView) c_2.i(R.id.rv_facility, view);
            if (rvFacility == null) break findViews;
            missingId = R.id.rv_review;
            RecyclerView rvReview = (RecyclerView) c_2.i(R.id.rv_review, view);
            if (rvReview == null) break findViews;
            missingId = R.id.scrollView;
            if ((NestedScrollView) c_2.i(R.id.scrollView, view) == null) break findViews;
            missingId = R.id.toolbar;
            if ((AppBarLayout) c_2.i(R.id.toolbar, view) == null) break findViews;
            missingId = R.id.toolbar3;
            if ((LinearLayout) c_2.i(R.id.toolbar3, view) == null) break findViews;
            missingId = R.id.tv_banner_page;
            TextView tvBannerPage = (TextView) c_2.i(R.id.tv_banner_page, view);
            if (tvBannerPage == null) break findViews;
            missingId = R.id.tv_check_in;
            TextView tvCheckIn = (TextView) c_2.i(R.id.tv_check_in, view);
            if (tvCheckIn == null) break findViews;
            missingId = R.id.tv_check_out;
            TextView tvCheckOut = (TextView) c_2.i(R.id.tv_check_out, view);
            if (tvCheckOut == null) break findViews;
            missingId = R.id.tv_location;
            TextView tvLocation = (TextView) c_2.i(R.id.tv_location, view);
            if (tvLocation == null) break findViews;
            missingId = R.id.tv_location1;
            TextView tvLocation1 = (TextView) c_2.i(R.id.tv_location1, view);
            if (tvLocation1 == null) break findViews;
            missingId = R.id.tv_pesan;
            if ((TextView) c_2.i(R.id.tv_pesan, view) == null) break findViews;
            missingId = R.id.tv_price;
            TextView tvPrice = (TextView) c_2.i(R.id.tv_price, view);
            if (tvPrice == null) break findViews;
            missingId = R.id.tv_qty;
            if ((LinearLayout) c_2.i(R.id.tv_qty, view) == null) break findViews;
            missingId = R.id.tv_rating_rate;
            TextView tvRatingRate = (TextView) c_2.i(R.id.tv_rating_rate, view);
            if (tvRatingRate == null) break findViews;
            missingId = R.id.tv_rating_total;
            TextView tvRatingTotal = (TextView) c_2.i(R.id.tv_rating_total, view);
            if (tvRatingTotal == null) break findViews;
            missingId = R.id.tv_review;
            TextView tvReview = (TextView) c_2.i(R.id.tv_review, view);
            if (tvReview == null) break findViews;
            missingId = R.id.tv_see_all_facility;
            TextView tvSeeAllFacility = (TextView) c_2.i(R.id.tv_see_all_facility, view);
            if (tvSeeAllFacility == null) break findViews;
            missingId = R.id.tv_see_all_review;
            TextView tvSeeAllReview = (TextView) c_2.i(R.id.tv_see_all_review, view);
            if (tvSeeAllReview == null) break findViews;
            missingId = R.id.tv_seemore_description;
            TextView tvSeemoreDescription = (TextView) c_2.i(R.id.tv_seemore_description, view);
            if (tvSeemoreDescription == null) break findViews;
            missingId = R.id.tv_star_title;
            TextView tvStarTitle = (TextView) c_2.i(R.id.tv_star_title, view);
            if (tvStarTitle == null) break findViews;
            missingId = R.id.tv_title;
            TextView tvTitle = (TextView) c_2.i(R.id.tv_title, view);
            if (tvTitle == null) break findViews;
            missingId = R.id.tv_title_appbar;
            TextView tvTitleAppbar = (TextView) c_2.i(R.id.tv_title_appbar, view);
            if (tvTitleAppbar == null) break findViews;
            missingId = R.id.tv_title_type;
            TextView tvTitleType = (TextView) c_2.i(R.id.tv_title_type, view);
            if (tvTitleType == null) break findViews;

            // The constructor takes the root and the found views by position, followed by 0.
            // Changing the order on either side would bind views to the wrong binding fields.
            this.hotelViews = new ListingDetailBinding(root, btnSeePhotos, btnSeeRoom, carouselHome,
                    detailEventShimmer, extDescription, ivBack, ivLove, ivMaps,
                    ivShare, layAda, layDescription, layFacility,
                    layFooter, layLoad, layMaps, layReview,
                    layStarHotel, ratingbar, rvFacility, rvReview, tvBannerPage,
                    tvCheckIn, tvCheckOut, tvLocation, tvLocation1, tvPrice,
                    tvRatingRate, tvRatingTotal, tvReview, tvSeeAllFacility, tvSeeAllReview,
                    tvSeemoreDescription, tvStarTitle, tvTitle, tvTitleAppbar, tvTitleType,
                    0);
            // Set only once every listed view is known to exist.
            setContentView(root);
            // When extras are present, id_hotel is converted with toString. Any value type works,
            // but the key has to be there.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                hotelId = extras.get("id_hotel").toString();
            }
            bottomSheetDialog = new BottomSheetDialog(this);
            // An empty placeholder, so that isShowing in showLoginDialog and onResume has a dialog
            // to ask.
            loginDialog = new AlertDialog.Builder(this).create();
            this.preferences = new AppPreferences(this, Config.PREF_NAME);
            this.preferencesEditor =
                    new PrefsEditor(this.preferences);
            // Keys that are absent fall back to the empty string.
            savedEmail = preferences.getString(Config.KEY_API_KEY, "");
            savedUserId = preferences.getString(Config.KEY_USER_ID, "");
            preferences.getString("language", "");
            otp = preferences.getString("otp", "");
            savedAccessToken =
                    preferences.getString(Config.KEY_ACCESS_TOKEN, "");
            // The timestamp variant passes the current time formatted as yyMMddHHmmssSS. That is
            // 14 characters, or 15 once the milliseconds reach 100, because SS pads to two digits
            // but does not truncate.
            randomNumber = ClassLib.ramdon(20, "123456789", "");
            timestampCode = ClassLib.ramdon(6, "123456789", new SimpleDateFormat("yyMMddHHmmssSS").format(new Date()));
            randomKey = ClassLib.ramdon(50, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
            randomToken = ClassLib.ramdon(30, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
            // Every non-digit is stripped, so an ID such as "ab-12-c3" becomes "123".
            deviceUniqueId = Utils.getUniqueID().replaceAll("[\\D]", "");
            deviceInfoJson = DataDeviceInformation.dataDeviceInfo2(getApplicationContext()).toString();
            // On JSONException the stack trace is printed and startup continues. Text that is not
            // an array, an empty array, or a missing key all end up here.
            try {
                JSONObject jsonObject = new JSONArray(deviceInfoJson).getJSONObject(0);
                imei = jsonObject.getString("imei");
                imsi = jsonObject.getString("imsi");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Adds an ID token for the default_web_client_id string resource and the user's email
            // to the default sign-in request.
            GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            optionsBuilder.requestIdToken(getString(R.string.default_web_client_id));
            optionsBuilder.requestEmail();
            GoogleSignInOptions options = optionsBuilder.build();
            googleSignInClient = GoogleSignIn.getClient(this, options);
            firebaseAuth = FirebaseAuth.getInstance();
            // Must exist before showLoginDialog or onActivityResult use it.
            facebookCallbackManager = CallbackManager.Factory.create();
            // Unlike the alphabet for randomNumber, this one includes 0.
            sessionCode = ClassLib.ramdon(20, "1234567890", "");
            // The screen's own controls use listener arguments 0 to 5, separate from the dialog's
            // 7 to 11 and the logout row's 17.
            hotelViews.titleView.setOnClickListener(new DetailHotelClickListener(this,0));
            // The shimmer starts, and the binding's starting visibility and enabled states are
            // set, before the detail request is queued.
            hotelViews.shimmerLayout.startShimmer();
            hotelViews.shimmerLayout.setVisibility(View.VISIBLE);
            hotelViews.sectionOne.setVisibility(View.GONE);
            hotelViews.sectionFive.setVisibility(View.VISIBLE);
            hotelViews.sectionFour.setVisibility(View.GONE);
            hotelViews.photoTwo.setEnabled(false);
            hotelViews.photoFour.setEnabled(false);
            hotelViews.photoFour.setVisibility(View.GONE);
            hotelViews.notesText.setText("");
            // Built with this activity, Config.URL_HOTEL_DETAIL and DetailHotelCallback arguments
            // 1 and 2, then queued on the Volley singleton for the application context.
            HotelDetailLoadRequest request = new HotelDetailLoadRequest(
                    this,
                    Config.URL_HOTEL_DETAIL,
                    new DetailHotelCallback(this, 1),
                    new DetailHotelCallback(this, 2)
            );
            VolleySingleton.getInstance(
                    getApplicationContext()
            ).addToRequestQueue(request);
            // The expandable description animates over 750 ms, with overshoot easing for both
            // expanding and collapsing.
            hotelViews.bodyText.setAnimationDuration(750);
            hotelViews.bodyText.setInterpolator(new OvershootInterpolator());
            hotelViews.bodyText.setExpandInterpolator(new OvershootInterpolator());
            hotelViews.bodyText.setCollapseInterpolator(new OvershootInterpolator());
            hotelViews.emailText.setOnClickListener(new DetailHotelClickListener(this,1));
            hotelViews.photoTwo.setOnClickListener(new DetailHotelClickListener(this,2));
            hotelViews.subtitleView.setOnClickListener(new DetailHotelClickListener(this,3));
            hotelViews.cityText.setOnClickListener(new DetailHotelClickListener(this,4));
            hotelViews.photoOne.setOnClickListener(new DetailHotelClickListener(this,5));
            return;
        }
        // getResourceName yields "package:type/entry", so the message reads like "Missing required
        // view with ID: id.obtalor.android.app:id/tv_title".
        String resourceName = view.getResources().getResourceName(missingId);
        // Thrown before setContentView, so a layout missing any listed ID fails at startup instead
        // of showing a partial screen.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Runs after onCreate and each time the activity returns to the foreground. It rebuilds
     * preferences and rereads the user ID, user name and access token, so values saved since the
     * last pass are picked up.
     */
    @Override
    public final void onResume() {
        super.onResume();
        preferences = new AppPreferences(this, Config.PREF_NAME);
        savedUserId = preferences.getString(Config.KEY_USER_ID, "");
        savedUserName =
                preferences.getString(Config.KEY_USER_NAME, "");
        savedAccessToken =
                preferences.getString(Config.KEY_ACCESS_TOKEN, "");
        // login_status defaults to false when absent. loginDialog is not null here, because
        // onCreate assigns the placeholder before any resume.
        if (
                Boolean.valueOf(
                        preferences.getBoolean("login_status", false)
                ).booleanValue() && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }


    }
}
