/*
 * Drives the seller's movies tab from one class, and mode picks the role each instance plays. The
 * popular load comes first, and only a non-empty result starts the collection and discover loads.
 * The collection response builds chips whose slugs are stored as tags. Checking one of them copies
 * its slug into fragment.gender and reloads discover. Every handler writes straight into the
 * fragment's lists and binding, and callbacks that arrive after the fragment has lost its context
 * are dropped.
 */
package app.merchant.profile;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.adapter.HomeContentAdapter;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerStreaming;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The seller's movies tab (MovieStreamingFragment): 0 a collection chip checked, 1 the scroll
 * reaching the end, 2/3 the discover list, 4/5 the popular products, 6/7 the collections.
 */
public final class ApiResponseHandler implements Response.Listener<String>, Response.ErrorListener,
        ChipGroup.OnCheckedChangeListener, NestedScrollView.OnScrollChangeListener {
    public final MovieStreamingFragment fragment;
    /**
     * onResponse acts on 4 and 2 and treats any other mode as collections, while onErrorResponse
     * acts on 5 and 7. The value passed in therefore selects the branch each callback takes.
     */
    public final int mode;

    public ApiResponseHandler(MovieStreamingFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        // View.NO_ID means no chip is checked, so gender becomes the empty string. Otherwise it
        // takes the slug that onResponse stored in the chip's tag.
        Chip chip = checkedId == View.NO_ID ? null : group.findViewById(checkedId);
        fragment.gender = chip == null ? "" : String.valueOf(chip.getTag());
        // loadState is reset to 1 before every reload triggered by a chip.
        fragment.loadState = 1;
        fragment.loadDiscover();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The guard keeps getChildAt(0) from being read on an empty view. The test is true once
        // the viewport reaches the child's bottom: with a child of 3000 and a viewport of 1200,
        // the label shows from scrollY 1800. Nothing here hides it again.
        if (v.getChildCount() > 0 && scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            fragment.binding.tvEndPg.setVisibility(View.VISIBLE);
        }
    }

    /** The items of data[] as the streaming list cards show them. */
    private static void readProducts(JSONArray data, ArrayList<ModelPopulerStreaming> list) throws JSONException {
        // Clearing first makes a repeated response replace the list instead of appending to it. A
        // missing key throws part way through and leaves only the items read so far.
        list.clear();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            ModelPopulerStreaming product = new ModelPopulerStreaming();
            product.setId(item.getString("id"));
            product.setTitle(item.getString("title"));
            product.setPrice(item.getString("price"));
            product.setSlug(item.getString("slug"));
            product.setLink(item.getString("link"));
            product.setImg(item.getString("img"));
            list.add(product);
        }
    }

    @Override
    public void onResponse(String response) {
        MovieStreamingFragment f = fragment;
        // A response that arrives after the fragment is detached is dropped before any view is
        // touched.
        if (f.getContext() == null) return;
        try {
            JSONObject json = new JSONObject(response);
            // A false success or a missing data key gives an empty array, so each mode runs its
            // normal path with zero items. A missing success key throws and reaches the catch.
            JSONArray data = json.getBoolean("success") && json.has("data") ? json.getJSONArray("data") : new JSONArray();
            switch (mode) {
                case 4:
                    readProducts(data, f.popularList);
                    f.binding.layLoad.setVisibility(View.GONE);
                    // No popular items shows the empty state, and the collection and discover
                    // loads are never started.
                    if (f.popularList.isEmpty()) {
                        f.showEmptyState();
                        return;
                    }
                    f.binding.layAda.setVisibility(View.VISIBLE);
                    f.binding.rvPopularStreaming.setLayoutManager(new LinearLayoutManager(f.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    f.binding.rvPopularStreaming.setAdapter(new HomeContentAdapter(f.getContext(), f.popularList, 8));
                    // Collection and discover load only after the popular products arrive, which
                    // chains the three requests.
                    f.loadCollection();
                    f.loadDiscover();
                    return;
                case 2:
                    readProducts(data, f.discoverList);
                    f.binding.discoverShimmer.stopShimmer();
                    f.binding.discoverShimmer.setVisibility(View.GONE);
                    f.binding.skvLoadPg.setVisibility(View.INVISIBLE);
                    f.binding.layDiscoverItem.setVisibility(View.VISIBLE);
                    f.adapter = new HomeContentAdapter(f.getContext(), f.discoverList, 8);
                    f.binding.rvDiscoverStreaming.setLayoutManager(new LinearLayoutManager(f.getContext(), LinearLayoutManager.VERTICAL, false));
                    f.binding.rvDiscoverStreaming.setAdapter(f.adapter);
                    return;
                default:
                    f.binding.discoverShimmerCollection.stopShimmer();
                    f.binding.layCollectionLoad.setVisibility(View.GONE);
                    // Removing the old chips first keeps a repeated collection response from
                    // duplicating them.
                    f.binding.cgRecom2.removeAllViews();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        Chip chip = new Chip(f.requireContext());
                        // ChipGroup tracks the checked chip by its ID, and onCheckedChanged
                        // receives that ID as checkedId.
                        chip.setId(View.generateViewId());
                        chip.setText(item.getString("name"));
                        chip.setTag(item.getString("slug"));
                        chip.setCheckable(true);
                        f.binding.cgRecom2.addView(chip);
                    }
                    // With no collections the whole section is hidden.
                    f.binding.layCollection.setVisibility(data.length() > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (JSONException e) {
            // Malformed popular JSON shows the empty state. For any other mode only the loading
            // views are hidden.
            if (mode == 4) f.showEmptyState(); else f.hideLoadingViews();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MovieStreamingFragment f = fragment;
        if (f.getContext() == null) return;
        // Only a failed popular load shows the no-connection panel in place of the tab's content.
        if (mode == 5) {
            f.binding.layLoad.setVisibility(View.GONE);
            f.binding.layAda.setVisibility(View.GONE);
            f.binding.layTidakAda.setVisibility(View.VISIBLE);
            f.binding.ivEmpty.setVisibility(View.GONE);
            f.binding.ivLostConnection.setVisibility(View.VISIBLE);
            f.binding.tvHeadMessage.setText(R.string.no_internet_connection);
            f.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
        } else if (mode == 7) {
            // A failed collection load only removes its loader, and the rest of the tab is left
            // unchanged.
            f.binding.layCollectionLoad.setVisibility(View.GONE);
        } else {
            f.hideLoadingViews();
        }
    }
}
