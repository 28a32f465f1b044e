package id.obtalor.android.app.ui.expen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.expen.FollowerRequest;
import app.expen.PartnerFollowListener;
import app.expen.PartnerProfileClickListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.MerchantProfileScreen;

/**
 * A partner's (merchant's) page: header with follow (PartnerFollowListener 1/2 load it, 3/4 the
 * follow), and the pages attractions, reviews and gallery (EventPagerAdapter type 1).
 */
public class PartnerProfileExpenNew extends MerchantProfileScreen {
    public Views binding;
    public String idMerchant = "";
    public String idislookvalue = "";
    public String id = "";
    public String token = "";
    public String sharedIdfollow = "";
    public boolean showFollow;
    public String[] tabTitles;

    /** The views of activity_partner_profile_expen that the listeners use. */
    public static final class Views {
        public final View loadingLayout;
        public final View contentLayout;
        public final View errorLayout;
        public final View actionImage;
        public final View errorImage;
        public final View retryButton;
        public final TextView errorTitle;
        public final View errorMessage;
        public final View profileImage;
        public final View coverImage;
        public final View nameText;
        public final TextView followersText;
        public final View addressText;
        public final View addressLayout;
        public final Button followButton;
        public final TabLayout tabLayout;
        public final ViewPager2 viewPager;

        Views(View root) {
            loadingLayout = root.findViewById(R.id.lay_load);
            contentLayout = root.findViewById(R.id.lay_content);
            errorLayout = root.findViewById(R.id.lay_tidak_ada);
            actionImage = root.findViewById(R.id.iv_empty);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            retryButton = root.findViewById(R.id.btn_retry);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            profileImage = root.findViewById(R.id.img_profile);
            coverImage = root.findViewById(R.id.img_cover);
            nameText = root.findViewById(R.id.tv_name);
            followersText = root.findViewById(R.id.tv_followers);
            addressText = root.findViewById(R.id.tv_address);
            addressLayout = root.findViewById(R.id.lay_address);
            followButton = root.findViewById(R.id.btn_follow);
            tabLayout = root.findViewById(R.id.tab_layout);
            viewPager = root.findViewById(R.id.view_pager);
        }
    }

    public PartnerProfileExpenNew() {
        super(1, R.string.ev_partner_not_found);
    }

    @Override
    protected void keep(View root, String token, String follow) {
        binding = new Views(root);
        idMerchant = merchantId;
        idislookvalue = merchantId;
        id = userId;
        this.token = token;
        showFollow = canFollow;
        sharedIdfollow = follow;
        tabTitles = new String[] {getString(R.string.ev_attractions), getString(R.string.ev_reviews), getString(R.string.ev_gallery)};
    }

    @Override
    protected View.OnClickListener click(int action) {
        return new PartnerProfileClickListener(this, action);
    }

    @Override
    protected TabLayoutMediator.TabConfigurationStrategy tabs() {
        return new PartnerFollowListener(this, 0);
    }

    @Override
    protected Request<?> fetch() {
        return new FollowerRequest(this, Config.URL_PARTNER_PROFILE,
                new PartnerFollowListener(this, 1), new PartnerFollowListener(this, 2));
    }

    /** Loads the partner header (again). */
    public void retry() {
        load();
    }
}
