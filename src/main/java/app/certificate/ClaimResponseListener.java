/*
 * Handles Volley replies for the claim screen, with action selecting the step. In onResponse, 0
 * handles the OTP check and 2 the claim, and every other value parses the certificate detail into
 * ClaimCertificate's fields and layouts. In onErrorResponse, 1 and 3 may toast and then close the
 * progress dialog, and every other value shows the no-connection screen. The listener reads and
 * writes only the activity's fields and binding.
 */
package app.certificate;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.certificate.ClaimCertificate;
import id.obtalor.android.app.ui.certificate.FeedbackForm;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClaimResponseListener implements Response.Listener, Response.ErrorListener {
    public final int action;
    public final ClaimCertificate activity;

    public ClaimResponseListener(ClaimCertificate activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        int i = this.action;
        ClaimCertificate activity = this.activity;
        if (i != 0) {
            if (i != 2) {
                String raw = (String) response;
                // The loading layout is swapped for content before parsing, so even a failing
                // detail reply ends the loading state, and showError then decides what is shown.
                activity.binding.layLoad.setVisibility(View.GONE);
                activity.binding.layContent.setVisibility(View.VISIBLE);
                activity.binding.layMessage.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(raw);
                    // getString throws JSONException for any absent key, so a success reply
                    // missing one of these fields lands in showError before the title or date is
                    // set.
                    if (json.getBoolean("success")) {
                        activity.eventTitle = json.getString("title");
                        activity.eventId = json.getString("id_event");
                        activity.flagOtp = json.getString("flag_otp");
                        String valOtp = json.getString("valid_otp");
                        String valDate = json.getString("valid_date");
                        String valTime = json.getString("time_start");
                        activity.feedbackCount = json.getString("count_feedbackform");
                        activity.binding.tvTitle.setText(activity.eventTitle);
                        // flag_otp "1" reveals the OTP input and any other value hides it; the
                        // check is String equals, so "01" or "true" counts as not set.
                        if (activity.flagOtp.equals("1")) {
                            activity.binding.layOtp.setVisibility(View.VISIBLE);
                        } else {
                            activity.binding.layOtp.setVisibility(View.GONE);
                        }
                        // valid_otp "1" shows the claim form and button. Any other value hides the
                        // content and shows the invalid layout, and the date line below is still
                        // filled in either case.
                        if (valOtp.equals("1")) {
                            activity.binding.layPending.setVisibility(View.GONE);
                            activity.binding.layClaimForm.setVisibility(View.VISIBLE);
                            activity.binding.btnClaim.setVisibility(View.VISIBLE);
                        } else {
                            activity.binding.layLoad.setVisibility(View.GONE);
                            activity.binding.layContent.setVisibility(View.GONE);
                            activity.binding.layMessage.setVisibility(View.GONE);
                            activity.binding.btnClaim.setVisibility(View.GONE);
                            activity.binding.layInvalid.setVisibility(View.VISIBLE);
                        }
                        // For time_start 09:00 the label reads the formatted valid_date followed
                        // by " | 09:00".
                        String dateStr = ClassLib.format_date2(valDate);
                        ((TextView) activity.binding.tvDate).setText(dateStr + " | " + valTime);
                    } else {
                        activity.showError();
                    }
                } catch (JSONException e) {
                    activity.showError();
                }
            } else {
                String raw2 = (String) response;
                int i2 = ClaimCertificate.REQUEST_CODE;
                // The progress dialog is closed before parsing, so it is gone whichever branch
                // runs.
                activity.hideProgress();
                try {
                    JSONObject json2 = new JSONObject(raw2);
                    boolean success = json2.getBoolean("success");
                    // link_certificat is read only on success, so a failure response without it
                    // still toasts the server message.
                    if (success) {
                        String link = json2.getString("link_certificat");
                        activity.showCertificate(link);
                    } else {
                        String message = json2.getString("message");
                        ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
                        activity.hideProgress();
                    }
                } catch (JSONException e2) {
                    // A malformed reply toasts the JSON parser's own message.
                    e2.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), e2.getMessage(), "error");
                    activity.hideProgress();
                }
            }
        } else {
            String raw3 = (String) response;
            int i3 = ClaimCertificate.REQUEST_CODE;
            activity.hideProgress();
            try {
                JSONObject json3 = new JSONObject(raw3);
                // A successful check carries the certificate id, event id, title and typed OTP
                // into FeedbackForm and finishes this screen, so the claim continues there.
                if (json3.getBoolean("success")) {
                    Intent intent = new Intent(activity.getApplicationContext(), FeedbackForm.class);
                    intent.putExtra("id_certificat", activity.certificateId);
                    intent.putExtra("id_event", activity.eventId);
                    intent.putExtra("title", activity.eventTitle);
                    intent.putExtra("otp", ((EditText) activity.binding.etOtp).getText().toString());
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // A failed check toasts the server's message and leaves this screen open.
                    String message2 = json3.getString("message");
                    ClassLib.ToastShow(activity.getApplicationContext(), message2, "error");
                    activity.hideProgress();
                }
            } catch (JSONException e3) {
                e3.printStackTrace();
                ClassLib.ToastShow(activity.getApplicationContext(), e3.getMessage(), "error");
                activity.hideProgress();
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int i = this.action;
        ClaimCertificate activity = this.activity;
        // Action values other than 1 and 3 mean the detail load failed: the no-connection screen
        // with a reload button replaces the content, and the method returns without touching the
        // progress dialog.
        if (i != 1) {
            if (i != 3) {
                activity.binding.layContent.setVisibility(View.GONE);
                activity.binding.layMessage.setVisibility(View.VISIBLE);
                activity.binding.layLoad.setVisibility(View.GONE);
                activity.binding.ivEmpty.setVisibility(View.GONE);
                activity.binding.btnReload.setVisibility(View.VISIBLE);
                activity.binding.ivLostConnection.setVisibility(View.VISIBLE);
                activity.binding.btnClaim.setVisibility(View.GONE);
                activity.binding.tvHeadMessage.setText(R.string.no_internet_connection);
                activity.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
            }
            int i2 = ClaimCertificate.REQUEST_CODE;
        } else {
            int i3 = ClaimCertificate.REQUEST_CODE;
        }
        error.getMessage();
        // Only timeouts and network failures toast connection_lost; other errors, such as a
        // ServerError, just close the dialog.
        if (error instanceof TimeoutError || error instanceof NetworkError) {
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
        }
        activity.hideProgress();
    }
}
