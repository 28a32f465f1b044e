package g4;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the Facebook SDK's crash shield (obfuscated name the app's code uses): an object that
 * threw once is marked and skipped afterwards. The SDK is an outside service that this app does
 * not run; only the members the app's code names.
 */
public final class a_2 {
    private static final Set<Object> crashed = Collections.newSetFromMap(new WeakHashMap<>());

    /** True when o has thrown before. */
    public static synchronized boolean b(Object o) {
        return crashed.contains(o);
    }

    /** Marks o as crashed. */
    public static synchronized void a(Object o, Throwable t) {
        crashed.add(o);
    }
}
