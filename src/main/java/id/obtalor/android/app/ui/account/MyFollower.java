package id.obtalor.android.app.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.network.FollowerListener;
import account.network.FollowerRequest;
import app.adapter.BankFollowingAdapter;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFollowing;

import java.util.ArrayList;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * The followers of a user (extra "id_user_performer", a performer or the user); FollowerListener
 * fills the list.
 */
public class MyFollower extends AppCompatActivity {
    public Views binding;
    public final ArrayList<ModelFollowing> followingList = new ArrayList<>();
    public BankFollowingAdapter followingAdapter;
    public String userId = "";
    public String keyUser = "";
    public String targetUserId = "";
    /** Sent as the list type: who follows the user. */
    public String followType = "follower";

    /** The views of activity_list_screen that the listener uses. */
    public static final class Views {
        public final LinearLayout layoutContainer, layoutContent, layoutEmpty, layoutList, layoutLoading;
        public final View buttonRetry, imageEmpty, imageNoInternet;
        public final TextView textMessageTitle, textMessageDetail;
        public final RecyclerView recyclerFollowing;

        Views(View root) {
            layoutContainer = root.findViewById(R.id.lay_main);
            layoutContent = root.findViewById(R.id.lay_content);
            layoutEmpty = root.findViewById(R.id.lay_info);
            layoutList = root.findViewById(R.id.lay_list);
            layoutLoading = root.findViewById(R.id.lay_load);
            buttonRetry = root.findViewById(R.id.btn_reload);
            imageEmpty = root.findViewById(R.id.iv_empty);
            imageNoInternet = root.findViewById(R.id.iv_lost_connection);
            textMessageTitle = root.findViewById(R.id.tv_head_message);
            textMessageDetail = root.findViewById(R.id.tv_message);
            recyclerFollowing = root.findViewById(R.id.rv_list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_screen);
        ((TextView) findViewById(R.id.tv_title_appbar)).setText(R.string.followers);
        binding = new Views(findViewById(android.R.id.content));
        binding.recyclerFollowing.setLayoutManager(new LinearLayoutManager(this));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        keyUser = prefs.getString(Config.KEY_API_KEY, "");
        String id = getIntent().getStringExtra("id_user_performer");
        targetUserId = id == null ? userId : id;
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        binding.buttonRetry.setOnClickListener(v -> loadData());
        loadData();
    }

    public void loadData() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutEmpty.setVisibility(View.GONE);
        String url = Config.URL_FOLLOWER + "?id_user=" + targetUserId + "&type=" + followType;
        FollowerRequest request = new FollowerRequest(this, url, new FollowerListener(this), new FollowerListener(this));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** Nobody follows yet. */
    public void showEmptyState() {
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.imageEmpty.setVisibility(View.VISIBLE);
        binding.imageNoInternet.setVisibility(View.GONE);
        binding.buttonRetry.setVisibility(View.GONE);
        binding.textMessageTitle.setText(R.string.data_not_found);
        binding.textMessageDetail.setText(R.string.no_followers_yet);
    }
}
