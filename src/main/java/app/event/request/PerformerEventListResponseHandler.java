/*
 * Loads a performer's event list page by page for PerformerEventFragment, with one object acting
 * as the scroll listener, the Volley success listener and the error listener. All three share the
 * fragment's page, pageCount and items. Reaching the bottom of the scroll view requests the next
 * page while page does not exceed pageCount; after that, it shows the end text. A successful reply
 * appends events, rebuilds the adapter and advances page. A parse failure or empty data shows the
 * no-data state. A failed request on the first page shows the no-connection message.
 */
package app.event.request;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.MultiViewAdapter;

public final class PerformerEventListResponseHandler implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {

    public final PerformerEventFragment owner;

    public PerformerEventListResponseHandler(PerformerEventFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Load the next page once the scroll view reaches its bottom
        final int maxScroll = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
        // maxScroll is the content height minus the viewport height, and only an exact match
        // counts as the bottom. For example, with content 2400 and viewport 1600, the load fires
        // at scrollY 800.
        if (scrollY == maxScroll) {
            // page holds the next page to request. With pageCount 3, pages 1 to 3 load, and once
            // page reaches 4 the end text replaces the spinner.
            if (owner.page <= owner.pageCount) {
                owner.loadEvents();
            } else {
                owner.binding.endText.setVisibility(View.VISIBLE);
                owner.binding.loadProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        final String responseBody = (String) response;
        final ArrayList<ModelEvent> items = owner.items;
        // Page 1 is a first load or a reload, so the list is cleared to avoid appending to old
        // results; later pages only hide the footer spinner.
        if (owner.page == 1) {
            owner.binding.loadLayout.setVisibility(View.GONE);
            owner.binding.adLayout.setVisibility(View.VISIBLE);
            owner.binding.noDataLayout.setVisibility(View.GONE);
            items.clear();
        } else {
            owner.binding.loadProgress.setVisibility(View.INVISIBLE);
        }
        try {
            JSONObject obj = new JSONObject(responseBody);
            final boolean success = obj.getBoolean("success");
            // The parsed page number is not kept, but a non-numeric value still throws
            // NumberFormatException and ends in showNoData.
            Integer.parseInt(obj.getString("page"));
            // pageCount is updated before success is checked, so even a reply with success false
            // sets it; for example, "pages":"3" gives 3.
            owner.pageCount = Integer.parseInt(obj.getString("pages"));
            if (success) {
                if (obj.has("data")) {
                    JSONArray jObj = obj.getJSONArray("data");
                    for (int i = 0; i < jObj.length(); i++) {
                        final JSONObject input = jObj.getJSONObject(i);
                        final ModelEvent item = new ModelEvent();
                        item.setId(input.getString("id"));
                        item.setTitle(input.getString("title"));
                        item.setType_event(input.getString("type_event"));
                        item.setDate_event(input.getString("date_event"));
                        item.setTime_start(input.getString("time_start"));
                        item.setTime_end(input.getString("time_end"));
                        item.setPrice(input.getString("price"));
                        item.setVenue(input.getString("venue"));
                        item.setAs(input.getString("as"));
                        item.setParticipant(input.getString("participant"));
                        item.setLink(input.getString("link"));
                        item.setMerchant_name(input.getString("merchant_name"));
                        item.setImg(input.getString("img"));

                        items.add(item);
                    }
                    // items also holds the earlier pages, and a fresh adapter over the whole list
                    // replaces the previous one on every successful page.
                    if (items.size() > 0) {
                        MultiViewAdapter adapter = new MultiViewAdapter(owner.requireContext(), items, owner.performerId);
                        owner.binding.expenseList.setAdapter(adapter);
                        // page advances only after a successful reply with items, so after a
                        // failure the same page number is requested on the next scroll to the
                        // bottom.
                        owner.page++;
                    } else {
                        owner.showNoData();
                        return;
                    }
                } else {
                    owner.showNoData();
                    return;
                }
            } else {
                owner.showNoData();
                return;
            }
        } catch (JSONException | NumberFormatException e) {
            owner.showNoData();
            return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Only a failed first load replaces the screen with the no-connection message. A failed
        // later page hides the load-more footer.
        if (owner.page == 1) {
            owner.binding.adLayout.setVisibility(View.GONE);
            owner.binding.noDataLayout.setVisibility(View.VISIBLE);
            owner.binding.loadLayout.setVisibility(View.GONE);
            owner.binding.reloadButton.setVisibility(View.GONE);
            owner.binding.emptyImage.setVisibility(View.GONE);
            owner.binding.lostConnectionImage.setVisibility(View.VISIBLE);
            owner.binding.loadProgress.setVisibility(View.INVISIBLE);
            owner.binding.headMessageText.setText(R.string.no_internet_connection);
            owner.binding.messageText.setText(R.string.please_check_you_internet_connection_and_try_again);
        } else {
            // page is left unchanged here, so the next time the view reaches the bottom the same
            // page is requested again.
            owner.binding.loadProgress.setVisibility(View.INVISIBLE);
        }
    }
}
