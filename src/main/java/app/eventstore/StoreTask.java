package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

/** Kind 0: forgets the counts of dropped events (after they were reported). */
public final class StoreTask implements StoreFunction {
    public final EventDatabase store;
    public final int kind;

    public StoreTask(EventDatabase store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        ((SQLiteDatabase) input).delete("log_event_dropped", null, null);
        return null;
    }
}
