// Stand-in for the Facebook SDK's device-login dialog (com.facebook.login, members under the
// obfuscated names the app's code uses): no registry serves this SDK here; cancelling just marks it.
package com.facebook.login;

public class DeviceAuthDialog {
    public static final int K0 = 0;
    public boolean cancelled;

    /** Cancels the device login. */
    public void e0() {
        this.cancelled = true;
    }
}
