/*
 * Turns the follower list response into screen state for MyFollower. A network error shows a
 * no-internet message with a retry button. A successful response refills the activity's
 * followingList with ModelFollowing entries and installs a new BankFollowingAdapter on the
 * recycler. A failed flag, an empty array or bad JSON leads to the activity's showEmptyState
 * instead.
 */
package account.network;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFollowing;
import id.obtalor.android.app.ui.account.MyFollower;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.BankFollowingAdapter;

public final class FollowerListener implements Response.Listener, Response.ErrorListener
{
    public final MyFollower follower;

    public FollowerListener(final MyFollower follower) {
        this.follower = follower;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // The container stays visible to hold the no-internet image, message and retry button.
        // Content, list, empty layout and empty image are hidden.
        this.follower.binding.layoutContent.setVisibility(View.GONE);
        this.follower.binding.layoutContainer.setVisibility(View.VISIBLE);
        this.follower.binding.layoutLoading.setVisibility(View.GONE);
        this.follower.binding.layoutEmpty.setVisibility(View.GONE);
        this.follower.binding.imageEmpty.setVisibility(View.GONE);
        this.follower.binding.buttonRetry.setVisibility(View.VISIBLE);
        this.follower.binding.imageNoInternet.setVisibility(View.VISIBLE);
        this.follower.binding.layoutList.setVisibility(View.GONE);
        this.follower.binding.textMessageTitle.setText(R.string.no_internet_connection);
        this.follower.binding.textMessageDetail.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public void onResponse(final Object o) {
        final String s = (String)o;
        // The loaded layout is switched on before parsing. Each failure path below then calls
        // showEmptyState, except the missing-data one.
        this.follower.binding.layoutLoading.setVisibility(View.GONE);
        this.follower.binding.layoutContent.setVisibility(View.VISIBLE);
        this.follower.binding.layoutContainer.setVisibility(View.VISIBLE);
        this.follower.binding.layoutEmpty.setVisibility(View.GONE);
        this.follower.binding.layoutList.setVisibility(View.VISIBLE);
        final JSONArray jsonArray;
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (!jsonObject.getBoolean("success")) {
                this.follower.showEmptyState();
                return;
            }
            // A success response without data returns with the content shown and leaves the list
            // and adapter as they were.
            if (!jsonObject.has("data")) {
                return;
            }
            jsonArray = jsonObject.getJSONArray("data");
        }
        catch (JSONException ex) {
            this.follower.showEmptyState();
            return;
        }
        // The activity's own list is refilled in place, so the adapter and the activity share one
        // instance.
        final ArrayList<ModelFollowing> followingList = this.follower.followingList;
        try {
            // The list is cleared first so a reload replaces the entries instead of appending. A
            // JSONException midway leaves only the elements read so far.
            followingList.clear();
            for (int n = 0; n < jsonArray.length(); ++n) {
                final JSONObject jsonObject2 = jsonArray.getJSONObject(n);
                final ModelFollowing value = new ModelFollowing();
                value.setId_ref(jsonObject2.getString("id_ref"));
                value.setName_profile(jsonObject2.getString("name_profile"));
                value.setAddress(jsonObject2.getString("address"));
                value.setDetail(jsonObject2.getString("detail"));
                value.setFollow(jsonObject2.getString("follow"));
                value.setType(jsonObject2.getString("type"));
                value.setImg_profile(jsonObject2.getString("img_profile"));
                followingList.add(value);
            }
            final MyFollower follower = this.follower;
            if (followingList.size() > 0) {
                // A new adapter is built on each non-empty load and is also kept in the activity's
                // followingAdapter field.
                follower.binding.recyclerFollowing.setAdapter(follower.followingAdapter = new BankFollowingAdapter(follower, followingList));
                return;
            }
            this.follower.showEmptyState();
            // The list is already empty at this point; this runs after showEmptyState.
            followingList.clear();
            return;
        }
        catch (JSONException ex) {
            // the empty state is shown below
        }
        this.follower.showEmptyState();
    }
}
