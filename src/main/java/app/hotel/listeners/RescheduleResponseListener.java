/*
 * Receives the result of the reschedule request for RefundReviewRescheduleHotel, acting as both
 * the Volley success listener and the error listener. A network error shows a connection-lost
 * toast. A response is parsed as JSON with a boolean success and a string message. On success the
 * screen closes and a fixed success string is shown; otherwise the server's message is shown.
 * Every path, including a parse failure, dismisses the progress dialog.
 */
package app.hotel.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.RefundReviewRescheduleHotel;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class RescheduleResponseListener implements Response.Listener, Response.ErrorListener {
    public final RefundReviewRescheduleHotel activity;

    public RescheduleResponseListener(RefundReviewRescheduleHotel activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        int requestTag = RefundReviewRescheduleHotel.REQUEST_TAG;
        RefundReviewRescheduleHotel refundReviewRescheduleHotel = activity;
        ClassLib.ToastShow(refundReviewRescheduleHotel.getApplicationContext(), refundReviewRescheduleHotel.getString(R.string.connection_lost), "success");
        refundReviewRescheduleHotel.dismissProgress();
    }

    public void onResponse(Object response) {
        // The cast relies on the request delivering a String, as a StringRequest does.
        String stringValue = (String) response;
        int requestTag = RefundReviewRescheduleHotel.REQUEST_TAG;
        RefundReviewRescheduleHotel refundReviewRescheduleHotel = activity;
        try {
            JSONObject j = new JSONObject(stringValue);
            boolean z = j.getBoolean("success");
            // message is read before success is tested. A body without a message key therefore
            // throws JSONException even when success is true, and the exception text is shown
            // instead.
            String message = j.getString("message");

            if (z) {
                // Progress is dismissed before closeScreen. The toast uses the application
                // context, which outlives the closed screen.
                refundReviewRescheduleHotel.dismissProgress();
                refundReviewRescheduleHotel.closeScreen();
                ClassLib.ToastShow(refundReviewRescheduleHotel.getApplicationContext(),
                        refundReviewRescheduleHotel.getString(R.string.reschedule_request_successful), "success");
            } else {
                refundReviewRescheduleHotel.dismissProgress();
                ClassLib.ToastShow(refundReviewRescheduleHotel.getApplicationContext(), message, "success");
            }

        } catch (JSONException e) {
            ClassLib.ToastShow(refundReviewRescheduleHotel.getApplicationContext(), e.getMessage(), "success");
            refundReviewRescheduleHotel.dismissProgress();
        }
    }
}
