/*
 * Serves as the scroll listener and the Volley success and error listener for
 * PartnerExpenFragment's paged expense list. Reaching the bottom of the NestedScrollView calls
 * loadExpenses with the host PartnerProfileExpenNew's merchantId. onResponse parses a JSON page
 * into ModelPopulerExpen items, appends them, rebuilds the adapter and advances page. The
 * fragment's page, itemCount and loading fields carry the state between these callbacks.
 */
package app.expen;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.adapter.HomeContentAdapter;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerExpen;
import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PartnerExpenListener implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    public final PartnerExpenFragment fragment;

    public PartnerExpenListener(PartnerExpenFragment fragment) {
        this.fragment = fragment;
    }

    // Loads the next page once the scroll view reaches its bottom
    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        PartnerExpenFragment fragment = this.fragment;
        // The bottom is reached when scrollY equals the child's height minus the viewport height.
        // For example, 2400 px of content in a 1600 px view gives 800. The scroll view must have a
        // child at index 0.
        if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
            // itemCount holds the "pages" value from the last reply, so this compares pages with
            // pages. With pages 3, requests continue while page is 1 to 3.
            if (fragment.page <= fragment.itemCount) {
                // loading is cleared only in onResponse or onErrorResponse. That keeps at most one
                // page request in flight from this listener.
                if (!fragment.loading) {
                    fragment.loading = true;
                    fragment.loadExpenses(((PartnerProfileExpenNew)fragment.requireActivity()).merchantId);
                }
            } else {
                fragment.binding.endText.setVisibility(View.VISIBLE);
                fragment.binding.loadProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        PartnerExpenFragment fragment = this.fragment;
        // Cleared first, with page left unchanged, so the next bottom scroll asks for the same
        // page again.
        fragment.loading = false;
        if (fragment.page == 1) {
            fragment.binding.adLayout.setVisibility(View.GONE);
            fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
            fragment.binding.loadLayout.setVisibility(View.GONE);
            fragment.binding.emptyImage.setVisibility(View.GONE);
            fragment.binding.reloadButton.setVisibility(View.GONE);
            fragment.binding.lostConnectionImage.setVisibility(View.VISIBLE);
            fragment.binding.loadProgress.setVisibility(View.INVISIBLE);
            fragment.binding.headMessageText.setText(R.string.no_internet_connection);
            fragment.binding.messageText.setText(R.string.please_check_you_internet_connection_and_try_again);
        } else {
            fragment.binding.loadProgress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onResponse(Object rawJson) {
        final String json = (String)rawJson;
        PartnerExpenFragment fragment = this.fragment;
        fragment.loading = false;
        int page = fragment.page;
        final ArrayList items = fragment.items;
        // Page 1 clears the list, so a reload replaces the items instead of appending to them.
        if (page == 1) {
            fragment.binding.loadLayout.setVisibility(View.GONE);
            fragment.binding.adLayout.setVisibility(View.VISIBLE);
            fragment.binding.noDataLayout.setVisibility(View.GONE);
            items.clear();
        } else {
            fragment.binding.loadProgress.setVisibility(View.INVISIBLE);
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean success = jsonObject.getBoolean("success");
            Integer.parseInt(jsonObject.getString("page"));
            // Stored before the success check, so even a failed reply updates the bound used by
            // onScrollChange.
            fragment.itemCount = Integer.parseInt(jsonObject.getString("pages"));
            if (!success) {
                fragment.showEmptyState();
                return;
            }
            if (jsonObject.has("data")) {
                JSONArray data = jsonObject.getJSONArray("data");
                // Each element needs all eight keys. A missing one throws into the catch below,
                // which leaves the items already added in items but builds no adapter.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject expen = data.getJSONObject(i);
                    ModelPopulerExpen item = new ModelPopulerExpen();
                    item.setId(expen.getString("id"));
                    item.setTitle(expen.getString("title"));
                    item.setRegency(expen.getString("regency"));
                    item.setPrice(expen.getString("price"));
                    item.setDiscount(expen.getString("discount"));
                    item.setRating(expen.getString("rating"));
                    item.setTotal_review(expen.getString("total_review"));
                    item.setImg(expen.getString("img"));
                    items.add(item);
                }
                if (items.size() > 0) {
                    // Every page builds a new adapter over the whole accumulated list and replaces
                    // the old one.
                    HomeContentAdapter adapter = new HomeContentAdapter(fragment.getContext(), items, 0);
                    fragment.binding.expenseList.setAdapter(adapter);
                    // page advances only here, after a reply that leaves the list non-empty.
                    fragment.page = fragment.page + 1;
                } else {
                    // This branch is reached only when the list is still empty. A later page with
                    // no entries keeps the earlier items, so it rebuilds the adapter and advances
                    // page instead.
                    fragment.showEmptyState();
                }
            } else {
                fragment.showEmptyState();
            }
        } catch (JSONException | NumberFormatException e) {
            fragment.showEmptyState();
        }
    }
}
