package app.ui.click;

/** Stand-in for the Facebook SDK's configuration object (obfuscated name the app's code uses): its single instance; the SDK is an outside service that this app does not run; only the members the app's code names. */
public final class Config {
    public static final Config INSTANCE = new Config();
}
