package app.tasks;

/** Holds the parts of the event uploader: its event store. */
public final class ComponentHolder {
    public final Object eventStore;
    public Object scheduler;

    public ComponentHolder(Object eventStore) {
        this.eventStore = eventStore;
    }
}
