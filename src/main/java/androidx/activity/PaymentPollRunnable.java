package androidx.activity;

import app.callbacks.HandlerPostTask;

import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;

/**
 * The app's Runnable that HandlerPostTask kind 5 posts (R8 parked it under this package; no library
 * has it; its sibling b_2 is a stand-in in stubs). Kind 27 is PaymentMethodHotel's five-second
 * payment poll: unless a request is still pending, the order is asked for again without the
 * loading dialog (flag "0"), and the reply moves the screen on once the order is paid.
 */
public final class PaymentPollRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PaymentPollRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        PaymentMethodHotel screen = (PaymentMethodHotel) ((HandlerPostTask) target).owner;
        if (!screen.requestPending) {
            screen.submitHotelOrder("0");
        }
    }
}
