// Stand-in for the name token of Sentry's JSON object deserializer (obfuscated name Dispatcher uses):
// a = the member name read.
package io.sentry;

public final class w0_2 implements t0_2 {
    public final String a;

    public w0_2(String name) {
        this.a = name;
    }

    @Override
    public Object getValue() {
        return a;
    }
}
