/*
 * Each check throws at once, with a message naming the failed parameter or expression.
 */
package checks;

/** Kotlin's Intrinsics null checks (and a require) under the name the callers use, in plain Java. */
public final class NullChecks {
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, a null and a non-null are not, and otherwise first.equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * The message is passed in already built, so it costs the same whether or not the check fails.
     */
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
