/*
 * Wraps one RequestSource in a final public field set at construction.
 */
package app.data;

import ra.RequestSource;

public final class SourceHolder {
    public final RequestSource source;

    public SourceHolder(RequestSource source) {
        this.source = source;
    }
}
