/*
 * Handles both outcomes of the voucher list request for a BuyVoucherExpen screen. A failure
 * switches the binding to the retry layout with no-connection text. A success parses the JSON body
 * into ModelVoucherExpen items, stores them in the activity's shared voucherList and binds that
 * list to the voucher list view through a new CertificateAdapter. A parse failure, a false success
 * flag, a missing data key or an empty array each end in the activity's showEmptyState.
 */
package app.expen;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelVoucherExpen;
import id.obtalor.android.app.ui.expen.BuyVoucherExpen;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CertificateAdapter;

public final class BuyVoucherResponseListener implements Response.Listener, Response.ErrorListener {

    public final BuyVoucherExpen activity;

    public BuyVoucherResponseListener(BuyVoucherExpen activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Every Volley error is shown as a lost connection, whatever its cause. The loading,
        // secondary and footer views are hidden, and the error and retry layouts appear inside the
        // visible content view.
        BuyVoucherExpen act = activity;
        act.binding.loadingView.setVisibility(View.GONE);
        act.binding.contentView.setVisibility(View.VISIBLE);
        act.binding.secondaryView.setVisibility(View.GONE);
        act.binding.footerView.setVisibility(View.GONE);
        act.binding.errorLayout.setVisibility(View.VISIBLE);
        act.binding.retryLayout.setVisibility(View.VISIBLE);
        act.binding.errorTitle.setText(R.string.no_internet_connection);
        ((TextView) act.binding.errorMessage).setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(Object response) {
        String resp = (String) response;
        BuyVoucherExpen act = activity;
        // The loading view is made visible here, and nothing later in this method hides it again.
        act.binding.secondaryView.setVisibility(View.GONE);
        act.binding.loadingView.setVisibility(View.VISIBLE);
        act.binding.contentView.setVisibility(View.VISIBLE);
        try {
            JSONObject obj = new JSONObject(resp);
            if (obj.getBoolean("success")) {
                if (obj.has("data")) {
                    JSONArray array = obj.getJSONArray("data");
                    // The activity's list is cleared first, so a repeated response replaces the
                    // earlier entries instead of appending to them.
                    ArrayList list = act.voucherList;
                    try {
                        list.clear();
                        for (int i = 0; i < array.length(); i++) {
                            // Every key is read with getString. One item missing any of these
                            // fields throws JSONException, which stops the loop and ends in
                            // showEmptyState even if earlier items parsed; items added before the
                            // throw stay in the list.
                            JSONObject item = array.getJSONObject(i);
                            ModelVoucherExpen model = new ModelVoucherExpen();
                            model.setId(item.getString("id"));
                            model.setId_expen(item.getString("id_expen"));
                            model.setTitle(item.getString("title"));
                            model.setDescription(item.getString("description"));
                            model.setType(item.getString("type"));
                            model.setPrice(item.getString("price"));
                            model.setDiscount(item.getString("discount"));
                            model.setIsvalid_date_visit(item.getString("isvalid_date_visit"));
                            model.setIsreservation(item.getString("isreservation"));
                            model.setIsrefund(item.getString("isrefund"));
                            model.setReservation_info(item.getString("reservation_info"));
                            model.setReservation_policy(item.getString("reservation_policy"));
                            model.setRedeem_info(item.getString("redeem_info"));
                            model.setTnc(item.getString("tnc"));
                            model.setValid_period_type(item.getString("valid_period_type"));
                            model.setValid_period(item.getString("valid_period"));
                            model.setValid_period_date(item.getString("valid_period_date"));
                            model.setIncludes(item.getString("includes"));
                            model.setNot_includes(item.getString("not_includes"));
                            model.setValid_day(item.getString("valid_day"));
                            model.setNaming_day(item.getString("naming_day"));
                            model.setAvailable(item.getString("available"));
                            model.setRange_date_type(item.getString("range_date_type"));
                            model.setRange_date_start(item.getString("range_date_start"));
                            model.setRange_date_end(item.getString("range_date_end"));
                            list.add(model);
                        }
                        // A new CertificateAdapter is attached only when at least one voucher
                        // parsed. An empty data array goes to the empty state instead.
                        if (list.size() > 0) {
                            ((RecyclerView) act.binding.voucherList).setAdapter(new CertificateAdapter(act, list, 15));
                        } else {
                            act.showEmptyState();
                        }
                    } catch (JSONException e) {
                        act.showEmptyState();
                    }
                } else {
                    act.showEmptyState();
                }
            } else {
                act.showEmptyState();
            }
        } catch (JSONException e) {
            // This outer catch handles a body that is not a JSON object, or a missing or
            // non-boolean success key.
            act.showEmptyState();
        }
    }
}
