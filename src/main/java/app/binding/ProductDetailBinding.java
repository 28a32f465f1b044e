/*
 * Holds the views of a product or event detail screen in final fields: header texts, a carousel,
 * tag chips, a loading shimmer, six expandable text blocks, images, fifteen section layouts, a
 * rating bar, four recycler views, a swipe-to-refresh container and eighteen body text views. It
 * then copies them into a much larger set of public alias fields that callers read. Views arrive
 * already found, and nothing is inflated or looked up here. Most views end up under two or more
 * names, so a write through any alias changes what every other alias of that view shows. The alias
 * to use must be traced through the constructor rather than guessed from its name.
 */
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

public final class ProductDetailBinding {
    @NonNull
    public final CoordinatorLayout rootView;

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

    /**
     * consEo and contentLayout both hold nestedScroll, which is a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout nestedScroll;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * These six ExpandableTextViews are passed in a row. addressText here is a plain TextView,
     * while the field of the same name in EventDetailBinding is an ExpandableTextView, so code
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
    // The names the callers read, set from the constructor argument at the same place.
    public TextView bannerPageText;
    public TextView btnAllReview;
    public TextView btnBuyTicket;
    public TextView btnSeePhotos;
    public CarouselView carousel;
    public CarouselView carouselHome;
    public ChipGroup cgLabel;
    public ConstraintLayout consEo;
    public ExpandableTextView descriptionView;
    public ShimmerFrameLayout detailEventShimmer;
    public ExpandableTextView extAdditional;
    public ExpandableTextView extDescription;
    public ExpandableTextView extHighlight;
    public ExpandableTextView extHtgThere;
    public ExpandableTextView extRedeemTicket;
    public ExpandableTextView extTnc;
    public RelativeLayout footerRow;
    public ImageView ivBack;
    public ImageView ivLove;
    public ImageView ivMaps;
    public CircleImageView ivMerchant;
    public ImageView ivShare;
    public LinearLayout layAda;
    public LinearLayout layAdditional;
    public LinearLayout layContent;
    public LinearLayout layFacility;
    public LinearLayout layFooter;
    public LinearLayout layGalleryShort;
    public LinearLayout layLoad;
    public LinearLayout layMaps;
    public LinearLayout layOpenHours;
    public LinearLayout layRatingSingle;
    public LinearLayout layRatingType;
    public LinearLayout layRedeemTicket;
    public LinearLayout layReview;
    public LinearLayout layTnc;
    public TextView priceView;
    public TextView rateText;
    public RatingBar ratingBar;
    public RatingBar ratingbar;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout relEmail;
    public RelativeLayout relTelphone;
    public RelativeLayout relWa;
    public CoordinatorLayout rootLayout;
    public RecyclerView rvFacility;
    public RecyclerView rvGalleryShort;
    public RecyclerView rvRatingType;
    public RecyclerView rvReview;
    public SwipeRefreshLayout swpReload;
    public TextView tvBannerPage;
    public TextView tvDayOpen;
    public TextView tvLocation;
    public TextView tvMerchant;
    public TextView tvPrice;
    public TextView tvRating;
    public TextView tvRatingLabel;
    public TextView tvRatingRate;
    public TextView tvReadmoreAdditional;
    public TextView tvReadmoreDescription;
    public TextView tvReadmoreHtgThere;
    public TextView tvReadmoreRedeemTicket;
    public TextView tvReadmoreTnc;
    public TextView tvReview;
    public TextView tvReviewLabel;
    public TextView tvTitle;
    public TextView tvTitleAppbar;
    public TextView tvTotalGalleryShort;
    public ImageView avatarView;
    public ImageView badgeView;
    public TextView capacityText;
    public ChipGroup chipGroup;
    public TextView cityText;
    public ConstraintLayout contentLayout;
    public TextView countryText;
    public ExpandableTextView faqView;
    public RelativeLayout headerRow;
    public TextView hoursText;
    public RelativeLayout infoRow;
    public ImageView ivLike;
    public ImageView likeButton;
    public TextView likesText;
    public ExpandableTextView overviewView;
    public ImageView photoView;
    public ExpandableTextView policyView;
    public RecyclerView recyclerFour;
    public RecyclerView recyclerOne;
    public RecyclerView recyclerThree;
    public RecyclerView recyclerTwo;
    public ExpandableTextView reviewView;
    public LinearLayout sectionEight;
    public LinearLayout sectionEleven;
    public LinearLayout sectionFifteen;
    public LinearLayout sectionFive;
    public LinearLayout sectionFour;
    public LinearLayout sectionFourteen;
    public LinearLayout sectionNine;
    public LinearLayout sectionOne;
    public LinearLayout sectionSeven;
    public LinearLayout sectionSix;
    public LinearLayout sectionTen;
    public LinearLayout sectionThirteen;
    public LinearLayout sectionThree;
    public LinearLayout sectionTwelve;
    public LinearLayout sectionTwo;
    public TextView sharesText;
    public TextView streetText;
    public TextView subtitleView;
    public TextView tagText;
    public ExpandableTextView termsView;
    public ImageView thumbnailView;
    public TextView timeText;
    public TextView titleView;
    public TextView viewsText;
    public TextView zipText;



    /**
     * Callers pass every view positionally, so a parameter that is inserted or reordered here
     * binds the wrong view, without a compile error, at any call site that is not updated,
     * wherever the types still line up. Within each type, the alias families follow parameter
     * order. The fifteen LinearLayouts, from sectionMember to tagRow, feed sectionOne to
     * sectionFifteen. The four RecyclerViews feed recyclerOne to recyclerFour. The eighteen
     * TextViews from priceText to dateText go one for one to the tv-prefixed aliases from
     * tvBannerPage to tvTotalGalleryShort.
     */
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
        // The link screen writes the review count and the rating into these: the review section's count and rate.
        this.reviewCountText = addressText;
        this.addressText = addressText;
        // The final phoneText holds the shareText argument, the same view as tvRatingRate; the
        // phoneText argument itself reaches only tvReviewLabel and likesText.
        this.phoneText = shareText;
        this.emailText = emailText;
        this.websiteText = websiteText;
        this.dateText = dateText;
        // From here on, bare names are the constructor parameters, not the fields, so each alias
        // gets the argument of that name even where the final field of the same name was set to
        // another view above.
        bannerPageText = priceText;
        // headerTitleText backs btnAllReview and titleView, headerSubtitleText backs btnBuyTicket
        // and subtitleView, and headerDateText backs btnSeePhotos and priceView.
        btnAllReview = headerTitleText;
        btnBuyTicket = headerSubtitleText;
        btnSeePhotos = headerDateText;
        carousel = carouselView;
        carouselHome = carouselView;
        // cgLabel and chipGroup are both tagGroup, and carousel and carouselHome are both
        // carouselView.
        cgLabel = tagGroup;
        consEo = nestedScroll;
        // descriptionView and extAdditional are both overviewText, while overviewView is
        // reviewText, so trace an alias here before using it.
        descriptionView = overviewText;
        detailEventShimmer = shimmerLayout;
        extAdditional = overviewText;
        extDescription = reviewText;
        extHighlight = newsPreviewText;
        extHtgThere = passwordText;
        extRedeemTicket = descriptionText;
        extTnc = eventText;
        // rlHeader backs footerRow and relTelphone, infoLayout backs relEmail and headerRow, and
        // priceLayout backs relWa and infoRow.
        footerRow = rlHeader;
        ivBack = ivDetail;
        // ivPlatform is held by four aliases: ivLove here, and ivLike, likeButton and
        // thumbnailView below.
        ivLove = ivPlatform;
        ivMaps = ivEvent;
        ivMerchant = profileImage;
        ivShare = ivNews;
        // Each lay alias takes one section LinearLayout in parameter order and skips descSection,
        // whose only alias is sectionTen.
        layAda = sectionMember;
        layAdditional = sectionNews;
        layContent = sectionOverview;
        layFacility = newsSection;
        layFooter = socialRow;
        layGalleryShort = newsRow;
        layLoad = eventRow;
        layMaps = ratingRow;
        layOpenHours = shareRow;
        // layRatingSingle and sectionEleven are sectionEvent, and layRatingType and sectionTwelve
        // are sectionReview.
        layRatingSingle = sectionEvent;
        layRatingType = sectionReview;
        layRedeemTicket = contactRow;
        layReview = locationRow;
        layTnc = tagRow;
        priceView = headerDateText;
        // rateText and tvReadmoreTnc get the reviewCountText argument, which no final field keeps,
        // because this.reviewCountText was given addressText.
        rateText = reviewCountText;
        // ratingBar and ratingbar are names that differ only in letter case, and both hold
        // rbDetail.
        ratingBar = rbDetail;
        ratingbar = rbDetail;
        refreshLayout = swipeRefresh;
        relEmail = infoLayout;
        relTelphone = rlHeader;
        relWa = priceLayout;
        // rootLayout is the only alias of rootView.
        rootLayout = rootView;
        rvFacility = sliderRv;
        rvGalleryShort = eventRv;
        rvRatingType = newsRv;
        rvReview = socialRv;
        // swpReload and refreshLayout are the same SwipeRefreshLayout, so a refresh listener set
        // through either one replaces a listener set through the other.
        swpReload = swipeRefresh;
        tvBannerPage = priceText;
        tvDayOpen = titleText;
        tvLocation = reviewTitle;
        tvMerchant = newsDateText;
        tvPrice = category1Text;
        tvRating = category2Text;
        tvRatingLabel = likeText;
        tvRatingRate = shareText;
        // tvReadmoreAdditional is the only alias of viewText, tvReadmoreDescription the only alias
        // of eventTitle, and tvDayOpen above the only alias of titleText.
        tvReadmoreAdditional = viewText;
        tvReadmoreDescription = eventTitle;
        tvReadmoreHtgThere = newsTitle;
        tvReadmoreRedeemTicket = ratingText;
        tvReadmoreTnc = reviewCountText;
        // tvReview, the final addressText and the final reviewCountText all hold the addressText
        // argument, so text written through any of the three replaces the text of the others.
        tvReview = addressText;
        tvReviewLabel = phoneText;
        tvTitle = emailText;
        tvTitleAppbar = websiteText;
        tvTotalGalleryShort = dateText;
        // avatarView and ivMaps are ivEvent, and badgeView and ivShare are ivNews.
        avatarView = ivEvent;
        badgeView = ivNews;
        capacityText = ratingText;
        chipGroup = tagGroup;
        cityText = newsDateText;
        contentLayout = nestedScroll;
        countryText = category1Text;
        // faqView and extRedeemTicket are descriptionText, termsView and extTnc are eventText,
        // policyView and extHighlight are newsPreviewText, and reviewView and extHtgThere are
        // passwordText.
        faqView = descriptionText;
        headerRow = infoLayout;
        hoursText = newsTitle;
        infoRow = priceLayout;
        ivLike = ivPlatform;
        likeButton = ivPlatform;
        likesText = phoneText;
        overviewView = reviewText;
        photoView = ivDetail;
        policyView = newsPreviewText;
        // recyclerOne to recyclerFour take sliderRv, eventRv, newsRv and socialRv in that order,
        // the same views as rvFacility, rvGalleryShort, rvRatingType and rvReview.
        recyclerFour = socialRv;
        recyclerOne = sliderRv;
        recyclerThree = newsRv;
        recyclerTwo = eventRv;
        reviewView = passwordText;
        // The numbered section aliases are assigned here out of numeric order, but each still
        // matches the LinearLayout argument at that position, with sectionMember first and tagRow
        // last.
        sectionEight = ratingRow;
        sectionEleven = sectionEvent;
        sectionFifteen = tagRow;
        sectionFive = socialRow;
        sectionFour = newsSection;
        sectionFourteen = locationRow;
        sectionNine = shareRow;
        sectionOne = sectionMember;
        sectionSeven = eventRow;
        sectionSix = newsRow;
        sectionTen = descSection;
        sectionThirteen = contactRow;
        sectionThree = sectionOverview;
        sectionTwelve = sectionReview;
        sectionTwo = sectionNews;
        // sharesText and tvTitleAppbar are websiteText, viewsText and tvTitle are emailText, and
        // streetText and tvRatingLabel are likeText.
        sharesText = websiteText;
        streetText = likeText;
        subtitleView = headerSubtitleText;
        tagText = dateText;
        termsView = eventText;
        thumbnailView = ivPlatform;
        // timeText and tvLocation share reviewTitle, hoursText and tvReadmoreHtgThere share
        // newsTitle, and capacityText and tvReadmoreRedeemTicket share ratingText.
        timeText = reviewTitle;
        titleView = headerTitleText;
        viewsText = emailText;
        // zipText and tvRating hold category2Text, just as countryText and tvPrice hold
        // category1Text.
        zipText = category2Text;
    }
}
