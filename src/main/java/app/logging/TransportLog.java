package app.logging;

import android.util.Log;

/** Log tags and debug lines of the event transport. */
public final class TransportLog {
    private TransportLog() {
    }

    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void debug(Object value, String name, String format) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, value));
        }
    }
}
