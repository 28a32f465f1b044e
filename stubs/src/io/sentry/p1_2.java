package io.sentry;

/** Stand-in for Sentry's Scope (the name the app's code uses): the current transaction under its lock: the SDK is an outside error-monitoring service that this app does not run; only the members the app's code names. */
public class p1_2 {
    public final Object n = new Object();
    public volatile j0_2 b;
    public volatile Object c;

    /** Clears the transaction. */
    public void a() {
        synchronized (n) {
            b = null;
        }
    }

    /** Hands a callback the scope's transaction (the SDK does not run here, so nothing is queued). */
    public void d(Object callback) {
    }
}
