/*
 * Loads the reward catalog when the screen starts. onCreate titles the shared list screen, turns
 * its top action into a link to the user's vouchers, reads the stored ids, and then calls
 * loadData. loadData shows the loader and queues a RewardRequest of type "reward" with two
 * RewardListener instances. Those listeners receive this activity together with its public list
 * and views. showEmptyState is the panel for a catalog with nothing in it.
 */
package id.obtalor.android.app.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.network.ObtalorRewardClickListener;
import account.network.RewardListener;
import account.network.RewardRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelReward;

import java.util.ArrayList;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * The rewards the user's points can buy; a row opens RewardDetail, the top action opens the
 * vouchers already redeemed (MyVoucher).
 */
public class ObtalorReward extends AppCompatActivity {
    /** Sent as the list type: rewards on offer. */
    public static final String TYPE = "reward";

    public Views binding;
    /**
     * Final, so it stays the same list object for the activity's whole life and any code holding
     * it keeps a valid reference.
     */
    public final ArrayList<ModelReward> rewardList = new ArrayList<>();
    public String userId = "";
    /**
     * Both userId and keyUser are "" when the preferences hold no value.
     */
    public String keyUser = "";

    /** The views of activity_list_screen that the listener uses. */
    public static final class Views {
        public final LinearLayout layoutContent, layoutEmpty, layoutLoading;
        public final ImageView imageEmpty, imageNoInternet;
        /**
         * These are typed as plain View; onCreate and showEmptyState cast them to RecyclerView and
         * TextView before use.
         */
        public final View recyclerReward, textMessageTitle, textMessageDetail;

        Views(View root) {
            layoutContent = root.findViewById(R.id.lay_content);
            layoutEmpty = root.findViewById(R.id.lay_info);
            layoutLoading = root.findViewById(R.id.lay_load);
            imageEmpty = root.findViewById(R.id.iv_empty);
            imageNoInternet = root.findViewById(R.id.iv_lost_connection);
            recyclerReward = root.findViewById(R.id.rv_list);
            textMessageTitle = root.findViewById(R.id.tv_head_message);
            textMessageDetail = root.findViewById(R.id.tv_message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_screen);
        ((TextView) findViewById(R.id.tv_title_appbar)).setText(R.string.reward);
        // Made visible here and given the My Voucher text; its listener uses action 0 and the back
        // arrow uses action 1.
        TextView action = findViewById(R.id.tv_action);
        action.setText(R.string.my_voucher);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(new ObtalorRewardClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new ObtalorRewardClickListener(this, 1));
        // Built after the listeners are set but still after setContentView, which is all the
        // lookups need.
        binding = new Views(findViewById(android.R.id.content));
        ((RecyclerView) binding.recyclerReward).setLayoutManager(new LinearLayoutManager(this));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        keyUser = prefs.getString(Config.KEY_API_KEY, "");
        // Runs last, once the ids are read.
        loadData();
    }

    public void loadData() {
        // Turns the loader on and the content and empty panels off, so a repeat call also clears
        // an earlier empty state.
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutEmpty.setVisibility(View.GONE);
        // The two listener instances are separate objects; TYPE is passed as the last argument.
        RewardRequest request = new RewardRequest(this, Config.URL_REWARD, new RewardListener(this), new RewardListener(this), TYPE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** No reward on offer. */
    public void showEmptyState() {
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        // Shows the empty image in lay_info, hides the lost-connection image and sets the
        // no-reward texts.
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.imageEmpty.setVisibility(View.VISIBLE);
        binding.imageNoInternet.setVisibility(View.GONE);
        ((TextView) binding.textMessageTitle).setText(R.string.data_not_found);
        ((TextView) binding.textMessageDetail).setText(R.string.no_reward_yet);
    }
}
