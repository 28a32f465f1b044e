package app.text;

/** Finishes a string builder with a value and a suffix. */
public final class Builders {
    private Builders() {
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
