/*
 * Handles the Volley reply to a reschedule request on the review screen. A successful reply swaps
 * the review views for the success layout. A failure reply, a parse error or a request error shows
 * a toast and hides the loading indicator.
 */
package app.expen;

import android.view.View;
import android.widget.Button;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.RescheduleReviewExpen;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class RescheduleResponseListener implements Response.Listener, Response.ErrorListener {
    public final RescheduleReviewExpen screen;

    public RescheduleResponseListener(RescheduleReviewExpen screen) {
        this.screen = screen;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int i = RescheduleReviewExpen.REQUEST_CODE;
        RescheduleReviewExpen screen = this.screen;
        ClassLib.ToastShow(screen.getApplicationContext(), screen.getString(R.string.connection_lost), "success");
        screen.hideLoading();
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        int i = RescheduleReviewExpen.REQUEST_CODE;
        RescheduleReviewExpen screen = this.screen;
        try {
            // Both "success" and "message" are required, even on success. A missing key leaves the
            // screen unchanged apart from a toast of the exception text.
            JSONObject jsonObject = new JSONObject(str);
            boolean success = jsonObject.getBoolean("success");
            String message = jsonObject.getString("message");
            if (success) {
                screen.hideLoading();
                ClassLib.ToastShow(screen.getApplicationContext(), screen.getString(R.string.reschedule_request_successful), "success");
                // Shows the success layout and finish button, and hides the review layout,
                // reschedule button and info layout, so the request cannot be sent again from this
                // view.
                screen.binding.successLayout.setVisibility(View.VISIBLE);
                ((Button) screen.binding.finishButton).setVisibility(View.VISIBLE);
                screen.binding.reviewLayout.setVisibility(View.GONE);
                ((Button) screen.binding.rescheduleButton).setVisibility(View.GONE);
                screen.binding.infoLayout.setVisibility(View.GONE);
                return;
            }
            // On a false "success" the server's message is shown and the review stays visible, so
            // the user can try again.
            screen.hideLoading();
            ClassLib.ToastShow(screen.getApplicationContext(), message, "success");
        } catch (JSONException e) {
            ClassLib.ToastShow(screen.getApplicationContext(), e.getMessage(), "success");
            screen.hideLoading();
        }
    }
}
