package d5;

/** Stand-in for Sentry's scope callback as R8 merged it (obfuscated name the app's code uses): what it was built with; the SDK is an outside service that this app does not run; only the members the app's code names. */
public final class a_2 {
    public final Object target;
    public final Object scope;
    public final Object transaction;
    public final int kind;

    public a_2(Object target, Object scope, Object transaction, int kind) {
        this.target = target;
        this.scope = scope;
        this.transaction = transaction;
        this.kind = kind;
    }
}
