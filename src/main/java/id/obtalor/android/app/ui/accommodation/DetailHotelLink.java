/*
 * Shows a hotel detail screen opened from a link and hosts the login dialog, login-info sheet and
 * account requests around it. onCreate checks the layout's required views one by one and wraps
 * them in a ListingDetailBinding. It then reads the hotel id from the link's last path segment,
 * loads session values from AppPreferences and generates several values with ClassLib.ramdon. It
 * also sets up Google and Facebook sign-in, shows a loading state and queues a HotelLinkRequest on
 * the VolleySingleton queue. The remaining methods build dialogs, queue a RegisterRequest, run a
 * Dexter permission check and toggle the login button, using fields set in onCreate. onResume
 * rereads session values, and onActivityResult passes results to the Facebook callback manager.
 */
package id.obtalor.android.app.ui.accommodation;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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

import com.facebook.CallbackManager;

import com.bumptech.glide.c_2;
import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.Dexter;
import com.synnapps.carouselview.CarouselView;


import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import app.event.request.FacebookResultHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.hotel.listeners.DetailHotelLinkClickListener;
import app.hotel.listeners.HotelDetailCallbacks;
import app.hotel.listeners.HotelLinkRequest;
import app.hotel.listeners.PermissionsListener;
import app.hotel.listeners.RegisterRequest;

import network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.facebook.appevents.AppEventsLogger;

import app.callbacks.CommonUtils;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Fields are public and mutable. Every listener and callback object this class creates receives
 * this instance, so state such as hotelId, accessToken and the dialog views is held here between
 * calls.
 */
public class DetailHotelLink extends AppCompatActivity {

    /**
     * Constant 0, assigned in the static initializer rather than inline.
     */
    public static final int DEFAULT_FLAGS;
    public FirebaseAuth firebaseAuth;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Views of the current login dialog; they are null until showLoginDialog first runs and are
     * replaced each time it runs again.
     */
    public ProgressBar loadingBar;
    public LoginButton facebookLoginButton;
    public AlertDialog loginDialog;
    public Button loginButton;
    public EditText emailInput, passwordInput, nameInput, phoneInput, confirmInput, codeInput;
    /**
     * hotelId comes from the opening link. randomDigits, transactionCode, randomToken and
     * randomString are ClassLib.ramdon results made in onCreate, and otpCode is read from
     * preferences.
     */
    public String sessionId, hotelId, hotelName, roomName, hotelLink, randomDigits, transactionCode, randomToken, randomString, otpCode;
    public String deviceId, deviceInfoJson, imei, imsi;
    /**
     * userId and accessToken are read from session preferences in onCreate, and accessToken is
     * read again on every resume. loginSessionCode holds the ClassLib.ramdon result built from the
     * digit string.
     */
    public String pendingEmail, pendingName, userId, accessToken, refreshToken, loginSessionCode;
    public String userToken, userEmail;
    public String authId, userName, userPhone, userPhoto;
    /**
     * Raw, final lists created empty together with the activity; the list objects never change,
     * only their contents can.
     */
    public final ArrayList facilityList = new ArrayList();
    public final ArrayList reviewList = new ArrayList();
    public final ArrayList roomList = new ArrayList();
    public final ArrayList photoList = new ArrayList();
    public final ArrayList imageList = new ArrayList();
    public CallbackManager callbackManager;
    public ListingDetailBinding binding;
    public AppPreferences sessionPrefs;
    public GoogleSignInClient googleAuthClient;
    public SharedPreferences.Editor prefsEditor;
    public final String countryCode;
    public final String[] requiredPermissions;
    public final ActivityResultLauncher googleSignInLauncher;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Sets the final fields. requiredPermissions holds READ_PHONE_STATE and READ_CONTACTS, the set
     * that requestPermissions asks Dexter for.
     */
    public DetailHotelLink() {
        countryCode = "+62";
        requiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS};
        new HotelDetailCallbacks(this, 4);
        // AndroidX requires registerForActivityResult to run before the activity reaches STARTED,
        // so this registration belongs in construction; done later, for example in a click
        // handler, it would throw. Its result goes to HotelDetailCallbacks with code 0.
        googleSignInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HotelDetailCallbacks(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppEventsLogger.activateApp(getApplication());
        // Inflated without a parent and left unattached; setContentView attaches it only after all
        // views have been checked.
        View root = getLayoutInflater().inflate(R.layout.activity_detail_hotel_link, null, false);

        // Views are looked up in order; the first missing one is reported by its resource name
        int missingId = R.id.btn_see_photos;
        // Each step sets missingId before its lookup, so a break leaves missingId on the view that
        // came back null. For example, if iv_love is absent, no check after it runs and the
        // message names iv_love.
        missingView:
        {
            TextView btnSeePhotos = (TextView) c_2.i(R.id.btn_see_photos, root);
            if (btnSeePhotos == null) break missingView;
            missingId = R.id.btn_see_room;
            TextView btnSeeRoom = (TextView) c_2.i(R.id.btn_see_room, root);
            if (btnSeeRoom == null) break missingView;
            missingId = R.id.btn_share;
            // Some views are only checked for presence and are not kept; they are not passed to
            // the binding.
            if ((LinearLayout) c_2.i(R.id.btn_share, root) == null) break missingView;
            missingId = R.id.carousel_home;
            CarouselView carouselHome = (CarouselView) c_2.i(R.id.carousel_home, root);
            if (carouselHome == null) break missingView;
            // The inflated root must itself be a CoordinatorLayout, or this cast throws
            // ClassCastException; it becomes the content view.
            CoordinatorLayout layout = (CoordinatorLayout) root;
            missingId = R.id.cv_reload;
            if ((CardView) c_2.i(R.id.cv_reload, root) == null) break missingView;
            missingId = R.id.detail_event_shimmer;
            ShimmerFrameLayout detailShimmer = (ShimmerFrameLayout) c_2.i(R.id.detail_event_shimmer, root);
            if (detailShimmer == null) break missingView;
            missingId = R.id.ext_description;
            ExpandableTextView extDescription = (ExpandableTextView) c_2.i(R.id.ext_description, root);
            if (extDescription == null) break missingView;
            missingId = R.id.img_koneksi_lost;
            if ((ImageView) c_2.i(R.id.img_koneksi_lost, root) == null) break missingView;
            missingId = R.id.img_no_data;
            if ((ImageView) c_2.i(R.id.img_no_data, root) == null) break missingView;
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) c_2.i(R.id.iv_back, root);
            if (ivBack == null) break missingView;
            missingId = R.id.iv_love;
            ImageView ivLove = (ImageView) c_2.i(R.id.iv_love, root);
            if (ivLove == null) break missingView;
            missingId = R.id.iv_maps;
            ImageView ivMaps = (ImageView) c_2.i(R.id.iv_maps, root);
            if (ivMaps == null) break missingView;
            missingId = R.id.iv_share;
            ImageView ivShare = (ImageView) c_2.i(R.id.iv_share, root);
            if (ivShare == null) break missingView;
            missingId = R.id.lay_ada;
            LinearLayout layAda = (LinearLayout) c_2.i(R.id.lay_ada, root);
            if (layAda == null) break missingView;
            missingId = R.id.lay_adad;
            if ((LinearLayout) c_2.i(R.id.lay_adad, root) == null) break missingView;
            missingId = R.id.lay_description;
            LinearLayout layDescription = (LinearLayout) c_2.i(R.id.lay_description, root);
            if (layDescription == null) break missingView;
            missingId = R.id.lay_end;
            if ((LinearLayout) c_2.i(R.id.lay_end, root) == null) break missingView;
            missingId = R.id.lay_facility;
            LinearLayout layFacility = (LinearLayout) c_2.i(R.id.lay_facility, root);
            if (layFacility == null) break missingView;
            missingId = R.id.lay_footer;
            LinearLayout layFooter = (LinearLayout) c_2.i(R.id.lay_footer, root);
            if (layFooter == null) break missingView;
            missingId = R.id.lay_load;
            LinearLayout layLoad = (LinearLayout) c_2.i(R.id.lay_load, root);
            if (layLoad == null) break missingView;
            missingId = R.id.lay_location;
            if ((LinearLayout) c_2.i(R.id.lay_location, root) == null) break missingView;
            missingId = R.id.lay_maps;
            LinearLayout layMaps = (LinearLayout) c_2.i(R.id.lay_maps, root);
            if (layMaps == null) break missingView;
            missingId = R.id.lay_review;
            LinearLayout layReview = (LinearLayout) c_2.i(R.id.lay_review, root);
            if (layReview == null) break missingView;
            missingId = R.id.lay_star_hotel;
            LinearLayout layStarHotel = (LinearLayout) c_2.i(R.id.lay_star_hotel, root);
            if (layStarHotel == null) break missingView;
            missingId = R.id.lay_tidak_ada;
            if ((LinearLayout) c_2.i(R.id.lay_tidak_ada, root) == null) break missingView;
            missingId = R.id.lay_title_type;
            if ((LinearLayout) c_2.i(R.id.lay_title_type, root) == null) break missingView;
            missingId = R.id.ratingbar;
            RatingBar ratingBar = (RatingBar) c_2.i(R.id.ratingbar, root);
            if (ratingBar == null) break missingView;
            missingId = R.id.rv_facility;
            RecyclerView rvFacility = (RecyclerView) c_2.i(R.id.rv_facility, root);
            if (rvFacility == null) break missingView;
            missingId = R.id.rv_review;
            RecyclerView rvReview = (RecyclerView) c_2.i(R.id.rv_review, root);
            if (rvReview == null) break missingView;
            missingId = R.id.scrollView;
            if ((NestedScrollView) c_2.i(R.id.scrollView, root) == null) break missingView;
            missingId = R.id.toolbar;
            if ((AppBarLayout) c_2.i(R.id.toolbar, root) == null) break missingView;
            missingId = R.id.toolbar3;
            if ((LinearLayout) c_2.i(R.id.toolbar3, root) == null) break missingView;
            missingId = R.id.tv_banner_page;
            TextView tvBannerPage = (TextView) c_2.i(R.id.tv_banner_page, root);
            if (tvBannerPage == null) break missingView;
            missingId = R.id.tv_check_in;
            TextView tvCheckIn = (TextView) c_2.i(R.id.tv_check_in, root);
            if (tvCheckIn == null) break missingView;
            missingId = R.id.tv_check_out;
            TextView tvCheckOut = (TextView) c_2.i(R.id.tv_check_out, root);
            if (tvCheckOut == null) break missingView;
            missingId = R.id.tv_location;
            TextView tvLocation = (TextView) c_2.i(R.id.tv_location, root);
            if (tvLocation == null) break missingView;
            missingId = R.id.tv_location1;
            TextView tvLocation1 = (TextView) c_2.i(R.id.tv_location1, root);
            if (tvLocation1 == null) break missingView;
            missingId = R.id.tv_pesan;
            if ((TextView) c_2.i(R.id.tv_pesan, root) == null) break missingView;
            missingId = R.id.tv_price;
            TextView tvPrice = (TextView) c_2.i(R.id.tv_price, root);
            if (tvPrice == null) break missingView;
            missingId = R.id.tv_qty;
            if ((LinearLayout) c_2.i(R.id.tv_qty, root) == null) break missingView;
            missingId = R.id.tv_rating_rate;
            TextView tvRatingRate = (TextView) c_2.i(R.id.tv_rating_rate, root);
            if (tvRatingRate == null) break missingView;
            missingId = R.id.tv_rating_total;
            TextView tvRatingTotal = (TextView) c_2.i(R.id.tv_rating_total, root);
            if (tvRatingTotal == null) break missingView;
            missingId = R.id.tv_review;
            TextView tvReview = (TextView) c_2.i(R.id.tv_review, root);
            if (tvReview == null) break missingView;
            missingId = R.id.tv_see_all_facility;
            TextView tvSeeAllFacility = (TextView) c_2.i(R.id.tv_see_all_facility, root);
            if (tvSeeAllFacility == null) break missingView;
            missingId = R.id.tv_see_all_review;
            TextView tvSeeAllReview = (TextView) c_2.i(R.id.tv_see_all_review, root);
            if (tvSeeAllReview == null) break missingView;
            missingId = R.id.tv_seemore_description;
            TextView tvSeemoreDescription = (TextView) c_2.i(R.id.tv_seemore_description, root);
            if (tvSeemoreDescription == null) break missingView;
            missingId = R.id.tv_star_title;
            TextView tvStarTitle = (TextView) c_2.i(R.id.tv_star_title, root);
            if (tvStarTitle == null) break missingView;
            missingId = R.id.tv_title;
            TextView tvTitle = (TextView) c_2.i(R.id.tv_title, root);
            if (tvTitle == null) break missingView;
            missingId = R.id.tv_title_appbar;
            TextView tvTitleAppbar = (TextView) c_2.i(R.id.tv_title_appbar, root);
            if (tvTitleAppbar == null) break missingView;
            missingId = R.id.tv_title_type;
            TextView tvTitleType = (TextView) c_2.i(R.id.tv_title_type, root);
            if (tvTitleType == null) break missingView;

            // Only the views kept in local variables go into the binding, in this argument order.
            // The binding fields used below (titleView, shimmerLayout, sectionOne and so on) are
            // named differently from the view ids, so ListingDetailBinding decides which field
            // holds which view.
            binding = new ListingDetailBinding(layout, btnSeePhotos, btnSeeRoom, carouselHome,
                    detailShimmer, extDescription, ivBack, ivLove, ivMaps,
                    ivShare, layAda, layDescription, layFacility,
                    layFooter, layLoad, layMaps, layReview,
                    layStarHotel, ratingBar, rvFacility, rvReview, tvBannerPage,
                    tvCheckIn, tvCheckOut, tvLocation, tvLocation1, tvPrice,
                    tvRatingRate, tvRatingTotal, tvReview, tvSeeAllFacility, tvSeeAllReview,
                    tvSeemoreDescription, tvStarTitle, tvTitle, tvTitleAppbar, tvTitleType,
                    1);
            setContentView(layout);
            // The intent's data is set when the activity was started for a URI, which is the case
            // handled here.
            Intent email = getIntent();

            // Opened from a link: the hotel id is the last path segment
            if (email != null) {
                Uri data = email.getData();
                if (data != null) {
                    // For a path /hotel/123 the segments are [hotel, 123], so hotelId becomes 123.
                    // A URI with no path segments makes get(-1) throw, and an intent without data
                    // leaves hotelId null.
                    List<String> params = getIntent().getData().getPathSegments();
                    hotelId = params.get(params.size() - 1);
                }
            }

            String token, tes, token6, tes2, uniqueKey, uniqueKey1, uniqueKey2;

            // The sheet is created once and reused, and showLoginInfoSheet swaps its content. The
            // empty AlertDialog created here lets showLoginDialog and onResume call isShowing
            // without a null check.
            bottomSheetDialog = new BottomSheetDialog(this);
            loginDialog = new AlertDialog.Builder(this).create();

            // Opens the session preferences named by Config.f; the PrefsEditor wrapping them is
            // stored as the SharedPreferences.Editor.
            sessionPrefs = new AppPreferences(this, Config.f);
            prefsEditor = new PrefsEditor(sessionPrefs);

            // Missing keys yield the default empty string, so a signed-out user gets "" rather
            // than null for userId, accessToken and userEmail.
            userId = sessionPrefs.getString(Config.g, "");
            accessToken = sessionPrefs.getString(Config.a, "");
            sessionPrefs.getString("language", "");
            otpCode = sessionPrefs.getString("otp", "");
            userEmail = sessionPrefs.getString(Config.e, "");
            token = "123456789";
            // Every generated value in this method comes from the same ClassLib.ramdon call with a
            // different count and character string. Only transactionCode passes a non-empty third
            // argument.
            tes = ClassLib.ramdon(20, token, "");
            randomDigits = tes;

            token6 = "123456789";
            // yyMMddHHmmssSS gives a digits-only timestamp of 14 characters, or 15 when the
            // milliseconds exceed 99, because SS pads to two digits but prints all three digits of
            // larger values.
            tes2 = new SimpleDateFormat("yyMMddHHmmssSS").format(new Date());
            tes2 = ClassLib.ramdon(6, token6, tes2);
            transactionCode = tes2;

            uniqueKey = "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
            int num = 50;
            tes = ClassLib.ramdon(num, uniqueKey, "");
            randomToken = tes;

            uniqueKey1 = "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
            int num1 = 30;
            tes = ClassLib.ramdon(num1, uniqueKey1, "");
            randomString = tes;

            deviceId = Utils.getUniqueID();
            // \D matches any non-digit, so letters and separators are dropped: ab-12-c3 becomes
            // 123, and an id with no digits becomes empty.
            deviceId = deviceId.replaceAll("[\\D]","");
            deviceInfoJson = DataDeviceInformation.dataDeviceInfo2(getApplicationContext()).toString();

            // deviceInfoJson must parse as a JSON array whose first object has imei and imsi keys.
            // An empty array, a non-array string or a missing key throws JSONException, which is
            // printed, and any field not yet read stays null.
            try {
                JSONArray jArray = new JSONArray(deviceInfoJson);
                JSONObject jObject = jArray.getJSONObject(0);
                imei = jObject.getString("imei");
                imsi = jObject.getString("imsi");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Adds an ID-token request for the web client id from resources and the email scope to
            // default sign-in; FirebaseAuth is fetched alongside.
            GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            optionsBuilder.requestIdToken(getString(R.string.default_web_client_id));
            optionsBuilder.requestEmail();
            GoogleSignInOptions googleSignInOptions = optionsBuilder.build();

            googleAuthClient = GoogleSignIn.getClient(this, googleSignInOptions);
            firebaseAuth = FirebaseAuth.getInstance();
            // The callback manager must exist before showLoginDialog registers its LoginButton
            // callback on it, and onActivityResult forwards results into it.
            callbackManager = CallbackManager.Factory.create();
            uniqueKey2 = "1234567890";
            int num5 = 20;
            tes = ClassLib.ramdon(num5, uniqueKey2, "");
            loginSessionCode = tes;

            binding.titleView.setOnClickListener(new DetailHotelLinkClickListener(this, 0));

            // The screen starts in a loading state: the shimmer is running and visible, two
            // sections are hidden and one is shown, all before the hotel request is queued.
            binding.shimmerLayout.startShimmer();
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.sectionOne.setVisibility(View.GONE);
            binding.sectionFive.setVisibility(View.VISIBLE);
            binding.sectionFour.setVisibility(View.GONE);

            // photoTwo starts disabled, and photoFour starts disabled and hidden.
            binding.photoTwo.setEnabled(false);
            binding.photoFour.setEnabled(false);
            binding.photoFour.setVisibility(View.GONE);
            binding.notesText.setText("");

            // Built with this activity, Config.M1 and two HotelDetailCallbacks instances (codes 2
            // and 3), then added to the app-wide Volley queue; the response arrives
            // asynchronously, after onCreate has returned.
            HotelLinkRequest request = new HotelLinkRequest(this, Config.M1, new HotelDetailCallbacks(this, 2), new HotelDetailCallbacks(this, 3));

            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);

            // The description expands and collapses over 750 ms, with an overshoot curve in both
            // directions.
            binding.bodyText.setAnimationDuration(750L);
            binding.bodyText.setInterpolator(new OvershootInterpolator());
            binding.bodyText.setExpandInterpolator(new OvershootInterpolator());
            binding.bodyText.setCollapseInterpolator(new OvershootInterpolator());

            // Each view in this class gets its own DetailHotelLinkClickListener code: 0 to 5 in
            // onCreate, 7 to 11 in the login dialog and 17 in the login-info sheet.
            binding.emailText.setOnClickListener(new DetailHotelLinkClickListener(this, 1));
            binding.photoTwo.setOnClickListener(new DetailHotelLinkClickListener(this, 2));
            binding.subtitleView.setOnClickListener(new DetailHotelLinkClickListener(this, 3));
            binding.cityText.setOnClickListener(new DetailHotelLinkClickListener(this, 4));
            binding.photoOne.setOnClickListener(new DetailHotelLinkClickListener(this, 5));
            // Returning here skips the throw below, which is reached only by a break out of the
            // labeled block.
            return;
        }
        // getResourceName returns package:type/entry, so the message ends in something like
        // :id/tv_title.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rebuilds the login dialog on every call: a dialog that is showing is dismissed, a fresh
     * full-screen translucent one is inflated, and the input, button and progress fields are
     * rebound to its views. setLoginButtonState uses loginButton and loadingBar, so it can only
     * run after this method has set them.
     */
    public final void showLoginDialog() {
        if (loginDialog.isShowing()) {
            loginDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = CommonUtils.inflateAndBind(inflater, R.layout.dialog_login, null, builder, false);
        loginDialog = builder.create();

        emailInput = view.findViewById(R.id.edt_email_login);
        passwordInput = view.findViewById(R.id.et_password);
        TextView forgetPasswordLink = view.findViewById(R.id.tv_forget_password);
        TextView registerLink = view.findViewById(R.id.tv_register);
        loginButton = view.findViewById(R.id.btn_login);
        LinearLayout btnLoginGoogle = view.findViewById(R.id.lay_login_google);
        LinearLayout btnLoginFacebook = view.findViewById(R.id.lay_fb);
        facebookLoginButton = view.findViewById(R.id.fb_login);
        loadingBar = view.findViewById(R.id.pb_login);
        ImageView closeButton = view.findViewById(R.id.iv_close);

        btnLoginGoogle.setOnClickListener(new DetailHotelLinkClickListener(this, 7));

        // These are the Facebook read permissions the button requests. The callback goes on the
        // shared callbackManager, which receives results only through onActivityResult.
        // FacebookResultHandler is built without a reference to this activity.
        facebookLoginButton.setPermissions(Arrays.asList("public_profile", "email", "user_friends", "user_birthday"));

        facebookLoginButton.registerCallback(callbackManager, new FacebookResultHandler(0));

        btnLoginFacebook.setOnClickListener(new DetailHotelLinkClickListener(this, 8));

        loginButton.setOnClickListener(new DetailHotelLinkClickListener(this, 9));

        registerLink.setOnClickListener(new DetailHotelLinkClickListener(this, 10));

        closeButton.setOnClickListener(new DetailHotelLinkClickListener(this, 11));

        loginDialog.show();
    }

    /**
     * Builds a RegisterRequest for Config.u with the phone string and HotelDetailCallbacks codes 6
     * and 7, and queues it on the same Volley singleton; the method itself returns nothing.
     */
    public final void requestOtp(String phone) {
        RegisterRequest request = new RegisterRequest(this, Config.u, new HotelDetailCallbacks(this, 6),
                new HotelDetailCallbacks(this, 7), phone);

        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Asks Dexter for both permissions in requiredPermissions together. The une value goes to
     * PermissionsListener with code 1, and Dexter errors go to HotelDetailCallbacks code 10.
     * onSameThread delivers callbacks on the calling thread instead of the main thread.
     */
    public final void requestPermissions(String une) {
        Dexter.withActivity(this)
                .withPermissions(requiredPermissions)
                .withListener(new PermissionsListener(this, une, 1))
                .withErrorListener(new HotelDetailCallbacks(this, 10))
                .onSameThread()
                .check();
    }

    /**
     * true gives the idle state: progress hidden, button enabled with its normal background. false
     * gives the busy state: progress visible, button disabled and grey, so it ignores taps until
     * it is enabled again.
     */
    public final void setLoginButtonState(boolean isEnabled) {
        if (isEnabled) {
            loadingBar.setVisibility(View.GONE);
            loginButton.setEnabled(true);
            loginButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background));
        } else {
            loadingBar.setVisibility(View.VISIBLE);
            loginButton.setEnabled(false);
            loginButton.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_background));
        }
    }

    /**
     * Reuses the single BottomSheetDialog: it is dismissed first, then its content is replaced by
     * a freshly inflated login-info view. That view's progress bar starts hidden and its
     * close-session row uses listener code 17; touching outside cancels the sheet.
     */
    public final void showLoginInfoSheet() {
        bottomSheetDialog.dismiss();
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_login_info, null);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        ProgressBar pb = view.findViewById(R.id.proses);
        pb.setVisibility(View.GONE);
        LinearLayout btnLlCloseSession = view.findViewById(R.id.lay_logout_perangkat);
        btnLlCloseSession.setOnClickListener(new DetailHotelLinkClickListener(this, 17));
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new AppPreferences is opened on every resume, so values written while the activity was
        // in the background are read again.
        accessToken = (sessionPrefs = new AppPreferences(this, Config.f)).getString(Config.a, "");
        userToken = sessionPrefs.getString(Config.b, "");
        userEmail = sessionPrefs.getString(Config.e, "");

        // Only the login flag decides whether an open login dialog closes. If login_status is true
        // on return, a showing dialog is dismissed; if it is false or missing, the dialog stays.
        if (Boolean.valueOf(sessionPrefs.getBoolean("login_status", false)) && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Facebook callback manager gets results here; the Google sign-in result arrives
        // through googleSignInLauncher instead.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
