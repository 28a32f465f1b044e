/*
 * Handles both the success and the error callbacks of a Volley request that emails an e-ticket,
 * reporting back through the owning TicketListAdapter. Every path dismisses that adapter's
 * progress indicator and shows a toast. A reply counts as sent only when it parses as JSON with a
 * true "success" field; a network error, a false flag or a parse failure all show the same
 * failed-send message.
 */
package app.adapter;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmailSendResponseListener implements Response.Listener, Response.ErrorListener {
    public final TicketListAdapter fragment;

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.dismissProgress();
        ClassLib.ToastShow(this.fragment.context.getApplicationContext(),
                this.fragment.context.getString(R.string.eticket_failed_send), "error");
    }

    @Override
    public void onResponse(Object response) {

        // The response must be a String; any other type makes this cast throw ClassCastException.
        String data = (String) response;
        Context context = this.fragment.context;
        this.fragment.dismissProgress();

        try {
            JSONObject object = new JSONObject(data);
            // A missing or non-boolean "success" key throws JSONException and is handled in the
            // catch below.
            boolean success = object.getBoolean("success");

            if (success) {
                this.fragment.dismissProgress();
                ClassLib.ToastShow(fragment.context.getApplicationContext(),
                        fragment.context.getString(R.string.eticket_successfully_sent_email), "success");
                // The adapter's loading dialog is closed only when the send succeeds.
                this.fragment.loadingDialog.dismiss();

            } else {

                this.fragment.dismissProgress();

                ClassLib.ToastShow(
                        this.fragment.context.getApplicationContext(),
                        this.fragment.context.getString(
                                R.string.eticket_failed_send),
                        "error");
            }

        } catch (JSONException e) {
            this.fragment.dismissProgress();
            ClassLib.ToastShow(
                    this.fragment.context.getApplicationContext(),
                    this.fragment.context.getString(
                            R.string.eticket_failed_send),
                    "error");
        }
    }

    public EmailSendResponseListener(TicketListAdapter fragment) {
        this.fragment = fragment;

    }

}
