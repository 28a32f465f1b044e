/*
 * Shows one performer's profile page and the events they take part in. onCreate reads the
 * performer id and the optional tab type from the intent, and the user's id, key and login flag
 * from AppPreferences. It wires the back, followers and retry views to PerformerEventClickListener
 * by action code, sets up the tab pager, then calls loadProfile. loadProfile queues a
 * PerformerUserRequest whose two PerformerResponseListener instances each receive this activity,
 * so its public fields and views are the state it shares with them. showNoData is the not-found
 * end state and offers no retry.
 */
package id.obtalor.android.app.ui.event;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import account.network.TabPagerAdapter;

import app.event.request.PerformerEventClickListener;
import app.event.request.PerformerResponseListener;
import app.event.request.PerformerUserRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * A performer's (speaker or moderator) page: profile, follow, experience sheet and the events they
 * appear in, as speaker and as moderator (PerformerEventFragment pages of TabPagerAdapter type 4).
 */
public class PerformerEvent extends AppCompatActivity {
    /**
     * Null until onCreate builds it after setContentView, so nothing may touch the views through
     * it before that.
     */
    public Views binding;
    /**
     * One bottom sheet, made in onCreate and kept for the life of the screen.
     */
    public BottomSheetDialog dialog;
    public String userId = "";
    public String authToken = "";
    /**
     * Read from the "id_user_performer" extra through String.valueOf, so a missing extra becomes
     * the text "null" rather than a null reference; performerUserId gets the same value.
     */
    public String performerId = "";
    public String performerUserId = "";
    public String followId = "";
    /**
     * Stays empty unless the intent has a "type" extra; in this class only "moderator" changes
     * anything, by opening the second tab.
     */
    public String type = "";
    /**
     * These counts are held as strings, and each starts as "0".
     */
    public String eventSpeaker = "0";
    public String eventModerator = "0";
    public String participantSpeaker = "0";
    public String participantModerator = "0";
    public boolean canFollow;
    public boolean followVisible;

    /** The views of activity_performer_event that the listeners use. */
    public static final class Views {
        public final View layLoading;
        public final View layContent;
        public final View layNoConnection;
        public final View imgNoData;
        public final View imgNoConnection;
        public final View btnRetry;
        public final TextView tvErrorTitle;
        public final TextView tvErrorMessage;
        public final ImageView imgProfile;
        public final ImageView imgCover;
        public final View imgPlayVideo;
        public final TextView tvFullname;
        public final TextView tvJobTitle;
        public final TextView tvFollowers;
        public final Button btnFollow;
        public final Button followButton;
        public final View imgLinkedin;
        public final View imgInstagram;
        public final View imgMore;
        public final TabLayout tabLayout;
        public final ViewPager viewPager;

        Views(View root) {
            layLoading = root.findViewById(R.id.lay_load);
            layContent = root.findViewById(R.id.lay_content);
            layNoConnection = root.findViewById(R.id.lay_tidak_ada);
            imgNoData = root.findViewById(R.id.iv_empty);
            imgNoConnection = root.findViewById(R.id.iv_lost_connection);
            btnRetry = root.findViewById(R.id.btn_retry);
            tvErrorTitle = root.findViewById(R.id.tv_head_message);
            tvErrorMessage = root.findViewById(R.id.tv_message);
            imgProfile = root.findViewById(R.id.img_profile);
            imgCover = root.findViewById(R.id.img_cover);
            imgPlayVideo = root.findViewById(R.id.img_play_video);
            tvFullname = root.findViewById(R.id.tv_fullname);
            tvJobTitle = root.findViewById(R.id.tv_job_title);
            tvFollowers = root.findViewById(R.id.tv_followers);
            btnFollow = root.findViewById(R.id.btn_follow);
            // A second name for the same follow button, so both fields point at one view.
            followButton = btnFollow;
            imgLinkedin = root.findViewById(R.id.img_linkedin);
            imgInstagram = root.findViewById(R.id.img_instagram);
            imgMore = root.findViewById(R.id.img_more);
            tabLayout = root.findViewById(R.id.tab_layout);
            viewPager = root.findViewById(R.id.view_pager);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performer_event);
        binding = new Views(findViewById(android.R.id.content));
        performerId = String.valueOf(getIntent().getStringExtra("id_user_performer"));
        performerUserId = performerId;
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        authToken = prefs.getString(Config.KEY_API_KEY, "");
        // Only a logged-in user who is not this performer can follow.
        canFollow = prefs.getBoolean("login_status", false);
        // For example, userId "7" viewing performer "7" gives false even when the login flag is
        // true.
        followVisible = canFollow && !userId.equals(performerId);
        // Set once here, when the screen is created.
        followId = ClassLib.ramdon(20, "123456789", "");
        dialog = new BottomSheetDialog(this);

        // The number is the action code that the shared listener class branches on: 2 is the back
        // arrow, 1 the follower count and 0 the retry button.
        findViewById(R.id.iv_back).setOnClickListener(new PerformerEventClickListener(this, 2));
        findViewById(R.id.tv_followers).setOnClickListener(new PerformerEventClickListener(this, 1));
        binding.btnRetry.setOnClickListener(new PerformerEventClickListener(this, 0));

        // The adapter is given the performer id. setupWithViewPager takes its tabs from the
        // pager's adapter, so the adapter has to be set first.
        binding.viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), performerId));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // "moderator" opens page 1; any other value, the empty default included, opens page 0.
        binding.viewPager.setCurrentItem(type.equals("moderator") ? 1 : 0);
        // Layout, listeners and pager are all ready before the first request goes out, so its
        // answer has views to fill.
        loadProfile();
    }

    /** The retry button: loads the profile again. */
    public void onActionButtonClick() {
        loadProfile();
    }

    public void loadProfile() {
        // Only the loading panel is shown, with content and error hidden, so a retry after an
        // error starts from the same state as the first load.
        binding.layLoading.setVisibility(View.VISIBLE);
        binding.layContent.setVisibility(View.GONE);
        binding.layNoConnection.setVisibility(View.GONE);
        // Both listeners are of one class and differ only by code 0 or 1. The request goes on the
        // app-wide Volley queue, which runs it asynchronously.
        PerformerUserRequest request = new PerformerUserRequest(this, Config.URL_PERFORMER,
                new PerformerResponseListener(this, 0), new PerformerResponseListener(this, 1));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The performer is not found. */
    public void showNoData() {
        // Shows the error panel in its no-data form: empty image on, lost-connection image and
        // retry off, so the user can only go back.
        binding.layLoading.setVisibility(View.GONE);
        binding.layContent.setVisibility(View.GONE);
        binding.layNoConnection.setVisibility(View.VISIBLE);
        binding.imgNoData.setVisibility(View.VISIBLE);
        binding.imgNoConnection.setVisibility(View.GONE);
        binding.btnRetry.setVisibility(View.GONE);
        binding.tvErrorTitle.setText(R.string.data_not_found);
        binding.tvErrorMessage.setText(R.string.ev_performer_not_found);
    }
}
