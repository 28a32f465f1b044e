package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

/** Stand-in for Crashlytics' native component proxy: the SDK is an outside crash-reporting service that this app does not run; only the members the app's code names. */
public final class CrashlyticsNativeComponentDeferredProxy {
    public volatile Object component;

    /** Keeps the component once its provider is there. */
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        proxy.component = provider.get();
    }
}
