package o8;

/** Kotlin's Intrinsics under its shrunk name: h = checkNotNullParameter, H = uninitialized lateinit, b = areEqual. */
public final class f_2 {
    public static void h(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void H(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static boolean b(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
