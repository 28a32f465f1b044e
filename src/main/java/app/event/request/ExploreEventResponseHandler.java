/*
 * Handles the explore screen's network callbacks and its endless scroll. Reaching the bottom asks
 * the host to load the next page with its current filters while page is at most loadCount. Each
 * events response sets loadCount from the server's "pages", appends parsed events to eventItems
 * and advances page, so these two counters decide when the end label appears. Action 1 instead
 * parses the category list, and every request error shows the host's no-internet state.
 */
package app.event.request;

import android.view.View;

import app.adapter.EventAdapter;

import androidx.core.widget.NestedScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelPopulerEvent;
import id.obtalor.android.app.ui.event.ExploreEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExploreEventResponseHandler implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    /**
     * Selects the response branch: 1 parses categories and any other value parses an events page.
     * Errors behave the same whatever the value.
     */
    public final int action;
    public final ExploreEvent host;

    public ExploreEventResponseHandler(ExploreEvent exploreEvent, int i) {
        this.action = i;
        this.host = exploreEvent;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int oldScrollY) {
        int i2 = ExploreEvent.DEFAULT_FILTER_ID;
        ExploreEvent exploreEvent = this.host;
        exploreEvent.getClass();
        // Reached the bottom of the scroll content
        if (i == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            // The bottom test above needs an exact match with the largest scroll offset. For
            // example, with loadCount 3, page 3 still loads; once that response advances page to
            // 4, the next bottom reach shows the end label and hides the spinner instead.
            if (exploreEvent.page <= exploreEvent.loadCount) {
                exploreEvent.loadEvents(exploreEvent.eventTypeFilter, exploreEvent.priceTypeFilter, exploreEvent.categoryName, exploreEvent.timeFilter, exploreEvent.selectedSlug, exploreEvent.latitudeText, exploreEvent.longitudeText);
            } else {
                exploreEvent.binding.tvEndPg.setVisibility(View.VISIBLE);
                exploreEvent.binding.skvLoadPg.setVisibility(View.GONE);
            }
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        int i = this.action;
        ExploreEvent exploreEvent = this.host;
        switch (i) {
            case 0:
                int i2 = ExploreEvent.DEFAULT_FILTER_ID;
                exploreEvent.showNoInternet();
                return;
            case 1:
                exploreEvent.showNoInternet();
                return;
            default:
                exploreEvent.showNoInternet();
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        int i2 = this.action;
        ExploreEvent exploreEvent = this.host;
        switch (i2) {
            case 1:
                String str2 = (String) obj;
                exploreEvent.getClass();
                try {
                    // Categories are replaced only when success is true and data exists.
                    // Otherwise, or on malformed JSON, the old list stays, except that an error
                    // partway through the array leaves it cleared and partly refilled.
                    JSONObject jSONObject3 = new JSONObject(str2);
                    if (jSONObject3.getBoolean("success") && jSONObject3.has("data")) {
                        JSONArray jSONArray2 = jSONObject3.getJSONArray("data");
                        exploreEvent.categories.clear();
                        for (int i6 = 0; i6 < jSONArray2.length(); i6++) {
                            JSONObject jSONObject4 = jSONArray2.getJSONObject(i6);
                            ModelCategory modelCategory = new ModelCategory();
                            modelCategory.setId(jSONObject4.getString("id"));
                            modelCategory.setName(jSONObject4.getString("category"));
                            modelCategory.setSlug(jSONObject4.getString("slug"));
                            exploreEvent.categories.add(modelCategory);
                        }
                        return;
                    }
                    return;
                } catch (JSONException unused2) {
                    return;
                }
            default:
                String str3 = (String) obj;
                int i7 = exploreEvent.page;
                ArrayList arrayList = exploreEvent.eventItems;
                // Page 1 is a fresh query: the loading layout gives way to the content and earlier
                // results are cleared. Later pages only hide the pagination spinner and append.
                if (i7 == 1) {
                    exploreEvent.binding.layLoad.setVisibility(View.GONE);
                    exploreEvent.binding.contentView.setVisibility(View.VISIBLE);
                    exploreEvent.binding.eventListView.setVisibility(View.VISIBLE);
                    arrayList.clear();
                } else {
                    exploreEvent.binding.skvLoadPg.setVisibility(View.INVISIBLE);
                }
                try {
                    JSONObject jSONObject5 = new JSONObject(str3);
                    boolean z = jSONObject5.getBoolean("success");
                    // The page value is parsed and discarded, but a non-numeric or missing value
                    // still throws and ends in the empty state. "pages" becomes loadCount, the
                    // limit the scroll listener checks, and it is set even when success is false.
                    Integer.parseInt(jSONObject5.getString("page"));
                    exploreEvent.loadCount = Integer.parseInt(jSONObject5.getString("pages"));
                    if (z) {
                        if (jSONObject5.has("data")) {
                            JSONArray jSONArray3 = jSONObject5.getJSONArray("data");
                            for (int i8 = 0; i8 < jSONArray3.length(); i8++) {
                                JSONObject jSONObject6 = jSONArray3.getJSONObject(i8);
                                ModelPopulerEvent modelPopulerEvent2 = new ModelPopulerEvent();
                                modelPopulerEvent2.setId_event(jSONObject6.getString("id_event"));
                                modelPopulerEvent2.setTitle(jSONObject6.getString("title"));
                                modelPopulerEvent2.setType_event(jSONObject6.getString("type_event"));
                                modelPopulerEvent2.setDate_event(jSONObject6.getString("date_event"));
                                modelPopulerEvent2.setTime_start(jSONObject6.getString("time_start"));
                                modelPopulerEvent2.setTime_end(jSONObject6.getString("time_end"));
                                modelPopulerEvent2.setPrice(jSONObject6.getString("price"));
                                modelPopulerEvent2.setCurrency(jSONObject6.getString("currency"));
                                modelPopulerEvent2.setImg(jSONObject6.getString("img"));
                                arrayList.add(modelPopulerEvent2);
                            }
                            // The list also holds earlier pages, so an empty later page still
                            // passes this check and advances page. The empty state appears only
                            // when nothing has been loaded at all. A new adapter over the whole
                            // list replaces the old one each time.
                            if (arrayList.size() > 0) {
                                EventAdapter eventAdapter = new EventAdapter(exploreEvent.getApplicationContext(), arrayList, 1);
                                exploreEvent.binding.rvEvent.setAdapter(eventAdapter);
                                exploreEvent.page++;
                                return;
                            } else {
                                exploreEvent.showEmptyState();
                                return;
                            }
                        }
                        exploreEvent.showEmptyState();
                        return;
                    }
                    exploreEvent.showEmptyState();
                    return;
                } catch (JSONException | NumberFormatException unused3) {
                    exploreEvent.showEmptyState();
                    return;
                }
        }
    }
}
