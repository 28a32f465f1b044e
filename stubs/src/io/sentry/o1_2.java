package io.sentry;

/** Stand-in for Sentry's transaction-finished callback (the name the app's code uses); the SDK is an outside service that this app does not run; only the members the app's code names. */
public interface o1_2 {
    void d(j0_2 transaction);
}
