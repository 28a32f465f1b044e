/*
 * Handles the buttons of a dialog on the payment screen, with action picking one of three
 * outcomes. Code 0 returns to MainActivity as a fresh task and stops the screen's timers. Code 1
 * opens the order detail for referenceId. Any other code returns to MainActivity like code 0 but
 * leaves the timers alone. Every branch dismisses the dialog.
 */
package app.merchant.profile;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;

public final class PaymentDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentMethodStreaming paymentScreen;
    public final AlertDialog dialog;

    public PaymentDialogClickListener(PaymentMethodStreaming paymentScreen, AlertDialog dialog, int action) {
        this.action = action;
        this.paymentScreen = paymentScreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                PaymentMethodStreaming paymentScreen = this.paymentScreen;
                String str = PaymentMethodStreaming.galnorenPublicKey;
                paymentScreen.getClass();
                Intent intent = new Intent(paymentScreen.getApplicationContext(), MainActivity.class);
                // NEW_TASK | CLEAR_TOP | CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // MainActivity starts as a new task with the old back stack cleared.
                // finishAffinity then closes the payment screen and the activities below it in the
                // same affinity.
                paymentScreen.startActivity(intent);
                ActivityCompat.finishAffinity(paymentScreen);
                dialog.dismiss();
                // Only this branch calls stopTimers. The default branch does the same navigation
                // without it.
                paymentScreen.stopTimers();
                break;
            case 1:
                PaymentMethodStreaming paymentScreen2 = this.paymentScreen;
                String str2 = PaymentMethodStreaming.galnorenPublicKey;
                paymentScreen2.getClass();
                // The order detail opens on top of the payment screen, which stays on the back
                // stack, and only the dialog is closed.
                Intent intent2 = new Intent(view.getContext(), DetailOrderStreaming.class);
                intent2.putExtra("id_order", paymentScreen2.referenceId);
                intent2.putExtra("from", "order");
                paymentScreen2.startActivity(intent2);
                dialog.dismiss();
                break;
            default:
                PaymentMethodStreaming paymentScreen3 = this.paymentScreen;
                String str3 = PaymentMethodStreaming.galnorenPublicKey;
                paymentScreen3.getClass();
                Intent intent3 = new Intent(paymentScreen3.getApplicationContext(), MainActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                paymentScreen3.startActivity(intent3);
                ActivityCompat.finishAffinity(paymentScreen3);
                dialog.dismiss();
                break;
        }
    }
}
