package app.shield;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Turns off a class whose code has thrown, so that it is not run again. */
public final class CrashGuard {
    private static final Set<Class<?>> DISABLED = Collections.synchronizedSet(new HashSet<>());

    private CrashGuard() {
    }

    public static boolean isDisabled(Class<?> type) {
        return DISABLED.contains(type);
    }

    public static void report(Class<?> type, Throwable error) {
        DISABLED.add(type);
    }
}
