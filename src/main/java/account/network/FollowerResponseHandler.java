/*
 * Fills the FollowerEo screen's list from a JSON reply, or shows an empty or error state. On a
 * reply, the handler first reveals the content and list layouts, then either rebuilds the
 * activity's followingList from the data array and attaches a new BankFollowingAdapter, or calls
 * showEmptyState. A transport error hides the content and loading views and shows the no-internet
 * panel instead. The handler works directly on the activity's binding, followingList and
 * followingAdapter.
 */
package account.network;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.adapter.BankFollowingAdapter;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFollowing;
import id.obtalor.android.app.ui.account.FollowerEo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FollowerResponseHandler implements Response.Listener, Response.ErrorListener {
    public final FollowerEo activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        FollowerEo followerEo = this.activity;
        // Error path: content, loading, progress bar, empty image and list are hidden, and the
        // error panel and image are shown with the no-connection texts.
        followerEo.binding.contentLayout.setVisibility(View.GONE);
        followerEo.binding.mainLayout.setVisibility(View.VISIBLE);
        followerEo.binding.loadingLayout.setVisibility(View.GONE);
        followerEo.binding.progressBar.setVisibility(View.GONE);
        followerEo.binding.emptyImage.setVisibility(View.GONE);
        followerEo.binding.errorLayout.setVisibility(View.VISIBLE);
        followerEo.binding.errorImage.setVisibility(View.VISIBLE);
        followerEo.binding.listLayout.setVisibility(View.GONE);
        followerEo.binding.txtErrorTitle.setText(R.string.no_internet_connection);
        followerEo.binding.txtErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    public FollowerResponseHandler(FollowerEo followerEo) {
        this.activity = followerEo;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        FollowerEo followerEo = this.activity;
        // Visibilities are set before parsing, so a reply that ends in the empty state still has
        // content, main and list layouts set visible here, unless showEmptyState changes them.
        followerEo.binding.loadingLayout.setVisibility(View.GONE);
        followerEo.binding.contentLayout.setVisibility(View.VISIBLE);
        followerEo.binding.mainLayout.setVisibility(View.VISIBLE);
        followerEo.binding.progressBar.setVisibility(View.GONE);
        followerEo.binding.listLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject json = new JSONObject(response);
            // A missing success key throws and ends in the outer catch, which shows the empty
            // state.
            if (!json.getBoolean("success")) {
                followerEo.showEmptyState();
            } else if (json.has("data")) {
                JSONArray data = json.getJSONArray("data");
                ArrayList arrayList = followerEo.followingList;
                try {
                    // The shared list is cleared before parsing, so a failure partway through
                    // leaves only the items parsed so far in it while the empty state is shown.
                    arrayList.clear();
                    for (int i = 0; i < data.length(); i++) {
                        // Every item needs all seven keys; getString throws on a missing one, and
                        // the whole reply falls to the empty state.
                        JSONObject item = data.getJSONObject(i);
                        ModelFollowing modelFollowing = new ModelFollowing();
                        modelFollowing.setId_ref(item.getString("id_ref"));
                        modelFollowing.setName_profile(item.getString("name_profile"));
                        modelFollowing.setAddress(item.getString("address"));
                        modelFollowing.setDetail(item.getString("detail"));
                        modelFollowing.setFollow(item.getString("follow"));
                        modelFollowing.setType(item.getString("type"));
                        modelFollowing.setImg_profile(item.getString("img_profile"));
                        arrayList.add(modelFollowing);
                    }
                    if (arrayList.size() > 0) {
                        // A new adapter is built on each reply with items and stored on the
                        // activity as followingAdapter before it is attached to the recycler view.
                        BankFollowingAdapter bankFollowingAdapter = new BankFollowingAdapter(followerEo, arrayList);
                        followerEo.followingAdapter = bankFollowingAdapter;
                        followerEo.binding.recyclerView.setAdapter(bankFollowingAdapter);
                    } else {
                        // An empty data array, for example "data": [], gives the empty state.
                        followerEo.showEmptyState();
                        arrayList.clear();
                    }
                } catch (JSONException e) {
                    followerEo.showEmptyState();
                }
            }
        } catch (JSONException e) {
            followerEo.showEmptyState();
        }
    }
}
