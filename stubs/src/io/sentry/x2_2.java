// Stand-in for a Sentry type under the obfuscated name Dispatcher's kind-6 constructor takes: the
// constructor only keeps it; no member of it is used.
package io.sentry;

public class x2_2 {
}
