/*
 * Click listener that closes the AlertDialog it was built with when its view is tapped. The
 * constructor stores the dialog and an integer index, and onClick switches on that index. Every
 * branch, including the default for any value above 15 or below 0, calls dismiss, so the index
 * labels the calling screen without changing the outcome.
 */
package app.adapter;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class AlertDialogDismissListener implements View.OnClickListener {

    /**
     * Selects a switch case in onClick; values 0 to 15 have their own case and anything else falls
     * to default.
     */
    public final int index;

    public final AlertDialog dialog;

    @Override
    public void onClick(View view) {

        // Each case returns right after dismiss, so no branch falls through into the next.
        switch (index) {
            case 0:
                dialog.dismiss();
                return;

            case 1:
                //Hotel reschedule
                dialog.dismiss();
                return;

            case 2:
                //detail hotel
                dialog.dismiss();
                return;

            case 3:
                //Hotel link
                dialog.dismiss();
                return;

            case 4:
                //refund bank hotel
                dialog.dismiss();
                return;

            case 5:
                //Hotel refund reschedule
                dialog.dismiss();
                return;

            case 6:
                //Hotel refund review reschedule
                dialog.dismiss();
                return;

            case 7:
                //ObtalorPlusProfile
                dialog.dismiss();
                return;

            case 8:
                //reward detail
                dialog.dismiss();
                return;

            case 9:
                //detail car rental
                dialog.dismiss();
                return;

            case 10:
                //buyer information
                dialog.dismiss();
                return;

            case 11:
                //performer event
                dialog.dismiss();
                return;

            case 12:
                //ProfileEo
                dialog.dismiss();
                return;

            case 13:
                //detail expen
                dialog.dismiss();
                return;

            case 14:
                //detail expen link
                dialog.dismiss();
                return;

            case 15:
                //refund expen
                dialog.dismiss();
                return;

            default:
                //merchant streaming profile
                dialog.dismiss();
        }

    }

    /**
     * Only the reference is stored, so onClick dismisses the same dialog instance the caller
     * shows.
     */
    public AlertDialogDismissListener(final AlertDialog dialog, final int index) {
        this.index = index;
        this.dialog = dialog;
    }
}
