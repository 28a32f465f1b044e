package app.auth.handlers;

/** Stand-in for Sentry's JSON deserializer type (obfuscated name the app's code uses): Dispatcher, which parses with a token stack, is one; CallbackDispatcher's number reader is handed it. No members are named. */
public interface r_2 {
}
