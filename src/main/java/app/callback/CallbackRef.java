/*
 * Weak reference to a MapCallback with an active flag: it counts as live only while still flagged
 * and while its callback has not been collected, and deactivate clears both.
 */
package app.callback;

import java.lang.ref.WeakReference;

public final class CallbackRef extends WeakReference<MapCallback> {

    public boolean active;

    public CallbackRef(MapCallback callback) {
        super(callback);
        this.active = true;
    }

    public synchronized void deactivate() {
        this.active = false;
        this.clear();
    }

    public synchronized boolean isActive() {
        return active && get() != null;
    }
}
