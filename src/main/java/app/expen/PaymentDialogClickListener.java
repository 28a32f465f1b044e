/*
 * Handles the buttons of a dialog shown over PaymentMethodExpen, with each listener bound to one
 * action code. Code 0 and any unmatched code go back to MainActivity in a fresh task and finish
 * the payment activity's affinity; code 0 also calls cancelTimers. Code 1 opens the order detail
 * for the order id held by the payment screen and leaves that screen open. Every branch closes the
 * dialog.
 */
package app.expen;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

public final class PaymentDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentMethodExpen expen;
    public final AlertDialog dialog;

    public PaymentDialogClickListener(PaymentMethodExpen paymentMethodExpen, AlertDialog appDialog, int n) {
        this.action = n;
        this.expen = paymentMethodExpen;
        this.dialog = appDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PaymentMethodExpen paymentMethodExpen = this.expen;
                androidx.appcompat.app.AppCompatDialog actionDialogHandle = this.dialog;
                Intent intent = new Intent(paymentMethodExpen.getApplicationContext(), MainActivity.class);
                // NEW_TASK | CLEAR_TOP | CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                paymentMethodExpen.startActivity(intent);
                // finishAffinity closes this activity and those below it in the current task that
                // share its affinity, so Back cannot return to the payment flow.
                ActivityCompat.finishAffinity(paymentMethodExpen);
                actionDialogHandle.dismiss();
                // Only code 0 stops the screen's timers; the fall-through path further down skips
                // this call.
                paymentMethodExpen.cancelTimers();
                return;
            }
            case 1: {
                PaymentMethodExpen paymentMethodExpen = this.expen;
                androidx.appcompat.app.AppCompatDialog actionDialogHandle = this.dialog;
                Intent intent = new Intent(view.getContext(), DetailOrderExpen2.class);
                // randomDigits9 is sent as id_order, together with the fixed tag from=order.
                intent.putExtra("id_order", paymentMethodExpen.randomDigits9);
                intent.putExtra("from", "order");
                paymentMethodExpen.startActivity(intent);
                actionDialogHandle.dismiss();
                return;
            }
            default:
        }
        // Codes other than 0 and 1 land here and get the same navigation as code 0, without
        // cancelTimers.
        PaymentMethodExpen paymentMethodExpen = this.expen;
        androidx.appcompat.app.AppCompatDialog actionDialogHandle = this.dialog;
        Intent intent = new Intent(paymentMethodExpen.getApplicationContext(), MainActivity.class);
        // NEW_TASK | CLEAR_TOP | CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        paymentMethodExpen.startActivity(intent);
        ActivityCompat.finishAffinity(paymentMethodExpen);
        actionDialogHandle.dismiss();
    }
}
