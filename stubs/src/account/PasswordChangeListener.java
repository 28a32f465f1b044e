package account;

/**
 * Stand-in for a library's registered provider (the name the app's library copy keeps; no served
 * library has it); it names no member.
 */
public class PasswordChangeListener {
}
