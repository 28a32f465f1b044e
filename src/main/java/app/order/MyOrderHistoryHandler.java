/*
 * Loads the paged order history for MyorderHistory and extends it as the user scrolls. The scroll
 * callback asks the activity for the next page when the scroll view reaches its exact bottom, as
 * long as page has not passed totalPages. The response callback appends parsed ModelMyOrder
 * entries to the activity's shared orders list, sets a new adapter and advances page. Page 1 is
 * special in both network callbacks: a response clears the list and reveals the content, and a
 * failure replaces the screen with the no-connection layout.
 */
package app.order;

import app.adapter.OrderListAdapter;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyOrder;
import id.obtalor.android.app.ui.order.MyorderHistory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyOrderHistoryHandler implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    /**
     * Activity owning page, totalPages, orders and binding; every callback here reads or changes
     * these fields.
     */
    public final MyorderHistory history;

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The bottom is reached when scrollY equals the child's measured height minus the scroll
        // view's height: a 2400 px child in an 800 px view gives exactly 1600. The view must have
        // a child at index 0.
        MyorderHistory history = this.history;
        // Reached the bottom of the scroll content
        if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
            // page holds the next page to request, so loading continues up to and including
            // totalPages. With totalPages 3, once page reaches 4 the end-of-list text replaces the
            // spinner.
            if (history.page <= history.totalPages) {
                history.loadNextPage();
            } else {
                history.binding.endOfListText.setVisibility(View.VISIBLE);
                history.binding.loadMoreSpinner.setVisibility(View.GONE);
            }
        }

    }

    /**
     * A failure on the first page shows the no-connection layout over the list screen. On later
     * pages only the load-more spinner hides, so loaded orders stay and page is unchanged.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        MyorderHistory history = this.history;
        if (history.page == 1) {
            history.binding.contentLayout.setVisibility(View.GONE);
            history.binding.emptyLayout.setVisibility(View.VISIBLE);
            history.binding.loadingLayout.setVisibility(View.GONE);
            history.binding.headerLayout.setVisibility(View.GONE);
            history.binding.bottomLayout.setVisibility(View.GONE);
            history.binding.noDataLayout.setVisibility(View.VISIBLE);
            history.binding.retryLayout.setVisibility(View.VISIBLE);
            history.binding.loadMoreSpinner.setVisibility(View.INVISIBLE);
            history.binding.errorTitle.setText(R.string.no_internet_connection);
            history.binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
        } else {
            history.binding.loadMoreSpinner.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final void onResponse(Object object) {
        String response = (String)object;
        MyorderHistory history = this.history;
        ArrayList orders = history.orders;
        // A first-page response clears orders, so a reload from page 1 replaces earlier entries
        // instead of appending to them.
        if (history.page == 1) {
            history.binding.loadingLayout.setVisibility(View.GONE);
            history.binding.contentLayout.setVisibility(View.VISIBLE);
            history.binding.emptyLayout.setVisibility(View.GONE);
            history.binding.headerLayout.setVisibility(View.GONE);
            orders.clear();
        } else {
            history.binding.loadMoreSpinner.setVisibility(View.INVISIBLE);
        }

        try {
            JSONObject json = new JSONObject(response);
            boolean success = json.getBoolean("success");
            // The page value is parsed and discarded, but a non-numeric value still throws and
            // ends in showFailure.
            Integer.parseInt(json.getString("page"));
            // totalPages is stored before success is checked, so a response with success false
            // still updates the scroll limit.
            history.totalPages = Integer.parseInt(json.getString("pages"));
            if (success) {
                // When success is true but data is absent, nothing further happens and page does
                // not advance.
                if (json.has("data")) {
                    JSONArray data = json.getJSONArray("data");

                    for (int i = 0; i < data.length(); ++i) {
                        // Every key is read with getString, so an item missing any of them aborts
                        // the response into showFailure, while orders already added from earlier
                        // items stay in the list.
                        JSONObject item = data.getJSONObject(i);
                        ModelMyOrder order = new ModelMyOrder();
                        order.setId(item.getString("id"));
                        order.setTitle(item.getString("title"));
                        order.setTime_left(item.getString("time_left"));
                        order.setDate_order(item.getString("date_order"));
                        order.setTotal_ticket(item.getString("total_ticket"));
                        order.setDate_event(item.getString("date_event"));
                        order.setType_order(item.getString("type_order"));
                        order.setStatus(item.getString("status"));
                        order.setSelected_date(item.getString("selected_date"));
                        order.setValid_period_type(item.getString("valid_period_type"));
                        order.setValid_period(item.getString("valid_period"));
                        order.setValid_period_date(item.getString("valid_period_date"));
                        order.setCheck_in_date(item.getString("check_in_date"));
                        order.setCheck_out_date(item.getString("check_out_date"));
                        order.setRoom_qty(item.getString("room_qty"));
                        order.setAdult_qty(item.getString("adult_qty"));
                        order.setChildren_qty(item.getString("children_qty"));
                        order.setNight(item.getString("night"));
                        order.setValid_date_start(item.getString("valid_date_start"));
                        order.setValid_date_end(item.getString("valid_date_end"));
                        order.setImg(item.getString("img"));
                        orders.add(order);
                    }

                    // The check is on the accumulated list, so a later page that returns no items
                    // still resets the adapter and advances page as long as earlier orders exist.
                    if (orders.size() > 0) {
                        // A new adapter over the full list is set each time rather than updating
                        // the existing one.
                        OrderListAdapter adapter = new OrderListAdapter(history, orders);
                        history.binding.orderRecycler.setAdapter(adapter);
                        ++history.page;
                    } else {
                        // Reached only when no order has been collected so far.
                        history.showFailure();
                        orders.clear();
                    }
                }
            } else {
                history.showFailure();
            }
        } catch (JSONException | NumberFormatException e) {
            history.showFailure();
        }

    }

    public MyOrderHistoryHandler(MyorderHistory history) {
        this.history = history;
    }
}
