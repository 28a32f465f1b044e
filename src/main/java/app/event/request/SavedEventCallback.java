/*
 * Drives the saved events list on SavedEvent. A chip change restarts paging from page 1 with the
 * chosen slug, and reaching the bottom of the scroll view asks for the next page. The Volley
 * callbacks then fill or reset the list. Paging state lives on the screen: page is the next page
 * to request, onResponse advances it after a page that leaves the list non-empty, and totalPages
 * comes from the server. Both callbacks treat page 1 as a fresh load, so only then is the list
 * cleared or the retry view shown.
 */
package app.event.request;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelChipGroup;
import id.obtalor.android.app.model.ModelSaved;
import id.obtalor.android.app.ui.event.SavedEvent;

import app.adapter.HomeContentAdapter;
import com.google.android.material.chip.ChipGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SavedEventCallback implements ChipGroup.OnCheckedChangeListener,Response.Listener,Response.ErrorListener,NestedScrollView.OnScrollChangeListener{

    public final SavedEvent event;

    public SavedEventCallback(SavedEvent event){this.event = event;}

    @Override
    public void onCheckedChanged(ChipGroup group, int position) {
        // -1 means no chip is checked, so the current filter and data stay.
        if (position != -1) {
            // The value the group reports is used as an index into chipList, so chip ids have to
            // match list positions.
            event.selectedSlug = event.chipList.get(position).getSlug();
            // Resetting page to 1 makes onResponse clear savedList and treat the reply as a fresh
            // list.
            event.page = 1;

            event.loadData();
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // True only at the exact bottom: the child's height minus the viewport's height is the
        // largest scrollY, for example 2400 - 800 = 1600.
        if (scrollY == ( v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() ) ) {
            // page has already moved past the last loaded page, so with totalPages 3 loads run for
            // pages 2 and 3 and stop once page reaches 4.
            if (event.page <= event.totalPages) {
                event.loadData(); // load the next page
            } else {
                // Past the last page, the end-of-list label replaces the load-more spinner.
                event.binding.tvNoMoreData.setVisibility(VISIBLE);
                ((SpinKitView) event.binding.spinKitLoadMore).setVisibility(GONE);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A failure on page 1 swaps the screen for the retry view. On later pages the loaded list
        // stays and the load-more spinner is hidden.
        if (event.page == 1) {
            event.binding.layoutContent.setVisibility(GONE);
            event.binding.layoutContainer.setVisibility(VISIBLE);
            event.binding.loading.setVisibility(GONE);
            ((ImageView) event.binding.imgEmpty).setVisibility(GONE);
            ((Button) event.binding.btnRetry).setVisibility(VISIBLE);
            ((ImageView) event.binding.imgNoConnection).setVisibility(VISIBLE);
            ((SpinKitView) event.binding.spinKitLoadMore).setVisibility(INVISIBLE);
            ((TextView) event.binding.tvErrorTitle).setText(R.string.no_internet_connection);
            ((TextView) event.binding.tvErrorMessage).setText(R.string.please_check_you_internet_connection_and_try_again);
        } else {
            ((SpinKitView) event.binding.spinKitLoadMore).setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onResponse(Object object) {
        String response = (String)object;
        // Page 1 resets the screen and empties savedList; later pages only hide the load-more
        // spinner and append.
        if (event.page == 1) {
            event.binding.loading.setVisibility(GONE);
            event.binding.layoutContent.setVisibility(VISIBLE);
            event.binding.layoutContainer.setVisibility(VISIBLE);
            event.savedList.clear();
        } else {
            ((SpinKitView) event.binding.spinKitLoadMore).setVisibility(INVISIBLE);
        }
        try {
            JSONObject jobj = new JSONObject(response);
            Boolean success = jobj.getBoolean("success");
            String page = jobj.getString("page");
            int pageInt = Integer.parseInt(page);

            String pages = jobj.getString("pages");
            // totalPages is set from pages before success is checked, so a reply with success
            // false still updates it.
            event.totalPages = Integer.parseInt(pages);

            if (success) {
                // With success but no data key, nothing changes beyond the page-1 reset above.
                if (jobj.has("data")) {
                    JSONArray jsonArray = jobj.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String id_event = jsonObject.getString("id_ref");
                        String title = jsonObject.getString("title");
                        String type_event = jsonObject.getString("type_event");
                        String date_event = jsonObject.getString("date_event");
                        String time_start = jsonObject.getString("time_start");
                        String time_end = jsonObject.getString("time_end");
                        String loc = jsonObject.getString("location");
                        String price = jsonObject.getString("price");
                        String type = jsonObject.getString("type");
                        String created_at = jsonObject.getString("created_at");
                        String img = jsonObject.getString("img");

                        ModelSaved md = new ModelSaved();
                        md.setId_ref(id_event);
                        md.setTitle(title);
                        md.setType_event(type_event);
                        md.setDate_event(date_event);
                        md.setTime_start(time_start);
                        md.setTime_end(time_end);
                        md.setLocation(loc);
                        md.setPrice(price);
                        md.setType(type);
                        md.setCreated_at(created_at);
                        md.setImg(img);
                        event.savedList.add(md);
                    }
                    // savedList holds every page so far, so the check is on the whole list: page
                    // advances whenever it is non-empty, even if this page added nothing.
                    if (event.savedList.size() > 0) {
                        // A new adapter over the whole savedList replaces the previous one after
                        // every page.
                        HomeContentAdapter adapter = new HomeContentAdapter(event, event.savedList, 11);
                        ((RecyclerView) event.binding.recyclerView).setAdapter(adapter);
                        event.page++;
                    } else {
                        // Reached only while the list is still empty, which can only be a first
                        // page with no items.
                        event.showEmpty();
                        event.savedList.clear();
                    }
                }
            } else {
                event.showEmpty();
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing field falls back to the empty state, also on later
            // pages, where the items already loaded stay in savedList.
            event.showEmpty();
        }
    }
}
