package validation;

/**
 * Stand-in for the Facebook SDK's argument check (Validate, under the name the app's code uses):
 * throws when a required value is missing.
 */
public final class GoogleSignInHelper {
    public static void validateNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
