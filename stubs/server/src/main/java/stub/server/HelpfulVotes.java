package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

/** Helpful votes on reviews, kept in a list a kind of review (events, experiences). */
final class HelpfulVotes {
    private HelpfulVotes() {
    }

    static boolean voted(StubServer s, String votes, String review, String user) {
        return Marks.has(s, votes, "id_review", review, "id_user", user);
    }

    /** A review's helpful ("1" when the user voted it) and count_helpful, put into o. */
    static void put(StubServer s, String votes, JsonObject o, String review, String user) {
        o.addProperty("helpful", voted(s, votes, review, user) ? "1" : "0");
        o.addProperty("count_helpful", String.valueOf(s.store().filter(votes, "id_review", review).size()));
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
        boolean now = Marks.toggle(s, votes, () -> Marks.of("id_helpful", p.getOrDefault("id_helpful", s.store().nextId()), "id_review", review,
            "id_user", user), "id_review", review, "id_user", user);
        JsonObject o = Reply.ok(null);
        o.addProperty("helpful", now ? "1" : "0");
        o.addProperty("helpful_total", String.valueOf(s.store().filter(votes, "id_review", review).size()));
        return o;
    }
}
