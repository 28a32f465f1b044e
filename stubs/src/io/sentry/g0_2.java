// Stand-in for Sentry's executor service interface under the obfuscated name Dispatcher implements
// (sentry's public ISentryExecutorService has other shapes: schedule with a delay, close, isClosed):
// submit a task or a callable, schedule a task after the fixed delay, shut down within a timeout.
package io.sentry;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public interface g0_2 {
    Future submit(Runnable runnable);

    Future a(Callable callable);

    Future e(Runnable runnable);

    void d(long timeoutMillis);
}
