/*
 * Shows the detail screen for an event opened from a link. onCreate binds the layout and takes the
 * event slug from the last segment of the launching URI. It then reads session values from
 * AppPreferences, prepares Google, Firebase and Facebook sign-in objects, and calls
 * loadEventDetail. loadEventDetail puts the screen into its loading state and queues a Volley
 * request whose handlers are EventLinkResponseHandler objects. parseEventJson, reachable from
 * outside only through the static handleEventResponse, turns the JSON reply into the public fields
 * and model lists, and shows each optional section only when it has content. Click, dialog and
 * permission paths go to listener objects built with this activity and an integer code, and
 * onCreate must have created callbackManager, loginDialog and infoSheet before any dialog method
 * or onActivityResult runs.
 */
package id.obtalor.android.app.ui.event;

import app.adapter.ClickHandler;
import app.adapter.MultiTypeAdapter;
import app.adapter.CertificateAdapter;
import app.adapter.SpeakerAdapter;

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
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.blogc.android.views.ExpandableTextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.facebook.CallbackManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ViewBinder;
import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.Dexter;

import app.callbacks.CommonUtils;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AlertDialog;

import app.event.request.EventLinkResponseHandler;
import app.event.request.DetailEventLinkClickListener;
import app.event.request.DetailEventLinkDialogListener;
import app.event.request.EventDetailClickListener;
import app.event.request.EventLinkRequest;
import app.event.request.EventRegisterRequest;
import app.event.request.FacebookResultHandler;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelChipGroup;
import id.obtalor.android.app.model.ModelDate;
import id.obtalor.android.app.model.ModelDoorprize;
import id.obtalor.android.app.model.ModelSpeaker;
import id.obtalor.android.app.model.ModelSpecialPerform;
import id.obtalor.android.app.model.ModelSponsorship;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.hotel.listeners.PermissionsListener;

import network.VolleySingleton;

import com.bumptech.glide.request.RequestOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import com.facebook.appevents.AppEventsLogger;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.bumptech.glide.signature.ObjectKey;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import app.binding.EventDetailBinding;



/**
 * The parsed event, the user session values and the open dialogs all live in public fields.
 * parseEventJson overwrites the event fields on every successful load, while onCreate and onResume
 * fill the session fields from AppPreferences.
 */
public class DetailEventLink extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Copied from require_login_mobile of each event item; parseEventJson stores it without
     * reading it.
     */
    public String requireLoginMobile;
    /**
     * eventDate and eventTime hold the last entry of the date array, the date through
     * ClassLib.format_date2 and the times joined with a dash, so time_start 09:00 and time_end
     * 12:00 give 09:00-12:00.
     */
    public String eventDate;
    public String eventTime;
    /**
     * Reassigned in onCreate and again in every onResume, so reads after a resume see the
     * currently stored values.
     */
    public AppPreferences sessionPrefs;
    /**
     * Wraps sessionPrefs in a PrefsEditor; it is created only in onCreate, not refreshed in
     * onResume.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Created once in onCreate; showLoginInfoSheet reuses this one instance and replaces its
     * content on each call.
     */
    public BottomSheetDialog infoSheet;
    /**
     * Starts as an empty dialog from onCreate so isShowing can be called on it before any real
     * login dialog exists; showLoginDialog replaces the reference with the dialog it builds.
     */
    public AlertDialog loginDialog;
    /**
     * These input fields are null until a dialog inflates them; of this group, showLoginDialog
     * assigns only emailField and passwordField.
     */
    public EditText emailField;
    public EditText passwordField;
    public EditText nameField;
    public EditText phoneField;
    public EditText registerEmailField;
    public EditText registerPasswordField;
    /**
     * Read from the otp preference key in onCreate, empty when the key is absent.
     */
    public String otpCode;
    public String phoneNumber;
    public String orderCode;
    /**
     * randomToken, randomOrderId, orderCode, ticketCode and sessionKey come from ClassLib.ramdon
     * once per onCreate and keep those values for the life of the activity.
     */
    public String randomToken;
    /**
     * loginProgress and loginButton belong to whichever login dialog showLoginDialog built last
     * and are reassigned on each call.
     */
    public ProgressBar loginProgress;
    public Button loginButton;
    /**
     * Built in onCreate from options that request an ID token and the email address.
     */
    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth auth;
    public String userName;
    public String userEmail;
    public String userPhone;
    public String userAddress;
    public String deviceToken;
    /**
     * Assigned in onCreate only after every required view was found, so any use before that point
     * throws NullPointerException.
     */
    public EventDetailBinding binding;
    public String randomOrderId;
    /**
     * Overwritten from id_event by every item of a successful response.
     */
    public String eventId;
    public String ticketCode;
    /**
     * Last path segment of the launching URI; stays null when the activity starts without intent
     * data.
     */
    public String eventSlug;
    /**
     * Only the digits of Utils.getUniqueID, with every non-digit character removed.
     */
    public String uniqueDeviceId;
    public String eventTitle;
    /**
     * deviceImei and deviceImsi come from the first object of the device info array and stay null
     * when that JSON fails to parse.
     */
    public String deviceImei;
    public String eventType;
    public String deviceImsi;
    /**
     * Currency code of the event; in the price text any value other than USD is formatted as IDR.
     */
    public String currency;
    public String deviceInfoJson;
    public String eventImage;
    /**
     * Must exist before showLoginDialog registers the Facebook callback and before
     * onActivityResult forwards results to it; both conditions hold once onCreate has run.
     */
    public CallbackManager callbackManager;
    /**
     * Copied from link_reminder of each event item.
     */
    public String reminderLink;
    public LoginButton facebookLoginButton;
    public String userToken;
    public String userId;
    public String sessionKey;
    /**
     * Copied from add_form of each event item; like onlyBuyerFlag below, parseEventJson only
     * stores it.
     */
    public String addFormUrl;
    public String onlyBuyerFlag;
    /**
     * speakers, moderators and doorprizes are not final because onCreate swaps in fresh lists;
     * parseEventJson clears and refills them on every load.
     */
    public ArrayList<ModelSpeaker> speakers = new ArrayList<>();
    public ArrayList<ModelSpeaker> moderators = new ArrayList<>();
    public ArrayList<ModelDoorprize> doorprizes = new ArrayList<>();
    /**
     * The final lists keep one instance for the activity's life, and parseEventJson clears each
     * one before refilling it so a reload replaces entries instead of appending to them.
     */
    public final ArrayList<ModelSponsorship> sponsorships = new ArrayList<>();
    public final ArrayList<ModelSponsorship> supportedBy = new ArrayList<>();
    public final ArrayList<ModelSponsorship> mediaPartners = new ArrayList<>();
    /**
     * Chip models rebuilt on each parse: the first entry always stands for the event type,
     * followed by category_list items and, when the event has a certificate, one certificate
     * entry.
     */
    public final ArrayList<ModelChipGroup> categoryGroups = new ArrayList<>();
    public final ArrayList<ModelSpecialPerform> specialPerforms = new ArrayList<>();
    public final ArrayList<ModelSpecialPerform> otherList = new ArrayList<>();
    public final ArrayList<ModelSpecialPerform> guestStars = new ArrayList<>();
    /**
     * One ModelDate per entry of the date array, in the order the server sends them.
     */
    public final ArrayList<ModelDate> dates = new ArrayList<>();
    public final String countryCode = "+62";
    /**
     * Requested together by requestPermissionsThen through Dexter.
     */
    public final String[] permissionList = {"android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS"};
    public final ActivityResultLauncher loginLauncher;

    public DetailEventLink() {
        new EventLinkResponseHandler(this, 8);
        // Registered at construction because the Activity Result API requires launchers to be
        // registered before the activity reaches STARTED; results of launches through it go to
        // EventLinkResponseHandler with code 1.
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EventLinkResponseHandler(this, 1));
    }

    /**
     * Applies one detail response to the views. A true success flag first switches from the
     * loading layout to content; each item of data then overwrites the event fields and rebuilds
     * every list and chip. When success is false or data is absent a data_not_found toast is
     * shown. Any JSONException, including one from a required key missing in an item, also ends in
     * that toast and stops the parse where it failed, leaving the views already updated as they
     * are.
     */
    private void parseEventJson(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // getBoolean throws JSONException when success is missing or not a boolean, which
            // lands in the catch below.
            if (jsonObject.getBoolean("success")) {

                // Ends the loading state set by loadEventDetail: shimmer stopped and hidden,
                // content and footer sections shown, the reload section hidden and the swipe
                // spinner stopped.
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.sectionOne.setVisibility(View.VISIBLE);
                binding.sectionSix.setVisibility(View.GONE);
                binding.sectionFour.setVisibility(View.VISIBLE);
                binding.refreshLayout.setRefreshing(false);

                // Disabled views ignore clicks, so these two stay inert from loadEventDetail until
                // a successful response reaches this point.
                binding.iconView.setEnabled(true);
                binding.arrowView.setEnabled(true);

                if (jsonObject.has("data")) {
                    JSONArray dataArray = jsonObject.getJSONArray("data");

                    // Every item writes the same fields and views, so with several items the last
                    // one decides what is shown.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObject = dataArray.getJSONObject(i);

                        // getString throws JSONException for an absent key, so every key read in
                        // this loop is required for the parse to finish.
                        eventId = dataObject.getString("id_event");
                        eventTitle = dataObject.getString("title");
                        String merchantId = dataObject.getString("id_merchant");
                        String merchantName = dataObject.getString("merchant_name");
                        String merchantImage = dataObject.getString("merchant_img");

                        eventType = dataObject.getString("type_event");
                        String category = dataObject.getString("category");
                        // Fields below are only read so that a missing key fails the parse
                        dataObject.getString("topic");
                        String description = dataObject.getString("description");
                        String rules = dataObject.getString("rules");
                        String tnc = dataObject.getString("tnc");
                        String venuePlatform = dataObject.getString("venue_platform");
                        dataObject.getString("venue_name");
                        // lat and lng stay strings and are passed as they are to the map click
                        // handler below.
                        String venueLat = dataObject.getString("lat");
                        String venueLng = dataObject.getString("lng");
                        String venueImage = dataObject.getString("maps_img");
                        dataObject.getString("province");
                        dataObject.getString("district");
                        dataObject.getString("subdistrict");
                        dataObject.getString("postcode");
                        dataObject.getString("detail_address");
                        String locationDetail = dataObject.getString("location_map");
                        String price = dataObject.getString("price");
                        currency = dataObject.getString("currency");
                        String liked = dataObject.getString("liked");
                        dataObject.getString("count_liked");
                        reminderLink = dataObject.getString("link_reminder");
                        eventImage = dataObject.getString("img");
                        String link = dataObject.getString("link");
                        addFormUrl = dataObject.getString("add_form");
                        String certificate = dataObject.getString("certificate");
                        String available = dataObject.getString("available");
                        onlyBuyerFlag = dataObject.getString("flag_only_bayer");
                        requireLoginMobile = dataObject.getString("require_login_mobile");

                        // Only the exact string 1 enables the main button; 0, an empty string or
                        // any other value disables it and gives it the grey background.
                        if (available.equals("1")) {
                            binding.titleView.setEnabled(true);
                            binding.titleView.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.button_background));
                        } else {
                            binding.titleView.setEnabled(false);
                            binding.titleView.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.grey_background));
                        }
                        // Each text section is hidden for an empty string and shown otherwise, so
                        // a reload can switch it either way; these sections are not reset by
                        // loadEventDetail.
                        if (rules.equals("")) {
                            binding.sectionThirteen.setVisibility(View.GONE);
                        } else {
                            binding.sectionThirteen.setVisibility(View.VISIBLE);
                        }

                        if (tnc.equals("")) {
                            binding.sectionNineteen.setVisibility(View.GONE);
                        } else {
                            binding.sectionNineteen.setVisibility(View.VISIBLE);
                        }
                        if (description.equals("")) {
                            binding.sectionTwo.setVisibility(View.GONE);
                        } else {
                            binding.sectionTwo.setVisibility(View.VISIBLE);
                        }

                        // Set UI elements
                        binding.addressText.setText(category);
                        // The arrow view gets the event link with listener code 0, replacing the
                        // listener set by any earlier load.
                        binding.arrowView.setOnClickListener(new DetailEventLinkClickListener(DetailEventLink.this, link, 0));

                        // Only the exact value online counts as online and hides the location
                        // section; any other type, offline for example, shows the location text
                        // and a map click handler built from venueLat, venueLng and code 14.
                        if (eventType.equals("online")) {
                            binding.typeEventView.setText(ClassLib.capitizeString(eventType) + " Event - Via " + venuePlatform);
                            binding.sectionSeven.setVisibility(View.GONE);
                        } else {
                            binding.typeEventView.setText(ClassLib.capitizeString(eventType) + " Event");
                            binding.sectionSeven.setVisibility(View.VISIBLE);
                            binding.emailText.setText(locationDetail);
                            binding.sectionEight.setOnClickListener(new ClickHandler(DetailEventLink.this, venueLat, venueLng, 14));
                        }

                        // A liked value of 0 gives the outline heart tinted with the text colour;
                        // any other value gives the filled heart in the primary colour.
                        if (liked.equals("0")) {
                            binding.iconView.setImageResource(R.drawable.ic_heart);
                            binding.iconView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(DetailEventLink.this, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN));
                        } else {
                            binding.iconView.setImageResource(R.drawable.ic_heart_full);
                            binding.iconView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(DetailEventLink.this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
                        }

                        binding.appBarTitleText.setText(eventTitle);
                        binding.titleText.setText(eventTitle);
                        String displayPrice;
                        // A price that konv_str_int reads as above 0 is a paid event: price 150000
                        // with currency USD is formatted with USD, and with IDR or any other
                        // currency it is formatted with IDR, and the button reads buy_tickets. A
                        // price read as 0 or less shows the literal FREE and the button reads
                        // register.
                        if (ClassLib.konv_str_int(price) > 0) {
                            displayPrice = currency.equals("USD") ?
                                    ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(price), "USD") :
                                    ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(price), "IDR");
                            binding.titleView.setText(getString(R.string.buy_tickets));
                        } else {
                            displayPrice = "FREE";
                            binding.titleView.setText(getString(R.string.register));
                        }
                        binding.websiteText.setText(displayPrice);

                        // Load images
                        Glide.with(getApplicationContext())
                                .load(merchantImage)
                                .apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(binding.avatarView);
                        binding.ratingText.setText(merchantName);
                        // The event image skips the memory cache and takes the current time as its
                        // signature, so each load has a new cache key and fetches the image again
                        // instead of reusing an earlier copy of the same URL.
                        Glide.with(getApplicationContext()).load(eventImage).apply(new RequestOptions()
                                        .placeholder(R.color.outline)
                                        .error(R.color.outline))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                                .apply(new RequestOptions().signature(new ObjectKey(System.currentTimeMillis())))
                                .into(binding.thumbnailView);
                        Glide.with(getApplicationContext())
                                .load(venueImage)
                                .apply(new RequestOptions()
                                        .placeholder(R.color.outline)
                                        .error(R.color.outline))
                                .into(binding.badgeView);

                        // Set text with HTML support
                        ClassLib.setTextViewHTML(DetailEventLink.this, binding.descriptionView, description);
                        // Rules and terms go through convertHTML, while the description and the
                        // other text use setTextViewHTML with the activity.
                        ClassLib.convertHTML(binding.reviewView, rules);
                        ClassLib.convertHTML(binding.notesView, tnc);
                        // The organizer area gets the merchant id with listener code 1.
                        binding.contentLayout.setOnClickListener(new DetailEventLinkClickListener(DetailEventLink.this, merchantId, 1));

                        // Parse date array
                        if (dataObject.has("date")) {
                            // Clearing first makes a reload replace the dates; the same
                            // clear-then-fill order is used for every list below.
                            dates.clear();
                            JSONArray dateArray = dataObject.getJSONArray("date");
                            for (int j = 0; j < dateArray.length(); j++) {
                                JSONObject dateObject = dateArray.getJSONObject(j);
                                ModelDate modelDate = new ModelDate();
                                String dateEvent = dateObject.getString("date_event");
                                String timeStart = dateObject.getString("time_start");
                                String timeEnd = dateObject.getString("time_end");

                                String formattedDate = ClassLib.format_date2(dateEvent) + " • " + timeStart + "-" + timeEnd;
                                // Written on every pass, so the header ends up showing the last
                                // date in the array, and eventDate and eventTime follow the same
                                // rule.
                                binding.phoneText.setText(formattedDate);

                                eventDate = ClassLib.format_date2(dateEvent);
                                eventTime = timeStart + "-" + timeEnd;

                                modelDate.setId(dateObject.getString("id"));
                                modelDate.setDate(dateObject.getString("date_event"));
                                modelDate.setTime_start(dateObject.getString("time_start"));
                                modelDate.setTime_end(dateObject.getString("time_end"));
                                dates.add(modelDate);
                            }

                            // Exactly one date hides the see-all-dates row. Zero dates or two and
                            // more show it with listener code 7, since an empty array also fails
                            // this size check.
                            if (dates.size() == 1) {
                                binding.sectionFourteen.setVisibility(View.GONE);
                            } else {
                                binding.sectionFourteen.setVisibility(View.VISIBLE);
                                binding.sectionFourteen.setOnClickListener(new EventDetailClickListener(DetailEventLink.this, 7));
                            }
                        }

                        // Parse speakers
                        if (dataObject.has("speaker")) {
                            speakers.clear();
                            JSONArray speakerArray = dataObject.getJSONArray("speaker");
                            for (int j = 0; j < speakerArray.length(); j++) {
                                JSONObject speakerObject = speakerArray.getJSONObject(j);
                                ModelSpeaker speaker = new ModelSpeaker();
                                speaker.setId(speakerObject.getString("id"));
                                speaker.setName(speakerObject.getString("name"));
                                speaker.setEmail(speakerObject.getString("email"));
                                speaker.setProfession(speakerObject.getString("profession"));
                                speaker.setDescription(speakerObject.getString("description"));
                                speaker.setLink_linkedin(speakerObject.getString("link_linkedin"));
                                speaker.setLink_ig(speakerObject.getString("link_ig"));
                                speaker.setId_user(speakerObject.getString("id_user"));
                                speaker.setImg(speakerObject.getString("img"));
                                speakers.add(speaker);
                            }
                            // A new adapter is built on each load. An empty list leaves the
                            // section hidden, because loadEventDetail hid it and nothing here
                            // shows it.
                            if (speakers.size() > 0) {
                                SpeakerAdapter adapter = new SpeakerAdapter(DetailEventLink.this, speakers, 1);
                                binding.speakerImage.setAdapter(adapter);
                                binding.sectionFifteen.setVisibility(View.VISIBLE);
                            }
                        }

                        // Parse moderators
                        if (dataObject.has("moderator")) {
                            moderators.clear();
                            JSONArray moderatorArray = dataObject.getJSONArray("moderator");
                            for (int j = 0; j < moderatorArray.length(); j++) {
                                JSONObject moderatorObject = moderatorArray.getJSONObject(j);
                                ModelSpeaker moderator = new ModelSpeaker();
                                moderator.setId(moderatorObject.getString("id"));
                                moderator.setName(moderatorObject.getString("name"));
                                moderator.setEmail(moderatorObject.getString("email"));
                                moderator.setProfession(moderatorObject.getString("profession"));
                                moderator.setDescription(moderatorObject.getString("description"));
                                moderator.setLink_linkedin(moderatorObject.getString("link_linkedin"));
                                moderator.setLink_ig(moderatorObject.getString("link_ig"));
                                moderator.setId_user(moderatorObject.getString("id_user"));
                                moderator.setImg(moderatorObject.getString("img"));
                                moderators.add(moderator);
                            }
                            // Moderators reuse ModelSpeaker and SpeakerAdapter, built with last
                            // argument 0 where speakers use 1.
                            if (moderators.size() > 0) {
                                SpeakerAdapter adapter = new SpeakerAdapter(DetailEventLink.this, moderators, 0);
                                binding.facilityList.setAdapter(adapter);
                                binding.sectionTen.setVisibility(View.VISIBLE);
                            }
                        }

                        // Parse guest stars
                        if (dataObject.has("guest_star")) {
                            guestStars.clear();
                            JSONArray guestStarArray = dataObject.getJSONArray("guest_star");
                            for (int d = 0; d < guestStarArray.length(); d++) {
                                JSONObject guestStarObject = guestStarArray.getJSONObject(d);
                                ModelSpecialPerform guestStar = new ModelSpecialPerform();
                                guestStar.setId(guestStarObject.getString("id"));
                                guestStar.setName(guestStarObject.getString("name"));
                                guestStar.setDescription(guestStarObject.getString("description"));
                                guestStar.setImg(guestStarObject.getString("img"));
                                guestStars.add(guestStar);
                            }
                            // Guest stars and special performances both use ModelSpecialPerform
                            // and MultiTypeAdapter and differ only in the string resource passed
                            // to the adapter.
                            if (guestStars.size() > 0) {
                                MultiTypeAdapter adapter = new MultiTypeAdapter(DetailEventLink.this, guestStars, getString(R.string.guest_star));
                                binding.reviewList.setAdapter(adapter);
                                binding.sectionFive.setVisibility(View.VISIBLE);
                            }
                        }

                        // Parse special performances
                        if (dataObject.has("special_perform")) {
                            specialPerforms.clear();
                            JSONArray specialPerformArray = dataObject.getJSONArray("special_perform");
                            for (int d = 0; d < specialPerformArray.length(); d++) {
                                JSONObject specialPerformObject = specialPerformArray.getJSONObject(d);
                                ModelSpecialPerform specialPerform = new ModelSpecialPerform();
                                specialPerform.setId(specialPerformObject.getString("id"));
                                specialPerform.setName(specialPerformObject.getString("name"));
                                specialPerform.setDescription(specialPerformObject.getString("description"));
                                specialPerform.setImg(specialPerformObject.getString("img"));
                                specialPerforms.add(specialPerform);
                            }
                            if (specialPerforms.size() > 0) {
                                MultiTypeAdapter adapter = new MultiTypeAdapter(DetailEventLink.this, specialPerforms, getString(R.string.special_performences));
                                binding.tagList.setAdapter(adapter);
                                binding.sectionSixteen.setVisibility(View.VISIBLE);
                            }
                        }

                        // Parse doorprizes
                        if (dataObject.has("doorprize")) {
                            doorprizes.clear();
                            JSONArray doorprizeArray = dataObject.getJSONArray("doorprize");
                            for (int d = 0; d < doorprizeArray.length(); d++) {
                                JSONObject doorprizeObject = doorprizeArray.getJSONObject(d);
                                ModelDoorprize doorprize = new ModelDoorprize();
                                doorprize.setId(doorprizeObject.getString("id"));
                                doorprize.setName(doorprizeObject.getString("name"));
                                doorprize.setDescription(doorprizeObject.getString("description"));
                                doorprize.setQty(doorprizeObject.getString("qty"));
                                doorprize.setImg(doorprizeObject.getString("img"));
                                doorprizes.add(doorprize);
                            }
                            // Doorprizes use CertificateAdapter with 3, while the three
                            // sponsor-style lists below use it with 14.
                            if (doorprizes.size() > 0) {
                                CertificateAdapter adapter = new CertificateAdapter(DetailEventLink.this, doorprizes, 3);
                                binding.galleryList.setAdapter(adapter);
                                binding.sectionThree.setVisibility(View.VISIBLE);
                            }
                        }

                        // Parse sponsorships
                        if (dataObject.has("sponsorship")) {
                            sponsorships.clear();
                            JSONArray sponsorshipArray = dataObject.getJSONArray("sponsorship");
                            for (int l = 0; l < sponsorshipArray.length(); l++) {
                                JSONObject sponsorshipObject = sponsorshipArray.getJSONObject(l);
                                ModelSponsorship sponsorship = new ModelSponsorship();
                                sponsorship.setId(sponsorshipObject.getString("id"));
                                sponsorship.setName(sponsorshipObject.getString("name"));
                                sponsorship.setImg(sponsorshipObject.getString("img"));
                                sponsorships.add(sponsorship);
                            }
                            // Sponsorships, supporters and media partners all map id, name and img
                            // into ModelSponsorship the same way; only the source key, the target
                            // list and the recycler view differ.
                            if (sponsorships.size() > 0) {
                                CertificateAdapter adapter = new CertificateAdapter(DetailEventLink.this, sponsorships, 14);
                                binding.menuList.setAdapter(adapter);
                                binding.sectionSeventeen.setVisibility(View.VISIBLE);
                            }
                        }

                        // Parse supported by array
                        if (dataObject.has("supported")) {
                            supportedBy.clear();
                            JSONArray supportedArray = dataObject.getJSONArray("supported");
                            for (int k = 0; k < supportedArray.length(); k++) {
                                JSONObject supportedObject = supportedArray.getJSONObject(k);
                                ModelSponsorship modelSponsorship = new ModelSponsorship();
                                modelSponsorship.setId(supportedObject.getString("id"));
                                modelSponsorship.setName(supportedObject.getString("name"));
                                modelSponsorship.setImg(supportedObject.getString("img"));
                                supportedBy.add(modelSponsorship);
                            }
                            if (supportedBy.size() > 0) {
                                CertificateAdapter adapter = new CertificateAdapter(DetailEventLink.this, supportedBy, 14);
                                binding.supportedList.setAdapter(adapter);
                                binding.sectionEighteen.setVisibility(View.VISIBLE);
                            }
                        }

                        // Parse media partners
                        if (dataObject.has("media_partner")) {
                            mediaPartners.clear();
                            JSONArray mediaPartnerArray = dataObject.getJSONArray("media_partner");
                            for (int l = 0; l < mediaPartnerArray.length(); l++) {
                                JSONObject mediaPartnerObject = mediaPartnerArray.getJSONObject(l);
                                ModelSponsorship mediaPartner = new ModelSponsorship();
                                mediaPartner.setId(mediaPartnerObject.getString("id"));
                                mediaPartner.setName(mediaPartnerObject.getString("name"));
                                mediaPartner.setImg(mediaPartnerObject.getString("img"));
                                mediaPartners.add(mediaPartner);
                            }
                            if (mediaPartners.size() > 0) {
                                CertificateAdapter adapter = new CertificateAdapter(DetailEventLink.this, mediaPartners, 14);
                                binding.roomList.setAdapter(adapter);
                                binding.sectionNine.setVisibility(View.VISIBLE);
                            }
                        }

                        // Parse filters (categories)
                        categoryGroups.clear();
                        binding.chipGroup.removeAllViews();
                        ModelChipGroup typeEventGroup = new ModelChipGroup();
                        typeEventGroup.setId(0);
                        typeEventGroup.set_id(eventType);
                        typeEventGroup.setName(eventType);
                        typeEventGroup.setSlug("type_event");
                        categoryGroups.add(typeEventGroup);

                        // Chips are created only inside this branch, so a response without
                        // category_list leaves the chip group empty even though the type entry
                        // sits in categoryGroups.
                        if (dataObject.has("category_list")) {
                            JSONArray categoryArray = dataObject.getJSONArray("category_list");
                            for (int m = 0; m < categoryArray.length(); m++) {
                                JSONObject categoryObject = categoryArray.getJSONObject(m);
                                ModelChipGroup categoryGroup = new ModelChipGroup();
                                // Every category entry gets id 1, and that id becomes its chip's
                                // view id.
                                categoryGroup.setId(1);
                                categoryGroup.set_id(categoryObject.getString("id"));
                                categoryGroup.setName(categoryObject.getString("title"));
                                categoryGroup.setSlug(categoryObject.getString("slug"));
                                categoryGroups.add(categoryGroup);
                            }
                            // The certificate entry takes the list size plus one as its id: the
                            // type entry and two categories give size 3, so id 4. Its slug is the
                            // includes_certificate string, which is how the chip loop below
                            // recognizes it.
                            if (ClassLib.konv_str_int(certificate) > 0) {
                                ModelChipGroup certificateGroup = new ModelChipGroup();
                                certificateGroup.setId(categoryGroups.size() + 1);
                                certificateGroup.set_id(getString(R.string.includes_certificate));
                                certificateGroup.setName(getString(R.string.includes_certificate));
                                certificateGroup.setSlug(getString(R.string.includes_certificate));
                                categoryGroups.add(certificateGroup);
                            }
                            // Chip style follows the slug: the certificate string gets
                            // CustomChipChoiceStyle5, type_event gets CustomChipChoiceStyle9, and
                            // everything else gets CustomChipChoiceStyle4. Every chip is checked
                            // and not clickable, so the group only displays labels.
                            for (int n = 0; n < categoryGroups.size(); n++) {
                                if (categoryGroups.get(n).getSlug().equals(getString(R.string.includes_certificate))) {
                                    Chip chip = new Chip(DetailEventLink.this, null, R.attr.CustomChipChoiceStyle5);
                                    chip.setText(categoryGroups.get(n).getName());
                                    chip.setText(ClassLib.ucFirstWord(categoryGroups.get(n).getName()));
                                    chip.setId(categoryGroups.get(n).getId());
                                    chip.setChecked(true);
                                    chip.setClickable(false);
                                    binding.chipGroup.addView(chip);
                                } else if (categoryGroups.get(n).getSlug().equals("type_event")) {
                                    Chip chip = new Chip(DetailEventLink.this, null, R.attr.CustomChipChoiceStyle9);
                                    chip.setText(categoryGroups.get(n).getName());
                                    chip.setText(ClassLib.ucFirstWord(categoryGroups.get(n).getName()));
                                    chip.setId(categoryGroups.get(n).getId());
                                    chip.setChecked(true);
                                    chip.setClickable(false);
                                    binding.chipGroup.addView(chip);
                                } else {
                                    Chip chip = new Chip(DetailEventLink.this, null, R.attr.CustomChipChoiceStyle4);
                                    chip.setText(categoryGroups.get(n).getName());
                                    chip.setText(ClassLib.ucFirstWord(categoryGroups.get(n).getName()));
                                    chip.setId(categoryGroups.get(n).getId());
                                    chip.setChecked(true);
                                    chip.setClickable(false);
                                    binding.chipGroup.addView(chip);
                                }
                            }
                        }

                        // Parse other list types
                        if (dataObject.has("other_list")) {
                            // Unlike the lists above, other_list also hides its section explicitly
                            // when the key is present but the array is empty.
                            otherList.clear();
                            JSONArray otherArray = dataObject.getJSONArray("other_list");
                            for (int d = 0; d < otherArray.length(); d++) {
                                JSONObject otherObject = otherArray.getJSONObject(d);
                                ModelSpecialPerform otherItem = new ModelSpecialPerform();
                                otherItem.setId(otherObject.getString("id"));
                                otherItem.setName(otherObject.getString("name"));
                                otherItem.setDescription(otherObject.getString("description"));
                                otherItem.setImg(otherObject.getString("img"));
                                otherList.add(otherItem);
                            }
                            if (otherList.size() > 0) {
                                MultiTypeAdapter adapter = new MultiTypeAdapter(DetailEventLink.this, otherList, getString(R.string.special_performences));
                                binding.otherList.setAdapter(adapter);
                                binding.sectionEleven.setVisibility(View.VISIBLE);
                            } else {
                                binding.sectionEleven.setVisibility(View.GONE);
                            }
                        }

                        // Parse other text
                        String other_text = dataObject.getString("other_text");
                        if (other_text.equals("null")) {
                            binding.sectionTwelve.setVisibility(View.GONE);
                        } else {
                            JSONObject otherText = dataObject.getJSONObject("other_text");
                            String otherTitle = otherText.getString("title");
                            String otherDescription = otherText.getString("description");
                            binding.sectionTwelve.setVisibility(View.VISIBLE);
                            // An empty title falls back to the other string resource.
                            binding.discountText.setText(otherTitle.isEmpty() ? getString(R.string.other) : otherTitle);
                            ClassLib.setTextViewHTML(DetailEventLink.this, binding.summaryView, otherDescription);
                        }
                    }
                    // Returning here keeps the toast below for a false success flag or a missing
                    // data key, because a true flag without data also falls through.
                    return;
                }
            }
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.data_not_found), "error");


        } catch (JSONException e) {
            // Reached for malformed JSON or any missing required key; when the failure comes after
            // the success check, the shimmer has already been stopped.
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.data_not_found), "error");
        }
    }

    /**
     * Builds and shows the fullscreen login dialog. It needs loginDialog and callbackManager from
     * onCreate, and dismisses any login dialog still open before building the new one. It
     * reassigns emailField, passwordField, loginButton, loginProgress and facebookLoginButton,
     * which setLoginButtonEnabled depends on, and wires the Google, Facebook, login, register and
     * close actions to EventDetailClickListener codes 8 to 12.
     */
    public final void showLoginDialog() {
        if (loginDialog.isShowing()) {
            loginDialog.dismiss();
        }

        // The translucent fullscreen theme makes the dialog cover the whole event page.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = CommonUtils.inflateAndBind(inflater, R.layout.dialog_login, null, dialogBuilder, false);
        // AlertDialog.Builder.show creates and displays the dialog at once; the reference is kept
        // so onResume and later calls can check and dismiss it.
        loginDialog = dialogBuilder.show();

        // Find Views
        TextView forgetPasswordButton;
        LinearLayout googleSignInLayout;
        LinearLayout facebookSignInLayout;
        TextView createAccountButton;
        ImageView closeButton;

        emailField = dialogView.findViewById(R.id.edt_email_login);
        passwordField = dialogView.findViewById(R.id.et_password);
        forgetPasswordButton = dialogView.findViewById(R.id.tv_forget_password);
        createAccountButton = dialogView.findViewById(R.id.tv_register);
        loginButton = dialogView.findViewById(R.id.btn_login);
        googleSignInLayout = dialogView.findViewById(R.id.lay_login_google);
        facebookSignInLayout = dialogView.findViewById(R.id.lay_fb);
        facebookLoginButton = dialogView.findViewById(R.id.fb_login);
        loginProgress = dialogView.findViewById(R.id.pb_login);
        closeButton = dialogView.findViewById(R.id.iv_close);

        // Google Sign In
        googleSignInLayout.setOnClickListener(new EventDetailClickListener(this, 8));

        // Facebook Sign In
        facebookLoginButton.setPermissions(Arrays.asList("public_profile", "email", "user_friends", "user_birthday"));
        facebookLoginButton.registerCallback(callbackManager, new FacebookResultHandler(0));

        // The custom Facebook row has its own listener code 9, separate from the SDK LoginButton
        // callback above.
        facebookSignInLayout.setOnClickListener(new EventDetailClickListener(this, 9));

        // Login button
        loginButton.setOnClickListener(new EventDetailClickListener(this, 10));

        // Create account
        createAccountButton.setOnClickListener(new EventDetailClickListener(this, 11));

        closeButton.setOnClickListener(new EventDetailClickListener(this, 12));
        loginDialog.show();
    }

    /**
     * Resets the screen to its loading state and queues the detail request. Every list section is
     * hidden here because parseEventJson only ever shows a list section when it has items, so
     * without this reset a reload returning an empty list would leave the earlier section visible.
     * The request goes onto the shared Volley queue, so the call returns at once and the reply is
     * handled later by the EventLinkResponseHandler objects built with codes 4 and 5.
     */
    public final void loadEventDetail() {
        binding.shimmerLayout.startShimmer();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.sectionOne.setVisibility(View.GONE);
        binding.sectionSix.setVisibility(View.VISIBLE);
        binding.sectionFour.setVisibility(View.GONE);
        // Disabled until parseEventJson enables them again after a successful response.
        binding.iconView.setEnabled(false);
        binding.arrowView.setEnabled(false);
        binding.sectionFifteen.setVisibility(View.GONE);
        binding.sectionTen.setVisibility(View.GONE);
        binding.sectionFive.setVisibility(View.GONE);
        binding.sectionSixteen.setVisibility(View.GONE);
        binding.sectionEighteen.setVisibility(View.GONE);
        binding.sectionNine.setVisibility(View.GONE);
        binding.sectionThree.setVisibility(View.GONE);
        binding.sectionSeventeen.setVisibility(View.GONE);
        binding.sectionEleven.setVisibility(View.GONE);
        binding.sectionTwelve.setVisibility(View.GONE);
        // Blanking the app bar title removes the previous event's title while the reload runs.
        binding.appBarTitleText.setText("");
        EventLinkRequest eventRequest = new EventLinkRequest(
                DetailEventLink.this,
                Config.URL_DETAIL_EVENT_LINK,
                new EventLinkResponseHandler(DetailEventLink.this, 4),
                new EventLinkResponseHandler(DetailEventLink.this, 5)
        );
        // The application context is used to get the queue singleton, so the queue is not tied to
        // this activity instance.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(eventRequest);
    }


    /**
     * Asks the user to log in. The yes button hands off to DetailEventLinkDialogListener with code
     * 0, and the no button has no listener, so it only closes the dialog.
     */
    public final void showNotLoggedInDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.confirmation));
        builder.setMessage(R.string.you_are_still_not_logged_in_login_now);
        builder.setPositiveButton(getString(R.string.yes), new DetailEventLinkDialogListener(this, 0));
        builder.setNegativeButton(getString(R.string.no), null);
        builder.show();
    }

    /**
     * Queues a booking check for codeOrder on the shared Volley queue; its two outcomes go to
     * EventLinkResponseHandler codes 7 and 8, and the call returns before any reply.
     */
    public final void checkEventBooking(String codeOrder) {
        EventRegisterRequest eventRegisterRequest = new EventRegisterRequest(
                this,
                Config.URL_CHECK_EVENT_BOOKING,
                new EventLinkResponseHandler(this, 7),
                new EventLinkResponseHandler(this, 8),
                codeOrder
        );
        VolleySingleton.getInstance(this).addToRequestQueue(eventRegisterRequest);
    }

    /**
     * Asks for the phone state and contacts permissions through Dexter and passes action to
     * PermissionsListener with code 5, so that listener receives the caller's action string along
     * with the permission result. Dexter errors go to EventLinkResponseHandler code 9, and
     * onSameThread makes Dexter deliver its callbacks on the thread that calls check.
     */
    public final void requestPermissionsThen(String action) {
        Dexter.withActivity(this)
                .withPermissions(permissionList)
                .withListener(new PermissionsListener(this, action, 5))
                .withErrorListener(new EventLinkResponseHandler(this, 9))
                .onSameThread()
                .check();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding every result to the Facebook CallbackManager is what lets the LoginButton
        // registered in showLoginDialog receive its login outcome; callbackManager is set in
        // onCreate, which always runs first.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inflates and binds the layout, then reads the slug and session, prepares the sign-in objects
     * and lists, starts the first load and wires the click listeners. The labeled block runs
     * straight through only when every required view exists. The first missing view breaks out,
     * skipping all setup, and the method then throws a NullPointerException naming that view's
     * resource.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reports app activation to the Facebook app events logger before the layout is built.
        AppEventsLogger.activateApp(getApplication());
        // Inflated without a parent, so the root can be handed to setContentView after binding
        // succeeds.
        View rootView = getLayoutInflater().inflate(R.layout.activity_detail_event_link, null, false);

        // Every required view is looked up; the first missing one is reported below
        int missingId;
        // Each lookup stores its id in missingId before the check, so after a break the variable
        // names exactly the view that failed.
        missingView: {
            missingId = R.id.btn_buy_ticket;
            TextView buyTicketButton = (TextView) ViewBinder.findView(missingId, rootView);
            if (buyTicketButton == null) break missingView;
            missingId = R.id.btn_share;
            // Some views are only checked for presence and not kept, because the binding takes no
            // reference to them.
            if ((LinearLayout) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.cg_label;
            ChipGroup labelChipGroup = (ChipGroup) ViewBinder.findView(missingId, rootView);
            if (labelChipGroup == null) break missingView;
            missingId = R.id.cg_label_certificat;
            if ((ChipGroup) ViewBinder.findView(missingId, rootView) == null) break missingView;
            // The layout root must be a CoordinatorLayout; any other root type makes this cast
            // throw ClassCastException.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            missingId = R.id.cons_eo;
            ConstraintLayout organizerLayout = (ConstraintLayout) ViewBinder.findView(missingId, rootView);
            if (organizerLayout == null) break missingView;
            missingId = R.id.cv_reload;
            if ((CardView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.detail_event_shimmer;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBinder.findView(missingId, rootView);
            if (shimmerLayout == null) break missingView;
            missingId = R.id.ext_about_event_detail;
            ExpandableTextView aboutText = (ExpandableTextView) ViewBinder.findView(missingId, rootView);
            if (aboutText == null) break missingView;
            missingId = R.id.ext_other_text;
            ExpandableTextView otherText = (ExpandableTextView) ViewBinder.findView(missingId, rootView);
            if (otherText == null) break missingView;
            missingId = R.id.ext_rules;
            ExpandableTextView rulesText = (ExpandableTextView) ViewBinder.findView(missingId, rootView);
            if (rulesText == null) break missingView;
            missingId = R.id.ext_tnc;
            ExpandableTextView tncText = (ExpandableTextView) ViewBinder.findView(missingId, rootView);
            if (tncText == null) break missingView;
            missingId = R.id.img_koneksi_lost;
            if ((ImageView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.img_no_data;
            if ((ImageView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.iv_back;
            ImageView backButton = (ImageView) ViewBinder.findView(missingId, rootView);
            if (backButton == null) break missingView;
            missingId = R.id.iv_chevron;
            if ((ImageView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.iv_detail_event;
            ImageView eventImageView = (ImageView) ViewBinder.findView(missingId, rootView);
            if (eventImageView == null) break missingView;
            missingId = R.id.iv_eo_event_detail;
            CircleImageView organizerImage = (CircleImageView) ViewBinder.findView(missingId, rootView);
            if (organizerImage == null) break missingView;
            missingId = R.id.iv_love;
            ImageView loveButton = (ImageView) ViewBinder.findView(missingId, rootView);
            if (loveButton == null) break missingView;
            missingId = R.id.iv_maps;
            ImageView mapsImage = (ImageView) ViewBinder.findView(missingId, rootView);
            if (mapsImage == null) break missingView;
            missingId = R.id.iv_name_eo;
            TextView organizerName = (TextView) ViewBinder.findView(missingId, rootView);
            if (organizerName == null) break missingView;
            missingId = R.id.iv_share;
            ImageView shareButton = (ImageView) ViewBinder.findView(missingId, rootView);
            if (shareButton == null) break missingView;
            missingId = R.id.lay_ada;
            LinearLayout contentLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (contentLayout == null) break missingView;
            missingId = R.id.lay_adad;
            if ((LinearLayout) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.lay_description;
            LinearLayout descriptionLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (descriptionLayout == null) break missingView;
            missingId = R.id.lay_doorprize;
            LinearLayout doorprizeLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (doorprizeLayout == null) break missingView;
            missingId = R.id.lay_eo;
            if ((LinearLayout) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.lay_footer;
            LinearLayout footerLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (footerLayout == null) break missingView;
            missingId = R.id.lay_guest_star;
            LinearLayout guestStarLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (guestStarLayout == null) break missingView;
            missingId = R.id.lay_load;
            LinearLayout loadLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (loadLayout == null) break missingView;
            missingId = R.id.lay_location;
            LinearLayout locationLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (locationLayout == null) break missingView;
            missingId = R.id.lay_maps;
            LinearLayout mapsLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (mapsLayout == null) break missingView;
            missingId = R.id.lay_media_partner;
            LinearLayout mediaPartnerLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (mediaPartnerLayout == null) break missingView;
            missingId = R.id.lay_moderator;
            LinearLayout moderatorLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (moderatorLayout == null) break missingView;
            missingId = R.id.lay_other_list;
            LinearLayout otherListLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (otherListLayout == null) break missingView;
            missingId = R.id.lay_other_text;
            LinearLayout otherTextLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (otherTextLayout == null) break missingView;
            missingId = R.id.lay_review;
            if ((LinearLayout) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.lay_right;
            if ((LinearLayout) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.lay_rules;
            LinearLayout rulesLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (rulesLayout == null) break missingView;
            missingId = R.id.lay_see_all_date;
            LinearLayout seeAllDateLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (seeAllDateLayout == null) break missingView;
            missingId = R.id.lay_speaker;
            LinearLayout speakerLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (speakerLayout == null) break missingView;
            missingId = R.id.lay_special_performences;
            LinearLayout specialPerformLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (specialPerformLayout == null) break missingView;
            missingId = R.id.lay_sponsorship;
            LinearLayout sponsorshipLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (sponsorshipLayout == null) break missingView;
            missingId = R.id.lay_supported;
            LinearLayout supportedLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (supportedLayout == null) break missingView;
            missingId = R.id.lay_tidak_ada;
            if ((LinearLayout) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.lay_tnc;
            LinearLayout tncLayout = (LinearLayout) ViewBinder.findView(missingId, rootView);
            if (tncLayout == null) break missingView;
            missingId = R.id.rv_doorprize;
            RecyclerView doorprizeList = (RecyclerView) ViewBinder.findView(missingId, rootView);
            if (doorprizeList == null) break missingView;
            missingId = R.id.rv_guest_star;
            RecyclerView guestStarList = (RecyclerView) ViewBinder.findView(missingId, rootView);
            if (guestStarList == null) break missingView;
            missingId = R.id.rv_media_partner;
            RecyclerView mediaPartnerList = (RecyclerView) ViewBinder.findView(missingId, rootView);
            if (mediaPartnerList == null) break missingView;
            missingId = R.id.rv_moderator;
            RecyclerView moderatorList = (RecyclerView) ViewBinder.findView(missingId, rootView);
            if (moderatorList == null) break missingView;
            missingId = R.id.rv_other_list;
            RecyclerView otherItemList = (RecyclerView) ViewBinder.findView(missingId, rootView);
            if (otherItemList == null) break missingView;
            missingId = R.id.rv_speaker;
            RecyclerView speakerList = (RecyclerView) ViewBinder.findView(missingId, rootView);
            if (speakerList == null) break missingView;
            missingId = R.id.rv_special_performences;
            RecyclerView specialPerformList = (RecyclerView) ViewBinder.findView(missingId, rootView);
            if (specialPerformList == null) break missingView;
            missingId = R.id.rv_sponsorship;
            RecyclerView sponsorshipList = (RecyclerView) ViewBinder.findView(missingId, rootView);
            if (sponsorshipList == null) break missingView;
            missingId = R.id.rv_supported;
            RecyclerView supportedList = (RecyclerView) ViewBinder.findView(missingId, rootView);
            if (supportedList == null) break missingView;
            missingId = R.id.swp_reload;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBinder.findView(missingId, rootView);
            if (swipeRefreshLayout == null) break missingView;
            missingId = R.id.toolbar;
            if ((AppBarLayout) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.toolbar3;
            if ((LinearLayout) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.tv_category;
            TextView categoryText = (TextView) ViewBinder.findView(missingId, rootView);
            if (categoryText == null) break missingView;
            missingId = R.id.tv_date;
            TextView dateText = (TextView) ViewBinder.findView(missingId, rootView);
            if (dateText == null) break missingView;
            missingId = R.id.tv_date_detail_event;
            if ((TextView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.tv_doorprize;
            if ((TextView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.tv_guest_star;
            if ((TextView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.tv_include_cert;
            if ((TextView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.tv_location;
            TextView locationText = (TextView) ViewBinder.findView(missingId, rootView);
            if (locationText == null) break missingView;
            missingId = R.id.tv_main_category;
            if ((TextView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.tv_moderator;
            if ((TextView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.tv_other_list;
            if ((TextView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.tv_pesan;
            if ((TextView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.tv_price_event;
            TextView priceText = (TextView) ViewBinder.findView(missingId, rootView);
            if (priceText == null) break missingView;
            missingId = R.id.tv_readmore_about;
            TextView readMoreAbout = (TextView) ViewBinder.findView(missingId, rootView);
            if (readMoreAbout == null) break missingView;
            missingId = R.id.tv_readmore_other_text;
            TextView readMoreOtherText = (TextView) ViewBinder.findView(missingId, rootView);
            if (readMoreOtherText == null) break missingView;
            missingId = R.id.tv_readmore_rules;
            TextView readMoreRules = (TextView) ViewBinder.findView(missingId, rootView);
            if (readMoreRules == null) break missingView;
            missingId = R.id.tv_readmore_tnc;
            TextView readMoreTnc = (TextView) ViewBinder.findView(missingId, rootView);
            if (readMoreTnc == null) break missingView;
            missingId = R.id.tv_speaker;
            if ((TextView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.tv_special_performences;
            if ((TextView) ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.tv_title_event;
            TextView titleText = (TextView) ViewBinder.findView(missingId, rootView);
            if (titleText == null) break missingView;
            missingId = R.id.tv_title_other_text;
            TextView otherTitleText = (TextView) ViewBinder.findView(missingId, rootView);
            if (otherTitleText == null) break missingView;
            missingId = R.id.tv_tittle_event_appbar;
            TextView appBarTitle = (TextView) ViewBinder.findView(missingId, rootView);
            if (appBarTitle == null) break missingView;
            missingId = R.id.tv_type_event;
            TextView typeEventText = (TextView) ViewBinder.findView(missingId, rootView);
            if (typeEventText == null) break missingView;
            missingId = R.id.tv_web;
            TextView webText = (TextView) ViewBinder.findView(missingId, rootView);
            if (webText == null) break missingView;
            missingId = R.id.vw_linedoorprize;
            if (ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.vw_linemoderator;
            if (ViewBinder.findView(missingId, rootView) == null) break missingView;
            missingId = R.id.vw_linespeaker;
            if (ViewBinder.findView(missingId, rootView) == null) break missingView;

            // The arguments must follow the parameter order of EventDetailBinding's constructor,
            // because same-typed views passed in the wrong position would still compile.
            binding = new EventDetailBinding(coordinatorLayout, buyTicketButton, labelChipGroup, organizerLayout,
                    shimmerLayout, aboutText, otherText, rulesText, tncText,
                    backButton, eventImageView, organizerImage, loveButton, mapsImage,
                    organizerName, shareButton, contentLayout, descriptionLayout,
                    doorprizeLayout, footerLayout, guestStarLayout, loadLayout,
                    locationLayout, mapsLayout, mediaPartnerLayout, moderatorLayout,
                    otherListLayout, otherTextLayout, rulesLayout, seeAllDateLayout,
                    speakerLayout, specialPerformLayout, sponsorshipLayout, supportedLayout,
                    tncLayout, doorprizeList, guestStarList, mediaPartnerList,
                    moderatorList, otherItemList, speakerList, specialPerformList, sponsorshipList,
                    supportedList, swipeRefreshLayout, categoryText, dateText,
                    locationText, priceText, readMoreAbout, readMoreOtherText, readMoreRules,
                    readMoreTnc, titleText, otherTitleText, appBarTitle, typeEventText,
                    webText, 1);
            // setContentView runs only after every lookup succeeded, so a missing view never
            // leaves a partly bound screen on display.
            setContentView(binding.root);

            Intent intent = getIntent();
            // Only a launch with a data URI sets eventSlug: a path of /event/some-slug has the
            // segments event and some-slug, so the slug is some-slug. A URI with no path segments
            // makes the index -1, and get then throws.
            if (intent != null && intent.getData() != null) {
                List<String> path = getIntent().getData().getPathSegments();
                eventSlug = path.get(path.size() - 1);
            }

            // These objects exist before loadEventDetail and the listeners below are set up, so
            // any later callback that uses them finds them assigned.
            infoSheet = new BottomSheetDialog(this);
            loginDialog = new AlertDialog.Builder(this).create();
            sessionPrefs = new AppPreferences(this, Config.PREF_NAME);
            prefsEditor = new PrefsEditor(sessionPrefs);

            // Get user session data
            userId = sessionPrefs.getString(Config.KEY_API_KEY, "");
            userToken = sessionPrefs.getString(Config.KEY_ID_USER, "");
            otpCode = sessionPrefs.getString("otp", "");
            // phoneNumber is read from the KEY_FCM_TOKEN entry here and again in onResume.
            phoneNumber = sessionPrefs.getString(Config.KEY_FCM_TOKEN, "");

            // Generate random values
            randomToken = ClassLib.ramdon(20, "123456789", "");
            // The third argument is the current time in yyMMddHHmmssSS form: six two-digit fields
            // plus the milliseconds, which SS prints with at least two digits. The string is
            // therefore 14 characters for 0 to 99 ms and 15 for 100 to 999 ms.
            randomOrderId = ClassLib.ramdon(6, "123456789", new SimpleDateFormat("yyMMddHHmmssSS").format(new Date()));
            orderCode = ClassLib.ramdon(50, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
            ticketCode = ClassLib.ramdon(30, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
            // Removing every non-digit character leaves only digits; a1-b2, for example, becomes
            // 12.
            uniqueDeviceId = Utils.getUniqueID().replaceAll("[\\D]", "");

            // Get device information
            deviceInfoJson = DataDeviceInformation.dataDeviceInfo2(getApplicationContext()).toString();
            try {
                JSONArray deviceInfoArray = new JSONArray(deviceInfoJson);
                JSONObject deviceInfo = deviceInfoArray.getJSONObject(0);
                deviceImei = deviceInfo.getString("imei");
                deviceImsi = deviceInfo.getString("imsi");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Setup Google Sign-In
            GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            // Requesting an ID token for the web client id makes the signed-in account carry a
            // token issued for that client, and requestEmail adds the email address.
            gso.requestIdToken(getString(R.string.default_web_client_id));
            gso.requestEmail();
            GoogleSignInOptions signInOptions = gso.build();
            googleSignInClient = GoogleSignIn.getClient(this, signInOptions);

            // Firebase auth
            auth = FirebaseAuth.getInstance();

            // Facebook callback
            callbackManager = CallbackManager.Factory.create();

            // Generate session key
            sessionKey = ClassLib.ramdon(20, "123456789", "");


            // The speaker, moderator and doorprize lists get fixed-size recycler views and linear
            // managers here. The fresh ArrayLists replace the initial field values before the
            // first response can arrive, since the request is only queued below.
            binding.speakerImage.setHasFixedSize(true);
            LinearLayoutManager speakerLayoutManager = CommonUtils.createLinearManager(binding.speakerImage, false, 1, 1);
            binding.speakerImage.setLayoutManager(speakerLayoutManager);
            speakers = new ArrayList<>();

            binding.facilityList.setHasFixedSize(true);
            LinearLayoutManager moderatorLayoutManager = CommonUtils.createLinearManager(binding.facilityList, false, 1, 1);
            binding.facilityList.setLayoutManager(moderatorLayoutManager);
            moderators = new ArrayList<>();

            binding.galleryList.setHasFixedSize(true);
            LinearLayoutManager doorprizeLayoutManager = CommonUtils.createLinearManager(binding.galleryList, false, 1, 1);
            binding.galleryList.setLayoutManager(doorprizeLayoutManager);
            doorprizes = new ArrayList<>();

            binding.menuList.setHasFixedSize(true);
            // The sponsor list passes 0 as the last argument to createLinearManager, where the
            // three lists above pass 1.
            LinearLayoutManager sponsorLayoutManager = CommonUtils.createLinearManager(binding.menuList, false, 1, 0);
            binding.menuList.setLayoutManager(sponsorLayoutManager);
            // Runs after the binding and lists are ready because parseEventJson writes to both;
            // the listeners below are set once and stay across reloads.
            loadEventDetail();
            // Set click listeners
            binding.refreshLayout.setOnRefreshListener(new EventLinkResponseHandler(this, 0));
            // The code passed with this activity is the only thing that differs between the
            // EventDetailClickListener objects set up in this method; codes 0 to 6 are used here.
            binding.titleView.setOnClickListener(new EventDetailClickListener(this, 0));
            binding.iconView.setOnClickListener(new EventDetailClickListener(this, 1));

            // The four expandable texts share a 750 ms animation with overshoot interpolators for
            // expanding and collapsing.
            binding.descriptionView.setAnimationDuration(750L);
            binding.descriptionView.setInterpolator(new OvershootInterpolator());
            binding.descriptionView.setExpandInterpolator(new OvershootInterpolator());
            binding.descriptionView.setCollapseInterpolator(new OvershootInterpolator());
            binding.mapsButton.setOnClickListener(new EventDetailClickListener(this, 2));

            binding.reviewView.setAnimationDuration(750L);
            binding.reviewView.setInterpolator(new OvershootInterpolator());
            binding.reviewView.setExpandInterpolator(new OvershootInterpolator());
            binding.reviewView.setCollapseInterpolator(new OvershootInterpolator());
            binding.rulesReadMoreText.setOnClickListener(new EventDetailClickListener(this, 3));


            binding.notesView.setAnimationDuration(750L);
            binding.notesView.setInterpolator(new OvershootInterpolator());
            binding.notesView.setExpandInterpolator(new OvershootInterpolator());
            binding.notesView.setCollapseInterpolator(new OvershootInterpolator());
            binding.guestText.setOnClickListener(new EventDetailClickListener(this, 4));

            binding.summaryView.setAnimationDuration(750L);
            binding.summaryView.setInterpolator(new OvershootInterpolator());
            binding.summaryView.setExpandInterpolator(new OvershootInterpolator());
            binding.summaryView.setCollapseInterpolator(new OvershootInterpolator());
            binding.checkOutText.setOnClickListener(new EventDetailClickListener(this, 5));

            // Fills grandTotalText with a fixed HTML block through setTextViewHTML, the same
            // helper that renders the event description.
            ClassLib.setTextViewHTML(this, binding.grandTotalText, "" +
                    "<p>Click Link Below For Whatsapp Group and Speakers Presentation Materials :)</p>\n" +
                    "<p><a href=\"https://chat.whatsapp.com/INVITE_CODE\" target=\"_blank\" rel=\"noopener\">Link Whatsapp Group Destination Bengkulu 19 Mei 2021</a></p>" +
                    "<p>Segarkan diri dari <a href=\"https://www.facebook.com/\">Facebook </a>panasnya Kota <a href=\"https://events.example/\"><strong>Balikpapan</strong> </a>di Taman Ceria, satu-satunya taman air di Indonesia yang terletak di lantai 7 hotel berbintang. Taman air ini menawarkan hiburan menyenangkan bagi siapa saja, baik yang mencari wahana menegangkan atau hanya ingin melepas lelah. <a href=\"https://www.youtube.com/\">youtube</a></p>\n");
            binding.tncText.setOnClickListener(new EventDetailClickListener(this, 6));
            // This return is reached only after every lookup succeeded, so the missing-view throw
            // below is skipped.
            return;
        }
        // getResourceName gives the full name, such as "id.obtalor.android.app:id/btn_share", so the
        // message shows which view the layout lacks.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Re-reads the session values each time the screen returns to the foreground; userEmail is
     * read only here, not in onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();
        sessionPrefs = new AppPreferences(this, Config.PREF_NAME);
        userToken = sessionPrefs.getString(Config.KEY_ID_USER, "");
        userEmail = sessionPrefs.getString(Config.KEY_EMAIL, "");
        phoneNumber = sessionPrefs.getString(Config.KEY_FCM_TOKEN, "");


        boolean isLoggedIn = sessionPrefs.getBoolean("login_status", false);
        // The login dialog is closed only when the stored login_status is true and the dialog is
        // showing; with the flag false or absent it stays open.
        if (Boolean.valueOf(isLoggedIn) && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    /**
     * Switches the login dialog between idle and busy. True hides the progress bar, enables the
     * button and restores its normal background; false shows the progress bar, disables the button
     * and greys it. showLoginDialog must have run first, since loginProgress and loginButton are
     * null before that.
     */
    public final void setLoginButtonEnabled(boolean enabled) {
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
     * Rebuilds and shows the login info bottom sheet. The shared infoSheet is dismissed first and
     * given a freshly inflated view on each call, so a second call replaces the content instead of
     * stacking sheets. The progress bar starts hidden, a touch outside closes the sheet, and the
     * logout row goes to EventDetailClickListener code 18.
     */
    public final void showLoginInfoSheet() {
        infoSheet.dismiss();
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_login_info, null);
        infoSheet.setCanceledOnTouchOutside(true);

        ProgressBar progressBar = sheetView.findViewById(R.id.proses);
        progressBar.setVisibility(View.GONE);

        LinearLayout logoutButton = sheetView.findViewById(R.id.lay_logout_perangkat);
        logoutButton.setOnClickListener(new EventDetailClickListener(this, 18));

        infoSheet.setContentView(sheetView);
        infoSheet.show();
    }

    /**
     * Static entry that lets code outside the class hand a response string to the private parser
     * of a given activity.
     */
    public static void handleEventResponse(DetailEventLink activity, String response) {
        activity.parseEventJson(response);
    }
}
