/*
 * Streaming product detail. onCreate reads the product id from the intent and the user id from
 * preferences, starts the buy and share buttons disabled, and wires the buy and back buttons to
 * DetailClickListener actions 0 and 1. loadDetail shows the shimmer, hides the error layout and
 * queues the detail request with a new DetailResponseHandler, which also serves as the
 * pull-to-refresh listener.
 */
package id.obtalor.android.app.ui.streaming;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityDetailStreamingBinding;
import app.merchant.profile.DetailClickListener;
import app.merchant.profile.DetailRequest;
import app.merchant.profile.DetailResponseHandler;

import id.obtalor.android.app.Conn.Config;

import network.VolleySingleton;

import prefs.AppPreferences;

/** A streaming product: poster, genre, cast, provider, price; buy a voucher or share it. */
public class DetailStreaming extends AppCompatActivity {
    public static final int requestCode = 0;

    public ActivityDetailStreamingBinding binding;
    public String productId = "";
    public String productTitle = "";
    public String imageUrl = "";
    public String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailStreamingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent().getStringExtra("id_product") != null) {
            productId = getIntent().getStringExtra("id_product");
        }
        userId = new AppPreferences(this, Config.PREF_NAME).getString(Config.KEY_ID_USER, "");
        // Both buttons start disabled; nothing in this class turns them on.
        binding.buyButton.setEnabled(false);
        binding.shareButton.setEnabled(false);
        binding.buyButton.setOnClickListener(new DetailClickListener(this, 0));
        binding.ivBack.setOnClickListener(new DetailClickListener(this, 1));
        binding.swipeRefresh.setOnRefreshListener(new DetailResponseHandler(this));
        loadDetail();
    }

    public void loadDetail() {
        // The refresh spinner is stopped at once because the shimmer shows the loading instead.
        binding.swipeRefresh.setRefreshing(false);
        binding.shimmerLayout.startShimmer();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        // A new handler serves as both listeners of each request.
        DetailResponseHandler handler = new DetailResponseHandler(this);
        VolleySingleton.getInstance(this).addToRequestQueue(new DetailRequest(this, Config.URL_DETAIL_STREAMING, handler, handler));
    }
}
