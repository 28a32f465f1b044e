package app.ui.click;

/** Stand-in for the Facebook SDK's automatic event logging switch (obfuscated name the app's code uses): off, as the SDK does not run here; the SDK is an outside service that this app does not run; only the members the app's code names. */
public final class FeatureFlags {
    public static boolean isEnabled() {
        return false;
    }
}
