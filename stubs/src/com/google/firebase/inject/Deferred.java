package com.google.firebase.inject;

/** Stand-in for Firebase components' Deferred: the SDK is an outside analytics service that this app does not run; only the members the app's code names. */
public interface Deferred<T> {
    /** Told when the deferred component is there. */
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }

    void whenAvailable(DeferredHandler<T> handler);
}
