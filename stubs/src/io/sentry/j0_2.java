package io.sentry;

/** Stand-in for Sentry's transaction type (the name the app's code uses): the SDK is an outside error-monitoring service that this app does not run; only the members the app's code names. */
public interface j0_2 {
}
