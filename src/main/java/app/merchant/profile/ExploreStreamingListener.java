/*
 * Handles scroll and Volley callbacks for the explore screen, with one instance per purpose chosen
 * by mode. Modes 1 and 3 fill the screen's genre and country lists; any other mode treats the
 * response as one page of streaming items. Paging is driven by the screen's currentPage and
 * totalPages: the scroll callback requests the next page at the bottom, and a non-empty page
 * response advances currentPage. Every error callback shows the same load error.
 */
package app.merchant.profile;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.adapter.HomeContentAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelPopulerStreaming;
import id.obtalor.android.app.ui.streaming.ExploreStreaming;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExploreStreamingListener implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    /**
     * 1 means genres, 3 means countries, anything else means paged streaming results;
     * onErrorResponse treats every mode the same.
     */
    public final int mode;
    public final ExploreStreaming screen;

    @Override
    public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int i = ExploreStreaming.REQUEST_CODE;
        // Reached the bottom: load the next page, or show the end of the list
        if(scrollY == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
            // Bottom means scrollY equals content height minus viewport height, e.g. 3000 - 1200 =
            // 1800. currentPage already points at the next page to fetch, so loading continues
            // through totalPages inclusive; with 3 pages, currentPage 4 shows the end marker
            // instead.
            if(this.screen.currentPage <= this.screen.totalPages) {
                this.screen.loadStreaming(this.screen.sortValue, this.screen.filterTitle, this.screen.filterPrice);
                return;
            }

            this.screen.binding.endOfListView.setVisibility(View.VISIBLE);
            this.screen.binding.loadMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int screen = this.mode;
        ExploreStreaming streaming = this.screen;
        switch(screen) {
            case 2: {
                int i = ExploreStreaming.REQUEST_CODE;
                streaming.showLoadError();
                return;
            }
            case 4: {
                int i = ExploreStreaming.REQUEST_CODE;
                streaming.showLoadError();
                return;
            }
            default: {
                int i = ExploreStreaming.REQUEST_CODE;
                streaming.showLoadError();
            }
        }
    }

    @Override
    public final void onResponse(Object object) {
        int i;
        int i2;
        int screen = this.mode;
        ExploreStreaming exploreStreaming = this.screen;
        switch(screen) {
            case 1: {
                int code = ExploreStreaming.REQUEST_CODE;
                JSONArray dataArray;
                try {
                    JSONObject response = new JSONObject(((String)object));
                    // An unsuccessful or data-less reply returns before clearing, so the previous
                    // genre list stays.
                    if(!response.getBoolean("success") || !response.has("data")) {
                        return;
                    }

                    dataArray = response.getJSONArray("data");
                }
                catch(JSONException exception) {
                    return;
                }
                // Cleared only once the data array is in hand; a bad item later leaves the list
                // holding the items parsed before it.
                exploreStreaming.genres.clear();
                try {
                    for(i = 0; i < dataArray.length(); ++i) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        ModelCategory modelGenre = new ModelCategory();
                        modelGenre.setId(itemObject.getString("id"));
                        // The name is read from the key "gendre" exactly as spelled here; an item
                        // without it ends the loop.
                        modelGenre.setName(itemObject.getString("gendre"));
                        modelGenre.setSlug(itemObject.getString("slug"));
                        exploreStreaming.genres.add(modelGenre);
                    }
                    return;
                }
                catch(JSONException exception) {

                }
                return;
            }
            case 3: {
                int code = ExploreStreaming.REQUEST_CODE;
                JSONArray dataArray;
                try {
                    JSONObject response = new JSONObject(((String)object));
                    if(!response.getBoolean("success") || !response.has("data")) {
                        return;
                    }

                    dataArray = response.getJSONArray("data");
                }
                catch(JSONException exception) {
                    return;
                }
                exploreStreaming.countries.clear();
                try {
                    for(i2 = 0; i2 < dataArray.length(); ++i2) {
                        JSONObject itemObject = dataArray.getJSONObject(i2);
                        ModelCategory modelCountry = new ModelCategory();
                        modelCountry.setId(itemObject.getString("id"));
                        // Countries use the key "country" for the name; otherwise this mirrors the
                        // genre branch, including keeping the old list on an unsuccessful reply.
                        modelCountry.setName(itemObject.getString("country"));
                        modelCountry.setSlug(itemObject.getString("slug"));
                        exploreStreaming.countries.add(modelCountry);
                    }
                    return;
                }
                catch(JSONException exception) {

                }
                return;
            }
        }

        // The first page replaces the results: the loading view gives way to the list and earlier
        // items are dropped; later pages only hide the load-more indicator and append.
        if(exploreStreaming.currentPage == 1) {
            exploreStreaming.binding.loadingView.setVisibility(View.GONE);
            exploreStreaming.binding.resultsView.setVisibility(View.VISIBLE);
            exploreStreaming.binding.emptyView.setVisibility(View.GONE);
            exploreStreaming.items.clear();
        }
        else {
            exploreStreaming.binding.loadMoreView.setVisibility(View.INVISIBLE);
        }

        try {
            JSONObject loginResponse = new JSONObject(((String)object));
            boolean loginSuccess = loginResponse.getBoolean("success");
            Integer.parseInt(loginResponse.getString("page"));
            // totalPages is updated from every page reply; a non-numeric "pages" value throws
            // NumberFormatException and lands in the empty state.
            exploreStreaming.totalPages = Integer.parseInt(loginResponse.getString("pages"));
            if(loginSuccess) {
                if(loginResponse.has("data")) {
                    JSONArray dataArray = loginResponse.getJSONArray("data");
                    for(int i3 = 0; i3 < dataArray.length(); ++i3) {
                        JSONObject itemObject = dataArray.getJSONObject(i3);
                        ModelPopulerStreaming streamingItem = new ModelPopulerStreaming();
                        streamingItem.setId(itemObject.getString("id"));
                        streamingItem.setTitle(itemObject.getString("title"));
                        streamingItem.setPrice(itemObject.getString("price"));
                        streamingItem.setSlug(itemObject.getString("slug"));
                        streamingItem.setLink(itemObject.getString("link"));
                        streamingItem.setImg(itemObject.getString("img"));
                        exploreStreaming.items.add(streamingItem);
                    }

                    // This counts all items gathered so far, not just this page, so a later page
                    // with no data still rebuilds the adapter and advances currentPage.
                    if(exploreStreaming.items.size() > 0) {
                        // A new adapter over the whole items list is set on every page; 8 is
                        // passed as HomeContentAdapter's third argument.
                        HomeContentAdapter streamingAdapter = new HomeContentAdapter(exploreStreaming.getApplicationContext(), exploreStreaming.items, 8);
                        exploreStreaming.binding.recyclerView.setAdapter(streamingAdapter);
                        // Advancing only after a successful non-empty load means a failed page is
                        // requested again on the next bottom scroll.
                        ++exploreStreaming.currentPage;
                        return;
                    }

                    exploreStreaming.showEmptyState();
                    return;
                }

                exploreStreaming.showEmptyState();
                return;
            }

            exploreStreaming.showEmptyState();
        }
        catch(JSONException | NumberFormatException exception) {
            exploreStreaming.showEmptyState();
        }
    }

    public ExploreStreamingListener(ExploreStreaming exploreStreaming, int mode) {
        super();
        this.mode = mode;
        this.screen = exploreStreaming;
    }
}
