package q3;

/** Stand-in for the Facebook SDK's session/app-link checker (obfuscated name the app's code uses): its instance and whether the check was queued; the SDK is an outside service that this app does not run; only the members the app's code names. */
public final class f_2 {
    public static final f_2 a = new f_2();
    public static boolean h;
}
