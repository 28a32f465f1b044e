/*
 * Shows a performer's Plus profile. onCreate sets up the layout, a bottom sheet, the tabs and
 * three click handlers, then calls getData, which shows the shimmer and queues the profile request
 * with two ProfileResponseListener instances. The profile shown is the one named in the
 * "id_user_performer" extra, or the signed-in user's own profile when there is none. The counters
 * and views are public fields for the listeners to fill, and showError is the panel for a profile
 * that could not be read.
 */
package id.obtalor.android.app.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import account.network.ObtalorPlusProfileRequest;
import account.network.ProfileClickListener;
import account.network.ProfileResponseListener;
import account.network.TabPagerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * The Plus performer profile of the user: photo, cover or video, followers, links, experience
 * counters (a sheet) and the events as speaker and as moderator (TabPagerAdapter type 2).
 */
public class ObtalorPlusProfile extends AppCompatActivity {
    public Views binding;
    public BottomSheetDialog bottomSheetDialog;
    public String userId = "";
    public String idUserPerformer = "";
    /**
     * All four counters start as the text "0", so they read as zero until a response sets them.
     */
    public String eventSpeaker = "0";
    public String eventModerator = "0";
    public String participanSpeaker = "0";
    public String participanModerator = "0";

    /** The views of activity_obtalor_plus_profile that the listeners use. */
    public static final class Views {
        public final LinearLayout layoutContent, layoutEmpty, layoutError;
        /**
         * These are typed as View; btnRetry is btn_reload, ivError is the lost-connection image
         * and shimmerLayout is lay_load.
         */
        public final View shimmerLayout, btnRetry, ivError, ivExperience, ivInstagram, ivLinkedin, ivPlayVideo;
        public final ImageView ivCover;
        public final CircleImageView ivProfile;
        public final TextView tvName, tvJobTitle, tvFollowers, tvErrorTitle, tvErrorMessage;

        Views(View root) {
            layoutContent = root.findViewById(R.id.lay_content);
            layoutEmpty = root.findViewById(R.id.lay_empty);
            layoutError = root.findViewById(R.id.lay_error);
            shimmerLayout = root.findViewById(R.id.lay_load);
            btnRetry = root.findViewById(R.id.btn_reload);
            ivError = root.findViewById(R.id.iv_lost_connection);
            ivExperience = root.findViewById(R.id.iv_experience);
            ivInstagram = root.findViewById(R.id.iv_instagram);
            ivLinkedin = root.findViewById(R.id.iv_linkedin);
            ivPlayVideo = root.findViewById(R.id.iv_play_video);
            ivCover = root.findViewById(R.id.iv_cover);
            ivProfile = root.findViewById(R.id.iv_profile);
            tvName = root.findViewById(R.id.tv_name);
            tvJobTitle = root.findViewById(R.id.tv_job_title);
            tvFollowers = root.findViewById(R.id.tv_followers);
            tvErrorTitle = root.findViewById(R.id.tv_head_message);
            tvErrorMessage = root.findViewById(R.id.tv_message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obtalor_plus_profile);
        binding = new Views(findViewById(android.R.id.content));
        bottomSheetDialog = new BottomSheetDialog(this);
        // "" when nothing is stored.
        userId = new AppPreferences(this, Config.PREF_NAME).getString(Config.KEY_ID_USER, "");
        String performer = getIntent().getStringExtra("id_user_performer");
        // Falls back to the signed-in id, so a launch without the extra shows the user's own
        // profile.
        idUserPerformer = performer == null ? userId : performer;
        // Type 2 selects this screen's tabs; the performer id is put into sectionTitle before the
        // adapter is attached to the pager.
        TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager(), 2);
        adapter.sectionTitle = idUserPerformer;
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
        // The retry button, the followers count and the back arrow share one listener class and
        // differ only by action number: 0, 1 and 2.
        binding.btnRetry.setOnClickListener(new ProfileClickListener(this, 0));
        binding.tvFollowers.setOnClickListener(new ProfileClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new ProfileClickListener(this, 2));
        // Called last, once the performer id and the views are ready.
        getData();
    }

    /** Asks for the profile. */
    public void getData() {
        // Turns the shimmer on and the content and error panels off, so a retry from the error
        // panel starts again from the loading state.
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.GONE);
        // Two separate listener instances are passed, and both are bound to this activity.
        ObtalorPlusProfileRequest request = new ObtalorPlusProfileRequest(this, Config.URL_PLUS_PROFILE, new ProfileResponseListener(this), new ProfileResponseListener(this));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The profile could not be read. */
    public void showError() {
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        // Shows the error and empty panels with the lost-connection image and the retry button
        // hidden, so the panel reports missing data, not a failed connection, and offers no retry.
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.ivError.setVisibility(View.GONE);
        binding.btnRetry.setVisibility(View.GONE);
        binding.tvErrorTitle.setText(R.string.data_not_found);
        binding.tvErrorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }
}
