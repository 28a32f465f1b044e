package id.obtalor.android.app.ui.expen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.event.request.EventPagerAdapter;
import app.expen.FollowerRequest;
import app.expen.PartnerFollowListener;
import app.expen.PartnerProfileClickListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * A partner's (merchant's) page: header with follow (PartnerFollowListener 1/2 load it, 3/4 the
 * follow), and the pages attractions, reviews and gallery (EventPagerAdapter type 1).
 */
public class PartnerProfileExpenNew extends AppCompatActivity {
    public Views binding;
    public String merchantId = "";
    public String idMerchant = "";
    public String idislookvalue = "";
    public String userId = "";
    public String id = "";
    public String token = "";
    public String sharedIdfollow = "";
    public boolean canFollow;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_eo);
        binding = new Views(findViewById(android.R.id.content));
        merchantId = String.valueOf(getIntent().getStringExtra("id_merchant"));
        idMerchant = merchantId;
        idislookvalue = merchantId;
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        id = userId;
        token = prefs.getString(Config.KEY_API_KEY, "");
        canFollow = prefs.getBoolean("login_status", false);
        showFollow = canFollow;
        sharedIdfollow = ClassLib.ramdon(20, "123456789", "");
        tabTitles = new String[] {getString(R.string.ev_attractions), getString(R.string.ev_reviews), getString(R.string.ev_gallery)};

        findViewById(R.id.iv_back).setOnClickListener(new PartnerProfileClickListener(this, 2));
        binding.retryButton.setOnClickListener(new PartnerProfileClickListener(this, 0));
        binding.followersText.setOnClickListener(new PartnerProfileClickListener(this, 1));
        binding.viewPager.setAdapter(new EventPagerAdapter(this, 1));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new PartnerFollowListener(this, 0)).attach();
        retry();
    }

    /** Loads the partner header (again). */
    public void retry() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        FollowerRequest request = new FollowerRequest(this, Config.URL_PARTNER_PROFILE,
                new PartnerFollowListener(this, 1), new PartnerFollowListener(this, 2));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The partner is not found. */
    public void showEmptyState() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.actionImage.setVisibility(View.VISIBLE);
        binding.errorImage.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.GONE);
        binding.errorTitle.setText(R.string.data_not_found);
        ((TextView) binding.errorMessage).setText(R.string.ev_partner_not_found);
    }
}
