/*
 * Holds the views of several layouts in one class. Each of the nine constructors takes a different
 * mix of widget types and writes a number from 0 to 8 into state, so state records which
 * constructor built the binding. Because one field receives different widgets depending on the
 * constructor, many fields are declared with a broad type such as View or ViewGroup. Only the
 * state-0 and state-8 constructors also fill the mutable alias fields with narrow types; in other
 * states those stay null. getRoot and getCoordinatorLayout read state to choose which stored view
 * to return.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every constructor takes 27 arguments and they differ only in parameter types and order, so
 * overload resolution by argument types picks one; reordering or retyping a parameter can change
 * which state a call site gets.
 */
public final class MainLayoutBinding {

    /**
     * 0 and 1 come from constructors with a RelativeLayout toolbar and a Button second, 2 and 3
     * from those with a CollapsingToolbarLayout, 4 to 6 from those with a SpinKitView toolbar, 7
     * from the CardView toolbar, and 8 from the one whose first argument is a LinearLayout.
     */
    public final int state;

    public final LinearLayout headerLayout;

    /**
     * In state 8 this holds the SpinKitView passed second, while the LinearLayout passed first
     * goes to headerLayout; getRoot returns headerLayout in that state.
     */
    public final View rootView;

    /**
     * A Button in every state except 7, where the SpinKitView argument lands here; the aliases
     * btnSearch and btnReload copy the Button-typed parameter so callers need no cast.
     */
    public final View actionButton;

    /**
     * An ImageView in every state, exposed as ivBack in state 0 and as ivEmpty in state 8.
     */
    public final ImageView primaryImage;

    /**
     * A CoordinatorLayout in states 0, 1, 4, 5, 6 and 7, a RelativeLayout in 2 and 3, and an
     * ImageView in 8, where ivLostConnection and errorIcon also point to it.
     */
    public final View secondaryView;

    public final LinearLayout firstSection;

    public final LinearLayout secondSection;

    public final LinearLayout thirdSection;

    public final LinearLayout fourthSection;

    /**
     * Typed ViewGroup because states 2 and 3 pass a CollapsingToolbarLayout and state 6 a
     * ChipGroup; the other states pass a LinearLayout.
     */
    public final ViewGroup fifthSection;

    /**
     * SpinKitView in states 4, 5 and 6, CardView in 7, LinearLayout in 8, and RelativeLayout in 0
     * to 3.
     */
    public final View toolbarView;

    /**
     * Button in states 4 and 5, RadioButton in 0 and 7, ImageView in 6, ShimmerFrameLayout in 1,
     * ConstraintLayout in 2 and 3, and LinearLayout in 8.
     */
    public final View tabView;

    /**
     * An ImageView in most states, but a RadioButton in 0 and 7 and a LinearLayout in 8.
     */
    public final View tertiaryImage;

    /**
     * A RecyclerView in states 0, 1 and 6, read as rvDestinationHistory in state 0; an ImageView
     * in 2 to 5 and 7; a LinearLayout in 8.
     */
    public final View bannerView;

    /**
     * Declared LinearLayout so that both the Material AppBarLayout, a LinearLayout subclass passed
     * in states 0 to 7, and the plain LinearLayout of state 8 fit.
     */
    public final LinearLayout appBarLayout;

    public final View labelTwo;

    public final View labelOne;

    public final View labelThree;

    /**
     * Holds a RatingBar in state 5, a NestedScrollView in 6, a TabLayout in 2 and 3, a
     * LinearLayout in 1, 7 and 8, and a TextView in 0 and 4; state 0 also exposes it as
     * tvPickUpDate.
     */
    public final View labelFourth;

    /**
     * A LinearLayout in states 1, 5, 7 and 8, an ImageView in 4, a HorizontalScrollView in 6, a
     * TextView in 0 and an AppBarLayout in 2 and 3.
     */
    public final View overlayView;

    /**
     * Holds a ViewPager2 in states 2 and 3, a SpinKitView in 6, a TextView in 0 (also slugText), a
     * LinearLayout in 4, 7 and 8, and a plain View in 1 and 5.
     */
    public final View scrollView;

    public final TextView headerText;

    public final TextView subheaderText;

    public final TextView labelEight;

    public final TextView labelSeven;

    public final View labelFive;

    public final View labelSix;

    // The names the callers read, set from the constructor argument at the same place.
    public Button btnReload;
    /**
     * These aliases are null unless the state-0 or state-8 constructor ran, and each of those sets
     * only its own subset; for example, btnSearch is set only in state 0 and btnReload only in
     * state 8.
     */
    public Button btnSearch;
    public LinearLayout contactLayout;
    public TextView descriptionText;
    public TextView destinationText;
    public TextView destinationTypeText;
    public TextView durationText;
    public TextView emailText;
    public TextView endDateText;
    public LinearLayout facebookBackground;
    public LinearLayout facebookLayout;
    public LinearLayout instagramBackground;
    public LinearLayout instagramLayout;
    public ImageView ivBack;
    public ImageView ivEmpty;
    public ImageView ivLostConnection;
    public LinearLayout layEmpty;
    public LinearLayout layLoad;
    public LinearLayout layRecently;
    public LinearLayout layWithDriver;
    public LinearLayout layWithoutDriver;
    public LinearLayout linkedinBackground;
    public LinearLayout linkedinLayout;
    public RadioButton rbWithDriver;
    public RadioButton rbWithoutDriver;
    /**
     * Set to rootView in state 0 and to headerLayout in state 8, matching what getRoot returns in
     * those states; null otherwise.
     */
    public View root;
    public RecyclerView rvDestinationHistory;
    public TextView slugText;
    public TextView tvClear;
    public TextView tvDestination;
    public TextView tvDestinationType;
    public TextView tvDuration;
    public TextView tvHeadMessage;
    public TextView tvMessage;
    public TextView tvPickUpDate;
    public TextView tvPickUpTime;
    public LinearLayout twitterBackground;
    public LinearLayout twitterLayout;
    /**
     * The same RadioButton as rbWithDriver (tabView in state 0); withoutDriverRadio pairs with
     * rbWithoutDriver the same way.
     */
    public RadioButton withDriverRadio;
    public RadioButton withoutDriverRadio;
    public LinearLayout youtubeBackground;
    public LinearLayout youtubeLayout;
    /**
     * Set from headerLayout in state 0 and from secondSection in state 8, and always equal to
     * layContent.
     */
    public LinearLayout contentView;
    public ImageView errorIcon;
    public LinearLayout errorLayout;
    public TextView errorMessageText;
    public TextView errorTitleText;
    public LinearLayout layContent;
    public LinearLayout loadingLayout;
    public Button retryButton;

    public MainLayoutBinding(CoordinatorLayout rootView, SpinKitView toolbarView, Button actionButton,
        Button tabView, CoordinatorLayout secondaryView, ImageView primaryImage,
        ImageView tertiaryImage, ImageView bannerView, ImageView labelThree,
        LinearLayout headerLayout, LinearLayout firstSection, LinearLayout secondSection,
        LinearLayout thirdSection, LinearLayout fourthSection, LinearLayout fifthSection,
        RatingBar labelFourth, AppBarLayout appBarLayout, LinearLayout overlayView,
        TextView headerText, TextView subheaderText, TextView labelEight, TextView labelSeven,
        TextView labelFive, TextView labelSix, TextView labelTwo, TextView labelOne,
        View scrollView) {
        this.state = 5;
        this.rootView = rootView;
        this.toolbarView = toolbarView;
        this.actionButton = actionButton;
        this.tabView = tabView;
        this.secondaryView = secondaryView;
        this.primaryImage = primaryImage;
        this.tertiaryImage = tertiaryImage;
        this.bannerView = bannerView;
        this.labelThree = labelThree;
        this.headerLayout = headerLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.labelFourth = labelFourth;
        this.appBarLayout = appBarLayout;
        this.overlayView = overlayView;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.labelEight = labelEight;
        this.labelSeven = labelSeven;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelTwo = labelTwo;
        this.labelOne = labelOne;
        this.scrollView = scrollView;
    }

    /**
     * Told apart from the state-5 constructor by later positions: here the sixteenth argument is
     * the AppBarLayout and labelThree and labelFourth come last as TextViews, while state 5 takes
     * a RatingBar at that spot.
     */
    public MainLayoutBinding(CoordinatorLayout rootView, SpinKitView toolbarView, Button actionButton,
        Button tabView, CoordinatorLayout secondaryView, ImageView primaryImage,
        ImageView tertiaryImage, ImageView bannerView, ImageView overlayView,
        LinearLayout headerLayout, LinearLayout firstSection, LinearLayout secondSection,
        LinearLayout thirdSection, LinearLayout fourthSection, LinearLayout fifthSection,
        AppBarLayout appBarLayout, LinearLayout scrollView, TextView headerText,
        TextView subheaderText, TextView labelEight, TextView labelSeven, TextView labelFive,
        TextView labelSix, TextView labelTwo, TextView labelOne, TextView labelThree,
        TextView labelFourth) {
        this.state = 4;
        this.rootView = rootView;
        this.toolbarView = toolbarView;
        this.actionButton = actionButton;
        this.tabView = tabView;
        this.secondaryView = secondaryView;
        this.primaryImage = primaryImage;
        this.tertiaryImage = tertiaryImage;
        this.bannerView = bannerView;
        this.overlayView = overlayView;
        this.headerLayout = headerLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.appBarLayout = appBarLayout;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.labelEight = labelEight;
        this.labelSeven = labelSeven;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelTwo = labelTwo;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelFourth = labelFourth;
    }

    /**
     * The only constructor that puts a SpinKitView in actionButton and a CardView in toolbarView;
     * its two RadioButtons go to tabView and tertiaryImage.
     */
    public MainLayoutBinding(CoordinatorLayout rootView, SpinKitView actionButton,
        CoordinatorLayout secondaryView, CardView toolbarView, ImageView primaryImage,
        ImageView bannerView, ImageView labelFive, LinearLayout headerLayout,
        LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection,
        LinearLayout fourthSection, LinearLayout fifthSection, LinearLayout labelSix,
        LinearLayout labelTwo, LinearLayout labelOne, LinearLayout labelThree,
        LinearLayout labelFourth, LinearLayout overlayView, RadioButton tabView,
        RadioButton tertiaryImage, AppBarLayout appBarLayout, LinearLayout scrollView,
        TextView headerText, TextView subheaderText, TextView labelEight, TextView labelSeven) {
        this.state = 7;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.secondaryView = secondaryView;
        this.toolbarView = toolbarView;
        this.primaryImage = primaryImage;
        this.bannerView = bannerView;
        this.labelFive = labelFive;
        this.headerLayout = headerLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.labelSix = labelSix;
        this.labelTwo = labelTwo;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelFourth = labelFourth;
        this.overlayView = overlayView;
        this.tabView = tabView;
        this.tertiaryImage = tertiaryImage;
        this.appBarLayout = appBarLayout;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.labelEight = labelEight;
        this.labelSeven = labelSeven;
    }

    /**
     * Here bannerView holds a RecyclerView and overlayView a HorizontalScrollView, and two
     * SpinKitView arguments fill toolbarView and scrollView.
     */
    public MainLayoutBinding(CoordinatorLayout rootView, SpinKitView toolbarView, Button actionButton,
        ChipGroup fifthSection, CoordinatorLayout secondaryView, ImageView primaryImage,
        ImageView tabView, ImageView tertiaryImage, LinearLayout headerLayout,
        LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection,
        NestedScrollView labelFourth, HorizontalScrollView overlayView, RecyclerView bannerView,
        SpinKitView scrollView, AppBarLayout appBarLayout, LinearLayout fourthSection,
        TextView headerText, TextView subheaderText, TextView labelEight, TextView labelSeven,
        TextView labelFive, TextView labelSix, TextView labelTwo, TextView labelOne,
        TextView labelThree) {
        this.state = 6;
        this.rootView = rootView;
        this.toolbarView = toolbarView;
        this.actionButton = actionButton;
        this.fifthSection = fifthSection;
        this.secondaryView = secondaryView;
        this.primaryImage = primaryImage;
        this.tabView = tabView;
        this.tertiaryImage = tertiaryImage;
        this.headerLayout = headerLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.labelFourth = labelFourth;
        this.overlayView = overlayView;
        this.bannerView = bannerView;
        this.scrollView = scrollView;
        this.appBarLayout = appBarLayout;
        this.fourthSection = fourthSection;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.labelEight = labelEight;
        this.labelSeven = labelSeven;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelTwo = labelTwo;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
    }

    /**
     * Besides the common fields, fills the state-0 aliases from the parameters. Their narrower
     * types (Button, RadioButton, RecyclerView, TextView) let the aliases avoid the casts that the
     * View-typed fields would need.
     */
    public MainLayoutBinding(CoordinatorLayout rootView, Button actionButton, CoordinatorLayout secondaryView,
        RelativeLayout toolbarView, ImageView primaryImage, LinearLayout headerLayout,
        LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection,
        LinearLayout fourthSection, RadioButton tabView, RadioButton tertiaryImage,
        RecyclerView bannerView, AppBarLayout appBarLayout, LinearLayout fifthSection,
        TextView headerText, TextView subheaderText, TextView labelEight, TextView labelSeven,
        TextView labelFive, TextView labelSix, TextView labelTwo, TextView labelOne,
        TextView labelThree, TextView labelFourth, TextView overlayView, TextView scrollView) {
        this.state = 0;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.secondaryView = secondaryView;
        this.toolbarView = toolbarView;
        this.primaryImage = primaryImage;
        this.headerLayout = headerLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.tabView = tabView;
        this.tertiaryImage = tertiaryImage;
        this.bannerView = bannerView;
        this.appBarLayout = appBarLayout;
        this.fifthSection = fifthSection;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.labelEight = labelEight;
        this.labelSeven = labelSeven;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelTwo = labelTwo;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelFourth = labelFourth;
        this.overlayView = overlayView;
        this.scrollView = scrollView;
        btnSearch = actionButton;
        // Several views get two aliases: subheaderText becomes destinationText and tvDestination,
        // labelSeven becomes destinationTypeText and tvDestinationType, labelFive becomes
        // durationText and tvDuration, and headerLayout becomes contentView and layContent.
        destinationText = subheaderText;
        destinationTypeText = labelSeven;
        durationText = labelFive;
        endDateText = labelSix;
        ivBack = primaryImage;
        layRecently = secondSection;
        layWithDriver = thirdSection;
        layWithoutDriver = fourthSection;
        rbWithDriver = tabView;
        rbWithoutDriver = tertiaryImage;
        root = rootView;
        rvDestinationHistory = bannerView;
        slugText = scrollView;
        tvClear = headerText;
        tvDestination = subheaderText;
        tvDestinationType = labelSeven;
        tvDuration = labelFive;
        // labelFourth and overlayView are TextViews in this constructor, so they serve as the
        // pick-up date and time texts.
        tvPickUpDate = labelFourth;
        tvPickUpTime = overlayView;
        withDriverRadio = tabView;
        withoutDriverRadio = tertiaryImage;
        contentView = headerLayout;
        layContent = headerLayout;
    }

    /**
     * Takes a ShimmerFrameLayout for tabView and two RecyclerViews, bannerView and labelThree, and
     * sets no alias fields.
     */
    public MainLayoutBinding(CoordinatorLayout rootView, Button actionButton, CoordinatorLayout secondaryView,
        RelativeLayout toolbarView, ShimmerFrameLayout tabView, ImageView primaryImage,
        ImageView tertiaryImage, ImageView labelTwo, LinearLayout headerLayout,
        LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection,
        LinearLayout fourthSection, LinearLayout fifthSection, LinearLayout labelOne,
        RecyclerView bannerView, RecyclerView labelThree, TextView headerText,
        AppBarLayout appBarLayout, LinearLayout labelFourth, TextView subheaderText,
        LinearLayout overlayView, TextView labelEight, TextView labelSeven,
        TextView labelFive, TextView labelSix, View scrollView) {
        this.state = 1;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.secondaryView = secondaryView;
        this.toolbarView = toolbarView;
        this.tabView = tabView;
        this.primaryImage = primaryImage;
        this.tertiaryImage = tertiaryImage;
        this.labelTwo = labelTwo;
        this.headerLayout = headerLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.labelOne = labelOne;
        this.bannerView = bannerView;
        this.labelThree = labelThree;
        this.headerText = headerText;
        this.appBarLayout = appBarLayout;
        this.labelFourth = labelFourth;
        this.subheaderText = subheaderText;
        this.overlayView = overlayView;
        this.labelEight = labelEight;
        this.labelSeven = labelSeven;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.scrollView = scrollView;
    }

    /**
     * The only constructor whose first argument is the LinearLayout root; rootView gets the
     * SpinKitView instead, which is why getRoot checks for state 8.
     */
    public MainLayoutBinding(LinearLayout headerLayout, SpinKitView rootView, Button actionButton,
        ImageView primaryImage, ImageView secondaryView, LinearLayout firstSection,
        LinearLayout secondSection, LinearLayout thirdSection, LinearLayout fourthSection,
        LinearLayout fifthSection, LinearLayout toolbarView, LinearLayout tabView,
        LinearLayout tertiaryImage, LinearLayout bannerView, LinearLayout appBarLayout,
        LinearLayout labelTwo, LinearLayout labelOne, LinearLayout labelThree,
        LinearLayout labelFourth, LinearLayout overlayView, LinearLayout scrollView,
        TextView headerText, TextView subheaderText, TextView labelEight, TextView labelSeven,
        TextView labelFive, TextView labelSix) {
        this.state = 8;
        this.headerLayout = headerLayout;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.primaryImage = primaryImage;
        this.secondaryView = secondaryView;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.toolbarView = toolbarView;
        this.tabView = tabView;
        this.tertiaryImage = tertiaryImage;
        this.bannerView = bannerView;
        this.appBarLayout = appBarLayout;
        this.labelTwo = labelTwo;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelFourth = labelFourth;
        this.overlayView = overlayView;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.labelEight = labelEight;
        this.labelSeven = labelSeven;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        btnReload = actionButton;
        contactLayout = fourthSection;
        descriptionText = headerText;
        emailText = subheaderText;
        // Each social entry gets a Layout alias and a Background alias to one LinearLayout:
        // facebook to fifthSection, instagram to tabView, linkedin to bannerView, twitter to
        // labelThree and youtube to overlayView.
        facebookBackground = fifthSection;
        facebookLayout = fifthSection;
        instagramBackground = tabView;
        instagramLayout = tabView;
        ivEmpty = primaryImage;
        ivLostConnection = secondaryView;
        layEmpty = labelOne;
        layLoad = labelTwo;
        linkedinBackground = bannerView;
        linkedinLayout = bannerView;
        root = headerLayout;
        tvHeadMessage = labelEight;
        tvMessage = labelSeven;
        twitterBackground = labelThree;
        twitterLayout = labelThree;
        youtubeBackground = overlayView;
        youtubeLayout = overlayView;
        contentView = secondSection;
        // The error aliases reuse other views: errorIcon is ivLostConnection, errorLayout is
        // layEmpty's labelOne, loadingLayout is layLoad's labelTwo, and the error texts are
        // tvHeadMessage and tvMessage.
        errorIcon = secondaryView;
        errorLayout = labelOne;
        errorMessageText = labelSeven;
        errorTitleText = labelEight;
        layContent = secondSection;
        loadingLayout = labelTwo;
        retryButton = actionButton;
    }

    /**
     * States 2 and 3 differ only in labelTwo: state 3 takes it as an ImageView right after
     * bannerView, state 2 as a TextView just before scrollView, and that is how overload
     * resolution tells them apart.
     */
    public MainLayoutBinding(RelativeLayout toolbarView, AppBarLayout appBarLayout, SpinKitView rootView,
        TextView headerText, Button actionButton, RelativeLayout secondaryView,
        CollapsingToolbarLayout fifthSection, ConstraintLayout tabView, ImageView primaryImage,
        ImageView tertiaryImage, ImageView bannerView, ImageView labelTwo, ImageView labelOne,
        CircleImageView labelThree, LinearLayout headerLayout, LinearLayout firstSection,
        LinearLayout secondSection, LinearLayout thirdSection, TabLayout labelFourth,
        AppBarLayout overlayView, LinearLayout fourthSection, TextView subheaderText,
        TextView labelEight, TextView labelSeven, TextView labelFive, TextView labelSix,
        ViewPager2 scrollView) {
        this.state = 3;
        this.toolbarView = toolbarView;
        this.appBarLayout = appBarLayout;
        this.rootView = rootView;
        this.headerText = headerText;
        this.actionButton = actionButton;
        this.secondaryView = secondaryView;
        this.fifthSection = fifthSection;
        this.tabView = tabView;
        this.primaryImage = primaryImage;
        this.tertiaryImage = tertiaryImage;
        this.bannerView = bannerView;
        this.labelTwo = labelTwo;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.headerLayout = headerLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.labelFourth = labelFourth;
        this.overlayView = overlayView;
        this.fourthSection = fourthSection;
        this.subheaderText = subheaderText;
        this.labelEight = labelEight;
        this.labelSeven = labelSeven;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.scrollView = scrollView;
    }

    /**
     * The TextView labelTwo is the 26th argument here, so a call with a TextView at that spot and
     * a CircleImageView 13th builds state 2.
     */
    public MainLayoutBinding(RelativeLayout toolbarView, AppBarLayout appBarLayout, SpinKitView rootView,
        TextView headerText, Button actionButton, RelativeLayout secondaryView,
        CollapsingToolbarLayout fifthSection, ConstraintLayout tabView, ImageView primaryImage,
        ImageView tertiaryImage, ImageView bannerView, ImageView labelOne,
        CircleImageView labelThree, LinearLayout headerLayout, LinearLayout firstSection,
        LinearLayout secondSection, LinearLayout thirdSection, TabLayout labelFourth,
        AppBarLayout overlayView, LinearLayout fourthSection, TextView subheaderText,
        TextView labelEight, TextView labelSeven, TextView labelFive, TextView labelSix,
        TextView labelTwo, ViewPager2 scrollView) {
        this.state = 2;
        this.toolbarView = toolbarView;
        this.appBarLayout = appBarLayout;
        this.rootView = rootView;
        this.headerText = headerText;
        this.actionButton = actionButton;
        this.secondaryView = secondaryView;
        this.fifthSection = fifthSection;
        this.tabView = tabView;
        this.primaryImage = primaryImage;
        this.tertiaryImage = tertiaryImage;
        this.bannerView = bannerView;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.headerLayout = headerLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.labelFourth = labelFourth;
        this.overlayView = overlayView;
        this.fourthSection = fourthSection;
        this.subheaderText = subheaderText;
        this.labelEight = labelEight;
        this.labelSeven = labelSeven;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelTwo = labelTwo;
        this.scrollView = scrollView;
    }

    /**
     * The listed cases and default share one return, so every state gets rootView uncast. It holds
     * a CoordinatorLayout only in states 0, 1, 4, 5, 6 and 7. In states 2, 3 and 8 it was passed
     * as a SpinKitView.
     */
    public View getCoordinatorLayout() {
        // State 7 is not listed, yet it reaches the same return through default and yields its
        // CoordinatorLayout; state 8 likewise returns the SpinKitView, not the headerLayout that
        // getRoot gives.
        switch (this.state) {
            default:
            case 0:
            case 1:
            case 4:
            case 5:
            case 6:
                return this.rootView;
        }
    }

    public View getRoot() {
        // Example: a state-8 binding returns its LinearLayout headerLayout, while a state-0
        // binding returns the CoordinatorLayout in rootView, the same object as root.
        return state == 8 ? headerLayout : rootView;
    }
}
