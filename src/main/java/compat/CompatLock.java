package compat;

/** The lock object ContextCompat keeps, read by callers into unused locals. */
public final class CompatLock {
    public static final Object LOCK = new Object();
}
