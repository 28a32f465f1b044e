// Stand-in for the value readers of Sentry's JSON object deserializer (obfuscated name Dispatcher
// uses): kind 0 reads the next string, kind 1 the next boolean.
package io.sentry;

public final class q0_2 implements s0_2 {
    private final y0_2 reader;
    private final int kind;

    public q0_2(y0_2 reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public Object f() {
        return kind == 0 ? reader.nextString() : (Object) reader.nextBoolean();
    }
}
