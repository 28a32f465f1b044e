/*
 * Handles the buttons of the review detail screen. Code 0 sends a helpful vote for the shown
 * review, and any other code acts as back navigation. The vote path stores a fresh idHelpful on
 * ExpenReviewDetail before building the request, because ExpenReviewHelpfulRequest reads that
 * field when Volley collects its parameters.
 */
package app.expen;

import android.view.View;

import network.VolleySingleton;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.ExpenReviewDetail;
import id.obtalor.android.app.utils.ClassLib;

public final class ExpenReviewClickListener implements View.OnClickListener {
    public final int action;

    public final ExpenReviewDetail detail;

    public ExpenReviewClickListener(ExpenReviewDetail expenReviewDetail, int n) {
        this.action = n;
        this.detail = expenReviewDetail;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                ExpenReviewDetail expenReviewDetail = this.detail;
                expenReviewDetail.onBackPressed();
                return;
            }
            case 0: 
        }
        // Marks the review as helpful and sends the request
        ExpenReviewDetail expenReviewDetail = this.detail;
        expenReviewDetail.idHelpful = ClassLib.ramdon(20, "123456789", "");
        // The button stays disabled until ExpenReviewResponseHandler enables it again on either a
        // reply or an error, which stops repeated votes while one is in flight.
        expenReviewDetail.binding.btnHelpful.setEnabled(false);
        // Handler 0 is the success listener and handler 1 the error listener, matching their
        // branches in ExpenReviewResponseHandler.
        ExpenReviewHelpfulRequest expenReviewHelpfulRequest = new ExpenReviewHelpfulRequest(expenReviewDetail, Config.URL_REVIEW_HELPFUL, new ExpenReviewResponseHandler(expenReviewDetail, 0), new ExpenReviewResponseHandler(expenReviewDetail, 1));
        VolleySingleton.getInstance(expenReviewDetail.getApplicationContext().getApplicationContext()).addToRequestQueue(expenReviewHelpfulRequest);
    }
}
