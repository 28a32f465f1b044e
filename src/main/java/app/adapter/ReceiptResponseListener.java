/*
 * Handles the reply to a receipt-sending request for OrderListAdapter, acting as both the Volley
 * success listener and the error listener. Every path first hides the adapter's progress indicator
 * and then shows a toast. Only a JSON body whose success field is true gives the success message
 * and closes the adapter's dialog if it is showing. A false flag, an unparsable body, a missing
 * success key or a network error all show the failure message.
 */
package app.adapter;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReceiptResponseListener implements Response.Listener<String>, Response.ErrorListener {

	public final OrderListAdapter owner;

	public ReceiptResponseListener(OrderListAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onResponse(final String response) {
		OrderListAdapter adapter = owner;
		Context c = adapter.context;
		adapter.dismissProgress();
		try {
			JSONObject obj = new JSONObject(response);
			if (obj.getBoolean("success")) {
				adapter.dismissProgress();
				ClassLib.ToastShow(c, c.getString(R.string.receipt_successfully_sent_email), "success");
				if (adapter.dialog.isShowing()) {
					adapter.dialog.dismiss();
				}
			} else {
				adapter.dismissProgress();
				ClassLib.ToastShow(c, c.getString(R.string.receipt_failed_send), "error");
			}
		} catch (JSONException e) {
			adapter.dismissProgress();
			ClassLib.ToastShow(c, c.getString(R.string.receipt_failed_send), "error");
		}
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		OrderListAdapter adapter = owner;
		adapter.dismissProgress();
		Context c = adapter.context;
		ClassLib.ToastShow(c, c.getString(R.string.receipt_failed_send), "error");
	}
}
