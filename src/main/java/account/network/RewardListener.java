/*
 * Updates the ObtalorReward screen from the reward list request. On an error it shows a
 * no-internet message inside the empty layout. On success it refills the activity's rewardList
 * with ModelReward items and sets a new VoucherRewardAdapter on the recycler. A failed flag,
 * missing data, an empty array or bad JSON ends in the activity's showEmptyState.
 */
package account.network;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelReward;
import id.obtalor.android.app.ui.account.ObtalorReward;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.VoucherRewardAdapter;

/**
 * Volley success and error listener for ObtalorReward. The visibility values are View.VISIBLE (0)
 * and View.GONE (8).
 */
public final class RewardListener implements Response.Listener, Response.ErrorListener
{
    /**
     * This activity's binding, reward list and showEmptyState are what both callbacks act on.
     */
    public final ObtalorReward reward;

    public RewardListener(final ObtalorReward reward) {
        this.reward = reward;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        final ObtalorReward reward = this.reward;
        // Unlike the follower screen, the error text lives in the empty layout. That layout is
        // shown with the no-internet image in place of the empty image.
        reward.binding.layoutContent.setVisibility(View.GONE);
        reward.binding.layoutEmpty.setVisibility(View.VISIBLE);
        reward.binding.layoutLoading.setVisibility(View.GONE);
        reward.binding.imageEmpty.setVisibility(View.GONE);
        reward.binding.imageNoInternet.setVisibility(View.VISIBLE);
        ((TextView)reward.binding.textMessageTitle).setText(R.string.no_internet_connection);
        ((TextView)reward.binding.textMessageDetail).setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public void onResponse(final Object o) {
        final String s = (String)o;
        final ObtalorReward reward = this.reward;
        // The loaded layout is switched on before parsing. Every failure path below then calls
        // showEmptyState.
        reward.binding.layoutLoading.setVisibility(View.GONE);
        reward.binding.layoutContent.setVisibility(View.VISIBLE);
        reward.binding.layoutEmpty.setVisibility(View.GONE);
        final JSONArray jsonArray;
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (!jsonObject.getBoolean("success")) {
                reward.showEmptyState();
                return;
            }
            // A success response without data counts as empty here.
            if (!jsonObject.has("data")) {
                reward.showEmptyState();
                return;
            }
            jsonArray = jsonObject.getJSONArray("data");
        }
        catch (JSONException ex) {
            reward.showEmptyState();
            return;
        }
        // The activity's list is refilled in place and cleared first, so a reload replaces the
        // entries instead of appending.
        final ArrayList<ModelReward> rewardList = reward.rewardList;
        try {
            rewardList.clear();
            for (int n = 0; n < jsonArray.length(); ++n) {
                final JSONObject jsonObject2 = jsonArray.getJSONObject(n);
                final ModelReward value = new ModelReward();
                value.setId(jsonObject2.getString("id"));
                value.setTitle(jsonObject2.getString("title"));
                value.setPoint(jsonObject2.getString("point"));
                value.setStart_period(jsonObject2.getString("start_period"));
                value.setEnd_period(jsonObject2.getString("end_period"));
                value.setType(jsonObject2.getString("type"));
                value.setImg(jsonObject2.getString("img"));
                rewardList.add(value);
            }
            if (rewardList.size() > 0) {
                ((RecyclerView)reward.binding.recyclerReward).setAdapter(new VoucherRewardAdapter(reward.getApplicationContext(), rewardList, 1));
                return;
            }
            // The array was empty, so the empty state replaces the list.
            reward.showEmptyState();
            rewardList.clear();
            return;
        }
        catch (JSONException ex) {
            // the empty state is shown below
        }
        // Reached only on a JSONException while reading the array, after the list may already hold
        // some of the items.
        reward.showEmptyState();
    }
}
