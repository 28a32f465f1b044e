/*
 * Handles clicks on the reschedule review screen with one listener class whose fixed action number
 * selects the branch. Actions 0 and 1 close the screen through finishScreen. Any other number
 * opens the order detail screen for the same order, passing from set to reschedule.
 */
package app.expen;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.expen.RescheduleReviewExpen;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;

/** Click handler for the reschedule review screen; the action index picks what a click does. */
public final class RescheduleReviewClickListener implements View.OnClickListener {
    public final int action;
    public final RescheduleReviewExpen review;

    public RescheduleReviewClickListener(final RescheduleReviewExpen review, final int action) {
        this.action = action;
        this.review = review;
    }

    @Override
    public void onClick(final View view) {
        final int action = this.action;
        final RescheduleReviewExpen rescheduleReviewExpen = this.review;
        switch (action) {
            // Runs for every action except 0 and 1. It passes the screen's orderId as id_order so
            // the detail screen loads that order.
            default: {
                rescheduleReviewExpen.getClass();
                final Intent intent = new Intent(rescheduleReviewExpen.getApplicationContext(), DetailOrderExpen2.class);
                intent.putExtra("id_order", rescheduleReviewExpen.orderId);
                intent.putExtra("from", "reschedule");
                rescheduleReviewExpen.startActivity(intent);

                break;
            }
            case 0: {
                rescheduleReviewExpen.finishScreen();
                break;
            }
            case 1: {
                rescheduleReviewExpen.finishScreen();
                break;
            }
        }
    }
}
