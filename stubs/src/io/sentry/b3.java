package io.sentry;

/** Stand-in for Sentry's tracer (the name the app's code uses): a transaction; the SDK is an outside service that this app does not run; only the members the app's code names. */
public class b3 implements j0_2 {
}
