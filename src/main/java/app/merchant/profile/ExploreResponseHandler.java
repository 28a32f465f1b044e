/*
 * Handles paged results for the prefix explore screen, sharing its page, pages and items fields.
 * Page 1 clears items and swaps the shimmer for content, while later pages append and hide the
 * load-more spinner. After a successful reply that leaves items non-empty, a new
 * HomeContentAdapter is set over the whole list and page advances by one. Empty, unsuccessful or
 * unparsable replies call showEmptyState on any page.
 */
package app.merchant.profile;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.adapter.HomeContentAdapter;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerStreaming;
import id.obtalor.android.app.ui.streaming.ExplorePrefixStreaming;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExploreResponseHandler implements Response.Listener, Response.ErrorListener {
    public final ExplorePrefixStreaming exploreScreen;

    public ExploreResponseHandler(ExplorePrefixStreaming exploreScreen) {
        this.exploreScreen = exploreScreen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ExplorePrefixStreaming exploreScreen = this.exploreScreen;
        // Only page 1 shows the full error layout. A failed later page keeps the list and hides
        // the load-more spinner.
        if(exploreScreen.page == 1)
        {
            exploreScreen.binding.contentLayout.setVisibility(View.GONE);
            exploreScreen.binding.containerLayout.setVisibility(View.VISIBLE);
            exploreScreen.binding.shimmerLoading.setVisibility(View.GONE);
            exploreScreen.binding.emptyLayout.setVisibility(View.GONE);
            exploreScreen.binding.errorLayout.setVisibility(View.VISIBLE);
            exploreScreen.binding.loadMoreProgress.setVisibility(View.INVISIBLE);
            exploreScreen.binding.errorTitle.setText(R.string.no_internet_connection);
            exploreScreen.binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
        } else {
            exploreScreen.binding.loadMoreProgress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        ExplorePrefixStreaming exploreScreen = this.exploreScreen;
        // Clearing only on page 1 lets a reload from the first page replace the list, while later
        // pages keep earlier items.
        if(exploreScreen.page == 1)
        {
            exploreScreen.binding.shimmerLoading.setVisibility(View.GONE);
            exploreScreen.binding.contentLayout.setVisibility(View.VISIBLE);
            exploreScreen.binding.containerLayout.setVisibility(View.VISIBLE);
            exploreScreen.items.clear();
        } else {
            exploreScreen.binding.loadMoreProgress.setVisibility(View.INVISIBLE);
        }

        try{

            JSONObject jsonObject = new JSONObject(response);

            boolean success = jsonObject.getBoolean("success");
            // "page" and "pages" are parsed before success is checked. Missing or non-numeric
            // values throw and show the empty state even when success is true. The screen's own
            // page counter, not this value, is what advances.
            int page = Integer.parseInt(jsonObject.getString("page"));
            // The total page count is stored on the screen for its paging logic before the data is
            // read.
            int pages = exploreScreen.pages = Integer.parseInt(jsonObject.getString("pages"));

            if(success) {
                if(jsonObject.has("data")) {
                    JSONArray arrayData = jsonObject.getJSONArray("data");

                    for (int i = 0; i < arrayData.length(); i++)
                    {
                        JSONObject objectData = arrayData.getJSONObject(i);

                        ModelPopulerStreaming ped = new ModelPopulerStreaming();

                        ped.setId(objectData.getString("id"));
                        ped.setTitle(objectData.getString("title"));
                        ped.setPrice(objectData.getString("price"));
                        ped.setSlug(objectData.getString("slug"));
                        ped.setLink(objectData.getString("link"));
                        ped.setImg(objectData.getString("img"));

                        exploreScreen.items.add(ped);
                    }

                    // This tests the whole list, not this page. On page 3 with an empty "data"
                    // array but 20 earlier items, the adapter is still rebuilt and page still
                    // moves to 4.
                    if(exploreScreen.items.size() > 0)
                    {
                        // A fresh adapter over the full list is set on each successful page,
                        // instead of notifying the existing one.
                        HomeContentAdapter sMovieAdapter = new HomeContentAdapter(exploreScreen.getApplicationContext(), exploreScreen.items, 8);
                        exploreScreen.binding.recyclerView.setAdapter(sMovieAdapter);

                        exploreScreen.page += 1;
                    } else {
                        exploreScreen.showEmptyState();
                    }
                } else {
                    exploreScreen.showEmptyState();
                }
            } else {
                exploreScreen.showEmptyState();
            }
        }
        catch (JSONException | NumberFormatException e)
        {
            exploreScreen.showEmptyState();
        }
    }
}
