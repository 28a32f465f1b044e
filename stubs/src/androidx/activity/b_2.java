package androidx.activity;

/**
 * Stand-in for an R8-merged Runnable under androidx.activity (obfuscated name the app's code uses;
 * no served library has it): kind picks the work. Kind 7 is the Facebook SDK's app-settings fetch for
 * the app id in target; the SDK is an outside service that this app does not run, so it does nothing.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
