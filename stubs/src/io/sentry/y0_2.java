// Stand-in for Sentry's JSON object reader under the obfuscated name the app's code uses (Dispatcher's
// parser, CallbackDispatcher's number reader): works through sentry's public JsonObjectReader; its
// IOExceptions come out unchecked, as the callers declare none.
package io.sentry;

import io.sentry.vendor.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;

public class y0_2 {
    private final JsonObjectReader reader;

    /** A reader over the given JSON text. */
    public y0_2(String json) {
        this.reader = new JsonObjectReader(new StringReader(json));
    }

    private interface Read<T> {
        T run() throws IOException;
    }

    private static <T> T read(Read<T> read) {
        try {
            return read.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The kind of the next token. */
    public JsonToken r0() {
        return read(reader::peek);
    }

    public void m() {
        read(() -> { reader.beginArray(); return null; });
    }

    public void Q() {
        read(() -> { reader.endArray(); return null; });
    }

    public void B() {
        read(() -> { reader.beginObject(); return null; });
    }

    public void R() {
        read(() -> { reader.endObject(); return null; });
    }

    public String h0() {
        return read(reader::nextName);
    }

    public void j0() {
        read(() -> { reader.nextNull(); return null; });
    }

    public String nextString() {
        return read(reader::nextString);
    }

    public Boolean nextBoolean() {
        return read(reader::nextBoolean);
    }

    public Integer b0() {
        return read(reader::nextInt);
    }

    public Long Y() {
        return read(reader::nextLong);
    }

    public Double e0() {
        return read(reader::nextDouble);
    }
}
