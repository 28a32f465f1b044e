/*
 * Shows a certificate screen whose sections depend on a login flag and a user role stored in
 * preferences. onCreateView inflates the layout and checks each required view in a fixed order,
 * building a FormBinding or throwing on the first one missing. The fragment lifecycle runs it
 * before onStart, which reads that binding. onStart re-reads preferences on every start, so
 * returning from the Login or Register activity re-evaluates what is shown. Clicks go through
 * CertificateFragmentClickListener, with an integer index choosing the activity to open.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.binding.FormBinding;
import prefs.AppPreferences;
import account.network.TabPagerAdapter;
import id.obtalor.android.app.Conn.Config;

public class CertificateFragment extends Fragment {
    public static final int DEFAULT_TAB = 0;
    /**
     * Opened anew on each onStart with Config.prefName; the login flag and role are read from it
     * there.
     */
    public AppPreferences prefs;
    /**
     * Boxed Boolean, unboxed by the if in onStart; it is null until the first onStart.
     */
    public Boolean loggedIn;
    /**
     * Set by onCreateView, which the lifecycle runs before onStart, so onStart dereferences it
     * without a null check.
     */
    public FormBinding binding;

    /**
     * Only delegates; all view and state setup happens in onCreateView and onStart.
     */
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Preferences are read here rather than in onCreate so that each restart, for example on
        // return from the Login activity, reflects a login that just happened.
        this.prefs = new AppPreferences(this.getContext(), Config.prefName);
        // A missing login_status key counts as logged out.
        this.loggedIn = this.prefs.getBoolean("login_status", false);
        final String string = this.prefs.getString(Config.prefKey, "");
        // A missing role becomes the empty string, which fails the comparison below and hides the
        // certificate entry.
        final String string2 = this.prefs.getString("role", "");
        // The certificate entry's visibility depends only on the role, separately from the login
        // branch that follows.
        if (string2.equals("kreenplus")) {
            this.binding.obtalorPlusCertificate.setVisibility(View.VISIBLE);
        }
        else {
            // GONE rather than INVISIBLE, so the hidden entry takes no layout space.
            this.binding.obtalorPlusCertificate.setVisibility(View.GONE);
        }
        if (this.loggedIn) {
            // A new adapter is built on every start and given the child fragment manager, the one
            // Android provides for fragments nested inside this one.
            final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this.getContext(), this.getChildFragmentManager(), 1);
            this.binding.viewPager.setAdapter(tabPagerAdapter);
            // Called after setAdapter so the tabs are created from the adapter's pages; TabLayout
            // also follows later page swipes.
            this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
            // Index 0 makes the listener open the certificate activity; it is attached only on the
            // logged-in path.
            this.binding.obtalorPlusCertificate.setOnClickListener(new CertificateFragmentClickListener(this, 0));
            // Both branches toggle the three logged-in containers and the not-logged-in layout
            // opposite each other, so only one state is on screen.
            this.binding.loggedInSection.setVisibility(View.VISIBLE);
            this.binding.loggedInPanel.setVisibility(View.VISIBLE);
            this.binding.loggedInContainer.setVisibility(View.VISIBLE);
            this.binding.notLoggedInLayout.setVisibility(View.GONE);
        }
        else {
            // When logged out no adapter is set, so the ViewPager keeps whatever adapter an
            // earlier logged-in start gave it.
            this.binding.loggedInSection.setVisibility(View.GONE);
            this.binding.loggedInPanel.setVisibility(View.GONE);
            this.binding.loggedInContainer.setVisibility(View.GONE);
            this.binding.notLoggedInLayout.setVisibility(View.VISIBLE);
        }
        // The login and register buttons are wired in both states. Index 2 reaches Register
        // through the default branch of CertificateFragmentClickListener.
        this.binding.loginButton.setOnClickListener(new CertificateFragmentClickListener(this, 1));
        this.binding.registerButton.setOnClickListener(new CertificateFragmentClickListener(this, 2));
    }

    // Binds the layout's views; throws naming the first view that is missing.
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, final Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = layoutInflater.inflate(id.obtalor.android.app.R.layout.fragment_mycertificate, container, false);
        // missingId is reassigned before each check, so when the chain stops at the first null
        // result it still names that view; a null for btn_register, for example, leaves missingId
        // at R.id.btn_register.
        int missingId = id.obtalor.android.app.R.id.avi_load;
        // Each cast assumes the layout declares that id with a matching widget type; a mismatch
        // throws ClassCastException rather than the message below.
        final SpinKitView spinKitView = (SpinKitView) com.bumptech.glide.c_2.i(missingId, view);
        if (spinKitView != null) {
            missingId = id.obtalor.android.app.R.id.btn_login;
            final TextView textView = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (textView != null) {
                missingId = id.obtalor.android.app.R.id.btn_register;
                final Button button = (Button) com.bumptech.glide.c_2.i(missingId, view);
                if (button != null) {
                    // The root needs no check: it is the inflated view itself, cast to the
                    // layout's top-level type.
                    final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                    missingId = id.obtalor.android.app.R.id.cv_reload;
                    final CardView cardView = (CardView) com.bumptech.glide.c_2.i(missingId, view);
                    if (cardView != null) {
                        missingId = id.obtalor.android.app.R.id.img_koneksi_lost;
                        final ImageView imageView = (ImageView) com.bumptech.glide.c_2.i(missingId, view);
                        if (imageView != null) {
                            missingId = id.obtalor.android.app.R.id.img_no_data;
                            final ImageView imageView2 = (ImageView) com.bumptech.glide.c_2.i(missingId, view);
                            if (imageView2 != null) {
                                missingId = id.obtalor.android.app.R.id.lay_ada;
                                final LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
                                if (linearLayout != null) {
                                    missingId = id.obtalor.android.app.R.id.lay_adad;
                                    final LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
                                    if (linearLayout2 != null) {
                                        missingId = id.obtalor.android.app.R.id.lay_load;
                                        final LinearLayout linearLayout3 = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
                                        if (linearLayout3 != null) {
                                            missingId = id.obtalor.android.app.R.id.lay_notlogin;
                                            final LinearLayout linearLayout4 = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
                                            if (linearLayout4 != null) {
                                                missingId = id.obtalor.android.app.R.id.lay_tidak_ada;
                                                final LinearLayout linearLayout5 = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
                                                if (linearLayout5 != null) {
                                                    missingId = id.obtalor.android.app.R.id.sliding_tabs;
                                                    final TabLayout tabLayout = (TabLayout) com.bumptech.glide.c_2.i(missingId, view);
                                                    if (tabLayout != null) {
                                                        missingId = id.obtalor.android.app.R.id.toolbar;
                                                        final AppBarLayout appBarLayout = (AppBarLayout) com.bumptech.glide.c_2.i(missingId, view);
                                                        if (appBarLayout != null) {
                                                            missingId = id.obtalor.android.app.R.id.toolbar3;
                                                            final LinearLayout linearLayout6 = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
                                                            if (linearLayout6 != null) {
                                                                missingId = id.obtalor.android.app.R.id.tv_certif_perform;
                                                                final TextView textView2 = (TextView) com.bumptech.glide.c_2.i(missingId, view);
                                                                if (textView2 != null) {
                                                                    missingId = id.obtalor.android.app.R.id.tv_pesan;
                                                                    final TextView textView3 = (TextView) com.bumptech.glide.c_2.i(missingId, view);
                                                                    if (textView3 != null) {
                                                                        missingId = id.obtalor.android.app.R.id.tv_tittle_event_appbar;
                                                                        final TextView textView4 = (TextView) com.bumptech.glide.c_2.i(missingId, view);
                                                                        if (textView4 != null) {
                                                                            missingId = id.obtalor.android.app.R.id.view_pager;
                                                                            final ViewPager viewPager = (ViewPager) com.bumptech.glide.c_2.i(missingId, view);
                                                                            if (viewPager != null) {
                                                                                // Arguments follow FormBinding's constructor order;
                                                                                // adding a view to the layout means a new check,
                                                                                // null test and argument here.
                                                                                this.binding = new FormBinding(coordinatorLayout, spinKitView, textView, button, cardView, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, tabLayout, appBarLayout, linearLayout6, textView2, textView3, textView4, viewPager);
                                                                                // The binding is stored in the field before
                                                                                // returning so onStart can use it.
                                                                                return this.binding.getRootView();
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check returned null; getResourceName turns the numeric id into
        // its resource name for the message, and the exception aborts view creation.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
