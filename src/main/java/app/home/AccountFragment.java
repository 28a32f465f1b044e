/*
 * Shows either the signed-in user's account screen or a sign-in prompt, based on values read from
 * stored preferences. onCreateView inflates the layout, checks that every required view exists and
 * packs them into an AccountBinding, throwing with the resource name of the first missing one.
 * onStart and onResume both call refreshAccountUi. That method rebuilds the progress dialog and
 * the Google sign-in client, rereads the stored profile fields into the public fields, and
 * switches which sections and texts are visible. onStart then attaches a MenuClickListener
 * carrying a numeric code to each tappable view. binding must be set by onCreateView before either
 * lifecycle method runs, and the Fragment lifecycle calls them in that order.
 */
package app.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.FirebaseAuth;

import app.binding.AccountBinding;
import id.obtalor.android.app.Conn.Config;
import app.callbacks.CommonUtils;
import prefs.AppPreferences;
import app.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AccountFragment extends Fragment {

    /**
     * These public string fields are refilled by refreshAccountUi on every start and resume, with
     * "" passed as the default for each key; until the first refresh they are null, except
     * firebaseToken, which starts as "".
     */
    public AppPreferences prefs;
    public String token, firstName, lastName, verifiedEmail, photoProfile, userId, role;
    public String firebaseToken = "";
    /**
     * A new non-cancelable dialog replaces this one on every refresh, so hideProgressDialog acts
     * on the most recently created instance.
     */
    public ProgressDialog progressDialog;
    /**
     * Stays null until onCreateView reaches its return; onStart and refreshAccountUi dereference
     * it without a check.
     */
    public AccountBinding binding;
    /**
     * Rebuilt on every refresh with options that request an ID token and the email address.
     */
    public GoogleSignInClient googleSignInClient;
    public static final int INITIAL_STATE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(id.obtalor.android.app.R.layout.fragment_account, container, false);

        // Look up every required view in layout order; the first one missing is reported below
        int missingId;
        // missingId is written before each lookup, so when a null result breaks out of this block
        // it still holds the failing view's id. For example, if lay_login is absent, the exception
        // names lay_login and not the view checked before it.
        bindViews:
        {
            missingId = id.obtalor.android.app.R.id.account_detail_layout;
            ConstraintLayout accountDetailLayout = (ConstraintLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (accountDetailLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.avi_load;
            // This spinner is required to exist but is not kept. The same holds for lay_ada,
            // toolbar, tv_countdown and tv_pesan: a missing one still throws, but none of them is
            // passed to the binding.
            if ((SpinKitView) com.bumptech.glide.c_2.i(missingId, view) == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.btn_login;
            Button loginButton = (Button) com.bumptech.glide.c_2.i(missingId, view);
            if (loginButton == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.btn_register;
            Button registerButton = (Button) com.bumptech.glide.c_2.i(missingId, view);
            if (registerButton == null) break bindViews;

            // The inflated root is cast rather than looked up. A layout whose root is not a
            // CoordinatorLayout fails here with a ClassCastException instead of the missing-view
            // message.
            CoordinatorLayout root = (CoordinatorLayout) view;

            missingId = id.obtalor.android.app.R.id.cv_reload;
            CardView reloadCard = (CardView) com.bumptech.glide.c_2.i(missingId, view);
            if (reloadCard == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.img_koneksi_lost;
            ImageView connectionLostImage = (ImageView) com.bumptech.glide.c_2.i(missingId, view);
            if (connectionLostImage == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.img_no_data;
            ImageView noDataImage = (ImageView) com.bumptech.glide.c_2.i(missingId, view);
            if (noDataImage == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.iv_account_detail;
            ImageView accountDetailImage = (ImageView) com.bumptech.glide.c_2.i(missingId, view);
            if (accountDetailImage == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.iv_profile;
            ImageView profileImage = (ImageView) com.bumptech.glide.c_2.i(missingId, view);
            if (profileImage == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.iv_upload_photo;
            ImageView uploadPhotoImage = (ImageView) com.bumptech.glide.c_2.i(missingId, view);
            if (uploadPhotoImage == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_ada;
            if ((LinearLayout) com.bumptech.glide.c_2.i(missingId, view) == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_adad;
            LinearLayout adadLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (adadLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_followers;
            LinearLayout followersLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (followersLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_help;
            LinearLayout helpLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (helpLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_kreenplus;
            LinearLayout obtalorPlusLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (obtalorPlusLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_load;
            LinearLayout loadLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (loadLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_login;
            LinearLayout loginLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (loginLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_logout;
            LinearLayout logoutLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (logoutLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_mycertificat;
            LinearLayout myCertificateLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (myCertificateLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_myrefund;
            LinearLayout myRefundLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (myRefundLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_myreview;
            LinearLayout myReviewLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (myReviewLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_myvoucher;
            LinearLayout myVoucherLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (myVoucherLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_notlogin;
            LinearLayout notLoginLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (notLoginLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_point;
            LinearLayout pointLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (pointLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_setting;
            LinearLayout settingLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (settingLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_seved;
            LinearLayout savedLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (savedLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_tidak_ada;
            LinearLayout noDataLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (noDataLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.lay_verif_email;
            LinearLayout verifyEmailLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (verifyEmailLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.textView168;
            TextView textView168 = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (textView168 == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.toolbar;
            if ((AppBarLayout) com.bumptech.glide.c_2.i(missingId, view) == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.toolbar3;
            LinearLayout toolbarLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (toolbarLayout == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.tv_countdown;
            if ((TextView) com.bumptech.glide.c_2.i(missingId, view) == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.tv_fullname;
            TextView fullNameView = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (fullNameView == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.tv_head;
            TextView headView = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (headView == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.tv_initial;
            TextView initialView = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (initialView == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.tv_pesan;
            if ((TextView) com.bumptech.glide.c_2.i(missingId, view) == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.tv_point;
            TextView pointView = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (pointView == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.tv_role;
            TextView roleView = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (roleView == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.tv_see_feature;
            TextView seeFeatureView = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (seeFeatureView == null) break bindViews;

            missingId = id.obtalor.android.app.R.id.tv_upgrade_account;
            TextView upgradeAccountView = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (upgradeAccountView == null) break bindViews;

            // Arguments are positional. Swapping two views of the same type would still compile
            // but would bind each field to the wrong view.
            binding = new AccountBinding(root, accountDetailLayout, loginButton,
                    registerButton, reloadCard, connectionLostImage, noDataImage, accountDetailImage,
                    profileImage, uploadPhotoImage, adadLayout, followersLayout, helpLayout,
                    obtalorPlusLayout, loadLayout, loginLayout, logoutLayout,
                    myCertificateLayout, myRefundLayout, myReviewLayout, myVoucherLayout,
                    notLoginLayout, pointLayout, settingLayout, savedLayout,
                    noDataLayout, verifyEmailLayout, textView168, toolbarLayout,
                    fullNameView, headView, initialView, pointView, roleView,
                    seeFeatureView, upgradeAccountView);

            // root is the same object as view, only typed as CoordinatorLayout.
            return root;
        }
        // getResourceName returns the qualified "package:type/entry" form, so the message names
        // the missing id as text rather than as a number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Because onResume also refreshes, a normal start reads the preferences and rebuilds the
        // dialog and sign-in client twice.
        refreshAccountUi();

        // Each listener gets this fragment and an integer code, and one code can serve several
        // views: 12 goes to both the account-detail view and the verify-email prompt, and 13 to
        // both the upgrade and see-feature texts. setOnClickListener replaces any earlier
        // listener, so repeated starts do not stack handlers.
        binding.accountDetail.setOnClickListener(new MenuClickListener(this, 12));
        binding.upgradeAccount.setOnClickListener(new MenuClickListener(this, 13));
        binding.followers.setOnClickListener(new MenuClickListener(this, 2));
        binding.ads.setOnClickListener(new MenuClickListener(this, 7));
        binding.loginButton.setOnClickListener(new MenuClickListener(this, 9));
        binding.refund.setOnClickListener(new MenuClickListener(this, 3));
        binding.registerButton.setOnClickListener(new MenuClickListener(this, 10));
        binding.myReview.setOnClickListener(new MenuClickListener(this, 4));
        binding.seeFeature.setOnClickListener(new MenuClickListener(this, 13));
        binding.points.setOnClickListener(new MenuClickListener(this, 15));
        binding.settings.setOnClickListener(new MenuClickListener(this, 14));
        binding.help.setOnClickListener(new MenuClickListener(this, 5));
        binding.logout.setOnClickListener(new MenuClickListener(this, 11));
        binding.certificate.setOnClickListener(new MenuClickListener(this, 8));
        binding.myVoucher.setOnClickListener(new MenuClickListener(this, 1));
        binding.savedEvents.setOnClickListener(new MenuClickListener(this, 0));
        binding.verifyEmail.setOnClickListener(new MenuClickListener(this, 12));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshAccountUi();
    }

    /**
     * Requires refreshAccountUi to have run at least once, since progressDialog is only assigned
     * there; a dialog that is not showing is left alone.
     */
    public final void hideProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Rereads the stored account data and sets the visibility and text of the binding's views to
     * match. It needs binding to be set, and the fragment must be attached because requireActivity
     * is called.
     */
    public final void refreshAccountUi() {

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // method must only run between attach and detach.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setCancelable(false);

        //google
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // The ID token is requested for the web client id resource, which is the form Firebase
        // sign-in with Google expects.
        gsoBuilder.requestIdToken(getString(id.obtalor.android.app.R.string.default_web_client_id));
        gsoBuilder.requestEmail();
        GoogleSignInOptions gso = gsoBuilder.build();
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso);

        // A fresh AppPreferences on Config.SHARED_PREF_NAME is created each time, so every refresh
        // sees the latest saved values.
        prefs = new AppPreferences(requireActivity(), Config.SHARED_PREF_NAME);
        token = prefs.getString(Config.TOKEN, "");
        String email = prefs.getString(Config.EMAIL, "");
        firstName = prefs.getString("first_name", "");
        lastName = prefs.getString("last_name", "");
        String type = prefs.getString("type", "");
        role = prefs.getString("role", "");
        String company = prefs.getString("company", "");
        String job = prefs.getString("job_title", "");
        String phone = prefs.getString("verified_phone", "");
        verifiedEmail = prefs.getString("verified_email", "");
        photoProfile = prefs.getString("photo_profile", "");
        String status = prefs.getString(Config.STATUS, "");
        String point = prefs.getString("points", "");
        userId = prefs.getString(Config.USER_ID, "");
        firebaseToken = prefs.getString(Config.KEY_FCM_TOKEN, "");

        // A missing key gives false, so a device that has never logged in takes the not-logged-in
        // branch; the Boolean is unboxed by the if.
        Boolean loginStatus = prefs.getBoolean("login_status", false);
        if (loginStatus) {
            // A stored photo URL takes priority over initials, and any non-empty string counts as
            // a photo URL.
            if (!photoProfile.isEmpty()) {
                binding.initialView.setVisibility(View.GONE);
                FragmentActivity activity = requireActivity();
                // Glide shows the outline color while loading and on error. It skips the memory
                // cache, so each load comes from the disk cache or the network, and
                // DiskCacheStrategy.ALL keeps both the source and the decoded result on disk. The
                // request passes through CommonUtils.applyCircleCrop, and the returned builder
                // loads into profileImage.
                CommonUtils.applyCircleCrop(Glide.with(activity)
                        .load(photoProfile)
                        .apply(((((
                                RequestOptions.placeholderOf(id.obtalor.android.app.R.color.outline))
                                .error(id.obtalor.android.app.R.color.outline))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true)).dontTransform()))
                        .into(binding.profileImage);
            } else {
                // Initials: first letter of each part of the name
                String fullName = firstName + " " + lastName;
                // For example, first "ana" and last "maria lopez" give "ana maria lopez", which
                // yields "A M L " with a trailing space.
                StringBuilder initials = new StringBuilder();
                String[] words = fullName.split(" ");

                for (String word : words) {
                    // Consecutive spaces produce empty parts after split, and skipping them avoids
                    // substring(0, 1) throwing on an empty word. If both names are empty, split
                    // returns no parts at all and the initials text is empty.
                    if (word.isEmpty()) {
                        continue;
                    }
                    // substring(0, 1) takes the first UTF-16 unit, and toUpperCase uses the
                    // default locale.
                    initials.append(word.substring(0, 1).toUpperCase());
                    initials.append(" ");
                }

                // String.valueOf on a StringBuilder gives the same text as toString, trailing
                // space included.
                String firstNameInitial = String.valueOf(initials);
                binding.initialView.setVisibility(View.VISIBLE);
                binding.initialView.setText(firstNameInitial);
            }
            // logged in
            binding.loggedInLayout.setVisibility(View.VISIBLE);
            binding.notLoggedInLayout.setVisibility(View.GONE);
            // The builder already holds the first name plus one space, and the last name and the
            // full-name view are handed to StringUtils.appendAndSetText.
            StringUtils.appendAndSetText(new StringBuilder().append(firstName).append(" "), lastName, binding.fullNameView);
            binding.roleView.setText(role);
            // Points are shown exactly as stored, with no number parsing or formatting, and empty
            // when the key is absent.
            binding.pointView.setText(point);

            // An exact, case-sensitive match. Only "basic" shows the see-feature link; any other
            // role, including an empty one, shows the upgrade text instead.
            if (role.equals("basic")) {
                binding.seeFeature.setVisibility(View.VISIBLE);
                binding.upgradeAccount.setVisibility(View.GONE);

            } else {
                binding.seeFeature.setVisibility(View.GONE);
                binding.upgradeAccount.setVisibility(View.VISIBLE);

            }

            // Only the exact string "1" hides the verify-email prompt. An empty value or any other
            // value keeps it visible.
            if (verifiedEmail.equals("1")) {
                binding.verifyEmailLayout.setVisibility(View.GONE);
            } else {
                binding.verifyEmailLayout.setVisibility(View.VISIBLE);
            }

        } else {
            // not logged in
            binding.loggedInLayout.setVisibility(View.GONE);
            // Only these two visibilities change here; the photo, name, role and prompt views keep
            // whatever state an earlier logged-in refresh gave them.
            binding.notLoggedInLayout.setVisibility(View.VISIBLE);
        }
    }
}
