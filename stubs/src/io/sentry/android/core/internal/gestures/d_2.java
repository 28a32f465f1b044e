package io.sentry.android.core.internal.gestures;

import io.sentry.j0_2;

/** Stand-in for Sentry's gesture listener (the name the app's code uses): the transaction it started; the SDK is an outside service that this app does not run; only the members the app's code names. */
public class d_2 {
    public volatile j0_2 e;
}
