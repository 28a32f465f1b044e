package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

/** Stand-in for Realtime Database's auth token provider: the SDK is an outside database service that this app does not run; only the members the app's code names. */
public final class AndroidAuthTokenProvider {
    public volatile Object auth;

    public static void a(AndroidAuthTokenProvider tokens, Provider provider) {
        tokens.auth = provider.get();
    }
}
