/*
 * Answers the event endpoints from the shared store. Before binding any route, register seeds a
 * performer and a voucher when their lists are empty and fills in the fields that seeded events
 * lack. Each route is then bound to a lambda over the request parameters and headers. Explore,
 * search and the organizer lists filter events in memory and reduce them to rows of the ROW
 * fields, ranking popularity by counting event_likes records. Like and follow calls toggle one
 * record per user through Marks. A free order is stored as already paid, while other orders are
 * priced from the event's tickets less any voucher, stored with one ticket per participant, and
 * handed to PayMethods.pay.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Events: the events home, explore (filtered and sorted here), search, detail, like, tickets, saved
 * items, reviews, performers and organizers with follow, and the event order (stored in "orders";
 * paid only when Payments says so). Seeded events get the fields they lack in complete().
 */
final class EventApi implements Area {
    static final String EVENTS = "events";
    static final String LIKES = "event_likes";
    static final String REVIEWS = "event_reviews";
    static final String HELPFUL = "review_helpful";
    static final String PERFORMERS = "performers";
    static final String FOLLOWS = "follows";
    static final String MERCHANTS = "merchants";
    static final String VOUCHERS = "event_vouchers";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The fields of an event row in the lists. */
    static final String[] ROW = {"id_event", "title", "type_event", "date_event", "time_start", "time_end",
        "currency", "price", "img", "id_merchant", "merchant_name", "merchant_img"};

    @Override
    public void register(StubServer s) {
        if (s.store().list(PERFORMERS).isEmpty()) {
            seedPeople(s);
        }
        if (s.store().list(VOUCHERS).isEmpty()) {
            JsonObject v = new JsonObject();
            String[][] kv = {{"id", "901"}, {"code", "HEMAT10"}, {"title", "10% off"}, {"nominal_type", "percent"},
                {"voucher_nominal", "0"}, {"voucher_percent", "10"}, {"max_disc", "50000"}, {"min_purchase", "100000"},
                {"quota", "100"}, {"date_start", "2026-01-01"}, {"date_end", "2027-12-31"}, {"time_start", "00:00"},
                {"time_end", "23:59"}, {"available", "1"}};
            for (String[] k : kv) {
                v.addProperty(k[0], k[1]);
            }
            s.store().add(VOUCHERS, v);
        }
        for (JsonObject e : s.store().list(EVENTS)) {
            complete(s, e);
        }

        // URL_EVENT_BY_TYPE: POST type_event ("" = every type) -> data[0] {popular_event[], upcaming_event[]}
        s.route("event_by_type", (p, h) -> {
            String type = p.getOrDefault("type_event", "");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject e : s.store().list(EVENTS)) {
                if (type.isEmpty() || type.equals("all") || Reply.str(e, "type_event").equals(type)) {
                    all.add(e);
                }
            }
            List<JsonObject> popular = new ArrayList<>(all);
            popular.sort(Comparator.comparingInt((JsonObject e) -> likes(s, e)).reversed());
            List<JsonObject> upcoming = new ArrayList<>();
            String today = LocalDate.now().toString();
            for (JsonObject e : all) {
                if (Reply.str(e, "date_event").compareTo(today) >= 0) {
                    upcoming.add(e);
                }
            }
            upcoming.sort(Comparator.comparing((JsonObject e) -> Reply.str(e, "date_event")));
            JsonObject d = new JsonObject();
            d.add("popular_event", rows(popular));
            d.add("upcaming_event", rows(upcoming));
            return Reply.one(d);
        });

        // URL_CHECK_EVENT: the event categories (data[] category slug)
        s.route("check_event", (p, h) -> {
            JsonArray data = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject e : s.store().list(EVENTS)) {
                String c = Reply.str(e, "category");
                if (!c.isEmpty() && !seen.contains(c)) {
                    seen.add(c);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", String.valueOf(seen.size()));
                    o.addProperty("category", c);
                    o.addProperty("slug", slug(c));
                    data.add(o);
                }
            }
            return Reply.ok(data);
        });

        // URL_EXPLORE_EVENT: GET page per_page type_event type_price category time sort lat lng
        s.route("explore_event", (p, h) -> Reply.page(rowList(explore(s, p)), p));

        // URL_CHECK_EVENT_BOOKING: DetailEventLink's Google/Facebook sign-in (a registration body):
        // answered as the social sign-in is, with the account of that e-mail or a new one
        s.route("check_event_booking", (p, h) -> s.handler("social_login").handle(p, h));

        // searchEventUrl: GET q -> events, organizers ("eo") and performers ("kreenplus") matching q
        s.route("search_event", (p, h) -> {
            String q = p.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            if (q.isEmpty()) {
                return Reply.ok(Reply.array(out));
            }
            for (JsonObject e : s.store().list(EVENTS)) {
                if (matches(q, e, "title", "category", "venue", "merchant_name")) {
                    out.add(searchRow(e, "event"));
                }
            }
            for (JsonObject m : s.store().list(MERCHANTS)) {
                if (matches(q, m, "name")) {
                    JsonObject r = searchRow(new JsonObject(), "eo");
                    r.addProperty("id_event", Reply.str(m, "id_merchant"));
                    r.addProperty("title", Reply.str(m, "name"));
                    r.addProperty("id_merchant", Reply.str(m, "id_merchant"));
                    r.addProperty("merchant_name", Reply.str(m, "name"));
                    r.addProperty("merchant_img", Reply.str(m, "img"));
                    r.addProperty("img", Reply.str(m, "img"));
                    out.add(r);
                }
            }
            for (JsonObject f : performers(s)) {
                if (matches(q, f, "fullname", "job_title")) {
                    JsonObject r = searchRow(new JsonObject(), "kreenplus");
                    r.addProperty("id_event", Reply.str(f, "id_user"));
                    r.addProperty("title", Reply.str(f, "fullname"));
                    r.addProperty("id_merchant", Reply.str(f, "id_user"));
                    r.addProperty("merchant_name", Reply.str(f, "fullname"));
                    r.addProperty("merchant_img", Reply.str(f, "img"));
                    r.addProperty("img", Reply.str(f, "img"));
                    out.add(r);
                }
            }
            return Reply.ok(Reply.array(out));
        });

        // Config.x (DetailEvent) and URL_DETAIL_EVENT_LINK (by slug): POST id_event|slug, id_user
        s.route("detail_event", (p, h) -> detail(s, event(s, p), p));
        s.route("detail_event_link", (p, h) -> detail(s, event(s, p), p));

        // URL_LIKE_EVENT / EVENT_LIKE_URL: POST id_event id_user id_like -> liked "0"/"1" (a toggle)
        s.route("like_event", (p, h) -> like(s, p, h));
        s.route("event_link_like", (p, h) -> like(s, p, h));

        // URL_TICKET_EVENT: POST id_event -> the tickets on sale
        s.route("ticket_event", (p, h) -> {
            JsonObject e = event(s, p);
            if (e == null) {
                return Reply.fail("Event not found");
            }
            JsonArray data = new JsonArray();
            for (JsonElement t : Store.arr(e, "tickets")) {
                JsonObject o = t.getAsJsonObject();
                JsonObject r = new JsonObject();
                int stock = Reply.num(Reply.str(o, "qty"), 0);
                r.addProperty("id_event", Reply.str(e, "id_event"));
                r.addProperty("id_ticket", Reply.str(o, "id_ticket"));
                r.addProperty("name_ticket", Reply.str(o, "ticket_name"));
                r.addProperty("description", Reply.str(o, "description"));
                r.addProperty("currency", Reply.str(e, "currency"));
                r.addProperty("price", Reply.str(o, "price"));
                r.addProperty("type", Reply.num(Reply.str(o, "price"), 0) == 0 ? "free" : "paid");
                r.addProperty("sale_date_start", LocalDate.now().minusDays(30).toString());
                r.addProperty("sale_time_start", "00:00");
                r.addProperty("sale_date_end", Reply.str(e, "date_event"));
                r.addProperty("sale_time_end", Reply.str(e, "time_start"));
                r.addProperty("min_qty", "1");
                r.addProperty("max_qty", String.valueOf(Math.min(5, stock)));
                r.addProperty("stock", String.valueOf(stock));
                r.addProperty("available", stock > 0 ? "1" : "0");
                data.add(r);
            }
            return Reply.ok(data);
        });

        // URL_SAVED_EVENT: GET page per_page type (""|event|expen|hotel); the user from the headers
        s.route("saved", (p, h) -> {
            String user = OrderApi.userId(s, p, h);
            if (user.isEmpty()) {
                return Reply.fail("Please log in first");
            }
            return Reply.page(saved(s, user, p.getOrDefault("type", "")), p);
        });

        // URL_EVENT_REVIEW_DETAIL: POST id_review id_user
        s.route("event_review_detail", (p, h) -> {
            JsonObject r = s.store().find(REVIEWS, "id_event_review", p.getOrDefault("id_review", ""));
            if (r == null) {
                return Reply.fail("Review not found");
            }
            return Reply.one(reviewOut(s, r, p.getOrDefault("id_user", "")));
        });

        // urlReviewHelpful / URL_EVENT_REVIEW_VOTE: POST id_user id_review id_helpful -> helpful, helpful_total
        s.route("event_review_helpful", (p, h) -> helpful(s, p, h));
        s.route("event_review_vote", (p, h) -> helpful(s, p, h));

        // urlReviewEo: GET page per_page id_merchant id_user -> reviews of the organizer's events
        s.route("review_eo", (p, h) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : s.store().list(REVIEWS)) {
                JsonObject e = s.store().find(EVENTS, "id_event", Reply.str(r, "id_event"));
                if (e != null && Reply.str(e, "id_merchant").equals(p.getOrDefault("id_merchant", ""))) {
                    JsonObject o = reviewOut(s, r, p.getOrDefault("id_user", ""));
                    o.addProperty("id", Reply.str(r, "id_event_review"));
                    o.addProperty("event_name", Reply.str(e, "title"));
                    o.addProperty("name_user", Reply.str(r, "fullname"));
                    o.addProperty("img", "");
                    out.add(o);
                }
            }
            return Reply.page(out, p);
        });

        // URL_PERFORMER: POST id_user_performer id_user -> data{} the performer's profile
        s.route("performer", (p, h) -> {
            JsonObject f = performer(s, p.getOrDefault("id_user_performer", ""));
            if (f == null) {
                return Reply.fail("Performer not found");
            }
            JsonObject d = f.deepCopy();
            String id = Reply.str(f, "id_user");
            d.addProperty("follow", following(s, p.getOrDefault("id_user", ""), id, "kreenplus") ? "1" : "0");
            d.addProperty("follower", String.valueOf(followers(s, id, "kreenplus")));
            d.addProperty("event_speaker", String.valueOf(appearances(s, id, "speaker")));
            d.addProperty("event_moderator", String.valueOf(appearances(s, id, "moderator")));
            d.addProperty("participan_speaker", String.valueOf(audience(s, id, "speaker")));
            d.addProperty("participan_moderator", String.valueOf(audience(s, id, "moderator")));
            for (String k : new String[] {"company", "job_title", "link_linkedin", "link_ig", "img", "img_cover_profile",
                "cover_type", "id_video", "img_thumbnail"}) {
                if (!d.has(k)) {
                    d.addProperty(k, "");
                }
            }
            return Reply.ok(d);
        });

        // urlPerformerEvent: GET page per_page id_user_performer type (speaker|moderator)
        s.route("performer_event", (p, h) -> {
            String id = p.getOrDefault("id_user_performer", "");
            String type = p.getOrDefault("type", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : s.store().list(EVENTS)) {
                for (String role : new String[] {"speaker", "moderator"}) {
                    if ((type.isEmpty() || type.equals(role)) && hasPerson(e, role, id)) {
                        JsonObject r = row(e);
                        r.addProperty("id", Reply.str(e, "id_event"));
                        r.addProperty("venue", Reply.str(e, "venue"));
                        r.addProperty("as", role);
                        r.addProperty("participant", String.valueOf(participants(s, Reply.str(e, "id_event"))));
                        r.addProperty("link", Reply.str(e, "link"));
                        out.add(r);
                    }
                }
            }
            return Reply.page(out, p);
        });

        // URL_FOLLOW: POST id_user id_lookup id_follow type (a performer sends "kreenplus"; a seller's profile sends
        // none and is read back as "eo" by profile_merchant); URL_FOLLOW_MERCHANT: the same for an organizer
        s.route("follow_profile", (p, h) -> follow(s, p, h, p.getOrDefault("type", "eo")));
        s.route("follow_merchant", (p, h) -> follow(s, p, h, "eo"));

        // URL_PROFILE_MERCHANT: POST id_merchant id_user -> data{} the organizer's header;
        // C0 (ProfileEoFragment): POST id_merchant -> data{} the organizer's profile
        s.route("profile_merchant", (p, h) -> merchant(s, p));
        s.route("organizer_profile", (p, h) -> merchant(s, p));

        // URL_PROFILE_EO (ProfileFragment): data[0] {profile{}, event_list[]}
        s.route("profile_eo", (p, h) -> {
            JsonObject m = s.store().find(MERCHANTS, "id_merchant", p.getOrDefault("id_merchant", ""));
            if (m == null) {
                return Reply.fail("Organizer not found");
            }
            JsonObject d = new JsonObject();
            JsonObject profile = merchantOut(s, m, p.getOrDefault("id_user", ""));
            profile.addProperty("merchant_img", Reply.str(m, "img"));
            profile.addProperty("type", "eo");
            d.add("profile", profile);
            List<JsonObject> events = new ArrayList<>();
            for (JsonObject e : s.store().filter(EVENTS, "id_merchant", Reply.str(m, "id_merchant"))) {
                events.add(row(e));
            }
            d.add("event_list", Reply.array(events));
            return Reply.one(d);
        });

        // urlEventEo: GET id_merchant validity (past|upcoming) [page per_page]
        s.route("event_eo", (p, h) -> {
            String today = LocalDate.now().toString();
            boolean past = p.getOrDefault("validity", "").equals("past");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : s.store().filter(EVENTS, "id_merchant", p.getOrDefault("id_merchant", ""))) {
                if ((Reply.str(e, "date_event").compareTo(today) < 0) == past) {
                    JsonObject r = row(e);
                    r.addProperty("id", Reply.str(e, "id_event"));
                    out.add(r);
                }
            }
            return Reply.page(out, p);
        });

        // URL_MERCHANT_EVENTS: POST id_merchant -> the organizer's events
        s.route("merchant_events", (p, h) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : s.store().filter(EVENTS, "id_merchant", p.getOrDefault("id_merchant", ""))) {
                out.add(row(e));
            }
            return Reply.ok(Reply.array(out));
        });

        // urlGalleryOfficial / urlGalleryGuest: GET page per_page id_merchant -> photos of its events; the guests'
        // photos, as their See all (merchant_photos) lists them
        s.route("gallery_official", (p, h) -> Reply.page(photos(s, p.getOrDefault("id_merchant", "")), p));
        s.route("gallery_guest", (p, h) -> s.handler("merchant_photos").handle(p, h));

        // URL_LIST_ALL_FORM: POST id_event -> the extra form questions of the event
        s.route("list_all_form", (p, h) -> {
            JsonObject e = event(s, p);
            if (e == null) {
                return Reply.fail("Event not found");
            }
            return Reply.ok(Store.arr(e, "add_form_questions"));
        });

        // urlOrder: POST id_order id_event id_user ... total_payment data_buyer -> a free order, stored
        s.route("event_order", (p, h) -> order(s, p, h, true));
        // A: the same order sent from the payment screen when the total is 0
        s.route("event_order_free", (p, h) -> order(s, p, h, true));

        // K: POST platform currency -> data{data_list[] (the payment methods), idr_currency}
        s.route("event_payment_methods", (p, h) -> {
            JsonObject d = new JsonObject();
            d.add("data_list", PayMethods.list());
            d.addProperty("idr_currency", "1");
            return Reply.ok(d);
        });

        // The paid event order, one route per gateway and category: POST id_order id_event id_user buyer fields
        // id_voucher discount data_buyer (id_event_ticket, qty) bank_code [mobile_number]
        for (String name : new String[] {"event_payment_xd", "event_order_mt", "event_qrcode_xd", "event_creditcard_xd",
            "event_ewallet_xd", "event_ewallet_mt_add"}) {
            s.route(name, (p, h) -> paidOrder(s, p, h, PayMethods.category(name.replace("event_ewallet", "ewallet"))));
        }

        // URL_PROCESS_PAYMENT: POST id_order type_order bank_code mobile_number -> pay an order already stored
        s.route("event_payment_process", (p, h) -> {
            JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_order", ""));
            if (o == null || !Reply.str(o, "id_user").equals(OrderApi.userId(s, p, h))) {
                return Reply.fail("Order not found");
            }
            return PayMethods.pay(s, o, p, "ewallet");
        });

        // URL_VOUCHER: POST id_event voucher_code amount -> the voucher, when it applies to this amount
        s.route("voucher", (p, h) -> {
            JsonObject v = s.store().find(VOUCHERS, "code", p.getOrDefault("voucher_code", "").trim().toUpperCase(Locale.ROOT));
            if (v == null) {
                return Reply.fail("Voucher code not found");
            }
            if (dbl(p.get("amount")) < dbl(Reply.str(v, "min_purchase"))) {
                return Reply.fail("The minimum purchase for this voucher is " + Reply.str(v, "min_purchase"));
            }
            return Reply.one(v);
        });
    }

    /** The performers: those of the performers list, and the users who upgraded to Plus (role kreenplus) in the same fields. */
    static List<JsonObject> performers(StubServer s) {
        List<JsonObject> out = new ArrayList<>(s.store().list(PERFORMERS));
        for (JsonObject u : s.store().filter("users", "role", "kreenplus")) {
            JsonObject f = new JsonObject();
            f.addProperty("id_user", Reply.str(u, "id_user"));
            f.addProperty("fullname", (Reply.str(u, "first_name") + " " + Reply.str(u, "last_name")).trim());
            for (String k : new String[] {"company", "job_title", "link_linkedin", "link_ig", "img_cover_profile"}) {
                f.addProperty(k, Reply.str(u, k));
            }
            f.addProperty("img", Reply.str(u, "photo_profile"));
            out.add(f);
        }
        return out;
    }

    /** The performer with this id, or null. */
    static JsonObject performer(StubServer s, String id) {
        for (JsonObject f : performers(s)) {
            if (Reply.str(f, "id_user").equals(id)) {
                return f;
            }
        }
        return null;
    }

    /** A performer who speaks at the first event and one review of it, when the seed has none. */
    static void seedPeople(StubServer s) {
        JsonObject f = new JsonObject();
        f.addProperty("id_user", "501");
        f.addProperty("fullname", "Dewi Santoso");
        f.addProperty("company", "Blue Note Trio");
        f.addProperty("job_title", "Jazz pianist");
        f.addProperty("link_linkedin", "");
        f.addProperty("link_ig", "");
        f.addProperty("img", s.root() + "img/performer501.png");
        f.addProperty("img_cover_profile", s.root() + "img/cover501.png");
        s.store().add(PERFORMERS, f);
        List<JsonObject> events = s.store().list(EVENTS);
        if (events.isEmpty()) {
            return;
        }
        JsonObject e = events.get(0);
        JsonArray speakers = Store.arr(e, "speaker");
        JsonObject sp = new JsonObject();
        sp.addProperty("id", "5011");
        sp.addProperty("name", "Dewi Santoso");
        sp.addProperty("email", "");
        sp.addProperty("profession", "Jazz pianist");
        sp.addProperty("description", "Plays with the Blue Note Trio.");
        sp.addProperty("link_linkedin", "");
        sp.addProperty("link_ig", "");
        sp.addProperty("id_user", "501");
        sp.addProperty("img", s.root() + "img/performer501.png");
        speakers.add(sp);
        JsonObject r = new JsonObject();
        r.addProperty("id_event_review", "701");
        r.addProperty("id_event", Reply.str(e, "id_event"));
        r.addProperty("rating", "4");
        r.addProperty("review", "Great music and a lovely view.");
        r.addProperty("fullname", "Budi Hartono");
        r.addProperty("created_at", "2026-11-02 20:15:00");
        r.addProperty("img_user_profile", s.root() + "img/user2.png");
        s.store().add(REVIEWS, r);
    }

    /** Fills the fields the app reads that a seeded event lacks. */
    static void complete(StubServer s, JsonObject e) {
        String id = Reply.str(e, "id_event");
        JsonObject m = s.store().find(MERCHANTS, "id_merchant", Reply.str(e, "id_merchant"));
        String[][] dflt = {{"topic", Reply.str(e, "category")}, {"rules", ""}, {"tnc", ""},
            {"venue_platform", Reply.str(e, "venue")}, {"venue_name", Reply.str(e, "venue")}, {"lat", "0"}, {"lng", "0"},
            {"maps_img", ""}, {"province", ""}, {"district", ""}, {"subdistrict", ""}, {"postcode", ""},
            {"detail_address", Reply.str(e, "venue")}, {"location_map", Reply.str(e, "venue")},
            {"link_reminder", ""}, {"link", s.root() + "event/" + slug(Reply.str(e, "title"))},
            {"link_platform", Reply.str(e, "type_event").equals("online") ? s.root() + "live/" + slug(Reply.str(e, "title")) : ""},
            {"slug", slug(Reply.str(e, "title"))}, {"add_form", "0"}, {"certificate", "0"}, {"available", "1"},
            {"flag_only_bayer", "1"}, {"require_login_mobile", "1"}, {"other_text", "null"},
            {"merchant_img", m == null ? "" : Reply.str(m, "img")}};
        for (String[] kv : dflt) {
            if (!e.has(kv[0])) {
                e.addProperty(kv[0], kv[1]);
            }
        }
        if (!e.has("date")) {
            JsonArray dates = new JsonArray();
            JsonObject d = new JsonObject();
            d.addProperty("id", id + "1");
            d.addProperty("date_event", Reply.str(e, "date_event"));
            d.addProperty("time_start", Reply.str(e, "time_start"));
            d.addProperty("time_end", Reply.str(e, "time_end"));
            dates.add(d);
            e.add("date", dates);
        }
        if (!e.has("category_list")) {
            JsonArray cats = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("title", Reply.str(e, "category"));
            c.addProperty("slug", slug(Reply.str(e, "category")));
            cats.add(c);
            e.add("category_list", cats);
        }
    }

    static JsonObject event(StubServer s, Map<String, String> p) {
        if (p.containsKey("slug")) {
            return s.store().find(EVENTS, "slug", p.get("slug"));
        }
        return s.store().find(EVENTS, "id_event", p.getOrDefault("id_event", ""));
    }

    static Object detail(StubServer s, JsonObject e, Map<String, String> p) {
        if (e == null) {
            return Reply.fail("Event not found");
        }
        JsonObject d = e.deepCopy();
        d.remove("tickets");
        d.remove("add_form_questions");
        String user = p.getOrDefault("id_user", "");
        d.addProperty("liked", liked(s, Reply.str(e, "id_event"), user) ? "1" : "0");
        d.addProperty("count_liked", String.valueOf(likes(s, e)));
        return Reply.one(d);
    }

    /**
     * The events explore shows: type_event (online|offline), type_price (free|paid), category (its
     * name or slug), time (today|tomorrow|this_week|this_month) and sort (recommended|populer|nearest|
     * closest_date; nearest by distance from lat/lng).
     */
    static List<JsonObject> explore(StubServer s, Map<String, String> p) {
        String type = p.getOrDefault("type_event", "");
        String price = p.getOrDefault("type_price", "");
        String category = p.getOrDefault("category", "");
        String time = p.getOrDefault("time", "");
        LocalDate today = LocalDate.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : s.store().list(EVENTS)) {
            int cost = Reply.num(Reply.str(e, "price"), 0);
            if (!type.isEmpty() && !Reply.str(e, "type_event").equals(type)) {
                continue;
            }
            if (price.equals("free") && cost != 0 || price.equals("paid") && cost == 0) {
                continue;
            }
            if (!category.isEmpty() && !anyOf(category, Reply.str(e, "category"))) {
                continue;
            }
            if (!time.isEmpty() && !inTime(Reply.str(e, "date_event"), time, today)) {
                continue;
            }
            out.add(e);
        }
        switch (p.getOrDefault("sort", "")) {
            case "populer":
                out.sort(Comparator.comparingInt((JsonObject e) -> likes(s, e)).reversed());
                break;
            case "closest_date":
                out.sort(Comparator.comparing((JsonObject e) -> Reply.str(e, "date_event")));
                break;
            case "nearest":
                double lat = dbl(p.get("lat"));
                double lng = dbl(p.get("lng"));
                out.sort(Comparator.comparingDouble((JsonObject e) -> Math.hypot(dbl(Reply.str(e, "lat")) - lat,
                    dbl(Reply.str(e, "lng")) - lng)));
                break;
            default:
                break;
        }
        return out;
    }

    /** Whether the category is one of the choices ("attraction, music": names or slugs, comma-separated). */
    static boolean anyOf(String choices, String category) {
        for (String c : choices.split(",")) {
            c = c.trim();
            if (!c.isEmpty() && (category.equalsIgnoreCase(c) || slug(category).equals(c))) {
                return true;
            }
        }
        return false;
    }

    static boolean inTime(String date, String time, LocalDate today) {
        LocalDate d;
        try {
            d = LocalDate.parse(date);
        } catch (RuntimeException bad) {
            return false;
        }
        switch (time) {
            case "today":
                return d.equals(today);
            case "tomorrow":
                return d.equals(today.plusDays(1));
            case "this_week":
                return !d.isBefore(today) && !d.isAfter(today.with(DayOfWeek.SUNDAY));
            case "this_month":
                return !d.isBefore(today) && d.getMonth() == today.getMonth() && d.getYear() == today.getYear();
            default:
                return true;
        }
    }

    static Object like(StubServer s, Map<String, String> p, Map<String, String> h) {
        String user = OrderApi.userId(s, p, h);
        if (user.isEmpty()) {
            return Reply.fail("Please log in first");
        }
        JsonObject e = event(s, p);
        if (e == null) {
            return Reply.fail("Event not found");
        }
        String id = Reply.str(e, "id_event");
        boolean now = Marks.toggle(s, LIKES, () -> Marks.of("id_like", p.getOrDefault("id_like", s.store().nextId()), "id_event", id,
            "id_user", user, "created_at", LocalDateTime.now().format(STAMP)), "id_event", id, "id_user", user);
        return Marks.reply(now, "Added to saved", "Removed from saved", "liked");
    }

    static boolean liked(StubServer s, String event, String user) {
        return Marks.has(s, LIKES, "id_event", event, "id_user", user);
    }

    static int likes(StubServer s, JsonObject e) {
        return s.store().filter(LIKES, "id_event", Reply.str(e, "id_event")).size();
    }

    /** The user's saved items, newest first: liked events, and liked hotels and experiences. */
    static List<JsonObject> saved(StubServer s, String user, String type) {
        List<JsonObject> out = new ArrayList<>();
        if (type.isEmpty() || type.equals("event")) {
            for (JsonObject l : s.store().filter(LIKES, "id_user", user)) {
                JsonObject e = s.store().find(EVENTS, "id_event", Reply.str(l, "id_event"));
                if (e != null) {
                    out.add(savedRow(Reply.str(e, "id_event"), Reply.str(e, "title"), Reply.str(e, "type_event"),
                        Reply.str(e, "date_event"), Reply.str(e, "time_start"), Reply.str(e, "time_end"),
                        Reply.str(e, "venue"), Reply.str(e, "price"), "event", Reply.str(l, "created_at"), Reply.str(e, "img")));
                }
            }
        }
        String[][] others = {{"expen", "expen_likes", "id_expen", "experiences", "title"}, {"hotel", HotelApi.LIKES, "id_hotel", HotelApi.HOTELS, "hotel_name"}};
        for (String[] o : others) {
            if (type.isEmpty() || type.equals(o[0])) {
                for (JsonObject l : s.store().filter(o[1], "id_user", user)) {
                    JsonObject x = s.store().find(o[3], "id", Reply.str(l, o[2]));
                    if (x != null) {
                        out.add(savedRow(Reply.str(x, "id"), Reply.str(x, o[4]), "", "", "", "",
                            Reply.str(x, "regency"), Reply.str(x, "price"), o[0], Reply.str(l, "created_at"), Reply.str(x, "img")));
                    }
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject r) -> Reply.str(r, "created_at")).reversed());
        return out;
    }

    static JsonObject savedRow(String id, String title, String typeEvent, String date, String start, String end,
            String location, String price, String type, String created, String img) {
        JsonObject r = new JsonObject();
        r.addProperty("id_ref", id);
        r.addProperty("title", title);
        r.addProperty("type_event", typeEvent);
        r.addProperty("date_event", date);
        r.addProperty("time_start", start);
        r.addProperty("time_end", end);
        r.addProperty("location", location);
        r.addProperty("price", price);
        r.addProperty("type", type);
        r.addProperty("created_at", created);
        r.addProperty("img", img);
        return r;
    }

    static JsonObject reviewOut(StubServer s, JsonObject r, String user) {
        JsonObject o = new JsonObject();
        String id = Reply.str(r, "id_event_review");
        o.addProperty("id_event_review", id);
        for (String k : new String[] {"rating", "review", "fullname", "created_at", "img_user_profile"}) {
            o.addProperty(k, Reply.str(r, k));
        }
        HelpfulVotes.put(s, HELPFUL, o, id, user);
        if (r.has("reply") && r.get("reply").isJsonObject()) {
            o.add("reply", r.get("reply"));
        } else {
            o.addProperty("reply", "null");
        }
        return o;
    }

    /** A helpful vote toggles: a second vote by the same user takes it back. */
    static Object helpful(StubServer s, Map<String, String> p, Map<String, String> h) {
        return HelpfulVotes.toggle(s, REVIEWS, "id_event_review", HELPFUL, p, h);
    }

    /** Follow toggles for a (user, looked-up id, type); the reply carries follow "0"/"1". */
    static Object follow(StubServer s, Map<String, String> p, Map<String, String> h, String type) {
        String user = OrderApi.userId(s, p, h);
        if (user.isEmpty()) {
            return Reply.fail("Please log in first");
        }
        String lookup = p.getOrDefault("id_lookup", "");
        boolean now = Marks.toggle(s, FOLLOWS, () -> Marks.of("id_follow", p.getOrDefault("id_follow", s.store().nextId()), "id_user", user,
            "id_lookup", lookup, "type", type, "created_at", LocalDateTime.now().format(STAMP)), "id_lookup", lookup, "id_user", user, "type", type);
        return Marks.reply(now, "Followed", "Unfollowed", "follow");
    }

    static boolean following(StubServer s, String user, String lookup, String type) {
        return Marks.has(s, FOLLOWS, "id_lookup", lookup, "id_user", user, "type", type);
    }

    /** The users who follow the lookup as one of the types, each once. */
    static int followers(StubServer s, String lookup, String... types) {
        Set<String> users = new HashSet<>();
        for (JsonObject f : s.store().filter(FOLLOWS, "id_lookup", lookup)) {
            if (Arrays.asList(types).contains(Reply.str(f, "type"))) {
                users.add(Reply.str(f, "id_user"));
            }
        }
        return users.size();
    }

    static Object merchant(StubServer s, Map<String, String> p) {
        JsonObject m = s.store().find(MERCHANTS, "id_merchant", p.getOrDefault("id_merchant", ""));
        if (m == null) {
            return Reply.fail("Organizer not found");
        }
        return Reply.ok(merchantOut(s, m, p.getOrDefault("id_user", "")));
    }

    static JsonObject merchantOut(StubServer s, JsonObject m, String user) {
        JsonObject d = m.deepCopy();
        String id = Reply.str(m, "id_merchant");
        for (String k : new String[] {"id", "name", "email", "phone", "address", "about", "link_web", "link_ig", "link_fb",
            "link_linkedin", "link_twitter", "link_youtube", "name_ig", "name_fb", "name_linkedin", "name_twitter",
            "name_youtube", "img", "img_cover_profile", "cover_type", "id_video", "img_thumbnail"}) {
            if (!d.has(k)) {
                d.addProperty(k, "");
            }
        }
        d.addProperty("follow", following(s, user, id, "eo") ? "1" : "0");
        d.addProperty("follower", String.valueOf(followers(s, id, "eo", "partner")));
        return d;
    }

    static List<JsonObject> photos(StubServer s, String merchant) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : s.store().filter(EVENTS, "id_merchant", merchant)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Reply.str(e, "id_event"));
            o.addProperty("title", Reply.str(e, "title"));
            o.addProperty("img", Reply.str(e, "img"));
            out.add(o);
        }
        return out;
    }

    /** An event's participants: the tickets of its paid orders. */
    static int participants(StubServer s, String event) {
        int n = 0;
        for (JsonObject o : s.store().filter(OrderApi.ORDERS, "id_event", event)) {
            if (OrderApi.status(s, o).equals("1")) {
                n += Store.arr(o, "tickets").size();
            }
        }
        return n;
    }

    static boolean hasPerson(JsonObject e, String role, String id) {
        if (!e.has(role) || !e.get(role).isJsonArray()) {
            return false;
        }
        for (JsonElement x : e.getAsJsonArray(role)) {
            if (Reply.str(x.getAsJsonObject(), "id_user").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The participants of the events that list the performer in this role: the tickets of their paid orders. */
    static int audience(StubServer s, String id, String role) {
        int n = 0;
        for (JsonObject e : s.store().list(EVENTS)) {
            if (hasPerson(e, role, id)) {
                n += participants(s, Reply.str(e, "id_event"));
            }
        }
        return n;
    }

    static int appearances(StubServer s, String id, String role) {
        int n = 0;
        for (JsonObject e : s.store().list(EVENTS)) {
            if (hasPerson(e, role, id)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Stores an event order. A free order (total 0) is paid at once; any other total is refused here:
     * it goes through the payment screen (Payments decides when it is paid).
     */
    static Object order(StubServer s, Map<String, String> p, Map<String, String> h, boolean freeOnly) {
        String user = OrderApi.userId(s, p, h);
        if (user.isEmpty()) {
            return Reply.fail("Please log in first");
        }
        JsonObject e = event(s, p);
        if (e == null) {
            return Reply.fail("Event not found");
        }
        double total = dbl(p.get("total_payment"));
        if (freeOnly && total > 0) {
            return Reply.fail("This order must be paid");
        }
        String id = p.getOrDefault("id_order", "");
        if (id.isEmpty() || s.store().find(OrderApi.ORDERS, "id_order", id) != null) {
            id = s.store().nextId();
        }
        JsonObject o = new JsonObject();
        o.addProperty("id_order", id);
        o.addProperty("id_user", user);
        o.addProperty("type_order", "event");
        o.addProperty("id_event", Reply.str(e, "id_event"));
        o.addProperty("title", Reply.str(e, "title"));
        o.addProperty("status", total > 0 ? "0" : "1");
        o.addProperty("date_order", LocalDateTime.now().format(STAMP));
        o.addProperty("date_event", Reply.str(e, "date_event"));
        o.addProperty("total_amount", String.valueOf((long) total));
        o.addProperty("disc", "0");
        o.addProperty("fees", "0");
        o.addProperty("total_payment", String.valueOf((long) total));
        o.addProperty("img", Reply.str(e, "img"));
        for (String k : new String[] {"first_name", "last_name", "email", "phone", "title", "role", "company",
            "jobtitle"}) {
            o.addProperty("contact_" + k, p.getOrDefault(k, ""));
        }
        keep(o, e, p, "free");
        s.store().add(OrderApi.ORDERS, o);
        JsonArray data = new JsonArray();
        JsonObject d = new JsonObject();
        d.addProperty("id_order", id);
        data.add(d);
        return Reply.ok("Order placed", data);
    }

    /**
     * Stores a paid event order for the chosen tickets (data_buyer: id_event_ticket, qty), less the
     * voucher (id_voucher) the server finds for it, and opens its payment.
     */
    static Object paidOrder(StubServer s, Map<String, String> p, Map<String, String> h, String category) {
        String user = OrderApi.userId(s, p, h);
        if (user.isEmpty()) {
            return Reply.fail("Please log in first");
        }
        JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_order", ""));
        if (o != null) {
            return Reply.str(o, "id_user").equals(user) ? PayMethods.pay(s, o, p, category) : Reply.fail("Order not found");
        }
        JsonObject e = event(s, p);
        if (e == null) {
            return Reply.fail("Event not found");
        }
        long total = 0;
        int qty = 0;
        for (JsonElement b : HotelApi.parse(p.get("data_buyer"))) {
            String ticket = Reply.str(b.getAsJsonObject(), "id_event_ticket");
            for (JsonElement t : Store.arr(e, "tickets")) {
                if (Reply.str(t.getAsJsonObject(), "id_ticket").equals(ticket)) {
                    int n = Math.max(1, Reply.num(Reply.str(b.getAsJsonObject(), "qty"), 1));
                    total += (long) n * Reply.num(Reply.str(t.getAsJsonObject(), "price"), 0);
                    qty += n;
                }
            }
        }
        if (qty == 0) {
            return Reply.fail("Please choose at least one ticket");
        }
        long disc = 0;
        JsonObject v = s.store().find(VOUCHERS, "id", p.getOrDefault("id_voucher", ""));
        if (v != null && total >= dbl(Reply.str(v, "min_purchase"))) {
            disc = Math.min((long) (total * dbl(Reply.str(v, "voucher_percent")) / 100) + Reply.num(Reply.str(v, "voucher_nominal"), 0),
                Reply.num(Reply.str(v, "max_disc"), Integer.MAX_VALUE));
        }
        o = new JsonObject();
        o.addProperty("id_order", p.getOrDefault("id_order", "").isEmpty() ? s.store().nextId() : p.get("id_order"));
        o.addProperty("id_user", user);
        o.addProperty("type_order", "event");
        o.addProperty("id_event", Reply.str(e, "id_event"));
        o.addProperty("title", Reply.str(e, "title"));
        o.addProperty("img", Reply.str(e, "img"));
        o.addProperty("status", "0");
        o.addProperty("date_order", LocalDateTime.now().format(STAMP));
        o.addProperty("date_event", Reply.str(e, "date_event"));
        o.addProperty("total_ticket", String.valueOf(qty));
        o.addProperty("total_amount", String.valueOf(total));
        o.addProperty("disc", String.valueOf(disc));
        o.addProperty("fees", "0");
        o.addProperty("total_payment", String.valueOf(total - disc));
        for (String k : new String[] {"first_name", "last_name", "email", "phone", "title", "role", "company", "jobtitle"}) {
            o.addProperty("contact_" + k, p.getOrDefault(k, ""));
        }
        keep(o, e, p, category);
        s.store().add(OrderApi.ORDERS, o);
        return PayMethods.pay(s, o, p, category);
    }

    /**
     * What an event order keeps besides its contact: the event's time, venue (an online event's link, which its
     * tickets' Watch event opens) and organizer, the
     * payment method, the buyer and add-form lists as sent, and a ticket for each participant of
     * data_buyer (a row of qty n is n tickets of that participant).
     */
    static void keep(JsonObject o, JsonObject e, Map<String, String> p, String method) {
        for (String k : new String[] {"type_event", "time_start", "time_end", "venue_name", "venue_platform",
            "detail_address", "location_map", "lat", "lng", "link_reminder", "link_platform", "merchant_name", "currency"}) {
            o.addProperty(k, Reply.str(e, k));
        }
        o.addProperty("payment_method", method);
        o.addProperty("data_buyer", p.getOrDefault("data_buyer", "[]"));
        o.addProperty("data_addform", p.getOrDefault("data_addform", "[]"));
        JsonArray tickets = new JsonArray();
        for (JsonElement b : HotelApi.parse(p.get("data_buyer"))) {
            JsonObject buyer = b.getAsJsonObject();
            String name = "";
            for (JsonElement t : Store.arr(e, "tickets")) {
                if (Reply.str(t.getAsJsonObject(), "id_ticket").equals(Reply.str(buyer, "id_event_ticket"))) {
                    name = Reply.str(t.getAsJsonObject(), "ticket_name");
                }
            }
            for (int n = Math.max(1, Reply.num(Reply.str(buyer, "qty"), 1)); n > 0; n--) {
                JsonObject t = new JsonObject();
                t.addProperty("id_ticket", Reply.str(o, "id_order") + (tickets.size() + 1));
                t.addProperty("name_ticket", name);
                for (String k : new String[] {"first_name", "last_name", "email", "phone"}) {
                    t.addProperty(k, Reply.str(buyer, k));
                }
                tickets.add(t);
            }
        }
        o.add("tickets", tickets);
        o.addProperty("total_ticket", String.valueOf(tickets.size()));
    }

    static JsonObject row(JsonObject e) {
        JsonObject r = new JsonObject();
        for (String k : ROW) {
            r.addProperty(k, Reply.str(e, k));
        }
        return r;
    }

    static JsonArray rows(List<JsonObject> events) {
        return Reply.array(rowList(events));
    }

    static List<JsonObject> rowList(List<JsonObject> events) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events) {
            out.add(row(e));
        }
        return out;
    }

    static JsonObject searchRow(JsonObject e, String typeTitle) {
        JsonObject r = row(e);
        r.addProperty("type_title", typeTitle);
        return r;
    }

    static boolean matches(String q, JsonObject o, String... keys) {
        for (String k : keys) {
            if (Reply.str(o, k).toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }

    static String slug(String text) {
        return text.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
