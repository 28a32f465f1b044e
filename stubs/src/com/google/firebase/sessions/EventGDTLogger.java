package com.google.firebase.sessions;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Sessions' event logger: the SDK is an outside analytics service that this app does not run; only the members the app's code names. */
public final class EventGDTLogger {
    public final List<SessionEvent> logged = new ArrayList<>();

    /** Logs the event (kept here, sent nowhere). */
    public static Object a(EventGDTLogger logger, SessionEvent event) {
        logger.logged.add(event);
        return event.sessionId;
    }
}
