package androidx.activity;

import app.callbacks.HandlerPostTask;

import id.obtalor.android.app.ui.WebViewEwallet;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;
import id.obtalor.android.app.ui.order.CompletePayment;

/**
 * Stand-in for an R8-merged Runnable under androidx.activity (obfuscated name the app's code uses;
 * no served library has it): kind picks the work. Kind 7 is the Facebook SDK's app-settings fetch for
 * the app id in target; the SDK is an outside service that this app does not run, so it does nothing.
 * Kinds 24 to 27 are the payment screens' status polls that HandlerPostTask posts every 5 s: unless a
 * request is still pending, the order's status is asked for again without the loading dialog ("0").
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        Object owner = target instanceof HandlerPostTask ? ((HandlerPostTask) target).owner : null;
        switch (kind) {
            case 24:
                ((WebViewEwallet) owner).checkStatus("0");
                break;
            case 25:
                if (!((PaymentMethod) owner).requestInFlight) {
                    ((PaymentMethod) owner).checkPaymentStatus("0");
                }
                break;
            case 26:
                if (!((PaymentMethodExpen) owner).isPaymentListLoading) {
                    ((PaymentMethodExpen) owner).requestOrderList("0");
                }
                break;
            case 27:
                ((CompletePayment) owner).updateStatus("0");
                break;
            default:
                break;
        }
    }
}
