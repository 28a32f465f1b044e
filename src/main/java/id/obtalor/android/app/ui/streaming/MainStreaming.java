/*
 * Builds the streaming home screen. onCreate inflates the binding, gives the three product rows
 * horizontal layouts and wires the explore, see-all and back controls to ExploreMenuClickListener
 * with action codes 0 to 4, then calls loadData. loadData shows the shimmer loading panel, hides
 * the failure panel and queues two Volley requests: a GET for the main content and a POST for the
 * popular list. A StreamingResponseListener answers each request, and the public lists and flags
 * are the state those listeners fill.
 */
package id.obtalor.android.app.ui.streaming;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ActivityMainStreamingBinding;
import app.merchant.profile.ExploreMenuClickListener;
import app.merchant.profile.GetStreamingRequest;
import app.merchant.profile.PostStreamingRequest;
import app.merchant.profile.StreamingResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelBannerHome;
import id.obtalor.android.app.model.ModelPopulerStreaming;

import java.util.ArrayList;

import network.VolleySingleton;

/** The streaming home: banners, latest, recommended and popular products, and the genre menu. */
public class MainStreaming extends AppCompatActivity {
    /** Read by the listeners of this screen; the screen has one state. */
    public static int screenState = 0;

    public ActivityMainStreamingBinding binding;
    /**
     * These lists start empty and are public so the response listeners can fill them; nothing in
     * this class reads them.
     */
    public ArrayList<ModelBannerHome> bannerList = new ArrayList<>();
    public ArrayList<String> bannerImages = new ArrayList<>();
    public ArrayList<ModelPopulerStreaming> latestList = new ArrayList<>();
    public ArrayList<ModelPopulerStreaming> recommendedList = new ArrayList<>();
    public ArrayList<ModelPopulerStreaming> popularList = new ArrayList<>();
    public boolean hasLatest;
    public boolean hasRecommended;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainStreamingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each row gets its own LinearLayoutManager, because a layout manager can be attached to
        // only one RecyclerView.
        binding.rvLatest.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvRecommended.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvPopular.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.menuExplore.setOnClickListener(new ExploreMenuClickListener(this, 0));
        binding.seeAllLatest.setOnClickListener(new ExploreMenuClickListener(this, 1));
        binding.seeAllRecommended.setOnClickListener(new ExploreMenuClickListener(this, 2));
        binding.seeAllPopular.setOnClickListener(new ExploreMenuClickListener(this, 3));
        binding.ivBack.setOnClickListener(new ExploreMenuClickListener(this, 4));
        // Reload calls the same loadData, so a retry resets the panels and sends both requests
        // again.
        binding.btnReload.setOnClickListener(v -> loadData());
        loadData();
    }

    public void loadData() {
        binding.shimmerMain.startShimmer();
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutFailed.setVisibility(View.GONE);
        // The same listener instance is passed as both the response and the error listener; mode 0
        // marks the main request and mode 1 the popular one.
        StreamingResponseListener main = new StreamingResponseListener(this, 0);
        // The two requests are queued independently, so their answers can arrive in either order.
        VolleySingleton.getInstance(this).addToRequestQueue(new GetStreamingRequest(Config.URL_MAIN_STREAMING, main, main));
        StreamingResponseListener popular = new StreamingResponseListener(this, 1);
        VolleySingleton.getInstance(this).addToRequestQueue(new PostStreamingRequest(Config.URL_POPULAR_STREAMING, popular, popular));
    }
}
