/*
 * Handles the result of a ticket email request for a TicketHistoryAdapter, acting as both the
 * success and the error listener. Each path hides the adapter's progress indicator and shows a
 * toast. Only a JSON reply whose success field is true gives the success message and closes the
 * adapter's dialog when it is showing; every other outcome shows the eticket_failed_send message
 * as an error.
 */
package app.adapter;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class TicketSendListener implements Response.Listener<String>, Response.ErrorListener {

    public final TicketHistoryAdapter adapter;

    public TicketSendListener(TicketHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        TicketHistoryAdapter ticketHistoryAdapter = this.adapter;
        ticketHistoryAdapter.hideProgress();
        Context context = ticketHistoryAdapter.context;
        String type_app = context.getString(R.string.eticket_failed_send);
        ClassLib.ToastShow(context, type_app, "error");
    }

    @Override
    public final void onResponse(String response) {
        String str = response;
        TicketHistoryAdapter ticketHistoryAdapter = this.adapter;
        Context context = ticketHistoryAdapter.context;
        ticketHistoryAdapter.hideProgress();
        // The reply must be a JSON object holding a boolean success: {"success":true} leads to the
        // success toast, {"success":false} to the failure toast, and non-JSON text or a missing
        // key throws JSONException, which is also reported as a failure.
        try {
            boolean z = new JSONObject(str).getBoolean("success");
            if (z) {
                ticketHistoryAdapter.hideProgress();
                String type_app3 = context.getString(R.string.eticket_successfully_sent_email);
                ClassLib.ToastShow(context, type_app3, "success");
                // Dismissed only when it is showing; dialog must already be set on the adapter,
                // since a null dialog throws here.
                if (ticketHistoryAdapter.dialog.isShowing()) {
                    ticketHistoryAdapter.dialog.dismiss();
                }
            } else {
                ticketHistoryAdapter.hideProgress();
                String type_app2 = context.getString(R.string.eticket_failed_send);
                ClassLib.ToastShow(context, type_app2, "error");
            }
        } catch (JSONException e) {
            ticketHistoryAdapter.hideProgress();
            String type_app4 = context.getString(R.string.eticket_failed_send);
            ClassLib.ToastShow(context, type_app4, "error");
        }
    }
}
