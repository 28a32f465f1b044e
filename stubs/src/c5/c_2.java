package c5;

/** Stand-in for Firebase transport's log-event drop reason (obfuscated name the app's code uses); the SDK is an outside service that this app does not run; only the members the app's code names. */
public enum c_2 {
    INVALID_PAYLOD
}
