package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.blogc.android.views.ExpandableTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.synnapps.carouselview.CarouselView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds direct references to the views of a product detail screen. All fields are final and set
 * once, and the class has no other behaviour than storing them.
 */
public final class ProductDetailBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * The three header TextViews come first in the constructor, apart from the other 18 TextViews
     * grouped from priceText to dateText. Keep that split when passing arguments.
     */
    @NonNull
    public final TextView headerTitleText;

    @NonNull
    public final TextView headerSubtitleText;

    @NonNull
    public final TextView headerDateText;

    @NonNull
    public final CarouselView carouselView;

    @NonNull
    public final ChipGroup tagGroup;

    @NonNull
    public final ConstraintLayout nestedScroll;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * These six ExpandableTextViews are passed in a row. addressText here is a plain TextView,
     * while the field of the same name in HotelDetailBinding is an ExpandableTextView, so code
     * shared by both screens cannot assume one type.
     */
    @NonNull
    public final ExpandableTextView overviewText;

    @NonNull
    public final ExpandableTextView reviewText;

    @NonNull
    public final ExpandableTextView newsPreviewText;

    @NonNull
    public final ExpandableTextView passwordText;

    @NonNull
    public final ExpandableTextView descriptionText;

    @NonNull
    public final ExpandableTextView eventText;

    @NonNull
    public final ImageView ivDetail;

    @NonNull
    public final ImageView ivPlatform;

    @NonNull
    public final ImageView ivEvent;

    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final ImageView ivNews;

    @NonNull
    public final LinearLayout sectionMember;

    /**
     * sectionNews and newsSection are two separate LinearLayouts, and so are sectionEvent and
     * eventRow. Mixing up these near-matching names compiles and binds the wrong view.
     */
    @NonNull
    public final LinearLayout sectionNews;

    @NonNull
    public final LinearLayout sectionOverview;

    @NonNull
    public final LinearLayout newsSection;

    @NonNull
    public final LinearLayout socialRow;

    @NonNull
    public final LinearLayout newsRow;

    @NonNull
    public final LinearLayout eventRow;

    @NonNull
    public final LinearLayout ratingRow;

    @NonNull
    public final LinearLayout shareRow;

    @NonNull
    public final LinearLayout descSection;

    @NonNull
    public final LinearLayout sectionEvent;

    @NonNull
    public final LinearLayout sectionReview;

    @NonNull
    public final LinearLayout contactRow;

    @NonNull
    public final LinearLayout locationRow;

    @NonNull
    public final LinearLayout tagRow;

    /**
     * rbDetail is the only RatingBar. ratingText and reviewCountText are separate TextViews that
     * this class never fills from it.
     */
    @NonNull
    public final RatingBar rbDetail;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RelativeLayout priceLayout;

    @NonNull
    public final RecyclerView sliderRv;

    @NonNull
    public final RecyclerView eventRv;

    @NonNull
    public final RecyclerView newsRv;

    @NonNull
    public final RecyclerView socialRv;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView reviewTitle;

    @NonNull
    public final TextView newsDateText;

    @NonNull
    public final TextView category1Text;

    @NonNull
    public final TextView category2Text;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView viewText;

    @NonNull
    public final TextView eventTitle;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView reviewCountText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView websiteText;

    @NonNull
    public final TextView dateText;

    public ProductDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView headerTitleText,
        @NonNull TextView headerSubtitleText, @NonNull TextView headerDateText, @NonNull CarouselView carouselView,
        @NonNull ChipGroup tagGroup, @NonNull ConstraintLayout nestedScroll,
        @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ExpandableTextView overviewText,
        @NonNull ExpandableTextView reviewText, @NonNull ExpandableTextView newsPreviewText,
        @NonNull ExpandableTextView passwordText, @NonNull ExpandableTextView descriptionText,
        @NonNull ExpandableTextView eventText, @NonNull ImageView ivDetail, @NonNull ImageView ivPlatform,
        @NonNull ImageView ivEvent, @NonNull CircleImageView profileImage, @NonNull ImageView ivNews,
        @NonNull LinearLayout sectionMember, @NonNull LinearLayout sectionNews,
        @NonNull LinearLayout sectionOverview, @NonNull LinearLayout newsSection, @NonNull LinearLayout socialRow,
        @NonNull LinearLayout newsRow, @NonNull LinearLayout eventRow, @NonNull LinearLayout ratingRow,
        @NonNull LinearLayout shareRow, @NonNull LinearLayout descSection, @NonNull LinearLayout sectionEvent,
        @NonNull LinearLayout sectionReview, @NonNull LinearLayout contactRow, @NonNull LinearLayout locationRow,
        @NonNull LinearLayout tagRow, @NonNull RatingBar rbDetail, @NonNull RelativeLayout infoLayout,
        @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout priceLayout, @NonNull RecyclerView sliderRv,
        @NonNull RecyclerView eventRv, @NonNull RecyclerView newsRv, @NonNull RecyclerView socialRv,
        @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView priceText, @NonNull TextView titleText,
        @NonNull TextView reviewTitle, @NonNull TextView newsDateText, @NonNull TextView category1Text,
        @NonNull TextView category2Text, @NonNull TextView likeText, @NonNull TextView shareText,
        @NonNull TextView viewText, @NonNull TextView eventTitle, @NonNull TextView newsTitle,
        @NonNull TextView ratingText, @NonNull TextView reviewCountText, @NonNull TextView addressText,
        @NonNull TextView phoneText, @NonNull TextView emailText, @NonNull TextView websiteText,
        @NonNull TextView dateText, int i) {
        // These are plain reference assignments. Nothing is checked or copied.
        this.rootView = rootView;
        this.headerTitleText = headerTitleText;
        this.headerSubtitleText = headerSubtitleText;
        this.headerDateText = headerDateText;
        this.carouselView = carouselView;
        this.tagGroup = tagGroup;
        this.nestedScroll = nestedScroll;
        this.shimmerLayout = shimmerLayout;
        this.overviewText = overviewText;
        this.reviewText = reviewText;
        this.newsPreviewText = newsPreviewText;
        this.passwordText = passwordText;
        this.descriptionText = descriptionText;
        this.eventText = eventText;
        this.ivDetail = ivDetail;
        this.ivPlatform = ivPlatform;
        this.ivEvent = ivEvent;
        this.profileImage = profileImage;
        this.ivNews = ivNews;
        this.sectionMember = sectionMember;
        this.sectionNews = sectionNews;
        this.sectionOverview = sectionOverview;
        this.newsSection = newsSection;
        this.socialRow = socialRow;
        this.newsRow = newsRow;
        this.eventRow = eventRow;
        this.ratingRow = ratingRow;
        this.shareRow = shareRow;
        this.descSection = descSection;
        this.sectionEvent = sectionEvent;
        this.sectionReview = sectionReview;
        this.contactRow = contactRow;
        this.locationRow = locationRow;
        this.tagRow = tagRow;
        this.rbDetail = rbDetail;
        this.infoLayout = infoLayout;
        this.rlHeader = rlHeader;
        this.priceLayout = priceLayout;
        this.sliderRv = sliderRv;
        this.eventRv = eventRv;
        this.newsRv = newsRv;
        this.socialRv = socialRv;
        this.swipeRefresh = swipeRefresh;
        this.priceText = priceText;
        this.titleText = titleText;
        this.reviewTitle = reviewTitle;
        this.newsDateText = newsDateText;
        this.category1Text = category1Text;
        this.category2Text = category2Text;
        this.likeText = likeText;
        this.shareText = shareText;
        this.viewText = viewText;
        this.eventTitle = eventTitle;
        this.newsTitle = newsTitle;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.websiteText = websiteText;
        this.dateText = dateText;
    }
}
