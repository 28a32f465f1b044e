package id.obtalor.android.app.ui.event;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.event.request.EventPagerAdapter;
import app.event.request.ProfileClickListener;
import app.event.request.ProfileParamsRequest;
import app.event.request.ProfileResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * An event organizer's page: header with follow, and the pages profile, events, gallery and reviews
 * (EventPagerAdapter type 0). ProfileResponseListener 1 fills the header.
 */
public class ProfileEo extends AppCompatActivity {
    public Views binding;
    public String merchantId = "";
    public String idRef = "";
    public String userId = "";
    public String authToken = "";
    public String lookupId = "";
    public String followId = "";
    public boolean canFollow;
    public Object[] items = new Object[0];

    /** The views of activity_profile_eo that the listeners use. */
    public static final class Views {
        public final View loadingLayout;
        public final View contentLayout;
        public final View errorLayout;
        public final View emptyImage;
        public final View errorImage;
        public final View actionLayout;
        public final TextView errorTitle;
        public final TextView errorMessage;
        public final View avatarImage;
        public final ImageView coverImage;
        public final View playButton;
        public final View nameText;
        public final TextView followersText;
        public final TextView addressText;
        public final View addressLayout;
        public final Button followButton;
        public final TabLayout tabLayout;
        public final ViewPager2 viewPager;

        Views(View root) {
            loadingLayout = root.findViewById(R.id.lay_load);
            contentLayout = root.findViewById(R.id.lay_content);
            errorLayout = root.findViewById(R.id.lay_tidak_ada);
            emptyImage = root.findViewById(R.id.iv_empty);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            actionLayout = root.findViewById(R.id.btn_retry);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            avatarImage = root.findViewById(R.id.img_profile);
            coverImage = root.findViewById(R.id.img_cover);
            playButton = root.findViewById(R.id.img_play_video);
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
        idRef = merchantId;
        lookupId = merchantId;
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        authToken = prefs.getString(Config.KEY_API_KEY, "");
        canFollow = prefs.getBoolean("login_status", false);
        followId = ClassLib.ramdon(20, "123456789", "");

        findViewById(R.id.iv_back).setOnClickListener(new ProfileClickListener(this, 2));
        binding.actionLayout.setOnClickListener(new ProfileClickListener(this, 0));
        binding.followersText.setOnClickListener(new ProfileClickListener(this, 1));

        binding.viewPager.setAdapter(new EventPagerAdapter(this, 0));
        final int[] titles = {R.string.ev_profile, R.string.ev_events, R.string.ev_gallery, R.string.ev_reviews};
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(titles[position])).attach();
        reload();
    }

    /** Loads the organizer header again. */
    public void reload() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        ProfileParamsRequest request = new ProfileParamsRequest(this, Config.URL_PROFILE_MERCHANT,
                new ProfileResponseListener(this, 1), new ProfileResponseListener(this, 2));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The organizer is not found. */
    public void showEmptyState() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.emptyImage.setVisibility(View.VISIBLE);
        binding.errorImage.setVisibility(View.GONE);
        binding.actionLayout.setVisibility(View.GONE);
        binding.errorTitle.setText(R.string.data_not_found);
        binding.errorMessage.setText(R.string.ev_organizer_not_found);
    }
}
