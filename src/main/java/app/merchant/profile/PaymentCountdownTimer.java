/*
 * Runs a countdown on the payment screen that ticks every second, with two modes fixed at
 * construction. Mode 0 shows "Complete payment in HH:MM:SS" and on finish stops polling and the
 * screen's timers. Any other mode shows MM:SS plus the seconds label, and on finish dismisses
 * secondaryDialog and stops the timers. Both modes reload payment methods with "1" when they
 * finish, unless paymentStatus is already "1".
 */
package app.merchant.profile;

import android.os.CountDownTimer;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;

public final class PaymentCountdownTimer extends CountDownTimer {
    public final int mode;
    public final TextView timerView;
    public final PaymentMethodStreaming paymentScreen;

    public PaymentCountdownTimer(PaymentMethodStreaming paymentScreen, long millisInFuture, TextView timerView, int mode) {
        super(millisInFuture, 1000);
        this.mode = mode;
        this.paymentScreen = paymentScreen;
        this.timerView = timerView;
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0:
                // The flag is cleared first, and stopTimers runs here only while polling is still
                // marked active.
                if(paymentScreen.isPollingActive)
                {
                    paymentScreen.isPollingActive = false;
                    paymentScreen.stopTimers();
                }
                // paymentStatus must not be null here, or equals throws. When it already equals
                // "1", no reload is made.
                if(!paymentScreen.paymentStatus.equals("1"))
                {
                    paymentScreen.loadPaymentMethods("1");
                }
                break;
            default:
                // secondaryDialog is dismissed unconditionally, so it must exist whenever a timer
                // in this mode is running.
                paymentScreen.secondaryDialog.dismiss();
                paymentScreen.stopTimers();
                if(!paymentScreen.paymentStatus.equals("1"))
                {
                    paymentScreen.loadPaymentMethods("1");
                }
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                // With 3,725,000 ms left, 3725 s gives seconds 5, 62 min gives minutes 2 and hours
                // 1, shown as "Complete payment in 01:02:05". Hours wrap at 24, so 25 hours shows
                // 01.
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                StringBuilder paymentNote = new StringBuilder();
                paymentNote.append("Complete payment in ");
                paymentNote.append(String.format("%02d", hours)).append(":");
                paymentNote.append(String.format("%02d", minutes)).append(":");
                paymentNote.append(String.format("%02d", seconds));
                timerView.setText(paymentNote.toString());
                String.format("%02d", hours);
                String.format("%02d", minutes);
                String.format("%02d", seconds);
                break;
            default:
                // This mode drops the hours. With 90,000 ms left it shows "01:30" followed by the
                // seconds label, and 3,725,000 ms shows "02:05".
                int seconds2 = (int) (millisUntilFinished / 1000) % 60;
                int minutes2 = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                long duration = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                StringBuilder waitingNote = new StringBuilder();
                waitingNote.append(String.format("%02d", minutes2)).append(":");
                waitingNote.append(String.format("%02d", seconds2)).append(" ").append(paymentScreen.getString(R.string.seconds));
                timerView.setText(waitingNote.toString());
                break;
        }
    }
}
