/*
 * Shows the MyVoucher screen's voucher list from the JSON reply, or an empty or error state. A
 * reply with success true and a non-empty data array refills the activity's voucherList and sets a
 * new VoucherRewardAdapter on the recycler view. Every other reply, including success false, a
 * missing data key, an empty array or a parse failure, calls showEmptyState. A transport error
 * shows the no-internet panel instead.
 */
package account.network;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.adapter.VoucherRewardAdapter;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyVoucher;
import id.obtalor.android.app.ui.account.MyVoucher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyVoucherResponseHandler implements Response.Listener, Response.ErrorListener {
    public final MyVoucher activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyVoucher myVoucher = this.activity;
        myVoucher.binding.contentLayout.setVisibility(View.GONE);
        myVoucher.binding.infoLayout.setVisibility(View.VISIBLE);
        myVoucher.binding.loadingLayout.setVisibility(View.GONE);
        myVoucher.binding.emptyImage.setVisibility(View.GONE);
        myVoucher.binding.errorLayout.setVisibility(View.VISIBLE);
        myVoucher.binding.errorImage.setVisibility(View.VISIBLE);
        ((TextView) myVoucher.binding.txtErrorTitle).setText(R.string.no_internet_connection);
        ((TextView) myVoucher.binding.txtErrorMessage).setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    public MyVoucherResponseHandler(MyVoucher myVoucher) {
        this.activity = myVoucher;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        MyVoucher myVoucher = this.activity;
        // Loading is hidden, content shown and infoLayout hidden before parsing; after this,
        // infoLayout is shown again only by the error path or by what showEmptyState does.
        myVoucher.binding.loadingLayout.setVisibility(View.GONE);
        myVoucher.binding.contentLayout.setVisibility(View.VISIBLE);
        myVoucher.binding.infoLayout.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            // A missing success key throws and ends in the outer catch, which shows the empty
            // state.
            if (json.getBoolean("success")) {
                // A success reply without a data key also ends in the empty state.
                if (json.has("data")) {
                    JSONArray data = json.getJSONArray("data");
                    ArrayList arrayList = myVoucher.voucherList;
                    try {
                        // voucherList is cleared first, so a parse error partway through leaves
                        // only the earlier items in it while the empty state is shown.
                        arrayList.clear();
                        for (int i = 0; i < data.length(); i++) {
                            // Each item needs all seven keys; point and the period dates are kept
                            // as the strings the server sent.
                            JSONObject item = data.getJSONObject(i);
                            ModelMyVoucher modelMyVoucher = new ModelMyVoucher();
                            modelMyVoucher.setId(item.getString("id"));
                            modelMyVoucher.setTitle(item.getString("title"));
                            modelMyVoucher.setPoint(item.getString("point"));
                            modelMyVoucher.setStart_period(item.getString("start_period"));
                            modelMyVoucher.setEnd_period(item.getString("end_period"));
                            modelMyVoucher.setType(item.getString("type"));
                            modelMyVoucher.setImg(item.getString("img"));
                            arrayList.add(modelMyVoucher);
                        }
                        if (arrayList.size() > 0) {
                            // The adapter is built from the application context, not the activity,
                            // together with the refilled list.
                            VoucherRewardAdapter voucherRewardAdapter = new VoucherRewardAdapter(myVoucher.getApplicationContext(), arrayList, 0);
                            RecyclerView recyclerView = myVoucher.binding.recyclerView;
                            recyclerView.setAdapter(voucherRewardAdapter);
                        } else {
                            // An empty array, for example "data": [], gives the empty state.
                            myVoucher.showEmptyState();
                            arrayList.clear();
                        }
                    } catch (JSONException e) {
                        myVoucher.showEmptyState();
                    }
                } else {
                    myVoucher.showEmptyState();
                }
            } else {
                myVoucher.showEmptyState();
            }
        } catch (JSONException e) {
            myVoucher.showEmptyState();
        }
    }
}
