/*
 * Loads voucher prices for a chosen date on the SelectVoucherExpen screen. One class serves as
 * date listener, Volley success listener and Volley error listener: picking a date stores it in
 * selectedDate, hides the content, shows the spinner and queues a SelectVoucherRequest with two
 * new instances of this class as its listeners. The response handler parses the JSON into
 * ModelVoucherPriceExpen objects in the activity's voucherPrices list and binds them to the
 * voucher list. A JSON failure, a false success flag or an empty result ends in showEmpty, and a
 * network error hides both the content and the spinner.
 */
package app.expen;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarView2;

import app.adapter.MultiItemAdapter;

import com.ptrstovka.calendarview2.OnDateSelectedListener;
import network.VolleySingleton;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelVoucherPriceExpen;
import id.obtalor.android.app.ui.expen.SelectVoucherExpen;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SelectVoucherListener implements OnDateSelectedListener, Response.Listener, Response.ErrorListener
{
    public final SelectVoucherExpen activity;

    public SelectVoucherListener(SelectVoucherExpen selectVoucherExpenVar)
    {
        this.activity = selectVoucherExpenVar;
    }

    @Override
    public final void onDateSelected(CalendarView2 widget, CalendarDay calendarDay, boolean selected)
    {
        String array[] = SelectVoucherExpen.LABELS;
        SelectVoucherExpen selectVoucherExpen = this.activity;
        selectVoucherExpen.getClass();
        // The date is stored on the activity before the request is created from that activity.
        selectVoucherExpen.selectedDate = ClassLib.konvDateFull(calendarDay.getDate());
        selectVoucherExpen.binding.contentLayout.setVisibility(View.GONE);
        ((SpinKitView)selectVoucherExpen.binding.loadingSpinner).setVisibility(View.VISIBLE);
        // A new listener is made for each request; each holds only the activity, so it does not
        // matter which instance answers.
        SelectVoucherRequest voucherRequest = new SelectVoucherRequest(selectVoucherExpen, Config.URL_VOUCHER_PRICE, new SelectVoucherListener(selectVoucherExpen), new SelectVoucherListener(selectVoucherExpen));
        VolleySingleton.getInstance(selectVoucherExpen.getApplicationContext()).addToRequestQueue(voucherRequest);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError)
    {
        SelectVoucherExpen selectVoucherExpen = this.activity;
        // On a network error both content and spinner are hidden and showEmpty is not called, so
        // neither view is left showing.
        selectVoucherExpen.binding.contentLayout.setVisibility(View.GONE);
        ((SpinKitView)selectVoucherExpen.binding.loadingSpinner).setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Object obj)
    {
        String response = (String)obj;
        String array[] = SelectVoucherExpen.LABELS;
        SelectVoucherExpen selectVoucherExpen = this.activity;
        selectVoucherExpen.getClass();
        try
        {
            JSONObject jSONObject = new JSONObject(response);
            // getBoolean throws JSONException when success is missing or not a boolean or boolean
            // string, which lands in the catch and shows the empty state.
            if(!jSONObject.getBoolean("success"))
            {
                selectVoucherExpen.showEmpty();
                return;
            }
            selectVoucherExpen.binding.contentLayout.setVisibility(View.VISIBLE);
            ((SpinKitView)selectVoucherExpen.binding.loadingSpinner).setVisibility(View.GONE);
            // When a quantity is already chosen the summary is refreshed with false;
            // totalQuantity's value must be non-null here.
            if(selectVoucherExpen.totalQuantity.getValue().intValue() > 0)
                selectVoucherExpen.showSummary(false);
            // A successful response without data still counts as empty.
            if(!jSONObject.has("data"))
            {
                selectVoucherExpen.showEmpty();
                return;
            }
            JSONArray jSONArray = jSONObject.getJSONArray("data");
            ArrayList arraylist = selectVoucherExpen.voucherPrices;
            // Cleared before refilling, so a new date replaces the old list. If a later item fails
            // to parse, the list keeps the items read so far and the empty state is shown.
            arraylist.clear();
            for(int i = 0; i < jSONArray.length(); i++)
            {
                JSONObject jsonobject1 = jSONArray.getJSONObject(i);
                ModelVoucherPriceExpen modelvoucherpriceexpen = new ModelVoucherPriceExpen();
                // Every field is read with getString, which throws when a key is missing, so one
                // incomplete item fails the whole response; numbers arrive converted to strings.
                modelvoucherpriceexpen.setId(jsonobject1.getString("id"));
                modelvoucherpriceexpen.setId_voucher(jsonobject1.getString("id_voucher"));
                modelvoucherpriceexpen.setTitle(jsonobject1.getString("title"));
                modelvoucherpriceexpen.setDescription(jsonobject1.getString("description"));
                modelvoucherpriceexpen.setPrice_net_rate(jsonobject1.getString("price_net_rate"));
                modelvoucherpriceexpen.setPrice(jsonobject1.getString("price"));
                modelvoucherpriceexpen.setDiscount(jsonobject1.getString("discount"));
                modelvoucherpriceexpen.setStock(jsonobject1.getString("stock"));
                modelvoucherpriceexpen.setMin_qty(jsonobject1.getString("min_qty"));
                modelvoucherpriceexpen.setMax_qty(jsonobject1.getString("max_qty"));
                modelvoucherpriceexpen.setCategory(jsonobject1.getString("category"));
                arraylist.add(modelvoucherpriceexpen);
            }

            if(arraylist.size() > 0)
            {
                SelectVoucherExpen.Views binding = selectVoucherExpen.binding;
                // The adapter receives the summary and checkout views along with the list.
                MultiItemAdapter multiitemadapter = new MultiItemAdapter(selectVoucherExpen.getApplicationContext(), arraylist, binding.summaryView, binding.checkoutView);
                ((RecyclerView)selectVoucherExpen.binding.voucherList).setAdapter(multiitemadapter);
                SelectVoucherExpen.Views scrollBinding = selectVoucherExpen.binding;
                ClassLib.scrollToViewTop((ScrollView) scrollBinding.scrollView, scrollBinding.contentLayout);
                return;
            }
            // An empty data array also ends in showEmpty.
            selectVoucherExpen.showEmpty();
        }
        catch(JSONException jsonexception)
        {
            selectVoucherExpen.showEmpty();
        }
    }
}
