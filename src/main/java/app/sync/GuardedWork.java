package app.sync;

/** Work run inside a critical section of the event store. */
public interface GuardedWork {
    Object execute();
}
