/*
 * Drives a one-second countdown on the payment screen, writing the remaining time into a TextView
 * on each tick. Kind 0 shows hours, minutes and seconds after a fixed prefix. Any other kind shows
 * minutes and seconds followed by the localized seconds label, and also dismisses ovoDialog when
 * time runs out. Both finish paths cancel the activity's timers and call requestOrderList with "1"
 * unless unusedStringW already equals "1".
 */
package app.expen;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.util.StringUtils;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;

public final class PaymentCountdownTimer extends CountDownTimer
{
    public final int kind;
    public final PaymentMethodExpen paymentActivity;
    public final TextView timerText;
    @Override
    public final void onFinish()
    {
        switch(this.kind)
        {
            case 0:
            {
                PaymentMethodExpen paymentMethodW = this.paymentActivity;
                // cancelTimers runs only while the running flag is still set, and the flag is
                // cleared first.
                if (paymentMethodW.isPaymentCountdownRunning) {
                    paymentMethodW.isPaymentCountdownRunning = false;
                    paymentMethodW.cancelTimers();
                }
                // unusedStringW must be non-null here, since equals is called on it.
                if (!paymentMethodW.unusedStringW.equals("1")) {
                    paymentMethodW.requestOrderList("1");
                }
                return;
            }
            default:
            {
                PaymentMethodExpen paymentMethodW = this.paymentActivity;
                // ovoDialog is dismissed without a check, so it must exist for every kind other
                // than 0.
                paymentMethodW.ovoDialog.dismiss();
                paymentMethodW.cancelTimers();

                if (!paymentMethodW.unusedStringW.equals("1")){

                    paymentMethodW.requestOrderList("1");
                }
            }
        }
    }
    @Override
    public final void onTick(long millisUntilFinished)
    {
        switch(this.kind)
        {
            case 0:
            {
                // E.g. 3,725,000 ms gives 5 seconds (3725 mod 60), 2 minutes (62 mod 60) and 1
                // hour, shown as Complete payment in 01:02:05. Hours wrap at 24.
                int i = (int)(millisUntilFinished / 1000L) % 60;
                int j = (int)(millisUntilFinished / 60000L % 60L);
                int k = (int)(millisUntilFinished / 3600000L % 24L);

                // Display the remaining time to textview
                StringBuilder stringBuilderW = new StringBuilder("Complete payment in ");

                StringUtils.appendFormatted("%02d", new Object[]{k}, stringBuilderW, ":");
                StringUtils.appendFormatted("%02d", new Object[]{j}, stringBuilderW, ":");
                StringUtils.appendFormatAndSetText("%02d", new Object[]{i}, stringBuilderW, this.timerText);


                String hours = String.format("%02d", k);
                String minutes = String.format("%02d", j);
                String seconds = String.format("%02d", i);
                return;
            }
            default:
            {
                // Only minutes and seconds are shown, so 3,725,000 ms appears as 02:05 followed by
                // the seconds label. Minutes wrap at 60.
                int i = (int)(millisUntilFinished / 1000L) % 60;
                int j = (int)(millisUntilFinished / 60000L % 60L);
                long k = millisUntilFinished / 3600000L % 24L;

                // Display the remaining time to textview
                StringBuilder builder = new StringBuilder();
                StringUtils.appendFormatted("%02d", new Object[]{j}, builder, ":");
                StringUtils.appendFormatted("%02d", new Object[]{i}, builder, " ");
                timerText.setText(builder.append(paymentActivity.getString(R.string.seconds)).toString());
            }
        }
    }
    public PaymentCountdownTimer(PaymentMethodExpen paymentMethodW, long millisInFuture, TextView textView2, int i)
    {
        // Ticks every 1000 ms until millisInFuture has passed.
        super(millisInFuture, 1000L);
        this.kind = i;
        this.paymentActivity = paymentMethodW;
        this.timerText = textView2;

    }

}
