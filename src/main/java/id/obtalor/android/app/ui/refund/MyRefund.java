/*
 * Shows the signed-in user's refund requests in a vertical list. onCreate reads the user id and
 * token from AppPreferences, binds the layout's views once into a Views holder and starts load().
 * load resets the loading view, panel and message texts, then queues a RefundListRequest on the
 * shared Volley queue, handing this activity to the request and to two RefundListListener
 * instances. The listener then works on the public binding and refundList, and calls showEmpty
 * when there is nothing to list; the retry button runs load() again.
 */
package id.obtalor.android.app.ui.refund;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.refund.RefundListListener;
import app.refund.RefundListRequest;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyRefund;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;

/** The user's refund requests (RefundListListener fills the list); a row opens RefundDetail. */
public class MyRefund extends AppCompatActivity {
    /**
     * Set once in onCreate after setContentView; it is null before that, so nothing may touch it
     * earlier.
     */
    public Views binding;
    /**
     * Final, so the same list object lives as long as the activity.
     */
    public final ArrayList<ModelMyRefund> refundList = new ArrayList<>();
    public String userId = "";
    public String userKey = "";

    /** The views of activity_my_refund that the listener uses. */
    public static final class Views {
        public final View layoutLoading;
        public final View layoutShimmer;
        public final View layoutContent;
        public final View layoutContainer;
        public final RecyclerView recyclerRefund;
        public final View imageEmpty;
        public final View imageNoInternet;
        public final View buttonRetry;
        public final TextView textMessageTitle;
        public final TextView textMessageDescription;

        /**
         * Looks every view up once from the content root; it must run after setContentView, or
         * each lookup finds no view.
         */
        Views(View root) {
            layoutLoading = root.findViewById(R.id.lay_load);
            layoutShimmer = root.findViewById(R.id.lay_shimmer);
            layoutContent = root.findViewById(R.id.lay_content);
            layoutContainer = root.findViewById(R.id.lay_tidak_ada);
            recyclerRefund = root.findViewById(R.id.rv_refund);
            imageEmpty = root.findViewById(R.id.iv_empty);
            imageNoInternet = root.findViewById(R.id.iv_lost_connection);
            buttonRetry = root.findViewById(R.id.btn_reload);
            textMessageTitle = root.findViewById(R.id.tv_head_message);
            textMessageDescription = root.findViewById(R.id.tv_message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund);
        binding = new Views(findViewById(android.R.id.content));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.USER_ID_KEY, "");
        userKey = prefs.getString(Config.TOKEN_KEY, "");
        // The layout manager is set before the first load so the list can lay out rows as soon as
        // they arrive.
        binding.recyclerRefund.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        binding.buttonRetry.setOnClickListener(v -> load());
        load();
    }

    public void load() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutContainer.setVisibility(View.GONE);
        // RefundListListener shows layoutContainer with the list too: only the error's own views
        // show the "Try again" panel, so a new load hides them
        binding.imageNoInternet.setVisibility(View.GONE);
        binding.buttonRetry.setVisibility(View.GONE);
        // Clears any earlier empty or error text so it cannot show through while the new request
        // runs.
        binding.textMessageTitle.setText("");
        binding.textMessageDescription.setText("");
        // Each call queues a new request with fresh listeners, so a retry tap during a running
        // load queues a second request.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                new RefundListRequest(this, Config.urlMyRefund, new RefundListListener(this), new RefundListListener(this)));
    }

    /** No refund yet: the empty panel. */
    public void showEmpty() {
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutContainer.setVisibility(View.VISIBLE);
        binding.imageEmpty.setVisibility(View.VISIBLE);
        // The empty panel shares layoutContainer with the error views, so those are hidden to
        // leave only the empty image and its texts.
        binding.imageNoInternet.setVisibility(View.GONE);
        binding.buttonRetry.setVisibility(View.GONE);
        binding.textMessageTitle.setText(R.string.no_data_found);
        binding.textMessageDescription.setText(R.string.no_data_can_be_displayed_yet);
    }
}
