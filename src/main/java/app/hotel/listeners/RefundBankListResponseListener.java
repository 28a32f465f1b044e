/*
 * Receives the bank list for the refund screen. It shows the list, clears the old entries and
 * closes the progress dialog, then turns each item of the response's data array into a ModelBank
 * on the activity's bankList. A failed parse or request shows an error toast and closes the
 * progress dialog if it is still showing.
 */
package app.hotel.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelBank;
import id.obtalor.android.app.ui.accommodation.RefundBankHotelReschedule;
import id.obtalor.android.app.utils.ClassLib;
import app.adapter.BankFollowingAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RefundBankListResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final RefundBankHotelReschedule activity;

    public RefundBankListResponseListener(RefundBankHotelReschedule refundBankHotelReschedule) {
        this.activity = refundBankHotelReschedule;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String response) {
        // The list is made visible and emptied before parsing, so a bad body leaves it showing but
        // without the earlier banks.
        this.activity.rvBank.setVisibility(View.VISIBLE);
        this.activity.bankList.clear();
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        try {
            JSONArray jSONArray = new JSONObject(response).getJSONArray("data");
            // A new BankFollowingAdapter is built and set after each added bank, so for N banks N
            // adapters are made and the last, holding all N, stays. An empty array sets no
            // adapter.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                ModelBank modelBank = new ModelBank();
                modelBank.setBank_code(jSONObject.getString("bank_code"));
                modelBank.setBank_name(jSONObject.getString("bank_name"));
                modelBank.setBank_alias(jSONObject.getString("bank_alias"));
                modelBank.setImg(jSONObject.getString("img"));
                this.activity.bankList.add(modelBank);
                // Besides the list, the adapter receives the binding's title and subtitle views
                // and the activity's bankDialog.
                BankFollowingAdapter bankFollowingAdapter = new BankFollowingAdapter(this.activity, this.activity.bankList, this.activity.binding.titleText, this.activity.binding.subtitleText, this.activity.bankDialog);
                this.activity.adapter = bankFollowingAdapter;
                this.activity.rvBank.setAdapter(bankFollowingAdapter);
            }
        } catch (JSONException e) {
            ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.data_not_found), "error");
            if (this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        int i = RefundBankHotelReschedule.REQUEST_CODE;
        this.activity.getClass();
        volleyError.toString();
        // The error detail is not shown; the user sees only the connection-lost toast.
        ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.connection_lost), "error");
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
    }
}
