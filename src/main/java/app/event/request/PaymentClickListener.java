/*
 * Handles the buttons of a dialog shown over the PaymentMethod screen, and every path dismisses
 * that dialog. Action 0 and the default both restart MainActivity in a fresh task and finish the
 * payment screen's task. Action 1 instead opens the order detail for the current transaction and
 * leaves PaymentMethod running underneath. Only action 0 also calls cancelTimers.
 */
package app.event.request;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;

import androidx.core.app.ActivityCompat;

public final class PaymentClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentMethod payment;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AppCompatDialog actionDialogHandle = this.dialog;
        PaymentMethod paymentMethod = this.payment;
        switch (i) {
            case 0: {
                String key = PaymentMethod.galnorenPublicKey;
                paymentMethod.getClass();
                Intent intent = new Intent(paymentMethod.getApplicationContext(), MainActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task before MainActivity
                // starts, so Back cannot return to the payment screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                paymentMethod.startActivity(intent);
                // finishAffinity finishes PaymentMethod and the activities below it in the task
                // that share its affinity.
                ActivityCompat.finishAffinity(paymentMethod);
                actionDialogHandle.dismiss();
                // Only this branch calls cancelTimers; the default branch performs the same
                // navigation but leaves PaymentMethod's timers untouched.
                paymentMethod.cancelTimers();
                return;
            }
            case 1: {
                String key = PaymentMethod.galnorenPublicKey;
                paymentMethod.getClass();
                Intent intent = new Intent(view.getContext(), DetailOrderEvent2.class);
                // The order screen receives transactionRef as "id_order" and the literal "order"
                // as "from".
                intent.putExtra("id_order", paymentMethod.transactionRef);
                intent.putExtra("from", "order");
                paymentMethod.startActivity(intent);
                actionDialogHandle.dismiss();
                return;
            }
            default: {
                String key = PaymentMethod.galnorenPublicKey;
                paymentMethod.getClass();
                Intent intent = new Intent(paymentMethod.getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                paymentMethod.startActivity(intent);
                ActivityCompat.finishAffinity(paymentMethod);
                actionDialogHandle.dismiss();
                return;
            }
        }
    }

    public PaymentClickListener(PaymentMethod paymentMethod, AlertDialog appDialog, int i) {
        this.action = i;
        this.payment = paymentMethod;
        this.dialog = appDialog;
    }
}
