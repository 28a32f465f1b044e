/*
 * Holds the views of activity_profile_merchant_streaming: cover and profile images, a tab layout
 * with a ViewPager2, and loader, content and layTidakAda layouts with a reload button. Both
 * inflate overloads go through bind to the private constructor. The constructor sets each field
 * once from c_2.i with a layout id and the root, and does no null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

/** Views of activity_profile_merchant_streaming. */
public final class ActivityProfileMerchantStreamingBinding {
    public final LinearLayout rootView;
    /**
     * Declared TextView, so any TextView placed under btn_action binds here.
     */
    public final TextView btnAction;
    public final View ivBack;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final Button btnReload;
    public final View iconLocation;
    public final ImageView ivCover;
    public final ImageView ivEmpty;
    public final ImageView ivLostConnection;
    public final ImageView ivPlay;
    public final CircleImageView ivProfile;
    public final View layContent;
    public final View layLoader;
    public final View layTidakAda;
    public final TextView tvHeadMessage;
    public final TextView tvMerchantLocation;
    public final TextView tvMerchantName;
    public final TextView tvMessage;

    /**
     * Root must be a LinearLayout. Every other cast throws ClassCastException on a view of the
     * wrong type and leaves a null result null.
     */
    private ActivityProfileMerchantStreamingBinding(View root) {
        rootView = (LinearLayout) root;
        btnAction = (TextView) c_2.i(R.id.btn_action, root);
        ivBack = c_2.i(R.id.iv_back, root);
        tabLayout = (TabLayout) c_2.i(R.id.tab_layout, root);
        viewPager = (ViewPager2) c_2.i(R.id.view_pager, root);
        btnReload = (Button) c_2.i(R.id.btn_reload, root);
        iconLocation = c_2.i(R.id.icon_location, root);
        ivCover = (ImageView) c_2.i(R.id.iv_cover, root);
        ivEmpty = (ImageView) c_2.i(R.id.iv_empty, root);
        ivLostConnection = (ImageView) c_2.i(R.id.iv_lost_connection, root);
        ivPlay = (ImageView) c_2.i(R.id.iv_play, root);
        ivProfile = (CircleImageView) c_2.i(R.id.iv_profile, root);
        layContent = c_2.i(R.id.lay_content, root);
        layLoader = c_2.i(R.id.lay_loader, root);
        layTidakAda = c_2.i(R.id.lay_tidak_ada, root);
        tvHeadMessage = (TextView) c_2.i(R.id.tv_head_message, root);
        tvMerchantLocation = (TextView) c_2.i(R.id.tv_merchant_location, root);
        tvMerchantName = (TextView) c_2.i(R.id.tv_merchant_name, root);
        tvMessage = (TextView) c_2.i(R.id.tv_message, root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityProfileMerchantStreamingBinding inflate(LayoutInflater inflater) {
        // Shortcut for no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityProfileMerchantStreamingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params, and attaching happens through addView below. The
        // returned root is therefore this layout's own top view.
        View root = inflater.inflate(R.layout.activity_profile_merchant_streaming, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProfileMerchantStreamingBinding bind(View root) {
        // Accepts any root; nothing here ties it to this layout.
        return new ActivityProfileMerchantStreamingBinding(root);
    }
}
