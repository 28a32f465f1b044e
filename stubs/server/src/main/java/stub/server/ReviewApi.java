package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reviews of the user's paid (or free) orders: those waiting to be written, the written ones ("reviews":
 * id_review, id_ref = the order id, id_user, type_order, rating, review, id_visit_type,
 * data_rating, img_review, created_at), one review's detail and the submit endpoints. A hotel
 * review also goes to the hotel's own reviews (HotelApi's "hotel_reviews") and its rating, an event's
 * or an experience's to that item's reviews.
 */
final class ReviewApi implements Area {
    static final String REVIEWS = "reviews";

    @Override
    public void register(StubServer s) {
        // URL_WAITING_REVIEW: POST id_user -> the paid orders without a review
        s.route("waiting_review", (p, h) -> {
            String user = OrderApi.userId(s, p, h);
            if (user.isEmpty()) {
                return Reply.fail("Please log in first");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.store().filter(OrderApi.ORDERS, "id_user", user)) {
                String id = Reply.str(o, "id_order");
                if (OrderApi.status(s, o).equals("1") && s.store().find(REVIEWS, "id_ref", id) == null) {
                    out.add(row(s, o, null));
                }
            }
            return Reply.ok(Reply.array(out));
        });

        // URL_MY_REVIEW: POST id_user -> the user's reviews, newest first
        s.route("my_review", (p, h) -> {
            String user = OrderApi.userId(s, p, h);
            if (user.isEmpty()) {
                return Reply.fail("Please log in first");
            }
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> mine = s.store().filter(REVIEWS, "id_user", user);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject r = mine.get(i);
                out.add(row(s, s.store().find(OrderApi.ORDERS, "id_order", Reply.str(r, "id_ref")), r));
            }
            return Reply.ok(Reply.array(out));
        });

        // urlReviewDetail: POST id_ref, type
        s.route("review_detail", (p, h) -> {
            JsonObject r = s.store().find(REVIEWS, "id_ref", p.getOrDefault("id_ref", ""));
            if (r == null || !Reply.str(r, "id_user").equals(OrderApi.userId(s, p, h))) {
                return Reply.fail("Review not found");
            }
            JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", Reply.str(r, "id_ref"));
            JsonObject d = new JsonObject();
            d.addProperty("title", Reply.str(o, "title"));
            d.addProperty("merchant_name", merchant(s, o));
            d.addProperty("location", Reply.str(o, "location"));
            d.addProperty("star", Reply.str(o, "hotel_star"));
            d.addProperty("img", Reply.str(o, "img"));
            d.addProperty("type_order", Reply.str(o, "type_order"));
            for (String k : new String[] {"rating", "review"}) {
                d.addProperty(k, Reply.str(r, k));
            }
            d.addProperty("rating_rate", Reply.str(r, "rating"));
            d.addProperty("visit_type", name(VISIT_TYPES, Reply.str(r, "id_visit_type")));
            d.add("rating_more", kinds(r));
            return Reply.one(d);
        });

        // urlReviewForm: POST id_ref -> the paid order to review, with the review and visit types to rate
        s.route("review_form", (p, h) -> {
            JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_ref", ""));
            if (o == null || !Reply.str(o, "id_user").equals(OrderApi.userId(s, p, h))) {
                return Reply.fail("Order not found");
            }
            JsonObject d = new JsonObject();
            d.addProperty("title", Reply.str(o, "title"));
            d.addProperty("star", Reply.str(o, "hotel_star").isEmpty() ? "0" : Reply.str(o, "hotel_star"));
            d.addProperty("location", Reply.str(o, "location"));
            d.addProperty("type_order", Reply.str(o, "type_order"));
            d.addProperty("img", Reply.str(o, "img"));
            // the experience form says "by" its partner, as the event forms say "by" the organizer (not "by green valley")
            d.addProperty("name_venue", Reply.str(o, "type_order").equals("expen") && !merchant(s, o).isEmpty() ? merchant(s, o)
                : Reply.str(o, "location").isEmpty() ? Reply.str(o, "title") : Reply.str(o, "location"));
            d.add("review_type", types(REVIEW_TYPES));
            d.add("visit_type", types(VISIT_TYPES));
            d.addProperty("merchant_name", merchant(s, o).isEmpty() ? Reply.str(o, "title") : merchant(s, o));
            JsonArray data = new JsonArray();
            data.add(d);
            // the event form reads the item at the top level
            JsonObject reply = Reply.ok(data);
            for (String k : new String[] {"title", "name_venue", "merchant_name", "img"}) {
                reply.addProperty(k, Reply.str(d, k));
            }
            return reply;
        });

        for (String name : new String[] {"submit_review", "hotel_review_submit", "event_review_submit"}) {
            s.route(name, (p, h) -> submit(s, p, h));
        }

        // expenPhotosUrl / hotelPhotosUrl / merchantPhotosUrl (the customers' photos): GET page per_page
        // id_expen | id_hotel | id_merchant -> the photos sent with the reviews of its orders
        for (String key : new String[] {"expen", "hotel", "merchant"}) {
            s.route(key + "_photos", (p, h) -> Reply.page(photos(s, key, p.getOrDefault("id_" + key, "")), p));
        }
    }

    /** The photos sent with the reviews of the orders of the expen, hotel or merchant of the id (id title img). */
    static List<JsonObject> photos(StubServer s, String key, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.store().list(REVIEWS)) {
            JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", Reply.str(r, "id_ref"));
            JsonObject item = s.store().find(EventApi.EVENTS, "id_event", Reply.str(o, "id_event"));
            item = item != null ? item : s.store().find(ExpenApi.EXPENS, "id", Reply.str(o, "id_expen"));
            String of = key.equals("merchant") ? Reply.str(item, "id_merchant") : Reply.str(o, "id_" + key);
            if (!Reply.str(r, "img_review").isEmpty() && !of.isEmpty() && of.equals(id)) {
                JsonObject photo = new JsonObject();
                photo.addProperty("id", Reply.str(r, "id_review"));
                photo.addProperty("title", Reply.str(item, "title"));
                photo.addProperty("img", "data:image/jpeg;base64," + Reply.str(r, "img_review"));
                out.add(photo);
            }
        }
        return out;
    }

    /** The order's organizer or partner: kept with the order, else the merchant of its event or experience. */
    static String merchant(StubServer s, JsonObject o) {
        if (!Reply.str(o, "merchant_name").isEmpty()) {
            return Reply.str(o, "merchant_name");
        }
        JsonObject item = s.store().find(EventApi.EVENTS, "id_event", Reply.str(o, "id_event"));
        if (item == null) {
            item = s.store().find(ExpenApi.EXPENS, "id", Reply.str(o, "id_expen"));
        }
        JsonObject m = item == null ? null : s.store().find(EventApi.MERCHANTS, "id_merchant", Reply.str(item, "id_merchant"));
        return m == null ? "" : Reply.str(m, "name");
    }

    static final String[] REVIEW_TYPES = {"Cleanliness", "Comfort", "Service", "Location"};
    static final String[] VISIT_TYPES = {"Business", "Couple", "Family", "Solo"};

    /** The kinds a review rates (data_rating: id_review_type or title, rating), each with its title and rating. */
    static JsonArray kinds(JsonObject review) {
        JsonArray kinds = new JsonArray();
        for (JsonElement e : HotelApi.parse(Reply.str(review, "data_rating"))) {
            if (e.isJsonObject()) {
                JsonObject m = new JsonObject();
                m.addProperty("title", Reply.str(e.getAsJsonObject(), "title").isEmpty()
                        ? name(REVIEW_TYPES, Reply.str(e.getAsJsonObject(), "id_review_type")) : Reply.str(e.getAsJsonObject(), "title"));
                m.addProperty("rating", Reply.str(e.getAsJsonObject(), "rating"));
                kinds.add(m);
            }
        }
        return kinds;
    }

    /** The title of a type list's id (ids count from 1), or the id itself when it is none of them. */
    static String name(String[] titles, String id) {
        int i = Reply.num(id, 0);
        return i >= 1 && i <= titles.length ? titles[i - 1] : id;
    }

    /** The rows of a type list (id, title, slug) from its titles. */
    static JsonArray types(String[] titles) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < titles.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", String.valueOf(i + 1));
            t.addProperty("title", titles[i]);
            t.addProperty("slug", titles[i].toLowerCase(Locale.ROOT));
            a.add(t);
        }
        return a;
    }

    /** A list row of an order (and its review); an event's type_order is event_online or event_offline, as in My Order. */
    static JsonObject row(StubServer s, JsonObject o, JsonObject r) {
        JsonObject d = new JsonObject();
        d.addProperty("id_ref", Reply.str(o, "id_order"));
        d.addProperty("title", Reply.str(o, "title"));
        d.addProperty("name_venue", Reply.str(o, "location").isEmpty() ? Reply.str(o, "title") : Reply.str(o, "location"));
        d.addProperty("date_order", Reply.str(o, "date_order"));
        d.addProperty("type_order", OrderApi.rows(s, java.util.List.of(o)).get(0).get("type_order").getAsString());
        d.addProperty("img", Reply.str(o, "img"));
        if (r != null) {
            d.addProperty("rating", Reply.str(r, "rating"));
            d.addProperty("review", Reply.str(r, "review"));
            d.addProperty("created_at", Reply.str(r, "created_at"));
        }
        return d;
    }

    /** Keeps the review of a paid order of the user (one per order); rating 1-5 is required. */
    static Object submit(StubServer s, Map<String, String> p, Map<String, String> h) {
        String user = OrderApi.userId(s, p, h);
        JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_ref", ""));
        if (user.isEmpty() || o == null || !Reply.str(o, "id_user").equals(user)) {
            return Reply.fail("Order not found");
        }
        if (!OrderApi.status(s, o).equals("1")) {
            return Reply.fail("Only a paid order can be reviewed");
        }
        int rating;
        try {
            rating = (int) Math.round(Double.parseDouble(p.getOrDefault("rating", "0")));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (rating < 1 || rating > 5) {
            return Reply.fail("Please give a rating");
        }
        if (s.store().find(REVIEWS, "id_ref", Reply.str(o, "id_order")) != null) {
            return Reply.fail("You already reviewed this order");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id_review", s.store().nextId());
        r.addProperty("id_ref", Reply.str(o, "id_order"));
        r.addProperty("id_user", user);
        r.addProperty("type_order", Reply.str(o, "type_order"));
        r.addProperty("rating", String.valueOf(rating));
        for (String k : new String[] {"review", "id_visit_type", "data_rating", "img_review"}) {
            r.addProperty(k, p.getOrDefault(k, ""));
        }
        r.addProperty("created_at", LocalDateTime.now().format(HotelApi.STAMP));
        s.store().add(REVIEWS, r);
        if (Reply.str(o, "type_order").toLowerCase(Locale.ROOT).equals("hotel")) {
            JsonObject hotel = s.store().find(HotelApi.HOTELS, "id", Reply.str(o, "id_hotel"));
            JsonObject u = s.users().byId(user);
            JsonObject hr = new JsonObject();
            hr.addProperty("id", Reply.str(r, "id_review"));
            hr.addProperty("id_hotel", Reply.str(o, "id_hotel"));
            hr.addProperty("fullname", (Reply.str(u, "first_name") + " " + Reply.str(u, "last_name")).trim());
            hr.addProperty("photo_profile", Reply.str(u, "photo_profile"));
            hr.addProperty("rating", String.valueOf(rating));
            hr.addProperty("review", Reply.str(r, "review"));
            hr.addProperty("date", Reply.str(r, "created_at"));
            hr.addProperty("helpful", "0");
            hr.addProperty("count_helpful", "0");
            s.store().add(HotelApi.REVIEWS, hr);
            if (hotel != null) {
                double total = HotelApi.num(hotel, "total_review");
                double avg = (HotelApi.num(hotel, "rating") * total + rating) / (total + 1);
                hotel.addProperty("rating", String.format(Locale.ROOT, "%.1f", avg));
                hotel.addProperty("total_review", String.valueOf((int) total + 1));
            }
        }
        JsonObject u = s.users().byId(user);
        String name = (Reply.str(u, "first_name") + " " + Reply.str(u, "last_name")).trim();
        if (Reply.str(o, "type_order").equals("event")) {
            JsonObject er = new JsonObject();
            er.addProperty("id_event_review", Reply.str(r, "id_review"));
            er.addProperty("id_event", Reply.str(o, "id_event"));
            er.addProperty("rating", String.valueOf(rating));
            er.addProperty("review", Reply.str(r, "review"));
            er.addProperty("fullname", name);
            er.addProperty("created_at", Reply.str(r, "created_at"));
            er.addProperty("img_user_profile", Reply.str(u, "photo_profile"));
            s.store().add(EventApi.REVIEWS, er);
        } else if (Reply.str(o, "type_order").equals("expen")) {
            JsonObject xr = new JsonObject();
            xr.addProperty("id", Reply.str(r, "id_review"));
            xr.addProperty("id_expen", Reply.str(o, "id_expen"));
            xr.addProperty("rating", String.valueOf(rating));
            xr.addProperty("review", Reply.str(r, "review"));
            xr.addProperty("fullname", name);
            xr.addProperty("photo_profile", Reply.str(u, "photo_profile"));
            xr.addProperty("date", Reply.str(r, "created_at"));
            xr.addProperty("img", Reply.str(r, "img_review"));
            // the kinds it rates, for the experience's rating kinds (the form sends 0 for a kind left unrated)
            JsonArray rated = new JsonArray();
            for (JsonElement k : kinds(r)) {
                if (EventApi.dbl(Reply.str(k.getAsJsonObject(), "rating")) > 0) {
                    rated.add(k);
                }
            }
            xr.add("rating_type", rated);
            s.store().add(ExpenApi.REVIEWS, xr);
        }
        return Reply.ok("Thank you for your review", null);
    }
}
