/*
 * Gives FollowerScreen the user whose followers are listed and the request for them. The base
 * onCreate runs bind before the first loadData, so targetUserId is already set when fetch builds
 * the URL. Without the extra, the list shows the signed-in user's own followers. A retry button
 * reruns loadData, and the empty state hides that button.
 */
package id.obtalor.android.app.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;

import account.network.FollowerListener;
import account.network.FollowerRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

/**
 * The followers of a user (extra "id_user_performer", a performer or the user); FollowerListener
 * fills the list.
 */
public class MyFollower extends FollowerScreen {
    public Views binding;
    public String userId = "";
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
            // Although it is named as the empty panel, this is lay_info, the same panel the base
            // showEmptyState reveals.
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
    void bind(View root, String user) {
        binding = new Views(root);
        userId = user;
        String id = getIntent().getStringExtra("id_user_performer");
        // Falls back to the signed-in id, which is itself "" when nothing is stored, so a launch
        // without the extra lists the user's own followers.
        targetUserId = id == null ? userId : id;
        // loadData shows the loading panel, hides the content and info panels and queues a fresh
        // fetch, so each tap sends a new request.
        binding.buttonRetry.setOnClickListener(v -> loadData());
    }

    @Override
    Request<?> fetch() {
        // For target "7" this gives URL_FOLLOWER + "?id_user=7&type=follower", joined with no URL
        // encoding.
        String url = Config.URL_FOLLOWER + "?id_user=" + targetUserId + "&type=" + followType;
        return new FollowerRequest(this, url, new FollowerListener(this), new FollowerListener(this));
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
        // The base empty panel is lay_info, and the retry button is hidden while that panel shows.
        binding.buttonRetry.setVisibility(View.GONE);
    }
}
