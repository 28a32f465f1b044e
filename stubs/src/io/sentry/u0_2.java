// Stand-in for the array token of Sentry's JSON object deserializer (obfuscated name Dispatcher uses):
// a = the values read into the array.
package io.sentry;

import java.util.ArrayList;

public final class u0_2 implements t0_2 {
    public final ArrayList<Object> a = new ArrayList<>();

    @Override
    public Object getValue() {
        return a;
    }
}
