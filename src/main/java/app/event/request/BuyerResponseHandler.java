/*
 * Serves as both the Volley success listener and the error listener for BuyerInformationEvent,
 * with the branch fixed by the mode given at construction. On success, mode 0 parses the form
 * questions into the activity's pendingItems list, and any other mode treats the reply as an order
 * result. That result either shows the completed-order dialog or shows the server's error message.
 * On error, modes 1 and 3 show the activity's no-connection state, and mode 2 sets the same kind
 * of layout by hand. Other modes show a connection-lost toast for timeouts and network failures,
 * then close the progress dialog.
 */
package app.event.request;

import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelQuestion;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the Volley callbacks for {@link BuyerInformationEvent}, using a {@code mode} field to select the branch.
 */
public final class BuyerResponseHandler implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {

    /**
     * onResponse treats only mode 0 specially and every other mode as an order result;
     * onErrorResponse treats 1, 2 and 3 specially and every other mode as an order failure.
     */
    static final int MODE_BUYER_ANSWER_INFO = 0;
    static final int MODE_ERROR_EVENT_INFO_BUYER = 1;
    static final int MODE_ERROR_NO_CONNECTION = 2;
    static final int MODE_ERROR_BUYER_ANSWER_INFO = 3;
    static final int MODE_BUYER_INFORMATION_SENT = 4;
    static final int MODE_ERROR_BUYER_INFORMATION_SENT = 5;

    public final BuyerInformationEvent buyer;
    public final int mode;

    public BuyerResponseHandler(BuyerInformationEvent buyer, int mode) {
        this.buyer = buyer;
        this.mode = mode;
    }

    @Override
    public void onResponse(Object response) {
        // The requests in this package are StringRequests, which deliver the body as a String.
        String responseBody = (String) response;
        // A reply that comes after the screen is gone finds its databases closed (onDestroy).
        if (buyer.isDestroyed()) {
            return;
        }
        switch (mode) {
            case MODE_BUYER_ANSWER_INFO: {
                // The loading layout is swapped for the content and footer before parsing, so they
                // stay visible even when parsing falls back to the empty state.
                buyer.binding.layLoad.setVisibility(View.GONE);
                buyer.binding.layAda.setVisibility(View.VISIBLE);
                buyer.binding.layFooter.setVisibility(View.VISIBLE);

                JSONObject obj;
                JSONArray jObj = null;
                try {
                    obj = new JSONObject(responseBody);
                    // A reply without a success key throws JSONException, which reaches the catch
                    // and shows the empty state, the same as success false.
                    if (!obj.getBoolean("success")) {
                        buyer.showEmptyState();
                        return;
                    }
                    if (!obj.has("data")) {
                        buyer.showEmptyState();
                        return;
                    }
                    jObj = obj.getJSONArray("data");
                } catch (JSONException e) {
                    buyer.showEmptyState();
                    return;
                }
                // The activity's own list is filled in place, so anything holding that list sees
                // the new questions; it is cleared first so that a repeated load does not append
                // duplicates.
                ArrayList<ModelQuestion> items2 = buyer.pendingItems;
                // A missing key in any item stops the loop, but items added before it stay in the
                // list while the empty state shows. For example, a third item without "question"
                // leaves two items.
                try {
                    items2.clear();
                    for (int i = 0; i < jObj.length(); i++) {
                        JSONObject input = jObj.getJSONObject(i);
                        ModelQuestion item = new ModelQuestion();
                        item.setId(input.getString("id"));
                        item.setId_detail(input.getString("id_detail"));
                        item.setId_event(input.getString("id_event"));
                        item.setType_form(input.getString("type_form"));
                        item.setQuestion(input.getString("question"));
                        item.setAnswer(input.getString("answer"));
                        item.setRequired(input.getString("required"));
                        item.setFlag_aktif(input.getString("flag_aktif"));
                        item.setFlag_default(input.getString("flag_default"));
                        items2.add(item);
                    }
                } catch (JSONException e) {
                    buyer.showEmptyState();
                }
                break;
            }

            default: {
                // Dismissed before parsing, so the progress dialog closes on every outcome; the
                // later calls in the failure paths only repeat it.
                buyer.dismissProgress();
                try {
                    final JSONObject obj = new JSONObject(responseBody);
                    if (obj.getBoolean("success")) {
                        buyer.showOrderCompletedDialog();
                    } else {
                        // getString throws if the message key is missing; the catch then shows the
                        // exception's own message instead.
                        final String errorMessage = obj.getString("message");
                        ClassLib.ToastShow(buyer.getApplicationContext(), errorMessage, "error");
                        buyer.dismissProgress();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(buyer.getApplicationContext(), e.getMessage(), "error");
                    buyer.dismissProgress();
                }
                break;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        switch (mode) {
            case MODE_ERROR_EVENT_INFO_BUYER:
                buyer.showNoConnectionState();
                break;

            case MODE_ERROR_NO_CONNECTION:
                // Mode 2 sets the views directly: the data, loading and empty-image views are
                // hidden, and the reload button and lost-connection image are shown with the
                // no-internet texts.
                buyer.dataLayout.setVisibility(View.GONE);
                buyer.emptyLayout.setVisibility(View.VISIBLE);
                buyer.loadLayout.setVisibility(View.GONE);
                buyer.emptyImage.setVisibility(View.GONE);
                buyer.reloadButton.setVisibility(View.VISIBLE);
                buyer.lostConnectionImage.setVisibility(View.VISIBLE);
                buyer.headMessageText.setText(R.string.no_internet_connection);
                buyer.messageText.setText(R.string.please_check_you_internet_connection_and_try_again);
                break;

            case MODE_ERROR_BUYER_ANSWER_INFO:
                buyer.showNoConnectionState();
                break;

            default:
                e.getMessage();
                // Only timeouts and network failures (which include no-connection errors) get the
                // toast; any other error, for example a ServerError, just closes the progress
                // dialog.
                if (e instanceof TimeoutError || e instanceof NetworkError) {
                    ClassLib.ToastShow(buyer.getApplicationContext(), buyer.getString(R.string.connection_lost), "error");
                }
                buyer.dismissProgress();
                break;
        }
    }
}
