// Stand-in for the primitive token of Sentry's JSON object deserializer (obfuscated name Dispatcher
// uses): a bare value that is the whole document.
package io.sentry;

public final class x0_2 implements t0_2 {
    private final Object value;

    public x0_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
