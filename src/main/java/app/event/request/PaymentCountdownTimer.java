/*
 * Drives PaymentMethod's payment countdowns, ticking once a second and writing the remaining time
 * into a TextView. Kind 0 shows minutes and seconds and, when it finishes, dismisses ovoDialog.
 * Any other kind shows hours, minutes and seconds after "Complete payment in ". Both kinds end by
 * asking PaymentMethod to check the payment status with "1", unless paymentStatus already equals
 * "1".
 */
package app.event.request;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.util.StringUtils;

import id.obtalor.android.app.ui.event.PaymentMethod;

public final class PaymentCountdownTimer extends CountDownTimer {
    public final int kind;
    public final PaymentMethod payment;
    public final TextView timerView;

    @Override
    public final void onFinish() {
        int i = this.kind;
        PaymentMethod paymentMethod = this.payment;
        switch (i) {
            case 0:
                // On OVO expiry: dismiss the dialog, stop the timers, then check the status with
                // "1" unless paymentStatus already equals "1".
                paymentMethod.ovoDialog.dismiss();
                paymentMethod.cancelTimers();
                if (!paymentMethod.paymentStatus.equals("1")) {
                    paymentMethod.checkPaymentStatus("1");
                }
                return;
            default:
                // cancelTimers runs only while secondaryCountdownActive is true, and the flag is
                // reset first so a repeated finish does not call it again.
                if (paymentMethod.secondaryCountdownActive) {
                    paymentMethod.secondaryCountdownActive = false;
                    paymentMethod.cancelTimers();
                }
                // paymentStatus must be non-null here, otherwise equals throws
                // NullPointerException.
                if (!paymentMethod.paymentStatus.equals("1")) {
                    paymentMethod.checkPaymentStatus("1");
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        int i = this.kind;
        TextView textView = this.timerView;
        switch (i) {
            case 0: {
                // The int cast is applied before % 60. For j = 125000 ms, seconds = 125 % 60 = 5
                // and minutes = 2. Minutes and ":" go to appendFormatted, then the seconds are
                // appended padded to "05", followed by " seconds".
                int seconds = (int) (j / 1000) % 60;
                int minutes = (int) ((j / 60000) % 60);
                long hours = (j / 3600000) % 24;
                StringBuilder sb = new StringBuilder();
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(minutes)}, sb, ":");
                sb.append(String.format("%02d", Integer.valueOf(seconds)));
                sb.append(" seconds");
                textView.setText(sb.toString());
                return;
            }
            default: {
                int seconds = (int) (j / 1000) % 60;
                int minutes = (int) ((j / 60000) % 60);
                // Hours wrap at 24, so j = 90000000 ms (25 hours) shows hour 01; minutes and
                // seconds wrap at 60.
                int hours = (int) ((j / 3600000) % 24);
                StringBuilder sb = new StringBuilder("Complete payment in ");
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(hours)}, sb, ":");
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(minutes)}, sb, ":");
                StringUtils.appendFormatAndSetText("%02d", new Object[]{Integer.valueOf(seconds)}, sb, textView);
                String.format("%02d", Integer.valueOf(hours));
                String.format("%02d", Integer.valueOf(minutes));
                String.format("%02d", Integer.valueOf(seconds));
                return;
            }
        }
    }

    public PaymentCountdownTimer(PaymentMethod paymentMethod, long j, TextView textView, int i) {
        // The tick interval is fixed at 1000 ms, so onTick fires about once a second until j ms
        // have passed, and then onFinish runs.
        super(j, 1000L);
        this.kind = i;
        this.payment = paymentMethod;
        this.timerView = textView;
    }
}
