/*
 * Shows one event's detail screen and the login prompts that go with it. onCreate binds the
 * layout's views into EventDetailBinding, reads stored session values, builds random identifiers
 * and sets up Google, Firebase and Facebook sign-in, then calls loadEventDetail. loadEventDetail
 * shows the shimmer placeholder, hides every optional section and queues an EventRequest on the
 * shared Volley queue. A response string handed to handleEventResponse goes to bindEventData,
 * which parses it and fills text, images, lists and chips, showing each optional section only when
 * its data is present. The login helpers build dialogs and sheets whose controls forward to
 * DetailEventClickListener or EventCallback with integer codes, and those helpers share the
 * activity's public fields.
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
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.blogc.android.views.ExpandableTextView;

import com.facebook.CallbackManager;
import com.facebook.appevents.AppEventsLogger;

import app.binding.EventDetailBinding;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.Dexter;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.CommonUtils;

import app.hotel.listeners.PermissionsListener;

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

import app.event.request.DetailEventClickListener;
import app.event.request.EventCallback;
import app.event.request.EventClickListener;
import app.event.request.EventDialogClickListener;
import app.event.request.EventRequest;
import app.event.request.FacebookResultHandler;
import app.event.request.RegisterRequest;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import network.VolleySingleton;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Every listener and callback built here is given this activity plus an integer code, and the
 * fields are public, so the state below is shared between the activity and those helpers. Most
 * fields are filled in one of three places: onCreate, bindEventData or showLoginDialog.
 */
public class DetailEvent extends AppCompatActivity {
	public static final int NO_FLAG = 0x00000000;
	/**
	 * Assigned only in onCreate, once every required view has been found; any method that touches
	 * binding before that point throws a NullPointerException.
	 */
	public EventDetailBinding binding;
	/**
	 * Taken from the "id_event" extra in onCreate; it stays null when the launching intent carries
	 * no extras.
	 */
	public String eventId;
	/**
	 * Overwritten by each event object in bindEventData, so with several entries in "data" the
	 * last one's title is kept.
	 */
	public String title;
	/**
	 * Read from the event JSON; price formatting treats only the exact text "USD" as USD and
	 * formats every other value with the IDR code.
	 */
	public String currency;
	/**
	 * The event's "type_event" text; the exact value "online" hides the location section, and the
	 * same text becomes the first chip in the chip group.
	 */
	public String typeEvent;
	/**
	 * Built in onCreate by ClassLib.ramdon from a count of 6, the digits 1 to 9 and a timestamp
	 * formatted with yyMMddHHmmssSS.
	 */
	public String orderCode;
	/**
	 * A single sheet created in onCreate and reused; showLoginInfoSheet dismisses it and replaces
	 * its content each time it opens.
	 */
	public BottomSheetDialog bottomSheet;
	/**
	 * Opened in onCreate and opened again in onResume, which then re-reads authToken, savedUserId
	 * and savedPhone from it.
	 */
	public AppPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Read once in onCreate under the Config.g key, with "" when nothing is stored.
	 */
	public String sessionKey;
	/**
	 * Digits only: onCreate strips every non-digit character from Utils.getUniqueID().
	 */
	public String deviceUniqueId;
	/**
	 * Read from the first object of the deviceInfo JSON array; it stays null when that parse
	 * fails.
	 */
	public String imei;
	public String imsi;
	public String authToken;
	/**
	 * String form of DataDeviceInformation.dataDeviceInfo2; onCreate parses it as a JSON array
	 * whose first object holds "imei" and "imsi".
	 */
	public String deviceInfo;
	/**
	 * Built by ClassLib.ramdon from a count of 20 and the digits 1 to 9.
	 */
	public String randomDigits;
	/**
	 * Built by ClassLib.ramdon from a count of 50 over a mixed letter and digit set; randomSecret
	 * uses the same set with a count of 30.
	 */
	public String randomToken;
	public String randomSecret;
	public String randomId;

	/**
	 * Stored value under the preference key "otp", or "" when absent.
	 */
	public String otpCode;
	public String savedPhone;
	public String savedCode;
	public String savedNote;
	public String savedLabel;
	public String savedUserId;
	public String savedName;
	public EditText dateInput;
	public EditText categoryInput;
	public EditText priceInput;
	public EditText locationInput;

	/**
	 * The next six fields come from the event JSON in bindEventData, so each holds the last
	 * event's value when "data" has several entries.
	 */
	public String reminderLink;
	public String imageUrl;
	public String addFormUrl;
	public String onlyBuyerFlag;
	public String requireLoginMobile;
	/**
	 * The next nine login fields are set by showLoginDialog, except googleSignInClient,
	 * callbackManager and firebaseAuth, which onCreate creates; setLoginEnabled needs
	 * showLoginDialog to have run first, or progressBar and loginButton are null.
	 */
	public LoginButton fbLoginButton;
	public GoogleSignInClient googleSignInClient;
	public CallbackManager callbackManager;
	public FirebaseAuth firebaseAuth;
	/**
	 * onCreate gives this an empty dialog, so showLoginDialog and onResume can call isShowing
	 * before any real login dialog has been built.
	 */
	public AlertDialog loginDialog;
	public EditText emailInput;
	public EditText passwordInput;
	public Button loginButton;
	public ProgressBar progressBar;
	/**
	 * Both are set per date entry in bindEventData, so they hold the last entry's formatted date
	 * and its "start-end" time text.
	 */
	public String dateText;
	public String timeRange;

	/**
	 * These three lists are not final: onCreate replaces them with fresh lists before the first
	 * load, and bindEventData clears and refills them.
	 */
	public ArrayList speakers = new ArrayList<>();
	public ArrayList moderators = new ArrayList<>();
	public ArrayList doorprizes = new ArrayList<>();
	/**
	 * The final lists are reused across loads; bindEventData clears each one only when its JSON
	 * key is present, so an absent key leaves the previous load's items in place.
	 */
	public final ArrayList sponsorships = new ArrayList<>();
	public final ArrayList supportedList = new ArrayList<>();
	public final ArrayList mediaPartners = new ArrayList<>();
	public final ArrayList categoryChips = new ArrayList<>();
	public final ArrayList specialPerformances = new ArrayList<>();
	public final ArrayList otherList = new ArrayList<>();
	public final ArrayList guestStars = new ArrayList<>();
	public final ArrayList dates = new ArrayList<>();

	public final String countryCode = "+62";

	/**
	 * Fills the screen from one event response. Any JSONException, whether from invalid text, a
	 * missing key or a wrong type, jumps to the catch and shows the data-not-found toast, leaving
	 * views filled before the failure as they are. Optional sections are only made visible here;
	 * loadEventDetail hides them before each request, so a section with no data stays hidden.
	 */
	private void bindEventData(String eventJson) {
		try {
			// The loading state is cleared before the response is read, so a failed, unparsable or
			// empty response still stops the shimmer and the refresh spinner and re-enables the
			// like and share views.
			binding.shimmerLayout.stopShimmer();
			binding.shimmerLayout.setVisibility(View.GONE);
			binding.sectionOne.setVisibility(View.VISIBLE);
			binding.sectionSix.setVisibility(View.GONE);
			binding.sectionFour.setVisibility(View.VISIBLE);
			binding.refreshLayout.setRefreshing(false);
			binding.iconView.setEnabled(true);
			binding.arrowView.setEnabled(true);

			// Text that is not a JSON object throws here and ends in the catch.
			JSONObject root = new JSONObject(eventJson);
			// Only an explicit success of true gets past here. A missing key throws into the catch
			// below.
			if(!root.getBoolean("success")) {
				ClassLib.ToastShow(getApplicationContext(), getString(R.string.data_not_found),"error");
				return;
			}

			// A missing "data" key gets the same toast as an explicit failure.
			if(!root.has("data")) {
				ClassLib.ToastShow(getApplicationContext(), getString(R.string.data_not_found),"error");
				return;
			}

			// An empty array skips the loop: loading views are already cleared, yet nothing is
			// filled and no toast is shown.
			JSONArray dataArray = root.getJSONArray("data");
			for(int i = 0; i < dataArray.length(); i++) {
				JSONObject event = dataArray.getJSONObject(i);
				// The value is dropped, but the key is still required: getString throws on a
				// missing key, so each of these bare calls makes its key mandatory for the whole
				// bind.
				event.getString("id_event");
				title = event.getString("title");
				String merchantId = event.getString("id_merchant");
				String merchantName = event.getString("merchant_name");
				String merchantImg = event.getString("merchant_img");
				typeEvent = event.getString("type_event");
				String eventCategory = event.getString("category");
				event.getString("topic");
				String description = event.getString("description");
				String rules = event.getString("rules");
				String termsNotice = event.getString("tnc");
				String eventVenueName = event.getString("venue_platform");
				event.getString("venue_name");
				String lat = event.getString("lat");
				String lng = event.getString("lng");
				String locationMapImg = event.getString("maps_img");
				event.getString("province");
				event.getString("district");
				event.getString("subdistrict");
				event.getString("postcode");
				event.getString("detail_address");
				String eventLocation = event.getString("location_map");
				String eventPrice = event.getString("price");
				currency = event.getString("currency");
				String eventLiked = event.getString("liked");
				event.getString("count_liked");
				reminderLink = event.getString("link_reminder");
				imageUrl = event.getString("img");
				String eventLink = event.getString("link");
				addFormUrl = event.getString("add_form");
				String eventCertificate = event.getString("certificate");
				String eventAvailability = event.getString("available");
				onlyBuyerFlag = event.getString("flag_only_bayer");
				requireLoginMobile = event.getString("require_login_mobile");

				// Only the exact text "1" enables the main button with the normal background; any
				// other value, including "0" or "", disables it and greys it out.
				if(eventAvailability.equals("1")) {
					binding.titleView.setEnabled(true);
					binding.titleView.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.button_background));

				} else {
					binding.titleView.setEnabled(false);
					binding.titleView.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.grey_background));
				}

				// An empty rules text hides the rules section; any non-empty text shows it and is
				// rendered further down by ClassLib.convertHTML.
				if(rules.equals("")) {
					binding.sectionThirteen.setVisibility(View.GONE);
				} else {
					binding.sectionThirteen.setVisibility(View.VISIBLE);
				}

				if(termsNotice.equals("")) {
					binding.sectionNineteen.setVisibility(View.GONE);
				} else {
					binding.sectionNineteen.setVisibility(View.VISIBLE);
				}

				// The description, rules and terms sections are set both ways on every bind, so
				// loadEventDetail does not need to reset them.
				if(description.equals("")) {
					binding.sectionTwo.setVisibility(View.GONE);
				} else {
					binding.sectionTwo.setVisibility(View.VISIBLE);
				}

				binding.addressText.setText(eventCategory);
				// The event link goes to EventClickListener with code 0, and the merchant id goes
				// to the same class with code 1 further down.
				binding.arrowView.setOnClickListener(new EventClickListener(this, eventLink, 0));
				// Only the exact lowercase "online" takes this branch; it hides the location
				// section and shows the venue platform name. Every other value shows the address
				// and attaches the map handler.
				if(typeEvent.equals("online")) {
					binding.serviceText.setText(ClassLib.capitizeString(typeEvent)+" Event - Via "+eventVenueName);
					binding.sectionSeven.setVisibility(View.GONE);
				} else {
					binding.serviceText.setText(ClassLib.capitizeString(typeEvent)+" Event");
					binding.sectionSeven.setVisibility(View.VISIBLE);
					binding.emailText.setText(eventLocation);
					// Coordinates are passed as the raw strings from the JSON, together with code
					// 13.
					binding.sectionEight.setOnClickListener(new ClickHandler(this, lat, lng, 13));
				}

				// Only "0" means not liked: an outline heart tinted with the primary text color;
				// any other value shows the filled heart tinted with the primary color.
				if(eventLiked.equals("0")) {
					binding.iconView.setImageResource(R.drawable.ic_heart);
					binding.iconView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN));
				} else {
					binding.iconView.setImageResource(R.drawable.ic_heart_full);
					binding.iconView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
				}

				binding.taxText.setText(title);
				binding.totalText.setText(title);
				String priceText;
				// A positive integer price is paid and gets a formatted amount with a buy-tickets
				// button. For example, "50000" with currency "IDR" is formatted with IDR, and the
				// same price with "EUR" is also formatted with IDR. Zero or anything
				// ClassLib.konv_str_int maps to 0 or less shows "FREE" with a register button.
				if(ClassLib.konv_str_int(eventPrice) > 0) {
					priceText = currency.equals("USD") ? ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(eventPrice), "USD") : ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(eventPrice), "IDR");
					binding.titleView.setText(getString(R.string.buy_tickets));
				} else {
					priceText = "FREE";
					binding.titleView.setText(getString(R.string.register));
				}

				binding.websiteText.setText(priceText);
				// The merchant image is circle-cropped; the outline color stands in while it loads
				// and when it fails.
				Glide.with(getApplicationContext()).load(merchantImg).apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.avatarView);
				binding.ratingText.setText(merchantName);
				// A signature built from the current time gives every load a new cache key, and
				// the memory cache is skipped, so the event image is fetched again on each bind
				// rather than reused from an earlier one.
				Glide.with(getApplicationContext()).load(imageUrl).apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).apply(new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()))).into(binding.thumbnailView);
				Glide.with(getApplicationContext()).load(locationMapImg).apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline)).into(binding.badgeView);
				ClassLib.setTextViewHTML(this, binding.descriptionView, description);
				ClassLib.convertHTML(binding.reviewView, rules);
				ClassLib.convertHTML(binding.notesView, termsNotice);
				binding.contentLayout.setOnClickListener(new EventClickListener(this, merchantId, 1));

				// Each date entry overwrites the schedule text, so the last entry is the one
				// shown. Exactly one date hides the see-all-dates row; zero or several dates show
				// it and attach code 12.
				if(event.has("date")) {
					dates.clear();
					JSONArray dateArray = event.getJSONArray("date");
					for(int j = 0; j < dateArray.length(); j++) {
						JSONObject dateObj = dateArray.getJSONObject(j);
						ModelDate dateModel = new ModelDate();
						String eventDate = dateObj.getString("date_event");
						String startTime = dateObj.getString("time_start");
						String endTime = dateObj.getString("time_end");
						binding.scheduleText.setText(ClassLib.format_date2(eventDate)+" • "+startTime+"-"+endTime);
						dateText = ClassLib.format_date2(eventDate);
						timeRange = startTime+"-"+endTime;
						dateModel.setId(dateObj.getString("id"));
						dateModel.setDate(dateObj.getString("date_event"));
						dateModel.setTime_start(dateObj.getString("time_start"));
						dateModel.setTime_end(dateObj.getString("time_end"));
						dates.add(dateModel);
					}

					if(dates.size() == 1) {
						binding.sectionFourteen.setVisibility(View.GONE);
					} else {
						binding.sectionFourteen.setVisibility(View.VISIBLE);
						binding.sectionFourteen.setOnClickListener(new DetailEventClickListener(this, 12));
					}
				}

				// Speakers use SpeakerAdapter with mode 1 and moderators use mode 0; an empty
				// array leaves the section hidden, as set by loadEventDetail.
				if(event.has("speaker")) {
					speakers.clear();
					JSONArray speakerArray = event.getJSONArray("speaker");
					for(int j = 0; j < speakerArray.length(); j++) {
						JSONObject speakerObj = speakerArray.getJSONObject(j);
						ModelSpeaker speakerModel = new ModelSpeaker();
						speakerModel.setId(speakerObj.getString("id"));
						speakerModel.setName(speakerObj.getString("name"));
						speakerModel.setEmail(speakerObj.getString("email"));
						speakerModel.setProfession(speakerObj.getString("profession"));
						speakerModel.setDescription(speakerObj.getString("description"));
						speakerModel.setLink_linkedin(speakerObj.getString("link_linkedin"));
						speakerModel.setLink_ig(speakerObj.getString("link_ig"));
						speakerModel.setId_user(speakerObj.getString("id_user"));
						speakerModel.setImg(speakerObj.getString("img"));
						speakers.add(speakerModel);
					}

					if(speakers.size() > 0) {
						SpeakerAdapter speakerAdapter = new SpeakerAdapter(this, speakers, 1);
						binding.photoList.setAdapter(speakerAdapter);
						binding.sectionFifteen.setVisibility(View.VISIBLE);
					}
				}

				if(event.has("moderator")) {
					moderators.clear();
					JSONArray modArray = event.getJSONArray("moderator");
					for(int j = 0; j < modArray.length(); j++) {
						JSONObject modObj = modArray.getJSONObject(j);
						ModelSpeaker modModel = new ModelSpeaker();
						modModel.setId(modObj.getString("id"));
						modModel.setName(modObj.getString("name"));
						modModel.setEmail(modObj.getString("email"));
						modModel.setProfession(modObj.getString("profession"));
						modModel.setDescription(modObj.getString("description"));
						modModel.setLink_linkedin(modObj.getString("link_linkedin"));
						modModel.setLink_ig(modObj.getString("link_ig"));
						modModel.setId_user(modObj.getString("id_user"));
						modModel.setImg(modObj.getString("img"));
						moderators.add(modModel);
					}

					if(moderators.size() > 0) {
						SpeakerAdapter modAdapter = new SpeakerAdapter(this, moderators, 0);
						binding.facilityList.setAdapter(modAdapter);
						binding.sectionTen.setVisibility(View.VISIBLE);
					}
				}

				// Guest stars, special performances and the other list share MultiTypeAdapter,
				// each given its own heading string.
				if(event.has("guest_star")) {
					guestStars.clear();
					JSONArray starArray = event.getJSONArray("guest_star");
					for(int j = 0; j < starArray.length(); j++) {
						JSONObject starObj = starArray.getJSONObject(j);
						ModelSpecialPerform starModel = new ModelSpecialPerform();
						starModel.setId(starObj.getString("id"));
						starModel.setName(starObj.getString("name"));
						starModel.setDescription(starObj.getString("description"));
						starModel.setImg(starObj.getString("img"));
						guestStars.add(starModel);
					}

					if(guestStars.size() > 0) {
						MultiTypeAdapter starAdapter = new MultiTypeAdapter(this, guestStars, getString(R.string.guest_star));
						binding.reviewList.setAdapter(starAdapter);
						binding.sectionFive.setVisibility(View.VISIBLE);
					}
				}

				if(event.has("special_perform")) {
					specialPerformances.clear();
					JSONArray perfArray = event.getJSONArray("special_perform");
					for(int j = 0; j < perfArray.length(); j++) {
						JSONObject perfObj = perfArray.getJSONObject(j);
						ModelSpecialPerform perfModel = new ModelSpecialPerform();
						perfModel.setId(perfObj.getString("id"));
						perfModel.setName(perfObj.getString("name"));
						perfModel.setDescription(perfObj.getString("description"));
						perfModel.setImg(perfObj.getString("img"));
						specialPerformances.add(perfModel);
					}

					if(specialPerformances.size() > 0) {
						MultiTypeAdapter perfAdapter = new MultiTypeAdapter(this, specialPerformances, getString(R.string.special_performences));
						binding.tagList.setAdapter(perfAdapter);
						binding.sectionSixteen.setVisibility(View.VISIBLE);
					}
				}

				// Door prizes use CertificateAdapter with mode 3; sponsorship, supported and media
				// partners use mode 14.
				if(event.has("doorprize")) {
					doorprizes.clear();
					JSONArray doorprizeArray = event.getJSONArray("doorprize");
					for(int j = 0; j < doorprizeArray.length(); j++) {
						JSONObject prizeObj = doorprizeArray.getJSONObject(j);
						ModelDoorprize prizeModel = new ModelDoorprize();
						prizeModel.setId(prizeObj.getString("id"));
						prizeModel.setName(prizeObj.getString("name"));
						prizeModel.setDescription(prizeObj.getString("description"));
						prizeModel.setQty(prizeObj.getString("qty"));
						prizeModel.setImg(prizeObj.getString("img"));
						doorprizes.add(prizeModel);
					}

					if(doorprizes.size() > 0) {
						CertificateAdapter prizeAdapter = new CertificateAdapter(this, doorprizes, 3);
						binding.galleryList.setAdapter(prizeAdapter);
						binding.sectionThree.setVisibility(View.VISIBLE);
					}
				}

				if(event.has("sponsorship")) {
					sponsorships.clear();
					JSONArray sponsorArray = event.getJSONArray("sponsorship");
					for(int j = 0; j < sponsorArray.length(); j++) {
						JSONObject sponsorObj = sponsorArray.getJSONObject(j);
						ModelSponsorship sponsorModel = new ModelSponsorship();
						sponsorModel.setId(sponsorObj.getString("id"));
						sponsorModel.setName(sponsorObj.getString("name"));
						sponsorModel.setImg(sponsorObj.getString("img"));
						sponsorships.add(sponsorModel);
					}

					if(sponsorships.size() > 0) {
						CertificateAdapter sponsorAdapter = new CertificateAdapter(this, sponsorships, 14);
						binding.menuList.setAdapter(sponsorAdapter);
						binding.sectionSeventeen.setVisibility(View.VISIBLE);
					}
				}

				if(event.has("supported")) {
					supportedList.clear();
					JSONArray supportedArray = event.getJSONArray("supported");
					for(int j = 0; j < supportedArray.length(); j++) {
						JSONObject supportedObj = supportedArray.getJSONObject(j);
						ModelSponsorship supportedModel = new ModelSponsorship();
						supportedModel.setId(supportedObj.getString("id"));
						supportedModel.setName(supportedObj.getString("name"));
						supportedModel.setImg(supportedObj.getString("img"));
						supportedList.add(supportedModel);
					}

					if(supportedList.size() > 0) {
						CertificateAdapter supportedAdapter = new CertificateAdapter(this, supportedList, 14);
						binding.supportedList.setAdapter(supportedAdapter);
						binding.sectionEighteen.setVisibility(View.VISIBLE);
					}
				}

				if(event.has("media_partner")) {
					mediaPartners.clear();
					JSONArray partnerArray = event.getJSONArray("media_partner");
					for(int j = 0; j < partnerArray.length(); j++) {
						JSONObject partnerObj = partnerArray.getJSONObject(j);
						ModelSponsorship partnerModel = new ModelSponsorship();
						partnerModel.setId(partnerObj.getString("id"));
						partnerModel.setName(partnerObj.getString("name"));
						partnerModel.setImg(partnerObj.getString("img"));
						mediaPartners.add(partnerModel);
					}

					if(mediaPartners.size() > 0) {
						CertificateAdapter partnerAdapter = new CertificateAdapter(this, mediaPartners, 14);
						binding.roomList.setAdapter(partnerAdapter);
						binding.sectionNine.setVisibility(View.VISIBLE);
					}
				}

				// The chip list and the chip views are rebuilt on every bind, starting with the
				// event type as chip id 0 and slug "type_event".
				categoryChips.clear();
				binding.chipGroup.removeAllViews();
				ModelChipGroup typeChip = new ModelChipGroup();
				typeChip.setId(0);
				typeChip.set_id(typeEvent);
				typeChip.setName(typeEvent);
				typeChip.setSlug("type_event");
				categoryChips.add(typeChip);

				// Chip views are added only inside this branch, so when "category_list" is missing
				// the chip group stays empty, even though the type chip is in the list, and no
				// certificate chip is considered.
				if(event.has("category_list")) {
					JSONArray categoryArray = event.getJSONArray("category_list");
					for(int j = 0; j < categoryArray.length(); j++) {
						JSONObject catObj = categoryArray.getJSONObject(j);
						ModelChipGroup chipGroup = new ModelChipGroup();
						// Every category chip gets id 1; only the type chip and the certificate
						// chip have their own ids.
						chipGroup.setId(1);
						chipGroup.set_id(catObj.getString("id"));
						chipGroup.setName(catObj.getString("title"));
						chipGroup.setSlug(catObj.getString("slug"));
						categoryChips.add(chipGroup);
					}

					// A certificate count above 0 appends one more chip whose id is the list size
					// plus one. For example, the type chip plus two categories gives a size of 3,
					// so the certificate chip gets id 4.
					if(ClassLib.konv_str_int(eventCertificate) > 0) {
						ModelChipGroup certChip = new ModelChipGroup();
						certChip.setId(categoryChips.size() + 1);
						certChip.set_id(getString(R.string.includes_certificate));
						certChip.setName(getString(R.string.includes_certificate));
						certChip.setSlug(getString(R.string.includes_certificate));
						categoryChips.add(certChip);
					}

					// Style is chosen by slug: the certificate chip gets style 5, the type chip
					// style 9 and every category style 4. Every chip is checked and not clickable,
					// so the group only displays labels.
					for(int j = 0; j < categoryChips.size(); j++) {
						if(((ModelChipGroup) categoryChips.get(j)).getSlug().equals(getString(R.string.includes_certificate))) {
							Chip chip = new Chip(this, (AttributeSet) null, R.attr.CustomChipChoiceStyle5);
							chip.setText(((ModelChipGroup) categoryChips.get(j)).getName());
							chip.setText(ClassLib.ucFirstWord(((ModelChipGroup) categoryChips.get(j)).getName()));
							chip.setId(((ModelChipGroup) categoryChips.get(j)).getId());
							chip.setChecked(true);
							chip.setClickable(false);
							binding.chipGroup.addView(chip);
						} else if(((ModelChipGroup) categoryChips.get(j)).getSlug().equals("type_event")) {
							Chip chip = new Chip(this, (AttributeSet) null, R.attr.CustomChipChoiceStyle9);
							chip.setText(((ModelChipGroup) categoryChips.get(j)).getName());
							chip.setText(ClassLib.ucFirstWord(((ModelChipGroup) categoryChips.get(j)).getName()));
							chip.setId(((ModelChipGroup) categoryChips.get(j)).getId());
							chip.setChecked(true);
							chip.setClickable(false);
							binding.chipGroup.addView(chip);
						} else {
							Chip chip = new Chip(this, (AttributeSet) null, R.attr.CustomChipChoiceStyle4);
							chip.setText(((ModelChipGroup) categoryChips.get(j)).getName());
							chip.setText(ClassLib.ucFirstWord(((ModelChipGroup) categoryChips.get(j)).getName()));
							chip.setId(((ModelChipGroup) categoryChips.get(j)).getId());
							chip.setChecked(true);
							chip.setClickable(false);
							binding.chipGroup.addView(chip);
						}
					}
				}

				// Unlike the other lists, an empty "other_list" array hides its section
				// explicitly.
				if(event.has("other_list")) {
					otherList.clear();
					JSONArray otherArray = event.getJSONArray("other_list");
					for(int j = 0; j < otherArray.length(); j++) {
						JSONObject otherObj = otherArray.getJSONObject(j);
						ModelSpecialPerform otherModel = new ModelSpecialPerform();
						otherModel.setId(otherObj.getString("id"));
						otherModel.setName(otherObj.getString("name"));
						otherModel.setDescription(otherObj.getString("description"));
						otherModel.setImg(otherObj.getString("img"));
						otherList.add(otherModel);
					}

					if(otherList.size() > 0) {
						MultiTypeAdapter otherAdapter = new MultiTypeAdapter(this, otherList, getString(R.string.special_performences));
						binding.nearbyList.setAdapter(otherAdapter);
						binding.sectionEleven.setVisibility(View.VISIBLE);
					} else {
						binding.sectionEleven.setVisibility(View.GONE);
					}
				}

				// For a JSON null, getString returns the text "null", which hides the section. An
				// object value gives its JSON text and goes to the else branch, and a missing key
				// throws into the catch.
				if(event.getString("other_text").equals("null")) {
					binding.sectionTwelve.setVisibility(View.GONE);
				} else {
					JSONObject otherTextObj = event.getJSONObject("other_text");
					String otherTitle = otherTextObj.getString("title");
					String otherDesc = otherTextObj.getString("description");
					binding.sectionTwelve.setVisibility(View.VISIBLE);
					TextView otherTitleView = binding.discountText;
					// An empty title falls back to the generic "other" string.
					if(otherTitle.isEmpty()) {
						otherTitle = getString(R.string.other);
					}
					otherTitleView.setText(otherTitle);
					ClassLib.setTextViewHTML(this, binding.summaryView, otherDesc);
				}
			}

		} catch(JSONException e) {
			ClassLib.ToastShow(getApplicationContext(), getString(R.string.data_not_found),"error");
		}
	}

	/**
	 * Replaces any open login dialog with a new full-screen translucent one built from
	 * dialog_login, and stores its inputs, button and progress bar in fields for setLoginEnabled
	 * and the listeners. Google, Facebook, login, register and close go to
	 * DetailEventClickListener with codes 7 to 11.
	 */
	public final void showLoginDialog() {
		// loginDialog is never null here, because onCreate gives it an empty dialog; a dialog that
		// is already showing is dismissed before the new one replaces it.
		if(loginDialog.isShowing()) {
			loginDialog.dismiss();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		View dialogView = CommonUtils.inflateAndBind((LayoutInflater) getSystemService("layout_inflater"), R.layout.dialog_login, (ViewGroup) null, builder, false);
		// builder.show() creates and shows the dialog, and its result replaces the field, so the
		// dismissal check above sees this dialog on the next call.
		this.loginDialog = builder.show();
		this.emailInput = (EditText) dialogView.findViewById(R.id.edt_email_login);
		this.passwordInput = (EditText) dialogView.findViewById(R.id.et_password);
		dialogView.findViewById(R.id.tv_forget_password);
		TextView registerText = (TextView) dialogView.findViewById(R.id.tv_register);
		this.loginButton = (Button) dialogView.findViewById(R.id.btn_login);
		LinearLayout googleLayout = (LinearLayout) dialogView.findViewById(R.id.lay_login_google);
		LinearLayout fbLayout = (LinearLayout) dialogView.findViewById(R.id.lay_fb);
		this.fbLoginButton = (LoginButton) dialogView.findViewById(R.id.fb_login);
		this.progressBar = (ProgressBar) dialogView.findViewById(R.id.pb_login);
		ImageView closeView = (ImageView) dialogView.findViewById(R.id.iv_close);
		googleLayout.setOnClickListener(new DetailEventClickListener(this, 7));
		// These are the Facebook read permissions the login button asks for.
		this.fbLoginButton.setPermissions(Arrays.asList(new String[]{"public_profile", "email", "user_friends", "user_birthday"}));
		// The callback is tied to callbackManager, which receives the activity results in
		// onActivityResult; without that forwarding, FacebookResultHandler would never see the
		// outcome of a login.
		this.fbLoginButton.registerCallback(this.callbackManager, new FacebookResultHandler(0));
		fbLayout.setOnClickListener(new DetailEventClickListener(this, 8));
		this.loginButton.setOnClickListener(new DetailEventClickListener(this, 9));
		registerText.setOnClickListener(new DetailEventClickListener(this, 10));
		closeView.setOnClickListener(new DetailEventClickListener(this, 11));
		this.loginDialog.show();
	}

	/**
	 * Puts the screen into its loading state and starts a new fetch. The shimmer and placeholder
	 * section are shown, like and share are disabled, and every optional list and text section is
	 * hidden, so bindEventData reveals only the sections that have data this time.
	 */
	public final void loadEventDetail() {
		this.binding.shimmerLayout.startShimmer();
		this.binding.shimmerLayout.setVisibility(View.VISIBLE);
		this.binding.sectionOne.setVisibility(View.GONE);
		this.binding.sectionSix.setVisibility(View.VISIBLE);
		this.binding.sectionFour.setVisibility(View.GONE);
		this.binding.iconView.setEnabled(false);
		this.binding.arrowView.setEnabled(false);
		this.binding.sectionFifteen.setVisibility(View.GONE);
		this.binding.sectionTen.setVisibility(View.GONE);
		this.binding.sectionFive.setVisibility(View.GONE);
		this.binding.sectionSixteen.setVisibility(View.GONE);
		this.binding.sectionEighteen.setVisibility(View.GONE);
		this.binding.sectionNine.setVisibility(View.GONE);
		this.binding.sectionThree.setVisibility(View.GONE);
		this.binding.sectionSeventeen.setVisibility(View.GONE);
		this.binding.sectionEleven.setVisibility(View.GONE);
		this.binding.sectionTwelve.setVisibility(View.GONE);
		// Cleared so the previous title does not stay on screen while the new request is running.
		this.binding.taxText.setText("");
		// The response goes to EventCallback with code 4 and the error path with code 5; adding to
		// the shared Volley queue returns at once, and bindEventData runs later.
		EventRequest request = new EventRequest(this,
				Config.x,
				new EventCallback(this, 4),
				new EventCallback(this, 5));
		VolleySingleton.getInstance(this.getApplicationContext()).addToRequestQueue(request);
	}

    /**
     * Asks the user whether to log in now. Yes goes to EventDialogClickListener with code 0; No
     * has no listener, so the button only closes the dialog.
     */
    public final void showLoginRequiredDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(R.string.confirmation));
        builder.setMessage(R.string.you_are_still_not_logged_in_login_now);

        EventDialogClickListener confirmListener = new EventDialogClickListener(this, 0);
        builder.setPositiveButton(this.getString(R.string.yes), confirmListener);
        builder.setNegativeButton(this.getString(R.string.no), null);
        builder.show();
    }
	
	/**
	 * Queues a RegisterRequest for the given email to the Config.u endpoint, with success on
	 * EventCallback code 7 and error on code 8; it returns before the request completes.
	 */
	public final void requestRegistration(String email) {
		RegisterRequest request = new RegisterRequest(this,
				Config.u,
				new EventCallback(this, 7),
				new EventCallback(this, 8),
				email);
		VolleySingleton.getInstance(this).addToRequestQueue(request);
	}

	/**
	 * The runtime permissions that checkPermissions asks for through Dexter.
	 */
	public final String[] permissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS"};

	{
		new EventCallback(this, 7);
	}

	/**
	 * registerForActivityResult must be called before the activity reaches STARTED; as a field
	 * initializer it runs during construction, which meets that rule. Results go to EventCallback
	 * code 1.
	 */
	public final ActivityResultLauncher googleSignInLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EventCallback(this, 1));

	/**
	 * The label is passed to PermissionsListener with code 4 together with the results, Dexter
	 * errors go to EventCallback code 9, and onSameThread delivers the callbacks on the calling
	 * thread.
	 */
	public final void checkPermissions(String label) {
		Dexter.withActivity(this).withPermissions(this.permissions).withListener(new PermissionsListener(this, label, 4)).withErrorListener(new EventCallback(this, 9)).onSameThread().check();
	}

	/**
	 * Forwards every activity result to the Facebook callbackManager, so the login button's result
	 * reaches the callback registered in showLoginDialog.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		this.callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Order matters here: the views are bound first, then stored values and generated identifiers
	 * are read, then sign-in clients and list layout managers are set up, and only then is the
	 * first load started and the click listeners attached.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppEventsLogger.activateApp(this.getApplication());
		// Inflated with no parent, so the root view is the layout's own top element, which is
		// later cast to CoordinatorLayout.
		View rootView = this.getLayoutInflater().inflate(R.layout.activity_detail_event, null, false);
		// Holds the ID being checked at each moment, so the exception below can name the view that
		// failed.
		int missingId;
		// Bind the layout's views; a missing required view aborts with its resource name.
		found: {
			// A break out of this inner block skips straight to the exception; reaching the end
			// runs break found, which jumps past the exception. For example, if c_2.i returns null
			// for iv_love, missingId is still R.id.iv_love and the message ends in ":id/iv_love".
			missing: {
				missingId = R.id.btn_buy_ticket;
				TextView btnBuyTicket = (TextView) c_2.i(R.id.btn_buy_ticket, rootView);
				if(btnBuyTicket == null) break missing;
				missingId = R.id.btn_share;
				// Some views are only checked for presence and not kept; they must still exist in
				// the layout, or onCreate throws.
				if((LinearLayout) c_2.i(R.id.btn_share, rootView) == null) break missing;
				missingId = R.id.cg_label;
				ChipGroup cgLabel = (ChipGroup) c_2.i(R.id.cg_label, rootView);
				if(cgLabel == null) break missing;
				missingId = R.id.cg_label_certificat;
				if((ChipGroup) c_2.i(R.id.cg_label_certificat, rootView) == null) break missing;
				// The root must be a CoordinatorLayout, or this cast throws a ClassCastException.
				CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
				missingId = R.id.cons_eo;
				ConstraintLayout consEo = (ConstraintLayout) c_2.i(R.id.cons_eo, rootView);
				if(consEo == null) break missing;
				missingId = R.id.cv_reload;
				if((CardView) c_2.i(R.id.cv_reload, rootView) == null) break missing;
				missingId = R.id.detail_event_shimmer;
				ShimmerFrameLayout detailEventShimmer = (ShimmerFrameLayout) c_2.i(R.id.detail_event_shimmer, rootView);
				if(detailEventShimmer == null) break missing;
				missingId = R.id.ext_about_event_detail;
				ExpandableTextView extAboutEventDetail = (ExpandableTextView) c_2.i(R.id.ext_about_event_detail, rootView);
				if(extAboutEventDetail == null) break missing;
				missingId = R.id.ext_other_text;
				ExpandableTextView extOtherText = (ExpandableTextView) c_2.i(R.id.ext_other_text, rootView);
				if(extOtherText == null) break missing;
				missingId = R.id.ext_rules;
				ExpandableTextView extRules = (ExpandableTextView) c_2.i(R.id.ext_rules, rootView);
				if(extRules == null) break missing;
				missingId = R.id.ext_tnc;
				ExpandableTextView extTnc = (ExpandableTextView) c_2.i(R.id.ext_tnc, rootView);
				if(extTnc == null) break missing;
				missingId = R.id.img_koneksi_lost;
				if((ImageView) c_2.i(R.id.img_koneksi_lost, rootView) == null) break missing;
				missingId = R.id.img_no_data;
				if((ImageView) c_2.i(R.id.img_no_data, rootView) == null) break missing;
				missingId = R.id.iv_back;
				ImageView ivBack = (ImageView) c_2.i(R.id.iv_back, rootView);
				if(ivBack == null) break missing;
				missingId = R.id.iv_chevron;
				if((ImageView) c_2.i(R.id.iv_chevron, rootView) == null) break missing;
				missingId = R.id.iv_detail_event;
				ImageView ivDetailEvent = (ImageView) c_2.i(R.id.iv_detail_event, rootView);
				if(ivDetailEvent == null) break missing;
				missingId = R.id.iv_eo_event_detail;
				CircleImageView ivEoEventDetail = (CircleImageView) c_2.i(R.id.iv_eo_event_detail, rootView);
				if(ivEoEventDetail == null) break missing;
				missingId = R.id.iv_love;
				ImageView ivLove = (ImageView) c_2.i(R.id.iv_love, rootView);
				if(ivLove == null) break missing;
				missingId = R.id.iv_maps;
				ImageView ivMaps = (ImageView) c_2.i(R.id.iv_maps, rootView);
				if(ivMaps == null) break missing;
				missingId = R.id.iv_name_eo;
				TextView ivNameEo = (TextView) c_2.i(R.id.iv_name_eo, rootView);
				if(ivNameEo == null) break missing;
				missingId = R.id.iv_share;
				ImageView ivShare = (ImageView) c_2.i(R.id.iv_share, rootView);
				if(ivShare == null) break missing;
				missingId = R.id.lay_ada;
				LinearLayout layAda = (LinearLayout) c_2.i(R.id.lay_ada, rootView);
				if(layAda == null) break missing;
				missingId = R.id.lay_adad;
				if((LinearLayout) c_2.i(R.id.lay_adad, rootView) == null) break missing;
				missingId = R.id.lay_description;
				LinearLayout layDescription = (LinearLayout) c_2.i(R.id.lay_description, rootView);
				if(layDescription == null) break missing;
				missingId = R.id.lay_doorprize;
				LinearLayout layDoorprize = (LinearLayout) c_2.i(R.id.lay_doorprize, rootView);
				if(layDoorprize == null) break missing;
				missingId = R.id.lay_eo;
				if((LinearLayout) c_2.i(R.id.lay_eo, rootView) == null) break missing;
				missingId = R.id.lay_footer;
				LinearLayout layFooter = (LinearLayout) c_2.i(R.id.lay_footer, rootView);
				if(layFooter == null) break missing;
				missingId = R.id.lay_guest_star;
				LinearLayout layGuestStar = (LinearLayout) c_2.i(R.id.lay_guest_star, rootView);
				if(layGuestStar == null) break missing;
				missingId = R.id.lay_load;
				LinearLayout layLoad = (LinearLayout) c_2.i(R.id.lay_load, rootView);
				if(layLoad == null) break missing;
				missingId = R.id.lay_location;
				LinearLayout layLocation = (LinearLayout) c_2.i(R.id.lay_location, rootView);
				if(layLocation == null) break missing;
				missingId = R.id.lay_maps;
				LinearLayout layMaps = (LinearLayout) c_2.i(R.id.lay_maps, rootView);
				if(layMaps == null) break missing;
				missingId = R.id.lay_media_partner;
				LinearLayout layMediaPartner = (LinearLayout) c_2.i(R.id.lay_media_partner, rootView);
				if(layMediaPartner == null) break missing;
				missingId = R.id.lay_moderator;
				LinearLayout layModerator = (LinearLayout) c_2.i(R.id.lay_moderator, rootView);
				if(layModerator == null) break missing;
				missingId = R.id.lay_other_list;
				LinearLayout layOtherList = (LinearLayout) c_2.i(R.id.lay_other_list, rootView);
				if(layOtherList == null) break missing;
				missingId = R.id.lay_other_text;
				LinearLayout layOtherText = (LinearLayout) c_2.i(R.id.lay_other_text, rootView);
				if(layOtherText == null) break missing;
				missingId = R.id.lay_review;
				if((LinearLayout) c_2.i(R.id.lay_review, rootView) == null) break missing;
				missingId = R.id.lay_right;
				if((LinearLayout) c_2.i(R.id.lay_right, rootView) == null) break missing;
				missingId = R.id.lay_rules;
				LinearLayout layRules = (LinearLayout) c_2.i(R.id.lay_rules, rootView);
				if(layRules == null) break missing;
				missingId = R.id.lay_see_all_date;
				LinearLayout laySeeAllDate = (LinearLayout) c_2.i(R.id.lay_see_all_date, rootView);
				if(laySeeAllDate == null) break missing;
				missingId = R.id.lay_speaker;
				LinearLayout laySpeaker = (LinearLayout) c_2.i(R.id.lay_speaker, rootView);
				if(laySpeaker == null) break missing;
				missingId = R.id.lay_special_performences;
				LinearLayout laySpecialPerformences = (LinearLayout) c_2.i(R.id.lay_special_performences, rootView);
				if(laySpecialPerformences == null) break missing;
				missingId = R.id.lay_sponsorship;
				LinearLayout laySponsorship = (LinearLayout) c_2.i(R.id.lay_sponsorship, rootView);
				if(laySponsorship == null) break missing;
				missingId = R.id.lay_supported;
				LinearLayout laySupported = (LinearLayout) c_2.i(R.id.lay_supported, rootView);
				if(laySupported == null) break missing;
				missingId = R.id.lay_tidak_ada;
				if((LinearLayout) c_2.i(R.id.lay_tidak_ada, rootView) == null) break missing;
				missingId = R.id.lay_tnc;
				LinearLayout layTnc = (LinearLayout) c_2.i(R.id.lay_tnc, rootView);
				if(layTnc == null) break missing;
				missingId = R.id.rv_doorprize;
				RecyclerView rvDoorprize = (RecyclerView) c_2.i(R.id.rv_doorprize, rootView);
				if(rvDoorprize == null) break missing;
				missingId = R.id.rv_guest_star;
				RecyclerView rvGuestStar = (RecyclerView) c_2.i(R.id.rv_guest_star, rootView);
				if(rvGuestStar == null) break missing;
				missingId = R.id.rv_media_partner;
				RecyclerView rvMediaPartner = (RecyclerView) c_2.i(R.id.rv_media_partner, rootView);
				if(rvMediaPartner == null) break missing;
				missingId = R.id.rv_moderator;
				RecyclerView rvModerator = (RecyclerView) c_2.i(R.id.rv_moderator, rootView);
				if(rvModerator == null) break missing;
				missingId = R.id.rv_other_list;
				RecyclerView rvOtherList = (RecyclerView) c_2.i(R.id.rv_other_list, rootView);
				if(rvOtherList == null) break missing;
				missingId = R.id.rv_speaker;
				RecyclerView rvSpeaker = (RecyclerView) c_2.i(R.id.rv_speaker, rootView);
				if(rvSpeaker == null) break missing;
				missingId = R.id.rv_special_performences;
				RecyclerView rvSpecialPerformences = (RecyclerView) c_2.i(R.id.rv_special_performences, rootView);
				if(rvSpecialPerformences == null) break missing;
				missingId = R.id.rv_sponsorship;
				RecyclerView rvSponsorship = (RecyclerView) c_2.i(R.id.rv_sponsorship, rootView);
				if(rvSponsorship == null) break missing;
				missingId = R.id.rv_supported;
				RecyclerView rvSupported = (RecyclerView) c_2.i(R.id.rv_supported, rootView);
				if(rvSupported == null) break missing;
				missingId = R.id.swp_reload;
				SwipeRefreshLayout swpReload = (SwipeRefreshLayout) c_2.i(R.id.swp_reload, rootView);
				if(swpReload == null) break missing;
				missingId = R.id.toolbar;
				if((AppBarLayout) c_2.i(R.id.toolbar, rootView) == null) break missing;
				missingId = R.id.toolbar3;
				if((LinearLayout) c_2.i(R.id.toolbar3, rootView) == null) break missing;
				missingId = R.id.tv_category;
				TextView tvCategory = (TextView) c_2.i(R.id.tv_category, rootView);
				if(tvCategory == null) break missing;
				missingId = R.id.tv_date;
				TextView tvDate = (TextView) c_2.i(R.id.tv_date, rootView);
				if(tvDate == null) break missing;
				missingId = R.id.tv_date_detail_event;
				if((TextView) c_2.i(R.id.tv_date_detail_event, rootView) == null) break missing;
				missingId = R.id.tv_doorprize;
				if((TextView) c_2.i(R.id.tv_doorprize, rootView) == null) break missing;
				missingId = R.id.tv_guest_star;
				if((TextView) c_2.i(R.id.tv_guest_star, rootView) == null) break missing;
				missingId = R.id.tv_include_cert;
				if((TextView) c_2.i(R.id.tv_include_cert, rootView) == null) break missing;
				missingId = R.id.tv_location;
				TextView tvLocation = (TextView) c_2.i(R.id.tv_location, rootView);
				if(tvLocation == null) break missing;
				missingId = R.id.tv_main_category;
				if((TextView) c_2.i(R.id.tv_main_category, rootView) == null) break missing;
				missingId = R.id.tv_moderator;
				if((TextView) c_2.i(R.id.tv_moderator, rootView) == null) break missing;
				missingId = R.id.tv_other_list;
				if((TextView) c_2.i(R.id.tv_other_list, rootView) == null) break missing;
				missingId = R.id.tv_pesan;
				if((TextView) c_2.i(R.id.tv_pesan, rootView) == null) break missing;
				missingId = R.id.tvPriceEvent;
				TextView tvPriceEvent = (TextView) c_2.i(R.id.tvPriceEvent, rootView);
				if(tvPriceEvent == null) break missing;
				missingId = R.id.tv_readmore_about;
				TextView tvReadmoreAbout = (TextView) c_2.i(R.id.tv_readmore_about, rootView);
				if(tvReadmoreAbout == null) break missing;
				missingId = R.id.tv_readmore_other_text;
				TextView tvReadmoreOtherText = (TextView) c_2.i(R.id.tv_readmore_other_text, rootView);
				if(tvReadmoreOtherText == null) break missing;
				missingId = R.id.tv_readmore_rules;
				TextView tvReadmoreRules = (TextView) c_2.i(R.id.tv_readmore_rules, rootView);
				if(tvReadmoreRules == null) break missing;
				missingId = R.id.tv_readmore_tnc;
				TextView tvReadmoreTnc = (TextView) c_2.i(R.id.tv_readmore_tnc, rootView);
				if(tvReadmoreTnc == null) break missing;
				missingId = R.id.tv_speaker;
				if((TextView) c_2.i(R.id.tv_speaker, rootView) == null) break missing;
				missingId = R.id.tv_special_performences;
				if((TextView) c_2.i(R.id.tv_special_performences, rootView) == null) break missing;
				missingId = R.id.tv_title_event;
				TextView tvTitleEvent = (TextView) c_2.i(R.id.tv_title_event, rootView);
				if(tvTitleEvent == null) break missing;
				missingId = R.id.tv_title_other_text;
				TextView tvTitleOtherText = (TextView) c_2.i(R.id.tv_title_other_text, rootView);
				if(tvTitleOtherText == null) break missing;
				missingId = R.id.tv_tittle_event_appbar;
				TextView tvTittleEventAppbar = (TextView) c_2.i(R.id.tv_tittle_event_appbar, rootView);
				if(tvTittleEventAppbar == null) break missing;
				missingId = R.id.tv_type_event;
				TextView tvTypeEvent = (TextView) c_2.i(R.id.tv_type_event, rootView);
				if(tvTypeEvent == null) break missing;
				missingId = R.id.tv_web;
				TextView tvWeb = (TextView) c_2.i(R.id.tv_web, rootView);
				if(tvWeb == null) break missing;
				missingId = R.id.vw_linedoorprize;
				if(c_2.i(R.id.vw_linedoorprize, rootView) == null) break missing;
				missingId = R.id.vw_linemoderator;
				if(c_2.i(R.id.vw_linemoderator, rootView) == null) break missing;
				missingId = R.id.vw_linespeaker;
				if(c_2.i(R.id.vw_linespeaker, rootView) == null) break missing;
				// Arguments follow the order of the EventDetailBinding constructor; the views
				// checked only for presence are not passed.
				this.binding = new EventDetailBinding(coordinatorLayout, btnBuyTicket, cgLabel, consEo,
						detailEventShimmer, extAboutEventDetail, extOtherText, extRules, extTnc,
						ivBack, ivDetailEvent, ivEoEventDetail, ivLove, ivMaps,
						ivNameEo, ivShare, layAda, layDescription,
						layDoorprize, layFooter, layGuestStar, layLoad,
						layLocation, layMaps, layMediaPartner, layModerator,
						layOtherList, layOtherText, layRules, laySeeAllDate,
						laySpeaker, laySpecialPerformences, laySponsorship, laySupported,
						layTnc, rvDoorprize, rvGuestStar, rvMediaPartner,
						rvModerator, rvOtherList, rvSpeaker, rvSpecialPerformences, rvSponsorship,
						rvSupported, swpReload, tvCategory, tvDate,
						tvLocation, tvPriceEvent, tvReadmoreAbout, tvReadmoreOtherText, tvReadmoreRules,
						tvReadmoreTnc, tvTitleEvent, tvTitleOtherText, tvTittleEventAppbar, tvTypeEvent,
						tvWeb, 0);
				break found;
			}
			// getResourceName gives the full "package:type/entry" name of the missing ID.
			String resourceName = rootView.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// Must follow a successful binding; coordinatorRoot is the root view the binding was built
		// from.
		this.setContentView(this.binding.coordinatorRoot);
		Bundle extras = this.getIntent().getExtras();
		if(extras != null) {
			// With extras present, the "id_event" key must exist, because calling toString on a
			// missing value throws.
			this.eventId = extras.get("id_event").toString();
		}

		// The sheet and the empty dialog are created here, so later calls to dismiss and isShowing
		// never meet a null field.
		this.bottomSheet = new BottomSheetDialog(this);
		this.loginDialog = (new AlertDialog.Builder(this)).create();
		// All stored values are read with "" as the default, so a new install gives empty strings,
		// not nulls.
		this.prefs = new AppPreferences(this, Config.f);
		this.prefsEditor = new PrefsEditor(this.prefs);
		this.sessionKey = this.prefs.getString(Config.g, "");
		this.authToken = this.prefs.getString(Config.a, "");
		this.otpCode = this.prefs.getString("otp", "");
		this.savedPhone = this.prefs.getString(Config.e, "");
		this.randomDigits = ClassLib.ramdon(20, "123456789", "");
		// The timestamp pattern gives two digits each for year, month, day, hour, minute and
		// second, then at least two digits of milliseconds: 7 ms is written as "07" and 123 ms as
		// "123", so the text is 14 or 15 characters long.
		this.orderCode = ClassLib.ramdon(6, "123456789", (new SimpleDateFormat("yyMMddHHmmssSS")).format(new Date()));
		this.randomToken = ClassLib.ramdon(50, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
		this.randomSecret = ClassLib.ramdon(30, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
		// The character class drops every non-digit, so "a1b2-3" becomes "123".
		this.deviceUniqueId = Utils.getUniqueID().replaceAll("[\\D]", "");
		this.deviceInfo = DataDeviceInformation.dataDeviceInfo2(this.getApplicationContext()).toString();

		try {
			// An empty array also throws here, because getJSONObject(0) is out of range; the catch
			// only prints the trace, and imei and imsi stay null.
			JSONObject deviceObj = (new JSONArray(this.deviceInfo)).getJSONObject(0);
			this.imei = deviceObj.getString("imei");
			this.imsi = deviceObj.getString("imsi");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The sign-in options ask for an ID token for the default_web_client_id resource and for
		// the user's email.
		GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
		optionsBuilder.requestIdToken(this.getString(R.string.default_web_client_id));
		optionsBuilder.requestEmail();
		GoogleSignInOptions signInOptions = optionsBuilder.build();
		this.googleSignInClient = GoogleSignIn.getClient(this, signInOptions);
		this.firebaseAuth = FirebaseAuth.getInstance();
		// Must exist before showLoginDialog registers the Facebook callback and before any result
		// reaches onActivityResult.
		this.callbackManager = CallbackManager.Factory.create();
		this.randomId = ClassLib.ramdon(20, "123456789", "");
		// Four lists get a fixed size and a layout manager from CommonUtils.createLinearManager;
		// the last argument is 1 for three of them and 0 for the sponsorship list.
		this.binding.photoList.setHasFixedSize(true);
		LinearLayoutManager layoutManager = CommonUtils.createLinearManager(this.binding.photoList, false, 1, 1);
		this.binding.photoList.setLayoutManager(layoutManager);
		// The speaker, moderator and doorprize lists are replaced before loadEventDetail, so the
		// first bind fills fresh lists.
		this.speakers = new ArrayList();
		this.binding.facilityList.setHasFixedSize(true);
		layoutManager = CommonUtils.createLinearManager(this.binding.facilityList, false, 1, 1);
		this.binding.facilityList.setLayoutManager(layoutManager);
		this.moderators = new ArrayList();
		this.binding.galleryList.setHasFixedSize(true);
		layoutManager = CommonUtils.createLinearManager(this.binding.galleryList, false, 1, 1);
		this.binding.galleryList.setLayoutManager(layoutManager);
		this.doorprizes = new ArrayList();
		this.binding.menuList.setHasFixedSize(true);
		layoutManager = CommonUtils.createLinearManager(this.binding.menuList, false, 1, 0);
		this.binding.menuList.setLayoutManager(layoutManager);
		// Runs after the binding and lists are ready; the request is asynchronous, so the
		// listeners below are attached before any response arrives.
		this.loadEventDetail();
		// A pull-to-refresh goes to EventCallback code 0; bindEventData calls setRefreshing(false)
		// to stop the spinner.
		this.binding.refreshLayout.setOnRefreshListener(new EventCallback(this, 0));
		// The main button is code 0 and the like icon is code 1; both are re-enabled by
		// bindEventData, because loadEventDetail disables the like icon and the share view.
		this.binding.titleView.setOnClickListener(new DetailEventClickListener(this, 0));
		this.binding.iconView.setOnClickListener(new DetailEventClickListener(this, 1));
		// Each of the four expandable text views gets the same 750 ms overshoot animation for
		// expand and collapse; the click listeners set between them use codes 2 to 5.
		this.binding.descriptionView.setAnimationDuration(750L);
		this.binding.descriptionView.setInterpolator(new OvershootInterpolator());
		this.binding.descriptionView.setExpandInterpolator(new OvershootInterpolator());
		this.binding.descriptionView.setCollapseInterpolator(new OvershootInterpolator());
		this.binding.checkInText.setOnClickListener(new DetailEventClickListener(this, 2));
		this.binding.reviewView.setAnimationDuration(750L);
		this.binding.reviewView.setInterpolator(new OvershootInterpolator());
		this.binding.reviewView.setExpandInterpolator(new OvershootInterpolator());
		this.binding.reviewView.setCollapseInterpolator(new OvershootInterpolator());
		this.binding.guestText.setOnClickListener(new DetailEventClickListener(this, 3));
		this.binding.notesView.setAnimationDuration(750L);
		this.binding.notesView.setInterpolator(new OvershootInterpolator());
		this.binding.notesView.setExpandInterpolator(new OvershootInterpolator());
		this.binding.notesView.setCollapseInterpolator(new OvershootInterpolator());
		this.binding.roomText.setOnClickListener(new DetailEventClickListener(this, 4));
		this.binding.summaryView.setAnimationDuration(750L);
		this.binding.summaryView.setInterpolator(new OvershootInterpolator());
		this.binding.summaryView.setExpandInterpolator(new OvershootInterpolator());
		this.binding.summaryView.setCollapseInterpolator(new OvershootInterpolator());
		this.binding.checkOutText.setOnClickListener(new DetailEventClickListener(this, 5));
		// Fixed HTML rendered through ClassLib.setTextViewHTML; it does not come from the event
		// response, so it looks the same for every event.
		ClassLib.setTextViewHTML(this, this.binding.grandTotalText, "<p>Click Link Below For Whatsapp Group and Speakers Presentation Materials :)</p>\n<p><a href=\"https://chat.whatsapp.com/EXAMPLEINVITECODE\" target=\"_blank\" rel=\"noopener\">Link Whatsapp Group Destination Bengkulu 19 Mei 2021</a></p><p>Segarkan diri dari <a href=\"https://www.facebook.com/\">Facebook </a>panasnya Kota <a href=\"https://events.example/\"><strong>Balikpapan</strong> </a>di Ceria Splash Park, satu-satunya taman air di Indonesia yang terletak di lantai 7 hotel berbintang. Taman air ini menawarkan hiburan menyenangkan bagi siapa saja, baik yang mencari wahana menegangkan atau hanya ingin melepas lelah. <a href=\"https://www.youtube.com/\">youtube</a></p>\n");
		// The last listener set in onCreate uses code 6.
		this.binding.photoView.setOnClickListener(new DetailEventClickListener(this, 6));
	}

	/**
	 * Opens the stored preferences again and re-reads the token, user id and phone, so values
	 * written while the activity was in the background are picked up.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		this.prefs = new AppPreferences(this, Config.f);
		this.authToken = this.prefs.getString(Config.a, "");
		this.savedUserId = this.prefs.getString(Config.b, "");
		this.savedPhone = this.prefs.getString(Config.e, "");
        // When the stored login_status is true, an open login dialog is dismissed, so a login
        // completed while the activity was away closes the prompt on return.
        if(Boolean.valueOf(this.prefs.getBoolean("login_status", false))) {
			if(this.loginDialog.isShowing()) {
				this.loginDialog.dismiss();
			}
		}

	}

	/**
	 * Switches the login dialog between busy and ready: false shows the progress bar and disables
	 * the button with a grey background, true hides the bar and restores the normal button. It
	 * needs showLoginDialog to have run first.
	 */
	public final void setLoginEnabled(boolean enabled) {
		if(enabled) {
			this.progressBar.setVisibility(View.GONE);
			this.loginButton.setEnabled(true);
			this.loginButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background));
		} else {
			this.progressBar.setVisibility(View.VISIBLE);
			this.loginButton.setEnabled(false);
			this.loginButton.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_background));
		}
	}

	/**
	 * Dismisses the shared bottom sheet, then gives it a new login-info layout whose progress bar
	 * starts hidden. The device logout row uses code 18, and touching outside the sheet closes it.
	 */
	public final void showLoginInfoSheet() {
		this.bottomSheet.dismiss();
		View sheetView = this.getLayoutInflater().inflate(R.layout.bottom_sheet_login_info, (ViewGroup) null);
		this.bottomSheet.setCanceledOnTouchOutside(true);
		((ProgressBar) sheetView.findViewById(R.id.proses)).setVisibility(View.GONE);
		((LinearLayout) sheetView.findViewById(R.id.lay_logout_perangkat)).setOnClickListener(new DetailEventClickListener(this, 18));
		this.bottomSheet.setContentView(sheetView);
		this.bottomSheet.show();
	}

	/**
	 * Static entry point that lets a holder of the activity reach the private bindEventData with a
	 * response string.
	 */
	public static void handleEventResponse(DetailEvent activity, String response) {
		activity.bindEventData(response);
	}
}
