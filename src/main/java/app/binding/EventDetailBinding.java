/*
 * Holds an event detail screen's views exactly as passed to the public constructor, with no
 * inflate, bind or lookup step. The constructor stores each argument in a final @NonNull field. It
 * then copies the same arguments into a long second set of non-final alias fields whose names
 * often differ from the view they hold, so one view can be read under two or three names. The
 * numbered section aliases give the nineteen LinearLayout arguments an index in constructor order.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.blogc.android.views.ExpandableTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds direct references to the views of one event detail screen so callers need no repeated
 * lookups. Every field is final and set once in the constructor. The class has no other methods,
 * and it never inflates, creates or replaces a view.
 */
public final class EventDetailBinding {
    /**
     * This is the root of the screen's hierarchy. The other views are passed in next to it, not
     * looked up from it here, so nothing checks that they really sit under it.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * headerText is read again as titleView, the only alias it gets.
     */
    @NonNull
    public final TextView headerText;

    @NonNull
    public final ChipGroup tagGroup;

    @NonNull
    public final ConstraintLayout bottomBar;

    /**
     * shimmerLayout gets no alias, so this final field is the only way to reach it.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Each of the four ExpandableTextViews also has aliases: addressText as descriptionView,
     * aboutText as both grandTotalText and summaryView, facilityText as reviewView, and policyText
     * as notesView.
     */
    @NonNull
    public final ExpandableTextView addressText;

    @NonNull
    public final ExpandableTextView aboutText;

    @NonNull
    public final ExpandableTextView facilityText;

    @NonNull
    public final ExpandableTextView policyText;

    /**
     * The photo slots are numbered 1 to 4, but avatarImage sits between ivPhoto2 and ivPhoto3,
     * both in the fields and in the constructor. Positional callers must keep that order, not the
     * numbering.
     */
    @NonNull
    public final ImageView ivPhoto1;

    @NonNull
    public final ImageView ivPhoto2;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView ivPhoto3;

    @NonNull
    public final ImageView ivPhoto4;

    /**
     * subtitleText is the view behind the ratingText alias, not ratingValueText.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconArrow;

    /**
     * The nineteen LinearLayouts from calendarRow to shareRow are numbered in this order by the
     * section aliases, so calendarRow is sectionOne, phoneRow, the eleventh, is sectionEleven, and
     * shareRow is sectionNineteen.
     */
    @NonNull
    public final LinearLayout calendarRow;

    @NonNull
    public final LinearLayout contactRow;

    @NonNull
    public final LinearLayout dateRow;

    @NonNull
    public final LinearLayout emailRow;

    @NonNull
    public final LinearLayout facilityTitleRow;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout introSection;

    @NonNull
    public final LinearLayout locationSection;

    @NonNull
    public final LinearLayout memberSection;

    @NonNull
    public final LinearLayout personRow;

    @NonNull
    public final LinearLayout phoneRow;

    @NonNull
    public final LinearLayout roomRow;

    @NonNull
    public final LinearLayout websiteRow;

    @NonNull
    public final LinearLayout reviewSection;

    @NonNull
    public final LinearLayout policySection;

    @NonNull
    public final LinearLayout photoSection;

    @NonNull
    public final LinearLayout ratingRow;

    @NonNull
    public final LinearLayout priceRow;

    @NonNull
    public final LinearLayout shareRow;

    /**
     * The nine RecyclerViews carry aliases that do not follow their names: roomsRecycler is
     * galleryList, map is roomList, photoRecycler is facilityList, and facilityRecycler is both
     * otherList and nearbyList.
     */
    @NonNull
    public final RecyclerView roomsRecycler;

    @NonNull
    public final RecyclerView descRecycler;

    @NonNull
    public final RecyclerView map;

    @NonNull
    public final RecyclerView photoRecycler;

    @NonNull
    public final RecyclerView facilityRecycler;

    @NonNull
    public final RecyclerView hotelRecycler;

    @NonNull
    public final RecyclerView reviewRecycler;

    @NonNull
    public final RecyclerView infoRecycler;

    @NonNull
    public final RecyclerView tagRecycler;

    /**
     * swipeRefresh and shimmerLayout are plain references. Starting or stopping refresh and
     * shimmer is up to whoever holds the binding.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView titleText;

    /**
     * soldText is also read as phoneText and scheduleText.
     */
    @NonNull
    public final TextView soldText;

    @NonNull
    public final TextView viewText;

    @NonNull
    public final TextView likeText;

    /**
     * dateText is also read as checkInText and mapsButton, so all three names reach one TextView.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView priceText;

    /**
     * personNumberText is reached as guestText and rulesReadMoreText as well.
     */
    @NonNull
    public final TextView personNumberText;

    @NonNull
    public final TextView roomNumberText;

    @NonNull
    public final TextView hotelRatingText;

    /**
     * ratingValueText is aliased as discountText.
     */
    @NonNull
    public final TextView ratingValueText;

    @NonNull
    public final TextView reviewCountText;

    @NonNull
    public final TextView checkOutText;

    /**
     * locationText gets no alias and is reached only through this field.
     */
    @NonNull
    public final TextView locationText;
    // The names the callers read, set from the constructor argument at the same place.
    public ConstraintLayout contentLayout;
    /**
     * coordinatorRoot and root below both hold the rootView argument, which gives the root three
     * names.
     */
    public CoordinatorLayout coordinatorRoot;
    public RecyclerView otherList;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView supportedList;
    /**
     * tncText is an ImageView holding ivPhoto1, the same view as photoView.
     */
    public ImageView tncText;
    public TextView typeEventView;
    public TextView appBarTitleText;
    public ImageView arrowView;
    public CircleImageView avatarView;
    public ImageView badgeView;
    public TextView checkInText;
    public ChipGroup chipGroup;
    public ExpandableTextView descriptionView;
    public TextView discountText;
    public TextView emailText;
    public RecyclerView facilityList;
    public RecyclerView galleryList;
    public ExpandableTextView grandTotalText;
    public TextView guestText;
    public ImageView iconView;
    public ImageView likeButton;
    public TextView mapsButton;
    public RecyclerView menuList;
    public RecyclerView nearbyList;
    public ExpandableTextView notesView;
    public TextView phoneText;
    public RecyclerView photoList;
    public ImageView photoView;
    public RecyclerView reviewList;
    public ExpandableTextView reviewView;
    public RecyclerView roomList;
    public TextView roomText;
    public TextView rulesReadMoreText;
    public TextView scheduleText;
    /**
     * The section aliases are declared in alphabetical order, so sectionEight sits first here;
     * their numbers follow the LinearLayout argument order, which maps sectionEight to
     * locationSection.
     */
    public LinearLayout sectionEight;
    public LinearLayout sectionEighteen;
    public LinearLayout sectionEleven;
    public LinearLayout sectionFifteen;
    public LinearLayout sectionFive;
    public LinearLayout sectionFour;
    public LinearLayout sectionFourteen;
    public LinearLayout sectionNine;
    public LinearLayout sectionNineteen;
    public LinearLayout sectionOne;
    public LinearLayout sectionSeven;
    public LinearLayout sectionSeventeen;
    public LinearLayout sectionSix;
    public LinearLayout sectionSixteen;
    public LinearLayout sectionTen;
    public LinearLayout sectionThirteen;
    public LinearLayout sectionThree;
    public LinearLayout sectionTwelve;
    public LinearLayout sectionTwo;
    public TextView serviceText;
    /**
     * speakerImage is a RecyclerView that holds hotelRecycler, the same view as photoList.
     */
    public RecyclerView speakerImage;
    public ExpandableTextView summaryView;
    public RecyclerView tagList;
    public TextView taxText;
    public ImageView thumbnailView;
    public TextView titleView;
    public TextView totalText;
    public TextView websiteText;
    public TextView ratingText;
    /**
     * root repeats coordinatorRoot, and both hold the rootView argument.
     */
    public CoordinatorLayout root;




    public EventDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView headerText,
        @NonNull ChipGroup tagGroup, @NonNull ConstraintLayout bottomBar, @NonNull ShimmerFrameLayout shimmerLayout,
        @NonNull ExpandableTextView addressText, @NonNull ExpandableTextView aboutText,
        @NonNull ExpandableTextView facilityText, @NonNull ExpandableTextView policyText,
        @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2, @NonNull CircleImageView avatarImage,
        @NonNull ImageView ivPhoto3, @NonNull ImageView ivPhoto4, @NonNull TextView subtitleText,
        @NonNull ImageView iconArrow, @NonNull LinearLayout calendarRow, @NonNull LinearLayout contactRow,
        @NonNull LinearLayout dateRow, @NonNull LinearLayout emailRow, @NonNull LinearLayout facilityTitleRow,
        @NonNull LinearLayout headerLayout, @NonNull LinearLayout introSection,
        @NonNull LinearLayout locationSection, @NonNull LinearLayout memberSection, @NonNull LinearLayout personRow,
        @NonNull LinearLayout phoneRow, @NonNull LinearLayout roomRow, @NonNull LinearLayout websiteRow,
        @NonNull LinearLayout reviewSection, @NonNull LinearLayout policySection,
        @NonNull LinearLayout photoSection, @NonNull LinearLayout ratingRow, @NonNull LinearLayout priceRow,
        @NonNull LinearLayout shareRow, @NonNull RecyclerView roomsRecycler, @NonNull RecyclerView descRecycler,
        @NonNull RecyclerView map, @NonNull RecyclerView photoRecycler, @NonNull RecyclerView facilityRecycler,
        @NonNull RecyclerView hotelRecycler, @NonNull RecyclerView reviewRecycler,
        @NonNull RecyclerView infoRecycler, @NonNull RecyclerView tagRecycler,
        @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleText, @NonNull TextView soldText,
        @NonNull TextView viewText, @NonNull TextView likeText, @NonNull TextView dateText,
        @NonNull TextView priceText, @NonNull TextView personNumberText, @NonNull TextView roomNumberText,
        @NonNull TextView hotelRatingText, @NonNull TextView ratingValueText, @NonNull TextView reviewCountText,
        @NonNull TextView checkOutText, @NonNull TextView locationText, int i) {
        // These are plain reference assignments. No view is checked, copied or wrapped, so the
        // binding shares the caller's instances.
        this.rootView = rootView;
        this.headerText = headerText;
        this.tagGroup = tagGroup;
        this.bottomBar = bottomBar;
        this.shimmerLayout = shimmerLayout;
        this.addressText = addressText;
        this.aboutText = aboutText;
        this.facilityText = facilityText;
        this.policyText = policyText;
        this.ivPhoto1 = ivPhoto1;
        this.ivPhoto2 = ivPhoto2;
        this.avatarImage = avatarImage;
        this.ivPhoto3 = ivPhoto3;
        this.ivPhoto4 = ivPhoto4;
        this.subtitleText = subtitleText;
        this.iconArrow = iconArrow;
        this.calendarRow = calendarRow;
        this.contactRow = contactRow;
        this.dateRow = dateRow;
        this.emailRow = emailRow;
        this.facilityTitleRow = facilityTitleRow;
        this.headerLayout = headerLayout;
        this.introSection = introSection;
        this.locationSection = locationSection;
        this.memberSection = memberSection;
        this.personRow = personRow;
        this.phoneRow = phoneRow;
        this.roomRow = roomRow;
        this.websiteRow = websiteRow;
        this.reviewSection = reviewSection;
        this.policySection = policySection;
        this.photoSection = photoSection;
        this.ratingRow = ratingRow;
        this.priceRow = priceRow;
        this.shareRow = shareRow;
        this.roomsRecycler = roomsRecycler;
        this.descRecycler = descRecycler;
        this.map = map;
        this.photoRecycler = photoRecycler;
        this.facilityRecycler = facilityRecycler;
        this.hotelRecycler = hotelRecycler;
        this.reviewRecycler = reviewRecycler;
        this.infoRecycler = infoRecycler;
        this.tagRecycler = tagRecycler;
        // swipeRefresh is stored here and as refreshLayout below, with no listener or colours set
        // on it.
        this.swipeRefresh = swipeRefresh;
        this.titleText = hotelRatingText;
        this.soldText = soldText;
        this.viewText = viewText;
        this.likeText = likeText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.personNumberText = personNumberText;
        this.roomNumberText = roomNumberText;
        this.hotelRatingText = hotelRatingText;
        this.ratingValueText = ratingValueText;
        this.reviewCountText = reviewCountText;
        this.checkOutText = priceText;
        this.locationText = locationText;
        // Each alias copies a constructor argument, not a final field, so it holds exactly the
        // view passed at that position.
        contentLayout = bottomBar;
        coordinatorRoot = rootView;
        // facilityRecycler is copied twice, to otherList here and to nearbyList below; several
        // other views are likewise shared by two aliases.
        otherList = facilityRecycler;
        refreshLayout = swipeRefresh;
        supportedList = tagRecycler;
        // ivPhoto1 feeds both tncText and photoView, and ivPhoto3 further down feeds both iconView
        // and likeButton.
        tncText = ivPhoto1;
        typeEventView = checkOutText;
        appBarTitleText = reviewCountText;
        arrowView = iconArrow;
        avatarView = avatarImage;
        badgeView = ivPhoto4;
        checkInText = dateText;
        chipGroup = tagGroup;
        descriptionView = addressText;
        discountText = ratingValueText;
        emailText = viewText;
        facilityList = photoRecycler;
        galleryList = roomsRecycler;
        grandTotalText = aboutText;
        guestText = personNumberText;
        iconView = ivPhoto3;
        likeButton = ivPhoto3;
        mapsButton = dateText;
        menuList = infoRecycler;
        nearbyList = facilityRecycler;
        notesView = policyText;
        phoneText = soldText;
        photoList = hotelRecycler;
        photoView = ivPhoto1;
        reviewList = descRecycler;
        reviewView = facilityText;
        roomList = map;
        roomText = roomNumberText;
        rulesReadMoreText = personNumberText;
        scheduleText = soldText;
        // Every LinearLayout argument gets exactly one section alias in these lines, so each
        // section number from one to nineteen is used once.
        sectionEight = locationSection;
        sectionEighteen = priceRow;
        sectionEleven = phoneRow;
        sectionFifteen = policySection;
        sectionFive = facilityTitleRow;
        sectionFour = emailRow;
        sectionFourteen = reviewSection;
        sectionNine = memberSection;
        sectionNineteen = shareRow;
        sectionOne = calendarRow;
        sectionSeven = introSection;
        sectionSeventeen = ratingRow;
        sectionSix = headerLayout;
        sectionSixteen = photoSection;
        sectionTen = personRow;
        sectionThirteen = websiteRow;
        sectionThree = dateRow;
        sectionTwelve = roomRow;
        sectionTwo = contactRow;
        serviceText = checkOutText;
        // hotelRecycler gets its second alias here, after photoList above, so both names refer to
        // one RecyclerView.
        speakerImage = hotelRecycler;
        summaryView = aboutText;
        tagList = reviewRecycler;
        taxText = hotelRatingText;
        thumbnailView = ivPhoto2;
        titleView = headerText;
        // reviewCountText is copied a second time as totalText, after appBarTitleText.
        totalText = reviewCountText;
        websiteText = likeText;
        ratingText = subtitleText;
        // root is assigned last and holds the same argument as coordinatorRoot, so root,
        // coordinatorRoot and rootView all name one CoordinatorLayout.
        root = rootView;
    }
}
