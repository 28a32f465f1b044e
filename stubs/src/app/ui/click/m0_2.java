package app.ui.click;

/**
 * Stand-in for the Facebook SDK's user settings (obfuscated name the app's code uses): the SDK is an
 * outside service that this app does not run; only the members the app's code names. Automatic
 * setup stays off.
 */
public final class m0_2 {
    public static final m0_2 a = new m0_2();
    public static final Setting g = new Setting();

    /** Loads the settings (nothing to load here). */
    public void d() {
    }

    /** One boolean setting. */
    public static final class Setting {
        public boolean value;

        public boolean a() {
            return this.value;
        }
    }
}
