/*
 * Counts down in one-second steps and, on each tick, writes the time left into a view of the
 * screen that kind selects; when time runs out it hides that countdown or hands over to the
 * screen. The target is cast to the screen class matching kind, so a target of another class
 * throws ClassCastException on the first tick. Kinds with no case do nothing.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import id.obtalor.android.app.ui.auth.VerifLoginEmail;
import id.obtalor.android.app.ui.auth.VerifRegisterEmail;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;

import java.util.Locale;

/**
 * One countdown shared by several screens; kind picks the screen and its views: 3 VerifLoginEmail
 * and 5 VerifRegisterEmail count down the life of the e-mail code, then offer to send it again;
 * 7 CompletePayment, 13 DetailOrderHotel2 and 14 DetailOrderStreaming count down the time left to
 * pay (hh:mm:ss). (Kinds 8 and 10 belong to order listeners that no screen uses.)
 */
public final class UiCountdownTimer extends CountDownTimer {
    public final Object target;
    public final int kind;

    /**
     * The tick interval is fixed at 1000 ms, and millisInFuture is the total length.
     */
    public UiCountdownTimer(Object target, long millisInFuture, int kind) {
        super(millisInFuture, 1000);
        this.target = target;
        this.kind = kind;
    }

    /**
     * Minutes are not folded into hours and seconds are truncated: 125,000 ms gives s = 125 and
     * "02:05", while 3,600,000 ms reads "60:00".
     */
    private static String clock(long millis) {
        long s = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * Example: 3,725,000 ms gives s = 3725, so 3725 / 3600 = 1, 3725 / 60 % 60 = 2 and 3725 % 60 =
     * 5, shown as "01:02:05".
     */
    private static String hours(long millis) {
        long s = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (kind) {
            case 3:
                ((VerifLoginEmail) target).binding.captionText.setText(clock(millisUntilFinished));
                break;
            case 5:
                ((VerifRegisterEmail) target).binding.countdownView.setText(clock(millisUntilFinished));
                break;
            case 7:
                ((CompletePayment) target).binding.countdownText.setText(hours(millisUntilFinished));
                break;
            case 13:
                ((DetailOrderHotel2) target).binding.tvCountdown.setText(hours(millisUntilFinished));
                break;
            case 14:
                ((DetailOrderStreaming) target).binding.tvCountdown.setText(hours(millisUntilFinished));
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish() {
        // Kinds 3 and 5 swap their countdown view for another view. Kind 7 leaves the rest to
        // CompletePayment, while 13 and 14 only hide the countdown block.
        switch (kind) {
            case 3: {
                VerifLoginEmail activity = (VerifLoginEmail) target;
                activity.binding.captionText.setVisibility(View.GONE);
                activity.binding.titleText.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                VerifRegisterEmail activity = (VerifRegisterEmail) target;
                activity.binding.countdownView.setVisibility(View.GONE);
                activity.binding.resendView.setVisibility(View.VISIBLE);
                break;
            }
            case 7:
                ((CompletePayment) target).onCountdownFinish();
                break;
            case 13:
                ((DetailOrderHotel2) target).binding.layCountdown.setVisibility(View.GONE);
                break;
            case 14:
                ((DetailOrderStreaming) target).binding.layTimeLeft.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
