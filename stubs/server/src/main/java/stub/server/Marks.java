package stub.server;

import com.google.gson.JsonObject;

import java.util.function.Supplier;

/**
 * A user's marks on items, a list a kind: likes, follows, helpful votes. A mark is found by its
 * fields (name, value, ...: the first pair picks the item's marks, the others the user's one).
 */
final class Marks {
    private Marks() {
    }

    /** The last mark whose fields hold all the values given, or null. */
    static JsonObject mine(StubServer s, String list, String... match) {
        JsonObject mine = null;
        for (JsonObject m : s.store().filter(list, match[0], match[1])) {
            boolean all = true;
            for (int i = 2; i < match.length; i += 2) {
                all &= Reply.str(m, match[i]).equals(match[i + 1]);
            }
            if (all) {
                mine = m;
            }
        }
        return mine;
    }

    static boolean has(StubServer s, String list, String... match) {
        return mine(s, list, match) != null;
    }

    /** A mark toggles: the user's one is taken back, else the one made is added; true when added. */
    static boolean toggle(StubServer s, String list, Supplier<JsonObject> made, String... match) {
        synchronized (s.store()) {
            JsonObject mine = mine(s, list, match);
            if (mine != null) {
                s.store().list(list).remove(mine);
                return false;
            }
            s.store().add(list, made.get());
            return true;
        }
    }

    /** A new mark with the fields given (name, value, ...), in that order. */
    static JsonObject of(String... fields) {
        JsonObject m = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            m.addProperty(fields[i], fields[i + 1]);
        }
        return m;
    }

    /** The reply to a toggle: the message for its new state, and key "1" (added) or "0". */
    static JsonObject reply(boolean now, String added, String removed, String key) {
        JsonObject o = Reply.ok(now ? added : removed, null);
        o.addProperty(key, now ? "1" : "0");
        return o;
    }
}
