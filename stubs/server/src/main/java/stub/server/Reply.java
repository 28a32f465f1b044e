package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The envelope the app reads (HTTP 200 always): {"success", "message", "data", and "page"/"pages"
 * for paged lists}. data is an array unless a handler passes an object.
 */
public final class Reply {
    static final Gson GSON = new Gson();

    private Reply() {
    }

    public static JsonObject ok(Object data) {
        return ok("Success", data);
    }

    public static JsonObject ok(String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.add("data", data == null ? new JsonArray() : tree(data));
        return o;
    }

    /** A reply whose data is the one item given, in an array. */
    public static JsonObject one(JsonElement item) {
        return one("Success", item);
    }

    public static JsonObject one(String message, JsonElement item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return ok(message, a);
    }

    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.add("data", new JsonArray());
        return o;
    }

    /** One page of items: page and per_page come from params (defaults 1 and 10). */
    public static JsonObject page(List<JsonObject> items, Map<String, String> params) {
        int page = Math.max(1, num(params.get("page"), 1));
        int per = Math.max(1, num(params.get("per_page"), 10));
        int pages = Math.max(1, (items.size() + per - 1) / per);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(items.size(), page * per); i++) {
            a.add(items.get(i));
        }
        JsonObject o = ok(a);
        o.addProperty("page", page);
        o.addProperty("pages", pages);
        return o;
    }

    /** A list of JsonObjects as a JSON array. */
    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    /** A string field of an item ("" when absent or null). */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static JsonElement tree(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }
}
