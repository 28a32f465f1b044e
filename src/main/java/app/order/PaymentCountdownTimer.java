/*
 * Runs the payment countdown for CompletePayment, ticking once per second and writing the
 * remaining time into the given TextView. Mode 0 shows minutes and seconds and, on finish, also
 * dismisses the activity's dialog; other modes show hours, minutes and seconds after a prompt. At
 * the end, both modes call onCountdownFinish and then updateStatus("1"), unless the activity's
 * status is already "1".
 */
package app.order;

import android.os.CountDownTimer;
import android.widget.TextView;

import id.obtalor.android.app.ui.order.CompletePayment;

public final class PaymentCountdownTimer extends CountDownTimer {
    public final CompletePayment payment;
    public final TextView timerText;
    public final int mode;

    public PaymentCountdownTimer(CompletePayment payment, long millis, TextView view, int mode) {
        super(millis, 1000L);
        this.mode = mode;
        this.payment = payment;
        this.timerText = view;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                CompletePayment ordertickettopupdetail = this.payment;
                ordertickettopupdetail.dialog.dismiss();

                ordertickettopupdetail.onCountdownFinish();
                // updateStatus runs only when status differs from "1", so no update is sent once
                // status is already "1".
                if (!ordertickettopupdetail.status.equals("1")) {
                    ordertickettopupdetail.updateStatus("1");
                }

                return;
            default:
                CompletePayment ordertickettopupdetail2 = this.payment;
                ordertickettopupdetail2.onCountdownFinish();
                if (!ordertickettopupdetail2.status.equals("1")) {
                    ordertickettopupdetail2.updateStatus("1");
                }
        }
    }

    @Override
    public final void onTick(long millis) {
        switch (this.mode) {
            case 0:
                long totalSeconds = millis / 1000;
                long hoursLeft = (millis / 3600000) % 24;
                // Hours are dropped here: 125,000 ms shows "02:05 seconds", and 3,700,000 ms shows
                // "01:40 seconds".
                this.timerText.setText(String.format("%02d", new Object[]{Integer.valueOf((int) ((millis / 60000) % 60))}) + ":" + String.format("%02d", new Object[]{Integer.valueOf((int) totalSeconds % 60)}) + " seconds");
                return;
            default:
                int seconds = (int) (millis / 1000) % 60;
                int minutes = (int) ((millis / 60000) % 60);
                int hours = (int) ((millis / 3600000) % 24);
                // Hours wrap at 24: 3,723,000 ms shows "Complete payment in 01:02:03", while 25
                // hours would show 01.
                this.timerText.setText("Complete payment in " + String.format("%02d", new Object[]{Integer.valueOf((int) ((millis / 3600000) % 24))}) + ":" + String.format("%02d", new Object[]{Integer.valueOf((int) ((millis / 60000) % 60))}) + ":" + String.format("%02d", new Object[]{Integer.valueOf((int) (millis / 1000) % 60)}));
                String.format("%02d", new Object[]{Integer.valueOf(hours)});
                String.format("%02d", new Object[]{Integer.valueOf(minutes)});
                String.format("%02d", new Object[]{Integer.valueOf(seconds)});
        }
    }
}
