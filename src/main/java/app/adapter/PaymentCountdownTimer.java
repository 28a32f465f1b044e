/*
 * Countdown that ticks once a second and builds a "Complete payment in" line from two-digit hours,
 * minutes and seconds through StringUtils, passing timerView to the last call. When time runs out,
 * mode 0 hides the view. Any other mode treats target as a WebViewEwallet, calls its
 * finishCountdown and, unless its status is already "1", calls checkStatus("1").
 */
package app.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.util.StringUtils;

import id.obtalor.android.app.ui.WebViewEwallet;

public final class PaymentCountdownTimer extends CountDownTimer {

    public final int mode;

    public final Object target;
    public final TextView timerView;

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0 -> {
                // Example: 3,725,000 ms left gives 3725 s, so seconds 5, minutes 62 % 60 = 2 and
                // hours 1, formatted as 01, 02 and 05. Hours wrap at 24, so whole days are not
                // shown.
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);

                StringBuilder builder = new StringBuilder();
                builder.append("Complete payment in ");
                StringUtils.appendFormatted("%02d", new Object[]{hours}, builder, ":");
                StringUtils.appendFormatted("%02d", new Object[]{minutes}, builder, ":");
                StringUtils.appendFormatAndSetText("%02d", new Object[]{seconds}, builder, timerView);
            }

            default -> {
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);

                StringBuilder builder = new StringBuilder();
                builder.append("Complete payment in ");
                StringUtils.appendFormatted("%02d", new Object[]{hours}, builder, ":");
                StringUtils.appendFormatted("%02d", new Object[]{minutes}, builder, ":");
                StringUtils.appendFormatAndSetText("%02d", new Object[]{seconds}, builder, timerView);

                String.format("%02d", hours);
                String.format("%02d", minutes);
                String.format("%02d", seconds);
            }
        }
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0 -> {
                timerView.setVisibility(View.GONE);
            }

            default -> {
                // A non-zero mode needs a WebViewEwallet target; any other object makes this cast
                // throw ClassCastException.
                WebViewEwallet webView = (WebViewEwallet) target;
                webView.finishCountdown();

                if (!webView.status.equals("1")) {
                    webView.checkStatus("1");
                }
            }
        }
    }

    public PaymentCountdownTimer(Object target, long totalTimeMillis, TextView timerView, int mode) {
        // A 1000 ms interval gives one tick per second; totalTimeMillis sets when onFinish runs.
        super(totalTimeMillis, 1000);
        this.mode = mode;
        this.target = target;
        this.timerView = timerView;
    }
}
