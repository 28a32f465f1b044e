package id.obtalor.android.app.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.network.FollowerEoRequest;
import account.network.FollowerResponseHandler;
import app.adapter.BankFollowingAdapter;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFollowing;

import java.util.ArrayList;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * The followers of an organizer or partner (extra "id_merchant"); FollowerResponseHandler fills
 * the list.
 */
public class FollowerEo extends AppCompatActivity {
    public Views binding;
    public final ArrayList<ModelFollowing> followingList = new ArrayList<>();
    public BankFollowingAdapter followingAdapter;
    public String idUser = "";
    public String keyUser = "";
    public String idMerchant = "";
    /** Sent as the list type: who follows the organizer. */
    public String type = "follower";

    /** The views of activity_list_screen that the handler uses. */
    public static final class Views {
        public final LinearLayout mainLayout, contentLayout, errorLayout, listLayout, loadingLayout;
        public final View emptyImage, errorImage, progressBar;
        public final TextView txtErrorTitle, txtErrorMessage;
        public final RecyclerView recyclerView;

        Views(View root) {
            mainLayout = root.findViewById(R.id.lay_info);
            contentLayout = root.findViewById(R.id.lay_content);
            errorLayout = root.findViewById(R.id.lay_error);
            listLayout = root.findViewById(R.id.lay_list);
            loadingLayout = root.findViewById(R.id.lay_load);
            emptyImage = root.findViewById(R.id.iv_empty);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            progressBar = root.findViewById(R.id.pb_load);
            txtErrorTitle = root.findViewById(R.id.tv_head_message);
            txtErrorMessage = root.findViewById(R.id.tv_message);
            recyclerView = root.findViewById(R.id.rv_list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_screen);
        ((TextView) findViewById(R.id.tv_title_appbar)).setText(R.string.followers);
        binding = new Views(findViewById(android.R.id.content));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        idUser = prefs.getString(Config.KEY_ID_USER, "");
        keyUser = prefs.getString(Config.KEY_API_KEY, "");
        String id = getIntent().getStringExtra("id_merchant");
        idMerchant = id == null ? "" : id;
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        loadData();
    }

    public void loadData() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.GONE);
        String url = Config.URL_FOLLOWER_EO + "?id_merchant=" + idMerchant + "&type=" + type;
        FollowerEoRequest request = new FollowerEoRequest(this, url, new FollowerResponseHandler(this), new FollowerResponseHandler(this));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** Nobody follows yet. */
    public void showEmptyState() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.emptyImage.setVisibility(View.VISIBLE);
        binding.errorImage.setVisibility(View.GONE);
        binding.txtErrorTitle.setText(R.string.data_not_found);
        binding.txtErrorMessage.setText(R.string.no_followers_yet);
    }
}
