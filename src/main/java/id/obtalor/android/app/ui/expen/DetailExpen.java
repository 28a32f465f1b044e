/*
 * Shows one listing's detail screen, fetched by the id in the launching intent, and hosts the
 * login, OTP, permission and information dialogs used from it. onCreate binds the views, reads
 * saved preferences, creates random codes and the Google, Firebase and Facebook clients, then
 * calls loadDetail. loadDetail switches the screen to its loading state and queues a Volley
 * request. The response text reaches the private populateDetail through handleDetailResponse;
 * populateDetail fills the views and the shared lists and undoes the loading state. Every listener
 * object built in this file is given this activity.
 */
package id.obtalor.android.app.ui.expen;

import app.adapter.ClickHandler;
import app.adapter.FacilityAdapter;
import app.adapter.MultiItemAdapter3;
import app.adapter.MultiItemAdapter2;
import app.adapter.ReviewAdapter;
import app.adapter.SelectionCallback;
import app.binding.ProductDetailBinding;
import com.facebook.CallbackManager;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import app.expen.BackClickListener;
import app.expen.DetailClickListener;
import app.expen.DetailExpenClickListener;
import app.expen.DetailExpenListener;
import app.expen.DetailExpenSocialRegisterRequest;
import app.expen.ExpenDetailRequest;
import app.expen.LoginCallbackAdapter;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import app.hotel.listeners.PermissionsListener;
import network.VolleySingleton;
import prefs.AppPreferences;
import prefs.PrefsEditor;
import app.hotel.listeners.PageCounterListener;
import com.facebook.appevents.AppEventsLogger;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.callbacks.CommonUtils;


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

import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.Dexter;
import com.synnapps.carouselview.CarouselView;

import de.hdodenhof.circleimageview.CircleImageView;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bumptech.glide.Glide;

/**
 * Implements SelectionCallback so the short gallery adapter built in populateDetail can call
 * onPositionSelected. Every field except bannerPageListenerAdded is public, so code outside this
 * class can read or replace them.
 */
public class DetailExpen extends AppCompatActivity implements SelectionCallback {

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Never null once onCreate has run. onCreate stores an empty AlertDialog here so the isShowing
     * checks in showLoginDialog and onResume work before the first real login dialog exists.
     */
    public AlertDialog loginDialog;
    public EditText emailLoginField;
    public EditText passwordField;
    public EditText registerNameField;
    public EditText registerEmailField;
    public EditText registerPhoneField;
    public EditText registerPasswordField;
    /**
     * Read from the "otp" preference in onCreate, with empty text when nothing is stored.
     */
    public String otpCode;
    public String userId;
    public String sessionKey;
    public String transactionCode;
    /**
     * loginProgress and loginButton are set each time showLoginDialog inflates its layout.
     * setLoginLoading uses both, so it must not run before showLoginDialog.
     */
    public ProgressBar loginProgress;
    public Button loginButton;
    /**
     * Built in onCreate with options that ask for an ID token for the default_web_client_id string
     * resource and for the account email.
     */
    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth firebaseAuth;
    public String fullName;
    public String accessToken;
    public String phoneNumber;
    public String loginPassword;
    public String loginMethod;
    public String orderCode;
    public String randomToken;
    public String deviceUniqueId;
    public String imei;
    public String imsi;
    public String deviceInfoJson;
    /**
     * Created in onCreate. showLoginDialog registers the Facebook button on it and
     * onActivityResult feeds it, so both need onCreate to have run first.
     */
    public CallbackManager callbackManager;
    public LoginButton facebookLoginButton;
    /**
     * Set in onCreate from bindDetailViews before any other code touches a view, so every binding
     * field is non-null afterwards.
     */
    public ProductDetailBinding binding;
    /**
     * Taken from the id_expen extra in onCreate and passed as id_ref when the photo list is
     * opened; stays null when the intent has no extras.
     */
    public String expenId;
    public String expenTitle;
    public String email;
    public String savedToken;
    public String sessionId;
    /**
     * The exact text "in" makes the open-hours label use day_in; any other value, including the
     * empty default, uses day_en.
     */
    public String language;
    public AppPreferences prefs;
    /**
     * A PrefsEditor wrapping the AppPreferences built on the line before it in onCreate.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * showInformation replaces this with a new sheet on every call, while showLoginInfo reuses
     * whichever sheet is stored at that time.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * bannerUrls and bannerPhotos are filled in the same loop, so index i in one matches index i
     * in the other. The carousel page count comes from bannerUrls.size().
     */
    public final ArrayList<String> bannerUrls = new ArrayList<>();
    /**
     * Holds at most one review, because populateDetail reads only the first element of the review
     * array.
     */
    public final ArrayList<ModelReview> reviews = new ArrayList<>();
    public final ArrayList<ModelPhotos> bannerPhotos = new ArrayList<>();
    /**
     * The final lists are never replaced. Each one is cleared when its key is present in a
     * response, so reloading does not stack old entries on new ones.
     */
    public final ArrayList<ModelOpenHours> openHours = new ArrayList<>();
    public final ArrayList<ModelFacility> facilities = new ArrayList<>();
    public final ArrayList<ModelChipGroup> chipGroups = new ArrayList<>();
    public final ArrayList<ModelRating> ratingTypes = new ArrayList<>();
    public final ArrayList<ModelPhotos> galleryPhotos = new ArrayList<>();
    /**
     * Set once in the constructor; +62 is Indonesia's international calling prefix.
     */
    public final String countryCode;
    /**
     * The two runtime permissions that requestPermissions passes to Dexter in a single check.
     */
    public final String[] permissions;
    /**
     * Registered in the constructor. The activity result API requires registration before the
     * activity reaches the STARTED state, and field-time registration meets that.
     */
    public final ActivityResultLauncher activityResultLauncher;
    /** The signed-in social account: its id, display name, phone and photo, sent on register. */
    public String ratingText;
    public String ratingLabel;
    public String merchantLabel;
    public String requestId;
    public String photoUrl;
    /**
     * Set the first time a banner page counter is attached, so later loads do not add a second
     * one.
     */
    private boolean bannerPageListenerAdded;

    /**
     * Runs before onCreate, so it only fills fields that need no views, preferences or context.
     */
    public DetailExpen() {
        countryCode = "+62";
        permissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS"};
        new DetailExpenListener(this, 9);
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DetailExpenListener(this, 1));
    }

    /**
     * Parses the detail response and fills the screen. The text must be a JSON object with a
     * boolean success and a data array. A missing key, a value of the wrong type or a non-numeric
     * total_img lands in the catch at the end, which shows the data_not_found toast. The views are
     * switched to the content state before any field is read, so a failure part-way leaves that
     * state visible with whatever values were already set.
     */
    private void populateDetail(String resources) {
        JSONObject json;
        JSONArray arr;
        try {
            json = new JSONObject(resources);
            // getBoolean throws JSONException when success is absent or not a boolean, which goes
            // straight to the catch.
            boolean success = json.getBoolean("success");
            if (success) {
                // Undoes the loading state set by loadDetail. The shimmer is stopped and hidden,
                // the content and footer are shown, the refresh spinner is stopped, and the love
                // and share buttons are enabled again.
                binding.detailEventShimmer.stopShimmer();
                binding.detailEventShimmer.setVisibility(View.GONE);
                binding.layAda.setVisibility(View.VISIBLE);
                binding.layLoad.setVisibility(View.GONE);
                binding.layFooter.setVisibility(View.VISIBLE);
                binding.swpReload.setRefreshing(false);
                binding.ivLove.setEnabled(true);
                binding.ivShare.setEnabled(true);

                if (json.has("data")) {
                    // The chip models and the chip views are both removed here, so a reload does
                    // not keep chips from an earlier response.
                    chipGroups.clear();
                    binding.cgLabel.removeAllViews();

                    arr = json.getJSONArray("data");
                    // Each element writes to the same views, so when data holds more than one
                    // object, the values of the last one stay on screen.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj;
                        obj = arr.getJSONObject(i);
                        // getString throws JSONException for any key that is missing here, which
                        // ends the whole parse in the catch.
                        String id = obj.getString("id");
                        expenTitle = obj.getString("title");

                        String id_merchant = obj.getString("id_merchant");
                        String category = obj.getString("category");
                        String subcategory = obj.getString("subcategory");
                        String merchant_name = obj.getString("merchant_name");
                        String merchant_img = obj.getString("merchant_img");
                        String merchant_email = obj.getString("merchant_email");
                        String regency = obj.getString("regency");
                        String highlight = obj.getString("highlight");
                        String description = obj.getString("description");
                        String location_guide = obj.getString("location_guide");
                        String lat = obj.getString("lat");
                        String lng = obj.getString("lng");
                        String maps_img = obj.getString("maps_img");
                        String detail_address = obj.getString("detail_address");
                        String location_map = obj.getString("location_map");
                        String redemption_info = obj.getString("redemption_info");
                        String terms_condition = obj.getString("terms_condition");
                        String additional_infor = obj.getString("additional_infor");
                        String price = obj.getString("price");
                        String discount = obj.getString("discount");
                        String link = obj.getString("link");
                        String liked = obj.getString("liked");
                        String count_liked = obj.getString("count_liked");
                        String rating = obj.getString("rating");
                        String total_review = obj.getString("total_review");
                        String email = obj.getString("email");
                        String phone = obj.getString("phone");
                        String whatsapp = obj.getString("whatsapp");

                        // Both rating text views get the raw server text, while the bar and the
                        // labels use the parsed number.
                        binding.tvRating.setText(rating);
                        binding.tvRatingRate.setText(rating);
                        // rating should be numeric text. Anything else shows as zero stars on the
                        // rating bar, with the label of a zero rating.
                        double rat;
                        try {
                            rat = ClassLib.konv_string_double(rating);
                        } catch (NumberFormatException e) {
                            rat = 0;
                        }
                        binding.ratingbar.setRating((float) rat);
                        binding.tvReview.setText(total_review + " reviews");
                        // Labels are chosen by the parsed value. For example, 3.9 gives ok, 4.0 or
                        // 4.5 gives good, and 5 or more gives fantastic. The rating section and
                        // the review section always get the same label.
                        if (rat < 4) {
                            binding.tvRatingLabel.setText(R.string.ok);
                            binding.tvReviewLabel.setText(R.string.ok);
                        } else if (rat >= 4 && rat < 5) {
                            binding.tvRatingLabel.setText(R.string.good);
                            binding.tvReviewLabel.setText(R.string.good);
                        } else if (rat >= 5) {
                            binding.tvRatingLabel.setText(R.string.fantastic);
                            binding.tvReviewLabel.setText(R.string.fantastic);
                        }

                        // Builds two chip models: category with id 0 and subcategory with id 1. In
                        // each one, _id, name and slug all hold the same text.
                        int ix_temp = 0;
                        ModelChipGroup tempmcg = new ModelChipGroup();
                        tempmcg.setId(ix_temp);
                        tempmcg.set_id(category);
                        tempmcg.setName(category);
                        tempmcg.setSlug(category);
                        chipGroups.add(tempmcg);

                        ix_temp++;
                        ModelChipGroup temp2mcg = new ModelChipGroup();
                        temp2mcg.setId(ix_temp);
                        temp2mcg.set_id(subcategory);
                        temp2mcg.setName(subcategory);
                        temp2mcg.setSlug(subcategory);
                        chipGroups.add(temp2mcg);

                        // Adds one chip per entry in chipGroups, checked and not clickable, so it
                        // works as a fixed label. Only the ucFirstWord form stays as the chip
                        // text, because the second setText replaces the first.
                        for (int ix = 0; ix < chipGroups.size(); ix++) {
                            Chip chip = new Chip(this, null, R.attr.CustomChipChoiceStyle6);
                            chip.setText(chipGroups.get(ix).getName());
                            chip.setText(ClassLib.ucFirstWord(chipGroups.get(ix).getName()));
                            chip.setId(chipGroups.get(ix).getId());
                            chip.setChecked(true);
                            chip.setClickable(false);
                            binding.cgLabel.addView(chip);
                        }

                        // Uses an exact text compare. Only "0" hides the review block and the
                        // single rating; any other text, such as "00", shows them.
                        if (total_review.equals("0")) {
                            binding.layReview.setVisibility(View.GONE);
                            binding.layRatingSingle.setVisibility(View.GONE);
                        }else{
                            binding.layReview.setVisibility(View.VISIBLE);
                            binding.layRatingSingle.setVisibility(View.VISIBLE);
                        }

                        // The contact block shows when at least one of phone, email or whatsapp
                        // passes its check. Each row below then shows only when its own value
                        // passes the same check.
                        if (ClassLib.isNumeric(phone) || ClassLib.isEmailValid(email) || ClassLib.isNumeric(whatsapp)) {
                            binding.layContent.setVisibility(View.VISIBLE);
                        } else {
                            binding.layContent.setVisibility(View.GONE);
                        }

                        if (ClassLib.isNumeric(phone)) {
                            binding.relTelphone.setVisibility(View.VISIBLE);
                        } else {
                            binding.relTelphone.setVisibility(View.GONE);
                        }

                        if (ClassLib.isEmailValid(email)) {
                            binding.relEmail.setVisibility(View.VISIBLE);
                        } else {
                            binding.relEmail.setVisibility(View.GONE);
                        }

                        if (ClassLib.isNumeric(whatsapp)) {
                            binding.relWa.setVisibility(View.VISIBLE);
                        } else {
                            binding.relWa.setVisibility(View.GONE);
                        }

                        // Each row's listener holds the raw value it acts on. Listeners are
                        // attached even to rows that were just hidden.
                        binding.relTelphone.setOnClickListener(new DetailExpenClickListener(DetailExpen.this, phone, 0));
                        binding.relWa.setOnClickListener(new DetailExpenClickListener(DetailExpen.this, whatsapp, 3));
                        binding.relEmail.setOnClickListener(new DetailExpenClickListener(DetailExpen.this, email, 4));

                        // The share icon shows only for a link that ClassLib.IsValidUrl accepts.
                        // onCreate hides it until this point, and the listener is attached
                        // whichever way the check goes.
                        if (ClassLib.IsValidUrl(link) == false) {
                            binding.ivShare.setVisibility(View.GONE);
                        } else {
                            binding.ivShare.setVisibility(View.VISIBLE);
                        }
                        binding.ivShare.setOnClickListener(new DetailExpenClickListener(DetailExpen.this, link, 5));

                        // Only the exact text "0" counts as not liked and draws the outline heart
                        // in colorTextPrimary; any other value draws the filled heart in
                        // colorPrimary. SRC_IN keeps the icon's shape and replaces its colour.
                        if (liked.equals("0")) {
                            binding.ivLove.setImageResource(R.drawable.ic_heart);
                            binding.ivLove.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN));
                        } else {
                            binding.ivLove.setImageResource(R.drawable.ic_heart_full);
                            binding.ivLove.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
                        }

                        // expenTitle is a field, so the title from the last parsed element stays
                        // available to the rest of the activity.
                        binding.tvTitleAppbar.setText(expenTitle);
                        binding.tvTitle.setText(expenTitle);
                        // Six text sections are filled as HTML through ClassLib.setTextViewHTML,
                        // each from its own response field.
                        ClassLib.setTextViewHTML(DetailExpen.this, binding.extHighlight, highlight);
                        ClassLib.setTextViewHTML(DetailExpen.this, binding.extDescription, description);
                        ClassLib.setTextViewHTML(DetailExpen.this, binding.extHtgThere, location_guide);
                        ClassLib.setTextViewHTML(DetailExpen.this, binding.extTnc, terms_condition);
                        ClassLib.setTextViewHTML(DetailExpen.this, binding.extRedeemTicket, redemption_info);
                        ClassLib.setTextViewHTML(DetailExpen.this, binding.extAdditional, additional_infor);

                        // Computes the price after discount. For example, price "150000" with
                        // discount "25000" gives 125000, shown as "Rp " followed by currencyFormat
                        // of "125000". A discount equal to or above the price gives zero or less,
                        // which shows FREE.
                        int ix_price = ClassLib.konv_str_int(price) - ClassLib.konv_str_int(discount);
                        String pr = ix_price > 0 ? "Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(ix_price)) : "FREE";
                        binding.tvPrice.setText(pr);
                        binding.tvLocation.setText(location_map);

                        // merchant_img is drawn into ivMerchant through CircleCrop.
                        // maps_img below gets the same outline colour settings without the crop.
                        Glide.with(getApplicationContext())
                                .load(merchant_img)
                                .apply((new RequestOptions()
                                        .placeholder(R.color.outline))
                                        .error(R.color.outline))
                                .apply(RequestOptions.bitmapTransform(
                                        new CircleCrop()))
                                .into(binding.ivMerchant);

                        Glide.with(getApplicationContext())
                                .load(maps_img)
                                .apply((new RequestOptions()
                                        .placeholder(R.color.outline))
                                        .error(R.color.outline))
                                .into(binding.ivMaps);

                        // The map block's handler gets lat and lng as the text strings received,
                        // without parsing them here.
                        binding.layMaps.setOnClickListener(new ClickHandler(DetailExpen.this, lat, lng, 15));
                        binding.tvMerchant.setText(merchant_name);

                        // The merchant block gets id_merchant. The read-more links get the full
                        // text of their section, so a tap can show it untruncated.
                        binding.consEo.setOnClickListener(new DetailExpenClickListener(DetailExpen.this, id_merchant, 6));
                        binding.tvReadmoreDescription.setOnClickListener(new DetailExpenClickListener(DetailExpen.this, description, 7));
                        binding.tvReadmoreHtgThere.setOnClickListener(new DetailExpenClickListener(DetailExpen.this, location_guide, 8));

                        // All three optional sections are hidden first, and each is shown again
                        // only when its text is non-empty. A reload that drops a section therefore
                        // hides it.
                        binding.layRedeemTicket.setVisibility(View.GONE);
                        binding.layTnc.setVisibility(View.GONE);
                        binding.layAdditional.setVisibility(View.GONE);
                        if (!redemption_info.isEmpty()) {
                            binding.layRedeemTicket.setVisibility(View.VISIBLE);
                        }
                        if (!terms_condition.isEmpty()) {
                            binding.layTnc.setVisibility(View.VISIBLE);
                        }
                        if (!additional_infor.isEmpty()) {
                            binding.layAdditional.setVisibility(View.VISIBLE);
                        }

                        // Each read-more link gets its section text, including when the section
                        // stays hidden because the text is empty.
                        binding.tvReadmoreRedeemTicket.setOnClickListener(new DetailExpenClickListener(DetailExpen.this, redemption_info, 9));
                        binding.tvReadmoreTnc.setOnClickListener(new DetailExpenClickListener(DetailExpen.this, terms_condition, 10));
                        binding.tvReadmoreAdditional.setOnClickListener(new DetailExpenClickListener(DetailExpen.this, additional_infor, 1));

                        // temp is reused as the key for each optional array. When a key is absent,
                        // the matching list and views keep whatever an earlier load set.
                        String temp = "banner";
                        if (obj.has(temp)) {
                            bannerUrls.clear();
                            bannerPhotos.clear();
                            JSONArray extArr = obj.getJSONArray(temp);
                            for (int a = 0; a < extArr.length(); a++) {
                                JSONObject extobj = extArr.getJSONObject(a);
                                bannerUrls.add(extobj.getString("img"));
                                ModelPhotos x = new ModelPhotos();
                                x.setId(extobj.getString("id"));
                                x.setImg(extobj.getString("img"));
                                bannerPhotos.add(x);
                            }
                            // The page label is hidden first and shown only when there is at least
                            // one banner. For example, three banners give a page count of 3 and
                            // the label "1/3"; an empty array leaves the label hidden.
                            binding.tvBannerPage.setVisibility(View.GONE);
                            if (bannerUrls.size() > 0) {
                                DetailExpenListener pagerImage = new DetailExpenListener(DetailExpen.this, 9);

                                binding.carouselHome.setImageListener(pagerImage);
                                binding.carouselHome.setPageCount(bannerUrls.size());
                                binding.carouselHome.setImageClickListener(new DetailExpenListener(DetailExpen.this, 10));
                                binding.tvBannerPage.setText("1/" + bannerUrls.size());
                                binding.tvBannerPage.setVisibility(View.VISIBLE);

                                // addOnPageChangeListener adds a listener rather than replacing
                                // one, and this method can run again in the same activity, so the
                                // flag keeps a single page counter.
                                if (!bannerPageListenerAdded) {
                                    binding.carouselHome.addOnPageChangeListener(new PageCounterListener(DetailExpen.this, binding.tvBannerPage, 3));
                                    bannerPageListenerAdded = true;
                                }
                            }
                        }

                        temp = "review";
                        if (obj.has(temp)) {
                            // Only the element at index 0 is read, so the adapter shows one review
                            // at most; rvReview's layout manager is set in onCreate.
                            reviews.clear();
                            JSONArray extArr = obj.getJSONArray(temp);
                            for (int a = 0; a < extArr.length(); a++) {
                                if (a == 0) {
                                    JSONObject extobj = extArr.getJSONObject(a);
                                    ModelReview x = new ModelReview();
                                    x.setId(extobj.getString("id"));
                                    x.setFullname(extobj.getString("fullname"));
                                    x.setPhoto_profile(extobj.getString("photo_profile"));
                                    x.setRating(extobj.getString("rating"));
                                    x.setReview(extobj.getString("review"));
                                    x.setDate(extobj.getString("date"));
                                    x.setHelpful(extobj.getString("helpful"));
                                    x.setCount_helpful(extobj.getString("count_helpful"));
                                    reviews.add(x);
                                    if (reviews.size() > 0) {
                                        ReviewAdapter reviewAdapter = new ReviewAdapter(getApplicationContext(), reviews);
                                        binding.rvReview.setAdapter(reviewAdapter);
                                    }
                                }
                            }
                        }

                        // Uses the same exact "0" rule as the review block above, so the
                        // all-reviews button and the review section hide together.
                        if (total_review.equals("0")) {
                            binding.btnAllReview.setVisibility(View.GONE);
                        } else {
                            binding.btnAllReview.setVisibility(View.VISIBLE);
                        }

                        // The button's listener gets the listing id from this response, not
                        // expenId from the intent.
                        binding.btnAllReview.setOnClickListener(new DetailExpenClickListener(DetailExpen.this, id, 2));

                        temp = "open_hours";
                        if (obj.has(temp)) {
                            openHours.clear();
                            JSONArray extArr = obj.getJSONArray(temp);
                            if (extArr.length() > 0) {
                                for (int a = 0; a < extArr.length(); a++) {
                                    JSONObject extobj = extArr.getJSONObject(a);
                                    ModelOpenHours x = new ModelOpenHours();
                                    x.setId(extobj.getString("id"));
                                    x.setDay_in(extobj.getString("day_in"));
                                    x.setDay_en(extobj.getString("day_en"));
                                    x.setStart_time(extobj.getString("start_time"));
                                    x.setEnd_time(extobj.getString("end_time"));
                                    x.setOpen(extobj.getString("open"));
                                    x.setToday(extobj.getString("today"));
                                    // The first entry is the current day
                                    JSONObject firstobj = extArr.getJSONObject(0);
                                    // Each pass of the loop rebuilds the label from element 0, so
                                    // the result does not depend on the array length. For example,
                                    // with today "1", language "en", day_en "Monday", start
                                    // "08:00" and end "17:00", the label is "Monday 08:00 -
                                    // 17:00". Any other today value shows closed_today.
                                    String today = firstobj.getString("today");
                                    String m = language.equals("in") ?
                                            firstobj.getString("day_in") + " " + firstobj.getString("start_time") +
                                                    " - " + firstobj.getString("end_time") :
                                            firstobj.getString("day_en") + " " + firstobj.getString("start_time") +
                                                    " - " + firstobj.getString("end_time");
                                    if (today.equals("1")) {
                                        binding.tvDayOpen.setText(m);
                                    } else {
                                        binding.tvDayOpen.setText(R.string.closed_today);
                                    }
                                    openHours.add(x);
                                }
                                // The open-hours row becomes clickable only when it is shown; an
                                // empty array hides it.
                                if (openHours.size() > 0) {
                                    binding.layOpenHours.setVisibility(View.VISIBLE);
                                    binding.layOpenHours.setOnClickListener(new DetailClickListener(DetailExpen.this, 8));
                                } else {
                                    binding.layOpenHours.setVisibility(View.GONE);
                                }
                            } else {
                                binding.layOpenHours.setVisibility(View.GONE);
                            }
                        }

                        temp = "facility";
                        if (obj.has(temp)) {
                            facilities.clear();
                            JSONArray extArr = obj.getJSONArray(temp);
                            // Facilities are shown only when the array has entries. An empty array
                            // hides the block; an absent key leaves it as it was.
                            if (extArr.length() > 0) {
                                for (int a = 0; a < extArr.length(); a++) {
                                    JSONObject extobj = extArr.getJSONObject(a);
                                    ModelFacility x = new ModelFacility();
                                    x.setId(extobj.getString("id"));
                                    x.setName(extobj.getString("title"));
                                    x.setImg(extobj.getString("img"));
                                    facilities.add(x);
                                }
                                if (facilities.size() > 0) {
                                    FacilityAdapter facilityAdapter = new FacilityAdapter(DetailExpen.this, facilities, 0, 0);
                                    binding.rvFacility.setAdapter(facilityAdapter);
                                    binding.layFacility.setVisibility(View.VISIBLE);
                                } else {
                                    binding.layFacility.setVisibility(View.GONE);
                                }
                            } else {
                                binding.layFacility.setVisibility(View.GONE);
                            }
                        }

                        temp = "rating_type";
                        if (obj.has(temp)) {
                            // With an empty array the list is cleared, but layRatingType keeps its
                            // earlier visibility, because there is no else branch for that case.
                            ratingTypes.clear();
                            JSONArray extArr = obj.getJSONArray(temp);
                            if (extArr.length() > 0) {
                                for (int a = 0; a < extArr.length(); a++) {
                                    JSONObject extobj = extArr.getJSONObject(a);
                                    ModelRating x = new ModelRating();
                                    x.setId(extobj.getString("id"));
                                    x.setTitle(extobj.getString("title"));
                                    x.setRating(extobj.getString("rating"));
                                    ratingTypes.add(x);
                                }
                                if (ratingTypes.size() > 0) {
                                    MultiItemAdapter3 ratingAdapter = new MultiItemAdapter3(getApplicationContext(), ratingTypes, 2);
                                    binding.rvRatingType.setAdapter(ratingAdapter);
                                    binding.layRatingType.setVisibility(View.VISIBLE);
                                } else {
                                    binding.layRatingType.setVisibility(View.GONE);
                                }
                            }
                        }

                        // org.json returns the text "null" for a JSON null value, so a null
                        // short_gallery skips this block. An object comes back as its JSON text,
                        // which passes the check.
                        String temp_data = obj.getString("short_gallery");
                        if (!temp_data.equals("null")) {
                            galleryPhotos.clear();
                            JSONObject extobj = obj.getJSONObject("short_gallery");
                            String total_img = extobj.getString("total_img");
                            // The photo count uses the same currencyFormat as the price, followed
                            // by the photos string.
                            binding.tvTotalGalleryShort.setText(ClassLib.currencyFormat(total_img) + " " + getString(R.string.photos));

                            temp = "img_list";
                            if (extobj.has(temp)) {
                                JSONArray extArr = extobj.getJSONArray(temp);
                                // An empty img_list leaves layGalleryShort as it was, while
                                // galleryPhotos has already been cleared above.
                                if (extArr.length() > 0) {
                                    for (int a = 0; a < extArr.length(); a++) {
                                        JSONObject tempobj = extArr.getJSONObject(a);
                                        ModelPhotos x = new ModelPhotos();
                                        x.setId(tempobj.getString("id"));
                                        x.setTitle(tempobj.getString("title"));
                                        x.setImg(tempobj.getString("img"));
                                        galleryPhotos.add(x);
                                    }
                                    if (galleryPhotos.size() > 0) {
                                        // total_img must be plain integer text for
                                        // Integer.parseInt, or NumberFormatException is thrown
                                        // into the catch below.
                                        // This activity is passed to the adapter as the
                                        // SelectionCallback.
                                        MultiItemAdapter2 adapter = new MultiItemAdapter2(getApplicationContext(), galleryPhotos, Integer.parseInt(total_img), DetailExpen.this);
                                        binding.rvGalleryShort.setAdapter(adapter);
                                        binding.layGalleryShort.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.layGalleryShort.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Shown when success is true but the data key is absent.
                    ClassLib.ToastShow(getApplicationContext(), getString(R.string.data_not_found), "error");
                }
            } else {
                // Shown when the server reports success as false.
                ClassLib.ToastShow(getApplicationContext(), getString(R.string.data_not_found), "error");
            }
        } catch (JSONException | NumberFormatException ignored) {
            // Parse errors and a non-numeric total_img end here with the same toast as a false
            // success flag.
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.data_not_found), "error");
        }
    }

    /**
     * Any selected position opens the same screen. It lists every photo of expenId with type expen
     * and the customer tab.
     */
    @Override
    public final void onPositionSelected(int position) {
        Intent photo = new Intent(getApplicationContext(), AllPhotosExpen.class);
        photo.putExtra("id_ref", expenId);
        photo.putExtra("type", "expen");
        photo.putExtra("type_tab", "customer");
        startActivity(photo);
    }

    /**
     * Builds a new full-screen, translucent login dialog on each call and stores it in
     * loginDialog, dismissing the one already showing. onCreate must have run, since this needs
     * loginDialog and callbackManager. The login, register and close controls and the Google and
     * Facebook entries each get a DetailClickListener bound to this activity.
     */
    public final void showLoginDialog() {
        if (this.loginDialog.isShowing())
            this.loginDialog.dismiss();
        // The dialog theme passed here makes the dialog cover the whole screen with a see-through
        // background and no title bar.
        AlertDialog.Builder builder = new AlertDialog.Builder(DetailExpen.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View ll = CommonUtils.inflateAndBind(inflater, R.layout.dialog_login, null, builder, false);
        loginDialog = builder.create();
        this.emailLoginField = ll.findViewById(R.id.edt_email_login);
        this.passwordField = ll.findViewById(R.id.et_password);
        TextView forgetPassword = ll.findViewById(R.id.tv_forget_password);
        TextView register = ll.findViewById(R.id.tv_register);
        loginButton = ll.findViewById(R.id.btn_login);
        LinearLayout loginGoogleButton = ll.findViewById(R.id.lay_login_google);
        LinearLayout loginFacebookButton = ll.findViewById(R.id.lay_fb);
        this.facebookLoginButton = ll.findViewById(R.id.fb_login);
        this.loginProgress = ll.findViewById(R.id.pb_login);
        ImageView close = ll.findViewById(R.id.iv_close);
        loginGoogleButton.setOnClickListener(new DetailClickListener(this, 3));
        // These are the read permissions the Facebook login button asks the user for.
        facebookLoginButton.setPermissions(Arrays.asList("public_profile", "email", "user_friends", "user_birthday"));
        // The result reaches this callback only because onActivityResult forwards every result to
        // the same callbackManager.
        facebookLoginButton.registerCallback(callbackManager, new LoginCallbackAdapter(0));
        loginFacebookButton.setOnClickListener(new DetailClickListener(this ,4));
        loginButton.setOnClickListener(new DetailClickListener(this, 5));
        register.setOnClickListener(new DetailClickListener(this, 6));
        close.setOnClickListener(new DetailClickListener(this, 7));
        // loginDialog now refers to the dialog built above, so later isShowing and dismiss calls
        // act on it.
        this.loginDialog.show();
    }

    /**
     * Puts the screen into its loading state and queues the detail request on the app's Volley
     * queue. Volley runs the request off the main thread, so this returns at once, and the success
     * branch of populateDetail reverses each change made here. The title is cleared so a reload
     * does not show the previous title while loading.
     */
    public final void loadDetail() {
        binding.detailEventShimmer.startShimmer();
        binding.detailEventShimmer.setVisibility(View.VISIBLE);
        binding.layAda.setVisibility(View.GONE);
        binding.layLoad.setVisibility(View.VISIBLE);
        binding.layFooter.setVisibility(View.GONE);
        binding.ivLove.setEnabled(false);
        binding.ivShare.setEnabled(false);
        binding.tvTitleAppbar.setText("");

        // The two DetailExpenListener objects receive this activity together with the request.
        ExpenDetailRequest jsonReq = new ExpenDetailRequest(DetailExpen.this, Config.URL_DETAIL_EXPEN,
                new DetailExpenListener(DetailExpen.this, 5), new DetailExpenListener(DetailExpen.this, 6));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonReq);
    }

    /**
     * Queues a request to Config.URL_SEND_OTP with the given phone number. It returns at once, and
     * its two listeners get this activity.
     */
    public final void requestOtp(final String phoneNumber) {
        DetailExpenSocialRegisterRequest request = new DetailExpenSocialRegisterRequest(
                this, Config.URL_SEND_OTP,
                new DetailExpenListener(DetailExpen.this, 7),
                new DetailExpenListener(DetailExpen.this, 8),
                phoneNumber);
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Asks for both permissions in one Dexter check and passes p to the PermissionsListener
     * unchanged. onSameThread makes Dexter call its listeners on the thread that started the
     * check.
     */
    public final void requestPermissions(String p) {
        Dexter.withActivity(this)
                .withPermissions(this.permissions)
                .withListener(new PermissionsListener(DetailExpen.this, p, 6))
                .withErrorListener(new DetailExpenListener(DetailExpen.this, 11))
                .onSameThread()
                .check();
    }

    /**
     * Passing true ends the loading look: it hides the progress bar and re-enables the login
     * button with its normal background. Passing false shows the progress bar and disables and
     * greys the button. Both views come from showLoginDialog, so that method must have run first.
     */
    public final void setLoginLoading(final boolean loginLoadingg) {
        if (loginLoadingg) {
            loginProgress.setVisibility(View.GONE);
            loginButton.setEnabled(true);
            loginButton.setBackground(ContextCompat.getDrawable(DetailExpen.this, R.drawable.button_background));
        } else {
            loginProgress.setVisibility(View.VISIBLE);
            loginButton.setEnabled(false);
            loginButton.setBackground(ContextCompat.getDrawable(DetailExpen.this, R.drawable.grey_background));
        }
    }

    /**
     * Results still arrive through the older onActivityResult path here, so the Facebook SDK gets
     * them from this method.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding every result lets callbackManager pick out the Facebook login result and pass
        // it to the callback registered in showLoginDialog.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Steps run in order: bind views, read preferences and the intent, build random codes and
     * sign-in clients, start loading, then attach listeners. populateDetail reads language, so the
     * preferences must be read before loadDetail is called.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // AppEventsLogger.activateApp records an app activation event with the Facebook SDK.
        super.onCreate(savedInstanceState);
        AppEventsLogger.activateApp(getApplication()); // init NetworkApplication

        View root = getLayoutInflater().inflate(R.layout.activity_detail_expen, null, false);
        // bindDetailViews throws when any expected view id is absent, so the layout and that
        // method must change together.
        binding = bindDetailViews(root);
        setContentView(binding.rootView);

        Bundle extras = getIntent().getExtras();
        // When the intent has extras, they must contain id_expen. Without extras, expenId stays
        // null.
        if (extras != null) {
            expenId = extras.get("id_expen").toString();
        }
        bottomSheetDialog = new BottomSheetDialog(this);
        // This is the empty placeholder dialog that keeps loginDialog non-null until
        // showLoginDialog replaces it.
        this.loginDialog = new AlertDialog.Builder(DetailExpen.this).create();
        this.prefs = new AppPreferences(this, Config.PREF_NAME);
        this.prefsEditor = new PrefsEditor(this.prefs);

        // accessToken is not read here; onResume reads it, and onResume always runs after
        // onCreate.
        this.savedToken = this.prefs.getString(Config.KEY_TOKEN, "");
        this.email = this.prefs.getString(Config.KEY_ID_USER, "");
        this.language = this.prefs.getString("language", "");
        this.otpCode = this.prefs.getString("otp", "");
        this.userId = this.prefs.getString(Config.KEY_FCM_TOKEN, "");

        this.transactionCode = ClassLib.ramdon(20, "123456789", "");
        // The codes below are made once per activity instance, so a swipe refresh keeps the same
        // values. In SimpleDateFormat, SS is milliseconds with at least two digits, so this stamp
        // is 14 or 15 characters long.
        this.orderCode = ClassLib.ramdon(
                6, "123456789", new SimpleDateFormat("yyMMddHHmmssSS")
                        .format(new Date()));
        this.sessionKey = ClassLib.ramdon(
                50, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
        this.randomToken = ClassLib.ramdon(
                30, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
        // Strips every non-digit. For example, "a1b2-3" becomes "123".
        this.deviceUniqueId = Utils.getUniqueID()
                .replaceAll("[\\D]", "");
        this.deviceInfoJson = DataDeviceInformation
                .dataDeviceInfo2(this.getApplicationContext())
                .toString();

        // The device info must be a JSON array whose first object has imei and imsi. If parsing
        // fails, both fields stay null and only a stack trace is printed.
        try {
            JSONArray jsonArray = new JSONArray(this.deviceInfoJson);
            JSONObject jsonObj = jsonArray.getJSONObject(0);
            this.imei = jsonObj.getString("imei");
            this.imsi = jsonObj.getString("imsi");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // DEFAULT_SIGN_IN gives the basic profile. requestIdToken adds an ID token for the web
        // client id string resource, which can be passed on to FirebaseAuth, and requestEmail adds
        // the account email.
        GoogleSignInOptions.Builder googleAuthOptionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        googleAuthOptionsBuilder.requestIdToken(getString(R.string.default_web_client_id));
        googleAuthOptionsBuilder.requestEmail();
        GoogleSignInOptions gso = googleAuthOptionsBuilder.build();
        this.googleSignInClient = GoogleSignIn.getClient(this, gso);

        this.firebaseAuth = FirebaseAuth.getInstance();
        // callbackManager must exist before showLoginDialog registers the Facebook button on it.
        this.callbackManager = CallbackManager.Factory.create();
        this.sessionId = ClassLib.ramdon(20, "1234567890", "");

        // Only rvReview gets a layout manager here; the facility, rating type and gallery lists
        // get just an adapter in populateDetail.
        binding.rvReview.setHasFixedSize(true);
        LinearLayoutManager layoutManager3 = CommonUtils.createLinearManager(binding.rvReview, false, 1,1);
        binding.rvReview.setLayoutManager(layoutManager3);

        binding.btnSeePhotos.setOnClickListener(new DetailClickListener(this, 0));
        // The share icon stays hidden until populateDetail finds a valid link.
        binding.ivShare.setVisibility(View.GONE);

        // Only the request is queued here. Volley delivers the response after onCreate has
        // returned, so the listeners attached below are already in place when populateDetail runs.
        loadDetail();
        binding.swpReload.setOnRefreshListener(new DetailExpenListener(DetailExpen.this, 0));
        binding.btnBuyTicket.setOnClickListener(new DetailClickListener(this, 1));
        binding.ivLove.setOnClickListener(new DetailClickListener(this, 2));

        // OvershootInterpolator runs past the end value and then settles back. Each of the two
        // expandable texts opens and closes over 750 milliseconds with that motion.
        binding.extDescription.setAnimationDuration(750L);
        binding.extDescription.setInterpolator(new OvershootInterpolator());
        binding.extDescription.setExpandInterpolator(new OvershootInterpolator());
        binding.extDescription.setCollapseInterpolator(new OvershootInterpolator());

        binding.extHtgThere.setAnimationDuration(750L);
        binding.extHtgThere.setInterpolator(new OvershootInterpolator());
        binding.extHtgThere.setExpandInterpolator(new OvershootInterpolator());
        binding.extHtgThere.setCollapseInterpolator(new OvershootInterpolator());

        // The back arrow gets its own listener class, unlike the other controls here.
        binding.ivBack.setOnClickListener(new BackClickListener(DetailExpen.this));
    }

    // Looks up every view of the layout; fails on the first one that is missing.
    private static ProductDetailBinding bindDetailViews(View view) {
        // Set to each id just before it is tried, so after a break it holds the id of the view
        // that was not found.
        int missingId;
        // A break leaves this labeled block, skips the return and reaches the throw below. The
        // return at the end of the block is the only normal exit.
        missing:
        {
            missingId = R.id.btn_all_review;
            TextView btnAllReview = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (btnAllReview == null) break missing;
            missingId = R.id.btn_buy_ticket;
            TextView btnBuyTicket = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (btnBuyTicket == null) break missing;
            missingId = R.id.btn_see_photos;
            TextView btnSeePhotos = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (btnSeePhotos == null) break missing;
            missingId = R.id.btn_share;
            // Some ids are checked but not kept. The layout must still contain them, or the method
            // throws.
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.carousel_home;
            CarouselView carouselHome = (CarouselView) com.bumptech.glide.c_2.i(missingId, view);
            if (carouselHome == null) break missing;
            missingId = R.id.cg_label;
            ChipGroup cgLabel = (ChipGroup) com.bumptech.glide.c_2.i(missingId, view);
            if (cgLabel == null) break missing;
            // The view passed in must itself be the CoordinatorLayout root; any other root type
            // makes this cast throw ClassCastException.
            CoordinatorLayout rootLayout = (CoordinatorLayout) view;
            missingId = R.id.cons_eo;
            ConstraintLayout consEo = (ConstraintLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (consEo == null) break missing;
            missingId = R.id.cv_reload;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.detail_event_shimmer;
            ShimmerFrameLayout detailEventShimmer = (ShimmerFrameLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (detailEventShimmer == null) break missing;
            missingId = R.id.ext_additional;
            ExpandableTextView extAdditional = (ExpandableTextView) com.bumptech.glide.c_2.i(missingId, view);
            if (extAdditional == null) break missing;
            missingId = R.id.ext_description;
            ExpandableTextView extDescription = (ExpandableTextView) com.bumptech.glide.c_2.i(missingId, view);
            if (extDescription == null) break missing;
            missingId = R.id.ext_highlight;
            ExpandableTextView extHighlight = (ExpandableTextView) com.bumptech.glide.c_2.i(missingId, view);
            if (extHighlight == null) break missing;
            missingId = R.id.ext_htg_there;
            ExpandableTextView extHtgThere = (ExpandableTextView) com.bumptech.glide.c_2.i(missingId, view);
            if (extHtgThere == null) break missing;
            missingId = R.id.ext_redeem_ticket;
            ExpandableTextView extRedeemTicket = (ExpandableTextView) com.bumptech.glide.c_2.i(missingId, view);
            if (extRedeemTicket == null) break missing;
            missingId = R.id.ext_tnc;
            ExpandableTextView extTnc = (ExpandableTextView) com.bumptech.glide.c_2.i(missingId, view);
            if (extTnc == null) break missing;
            missingId = R.id.img_koneksi_lost;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.img_no_data;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) com.bumptech.glide.c_2.i(missingId, view);
            if (ivBack == null) break missing;
            missingId = R.id.iv_chevron;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.iv_love;
            ImageView ivLove = (ImageView) com.bumptech.glide.c_2.i(missingId, view);
            if (ivLove == null) break missing;
            missingId = R.id.iv_maps;
            ImageView ivMaps = (ImageView) com.bumptech.glide.c_2.i(missingId, view);
            if (ivMaps == null) break missing;
            missingId = R.id.iv_merchant;
            CircleImageView ivMerchant = (CircleImageView) com.bumptech.glide.c_2.i(missingId, view);
            if (ivMerchant == null) break missing;
            missingId = R.id.iv_share;
            ImageView ivShare = (ImageView) com.bumptech.glide.c_2.i(missingId, view);
            if (ivShare == null) break missing;
            missingId = R.id.lay_ada;
            LinearLayout layAda = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layAda == null) break missing;
            missingId = R.id.lay_adad;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.lay_additional;
            LinearLayout layAdditional = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layAdditional == null) break missing;
            missingId = R.id.lay_content;
            LinearLayout layContent = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layContent == null) break missing;
            missingId = R.id.lay_description;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.lay_end;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.lay_eo;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.lay_facility;
            LinearLayout layFacility = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layFacility == null) break missing;
            missingId = R.id.lay_footer;
            LinearLayout layFooter = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layFooter == null) break missing;
            missingId = R.id.lay_gallery_short;
            LinearLayout layGalleryShort = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layGalleryShort == null) break missing;
            missingId = R.id.lay_load;
            LinearLayout layLoad = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layLoad == null) break missing;
            missingId = R.id.lay_maps;
            LinearLayout layMaps = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layMaps == null) break missing;
            missingId = R.id.lay_open_hours;
            LinearLayout layOpenHours = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layOpenHours == null) break missing;
            missingId = R.id.lay_opentoday;
            LinearLayout layOpentoday = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layOpentoday == null) break missing;
            missingId = R.id.lay_rating_single;
            LinearLayout layRatingSingle = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layRatingSingle == null) break missing;
            missingId = R.id.lay_rating_type;
            LinearLayout layRatingType = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layRatingType == null) break missing;
            missingId = R.id.lay_redeem_ticket;
            LinearLayout layRedeemTicket = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layRedeemTicket == null) break missing;
            missingId = R.id.lay_review;
            LinearLayout layReview = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layReview == null) break missing;
            missingId = R.id.lay_right;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.lay_tidak_ada;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.lay_tnc;
            LinearLayout layTnc = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layTnc == null) break missing;
            missingId = R.id.ratingbar;
            RatingBar ratingbar = (RatingBar) com.bumptech.glide.c_2.i(missingId, view);
            if (ratingbar == null) break missing;
            missingId = R.id.rel_email;
            RelativeLayout relEmail = (RelativeLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (relEmail == null) break missing;
            missingId = R.id.rel_telphone;
            RelativeLayout relTelphone = (RelativeLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (relTelphone == null) break missing;
            missingId = R.id.rel_wa;
            RelativeLayout relWa = (RelativeLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (relWa == null) break missing;
            missingId = R.id.rv_facility;
            RecyclerView rvFacility = (RecyclerView) com.bumptech.glide.c_2.i(missingId, view);
            if (rvFacility == null) break missing;
            missingId = R.id.rv_gallery_short;
            RecyclerView rvGalleryShort = (RecyclerView) com.bumptech.glide.c_2.i(missingId, view);
            if (rvGalleryShort == null) break missing;
            missingId = R.id.rv_rating_type;
            RecyclerView rvRatingType = (RecyclerView) com.bumptech.glide.c_2.i(missingId, view);
            if (rvRatingType == null) break missing;
            missingId = R.id.rv_review;
            RecyclerView rvReview = (RecyclerView) com.bumptech.glide.c_2.i(missingId, view);
            if (rvReview == null) break missing;
            missingId = R.id.scrollView;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.swp_reload;
            SwipeRefreshLayout swpReload = (SwipeRefreshLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (swpReload == null) break missing;
            missingId = R.id.toolbar;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.toolbar3;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.tv_banner_page;
            TextView tvBannerPage = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvBannerPage == null) break missing;
            missingId = R.id.tv_date;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.tv_day_open;
            TextView tvDayOpen = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvDayOpen == null) break missing;
            missingId = R.id.tv_location;
            TextView tvLocation = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvLocation == null) break missing;
            missingId = R.id.tv_merchant;
            TextView tvMerchant = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvMerchant == null) break missing;
            missingId = R.id.tv_pesan;
            if (com.bumptech.glide.c_2.i(missingId, view) == null) break missing;
            missingId = R.id.tv_price;
            TextView tvPrice = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvPrice == null) break missing;
            missingId = R.id.tv_rating;
            TextView tvRating = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvRating == null) break missing;
            missingId = R.id.tv_rating_label;
            TextView tvRatingLabel = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvRatingLabel == null) break missing;
            missingId = R.id.tv_rating_rate;
            TextView tvRatingRate = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvRatingRate == null) break missing;
            missingId = R.id.tv_readmore_additional;
            TextView tvReadmoreAdditional = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvReadmoreAdditional == null) break missing;
            missingId = R.id.tv_readmore_description;
            TextView tvReadmoreDescription = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvReadmoreDescription == null) break missing;
            missingId = R.id.tv_readmore_htg_there;
            TextView tvReadmoreHtgThere = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvReadmoreHtgThere == null) break missing;
            missingId = R.id.tv_readmore_redeem_ticket;
            TextView tvReadmoreRedeemTicket = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvReadmoreRedeemTicket == null) break missing;
            missingId = R.id.tv_readmore_tnc;
            TextView tvReadmoreTnc = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvReadmoreTnc == null) break missing;
            missingId = R.id.tv_review;
            TextView tvReview = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvReview == null) break missing;
            missingId = R.id.tv_review_label;
            TextView tvReviewLabel = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvReviewLabel == null) break missing;
            missingId = R.id.tv_title;
            TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvTitle == null) break missing;
            missingId = R.id.tv_title_appbar;
            TextView tvTitleAppbar = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvTitleAppbar == null) break missing;
            missingId = R.id.tv_total_gallery_short;
            TextView tvTotalGalleryShort = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvTotalGalleryShort == null) break missing;

            // Arguments are positional, so their order must match ProductDetailBinding's
            // constructor exactly.
            return new ProductDetailBinding(rootLayout, btnAllReview, btnBuyTicket, btnSeePhotos, carouselHome,
                    cgLabel, consEo, detailEventShimmer, extAdditional, extDescription,
                    extHighlight, extHtgThere, extRedeemTicket, extTnc, ivBack,
                    ivLove, ivMaps, ivMerchant, ivShare, layAda,
                    layAdditional, layContent, layFacility, layFooter,
                    layGalleryShort, layLoad, layMaps, layOpenHours,
                    layOpentoday, layRatingSingle, layRatingType, layRedeemTicket,
                    layReview, layTnc, ratingbar, relEmail,
                    relTelphone, relWa, rvFacility, rvGalleryShort,
                    rvRatingType, rvReview, swpReload, tvBannerPage,
                    tvDayOpen, tvLocation, tvMerchant, tvPrice, tvRating,
                    tvRatingLabel, tvRatingRate, tvReadmoreAdditional, tvReadmoreDescription, tvReadmoreHtgThere,
                    tvReadmoreRedeemTicket, tvReadmoreTnc, tvReview, tvReviewLabel, tvTitle,
                    tvTitleAppbar, tvTotalGalleryShort, 0);
        }
        // getResourceName returns the "package:id/entry" form, for example
        // "id.obtalor.android.app:id/iv_love".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs after onCreate and on every return to the screen, so preferences changed elsewhere are
     * picked up.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // prefs is rebuilt here, while prefsEditor still wraps the AppPreferences object created
        // in onCreate.
        this.prefs = new AppPreferences(this, Config.PREF_NAME);
        this.email = this.prefs.getString(Config.KEY_ID_USER, "");
        this.accessToken = this.prefs.getString(Config.KEY_ACCESS_TOKEN, "");
        this.userId = this.prefs.getString(Config.KEY_FCM_TOKEN, "");

        // A stored login_status of true means login finished elsewhere, so an open login dialog is
        // closed. If no login_status is stored, false is used and the dialog stays.
        Boolean is_login = prefs.getBoolean("login_status", false);
        if (is_login && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    /**
     * Shows a title and HTML content in a new bottom sheet that an outside touch cannot dismiss.
     * content must not be null, since isEmpty is called on it.
     */
    public final void showInformation(String title, String content) {
        // The current sheet is dismissed before it is replaced, so two sheets never stay on screen
        // together.
        bottomSheetDialog.dismiss();
        this.bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_information, null);
        this.bottomSheetDialog.setContentView(view);
        this.bottomSheetDialog.setCanceledOnTouchOutside(false);

        ImageView close = view.findViewById(R.id.iv_close);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView contentView = view.findViewById(R.id.tv_content);
        titleView.setText(title);
        // Empty content is replaced, so the sheet never shows a blank body.
        content = (content.isEmpty()) ? "No information" : content;
        ClassLib.convertHTML(contentView, content);
        close.setOnClickListener(new DetailClickListener(this, 9));
        this.bottomSheetDialog.show();
    }

    /**
     * Reuses the stored sheet instead of building one and swaps its content for the login info
     * layout. Unlike showInformation, this sheet can be dismissed by an outside touch.
     */
    public final void showLoginInfo() {
        bottomSheetDialog.dismiss();
        // The progress bar in this layout starts hidden.
        View v = getLayoutInflater().inflate(R.layout.bottom_sheet_login_info, null);
        this.bottomSheetDialog.setCanceledOnTouchOutside(true);
        ProgressBar progressBar = v.findViewById(R.id.proses);
        progressBar.setVisibility(View.GONE);
        LinearLayout layoutPerangkat = v.findViewById(R.id.lay_logout_perangkat);
        layoutPerangkat.setOnClickListener(new DetailClickListener(this, 15));
        bottomSheetDialog.setContentView(v);
        bottomSheetDialog.show();
    }

    /**
     * Static entry point that lets code outside this class run the private populateDetail on a
     * given activity with a response string.
     */
    public static void handleDetailResponse(DetailExpen expen, String response) {
        expen.populateDetail(response);
    }
}
