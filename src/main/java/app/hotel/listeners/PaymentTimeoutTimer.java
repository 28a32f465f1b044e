/*
 * Runs one of two countdowns on the payment screen, ticking every second. Mode 0 shows "Complete
 * payment in" with hours, minutes and seconds. Any other mode shows minutes and seconds followed
 * by " seconds", and also dismisses the timeout dialog at the end. In both modes, when time runs
 * out the timer makes the activity submit the order with "1" unless the activity's paymentStatus
 * already equals "1".
 */
package app.hotel.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;

import app.util.StringUtils;

public final class PaymentTimeoutTimer extends CountDownTimer {
    public final int mode;
    public final PaymentMethodHotel activity;
    public final TextView timerText;

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                // Uses the same split as the other countdown. For 3,725,000 ms the fields are 1 h,
                // 2 min and 5 s, with hours wrapping at 24.
                int seconds = ((int) (millisUntilFinished / 1000)) % 60;
                int minutes = (int) ((millisUntilFinished / 60000) % 60);
                int hours = (int) ((millisUntilFinished / 3600000) % 24);
                TextView textView = this.timerText;
                StringBuilder sb = new StringBuilder("Complete payment in ");
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(hours)}, sb, ":");
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(minutes)}, sb, ":");
                StringUtils.appendFormatAndSetText("%02d", new Object[]{Integer.valueOf(seconds)}, sb, textView);
                // These three format calls do not touch the text view.
                String.format("%02d", Integer.valueOf(hours));
                String.format("%02d", Integer.valueOf(minutes));
                String.format("%02d", Integer.valueOf(seconds));
                return;
            default:
                // Shows minutes and seconds only. For 125,000 ms that is 2 min and 5 s, giving
                // "02:05 seconds". Minutes wrap at 60, so an hour or more is not shown.
                int remainingSeconds = ((int) (millisUntilFinished / 1000)) % 60;
                int remainingMinutes = (int) ((millisUntilFinished / 60000) % 60);
                int remainingHours = (int) ((millisUntilFinished / 3600000) % 24);
                StringBuilder sb2 = new StringBuilder();
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(remainingMinutes)}, sb2, ":");
                sb2.append(String.format("%02d", Integer.valueOf(remainingSeconds)));
                sb2.append(" seconds");
                this.timerText.setText(sb2.toString());
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                // Calls cancelTimers only when the secondaryTimerRunning flag is set, and clears
                // the flag first.
                PaymentMethodHotel paymentMethodHotel = this.activity;
                if (paymentMethodHotel.secondaryTimerRunning) {
                    paymentMethodHotel.secondaryTimerRunning = false;
                    paymentMethodHotel.cancelTimers();
                }
                // Submits with "1" unless payment is already marked "1". A null paymentStatus
                // throws NullPointerException here.
                if (!paymentMethodHotel.paymentStatus.equals("1")) {
                    paymentMethodHotel.submitHotelOrder("1");
                    return;
                }
                return;
            default:
                PaymentMethodHotel paymentMethodHotel2 = this.activity;
                // The dialog is dismissed and the timers cancelled without any check. After that,
                // the order is submitted only if paymentStatus is not "1".
                paymentMethodHotel2.timeoutDialog.dismiss();
                paymentMethodHotel2.cancelTimers();
                if (!paymentMethodHotel2.paymentStatus.equals("1")) {
                    paymentMethodHotel2.submitHotelOrder("1");
                    return;
                }
                return;
        }
    }

    public PaymentTimeoutTimer(PaymentMethodHotel paymentMethodHotel, long millisInFuture, TextView textView, int mode) {
        // Ticks every second, which is the finest unit shown in both display modes.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.activity = paymentMethodHotel;
        this.timerText = textView;
    }
}
