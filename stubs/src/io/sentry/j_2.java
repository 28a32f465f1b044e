package io.sentry;

/** Stand-in for the Sentry object that TaskRunner's kind 5 hands a transaction to (the name the app's code uses): the SDK is an outside error-monitoring service that this app does not run, so it keeps nothing; only the members the app's code names. */
public final class j_2 {
    public void b(j0_2 transaction) {
    }
}
