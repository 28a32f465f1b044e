/*
 * Returns a non-null value unchanged so the check fits inline; null throws NullPointerException
 * with the message.
 */
package checks;

/** Null checks of CommonUtils. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
