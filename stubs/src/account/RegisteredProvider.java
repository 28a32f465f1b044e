package account;

/**
 * Stand-in for a library's registered provider (no served library has it); it names no member.
 */
public class RegisteredProvider {
}
