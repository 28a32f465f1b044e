package app.ui.click;

/**
 * Stand-in for the Facebook SDK's logger object (obfuscated name the app's code uses): its single
 * instance. The SDK is an outside service that this app does not run; only the members the app's
 * code names.
 */
public final class ClickTracker {
    public static final ClickTracker INSTANCE = new ClickTracker();
}
