/*
 * Handles the following-list GET for FollowingFragment. An error shows the no-connection message.
 * A success body must have success true and a data array; its entries become ModelFollowing items
 * in the fragment's items list and are shown through FollowingAdapter. binding.listView is cast to
 * RecyclerView wherever it is used.
 */
package account.network;

import app.adapter.FollowingAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFollowing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FollowingListener implements Response.Listener, Response.ErrorListener {
    public final FollowingFragment fragment;

    public FollowingListener(FollowingFragment followingFragment) {
        this.fragment = followingFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Text is set from R.string ids directly, so no lookup through the fragment's context
        // happens here.
        FollowingFragment followingFragment = this.fragment;
        followingFragment.binding.layAda.setVisibility(View.GONE);
        followingFragment.binding.layTidakAda.setVisibility(View.VISIBLE);
        followingFragment.binding.layLoad.setVisibility(View.GONE);
        followingFragment.binding.ivEmpty.setVisibility(View.GONE);
        followingFragment.binding.btnReload.setVisibility(View.GONE);
        followingFragment.binding.ivLostConnection.setVisibility(View.VISIBLE);
        followingFragment.binding.tvHeadMessage.setText(R.string.no_internet_connection);
        followingFragment.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        FollowingFragment followingFragment = this.fragment;
        followingFragment.binding.layLoad.setVisibility(View.GONE);
        // The loader and the no-data panel are off and the list is on before parsing; each failure
        // path then calls showEmptyState, which shows the panel.
        followingFragment.binding.layAda.setVisibility(View.VISIBLE);
        followingFragment.binding.layTidakAda.setVisibility(View.GONE);
        followingFragment.binding.layAda.setVisibility(View.VISIBLE);
        ((RecyclerView) followingFragment.binding.listView).setVisibility(View.VISIBLE);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (!jSONObject.getBoolean("success")) {
                followingFragment.showEmptyState();
            } else if (!jSONObject.has("data")) {
                followingFragment.showEmptyState();
            } else {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                // items is cleared only after success and data are confirmed. A reply with success
                // false or no data therefore leaves the previous entries in the list.
                ArrayList arrayList = followingFragment.items;
                // The inner catch covers errors while reading elements, and the outer one covers
                // the envelope, such as malformed JSON, a missing success or a data that is not an
                // array. Both end in showEmptyState.
                try {
                    arrayList.clear();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        ModelFollowing modelFollowing = new ModelFollowing();
                        modelFollowing.setId_ref(jSONObject2.getString("id_ref"));
                        modelFollowing.setName_profile(jSONObject2.getString("name_profile"));
                        modelFollowing.setAddress(jSONObject2.getString("address"));
                        modelFollowing.setDetail(jSONObject2.getString("detail"));
                        modelFollowing.setFollow(jSONObject2.getString("follow"));
                        modelFollowing.setType(jSONObject2.getString("type"));
                        modelFollowing.setImg_profile(jSONObject2.getString("img_profile"));
                        // A follow value of exactly "1" marks the row as selected through
                        // setDiPilih; any other value, such as "0", leaves it unset.
                        if (jSONObject2.getString("follow").equals("1")) {
                            modelFollowing.setDiPilih(true);
                        }
                        arrayList.add(modelFollowing);
                    }
                    if (!arrayList.isEmpty()) {
                        // A fresh adapter over the shared items list is installed each time.
                        FollowingAdapter followingAdapter = new FollowingAdapter(followingFragment.requireContext(), arrayList);
                        ((RecyclerView) followingFragment.binding.listView).setAdapter(followingAdapter);
                    } else {
                        followingFragment.showEmptyState();
                    }
                } catch (JSONException e) {
                    followingFragment.showEmptyState();
                }
            }
        } catch (JSONException e2) {
            followingFragment.showEmptyState();
        }
    }
}
