package app.tasks;

/** At start-up, schedules an upload for each delivery context of the store. */
public final class StartupTask {
    public final Object eventStore;
    public final Object scheduler;

    public StartupTask(Object eventStore, Object scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
