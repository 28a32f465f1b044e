/*
 * Schedules work from a timer thread onto a Handler's thread, so the follow-up Runnable runs there
 * rather than on the timer. Its kind picks both the Runnable class and the integer it gets. Kinds
 * 0, 3, 4, 6, 7, 8, 10 and 12 expect payload to be an Editable and post to a new main-looper
 * Handler. Kinds 1, 2, 5, 9, 11, 13 and every other value expect payload to be the Handler itself.
 * Each Runnable gets this task as an argument; all fields are final, so one instance can be
 * scheduled again with the same behaviour.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;

import androidx.activity.b_2;
import androidx.activity.PaymentPollRunnable;

import app.hotel.listeners.TaskRunner;

import e.DestinationSearchRunnable;

import java.util.TimerTask;

public final class HandlerPostTask extends TimerTask {
    public static final int defaultKind;
    public final Object owner;
    public final Object payload;
    public final int kind;

    // Each kind posts its work either to a new main-thread Handler (payload is an Editable)
    // or to the Handler passed as payload.
    @Override
    public void run() {
        Object payload = this.payload;
        // The cast below must match kind: a payload of the wrong type throws ClassCastException on
        // the Timer's thread, and java.util.Timer stops running its tasks after an uncaught
        // exception.
        switch (this.kind) {
            case 0: {
                // A Handler on the main looper makes the posted Runnable run on the UI thread,
                // where the Editable and the views it belongs to are used.
                Handler handler = new Handler(Looper.getMainLooper());
                Editable editable = (Editable) payload;
                handler.post(new DestinationSearchRunnable(this, 27, editable));
                return;
            }
            case 1: {
                ((Handler) payload).post(new b_2(23, this));
                return;
            }
            case 2: {
                ((Handler) payload).post(new b_2(24, this));
                return;
            }
            case 3: {
                Handler handler = new Handler(Looper.getMainLooper());
                Editable editable = (Editable) payload;
                handler.post(new DestinationSearchRunnable(this, 28, editable));
                return;
            }
            case 4: {
                Handler handler = new Handler(Looper.getMainLooper());
                Editable editable = (Editable) payload;
                handler.post(new DestinationSearchRunnable(this, 29, editable));
                return;
            }
            case 5: {
                ((Handler) payload).post(new PaymentPollRunnable(27, this));
                return;
            }
            case 6: {
                Handler handler = new Handler(Looper.getMainLooper());
                Editable editable = (Editable) payload;
                handler.post(new TaskRunner(this, 0, editable));
                return;
            }
            case 7: {
                Handler handler = new Handler(Looper.getMainLooper());
                Editable editable = (Editable) payload;
                handler.post(new TaskRunner(this, 1, editable));
                return;
            }
            case 8: {
                Handler handler = new Handler(Looper.getMainLooper());
                Editable editable = (Editable) payload;
                handler.post(new TaskRunner(this, 2, editable));
                return;
            }
            case 9: {
                ((Handler) payload).post(new b_2(25, this));
                return;
            }
            case 10: {
                Handler handler = new Handler(Looper.getMainLooper());
                Editable editable = (Editable) payload;
                handler.post(new TaskRunner(this, 3, editable));
                return;
            }
            case 11: {
                ((Handler) payload).post(new b_2(26, this));
                return;
            }
            case 12: {
                Handler handler = new Handler(Looper.getMainLooper());
                Editable editable = (Editable) payload;
                handler.post(new TaskRunner(this, 4, editable));
                return;
            }
            case 13: {
                ((Handler) payload).post(new b_2(27, this));
                return;
            }
            // Any kind outside 0 to 13, negatives included, lands here and treats payload as a
            // Handler.
            default: {
                ((Handler) payload).post(new b_2(28, this));
                return;
            }
        }
    }

    /**
     * The caller must pair kind with a matching payload type; nothing is checked until run() casts
     * it.
     */
    public HandlerPostTask(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    static {
        defaultKind = 0;
    }
}
