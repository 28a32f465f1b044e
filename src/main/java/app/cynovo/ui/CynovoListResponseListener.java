/*
 * Turns the list request's reply into the Cynovo instance's cynovoList and shows it in the
 * RecyclerView, or switches to the error or empty state. Both reply callbacks stop the
 * swipe-refresh spinner, so a refresh started through onRefresh ends once either result arrives.
 */
package app.cynovo.ui;

import app.adapter.CertificateAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCynovo;
import id.obtalor.android.app.ui.cynovo.Cynovo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as success listener, error listener and SwipeRefreshLayout.OnRefreshListener, and retry simply runs
 * loadData again.
 */
public final class CynovoListResponseListener implements Response.Listener<String>, Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener {

    public final Cynovo cynovo;

    public CynovoListResponseListener(Cynovo cynovo) {
        this.cynovo = cynovo;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        this.cynovo.binding.contentLayout.setVisibility(View.GONE);
        this.cynovo.binding.mainLayout.setVisibility(View.VISIBLE);
        this.cynovo.binding.loadingLayout.setVisibility(View.GONE);
        this.cynovo.binding.emptyLayout.setVisibility(View.GONE);
        this.cynovo.binding.errorLayout.setVisibility(View.VISIBLE);
        this.cynovo.binding.errorImage.setVisibility(View.VISIBLE);
        ((SwipeRefreshLayout) this.cynovo.binding.swipeRefresh).setRefreshing(false);
        this.cynovo.binding.errorTitle.setText(R.string.no_internet_connection);
        ((TextView) this.cynovo.binding.errorMessage).setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String str2) {
        String str = str2;
        this.cynovo.binding.loadingLayout.setVisibility(View.GONE);
        this.cynovo.binding.contentLayout.setVisibility(View.VISIBLE);
        this.cynovo.binding.mainLayout.setVisibility(View.VISIBLE);
        ((SwipeRefreshLayout) this.cynovo.binding.swipeRefresh).setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(str);
            // A false success flag or a missing data key returns before the list is cleared, so
            // the list's earlier entries stay in it behind the empty state.
            if (!jsonObject.getBoolean("success")) {
                this.cynovo.showEmptyState();
                return;
            }
            if (!jsonObject.has("data")) {
                this.cynovo.showEmptyState();
                return;
            }
            JSONArray dataArray = jsonObject.getJSONArray("data");
            // The list is cleared only after the reply is known to carry data, so a refresh
            // replaces the entries instead of appending to them.
            this.cynovo.cynovoList.clear();
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataOBJ = dataArray.getJSONObject(i);
                ModelCynovo modelPromotion = new ModelCynovo();
                // Each getString throws on a missing key, which jumps to the catch and shows the
                // empty state, with the entries added so far already in the list.
                modelPromotion.setId(dataOBJ.getString("id"));
                modelPromotion.setTitle(dataOBJ.getString("title"));
                modelPromotion.setStart_period(dataOBJ.getString("start_period"));
                modelPromotion.setEnd_period(dataOBJ.getString("end_period"));
                modelPromotion.setType(dataOBJ.getString("type"));
                modelPromotion.setImg(dataOBJ.getString("img"));
                this.cynovo.cynovoList.add(modelPromotion);
            }
            // A new CertificateAdapter is built over the shared list on every successful load. An
            // empty data array leaves the list empty and leads to the empty state instead.
            if (this.cynovo.cynovoList.size() > 0) {
                ((RecyclerView) this.cynovo.binding.recyclerView).setAdapter(new CertificateAdapter(this.cynovo.getApplicationContext(), this.cynovo.cynovoList, 12));
                return;
            }
            this.cynovo.showEmptyState();
        } catch (JSONException e2) {
            this.cynovo.showEmptyState();
        }
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.cynovo.loadData();
    }
}
