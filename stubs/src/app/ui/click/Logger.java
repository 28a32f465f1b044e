package app.ui.click;

/**
 * Stand-in for the Facebook SDK's logger object (Logger): its single
 * instance. The SDK is an outside service that this app does not run; only the members the app's
 * code names.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();
}
