/*
 * Shows a detail screen for one item fetched from a server, with a banner carousel, category
 * chips, contact rows, price, rating, a review, opening hours, facility, rating-type and gallery
 * lists, plus a login dialog and bottom sheets. onCreate binds every layout view into a
 * ProductDetailBinding, reads stored preferences, prepares Google, Firebase and Facebook sign-in
 * objects and then calls loadDetail, which shows a loading state and queues an
 * ExpenDetailBySlugRequest. Code outside the class hands a response text to the private
 * populateDetail through handleDetailResponse; that parser fills the views and the shared lists
 * that later clicks and onPositionSelected depend on. Most click handling sits in helper listener
 * and callback objects that receive this activity and an integer selector. showLoginDialog must
 * run before setLoginButtonEnabled, because it creates the button and progress bar that method
 * changes.
 */
package id.obtalor.android.app.ui.expen;

import app.adapter.ClickHandler;
import app.adapter.FacilityAdapter;
import app.adapter.MultiItemAdapter2;
import app.adapter.MultiItemAdapter3;
import app.adapter.ReviewAdapter;
import app.adapter.SelectionCallback;

import com.facebook.CallbackManager;

import com.facebook.appevents.AppEventsLogger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.blogc.android.views.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.Dexter;
import com.synnapps.carouselview.CarouselView;

import app.callbacks.CommonUtils;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import app.binding.ProductDetailBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AlertDialog;

import app.expen.DetailExpenBackClickListener;
import app.expen.DetailExpenLinkClickListener;
import app.expen.ExpenDetailBySlugRequest;
import app.expen.ExpenLinkCallback;
import app.expen.ExpenLinkClickListener;
import app.expen.FacebookErrorHandler;
import app.expen.RegisterRequest;

import app.hotel.listeners.PageCounterListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelChipGroup;
import id.obtalor.android.app.model.ModelFacility;
import id.obtalor.android.app.model.ModelOpenHours;
import id.obtalor.android.app.model.ModelPhotos;
import id.obtalor.android.app.model.ModelRating;
import id.obtalor.android.app.model.ModelReview;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;



import network.VolleySingleton;

import com.bumptech.glide.request.RequestOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.hotel.listeners.PermissionsListener;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Implements SelectionCallback so the activity itself can be handed to an adapter as its selection
 * callback; onPositionSelected then opens the full photo list for the current item.
 */
public class DetailExpenLink extends AppCompatActivity implements SelectionCallback {

    /**
     * Assigned once in onCreate, only after every view lookup has succeeded. Every other method
     * reaches its views through this field, so none of them may run before onCreate has finished,
     * or they would dereference a null binding.
     */
    public ProductDetailBinding binding;
    /**
     * Created in onCreate so both sheet methods can call dismiss on it from their first use.
     * showInfoSheet swaps in a new dialog each time it runs, while showLoginInfoSheet reuses
     * whichever dialog object is current.
     */
    public BottomSheetDialog bottomSheet;
    public final ArrayList<String> bannerUrls = new ArrayList<>();
    /**
     * These lists are filled only by populateDetail. Each is cleared only when its JSON key is
     * present in the response, so if a later response lacks a key, the list keeps the entries from
     * the earlier parse. reviews holds at most one entry after a parse, since only the first
     * review object is read.
     */
    public final ArrayList<ModelReview> reviews = new ArrayList<>();
    public final ArrayList<ModelFacility> facilities = new ArrayList<>();
    public final ArrayList<ModelPhotos> bannerPhotos = new ArrayList<>();
    public final ArrayList<ModelOpenHours> openHours = new ArrayList<>();
    public final ArrayList<ModelChipGroup> chipGroups = new ArrayList<>();
    public final ArrayList<ModelRating> ratingTypes = new ArrayList<>();
    public final ArrayList<ModelPhotos> galleryPhotos = new ArrayList<>();
    public AppPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * expenId and title are overwritten by each element of the response's data array, so they hold
     * the last element's values. expenId stays null until a response has been parsed, and
     * onPositionSelected passes it on as it is.
     */
    public String expenId, language, sessionId, title;
    public final String countryCode = "+62";
    /**
     * userId, userToken, otp and authToken come from preferences in onCreate, and refreshKey only
     * in onResume. orderRef, transactionId, slug and nonce are produced once per onCreate by
     * ClassLib.ramdon; the rest of these strings are not assigned anywhere in this class.
     */
    public String userId, userToken, otp, authToken, refreshKey, tempNote, orderRef, transactionId, slug, nonce, deviceUid, pendingNote, tempKey, pendingKey;
    /**
     * imei and imsi are taken from the first object of the device information JSON array in
     * onCreate; if that parse throws, they keep their previous values, which are null on a fresh
     * activity.
     */
    public String imei, imsi, deviceInfoJson;
    public EditText phoneEdit;
    public EditText whatsappEdit;
    public EditText emailEdit;
    public EditText noteEdit;
    /**
     * Last path segment of the URI that launched the activity; it stays null when the intent
     * carries no data.
     */
    public String pathSegment;
    /**
     * Replaced with a real dialog each time showLoginDialog runs. The empty dialog from onCreate
     * gives the isShowing checks in showLoginDialog and onResume an object to query before any
     * login dialog exists.
     */
    public AlertDialog loginDialog;
    /**
     * These four views exist only after showLoginDialog has run and are replaced by each new
     * dialog, so setLoginButtonEnabled acts on the newest dialog's button and progress bar.
     */
    public EditText emailInput;
    public EditText passwordInput;
    public Button loginButton;
    public ProgressBar loginProgress;
    public FirebaseAuth firebaseAuth;
    public GoogleSignInClient googleSignInClient;
    /**
     * Shared by the Facebook login button, which registers its callback on it in showLoginDialog,
     * and by onActivityResult, which forwards every activity result to it.
     */
    public CallbackManager callbackManager;
    /**
     * Both permissions are requested together by requestPermissionsThen through Dexter.
     */
    public final String[] permissions = {
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_CONTACTS"
    };
    public LoginButton facebookLoginButton;
    /**
     * Assigned in the constructor because registerForActivityResult has to be called before the
     * activity is created; registering later, for example from a click, makes the AndroidX result
     * API throw.
     */
    public final ActivityResultLauncher activityResultLauncher;
    /**
     * Guards the carousel page listener so populateDetail adds it only once per activity, even
     * when a later response is parsed again; without it, each parse would stack another listener
     * on the same carousel.
     */
    private boolean bannerPageListenerAdded;
    /**
     * Used as the start index of the data loop and as both int arguments to FacilityAdapter.
     */
    public static final int DEFAULT_INDEX = 0;
    /** Sent as id_like with a like (ExpenLikeRequest). */
    public String idLike = ClassLib.ramdon(20, "123456789", "");

    public DetailExpenLink() {
        new ExpenLinkCallback(this, 10);
        // The callback object with selector 1 receives the results of launches made through
        // activityResultLauncher.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ExpenLinkCallback(this, 1)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Facebook app event logging is activated for the application before the layout is built.
        AppEventsLogger.activateApp(getApplication());
        // Inflated with no parent and without attaching; setContentView attaches it once binding
        // has succeeded.
        View root = getLayoutInflater().inflate(R.layout.activity_detail_expen_link, null, false);
        // Holds the id of the view being looked up at each step, so that after a break the code
        // below the block can name exactly which view was absent.
        int missingId;
        // Bind every view of the layout; a missing view aborts with its resource name
        bind:
        {
            missingId = R.id.btn_all_review;
            TextView allReviewButton = (TextView) c_2.i(missingId, root);
            if (allReviewButton == null) break bind;
            missingId = R.id.btn_buy_ticket;
            TextView buyTicketButton = (TextView) c_2.i(missingId, root);
            if (buyTicketButton == null) break bind;
            missingId = R.id.btn_see_photos;
            TextView seePhotosButton = (TextView) c_2.i(missingId, root);
            if (seePhotosButton == null) break bind;
            missingId = R.id.btn_share;
            // Some lookups are only checked and not kept: the layout must still contain these
            // views, but the binding gets no reference to them.
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.carousel_home;
            CarouselView carouselView = (CarouselView) c_2.i(missingId, root);
            if (carouselView == null) break bind;
            missingId = R.id.cg_label;
            ChipGroup labelChipGroup = (ChipGroup) c_2.i(missingId, root);
            if (labelChipGroup == null) break bind;
            // The root view itself has to be a CoordinatorLayout; any other root type throws
            // ClassCastException here rather than reaching the missing-view report.
            CoordinatorLayout rootLayout = (CoordinatorLayout) root;
            missingId = R.id.cons_eo;
            ConstraintLayout eoLayout = (ConstraintLayout) c_2.i(missingId, root);
            if (eoLayout == null) break bind;
            missingId = R.id.cv_reload;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.detail_event_shimmer;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) c_2.i(missingId, root);
            if (shimmerLayout == null) break bind;
            missingId = R.id.ext_additional;
            ExpandableTextView additionalText = (ExpandableTextView) c_2.i(missingId, root);
            if (additionalText == null) break bind;
            missingId = R.id.ext_description;
            ExpandableTextView descriptionText = (ExpandableTextView) c_2.i(missingId, root);
            if (descriptionText == null) break bind;
            missingId = R.id.ext_highlight;
            ExpandableTextView highlightText = (ExpandableTextView) c_2.i(missingId, root);
            if (highlightText == null) break bind;
            missingId = R.id.ext_htg_there;
            ExpandableTextView howToGetThereText = (ExpandableTextView) c_2.i(missingId, root);
            if (howToGetThereText == null) break bind;
            missingId = R.id.ext_redeem_ticket;
            ExpandableTextView redeemTicketText = (ExpandableTextView) c_2.i(missingId, root);
            if (redeemTicketText == null) break bind;
            missingId = R.id.ext_tnc;
            ExpandableTextView tncText = (ExpandableTextView) c_2.i(missingId, root);
            if (tncText == null) break bind;
            missingId = R.id.img_koneksi_lost;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.img_no_data;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.iv_back;
            ImageView backImage = (ImageView) c_2.i(missingId, root);
            if (backImage == null) break bind;
            missingId = R.id.iv_chevron;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.iv_love;
            ImageView loveImage = (ImageView) c_2.i(missingId, root);
            if (loveImage == null) break bind;
            missingId = R.id.iv_maps;
            ImageView mapsImage = (ImageView) c_2.i(missingId, root);
            if (mapsImage == null) break bind;
            missingId = R.id.iv_merchant;
            CircleImageView merchantImage = (CircleImageView) c_2.i(missingId, root);
            if (merchantImage == null) break bind;
            missingId = R.id.iv_share;
            ImageView shareImage = (ImageView) c_2.i(missingId, root);
            if (shareImage == null) break bind;
            missingId = R.id.lay_ada;
            LinearLayout dataLayout = (LinearLayout) c_2.i(missingId, root);
            if (dataLayout == null) break bind;
            missingId = R.id.lay_adad;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.lay_additional;
            LinearLayout additionalLayout = (LinearLayout) c_2.i(missingId, root);
            if (additionalLayout == null) break bind;
            missingId = R.id.lay_content;
            LinearLayout contentLayout = (LinearLayout) c_2.i(missingId, root);
            if (contentLayout == null) break bind;
            missingId = R.id.lay_description;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.lay_end;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.lay_eo;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.lay_facility;
            LinearLayout facilityLayout = (LinearLayout) c_2.i(missingId, root);
            if (facilityLayout == null) break bind;
            missingId = R.id.lay_footer;
            LinearLayout footerLayout = (LinearLayout) c_2.i(missingId, root);
            if (footerLayout == null) break bind;
            missingId = R.id.lay_gallery_short;
            LinearLayout galleryShortLayout = (LinearLayout) c_2.i(missingId, root);
            if (galleryShortLayout == null) break bind;
            missingId = R.id.lay_load;
            LinearLayout loadLayout = (LinearLayout) c_2.i(missingId, root);
            if (loadLayout == null) break bind;
            missingId = R.id.lay_maps;
            LinearLayout mapsLayout = (LinearLayout) c_2.i(missingId, root);
            if (mapsLayout == null) break bind;
            missingId = R.id.lay_open_hours;
            LinearLayout openHoursLayout = (LinearLayout) c_2.i(missingId, root);
            if (openHoursLayout == null) break bind;
            missingId = R.id.lay_opentoday;
            LinearLayout openTodayLayout = (LinearLayout) c_2.i(missingId, root);
            if (openTodayLayout == null) break bind;
            missingId = R.id.lay_rating_single;
            LinearLayout ratingSingleLayout = (LinearLayout) c_2.i(missingId, root);
            if (ratingSingleLayout == null) break bind;
            missingId = R.id.lay_rating_type;
            LinearLayout ratingTypeLayout = (LinearLayout) c_2.i(missingId, root);
            if (ratingTypeLayout == null) break bind;
            missingId = R.id.lay_redeem_ticket;
            LinearLayout redeemTicketLayout = (LinearLayout) c_2.i(missingId, root);
            if (redeemTicketLayout == null) break bind;
            missingId = R.id.lay_review;
            LinearLayout reviewLayout = (LinearLayout) c_2.i(missingId, root);
            if (reviewLayout == null) break bind;
            missingId = R.id.lay_right;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.lay_tidak_ada;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.lay_tnc;
            LinearLayout tncLayout = (LinearLayout) c_2.i(missingId, root);
            if (tncLayout == null) break bind;
            missingId = R.id.ratingbar;
            RatingBar ratingBar = (RatingBar) c_2.i(missingId, root);
            if (ratingBar == null) break bind;
            missingId = R.id.rel_email;
            RelativeLayout emailLayout = (RelativeLayout) c_2.i(missingId, root);
            if (emailLayout == null) break bind;
            missingId = R.id.rel_telphone;
            RelativeLayout telephoneLayout = (RelativeLayout) c_2.i(missingId, root);
            if (telephoneLayout == null) break bind;
            missingId = R.id.rel_wa;
            RelativeLayout whatsappLayout = (RelativeLayout) c_2.i(missingId, root);
            if (whatsappLayout == null) break bind;
            missingId = R.id.rv_facility;
            RecyclerView facilityRecycler = (RecyclerView) c_2.i(missingId, root);
            if (facilityRecycler == null) break bind;
            missingId = R.id.rv_gallery_short;
            RecyclerView galleryShortRecycler = (RecyclerView) c_2.i(missingId, root);
            if (galleryShortRecycler == null) break bind;
            missingId = R.id.rv_rating_type;
            RecyclerView ratingTypeRecycler = (RecyclerView) c_2.i(missingId, root);
            if (ratingTypeRecycler == null) break bind;
            missingId = R.id.rv_review;
            RecyclerView reviewRecycler = (RecyclerView) c_2.i(missingId, root);
            if (reviewRecycler == null) break bind;
            missingId = R.id.scrollView;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.swp_reload;
            SwipeRefreshLayout reloadLayout = (SwipeRefreshLayout) c_2.i(missingId, root);
            if (reloadLayout == null) break bind;
            missingId = R.id.toolbar;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.toolbar3;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.tv_banner_page;
            TextView bannerPageText = (TextView) c_2.i(missingId, root);
            if (bannerPageText == null) break bind;
            missingId = R.id.tv_date;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.tv_day_open;
            TextView dayOpenText = (TextView) c_2.i(missingId, root);
            if (dayOpenText == null) break bind;
            missingId = R.id.tv_location;
            TextView locationText = (TextView) c_2.i(missingId, root);
            if (locationText == null) break bind;
            missingId = R.id.tv_merchant;
            TextView merchantText = (TextView) c_2.i(missingId, root);
            if (merchantText == null) break bind;
            missingId = R.id.tv_pesan;
            if (c_2.i(missingId, root) == null) break bind;
            missingId = R.id.tv_price;
            TextView priceText = (TextView) c_2.i(missingId, root);
            if (priceText == null) break bind;
            missingId = R.id.tv_rating;
            TextView ratingText = (TextView) c_2.i(missingId, root);
            if (ratingText == null) break bind;
            missingId = R.id.tv_rating_label;
            TextView ratingLabelText = (TextView) c_2.i(missingId, root);
            if (ratingLabelText == null) break bind;
            missingId = R.id.tv_rating_rate;
            TextView ratingRateText = (TextView) c_2.i(missingId, root);
            if (ratingRateText == null) break bind;
            missingId = R.id.tv_readmore_additional;
            TextView readMoreAdditionalText = (TextView) c_2.i(missingId, root);
            if (readMoreAdditionalText == null) break bind;
            missingId = R.id.tv_readmore_description;
            TextView readMoreDescriptionText = (TextView) c_2.i(missingId, root);
            if (readMoreDescriptionText == null) break bind;
            missingId = R.id.tv_readmore_htg_there;
            TextView readMoreHowToGetThereText = (TextView) c_2.i(missingId, root);
            if (readMoreHowToGetThereText == null) break bind;
            missingId = R.id.tv_readmore_redeem_ticket;
            TextView readMoreRedeemTicketText = (TextView) c_2.i(missingId, root);
            if (readMoreRedeemTicketText == null) break bind;
            missingId = R.id.tv_readmore_tnc;
            TextView readMoreTncText = (TextView) c_2.i(missingId, root);
            if (readMoreTncText == null) break bind;
            missingId = R.id.tv_review;
            TextView reviewText = (TextView) c_2.i(missingId, root);
            if (reviewText == null) break bind;
            missingId = R.id.tv_review_label;
            TextView reviewLabelText = (TextView) c_2.i(missingId, root);
            if (reviewLabelText == null) break bind;
            missingId = R.id.tv_title;
            TextView titleText = (TextView) c_2.i(missingId, root);
            if (titleText == null) break bind;
            missingId = R.id.tv_title_appbar;
            TextView titleAppbarText = (TextView) c_2.i(missingId, root);
            if (titleAppbarText == null) break bind;
            missingId = R.id.tv_total_gallery_short;
            TextView totalGalleryShortText = (TextView) c_2.i(missingId, root);
            if (totalGalleryShortText == null) break bind;

            // The constructor takes the views by position, in exactly this order, so adding,
            // removing or reordering a view means changing the lookup list and this argument list
            // together. Later code reaches the views through the binding's own field names, which
            // do not match the layout ids.
            binding = new ProductDetailBinding(rootLayout, allReviewButton, buyTicketButton, seePhotosButton, carouselView,
                    labelChipGroup, eoLayout, shimmerLayout, additionalText, descriptionText,
                    highlightText, howToGetThereText, redeemTicketText, tncText, backImage,
                    loveImage, mapsImage, merchantImage, shareImage, dataLayout,
                    additionalLayout, contentLayout, facilityLayout, footerLayout,
                    galleryShortLayout, loadLayout, mapsLayout, openHoursLayout,
                    openTodayLayout, ratingSingleLayout, ratingTypeLayout, redeemTicketLayout,
                    reviewLayout, tncLayout, ratingBar, emailLayout,
                    telephoneLayout, whatsappLayout, facilityRecycler, galleryShortRecycler,
                    ratingTypeRecycler, reviewRecycler, reloadLayout, bannerPageText,
                    dayOpenText, locationText, merchantText, priceText, ratingText,
                    ratingLabelText, ratingRateText, readMoreAdditionalText, readMoreDescriptionText, readMoreHowToGetThereText,
                    readMoreRedeemTicketText, readMoreTncText, reviewText, reviewLabelText, titleText,
                    titleAppbarText, totalGalleryShortText, 1);

            // binding.rootLayout is the same object as root, so the inflated tree becomes the
            // content view.
            setContentView(binding.rootLayout);
            // Only an intent with a data URI supplies pathSegment; a launch without data skips
            // this and leaves it null.
            if (getIntent() != null && getIntent().getData() != null) {
                List<String> segments = getIntent().getData().getPathSegments();
                pathSegment = segments.get(segments.size() - 1);
            }

            // Both dialogs start as empty placeholders so later dismiss and isShowing calls have
            // an object to act on.
            bottomSheet = new BottomSheetDialog(this);
            loginDialog = new AlertDialog.Builder(this).create();
            // Each stored value defaults to an empty string when its key is missing, so later
            // string comparisons see "" rather than null.
            prefs = new AppPreferences(this, Config.f);
            prefsEditor = new PrefsEditor(prefs);
            userId = prefs.getString(Config.a, "");
            userToken = prefs.getString(Config.g, "");
            language = prefs.getString("language", "");
            otp = prefs.getString("otp", "");
            authToken = prefs.getString(Config.e, "");
            orderRef = ClassLib.ramdon(20, "123456789", "");
            // Unlike the other ClassLib.ramdon calls, this one passes the current time formatted
            // with the pattern yyMMddHHmmssSS (two-digit year down to milliseconds) as the third
            // argument instead of an empty string.
            transactionId = ClassLib.ramdon(6, "123456789", new SimpleDateFormat("yyMMddHHmmssSS").format(new Date()));
            slug = ClassLib.ramdon(50, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
            nonce = ClassLib.ramdon(30, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
            // Removes every non-digit character from the unique id, so an id such as "ab-12-c3"
            // becomes "123".
            deviceUid = Utils.getUniqueID().replaceAll("[\\D]", "");
            // The device information is turned into text and parsed back as a JSON array. Only its
            // first object is read; an empty array, a non-array text or a missing imei or imsi key
            // throws JSONException, which is printed and leaves imei and imsi unchanged.
            deviceInfoJson = DataDeviceInformation.dataDeviceInfo2(getApplicationContext()).toString();
            try {
                JSONObject obj = new JSONArray(deviceInfoJson).getJSONObject(0);
                imei = obj.getString("imei");
                imsi = obj.getString("imsi");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Google sign-in is configured with the default options plus a request for an ID token
            // for the web client id string resource and for the email address; the built client is
            // kept for later sign-in clicks.
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            builder.requestIdToken(getString(R.string.default_web_client_id));
            builder.requestEmail();
            googleSignInClient = GoogleSignIn.getClient(this, builder.build());
            // firebaseAuth and callbackManager must exist before showLoginDialog registers the
            // Facebook callback and before onActivityResult forwards a result, both of which use
            // them without a null check.
            firebaseAuth = FirebaseAuth.getInstance();
            callbackManager = CallbackManager.Factory.create();
            sessionId = ClassLib.ramdon(20, "1234567890", "");
            // recyclerFour shows the single review from populateDetail; its layout manager is set
            // here, before any adapter arrives.
            binding.recyclerFour.setHasFixedSize(true);
            LinearLayoutManager layoutManager = CommonUtils.createLinearManager(binding.recyclerFour, false, 1, 1);
            binding.recyclerFour.setLayoutManager(layoutManager);
            binding.priceView.setOnClickListener(new DetailExpenLinkClickListener(this, 0));
            // The badge stays hidden until a parsed response carries a link that
            // ClassLib.IsValidUrl accepts.
            binding.badgeView.setVisibility(View.GONE);
            // The first load is started directly here, before the refresh listener is attached, so
            // it does not depend on the swipe-to-refresh control.
            loadDetail();
            binding.refreshLayout.setOnRefreshListener(new ExpenLinkCallback(this, 0));
            binding.subtitleView.setOnClickListener(new DetailExpenLinkClickListener(this, 1));
            binding.thumbnailView.setOnClickListener(new DetailExpenLinkClickListener(this, 2));
            // Both expandable texts animate for 750 ms, and each of the three interpolator setters
            // gets its own OvershootInterpolator instance.
            binding.overviewView.setAnimationDuration(750L);
            binding.overviewView.setInterpolator(new OvershootInterpolator());
            binding.overviewView.setExpandInterpolator(new OvershootInterpolator());
            binding.overviewView.setCollapseInterpolator(new OvershootInterpolator());
            binding.reviewView.setAnimationDuration(750L);
            binding.reviewView.setInterpolator(new OvershootInterpolator());
            binding.reviewView.setExpandInterpolator(new OvershootInterpolator());
            binding.reviewView.setCollapseInterpolator(new OvershootInterpolator());
            binding.photoView.setOnClickListener(new DetailExpenBackClickListener(this));
            // Returning here is the only way out of the block without a break; any code after the
            // block runs only when a lookup came back null.
            return;
        }
        // getResourceName yields the full name in package:type/entry form, so a missing share
        // button is reported as id.obtalor.android.app:id/btn_share.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Listener untuk posisi item yang dipilih
     */
    @Override
    public final void onPositionSelected(int position) {
        // The selected position is not used: every selection opens AllPhotosExpen for the current
        // expenId with type "expen" and tab "customer". Before any response has been parsed,
        // expenId is null and is passed as it is.
        Intent intent = new Intent(getApplicationContext(), AllPhotosExpen.class);
        intent.putExtra("id_ref", expenId);
        intent.putExtra("type", "expen");
        intent.putExtra("type_tab", "customer");
        startActivity(intent);
    }

    /**
     * Menampilkan dialog login
     */
    public final void showLoginDialog() {
        // Closing a dialog that is still showing first keeps at most one login dialog from this
        // activity on screen, because the field is about to point at a new dialog.
        if (loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
        // The builder uses a translucent full-screen theme with no title bar, so the dialog layout
        // covers the whole screen.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // The view returned by CommonUtils.inflateAndBind is searched for every control below;
        // each cast assumes the dialog_login layout contains that id with that widget type.
        View dialogView = CommonUtils.inflateAndBind(
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.dialog_login,
                null,
                dialogBuilder,
                false
        );

        loginDialog = dialogBuilder.create();
        emailInput = (EditText) dialogView.findViewById(R.id.edt_email_login);
        passwordInput = (EditText) dialogView.findViewById(R.id.et_password);
        TextView forgetPasswordView = (TextView) dialogView.findViewById(R.id.tv_forget_password);
        View registerView = (TextView) dialogView.findViewById(R.id.tv_register);
        loginButton = (Button) dialogView.findViewById(R.id.btn_login);
        View googleLayout = (LinearLayout) dialogView.findViewById(R.id.lay_login_google);
        View facebookLayout = (LinearLayout) dialogView.findViewById(R.id.lay_fb);
        facebookLoginButton = (LoginButton) dialogView.findViewById(R.id.fb_login);
        loginProgress = (ProgressBar) dialogView.findViewById(R.id.pb_login);
        View closeButton = (ImageView) dialogView.findViewById(R.id.iv_close);
        googleLayout.setOnClickListener(new DetailExpenLinkClickListener(this, 5));
        // The Facebook button asks for the public profile, email, friends list and birthday read
        // permissions.
        facebookLoginButton.setPermissions(Arrays.asList("public_profile", "email", "user_friends", "user_birthday"));
        // The callback is registered on the shared callbackManager, so only results forwarded by
        // onActivityResult can reach FacebookErrorHandler.
        facebookLoginButton.registerCallback(callbackManager, new FacebookErrorHandler(0));
        facebookLayout.setOnClickListener(new DetailExpenLinkClickListener(this, 6));
        loginButton.setOnClickListener(new DetailExpenLinkClickListener(this, 7));
        registerView.setOnClickListener(new DetailExpenLinkClickListener(this, 8));
        closeButton.setOnClickListener(new DetailExpenLinkClickListener(this, 9));
        loginDialog.show();
    }

    /**
     * Memuat detail produk
     */
    public final void loadDetail() {
        // Switches to the loading state: shimmer on, content sections swapped, like and link views
        // disabled and the title text cleared. Only a successful parse in populateDetail switches
        // these back.
        binding.shimmerLayout.startShimmer();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.sectionOne.setVisibility(View.GONE);
        binding.sectionSeven.setVisibility(View.VISIBLE);
        binding.sectionFive.setVisibility(View.GONE);
        binding.thumbnailView.setEnabled(false);
        binding.badgeView.setEnabled(false);
        binding.viewsText.setText("");

        // The request gets this activity, the endpoint from Config.T0 and two ExpenLinkCallback
        // objects with selectors 4 and 5.
        ExpenDetailBySlugRequest request = new ExpenDetailBySlugRequest(
                this,
                Config.T0,
                new ExpenLinkCallback(this, 4),
                new ExpenLinkCallback(this, 5)
        );
        // The request is queued on the singleton obtained with the application context, so it is
        // not tied to this activity's context.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Populate detail ke UI
     */
    private void populateDetail(String response) {
        // One try covers the whole parse, so the first missing key, wrong type or bad number stops
        // all later steps and only shows the data_not_found toast.
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("success");
            // When success is false, the shimmer and hidden sections stay as loadDetail left them
            // and only the toast appears.
            if (success) {
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.sectionOne.setVisibility(View.VISIBLE);
                binding.sectionSeven.setVisibility(View.GONE);
                binding.sectionFive.setVisibility(View.VISIBLE);
                binding.refreshLayout.setRefreshing(false);
                binding.thumbnailView.setEnabled(true);
                binding.badgeView.setEnabled(true);
                if (jsonObject.has("data")) {
                    // The chip list and chip views are cleared once before the loop, not once per
                    // data element.
                    chipGroups.clear();
                    binding.chipGroup.removeAllViews();
                    JSONArray array = jsonObject.getJSONArray("data");
                    // Every element overwrites the same fields and views, so with several elements
                    // the screen shows the last element's values.
                    for (int i = DEFAULT_INDEX; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        expenId = object.getString("id");
                        title = object.getString("title");
                        String merchantId = object.getString("id_merchant");
                        String category = object.getString("category");
                        String subcategory = object.getString("subcategory");
                        String merchantName = object.getString("merchant_name");
                        String merchantImg = object.getString("merchant_img");
                        // These results are discarded, but getString still throws JSONException
                        // when the key is absent, so the response must carry these keys for the
                        // parse to go on.
                        object.getString("merchant_email");
                        object.getString("regency");
                        String highlight = object.getString("highlight");
                        String description = object.getString("description");
                        String locationGuide = object.getString("location_guide");
                        String lat = object.getString("lat");
                        String lng = object.getString("lng");
                        String mapsImg = object.getString("maps_img");
                        object.getString("detail_address");
                        String locationMap = object.getString("location_map");
                        String redemptionInfo = object.getString("redemption_info");
                        String termsCondition = object.getString("terms_condition");
                        String additionalInfo = object.getString("additional_infor");
                        String price = object.getString("price");
                        String discount = object.getString("discount");
                        String link = object.getString("link");
                        String liked = object.getString("liked");
                        object.getString("count_liked");
                        String rating = object.getString("rating");
                        String totalReview = object.getString("total_review");
                        String email = object.getString("email");
                        String phone = object.getString("phone");
                        String whatsapp = object.getString("whatsapp");
                        binding.zipText.setText(rating);
                        binding.phoneText.setText(rating);
                        // rating should be a numeric string. Anything else shows as zero stars,
                        // with the label of a zero rating.
                        double ratingValue;
                        try {
                            ratingValue = ClassLib.konv_string_double(rating);
                        } catch (NumberFormatException e) {
                            ratingValue = 0;
                        }
                        binding.ratingBar.setRating((float) ratingValue);
                        binding.reviewCountText.setText(totalReview + " reviews");
                        // Worked thresholds: a rating of 3.9 shows ok, 4.5 shows good, and 5 or
                        // more shows fantastic. Both label views always get the same text.
                        if (ratingValue < 4) {
                            binding.streetText.setText(R.string.ok);
                            binding.likesText.setText(R.string.ok);
                        } else {
                            if (ratingValue >= 4 && ratingValue < 5) {
                                binding.streetText.setText(R.string.good);
                                binding.likesText.setText(R.string.good);
                            } else if (ratingValue >= 5) {
                                binding.streetText.setText(R.string.fantastic);
                                binding.likesText.setText(R.string.fantastic);
                            }
                        }
                        // The category chip always gets id 0 and the subcategory chip id 1, and
                        // each uses its text as id, name and slug.
                        ModelChipGroup chipGroup00 = new ModelChipGroup();
                        chipGroup00.setId(0);
                        chipGroup00.set_id(category);
                        chipGroup00.setName(category);
                        chipGroup00.setSlug(category);
                        chipGroups.add(chipGroup00);
                        ModelChipGroup chipGroup01 = new ModelChipGroup();
                        chipGroup01.setId(1);
                        chipGroup01.set_id(subcategory);
                        chipGroup01.setName(subcategory);
                        chipGroup01.setSlug(subcategory);
                        chipGroups.add(chipGroup01);
                        // Each chip is created checked and not clickable, so it only displays its
                        // label; the ucFirstWord text set second is the one that remains.
                        for (int j = 0; j < chipGroups.size(); j++) {
                            Chip chip = new Chip(this, null, R.attr.CustomChipChoiceStyle6);
                            chip.setText(chipGroups.get(j).getName());
                            chip.setText(ClassLib.ucFirstWord(chipGroups.get(j).getName()));
                            chip.setId(chipGroups.get(j).getId());
                            chip.setChecked(true);
                            chip.setClickable(false);
                            binding.chipGroup.addView(chip);
                        }
                        // totalReview is compared as text, so only the exact string "0" hides the
                        // review sections; "00" or "0.0" would show them.
                        if (totalReview.equals("0")) {
                            binding.sectionFourteen.setVisibility(View.GONE);
                            binding.sectionEleven.setVisibility(View.GONE);
                        } else {
                            binding.sectionFourteen.setVisibility(View.VISIBLE);
                            binding.sectionEleven.setVisibility(View.VISIBLE);
                        }
                        // The contact block is shown when at least one of the three contacts
                        // passes its check, and each row below is then shown or hidden on its own
                        // check.
                        if (ClassLib.isNumeric(phone) || ClassLib.isEmailValid(email) || ClassLib.isNumeric(whatsapp)) {
                            binding.sectionThree.setVisibility(View.VISIBLE);
                        } else {
                            binding.sectionThree.setVisibility(View.GONE);
                        }
                        if (ClassLib.isNumeric(phone)) {
                            binding.footerRow.setVisibility(View.VISIBLE);
                        } else {
                            binding.footerRow.setVisibility(View.GONE);
                        }
                        if (ClassLib.isEmailValid(email)) {
                            binding.headerRow.setVisibility(View.VISIBLE);
                        } else {
                            binding.headerRow.setVisibility(View.GONE);
                        }
                        if (ClassLib.isNumeric(whatsapp)) {
                            binding.infoRow.setVisibility(View.VISIBLE);
                        } else {
                            binding.infoRow.setVisibility(View.GONE);
                        }
                        // Listeners are attached even to rows hidden above; they carry the raw
                        // contact value and a selector.
                        binding.footerRow.setOnClickListener(new ExpenLinkClickListener(this, phone, 0));
                        binding.infoRow.setOnClickListener(new ExpenLinkClickListener(this, whatsapp, 2));
                        binding.headerRow.setOnClickListener(new ExpenLinkClickListener(this, email, 3));
                        if (!ClassLib.IsValidUrl(link)) {
                            binding.badgeView.setVisibility(View.GONE);
                        } else {
                            binding.badgeView.setVisibility(View.VISIBLE);
                        }
                        binding.badgeView.setOnClickListener(new ExpenLinkClickListener(this, link, 4));
                        // Only the exact string "0" shows the outline heart in the text colour;
                        // any other value, including an empty string, shows the full heart in the
                        // primary colour.
                        if (liked.equals("0")) {
                            binding.thumbnailView.setImageResource(R.drawable.ic_heart);
                            binding.thumbnailView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN));
                        } else {
                            binding.thumbnailView.setImageResource(R.drawable.ic_heart_full);
                            binding.thumbnailView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
                        }
                        binding.viewsText.setText(title);
                        binding.sharesText.setText(title);
                        // Six HTML fields are rendered into their views through
                        // ClassLib.setTextViewHTML.
                        ClassLib.setTextViewHTML(this, binding.policyView, highlight);
                        ClassLib.setTextViewHTML(this, binding.overviewView, description);
                        ClassLib.setTextViewHTML(this, binding.reviewView, locationGuide);
                        ClassLib.setTextViewHTML(this, binding.termsView, termsCondition);
                        ClassLib.setTextViewHTML(this, binding.faqView, redemptionInfo);
                        ClassLib.setTextViewHTML(this, binding.descriptionView, additionalInfo);
                        // The displayed price is price minus discount: "50000" and "10000" give
                        // 40000, shown as "Rp " plus ClassLib.currencyFormat of "40000". When the
                        // discount is equal to or above the price, the total is 0 or less and the
                        // label reads FREE.
                        int total = ClassLib.konv_str_int(price) - ClassLib.konv_str_int(discount);
                        String priceText = "FREE";
                        if (total > 0) {
                            priceText = "Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(total));
                        }
                        binding.countryText.setText(priceText);
                        binding.timeText.setText(locationMap);
                        // The merchant image is circle-cropped; both images show the outline
                        // colour while loading and when loading fails.
                        Glide.with(getApplicationContext()).load(merchantImg).apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.profileImage);
                        Glide.with(getApplicationContext()).load(mapsImg).apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline)).into(binding.avatarView);
                        // The coordinates go to ClickHandler as the strings received from the
                        // server, without parsing.
                        binding.sectionEight.setOnClickListener(new ClickHandler(this, lat, lng, 16));
                        binding.cityText.setText(merchantName);
                        binding.contentLayout.setOnClickListener(new ExpenLinkClickListener(this, merchantId, 5));
                        binding.websiteText.setOnClickListener(new ExpenLinkClickListener(this, description, 6));
                        binding.hoursText.setOnClickListener(new ExpenLinkClickListener(this, locationGuide, 7));
                        // The three sections are hidden first and shown only when their text is
                        // non-empty, so a later response with empty text hides them again.
                        binding.sectionThirteen.setVisibility(View.GONE);
                        binding.sectionFifteen.setVisibility(View.GONE);
                        binding.sectionTwo.setVisibility(View.GONE);
                        if (!redemptionInfo.isEmpty()) {
                            binding.sectionThirteen.setVisibility(View.VISIBLE);
                        }
                        if (!termsCondition.isEmpty()) {
                            binding.sectionFifteen.setVisibility(View.VISIBLE);
                        }
                        if (!additionalInfo.isEmpty()) {
                            binding.sectionTwo.setVisibility(View.VISIBLE);
                        }
                        binding.capacityText.setOnClickListener(new ExpenLinkClickListener(this, redemptionInfo, 8));
                        binding.rateText.setOnClickListener(new ExpenLinkClickListener(this, termsCondition, 9));
                        binding.emailText.setOnClickListener(new ExpenLinkClickListener(this, additionalInfo, 1));
                        // Each banner object adds its image URL to bannerUrls and a matching
                        // ModelPhotos to bannerPhotos, so both lists keep the same order and size.
                        if (object.has("banner")) {
                            bannerUrls.clear();
                            bannerPhotos.clear();
                            JSONArray bannerArray = object.getJSONArray("banner");
                            for (int j = 0; j < bannerArray.length(); j++) {
                                JSONObject bannerObject = bannerArray.getJSONObject(j);
                                bannerUrls.add(bannerObject.getString("img"));
                                ModelPhotos photo = new ModelPhotos();
                                photo.setId(bannerObject.getString("id"));
                                photo.setImg(bannerObject.getString("img"));
                                bannerPhotos.add(photo);
                            }
                            // The page label is hidden until at least one banner exists; with
                            // three banners it starts as "1/3".
                            binding.bannerPageText.setVisibility(View.GONE);
                            if (bannerUrls.size() > 0) {
                                ExpenLinkCallback imageListener = new ExpenLinkCallback(this, 7);
                                binding.carousel.setImageListener(imageListener);
                                binding.carousel.setPageCount(bannerUrls.size());
                                binding.carousel.setImageClickListener(new ExpenLinkCallback(this, 8));
                                binding.bannerPageText.setText("1/" + bannerUrls.size());
                                binding.bannerPageText.setVisibility(View.VISIBLE);
                                // Without this flag, every parse would add another
                                // PageCounterListener to the same carousel.
                                if (!bannerPageListenerAdded) {
                                    binding.carousel.addOnPageChangeListener(new PageCounterListener(this, binding.bannerPageText, 4));
                                    bannerPageListenerAdded = true;
                                }
                            }
                        }
                        if (object.has("review")) {
                            reviews.clear();
                            JSONArray reviewArray = object.getJSONArray("review");
                            // Only the first review object is read; an empty array leaves the
                            // review list empty and the adapter from any earlier parse in place.
                            if (reviewArray.length() > 0) {
                                JSONObject reviewObject = reviewArray.getJSONObject(0);
                                ModelReview review = new ModelReview();
                                review.setId(reviewObject.getString("id"));
                                review.setFullname(reviewObject.getString("fullname"));
                                review.setPhoto_profile(reviewObject.getString("photo_profile"));
                                review.setRating(reviewObject.getString("rating"));
                                review.setReview(reviewObject.getString("review"));
                                review.setDate(reviewObject.getString("date"));
                                review.setHelpful(reviewObject.getString("helpful"));
                                review.setCount_helpful(reviewObject.getString("count_helpful"));
                                reviews.add(review);
                                if (reviews.size() > 0) {
                                    ReviewAdapter reviewAdapter = new ReviewAdapter(getApplicationContext(), reviews);
                                    binding.recyclerFour.setAdapter(reviewAdapter);
                                }
                            }
                        }
                        // The review title follows the same exact "0" rule as the review sections
                        // above.
                        if (totalReview.equals("0")) {
                            binding.titleView.setVisibility(View.GONE);
                        } else {
                            binding.titleView.setVisibility(View.VISIBLE);
                        }
                        binding.titleView.setOnClickListener(new DetailExpenLinkClickListener(this, 3));
                        if (object.has("open_hours")) {
                            openHours.clear();
                            JSONArray openHoursArray = object.getJSONArray("open_hours");
                            if (openHoursArray.length() > 0) {
                                for (int j = 0; j < openHoursArray.length(); j++) {
                                    JSONObject openHourObject = openHoursArray.getJSONObject(j);
                                    ModelOpenHours openHour = new ModelOpenHours();
                                    openHour.setId(openHourObject.getString("id"));
                                    openHour.setDay_in(openHourObject.getString("day_in"));
                                    openHour.setDay_en(openHourObject.getString("day_en"));
                                    openHour.setStart_time(openHourObject.getString("start_time"));
                                    openHour.setEnd_time(openHourObject.getString("end_time"));
                                    openHour.setOpen(openHourObject.getString("open"));
                                    openHour.setToday(openHourObject.getString("today"));
                                    // The entry marked today fills the date line in the stored
                                    // language: a day_en of Monday, start 08:00 and end 17:00
                                    // gives "Monday 08:00 - 17:00". Its open value decides whether
                                    // sectionTen is shown.
                                    if (openHourObject.getString("today").equals("1")) {
                                        if (language.equals("in")) {
                                            binding.dateText.setText(openHourObject.getString("day_in") + " " + openHourObject.getString("start_time") + " - " + openHourObject.getString("end_time"));
                                        } else {
                                            binding.dateText.setText(openHourObject.getString("day_en") + " " + openHourObject.getString("start_time") + " - " + openHourObject.getString("end_time"));
                                        }
                                        if (openHourObject.getString("open").equals("1")) {
                                            binding.sectionTen.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.sectionTen.setVisibility(View.GONE);
                                        }
                                    }
                                    openHours.add(openHour);
                                }
                                // sectionNine is shown with its click listener once at least one
                                // opening-hours entry was read; an empty array hides it.
                                if (openHours.size() > 0) {
                                    binding.sectionNine.setVisibility(View.VISIBLE);
                                    binding.sectionNine.setOnClickListener(new DetailExpenLinkClickListener(this, 4));
                                } else {
                                    binding.sectionNine.setVisibility(View.GONE);
                                }
                            } else {
                                binding.sectionNine.setVisibility(View.GONE);
                            }
                        }
                        if (object.has("facility")) {
                            facilities.clear();
                            JSONArray facilityArray = object.getJSONArray("facility");
                            // An empty facility array hides the facility section; otherwise a new
                            // FacilityAdapter replaces any earlier one.
                            if (facilityArray.length() > 0) {
                                for (int j = 0; j < facilityArray.length(); j++) {
                                    JSONObject facilityObject = facilityArray.getJSONObject(j);
                                    ModelFacility facility = new ModelFacility();
                                    facility.setId(facilityObject.getString("id"));
                                    facility.setName(facilityObject.getString("title"));
                                    facility.setImg(facilityObject.getString("img"));
                                    facilities.add(facility);
                                }
                                if (facilities.size() > 0) {
                                    FacilityAdapter facilityAdapter = new FacilityAdapter(this, facilities, DEFAULT_INDEX, DEFAULT_INDEX);
                                    binding.recyclerOne.setAdapter(facilityAdapter);
                                    binding.sectionFour.setVisibility(View.VISIBLE);
                                } else {
                                    binding.sectionFour.setVisibility(View.GONE);
                                }
                            } else {
                                binding.sectionFour.setVisibility(View.GONE);
                            }
                        }
                        if (object.has("rating_type")) {
                            ratingTypes.clear();
                            JSONArray ratingTypeArray = object.getJSONArray("rating_type");
                            // An empty rating_type array leaves sectionTwelve as it was before the
                            // parse.
                            if (ratingTypeArray.length() > 0) {
                                for (int j = 0; j < ratingTypeArray.length(); j++) {
                                    JSONObject ratingTypeObject = ratingTypeArray.getJSONObject(j);
                                    ModelRating ratingType = new ModelRating();
                                    ratingType.setId(ratingTypeObject.getString("id"));
                                    ratingType.setTitle(ratingTypeObject.getString("title"));
                                    ratingType.setRating(ratingTypeObject.getString("rating"));
                                    ratingTypes.add(ratingType);
                                }
                                if (ratingTypes.size() > 0) {
                                    MultiItemAdapter3 ratingTypeadapter = new MultiItemAdapter3(getApplicationContext(), ratingTypes, 2);
                                    binding.recyclerThree.setAdapter(ratingTypeadapter);
                                    binding.sectionTwelve.setVisibility(View.VISIBLE);
                                } else {
                                    binding.sectionTwelve.setVisibility(View.GONE);
                                }
                            }
                        }
                        // A JSON null makes getString return the text "null", so this comparison
                        // skips the gallery when short_gallery is null; any other non-object value
                        // makes getJSONObject throw and ends the parse.
                        String shortGalleryString = object.getString("short_gallery");
                        if (!shortGalleryString.equals("null")) {
                            galleryPhotos.clear();
                            JSONObject shortGalleryObject = object.getJSONObject("short_gallery");
                            String totalImages = shortGalleryObject.getString("total_img");
                            // The photo count label is formatted through ClassLib.currencyFormat
                            // and followed by the photos string resource.
                            binding.tagText.setText(ClassLib.currencyFormat(totalImages) + " " + getString(R.string.photos));
                            if (shortGalleryObject.has("img_list")) {
                                JSONArray imgListArray = shortGalleryObject.getJSONArray("img_list");
                                if (imgListArray.length() > 0) {
                                    for (int j = 0; j < imgListArray.length(); j++) {
                                        JSONObject imgObject = imgListArray.getJSONObject(j);
                                        ModelPhotos photo = new ModelPhotos();
                                        photo.setId(imgObject.getString("id"));
                                        photo.setTitle(imgObject.getString("title"));
                                        photo.setImg(imgObject.getString("img"));
                                        galleryPhotos.add(photo);
                                    }
                                    if (galleryPhotos.size() > 0) {
                                        // total_img must be an integer string here. A
                                        // NumberFormatException from parseInt ends in the catch.
                                        MultiItemAdapter2 photosAdapter = new MultiItemAdapter2(getApplicationContext(), galleryPhotos, Integer.parseInt(totalImages), this);
                                        binding.recyclerTwo.setAdapter(photosAdapter);
                                        binding.sectionSix.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.sectionSix.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ClassLib.ToastShow(getApplicationContext(), getString(R.string.data_not_found), "error");
                }
            } else {
                ClassLib.ToastShow(getApplicationContext(), getString(R.string.data_not_found), "error");
            }
        } catch (JSONException | NumberFormatException e) {
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.data_not_found), "error");
        }
    }

    /**
     * Request dengan nomor telepon
     */
    public final void requestVerification(String phoneNumber) {

        // The phone number goes to a RegisterRequest for the endpoint in Config.u, with
        // ExpenLinkCallback selectors 9 and 10 attached.
        RegisterRequest request = new RegisterRequest(
                this,
                Config.u,
                new ExpenLinkCallback(this, 9),
                new ExpenLinkCallback(this, 10),
                phoneNumber
        );
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    public final void requestPermissionsThen(final String phoneNumber) {
        // Dexter checks both permissions at once; onSameThread makes its listener run on the
        // calling thread. The phone number is carried into PermissionsListener, and the error
        // listener is the callback with selector 11.
        Dexter.withActivity(this).withPermissions(permissions).withListener(new PermissionsListener(this, phoneNumber, 7)).withErrorListener(new ExpenLinkCallback(this, 11)).onSameThread().check();
    }

    /**
     * Set status tombol login
     */
    public final void setLoginButtonEnabled(boolean enabled) {
        // Requires showLoginDialog to have run, since loginButton and loginProgress are created
        // there. Disabling shows the progress bar and the grey background; enabling reverses both.
        if (enabled) {
            loginProgress.setVisibility(View.GONE);
            loginButton.setEnabled(true);
            loginButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background));
        } else {
            loginProgress.setVisibility(View.VISIBLE);
            loginButton.setEnabled(false);
            loginButton.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_background));
        }
    }

    /**
     * Handle result Facebook SDK
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding every result to callbackManager is what lets the Facebook login button finish
        // its flow.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Preferences are read again on each resume, so values changed by another screen are
        // picked up; refreshKey is loaded only here.
        prefs = new AppPreferences(this, Config.f);
        userToken = prefs.getString(Config.g, "");
        refreshKey = prefs.getString(Config.b, "");
        authToken = prefs.getString(Config.e, "");
        // When the stored login flag is true, an open login dialog is closed, for example after
        // sign-in completed elsewhere.
        boolean isLoggedIn = Boolean.valueOf(prefs.getBoolean("login_status", false));
        if (isLoggedIn) {
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
        }
    }

    /**
     * Menampilkan sheet informasi umum
     */
    public final void showInfoSheet(String title, String htmlContent) {
        // The previous sheet is closed and replaced, so only one information sheet is on screen at
        // a time.
        bottomSheet.dismiss();
        bottomSheet = new BottomSheetDialog(this);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_information, null);
        bottomSheet.setContentView(sheetView);
        bottomSheet.setCanceledOnTouchOutside(false);
        View closeView = (ImageView) sheetView.findViewById(R.id.iv_close);
        TextView sheetTitle = (TextView) sheetView.findViewById(R.id.tv_title);
        TextView sheetContent = (TextView) sheetView.findViewById(R.id.tv_content);
        sheetTitle.setText(title);
        // An empty text is replaced by "No information" before the HTML conversion, so the sheet
        // never shows a blank body.
        if (htmlContent.isEmpty()) {
            htmlContent = "No information";
        }
        ClassLib.convertHTML(sheetContent, htmlContent);
        closeView.setOnClickListener(new DetailExpenLinkClickListener(this, 11));
        bottomSheet.show();
    }

    /**
     * Menampilkan sheet info login / logout perangkat
     */
    public final void showLoginInfoSheet() {
        // Unlike showInfoSheet, this reuses the current sheet object and only sets new content,
        // and here a touch outside may cancel it.
        bottomSheet.dismiss();
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_login_info, null);
        bottomSheet.setCanceledOnTouchOutside(true);
        ProgressBar progressBar = (ProgressBar) sheetView.findViewById(R.id.proses);
        // The progress bar in the sheet starts hidden; the logout row carries the listener with
        // selector 16.
        progressBar.setVisibility(View.GONE);
        View logoutLayout = (LinearLayout) sheetView.findViewById(R.id.lay_logout_perangkat);
        logoutLayout.setOnClickListener(new DetailExpenLinkClickListener(this, 16));
        bottomSheet.setContentView(sheetView);
        bottomSheet.show();
    }

    /**
     * Lets code outside this class hand a detail response to the private parser
     */
    public static void handleDetailResponse(DetailExpenLink link, String response) {
        // populateDetail is private, so this static method is the only way for code outside the
        // class to hand it a response.
        link.populateDetail(response);
    }
}
