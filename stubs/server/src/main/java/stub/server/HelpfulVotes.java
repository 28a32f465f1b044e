package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

/** Helpful votes on reviews, kept in a list a kind of review (events, experiences). */
final class HelpfulVotes {
    private HelpfulVotes() {
    }

    static boolean voted(StubServer s, String votes, String review, String user) {
        for (JsonObject v : s.store().filter(votes, "id_review", review)) {
            if (Reply.str(v, "id_user").equals(user)) {
                return true;
            }
        }
        return false;
    }

    /** A helpful vote toggles: a second vote by the same user takes it back. */
    static Object toggle(StubServer s, String reviews, String idKey, String votes, Map<String, String> p, Map<String, String> h) {
        String user = OrderApi.userId(s, p, h);
        if (user.isEmpty()) {
            return Reply.fail("Please log in first");
        }
        String review = p.getOrDefault("id_review", "");
        if (s.store().find(reviews, idKey, review) == null) {
            return Reply.fail("Review not found");
        }
        boolean now;
        synchronized (s.store()) {
            JsonObject mine = null;
            for (JsonObject v : s.store().filter(votes, "id_review", review)) {
                if (Reply.str(v, "id_user").equals(user)) {
                    mine = v;
                }
            }
            if (mine != null) {
                s.store().list(votes).remove(mine);
                now = false;
            } else {
                JsonObject v = new JsonObject();
                v.addProperty("id_helpful", p.getOrDefault("id_helpful", s.store().nextId()));
                v.addProperty("id_review", review);
                v.addProperty("id_user", user);
                s.store().add(votes, v);
                now = true;
            }
        }
        JsonObject o = Reply.ok(null);
        o.addProperty("helpful", now ? "1" : "0");
        o.addProperty("helpful_total", String.valueOf(s.store().filter(votes, "id_review", review).size()));
        return o;
    }
}
