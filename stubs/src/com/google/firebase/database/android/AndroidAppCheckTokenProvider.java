package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

/** Stand-in for Realtime Database's App Check token provider: the SDK is an outside database service that this app does not run; only the members the app's code names. */
public final class AndroidAppCheckTokenProvider {
    public volatile Object appCheck;

    public static void d(AndroidAppCheckTokenProvider tokens, Provider provider) {
        tokens.appCheck = provider.get();
    }
}
