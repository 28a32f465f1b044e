// Stand-in for sentry-android's BuildInfoProvider (obfuscated name; sentry-android is not in the
// build): Dispatcher's kind 9 (the content-provider check) keeps one made with a logger; it reads
// the SDK level from Build.VERSION itself, so only the logger is held.
package io.sentry.android.core;

import io.sentry.ILogger;

public final class a0_2 {
    public final ILogger logger;

    public a0_2(ILogger logger) {
        this.logger = logger;
    }
}
