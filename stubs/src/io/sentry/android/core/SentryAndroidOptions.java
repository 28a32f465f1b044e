// Stand-in for sentry-android's SentryAndroidOptions (sentry-android is not in the build): the
// Android options are the core SentryOptions (io.sentry:sentry, in the build) with nothing added
// that the app's code reads.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public class SentryAndroidOptions extends SentryOptions {
}
