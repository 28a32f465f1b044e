package com.google.firebase.crashlytics.internal.common;

import app.async.PendingResult;

import java.util.concurrent.CountDownLatch;

/** Stand-in for Crashlytics' Utils: the SDK is an outside crash-reporting service that this app does not run; only the members the app's code names. */
public final class Utils {
    private Utils() {
    }

    /** Lets the waiting thread go once the task has finished. */
    public static Object c(CountDownLatch latch, PendingResult result) {
        latch.countDown();
        return null;
    }
}
