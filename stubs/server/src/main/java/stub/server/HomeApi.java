package stub.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The home area: the home sections as the home handlers read them (popular experiences of a
 * category, hotels with their regency), the profile refresh, search over events and experiences,
 * and promotions (list of the ones still running, detail).
 */
final class HomeApi implements Area {
    static final String PROMOTIONS = "promotions";

    @Override
    public void register(StubServer s) {
        // URL_EVENT (home, popular by category chip): experiences of ?category ("Attraction", the
        // vertical the home asks for, is all of them), best rated first
        s.route("event", (p, h) -> {
            String category = p.getOrDefault("category", "");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject e : s.store().list("experiences")) {
                if (category.isEmpty() || category.equalsIgnoreCase("attraction") || Reply.str(e, "category").equalsIgnoreCase(category)) {
                    items.add(expenRow(s, e));
                }
            }
            if ("populer".equals(p.get("sort"))) {
                items.sort(Comparator.comparingDouble((JsonObject o) -> dbl(Reply.str(o, "rating"))).reversed());
            }
            return Reply.page(items, p);
        });

        // URL_EXPENSES (home hotel section, chips by regency): hotels grouped by regency
        s.route("expenses", (p, h) -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : s.store().list("hotels")) {
                JsonObject r = new JsonObject();
                for (String f : new String[]{"id", "hotel_name", "regency", "regency_slug", "hotel_star", "price",
                    "discount", "saved", "rating", "total_review", "img"}) {
                    r.addProperty(f, Reply.str(o, f));
                }
                items.add(r);
            }
            items.sort(Comparator.comparing((JsonObject o) -> Reply.str(o, "regency")));
            return Reply.page(items, p);
        });

        // URL_PROFILE ?id_user=<id or api key>: data[0] the user, update_app "null"
        s.route("profile", (p, h) -> {
            JsonObject u = user(s, p, h);
            if (u == null) {
                return Reply.fail("Account not found");
            }
            JsonObject d = u.deepCopy();
            d.addProperty("update_app", "null");
            return Reply.one(d);
        });

        // URL_SEARCH_HOME ?keyword: events then experiences whose title or regency holds every word
        s.route("search_home", (p, h) -> {
            String[] words = p.getOrDefault("keyword", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject e : s.store().list("events")) {
                if (matches(e, words)) {
                    items.add(searchRow(e, Reply.str(e, "id_event"), "event", "Events"));
                }
            }
            for (JsonObject e : s.store().list("experiences")) {
                if (matches(e, words)) {
                    items.add(searchRow(e, Reply.str(e, "id"), "expen", "Attractions"));
                }
            }
            return items.isEmpty() ? Reply.fail("Nothing found") : Reply.ok(Reply.array(items));
        });

        // URL_CYNOVO: the promotions still running today
        s.route("cynovo", (p, h) -> {
            List<JsonObject> items = new ArrayList<>();
            String today = LocalDate.now().toString();
            for (JsonObject o : s.store().list(PROMOTIONS)) {
                JsonObject r = promotion(o);
                if (Reply.str(r, "end_period").compareTo(today) >= 0) {
                    items.add(r);
                }
            }
            return Reply.ok(Reply.array(items));
        });

        // URL_CYNOVO_DETAIL id_cynovo: data[0] the promotion with its code and terms
        s.route("cynovo_detail", (p, h) -> {
            JsonObject o = s.store().find(PROMOTIONS, "id", p.getOrDefault("id_cynovo", ""));
            if (o == null) {
                return Reply.fail("Promotion not found");
            }
            return Reply.one(promotion(o));
        });
    }

    /** The user of ?id_user (an id or an api key) or of the headers. */
    static JsonObject user(StubServer s, Map<String, String> p, Map<String, String> h) {
        String id = p.getOrDefault("id_user", "");
        JsonObject u = s.users().byId(id);
        if (u == null && !id.isEmpty()) {
            u = s.store().find("users", "api_key_user", id);
        }
        return u != null ? u : s.users().byHeaders(h);
    }

    static JsonObject expenRow(StubServer s, JsonObject e) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"id", "title", "regency", "price", "discount", "distance", "img"}) {
            r.addProperty(f, Reply.str(e, f));
        }
        r.addProperty("rating", ExpenApi.rating(s, Reply.str(e, "id")));
        r.addProperty("total_review", ExpenApi.totalReview(s, Reply.str(e, "id")));
        return r;
    }

    static boolean matches(JsonObject e, String[] words) {
        String text = (Reply.str(e, "title") + " " + Reply.str(e, "regency")).toLowerCase(Locale.ROOT);
        for (String w : words) {
            if (w.isEmpty() || !text.contains(w)) {
                return false;
            }
        }
        return true;
    }

    static JsonObject searchRow(JsonObject e, String id, String type, String typeTitle) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("title", Reply.str(e, "title"));
        r.addProperty("regency", Reply.str(e, "regency"));
        r.addProperty("currency", Reply.str(e, "currency").isEmpty() ? "IDR" : Reply.str(e, "currency"));
        r.addProperty("price", Reply.str(e, "price"));
        r.addProperty("date_event", Reply.str(e, "date_event"));
        // an event row shows its stype where an experience row shows its regency: the event's kind (online, offline)
        r.addProperty("stype", type.equals("event") ? Reply.str(e, "type_event") : type);
        r.addProperty("type", type);
        r.addProperty("type_title", typeTitle);
        r.addProperty("img", Reply.str(e, "img"));
        return r;
    }

    /** A promotion as the promotion screens read it. */
    static JsonObject promotion(JsonObject o) {
        JsonObject r = new JsonObject();
        String end = Reply.str(o, "end_period").isEmpty() ? Reply.str(o, "valid_until") + " 23:59:59" : Reply.str(o, "end_period");
        r.addProperty("id", Reply.str(o, "id"));
        r.addProperty("title", Reply.str(o, "title"));
        r.addProperty("description", Reply.str(o, "description"));
        r.addProperty("promo_code", Reply.str(o, "promotion_code"));
        r.addProperty("tnc", Reply.str(o, "tnc").isEmpty() ? "Valid once per account." : Reply.str(o, "tnc"));
        r.addProperty("start_period", Reply.str(o, "start_period").isEmpty() ? "2026-01-01 00:00:00" : Reply.str(o, "start_period"));
        r.addProperty("end_period", end);
        r.addProperty("type", Reply.str(o, "type"));
        r.addProperty("platform", Reply.str(o, "platform").isEmpty() ? "All platforms" : Reply.str(o, "platform"));
        r.addProperty("img", Reply.str(o, "img"));
        return r;
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
