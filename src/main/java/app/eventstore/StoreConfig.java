package app.eventstore;

/** Limits of the event store. */
public final class StoreConfig {
    public final long maxAgeMillis;

    public StoreConfig(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }
}
