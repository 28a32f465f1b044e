/*
 * Acts as MyOrderFragment's chip listener, scroll listener and Volley success and error listener,
 * with an index fixed at construction choosing how responses are parsed. Index 1 handles a full
 * reload that replaces the order list; any other index handles one page, clearing the list for
 * page 1 and appending after it, then advancing the page. The fragment's filter, page, counter and
 * orders fields are the shared state: a chip change resets page to 1 and calls loadPage, scrolling
 * to the bottom compares page with counter, and a paged response sets counter and increments page.
 */
package app.home;

import app.adapter.OrderListAdapter;
import com.google.android.material.chip.ChipGroup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.model.ModelChipGroup;
import id.obtalor.android.app.model.ModelMyOrder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Handles chip filtering, paging on scroll and the order list responses.
public final class OrderResponseHandler implements ChipGroup.OnCheckedChangeListener, Response.Listener, Response.ErrorListener, NestedScrollView.OnScrollChangeListener {
    /**
     * For errors every value shows the no-internet state; for responses 1 selects the full reload
     * and any other value the paged path.
     */
    public final int index;
    public final MyOrderFragment fragment;

    public OrderResponseHandler(final MyOrderFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final ChipGroup group, final int chipId) {
        // ChipGroup reports -1 when no chip is checked; that case leaves the filter and list
        // unchanged.
        if (chipId != -1) {
            // The checked chip's id is used as a position in chipGroups, so chip ids must run 0,
            // 1, 2 in list order; chip id 2 selects the slug of chipGroups.get(2).
            this.fragment.filter = ((ModelChipGroup) this.fragment.chipGroups.get(chipId)).getSlug();
            // Resetting to 1 makes the next paged response clear the old orders instead of
            // appending to them.
            this.fragment.page = 1;
            this.fragment.loadPage();
            return;
        }
        final int state_NONE = MyOrderFragment.STATE_NONE;
    }

    @Override
    public final void onScrollChange(final NestedScrollView nestedScrollView, final int scrollX, final int n, final int oldScrollX, final int oldScrollY) {
        // n is the new vertical scroll offset; the bottom is content height minus viewport height,
        // e.g. 3000 − 1200 = 1800 px, and only an exact match triggers.
        final int state_NONE = MyOrderFragment.STATE_NONE;
        // Reached the bottom: load the next page or show the end of the list
        if (n == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            // page is the next page to request and counter the server's page count: with counter 3
            // and page 4 after loading page 3, the end marker shows instead.
            if (this.fragment.page <= this.fragment.counter) {
                this.fragment.loadPage();
            }
            else {
                this.fragment.binding.endOfListView.setVisibility(View.VISIBLE);
                this.fragment.binding.pageLoader.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        // Both branches call showNoInternet, so the index does not change error handling.
        switch (this.index) {
            default: {
                final int state_NONE = MyOrderFragment.STATE_NONE;
                this.fragment.showNoInternet();
                return;
            }
            case 2: {
                this.fragment.showNoInternet();
            }
        }
    }

    @Override
    public final void onResponse(final Object o) {
        switch (this.index) {
            default: {
                final String s = (String)o;
                // Page 1 starts a new list, swapping the loading layout for the result layouts and
                // dropping old orders; later pages only hide the page loader, INVISIBLE keeping
                // its space.
                if (this.fragment.page == 1) {
                    this.fragment.binding.loadingLayout.setVisibility(View.GONE);
                    this.fragment.binding.resultLayout.setVisibility(View.VISIBLE);
                    this.fragment.binding.dataLayout.setVisibility(View.VISIBLE);
                    this.fragment.binding.errorLayout.setVisibility(View.GONE);
                    this.fragment.orders.clear();
                }
                else {
                    this.fragment.binding.pageLoader.setVisibility(View.INVISIBLE);
                }
                try {
                    final JSONObject jsonObject = new JSONObject(s);
                    // A missing success, page or pages key throws JSONException, and a non-numeric
                    // page or pages throws NumberFormatException; both end in the empty state.
                    final boolean boolean1 = jsonObject.getBoolean("success");
                    Integer.parseInt(jsonObject.getString("page"));
                    // counter is stored before success is checked, so even an unsuccessful
                    // response updates the page count.
                    this.fragment.counter = Integer.parseInt(jsonObject.getString("pages"));
                    if (boolean1) {
                        // A successful response without data leaves the list and page unchanged.
                        if (jsonObject.has("data")) {
                            final JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Every field is read with getString, so one missing key in any item
                            // throws and sends the whole response to the empty state.
                            for (int i = 0; i < jsonArray.length(); ++i) {
                                final JSONObject j = jsonArray.getJSONObject(i);
                                final ModelMyOrder modelMyOrder = new ModelMyOrder();
                                modelMyOrder.setId(j.getString("id"));
                                modelMyOrder.setTitle(j.getString("title"));
                                modelMyOrder.setTime_left(j.getString("time_left"));
                                modelMyOrder.setDate_order(j.getString("date_order"));
                                modelMyOrder.setTotal_ticket(j.getString("total_ticket"));
                                modelMyOrder.setDate_event(j.getString("date_event"));
                                modelMyOrder.setType_order(j.getString("type_order"));
                                modelMyOrder.setStatus(j.getString("status"));
                                modelMyOrder.setSelected_date(j.getString("selected_date"));
                                modelMyOrder.setValid_period_type(j.getString("valid_period_type"));
                                modelMyOrder.setValid_period(j.getString("valid_period"));
                                modelMyOrder.setValid_period_date(j.getString("valid_period_date"));
                                modelMyOrder.setCheck_in_date(j.getString("check_in_date"));
                                modelMyOrder.setCheck_out_date(j.getString("check_out_date"));
                                modelMyOrder.setRoom_qty(j.getString("room_qty"));
                                modelMyOrder.setAdult_qty(j.getString("adult_qty"));
                                modelMyOrder.setChildren_qty(j.getString("children_qty"));
                                modelMyOrder.setNight(j.getString("night"));
                                modelMyOrder.setValid_date_start(j.getString("valid_date_start"));
                                modelMyOrder.setValid_date_end(j.getString("valid_date_end"));
                                modelMyOrder.setImg(j.getString("img"));
                                this.fragment.orders.add(modelMyOrder);
                            }
                            // The size check covers the accumulated list: an empty page 2 after 10
                            // orders keeps those 10 and still advances page to 3.
                            if (this.fragment.orders.size() > 0) {
                                this.fragment.binding.orderList.setAdapter(new OrderListAdapter(this.fragment.getActivity(), this.fragment.orders));
                                // page advances only here, so a failed or unparsable response
                                // leaves it unchanged for the next loadPage.
                                ++this.fragment.page;
                            }
                            else {
                                this.fragment.showEmptyState();
                                this.fragment.orders.clear();
                            }
                            return;
                        }
                    }
                    else {
                        this.fragment.showEmptyState();
                    }
                }
                catch (JSONException | NumberFormatException ex) {
                    // Both parse exceptions end here; orders added before the failure stay in the
                    // list.
                    this.fragment.showEmptyState();
                }
                return;
            }
            // The full reload path never touches page or counter.
            case 1: {
                final String s2 = (String)o;
                // This path shows the result layouts before parsing, whatever the current page.
                this.fragment.binding.loadingLayout.setVisibility(View.GONE);
                this.fragment.binding.resultLayout.setVisibility(View.VISIBLE);
                this.fragment.binding.dataLayout.setVisibility(View.VISIBLE);
                this.fragment.binding.errorLayout.setVisibility(View.GONE);
                try {
                    final JSONObject jsonObject2 = new JSONObject(s2);
                    if (!jsonObject2.getBoolean("success")) {
                        this.fragment.showEmptyState();
                        return;
                    }
                    // With success but no data it returns early, keeping the previous orders on
                    // screen.
                    if (!jsonObject2.has("data")) {
                        return;
                    }
                    final JSONArray jsonArray2 = jsonObject2.getJSONArray("data");
                    // The list is cleared only once a data array is present, so the reload
                    // replaces rather than appends.
                    this.fragment.orders.clear();
                    for (int k = 0; k < jsonArray2.length(); ++k) {
                        final JSONObject j2 = jsonArray2.getJSONObject(k);
                        final ModelMyOrder modelMyOrder2 = new ModelMyOrder();
                        modelMyOrder2.setId(j2.getString("id"));
                        modelMyOrder2.setTitle(j2.getString("title"));
                        modelMyOrder2.setTime_left(j2.getString("time_left"));
                        modelMyOrder2.setDate_order(j2.getString("date_order"));
                        modelMyOrder2.setTotal_ticket(j2.getString("total_ticket"));
                        modelMyOrder2.setDate_event(j2.getString("date_event"));
                        modelMyOrder2.setType_order(j2.getString("type_order"));
                        modelMyOrder2.setStatus(j2.getString("status"));
                        modelMyOrder2.setSelected_date(j2.getString("selected_date"));
                        modelMyOrder2.setValid_period_type(j2.getString("valid_period_type"));
                        modelMyOrder2.setValid_period(j2.getString("valid_period"));
                        modelMyOrder2.setValid_period_date(j2.getString("valid_period_date"));
                        modelMyOrder2.setCheck_in_date(j2.getString("check_in_date"));
                        modelMyOrder2.setCheck_out_date(j2.getString("check_out_date"));
                        modelMyOrder2.setRoom_qty(j2.getString("room_qty"));
                        modelMyOrder2.setAdult_qty(j2.getString("adult_qty"));
                        modelMyOrder2.setChildren_qty(j2.getString("children_qty"));
                        modelMyOrder2.setNight(j2.getString("night"));
                        modelMyOrder2.setValid_date_start(j2.getString("valid_date_start"));
                        modelMyOrder2.setValid_date_end(j2.getString("valid_date_end"));
                        modelMyOrder2.setImg(j2.getString("img"));
                        this.fragment.orders.add(modelMyOrder2);
                    }
                    if (this.fragment.orders.size() > 0) {
                        this.fragment.binding.orderList.setAdapter(new OrderListAdapter(this.fragment.getActivity(), this.fragment.orders));
                    }
                    else {
                        this.fragment.showEmptyState();
                        this.fragment.orders.clear();
                    }
                }
                catch (JSONException ex2) {
                    // Only JSONException is caught here, as this path parses no numbers.
                    this.fragment.showEmptyState();
                }
            }
        }
    }
}
