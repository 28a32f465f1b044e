package com.google.firebase.crashlytics.internal.common;

import app.async.PendingResult;

/** Stand-in for Crashlytics' session reporting: the SDK is an outside crash-reporting service that this app does not run; only the members the app's code names. */
public final class SessionReportingCoordinator {
    /** Whether the report was sent. */
    public static Object a(SessionReportingCoordinator coordinator, PendingResult result) {
        return result.isSuccessful();
    }
}
