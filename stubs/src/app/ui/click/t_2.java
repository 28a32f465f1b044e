package app.ui.click;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Facebook SDK's entry point (obfuscated name the app's code uses): its background
 * executor. The SDK is an outside service that this app does not run; only the members the app's
 * code names.
 */
public final class t_2 {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static Executor c() {
        return executor;
    }
}
