/*
 * Builds the merchant profile screen and starts loading its data. onCreateView inflates the
 * layout, resolves 27 ids against it and throws an exception naming the first id whose result is
 * null, then wraps the results and the root in a FeedScreenViews binding. It shows the loading
 * layout, hides other sections and queues a ProfileMerchantRequest whose outcomes go to
 * ProfileEoResponseListener objects bound to this fragment. showEmptyState later switches that
 * same binding to a no-data message, and openUrl hands a URL to whatever activity handles
 * ACTION_VIEW.
 */
package app.event.request;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.FeedScreenViews;
import network.VolleySingleton;

import at.blogc.android.views.ExpandableTextView;

import com.android.volley.toolbox.StringRequest;
import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Fragment showing the merchant profile and its social links.
 */
public class ProfileEoFragment extends Fragment {
    /**
     * Set to 0 in the static block below; being public static final, other classes read it from
     * here.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Null until onCreateView builds it, so showEmptyState and any other reader of binding must
     * run after that.
     */
    public FeedScreenViews binding;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated root is later cast to LinearLayout for the binding, so this layout's root
        // element must be a LinearLayout or that cast throws.
        int i = R.layout.fragment_profile_eo;
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // framework adds the returned view itself.
        View inflate = layoutInflater.inflate(i, viewGroup, false);
        // i2 is reassigned before every lookup, so when a result is null it still holds the
        // failing id for the message at the end.
        int i2 = R.id.avi_load;
        // A non-null result of the wrong type throws ClassCastException at this cast instead of
        // reaching the missing-view message.
        SpinKitView spinKitView = (SpinKitView) com.bumptech.glide.c_2.i(i2, inflate);
        // Each null check nests the next lookup; the first null skips everything inside it and
        // falls through to the throw.
        if (spinKitView != null) {
            i2 = R.id.btn_reload;
            // btn_reload is required here although this method only hands it to the binding.
            Button button = (Button) com.bumptech.glide.c_2.i(i2, inflate);
            if (button != null) {
                i2 = R.id.ext_about;
                // The cast needs ext_about in the layout to be an ExpandableTextView from the
                // imported view library.
                ExpandableTextView expandableTextView = (ExpandableTextView) com.bumptech.glide.c_2.i(i2, inflate);
                if (expandableTextView != null) {
                    i2 = R.id.iv_empty;
                    ImageView imageView = (ImageView) com.bumptech.glide.c_2.i(i2, inflate);
                    if (imageView != null) {
                        i2 = R.id.iv_lost_connection;
                        ImageView imageView2 = (ImageView) com.bumptech.glide.c_2.i(i2, inflate);
                        if (imageView2 != null) {
                            i2 = R.id.lay_about;
                            LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                            if (linearLayout != null) {
                                i2 = R.id.lay_ada;
                                LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                if (linearLayout2 != null) {
                                    i2 = R.id.lay_adad;
                                    LinearLayout linearLayout3 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                    if (linearLayout3 != null) {
                                        i2 = R.id.lay_contact;
                                        LinearLayout linearLayout4 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                        if (linearLayout4 != null) {
                                            i2 = R.id.lay_fb;
                                            // Each social link has a pair of layouts, one with the
                                            // _disb suffix; all ten for fb, ig, linkedin, twitter
                                            // and youtube must be present.
                                            LinearLayout linearLayout5 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                            if (linearLayout5 != null) {
                                                i2 = R.id.lay_fb_disb;
                                                LinearLayout linearLayout6 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                                if (linearLayout6 != null) {
                                                    i2 = R.id.lay_ig;
                                                    LinearLayout linearLayout7 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                                    if (linearLayout7 != null) {
                                                        i2 = R.id.lay_ig_disb;
                                                        LinearLayout linearLayout8 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                                        if (linearLayout8 != null) {
                                                            i2 = R.id.lay_linkedin;
                                                            LinearLayout linearLayout9 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                                            if (linearLayout9 != null) {
                                                                i2 = R.id.lay_linkedin_disb;
                                                                LinearLayout linearLayout10 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                                                if (linearLayout10 != null) {
                                                                    i2 = R.id.lay_load;
                                                                    // lay_load is the only view this method shows
                                                                    // through its local variable, at the end of the
                                                                    // chain after the binding is built.
                                                                    LinearLayout linearLayout11 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                                                    if (linearLayout11 != null) {
                                                                        i2 = R.id.lay_tidak_ada;
                                                                        LinearLayout linearLayout12 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                                                        if (linearLayout12 != null) {
                                                                            i2 = R.id.lay_twitter;
                                                                            LinearLayout linearLayout13 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                                                            if (linearLayout13 != null) {
                                                                                i2 = R.id.lay_twitter_disb;
                                                                                LinearLayout linearLayout14 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                                                                if (linearLayout14 != null) {
                                                                                    i2 = R.id.lay_youtube;
                                                                                    LinearLayout linearLayout15 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                                                                    if (linearLayout15 != null) {
                                                                                        i2 = R.id.lay_youtube_disb;
                                                                                        LinearLayout linearLayout16 = (LinearLayout) com.bumptech.glide.c_2.i(i2, inflate);
                                                                                        if (linearLayout16 != null) {
                                                                                            i2 = R.id.tv_email;
                                                                                            // The last six lookups are text views; a null for
                                                                                            // any of them still throws even after every layout
                                                                                            // above was found.
                                                                                            TextView textView = (TextView) com.bumptech.glide.c_2.i(i2, inflate);
                                                                                            if (textView != null) {
                                                                                                i2 = R.id.tv_head_message;
                                                                                                TextView textView2 = (TextView) com.bumptech.glide.c_2.i(i2, inflate);
                                                                                                if (textView2 != null) {
                                                                                                    i2 = R.id.tv_message;
                                                                                                    TextView textView3 = (TextView) com.bumptech.glide.c_2.i(i2, inflate);
                                                                                                    if (textView3 != null) {
                                                                                                        i2 = R.id.tv_readmore;
                                                                                                        TextView textView4 = (TextView) com.bumptech.glide.c_2.i(i2, inflate);
                                                                                                        if (textView4 != null) {
                                                                                                            i2 = R.id.tv_tlp;
                                                                                                            TextView textView5 = (TextView) com.bumptech.glide.c_2.i(i2, inflate);
                                                                                                            if (textView5 != null) {
                                                                                                                i2 = R.id.tv_web;
                                                                                                                TextView textView6 = (TextView) com.bumptech.glide.c_2.i(i2, inflate);
                                                                                                                // Control reaches this block only when all 27
                                                                                                                // results were non-null.
                                                                                                                if (textView6 != null) {
                                                                                                                    // The 28 arguments are positional: the root, then
                                                                                                                    // the views in lookup order. Sixteen of them are
                                                                                                                    // LinearLayouts, so swapping two would still compile
                                                                                                                    // but wire the wrong views into the binding's
                                                                                                                    // fields.
                                                                                                                    this.binding = new FeedScreenViews((LinearLayout) inflate, spinKitView, button, expandableTextView, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, textView, textView2, textView3, textView4, textView5, textView6);
                                                                                                                    // The loading layout is made visible before the
                                                                                                                    // request is queued, so it shows while the profile
                                                                                                                    // loads.
                                                                                                                    linearLayout11.setVisibility(View.VISIBLE);
                                                                                                                    // thirdLayout and extraView start hidden;
                                                                                                                    // showEmptyState hides thirdLayout again and shows
                                                                                                                    // extraView when there is no data.
                                                                                                                    this.binding.thirdLayout.setVisibility(View.GONE);
                                                                                                                    ((LinearLayout) this.binding.extraView).setVisibility(View.GONE);
                                                                                                                    // Both callbacks are separate
                                                                                                                    // ProfileEoResponseListener instances bound to this
                                                                                                                    // fragment. The request reads the merchant id only
                                                                                                                    // when Volley sends it.
                                                                                                                    StringRequest stringRequest = new ProfileMerchantRequest(this, Config.C0, new ProfileEoResponseListener(this), new ProfileEoResponseListener(this));
                                                                                                                    // requireContext() throws IllegalStateException when
                                                                                                                    // the fragment is not attached; during onCreateView
                                                                                                                    // it is, so the request joins the shared queue here.
                                                                                                                    VolleySingleton.getInstance(requireContext()).addToRequestQueue(stringRequest);
                                                                                                                    // Volley posts responses to the main thread, so no
                                                                                                                    // listener can run before this method returns; this
                                                                                                                    // line and those above set the state the listeners
                                                                                                                    // start from.
                                                                                                                    this.binding.fourthLayout.setVisibility(View.GONE);
                                                                                                                    // firstLayout is returned as the fragment's view,
                                                                                                                    // and the framework attaches it to the container.
                                                                                                                    return this.binding.firstLayout;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i2 into its resource
        // name, so the message reports the id by name, such as one ending in id/lay_fb, rather
        // than as a number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Uri.parse does not validate the text, and startActivity throws ActivityNotFoundException
     * when no installed app handles the ACTION_VIEW intent for it.
     */
    public static void openUrl(AppCompatActivity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Switches the screen to a no-data message: the empty view is shown while the action button
     * and second image are hidden. Needs the binding built by onCreateView.
     */
    public final void showEmptyState() {
        // i holds the body text resource; the header text is set from the same R class written out
        // by its full name.
        int i = R.string.no_data_can_be_displayed_yet;
        this.binding.thirdLayout.setVisibility(View.GONE);
        ((LinearLayout) this.binding.extraView).setVisibility(View.VISIBLE);
        ((LinearLayout) this.binding.placeholderView).setVisibility(View.GONE);
        this.binding.emptyView.setVisibility(View.VISIBLE);
        this.binding.actionButton.setVisibility(View.GONE);
        this.binding.secondImage.setVisibility(View.GONE);
        this.binding.firstText.setText(id.obtalor.android.app.R.string.no_data_found);
        // Both texts are set by resource id, so the wording shown comes from the current locale's
        // strings.
        this.binding.secondText.setText(i);
    }
}
