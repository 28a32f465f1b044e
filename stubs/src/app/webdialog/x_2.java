package app.webdialog;

/** Stand-in for the Facebook SDK's fetched app settings (obfuscated name the app's code uses): whether the session check is on; the SDK is an outside service that this app does not run; only the members the app's code names. */
public class x_2 {
    public boolean i;
}
