/*
 * Holds the views of a listing detail screen in thirty-six final fields filled from the
 * constructor: header texts, an image carousel, a loading shimmer, an expandable description,
 * photos, section layouts, a rating bar, two recycler views and many text fields. It then exposes
 * the same views again under a larger set of public alias names. The aliases do not follow the
 * final field names; each alias takes whichever argument the constructor assigns to it, and
 * several aliases share one view. Nothing is looked up here, so the caller must pass every view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.synnapps.carouselview.CarouselView;

public final class ListingDetailBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final CarouselView carousel;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final ExpandableTextView bodyText;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final LinearLayout bookingLayout;

    /**
     * descriptionLayout is the only final field that the constructor copies into no alias, so it
     * can be reached only under this name.
     */
    @NonNull
    public final LinearLayout descriptionLayout;

    @NonNull
    public final LinearLayout location;

    @NonNull
    public final LinearLayout mediaLayout;

    @NonNull
    public final LinearLayout nearby;

    @NonNull
    public final LinearLayout ratingLayout;

    @NonNull
    public final LinearLayout reservationLayout;

    @NonNull
    public final LinearLayout socialLayout;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final RecyclerView galleryRv;

    @NonNull
    public final RecyclerView reviewRv;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final TextView discount;

    @NonNull
    public final TextView guest;

    @NonNull
    public final TextView night;

    @NonNull
    public final TextView room;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView city;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView links;

    /**
     * description is a plain TextView, while the alias descriptionText holds bodyText, the
     * ExpandableTextView; the description argument itself surfaces as emailText.
     */
    @NonNull
    public final TextView description;

    @NonNull
    public final TextView summaryCheckIn;

    @NonNull
    public final TextView summaryCheckOut;

    @NonNull
    public final TextView summaryGuest;

    @NonNull
    public final TextView summaryTotal;

    // The names the callers read, set from the constructor argument at the same place.
    public TextView allReviewButton;
    public TextView bannerPageText;
    public TextView checkInText;
    public TextView checkOutText;
    public LinearLayout contentLayout;
    public TextView descriptionText;
    public LinearLayout facilityLayout;
    public RecyclerView facilityRecycler;
    public TextView locationText;
    public TextView priceText;
    public LinearLayout reviewLayout;
    public RecyclerView reviewRecycler;
    public LinearLayout starLayout;
    public TextView starText;
    public TextView addressText;
    public TextView allReviewsButton;
    public CarouselView bannerCarousel;
    public LinearLayout bottomBar;
    public LinearLayout bottomLayout;
    public TextView emailText;
    public TextView hotelNameText;
    public TextView hotelTypeText;
    public ImageView likeButton;
    public ImageView linkButton;
    public ShimmerFrameLayout loadingShimmer;
    public LinearLayout mapButton;
    public ImageView mapImage;
    public LinearLayout mapLayout;
    public TextView mapLocationText;
    public TextView pageIndicator;
    public TextView ratingLabelText;
    public TextView ratingText;
    public TextView reviewCountText;
    public LinearLayout sectionOne;
    public RatingBar starRatingBar;
    public LinearLayout bottomPlaceholder;
    public TextView cityText;
    public LinearLayout loadingBottomLayout;
    public TextView notesText;
    public ImageView photoFour;
    public ImageView photoOne;
    public ImageView photoTwo;
    public LinearLayout sectionFive;
    public LinearLayout sectionFour;
    public TextView subtitleView;
    public TextView titleText;
    public TextView titleView;
    public TextView tvIndicator;

    /**
     * Each view argument is stored once in its final field of the same name. The lines after that
     * copy those arguments into the aliases, and because the aliases are not final, a caller can
     * reassign one without affecting the final field.
     */
    public ListingDetailBinding(@NonNull CoordinatorLayout rootLayout, @NonNull TextView title,
        @NonNull TextView subtitle, @NonNull CarouselView carousel, @NonNull ShimmerFrameLayout shimmerLayout,
        @NonNull ExpandableTextView bodyText, @NonNull ImageView image1, @NonNull ImageView image2,
        @NonNull ImageView image3, @NonNull ImageView moreButton, @NonNull LinearLayout bookingLayout,
        @NonNull LinearLayout descriptionLayout, @NonNull LinearLayout location, @NonNull LinearLayout mediaLayout,
        @NonNull LinearLayout nearby, @NonNull LinearLayout ratingLayout, @NonNull LinearLayout reservationLayout,
        @NonNull LinearLayout socialLayout, @NonNull RatingBar ratingBar, @NonNull RecyclerView galleryRv,
        @NonNull RecyclerView reviewRv, @NonNull TextView price, @NonNull TextView originalPrice,
        @NonNull TextView discount, @NonNull TextView guest, @NonNull TextView night, @NonNull TextView room,
        @NonNull TextView address, @NonNull TextView city, @NonNull TextView phone, @NonNull TextView email,
        @NonNull TextView links, @NonNull TextView description, @NonNull TextView summaryCheckIn,
        @NonNull TextView summaryCheckOut, @NonNull TextView summaryGuest, @NonNull TextView summaryTotal, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.carousel = carousel;
        this.shimmerLayout = shimmerLayout;
        this.bodyText = bodyText;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.moreButton = moreButton;
        this.bookingLayout = bookingLayout;
        this.descriptionLayout = descriptionLayout;
        this.location = location;
        this.mediaLayout = mediaLayout;
        this.nearby = nearby;
        this.ratingLayout = ratingLayout;
        this.reservationLayout = reservationLayout;
        this.socialLayout = socialLayout;
        this.ratingBar = ratingBar;
        this.galleryRv = galleryRv;
        this.reviewRv = reviewRv;
        this.price = price;
        this.originalPrice = originalPrice;
        this.discount = discount;
        this.guest = guest;
        this.night = night;
        this.room = room;
        this.address = address;
        this.city = city;
        this.phone = phone;
        this.email = email;
        this.links = links;
        this.description = description;
        this.summaryCheckIn = summaryCheckIn;
        this.summaryCheckOut = summaryCheckOut;
        this.summaryGuest = summaryGuest;
        this.summaryTotal = summaryTotal;
        // allReviewButton and allReviewsButton, set a few lines apart, are the same links view.
        allReviewButton = links;
        // price backs three aliases, bannerPageText, pageIndicator and tvIndicator, so text set
        // through one of them shows in all three.
        bannerPageText = price;
        checkInText = originalPrice;
        checkOutText = discount;
        contentLayout = bookingLayout;
        descriptionText = bodyText;
        facilityLayout = location;
        facilityRecycler = galleryRv;
        locationText = guest;
        // priceText and notesText both hold room, and addressText and mapLocationText both hold
        // night, so filling one alias of a pair overwrites the other.
        priceText = room;
        reviewLayout = reservationLayout;
        reviewRecycler = reviewRv;
        starLayout = socialLayout;
        starText = summaryCheckIn;
        addressText = night;
        allReviewsButton = links;
        bannerCarousel = carousel;
        // mediaLayout backs bottomBar, bottomLayout and sectionFour, and nearby backs
        // bottomPlaceholder, loadingBottomLayout and sectionFive, so hiding one of these aliases
        // hides the others of its group.
        bottomBar = mediaLayout;
        bottomLayout = mediaLayout;
        // emailText holds the description argument and cityText holds the email argument, so check
        // these assignments before writing to an alias chosen by its name.
        emailText = description;
        hotelNameText = summaryCheckOut;
        hotelTypeText = summaryTotal;
        // likeButton and photoTwo are both image2, and linkButton and photoFour are both
        // moreButton; no alias is named photoThree, and image3 appears only as mapImage.
        likeButton = image2;
        linkButton = moreButton;
        loadingShimmer = shimmerLayout;
        // mapButton and mapLayout are the same ratingLayout, so a click listener set through one
        // is the listener of the other.
        mapButton = ratingLayout;
        mapImage = image3;
        mapLayout = ratingLayout;
        mapLocationText = night;
        pageIndicator = price;
        ratingLabelText = city;
        ratingText = address;
        reviewCountText = phone;
        // contentLayout and sectionOne both hold bookingLayout.
        sectionOne = bookingLayout;
        starRatingBar = ratingBar;
        bottomPlaceholder = nearby;
        cityText = email;
        loadingBottomLayout = nearby;
        notesText = room;
        photoFour = moreButton;
        photoOne = image1;
        photoTwo = image2;
        sectionFive = nearby;
        sectionFour = mediaLayout;
        subtitleView = subtitle;
        // titleText holds summaryGuest, not title; the title argument can be reached as titleView.
        titleText = summaryGuest;
        titleView = title;
        tvIndicator = price;
    }
}
