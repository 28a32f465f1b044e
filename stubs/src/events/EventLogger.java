package events;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's internal app-events logger (obfuscated name the app's code uses):
 * keeps the events it is given in its sink. The SDK is an outside service that this app does not
 * run; only the members the app's code names.
 */
public final class EventLogger {
    public final Sink sink = new Sink();

    public EventLogger(Context context, String applicationId) {
    }

    /** Where logged events go. */
    public static final class Sink {
        public final List<String> events = new ArrayList<>();

        public void logEvent(String name, Bundle parameters) {
            this.events.add(name);
        }
    }
}
