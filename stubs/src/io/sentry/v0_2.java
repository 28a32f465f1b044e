// Stand-in for the object token of Sentry's JSON object deserializer (obfuscated name Dispatcher uses):
// a = the members read into the object.
package io.sentry;

import java.util.HashMap;

public final class v0_2 implements t0_2 {
    public final HashMap<String, Object> a = new HashMap<>();

    @Override
    public Object getValue() {
        return a;
    }
}
