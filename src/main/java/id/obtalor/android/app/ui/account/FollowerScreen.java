package id.obtalor.android.app.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;

import app.adapter.BankFollowingAdapter;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFollowing;

import java.util.ArrayList;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * What the two follower lists (FollowerEo, MyFollower) share: activity_list_screen titled
 * Followers, the list and its adapter, the user's key, the load and the empty state. Each finds its
 * own views (binding), keeps its ids and gives its request.
 */
public abstract class FollowerScreen extends AppCompatActivity {
    public final ArrayList<ModelFollowing> followingList = new ArrayList<>();
    public BankFollowingAdapter followingAdapter;
    public String keyUser = "";

    /** Finds the screen's views and keeps its ids; user is the logged-in user's id. */
    abstract void bind(View root, String user);

    /** The request for the list. */
    abstract Request<?> fetch();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_screen);
        ((TextView) findViewById(R.id.tv_title_appbar)).setText(R.string.followers);
        ((RecyclerView) findViewById(R.id.rv_list)).setLayoutManager(new LinearLayoutManager(this));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        keyUser = prefs.getString(Config.KEY_API_KEY, "");
        bind(findViewById(android.R.id.content), prefs.getString(Config.KEY_ID_USER, ""));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        loadData();
    }

    public void loadData() {
        findViewById(R.id.lay_load).setVisibility(View.VISIBLE);
        findViewById(R.id.lay_content).setVisibility(View.GONE);
        findViewById(R.id.lay_info).setVisibility(View.GONE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(fetch());
    }

    /** Nobody follows yet. */
    public void showEmptyState() {
        findViewById(R.id.lay_load).setVisibility(View.GONE);
        findViewById(R.id.lay_content).setVisibility(View.GONE);
        findViewById(R.id.lay_info).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_empty).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_lost_connection).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_head_message)).setText(R.string.data_not_found);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.no_followers_yet);
    }
}
