package f5;

import android.database.sqlite.SQLiteDatabase;

import e5.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase transport's SQLite event store (obfuscated name the app's code uses): the
 * SDK is an outside service that this app does not run; only the members the app's code names.
 * Keeps the dropped-event counts it is given.
 */
public class m_2 {
    public final SQLiteDatabase database;
    public final List<g_2> dropped = new ArrayList<>();

    public m_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** The ids as an SQL list, e.g. "(1,2,3)". */
    public static String Q(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.append(')').toString();
    }

    /** The store's database. */
    public SQLiteDatabase m() {
        return this.database;
    }

    /** Records a dropped-event count. */
    public void E(g_2 count) {
        this.dropped.add(count);
    }
}
