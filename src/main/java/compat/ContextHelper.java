package compat;

/** The lock object ContextCompat keeps, read by callers into unused locals. */
public final class ContextHelper {
    public static final Object lock = new Object();
}
