package io.sentry;

/** Stand-in for Sentry's value reader callback (the name the app's code uses): returns the value read; the SDK is an outside service that this app does not run; only the members the app's code names. */
public interface s0_2 {
    Object f();
}
