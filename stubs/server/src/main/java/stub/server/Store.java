package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's data, in memory: named lists of JSON items ("events", "hotels", "users", "orders",
 * ...). Seeded from seed.json (a JSON object of arrays); lists nobody seeded start empty. Every
 * string value "{base}x" in the seed becomes the server's own URL + "x" (images it serves).
 */
public final class Store {
    private final Map<String, List<JsonObject>> lists = new LinkedHashMap<>();
    private long lastId = 1000;

    void seed(String json, String base) {
        JsonObject root = JsonParser.parseString(json.replace("{base}", base)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            List<JsonObject> l = list(e.getKey());
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                l.add(item.getAsJsonObject());
            }
        }
    }

    /** The named list (made empty on first use); callers may add to or remove from it. */
    public synchronized List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    synchronized void clear() {
        lists.clear();
    }

    /** The names of the lists held. */
    public synchronized List<String> names() {
        return new ArrayList<>(lists.keySet());
    }

    /** The first item of the list whose field key equals value, or null. */
    public synchronized JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) {
            if (Reply.str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The items of the list whose field key equals value. */
    public synchronized List<JsonObject> filter(String name, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (Reply.str(o, key).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    public synchronized JsonObject add(String name, JsonObject item) {
        list(name).add(item);
        return item;
    }

    /** A new id, unique across the whole store, as a string. */
    public synchronized String nextId() {
        return Long.toString(++lastId);
    }

    /** A nested array field of an item (made empty on first use), e.g. a hotel's "rooms". */
    public static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }
}
