package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

/** Kind 1: deletes the events older than the cutoff time and answers how many went. */
public final class StoreQuery implements StoreFunction {
    public final int kind;
    public final long cutoff;
    public final EventDatabase store;

    public StoreQuery(int kind, long cutoff, EventDatabase store) {
        this.kind = kind;
        this.cutoff = cutoff;
        this.store = store;
    }

    @Override
    public Object apply(Object input) {
        return ((SQLiteDatabase) input).delete("events", "timestamp_ms < ?", new String[] {String.valueOf(cutoff)});
    }
}
