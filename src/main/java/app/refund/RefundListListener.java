/*
 * Fills the MyRefund list screen from the server's refund-list reply. An error shows the
 * no-internet message with a retry button. A reply is parsed into ModelMyRefund items kept in the
 * screen's refundList and displayed through MultiItemAdapter3. A false success flag, a parse
 * failure or an empty data array end in showEmpty.
 */
package app.refund;

import app.adapter.MultiItemAdapter3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyRefund;
import id.obtalor.android.app.ui.refund.MyRefund;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RefundListListener
    implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener
{

    public final MyRefund refund;

    @Override
    public final void onErrorResponse(VolleyError volleyerror)
    {
        // Shows the container with the no-internet image and retry button and hides the content,
        // loading, shimmer and empty image, so only the error block is visible.
        MyRefund myrefund = refund;
        myrefund.binding.layoutContent.setVisibility(View.GONE);
        myrefund.binding.layoutContainer.setVisibility(View.VISIBLE);
        myrefund.binding.layoutLoading.setVisibility(View.GONE);
        myrefund.binding.layoutShimmer.setVisibility(View.GONE);
        ((ImageView)myrefund.binding.imageEmpty).setVisibility(View.GONE);
        ((Button)myrefund.binding.buttonRetry).setVisibility(View.VISIBLE);
        ((ImageView)myrefund.binding.imageNoInternet).setVisibility(View.VISIBLE);
        myrefund.binding.textMessageTitle.setText(R.string.no_internet_connection);
        myrefund.binding.textMessageDescription.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(Object obj)
    {
        String s = (String)obj;
        MyRefund myrefund = refund;
        myrefund.binding.layoutLoading.setVisibility(View.GONE);
        myrefund.binding.layoutContent.setVisibility(View.VISIBLE);
        myrefund.binding.layoutContainer.setVisibility(View.VISIBLE);
        myrefund.binding.layoutShimmer.setVisibility(View.GONE);
        JSONArray jsonarray;
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            boolean flag = jsonobject.getBoolean("success");
            if (!flag)
            {
                myrefund.showEmpty();
                return;
            }
            // A successful reply with no "data" key returns without showEmpty, leaving the content
            // layout visible and refundList unchanged.
            if (!jsonobject.has("data"))
            {
                return;
            }
            jsonarray = jsonobject.getJSONArray("data");
        }
        catch (JSONException jsonexception)
        {
            myrefund.showEmpty();
            return;
        }
        ArrayList refundlist = myrefund.refundList;
        try
        {
            // Clearing first makes each reply replace the shown list rather than extend it.
            refundlist.clear();
            for (int j = 0; j < jsonarray.length(); j++)
            {
                // A missing key in any entry throws and goes to showEmpty, leaving refundList
                // holding the entries parsed before it.
                JSONObject jsonobject1 = jsonarray.getJSONObject(j);
                ModelMyRefund modelmyrefund = new ModelMyRefund();
                modelmyrefund.setId(jsonobject1.getString("id"));
                modelmyrefund.setId_order(jsonobject1.getString("id_order"));
                modelmyrefund.setTitle(jsonobject1.getString("title"));
                modelmyrefund.setNominal(jsonobject1.getString("nominal"));
                modelmyrefund.setStatus(jsonobject1.getString("status"));
                modelmyrefund.setApprovement(jsonobject1.getString("approvement"));
                modelmyrefund.setType_order(jsonobject1.getString("type_order"));
                refundlist.add(modelmyrefund);
            }

            if (refundlist.size() > 0)
            {
                // A new adapter is created for each reply over the same refundList object.
                MultiItemAdapter3 adapter = new MultiItemAdapter3(myrefund, refundlist, 0);
                myrefund.binding.recyclerRefund.setAdapter(adapter);
                return;
            }
            // Reached only when the data array is empty.
            myrefund.showEmpty();
            refundlist.clear();
            return;
        }
        catch (JSONException jsonexception)
        {
            myrefund.showEmpty();
        }
    }

    public RefundListListener(MyRefund myrefund)
    {
        super();
        refund = myrefund;
    }
}
