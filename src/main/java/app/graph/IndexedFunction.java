/*
 * Reads each distinct pair of backend name and priority from the transport_contexts table of the
 * SQLite database given as input, and returns them as a list of DeliveryContext objects.
 */
package app.graph;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.delivery.DeliveryContext;
import app.eventstore.EventDatabase;
import app.eventstore.StoreFunction;

import java.util.ArrayList;
import java.util.List;

/** Kind 21: the delivery contexts that the store knows. */
public final class IndexedFunction implements StoreFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        List<DeliveryContext> contexts = new ArrayList<>();
        // distinct applies to the whole pair, so a backend stored with two priorities yields two
        // contexts.
        Cursor cursor = ((SQLiteDatabase) input).rawQuery("SELECT distinct backend_name, priority FROM transport_contexts", new String[0]);
        // The list is filled inside the lambda. The lambda's null result and the return value of
        // tryWithCursor are not used.
        EventDatabase.tryWithCursor(cursor, c -> {
            while (((Cursor) c).moveToNext()) {
                contexts.add(new DeliveryContext(((Cursor) c).getString(0), ((Cursor) c).getInt(1)));
            }
            return null;
        });
        return contexts;
    }
}
