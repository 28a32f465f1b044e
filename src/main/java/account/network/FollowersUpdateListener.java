/*
 * Handles the outcome of the followers-update GET for FollowersUpdateFragment. Both callbacks
 * return at once if the fragment is no longer added, so a late reply does not touch its views or
 * resources. An error switches to the lost-connection message. A success body is parsed into
 * ModelFollowersUpdate items in the fragment's followers list and shown through
 * HomeContentAdapter. Every empty or unparseable case falls back to showNoData.
 */
package account.network;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFollowersUpdate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.HomeContentAdapter;

public final class FollowersUpdateListener implements Response.Listener, Response.ErrorListener {
    public final FollowersUpdateFragment fragment;

    public FollowersUpdateListener(FollowersUpdateFragment followersUpdateFragment) {
        this.fragment = followersUpdateFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        FollowersUpdateFragment followersUpdateFragment = this.fragment;
        // getString and requireContext need an attached fragment, which is why this guard comes
        // first.
        if (!followersUpdateFragment.isAdded()) {
            return;
        }
        followersUpdateFragment.binding.layAda.setVisibility(View.GONE);
        followersUpdateFragment.binding.layTidakAda.setVisibility(View.VISIBLE);
        followersUpdateFragment.binding.layLoad.setVisibility(View.GONE);
        followersUpdateFragment.binding.ivEmpty.setVisibility(View.GONE);
        followersUpdateFragment.binding.btnReload.setVisibility(View.GONE);
        followersUpdateFragment.binding.ivLostConnection.setVisibility(View.VISIBLE);
        // Unlike showNoData, this shows the lost-connection image and the connection messages,
        // with the empty-data image hidden.
        followersUpdateFragment.binding.tvHeadMessage.setText(followersUpdateFragment.getString(R.string.no_internet_connection));
        followersUpdateFragment.binding.tvMessage.setText(followersUpdateFragment.getString(R.string.please_check_you_internet_connection_and_try_again));
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        FollowersUpdateFragment followersUpdateFragment = this.fragment;
        if (!followersUpdateFragment.isAdded()) {
            return;
        }
        followersUpdateFragment.binding.layLoad.setVisibility(View.GONE);
        followersUpdateFragment.binding.layAda.setVisibility(View.VISIBLE);
        followersUpdateFragment.binding.layTidakAda.setVisibility(View.VISIBLE);
        followersUpdateFragment.binding.layAda.setVisibility(View.VISIBLE);
        ArrayList arrayList = followersUpdateFragment.followers;
        // Cleared before parsing so a repeat response replaces the old entries instead of
        // appending. If parsing fails partway, the entries read so far stay in the list.
        arrayList.clear();
        followersUpdateFragment.binding.rvActivity.setVisibility(View.VISIBLE);
        try {
            JSONObject jSONObject = new JSONObject(str);
            // success false, no data key, an empty array, a missing field or malformed JSON all
            // end in showNoData. getBoolean throws when success is absent, which lands in the
            // catch.
            if (jSONObject.getBoolean("success")) {
                if (jSONObject.has("data")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        ModelFollowersUpdate modelFollowersUpdate = new ModelFollowersUpdate();
                        // Every field is required: getString throws on a missing key, which
                        // abandons the whole response.
                        modelFollowersUpdate.setId_event(jSONObject2.getString("id_event"));
                        modelFollowersUpdate.setTitle(jSONObject2.getString("title"));
                        modelFollowersUpdate.setName_profile(jSONObject2.getString("name_profile"));
                        modelFollowersUpdate.setDate_event(jSONObject2.getString("date_event"));
                        modelFollowersUpdate.setType(jSONObject2.getString("type"));
                        modelFollowersUpdate.setImg_profile(jSONObject2.getString("img_profile"));
                        modelFollowersUpdate.setImg_banner(jSONObject2.getString("img_banner"));
                        arrayList.add(modelFollowersUpdate);
                    }
                    if (!arrayList.isEmpty()) {
                        // A new adapter over the shared list is installed each time instead of
                        // updating an existing one.
                        HomeContentAdapter homeContentAdapter = new HomeContentAdapter(followersUpdateFragment.requireContext(), arrayList, 3);
                        followersUpdateFragment.binding.rvActivity.setAdapter(homeContentAdapter);
                    } else {
                        followersUpdateFragment.showNoData();
                    }
                } else {
                    followersUpdateFragment.showNoData();
                }
            } else {
                followersUpdateFragment.showNoData();
            }
        } catch (JSONException e) {
            followersUpdateFragment.showNoData();
        }
    }
}
