package io.sentry;

/** Stand-in for Sentry's scope callback (the name the app's code uses): the SDK is an outside error-monitoring service that this app does not run; only the members the app's code names. */
public interface q1_2 {
    void e(p1_2 scope);
}
