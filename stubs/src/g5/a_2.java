package g5;

/** Stand-in for Firebase transport's critical section (obfuscated name the app's code uses): the work run under the store's guard; the SDK is an outside service that this app does not run; only the members the app's code names. */
public interface a_2 {
    Object execute();
}
