package com.google.firebase.inject;

/** Stand-in for Firebase components' Provider: the SDK is an outside analytics service that this app does not run; only the members the app's code names. */
public interface Provider<T> {
    T get();
}
