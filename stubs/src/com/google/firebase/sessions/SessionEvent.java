package com.google.firebase.sessions;

/** Stand-in for Firebase Sessions' SessionEvent: the SDK is an outside analytics service that this app does not run; only the members the app's code names. */
public final class SessionEvent {
    public final String sessionId;

    public SessionEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
