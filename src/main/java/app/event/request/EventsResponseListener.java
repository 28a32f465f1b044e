/*
 * Parses the events response for a MainEvent screen. It fills the activity's popularEvents and
 * upcomingEvents lists, attaches adapters and flips the shimmer, loading, content and empty
 * layouts. The popularLoaded and upcomingLoaded flags on MainEvent are shared state. They persist
 * between array elements and between responses, and together they decide whether content or the
 * empty panel ends up visible. Any Volley error, a false success flag or malformed JSON all end
 * with the shimmer stopped and only the empty layout shown.
 */
package app.event.request;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.adapter.EventAdapter;
import app.adapter.HomeContentAdapter;
import id.obtalor.android.app.model.ModelPopulerEvent;
import id.obtalor.android.app.ui.event.MainEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventsResponseListener implements Response.Listener, Response.ErrorListener {
    /**
     * The activity whose binding, lists and loaded flags this listener writes.
     */
    public final MainEvent event;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MainEvent mainEvent = this.event;
        ((ShimmerFrameLayout) mainEvent.binding.shimmerLayout).stopShimmer();
        mainEvent.binding.loadingLayout.setVisibility(View.GONE);
        mainEvent.binding.contentLayout.setVisibility(View.GONE);
        mainEvent.binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        MainEvent mainEvent = this.event;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // getBoolean throws if success is missing or not a boolean, which sends control to the
            // catch below.
            if (jSONObject.getBoolean("success")) {
                ((ShimmerFrameLayout) mainEvent.binding.shimmerLayout).stopShimmer();
                mainEvent.binding.loadingLayout.setVisibility(View.GONE);
                mainEvent.binding.contentLayout.setVisibility(View.VISIBLE);
                mainEvent.binding.emptyLayout.setVisibility(View.GONE);
                // With success true but no data key, the method returns with the content layout
                // visible and whatever adapters were set before.
                if (jSONObject.has("data")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    // Each element may carry the popular key, the upcoming key, both or neither;
                    // the keys are matched exactly as written. An empty data array skips the loop
                    // and leaves content visible.
                    for (int i12 = 0; i12 < jSONArray.length(); i12++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i12);
                        if (jSONObject2.has("popular_event")) {
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("popular_event");
                            // Cleared before filling, so a new response replaces the list rather
                            // than appending. If two elements carry this key, the last one wins.
                            mainEvent.popularEvents.clear();
                            for (int i13 = 0; i13 < jSONArray2.length(); i13++) {
                                // getString throws on any missing field, abandoning the whole
                                // parse into the catch; items already added stay in the list.
                                JSONObject jSONObject3 = jSONArray2.getJSONObject(i13);
                                ModelPopulerEvent modelPopulerEvent = new ModelPopulerEvent();
                                modelPopulerEvent.setId_event(jSONObject3.getString("id_event"));
                                modelPopulerEvent.setTitle(jSONObject3.getString("title"));
                                modelPopulerEvent.setType_event(jSONObject3.getString("type_event"));
                                modelPopulerEvent.setDate_event(jSONObject3.getString("date_event"));
                                modelPopulerEvent.setTime_start(jSONObject3.getString("time_start"));
                                modelPopulerEvent.setTime_end(jSONObject3.getString("time_end"));
                                modelPopulerEvent.setCurrency(jSONObject3.getString("currency"));
                                modelPopulerEvent.setPrice(jSONObject3.getString("price"));
                                modelPopulerEvent.setImg(jSONObject3.getString("img"));
                                mainEvent.popularEvents.add(modelPopulerEvent);
                            }
                            // When the array is empty, the flag goes false and the header hides,
                            // but the adapter already on the list is not replaced.
                            if (mainEvent.popularEvents.size() > 0) {
                                mainEvent.popularLoaded = true;
                                HomeContentAdapter homeContentAdapter = new HomeContentAdapter(mainEvent.getApplicationContext(), mainEvent.popularEvents, 6);
                                ((RecyclerView) mainEvent.binding.popularList).setAdapter(homeContentAdapter);
                                mainEvent.binding.popularHeader.setVisibility(View.VISIBLE);
                            } else {
                                mainEvent.popularLoaded = false;
                                mainEvent.binding.popularHeader.setVisibility(View.GONE);
                            }
                        }
                        if (jSONObject2.has("upcaming_event")) {
                            JSONArray jSONArray3 = jSONObject2.getJSONArray("upcaming_event");
                            // Same rules as the popular section: the list is cleared first, and
                            // one missing field ends the parse.
                            mainEvent.upcomingEvents.clear();
                            for (int i14 = 0; i14 < jSONArray3.length(); i14++) {
                                JSONObject jSONObject4 = jSONArray3.getJSONObject(i14);
                                ModelPopulerEvent modelPopulerEvent2 = new ModelPopulerEvent();
                                modelPopulerEvent2.setId_event(jSONObject4.getString("id_event"));
                                modelPopulerEvent2.setTitle(jSONObject4.getString("title"));
                                modelPopulerEvent2.setType_event(jSONObject4.getString("type_event"));
                                modelPopulerEvent2.setDate_event(jSONObject4.getString("date_event"));
                                modelPopulerEvent2.setTime_start(jSONObject4.getString("time_start"));
                                modelPopulerEvent2.setTime_end(jSONObject4.getString("time_end"));
                                modelPopulerEvent2.setCurrency(jSONObject4.getString("currency"));
                                modelPopulerEvent2.setPrice(jSONObject4.getString("price"));
                                modelPopulerEvent2.setImg(jSONObject4.getString("img"));
                                mainEvent.upcomingEvents.add(modelPopulerEvent2);
                            }
                            // An empty array hides the whole upcoming container and sets the flag
                            // false.
                            if (mainEvent.upcomingEvents.size() > 0) {
                                mainEvent.upcomingLoaded = true;
                                EventAdapter eventAdapter = new EventAdapter(mainEvent.getApplicationContext(), mainEvent.upcomingEvents, 1);
                                ((RecyclerView) mainEvent.binding.upcomingList).setAdapter(eventAdapter);
                                mainEvent.binding.upcomingContainer.setVisibility(View.VISIBLE);
                            } else {
                                mainEvent.upcomingLoaded = false;
                                mainEvent.binding.upcomingContainer.setVisibility(View.GONE);
                            }
                        }
                        // Runs once per data element, using flags that may come from earlier
                        // elements or earlier responses. For example, with data [{popular: 2
                        // items}, {upcoming: []}], the first pass sets popularLoaded true. The
                        // second pass sets upcomingLoaded false, so the empty layout covers the
                        // popular list too.
                        if (mainEvent.popularLoaded && mainEvent.upcomingLoaded) {
                            ((ShimmerFrameLayout) mainEvent.binding.shimmerLayout).stopShimmer();
                            mainEvent.binding.loadingLayout.setVisibility(View.GONE);
                            mainEvent.binding.contentLayout.setVisibility(View.VISIBLE);
                            mainEvent.binding.emptyLayout.setVisibility(View.GONE);
                        } else {
                            ((ShimmerFrameLayout) mainEvent.binding.shimmerLayout).stopShimmer();
                            mainEvent.binding.loadingLayout.setVisibility(View.GONE);
                            mainEvent.binding.contentLayout.setVisibility(View.GONE);
                            mainEvent.binding.emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
                return;
            }
            ((ShimmerFrameLayout) mainEvent.binding.shimmerLayout).stopShimmer();
            mainEvent.binding.loadingLayout.setVisibility(View.GONE);
            mainEvent.binding.contentLayout.setVisibility(View.GONE);
            mainEvent.binding.emptyLayout.setVisibility(View.VISIBLE);
        } catch (JSONException unused) {
            ((ShimmerFrameLayout) mainEvent.binding.shimmerLayout).stopShimmer();
            mainEvent.binding.loadingLayout.setVisibility(View.GONE);
            mainEvent.binding.contentLayout.setVisibility(View.GONE);
            mainEvent.binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public EventsResponseListener(MainEvent mainEvent) {
        this.event = mainEvent;
    }
}
