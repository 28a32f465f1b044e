// Stand-in for a token of Sentry's JSON object deserializer (private in io.sentry.JsonObjectDeserializer;
// obfuscated name Dispatcher uses): an entry of the parse stack, with the value it holds.
package io.sentry;

public interface t0_2 {
    Object getValue();
}
