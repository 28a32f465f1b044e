package e5;

/** Stand-in for Firebase transport's uploader (obfuscated name the app's code uses): its event store (c) and metrics store (i); the SDK is an outside service that this app does not run; only the members the app's code names. */
public class j_2 {
    public Object c;
    public Object i;
}
