package app.support;

import app.metrics.ClientMetrics;

import java.util.Map;

/** Kind 9: makes the client metrics out of the dropped-event counts. */
public final class IndexedAction {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    public Object apply(Map counts) {
        return new ClientMetrics(counts);
    }
}
