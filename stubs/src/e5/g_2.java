package e5;

import c5.c_2;

/** Stand-in for Firebase transport's dropped-event count (obfuscated name the app's code uses): how many events of a backend were dropped and why; the SDK is an outside service that this app does not run; only the members the app's code names. */
public final class g_2 {
    public final long count;
    public final String backend;
    public final c_2 reason;

    public g_2(long count, String backend, c_2 reason) {
        this.count = count;
        this.backend = backend;
        this.reason = reason;
    }
}
