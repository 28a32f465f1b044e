package app.metrics;

import java.util.Map;

/** Counts of dropped events by log source. */
public final class ClientMetrics {
    public final Map droppedByLogSource;

    public ClientMetrics(Map droppedByLogSource) {
        this.droppedByLogSource = droppedByLogSource;
    }
}
