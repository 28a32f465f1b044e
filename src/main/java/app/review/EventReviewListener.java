/*
 * Handles the network replies and permission errors for the event review screen, with the kind
 * given at construction choosing the behaviour. Kind 0 handles the submit reply and kind 1 the
 * submit error, as WriteReviewEventClickListener wires them. Any other kind takes the fetch paths,
 * which either fill the screen or switch it to its error state. Every path works directly on the
 * WriteReviewEvent's binding, progress dialog and message display.
 */
package app.review;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.review.WriteReviewEvent;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class EventReviewListener implements Response.Listener, Response.ErrorListener, PermissionRequestErrorListener {
    // Selects which callback behaviour this instance provides.
    public final int kind;
    public final WriteReviewEvent event;

    public EventReviewListener(WriteReviewEvent writeReviewEvent, int i) {
        this.kind = i;
        this.event = writeReviewEvent;
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.kind;
        WriteReviewEvent event = this.event;
        switch (i) {
            case 0:
                // The dialog is dismissed before parsing, so it closes whatever the reply holds.
                String s = (String) obj;
                if (event.progressDialog.isShowing()) {
                    event.progressDialog.dismiss();
                }
                try {
                    JSONObject jSONObject = new JSONObject(s);
                    // getBoolean throws if success is missing or not a boolean, which lands in the
                    // catch and shows Failed review.
                    if (jSONObject.getBoolean("success")) {
                        event.showMessage("Thank you for giving a review", true);
                        event.binding.submitLayout.setVisibility(View.GONE);
                    } else {
                        // On failure the server's own message is shown. A reply with success false
                        // but no message throws and falls to the catch.
                        String message = jSONObject.getString("message");
                        event.showMessage(message, false);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.getMessage();
                    event.showMessage("Failed review", false);
                    return;
                }
            default:
                String response = (String) obj;
                // Loading gives way to content before parsing, so even a failed reply leaves the
                // content area visible until showLoadFailed runs.
                event.binding.loadingLayout.setVisibility(View.GONE);
                event.binding.contentLayout.setVisibility(View.VISIBLE);
                event.binding.rootLayout.setVisibility(View.VISIBLE);
                event.binding.contentLayout.setVisibility(View.VISIBLE);
                try {
                    JSONObject jSONObject2 = new JSONObject(response);
                    // success, title, name_venue, merchant_name and img are all read before
                    // success is checked. A reply missing any of them therefore throws and ends in
                    // showLoadFailed, whatever its success value.
                    boolean bool = jSONObject2.getBoolean("success");
                    String title = jSONObject2.getString("title");
                    jSONObject2.getString("name_venue");
                    String merchant_name = jSONObject2.getString("merchant_name");
                    String img = jSONObject2.getString("img");
                    if (bool) {
                        event.binding.submitLayout.setVisibility(View.VISIBLE);
                        event.binding.titleText.setText(title);
                        event.binding.merchantText.setText("by " + merchant_name);
                        // Glide shows the placeholder while loading and when the load fails, and
                        // crops the image to a circle.
                        Glide.with(event.getApplicationContext()).load(img).apply(new RequestOptions().placeholder(R.drawable.placeholder_obtalor).error(R.drawable.placeholder_obtalor)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(event.binding.productImage);
                    } else {
                        event.showLoadFailed();
                    }
                    return;
                } catch (JSONException e) {
                    event.showLoadFailed();
                    return;
                }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Kind 1 is the submit error: it toasts a lost connection and closes the dialog if it is
        // open. Every other kind is a fetch error. It switches the screen to its no-internet
        // state, with the retry button and error text shown and the content, data and submit areas
        // hidden.
        int i = this.kind;
        WriteReviewEvent event = this.event;
        switch (i) {
            case 1:
                ClassLib.ToastShow(event.getApplicationContext(), event.getString(R.string.connection_lost), "error");
                if (event.progressDialog.isShowing()) {
                    event.progressDialog.dismiss();
                    return;
                }
                return;
            default:
                event.binding.contentLayout.setVisibility(View.GONE);
                event.binding.rootLayout.setVisibility(View.VISIBLE);
                event.binding.loadingLayout.setVisibility(View.GONE);
                event.binding.dataLayout.setVisibility(View.GONE);
                event.binding.retryButton.setVisibility(View.VISIBLE);
                event.binding.errorImage.setVisibility(View.VISIBLE);
                event.binding.errorTitle.setText(R.string.no_internet_connection);
                event.binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                event.binding.submitLayout.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onError(DexterError dexterError) {
        // Kinds 4 and 5 are the gallery and camera permission error listeners. Both of them, like
        // any other kind, show the same error toast.
        int i = this.kind;
        Context context = this.event;
        switch (i) {
            case 4:
                ClassLib.ToastShow(context.getApplicationContext(), context.getString(R.string.error_occurred), "error");
                return;
            default:
                ClassLib.ToastShow(context.getApplicationContext(), context.getString(R.string.error_occurred), "error");
                return;
        }
    }
}
