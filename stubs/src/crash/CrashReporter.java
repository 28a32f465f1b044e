package crash;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the Facebook SDK's crash shield (obfuscated name the app's code uses): an object or
 * class that threw once is marked and skipped afterwards. The SDK is an outside service that this
 * app does not run; only the members the app's code names.
 */
public final class CrashReporter {
    private static final Set<Object> crashed = Collections.newSetFromMap(new WeakHashMap<>());

    public static synchronized boolean isDisabled(Object o) {
        return crashed.contains(o);
    }

    public static synchronized void handleThrowable(Object o, Throwable t) {
        crashed.add(o);
    }
}
