/*
 * Receives the Volley result of sending a claim for a ParticipantAdapter. Every path closes the
 * adapter's dialog and shows a toast. The success message appears only when the reply is JSON
 * whose "success" field is true; network errors and all other replies show the failure message.
 */
package app.adapter;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClaimResponseListener implements Response.Listener, Response.ErrorListener {
    public final ParticipantAdapter owner;

    public ClaimResponseListener(ParticipantAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        final ParticipantAdapter adapter = owner;
        adapter.dismissDialog();
        final Context ctx = adapter.context;
        ClassLib.ToastShow(ctx, ctx.getString(R.string.send_claim_failed), "error");
    }

    @Override
    public final void onResponse(Object response) {
        // The cast requires the request to deliver a String body; any other type throws
        // ClassCastException.
        final String jsonString = (String) response;
        final ParticipantAdapter adapter = owner;
        final Context ctx = adapter.context;
        adapter.dismissDialog();

        // Example: {"success":false} shows the failure toast. Text that is not JSON, or that lacks
        // "success", throws JSONException, which is caught below and shows the same toast.
        try {
            if (new JSONObject(jsonString).getBoolean("success")) {
                adapter.dismissDialog();
                ClassLib.ToastShow(ctx, ctx.getString(R.string.send_claim_success), "success");
            } else {
                adapter.dismissDialog();
                ClassLib.ToastShow(ctx, ctx.getString(R.string.send_claim_failed), "error");
            }
        } catch (JSONException ex) {
            adapter.dismissDialog();
            ClassLib.ToastShow(ctx, ctx.getString(R.string.send_claim_failed), "error");
        }
    }
}
