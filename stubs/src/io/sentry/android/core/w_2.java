// Stand-in for sentry-android's app-lifecycle integration (obfuscated name; sentry-android is not in
// the build): TaskRunner's kind 7 asks it to start watching the app for the given hub; the SDK is an
// outside error-monitoring service that this app does not run, so there is nothing to watch for.
package io.sentry.android.core;

import io.sentry.IHub;

public final class w_2 {
    public void E(IHub hub) {
    }
}
