/*
 * Lists promotions. onCreate binds the views once, sets up the list and its pull-to-refresh, wires
 * retry and back, then calls loadData. loadData shows the loader and queues a CynovoListRequest on
 * the shared Volley queue. CynovoListResponseListener instances take the reply or the error, and
 * the same class also serves as the refresh handler. cynovoList is the list those listeners can
 * fill, and showEmptyState is the panel for an empty reply.
 */
package id.obtalor.android.app.ui.cynovo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cynovo.ui.CynovoClickListener;
import app.cynovo.ui.CynovoListRequest;
import app.cynovo.ui.CynovoListResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCynovo;

import java.util.ArrayList;

import network.VolleySingleton;

/**
 * The list of promotions (opened from the home promo button). CynovoListResponseListener fills the list;
 * a row opens CynovoDetail.
 */
public class Cynovo extends AppCompatActivity {
    public static int staticMarker = 0;

    /**
     * Set in onCreate right after setContentView, and null before that.
     */
    public Views binding;
    /**
     * Final, so the same list object lives as long as the activity; only its contents can change.
     */
    public final ArrayList<ModelCynovo> cynovoList = new ArrayList<>();

    /** The views of activity_cynovo that the response handler uses. */
    public static final class Views {
        public final LinearLayout mainLayout, contentLayout, loadingLayout, emptyLayout, errorLayout;
        public final ImageView errorImage;
        public final TextView errorTitle;
        /**
         * The list, refresh layout and retry button are held as plain View and cast where their
         * own type is needed.
         */
        public final View errorMessage, recyclerView, swipeRefresh, retryButton;

        Views(View root) {
            mainLayout = root.findViewById(R.id.lay_main);
            contentLayout = root.findViewById(R.id.lay_content);
            loadingLayout = root.findViewById(R.id.lay_load);
            emptyLayout = root.findViewById(R.id.lay_empty);
            errorLayout = root.findViewById(R.id.lay_error);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            recyclerView = root.findViewById(R.id.rv_cynovo);
            swipeRefresh = root.findViewById(R.id.swp_reload);
            retryButton = root.findViewById(R.id.btn_reload);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cynovo);
        // The content frame is the root of the inflated layout, so every lookup in Views runs once
        // here rather than on each use. This must follow setContentView.
        binding = new Views(findViewById(android.R.id.content));
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new CynovoListResponseListener(this));
        // Retry and back share CynovoClickListener and are told apart by action code 0 and 1.
        binding.retryButton.setOnClickListener(new CynovoClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new CynovoClickListener(this, 1));
        loadData();
    }

    /** Shows the loader and asks for the promotions. */
    public void loadData() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        // Two separate listener instances are passed, one as the success listener and one as the
        // error listener. Each call builds a new request.
        CynovoListRequest request = new CynovoListRequest(Config.URL_CYNOVO, new CynovoListResponseListener(this), new CynovoListResponseListener(this));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** No promotion to show. */
    public void showEmptyState() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        // The empty message reuses the error panel. The panel and its empty layout are shown while
        // the no-connection image and retry button are hidden, so an empty result offers no retry.
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.errorImage.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.GONE);
        binding.errorTitle.setText(R.string.data_not_found);
        ((TextView) binding.errorMessage).setText(R.string.no_promotion_yet);
    }
}
