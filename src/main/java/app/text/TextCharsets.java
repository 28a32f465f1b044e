package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of text files. */
public final class TextCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
