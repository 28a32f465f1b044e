/*
 * Handles ExploreExpen's paged list loading. As a scroll listener it asks for the next page when
 * the scroll view reaches the bottom, and as a Volley listener it parses responses into the
 * activity's lists. With kind 1 a response is a page of expen items appended to expenList; any
 * other kind fills categoryList from subcategories. Paging relies on two activity fields:
 * currentPage, raised by one after each page that leaves the list non-empty, and totalPages,
 * overwritten from every list response. Every error, whatever the kind, shows the activity's
 * connection error.
 */
package app.expen;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.adapter.HomeContentAdapter;

import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelPopulerExpen;
import id.obtalor.android.app.ui.expen.ExploreExpen;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExploreResponseListener implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener
    {
    /**
     * Chooses the branch in onResponse: 1 for the item list, anything else for categories.
     * Scrolling ignores it, and both error branches make the same call.
     */
    public final int kind;
    public final ExploreExpen exploreActivity;
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int diff, int oldScrollX, int oldScrollY) {

        int itemListW = ExploreExpen.classInitMarker;

        // diff is the new vertical scroll offset. The bottom is reached when it equals the content
        // height minus the viewport height, e.g. 2400 minus 800 gives 1600.
        ExploreExpen exploreActivityW = this.exploreActivity;

        exploreActivityW.getClass();

        // scrolled to the bottom: load the next page or mark the end of the list
        if (diff == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {

            // Suppose currentPage starts at 1 and totalPages is 3. After three loaded pages
            // currentPage is 4, so the next bottom scroll shows the end-of-list view instead of
            // loading.
            if (exploreActivityW.currentPage <= exploreActivityW.totalPages) {
                exploreActivityW.loadExpen(exploreActivityW.categoryId, exploreActivityW.subcategoryId, exploreActivityW.keyword, exploreActivityW.regency, exploreActivityW.sortBy, exploreActivityW.latitude, exploreActivityW.longitude);

            } else {


                exploreActivityW.binding.endOfListView.setVisibility(View.VISIBLE);
                exploreActivityW.binding.loadMoreSpinner.setVisibility(View.GONE);
            }

        }
    }
    @Override
    public final void onErrorResponse(VolleyError error)
    {
        switch(this.kind)
        {
            case 2:
            {
                ExploreExpen ExploreExpenT = this.exploreActivity;

                int exploreExpen = ExploreExpen.classInitMarker;
                ExploreExpenT.showConnectionError();
                return;
            }
            default:
            {
                ExploreExpen ExploreExpenT = this.exploreActivity;

                int exploreExpen = ExploreExpen.classInitMarker;
                ExploreExpenT.showConnectionError();
                return;
            }
        }
    }
    @Override
    public final void onResponse(Object response)
    {
        switch(this.kind)
        {
            case 1:
            {
                String str = (String)response;
                int page = exploreActivity.currentPage;
                ArrayList<ModelPopulerExpen> s22 = exploreActivity.expenList;
                // The first page swaps the loading view for the content and clears expenList, so a
                // reload replaces the old items. Later pages only hide the load-more spinner and
                // append.
                if (page == 1)
                {
                    exploreActivity.binding.loadingLayout.setVisibility(View.GONE);
                    exploreActivity.binding.contentLayout.setVisibility(View.VISIBLE);
                    exploreActivity.binding.listLayout.setVisibility(View.VISIBLE);
                    s22.clear();
                } else {

                    exploreActivity.binding.loadMoreSpinner.setVisibility(View.INVISIBLE);
                }

                try {

                    // Parsing json object response
                    // response will be a json object


                    JSONObject jSONObjectV = new JSONObject(str);

                    boolean success =

                            jSONObjectV.getBoolean("success");
                    // page and pages arrive as strings. A missing key or a non-number throws and
                    // ends in showNoData, and totalPages is stored before success is checked.
                    int page1 = Integer.parseInt(jSONObjectV.getString("page"));
                    exploreActivity.totalPages = Integer.parseInt(jSONObjectV.getString("pages"));

                    if (success)
                    {

                        if (jSONObjectV.has("data")){


                            JSONArray jSONArrayV = jSONObjectV.getJSONArray("data");
                            // A missing field in any item throws out of the loop. Items added
                            // before it stay in expenList, but no adapter is set.
                            for (int i = 0; i < jSONArrayV.length(); ++i)
                            {
                                JSONObject jSONObjectV2 = jSONArrayV.getJSONObject(i);
                                ModelPopulerExpen modelPopulerExpenW = new ModelPopulerExpen();

                                modelPopulerExpenW.setId(jSONObjectV2.getString("id"));
                                modelPopulerExpenW.setTitle(jSONObjectV2.getString("title"));
                                modelPopulerExpenW.setRegency(ClassLib.ucWords(jSONObjectV2.getString("regency")));
                                modelPopulerExpenW.setPrice(jSONObjectV2.getString("price"));
                                modelPopulerExpenW.setDiscount(jSONObjectV2.getString("discount"));
                                modelPopulerExpenW.setRating(jSONObjectV2.getString("rating"));
                                modelPopulerExpenW.setTotal_review(jSONObjectV2.getString("total_review"));
                                modelPopulerExpenW.setDistance(jSONObjectV2.getString("distance"));
                                modelPopulerExpenW.setImg(jSONObjectV2.getString("img"));

                                s22.add(modelPopulerExpenW);
                            }


                            // The size covers all pages so far, so a later page with an empty data
                            // array still rebuilds the adapter and advances currentPage. For
                            // example, ten items from page 1 and none from page 2 leave
                            // currentPage at 3.
                            if (s22.size() > 0){


                                // A new adapter over the whole accumulated list replaces the old
                                // one on every page.
                                HomeContentAdapter adapter = new
                                        HomeContentAdapter(exploreActivity.getApplicationContext(), s22, 0);

                                exploreActivity.binding.expenRecyclerView.setAdapter(adapter);

                                exploreActivity.currentPage++;

                            }else {

                                exploreActivity.showNoData();
                            }


                        }else {

                            exploreActivity.showNoData();
                        }

                    }else {

                        // success false shows the no-data state even when earlier pages are
                        // already listed.
                        exploreActivity.showNoData();
                    }


                } catch (JSONException | NumberFormatException e) {
                    exploreActivity.showNoData();
                }

                return;
            }
            default:
            {
                String str = (String)response;
                int itemListW = ExploreExpen.classInitMarker;

                ExploreExpen exploreActivityW = this.exploreActivity;
                exploreActivityW.getClass();

                JSONArray jSONArrayW;
                JSONObject jSONObjectW1;
                try {
                    JSONObject jSONObjectW = new JSONObject(str);

                    boolean successWW = jSONObjectW.getBoolean("success");

                    // A failed or data-less response returns here, leaving categoryList as it was.
                    if (successWW && jSONObjectW.has("data"))
                    {
                        jSONArrayW = jSONObjectW.getJSONArray("data");
                    }else {
                        return;
                    }

                }catch (JSONException e){
                    return;
                }
                ArrayList<ModelCategory> a2 = exploreActivityW.categoryList;
                try {


                    // The list is cleared only after a data array is found. A bad item mid-loop is
                    // swallowed by the catch, leaving only the categories read before it.
                    a2.clear();

                    for (int i2 = 0; i2 < jSONArrayW.length(); ++i2) {
                        jSONObjectW1 = jSONArrayW.getJSONObject(i2);

                        ModelCategory modelCategoryW = new ModelCategory();

                        modelCategoryW.setId(jSONObjectW1.getString("id"));
                        // The category name comes from the subcategory key.
                        modelCategoryW.setName(jSONObjectW1.getString("subcategory"));
                        modelCategoryW.setSlug(jSONObjectW1.getString("slug"));

                        a2.add(modelCategoryW);
                    }


                }catch (JSONException ignored){

                }
            }
        }
    }
    public ExploreResponseListener(ExploreExpen exploreExpen, int i)
    {
        this.kind = i;
        this.exploreActivity = exploreExpen;
    }

}
