package validation;

/**
 * Stand-in for the Facebook SDK's argument check (Validate):
 * throws when a required value is missing.
 */
public final class Validate {
    public static void validateNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
