/*
 * Handles responses for a fragment's two event lists and drives paging of the second. Mode 1 fills
 * the upcoming list from one response; any other mode fills the past list a page at a time,
 * clearing it on page 1 and appending later pages. Parsed events go into the fragment's lists, an
 * EventAdapter is rebuilt over the whole list, and the fragment's pageNumber and totalPages record
 * progress, which onScrollChange reads to request the next page at the bottom of the view.
 */
package app.event.request;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EventAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.model.ModelEvent;
import id.obtalor.android.app.ui.event.ProfileEo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MerchantEventListResponseHandler implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {

    /**
     * 1 selects the upcoming-list branch of onResponse; every other value selects the paged
     * past-list branch.
     */
    public final int mode;
    public final EventListFragment fragment;
    public MerchantEventListResponseHandler(EventListFragment eventListFragment, int i) {
        this.mode = i;
        this.fragment = eventListFragment;
    }

    @Override
    public void onResponse(Object o) {
        EventListFragment fragment = this.fragment;
        switch (this.mode) {
            case 1: {
                String s = (String) o;
                // Set before parsing, so the flag is true even when the body is not valid JSON or
                // reports failure.
                fragment.upcomingLoaded = true;
                try {
                    JSONObject object = new JSONObject(s);
                    if (!object.getBoolean("success")) {
                        fragment.updateEmptyView();
                        return;
                    }
                    // The loading and empty layouts are hidden only once success is true; a false
                    // success goes straight to updateEmptyView with them unchanged.
                    fragment.binding.layLoad.setVisibility(View.GONE);
                    fragment.binding.layTidakAda.setVisibility(View.GONE);
                    fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                    fragment.binding.layUpcoming.setVisibility(View.VISIBLE);
                    if (!object.has("data")) {
                        fragment.updateEmptyView();
                        return;
                    }
                    JSONArray jsonArray = object.getJSONArray("data");
                    ArrayList list = fragment.upcomingEvents;
                    // Each item needs all nine keys; a missing one throws JSONException, and items
                    // added before it stay in the list while the catch shows the empty state.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ModelEvent event = new ModelEvent();
                        event.setId(jsonObject.getString("id"));
                        event.setTitle(jsonObject.getString("title"));
                        event.setType_event(jsonObject.getString("type_event"));
                        event.setDate_event(jsonObject.getString("date_event"));
                        event.setTime_start(jsonObject.getString("time_start"));
                        event.setTime_end(jsonObject.getString("time_end"));
                        event.setPrice(jsonObject.getString("price"));
                        event.setMerchant_name(jsonObject.getString("merchant_name"));
                        event.setImg(jsonObject.getString("img"));
                        list.add(event);
                    }
                    if (list.size() > 0) {
                        EventAdapter adapter = new EventAdapter(fragment.requireContext(), list, 0);
                        fragment.binding.rvEventUpcoming.setAdapter(adapter);
                        fragment.binding.layUpcoming.setVisibility(View.VISIBLE);
                        return;
                    }
                    fragment.updateEmptyView();
                } catch (JSONException e) {
                    fragment.updateEmptyView();
                }
                return;
            }
            // pageNumber is the page this response answers, because it only increases after a page
            // has been shown.
            default: {
                String s = (String) o;
                ArrayList list = fragment.pastEvents;
                // Page 1 resets the list and the loading and empty layouts; later pages keep what
                // is shown and only hide the bottom spinner, with INVISIBLE so its space stays
                // reserved.
                if (fragment.pageNumber == 1) {
                    fragment.pastLoaded = true;
                    fragment.binding.layLoad.setVisibility(View.GONE);
                    fragment.binding.layTidakAda.setVisibility(View.GONE);
                    fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                    list.clear();
                } else {
                    fragment.binding.skvLoadPg.setVisibility(View.INVISIBLE);
                }
                try {
                    JSONObject object = new JSONObject(s);
                    // success is read first but acted on only after the page fields, so a response
                    // with success false still updates totalPages.
                    boolean z = object.getBoolean("success");
                    // The page value is parsed only so that a non-numeric value throws. That
                    // NumberFormatException ends in the empty state, as a JSONException does.
                    Integer.parseInt(object.getString("page"));
                    // totalPages bounds paging in onScrollChange: with pages "3", pages 2 and 3
                    // are requested after page 1, then pageNumber reaches 4 and the end text
                    // shows.
                    fragment.totalPages = Integer.parseInt(object.getString("pages"));
                    if (z) {
                        if (object.has("data")) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                ModelEvent event = new ModelEvent();
                                event.setId(jsonObject.getString("id"));
                                event.setTitle(jsonObject.getString("title"));
                                event.setType_event(jsonObject.getString("type_event"));
                                event.setDate_event(jsonObject.getString("date_event"));
                                event.setTime_start(jsonObject.getString("time_start"));
                                event.setTime_end(jsonObject.getString("time_end"));
                                event.setPrice(jsonObject.getString("price"));
                                event.setMerchant_name(jsonObject.getString("merchant_name"));
                                event.setImg(jsonObject.getString("img"));
                                list.add(event);
                            }
                            // The adapter is rebuilt over the full accumulated list on each page,
                            // not over the new page alone.
                            if (list.size() > 0) {
                                EventAdapter adapter = new EventAdapter(fragment.requireContext(), list, 0);
                                fragment.binding.rvEventPast.setAdapter(adapter);
                                fragment.binding.lineUpcoming.setVisibility(View.VISIBLE);
                                fragment.binding.layPast.setVisibility(View.VISIBLE);
                                // pageNumber advances only after a page that leaves the list
                                // non-empty; a page that fails keeps the same number, so the next
                                // bottom scroll asks for it again.
                                fragment.pageNumber++;
                            } else {
                                fragment.updateEmptyView();
                            }
                        } else {
                            fragment.updateEmptyView();
                        }
                    } else {
                        fragment.updateEmptyView();
                    }
                } catch (JSONException | NumberFormatException e) {
                    // A NumberFormatException from page or pages also lands here, after a page-1
                    // response has already cleared the list.
                    fragment.updateEmptyView();
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.mode) {
            case 2:
                this.fragment.showNoInternetState();
                return;
            default:
                this.fragment.showNoInternetState();
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int oldScrollY) {
        // Load the next page once the list is scrolled to its bottom
        if (i != (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
            // Only the exact bottom offset triggers loading: a 2000-pixel child in an 800-pixel
            // view reaches it at scrollY 1200.
            return;
        }
        // While pages remain, the fragment loads the next one for the merchant id of the host
        // activity, which must be a ProfileEo; requireActivity() throws if the fragment is
        // detached.
        if (this.fragment.pageNumber <= this.fragment.totalPages) {
            EventListFragment eventListFragment = this.fragment;
            eventListFragment.loadPastEvents(((ProfileEo) eventListFragment.requireActivity()).merchantId);
            return;
        }
        // Past the last page the end text shows and the spinner is removed with GONE, freeing its
        // space.
        this.fragment.binding.tvEndPg.setVisibility(View.VISIBLE);
        this.fragment.binding.skvLoadPg.setVisibility(View.GONE);
    }
}
