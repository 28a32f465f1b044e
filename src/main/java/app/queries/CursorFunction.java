/*
 * A store function that folds the rows of a cursor into a map of totals per source, then hands
 * that map to the action.
 */
package app.queries;

import android.database.Cursor;

import app.eventstore.EventDatabase;
import app.eventstore.StoreFunction;
import app.support.IndexedAction;

import java.util.Map;

/** Kind 3: counts the dropped events of each log source from the cursor, then the action sums them up. */
public final class CursorFunction implements StoreFunction {
    public final EventDatabase store;
    public final Map map;
    public final IndexedAction action;
    public final int kind;

    public CursorFunction(EventDatabase store, Map map, IndexedAction action, int kind) {
        this.store = store;
        this.map = map;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            // Column 0 holds the source key and column 2 the count. Counts for the same key add
            // up, e.g. counts 3 and 4 for one key leave 7 in the map, on top of any value the map
            // already held.
            long count = cursor.getLong(2);
            Long before = (Long) map.get(source);
            map.put(source, before == null ? count : before + count);
        }
        return action.apply(map);
    }
}
