/*
 * Wraps a Provider so that the result of get() is computed once and cached, using double-checked
 * locking on volatile fields. The UNINITIALIZED sentinel lets a null result be cached as well.
 */
package app.scope;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    public volatile Object instance = UNINITIALIZED;

    public SingletonProvider(Provider provider) {
        delegate = provider;
    }

    @Override
    public final Object get() {
        Object value = instance;
        if (value == UNINITIALIZED) {
            synchronized (this) {
                value = instance;
                if (value == UNINITIALIZED) {
                    // If delegate.get() re-enters this get() on the same thread, the reentrant
                    // lock lets the inner call store its value first. The check below throws when
                    // the outer result differs from it.
                    value = delegate.get();

                    Object prevInstance = instance;
                    if (prevInstance != UNINITIALIZED && prevInstance != value) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + prevInstance
                                        + " & "
                                        + value
                                        + ". This is likely due to a circular dependency.");
                    }

                    instance = value;

                    // Dropping the delegate lets it be collected, since later calls return through
                    // the fast path.
                    delegate = null;
                }
            }
        }
        return value;
    }
}
