/*
 * Handles the claim screen's buttons, with action choosing the behaviour: 0 closes
 * ClaimCertificate and any other value starts a claim. A claim hides the soft keyboard, shows the
 * shared progress dialog and queues one POST through VolleySingleton. ClaimResponseListener
 * instances with matching action codes then handle the reply and close the dialog.
 */
package app.certificate;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.certificate.ClaimCertificate;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;

public final class ClaimClickListener implements View.OnClickListener {
    public final int action;
    public final ClaimCertificate activity;

    public ClaimClickListener(ClaimCertificate activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        ClaimCertificate activity = this.activity;
        if (i != 0) {
            // getCurrentFocus returns null when no view has focus; the exception that follows is
            // swallowed, so the claim still proceeds.
            try {
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
            }
            // When count_feedbackform from the detail reply is above zero, the OTP is checked at
            // CLAIM_OTP_URL with listeners 0 and 1, which open FeedbackForm. Otherwise the claim
            // goes to CLAIM_URL with listeners 2 and 3, which show the certificate.
            if (ClassLib.konv_str_int(activity.feedbackCount) > 0) {
                activity.progressDialog.setMessage("Process ...");
                if (!activity.progressDialog.isShowing()) {
                    activity.progressDialog.show();
                }
                ClaimOtpVerifyRequest stringRequest = new ClaimOtpVerifyRequest(activity, Config.CLAIM_OTP_URL, new ClaimResponseListener(activity, 0), new ClaimResponseListener(activity, 1));
                VolleySingleton.getInstance(activity).addToRequestQueue(stringRequest);
                return;
            }
            activity.progressDialog.setMessage("Process ...");
            if (!activity.progressDialog.isShowing()) {
                activity.progressDialog.show();
            }
            ClaimOtpSubmitRequest stringRequest2 = new ClaimOtpSubmitRequest(activity, Config.CLAIM_URL, new ClaimResponseListener(activity, 2), new ClaimResponseListener(activity, 3));
            VolleySingleton.getInstance(activity).addToRequestQueue(stringRequest2);
            return;
        }
        activity.finish();
    }
}
