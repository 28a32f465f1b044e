/*
 * Handles dialog button clicks on the hotel payment screen, with the mode fixed at construction
 * choosing the path. Mode 0, and any mode other than 0 and 1, restarts the app at MainActivity in
 * a cleared task and finishes the current activities. Mode 0 also cancels the activity's timers.
 * Mode 1 opens the order detail for activity.idOrder on top of the payment screen. Every path
 * dismisses the dialog.
 */
package app.hotel.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;

public final class PaymentMethodHotelClickListener implements View.OnClickListener {
    public final PaymentMethodHotel activity;
    public final AlertDialog dialog;
    public final int action;

    public PaymentMethodHotelClickListener(PaymentMethodHotel activity, AlertDialog dialog, int mode) {
        this.action = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                String galnorenApiKey = PaymentMethodHotel.galnorenKey;
                Intent nativeIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
                // CLEAR_TASK takes effect only together with NEW_TASK. The two flags empty the
                // task so MainActivity starts as its only activity, and finishAffinity then
                // finishes this screen and those below it in the same affinity.
                nativeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nativeIntent);
                ActivityCompat.finishAffinity(activity);
                dialog.dismiss();
                // Timers are cancelled only on this path, after the dialog is dismissed. The
                // default path never calls cancelTimers.
                activity.cancelTimers();
                break;

            case 1:
                String galnoren = PaymentMethodHotel.galnorenKey;
                // Uses the view's context and no flags, so the detail screen is pushed onto the
                // existing back stack.
                nativeIntent = new Intent(v.getContext(), DetailOrderHotel2.class);
                nativeIntent.putExtra("id_order", activity.idOrder);
                nativeIntent.putExtra("from", "order");
                activity.startActivity(nativeIntent);
                dialog.dismiss();
                break;

            default:
                String galnorenKey = PaymentMethodHotel.galnorenKey;
                nativeIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
                nativeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nativeIntent);
                ActivityCompat.finishAffinity(activity);
                dialog.dismiss();
                break;
        }
    }
}
