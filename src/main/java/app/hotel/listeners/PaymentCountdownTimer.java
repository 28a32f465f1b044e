/*
 * Shows a payment deadline counting down once per second as "Complete payment in" plus hours,
 * minutes and seconds. When the time runs out, it hides the given layout. Every mode runs the same
 * code in onTick and in onFinish, so the mode stored at construction does not change the
 * behaviour.
 */
package app.hotel.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.StringUtils;

public final class PaymentCountdownTimer extends CountDownTimer {
    public final int mode;
    public final TextView timerText;
    public final LinearLayout container;

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Every branch is identical, so any mode value gives the same text.
        switch (this.mode) {
            case 0: {
                // Splits the remaining time into clock fields. For 3,725,000 ms, seconds are 3725
                // % 60 = 5, minutes are 62 % 60 = 2 and hours are 1 % 24 = 1. Hours wrap at 24, so
                // 25 hours left shows an hour value of 1. Whole seconds are truncated, so 1,999 ms
                // counts as 1 second.
                int seconds = ((int) (millisUntilFinished / 1000)) % 60;
                int minutes = (int) ((millisUntilFinished / 60000) % 60);
                int hours = (int) ((millisUntilFinished / 3600000) % 24);
                TextView textView = this.timerText;
                StringBuilder sb = new StringBuilder("Complete payment in ");
                // The hours and minutes are passed with the "%02d" pattern and a ":" separator to
                // be appended to the builder. The final call formats the seconds and puts the
                // built text on timerText, so the text changes only at that last step.
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(hours)}, sb, ":");
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(minutes)}, sb, ":");
                StringUtils.appendFormatAndSetText("%02d", new Object[]{Integer.valueOf(seconds)}, sb, textView);
                return;
            }
            case 1: {
                int seconds = ((int) (millisUntilFinished / 1000)) % 60;
                int minutes = (int) ((millisUntilFinished / 60000) % 60);
                int hours = (int) ((millisUntilFinished / 3600000) % 24);
                TextView textView = this.timerText;
                StringBuilder sb = new StringBuilder("Complete payment in ");
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(hours)}, sb, ":");
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(minutes)}, sb, ":");
                StringUtils.appendFormatAndSetText("%02d", new Object[]{Integer.valueOf(seconds)}, sb, textView);
                return;
            }
            case 2: {
                int seconds = ((int) (millisUntilFinished / 1000)) % 60;
                int minutes = (int) ((millisUntilFinished / 60000) % 60);
                int hours = (int) ((millisUntilFinished / 3600000) % 24);
                TextView textView = this.timerText;
                StringBuilder sb = new StringBuilder("Complete payment in ");
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(hours)}, sb, ":");
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(minutes)}, sb, ":");
                StringUtils.appendFormatAndSetText("%02d", new Object[]{Integer.valueOf(seconds)}, sb, textView);
                return;
            }
            default: {
                int seconds = ((int) (millisUntilFinished / 1000)) % 60;
                int minutes = (int) ((millisUntilFinished / 60000) % 60);
                int hours = (int) ((millisUntilFinished / 3600000) % 24);
                TextView textView = this.timerText;
                StringBuilder sb = new StringBuilder("Complete payment in ");
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(hours)}, sb, ":");
                StringUtils.appendFormatted("%02d", new Object[]{Integer.valueOf(minutes)}, sb, ":");
                StringUtils.appendFormatAndSetText("%02d", new Object[]{Integer.valueOf(seconds)}, sb, textView);
                return;
            }
        }
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Hides the container with GONE, which also frees its layout space, whatever the mode.
        switch (this.mode) {
            case 0:
                this.container.setVisibility(View.GONE);
                return;
            case 1:
                this.container.setVisibility(View.GONE);
                return;
            case 2:
                this.container.setVisibility(View.GONE);
                return;
            default:
                this.container.setVisibility(View.GONE);
                return;
        }
    }

    public PaymentCountdownTimer(long millisInFuture, TextView textView, LinearLayout linearLayout, int mode) {
        // Ticks every 1000 ms, which matches the one-second resolution of the display.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.timerText = textView;
        this.container = linearLayout;
    }
}
