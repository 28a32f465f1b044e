package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Hotels: the landing lists, destinations, search with filters/sort/paging over the "hotels" list,
 * a hotel's detail, likes ("hotel_likes"), rooms, reviews ("hotel_reviews"), the checkout summary
 * and the hotel order (stored in OrderApi's "orders" list, paid only when the payment stand-in says
 * so), its payment status, refund ("refunds") and reschedule.
 */
final class HotelApi implements Area {
    static final String HOTELS = "hotels";
    static final String LIKES = "hotel_likes";
    static final String REVIEWS = "hotel_reviews";
    static final String HELPFUL = "hotel_review_helpful";
    static final String REFUNDS = "refunds";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer s) {
        // a hotel's rating and review count are those of its stored reviews (ReviewApi adds to both)
        for (JsonObject h : s.store().list(HOTELS)) {
            complete(h);
            reviewSummary(s, h, h);
        }

        // L1: data[0] {promo[], recommended[], recommended2[]}
        s.route("hotel_landing", (p, h) -> {
            List<JsonObject> promo = new ArrayList<>();
            for (JsonObject x : s.store().list(HOTELS)) {
                if (num(x, "discount") > 0) {
                    promo.add(card(x));
                }
            }
            List<JsonObject> best = cards(sorted(new ArrayList<>(s.store().list(HOTELS)), "review"));
            // recommended2 fills the landing's favourites (MainAccommodation favoriteList): the most liked hotels
            List<JsonObject> liked = sorted(new ArrayList<>(s.store().list(HOTELS)), "");
            liked.sort(Comparator.comparingInt((JsonObject x) -> s.store().filter(LIKES, "id_hotel", Reply.str(x, "id")).size()).reversed());
            JsonObject d = new JsonObject();
            d.add("promo", Reply.array(promo));
            // the landing makes a chip each time a row's regency differs from the row before: a city's hotels come together
            d.add("recommended", Reply.array(byRegency(best)));
            d.add("recommended2", Reply.array(byRegency(cards(liked))));
            return Reply.one(d);
        });

        s.route("hotel_destination", (p, h) -> Reply.page(destinations(s, ""), p));
        s.route("hotel_destination_recommended", (p, h) -> Reply.page(destinations(s, ""), p));

        // searchHotelUrl ?q: the cities and hotels whose name holds q
        s.route("search_hotel", (p, h) -> {
            String q = p.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> out = destinations(s, q);
            for (JsonObject x : s.store().list(HOTELS)) {
                if (!q.isEmpty() && Reply.str(x, "hotel_name").toLowerCase(Locale.ROOT).contains(q)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("id", Reply.str(x, "id"));
                    d.addProperty("destination", Reply.str(x, "hotel_name"));
                    d.addProperty("description", Reply.str(x, "regency"));
                    d.addProperty("total_property", "1");
                    d.addProperty("type", "HOTEL");
                    d.addProperty("slug", Reply.str(x, "slug"));
                    out.add(d);
                }
            }
            return Reply.page(out, p);
        });

        // the type chips (first "All") and the filter dialog's accommodation types
        s.route("find_list_hotel", (p, h) -> Reply.ok(Reply.array(types(s, true))));
        s.route("find_filter_hotel", (p, h) -> Reply.ok(Reply.array(types(s, false))));

        s.route("hotel_search", (p, h) -> Reply.page(cards(search(s, p)), p));
        s.route("hotel_by_type", (p, h) -> Reply.page(cards(search(s, p)), p));

        // URL_HOTEL_DETAIL (id_hotel or slug) and M1 (slug), with id_user for "liked"
        s.route("hotel_detail", (p, h) -> detail(s, p));
        s.route("hotel_detail_link", (p, h) -> detail(s, p));

        // N1 / urlLikeHotel: toggles the user's like of the hotel
        s.route("hotel_like", (p, h) -> like(s, p, h));
        s.route("hotel_link_like", (p, h) -> like(s, p, h));

        // rooms of a hotel ?id_hotel[&room&adult&checkin&checkout]: those that can hold the guests, priced for the stay, with list_img
        s.route("hotel_rooms", (p, h) -> {
            JsonObject x = hotel(s, p);
            if (x == null) {
                return Reply.fail("Hotel not found");
            }
            int adult = Reply.num(p.get("adult"), 1);
            int rooms = Math.max(1, Reply.num(p.get("room"), 1));
            List<JsonObject> out = new ArrayList<>();
            long nights = nights(p.get("checkin"), p.get("checkout"));
            for (JsonElement e : Store.arr(x, "rooms")) {
                JsonObject r = room(x, e.getAsJsonObject(), nights);
                if (num(r, "guest") * rooms >= adult && num(r, "qty") >= rooms) {
                    out.add(r);
                }
            }
            return Reply.page(out, p);
        });

        // a room's detail: POST id_room
        s.route("hotel_room_detail", (p, h) -> {
            String id = p.getOrDefault("id_room", "");
            for (JsonObject x : s.store().list(HOTELS)) {
                for (JsonElement e : Store.arr(x, "rooms")) {
                    if (Reply.str(e.getAsJsonObject(), "id_room").equals(id)) {
                        JsonObject r = room(x, e.getAsJsonObject(), 1);
                        r.addProperty("policy", Reply.str(x, "policy"));
                        JsonArray facility = new JsonArray();
                        for (String f : new String[] {"breakfast", "wifi", "non_smoking"}) {
                            if (Reply.str(r, f).equals("1")) {
                                JsonObject o = new JsonObject();
                                o.addProperty("id", f);
                                o.addProperty("title", f.replace('_', ' '));
                                o.addProperty("img", s.root() + "img/facility_" + f + ".png");
                                facility.add(o);
                            }
                        }
                        r.add("facility", facility);
                        return Reply.one(r);
                    }
                }
            }
            return Reply.fail("Room not found");
        });

        // urlHotelPhotos: GET page per_page id_hotel -> the hotel's photos (its own, then those of its rooms)
        s.route("hotel_photos_list", (p, h) -> {
            JsonObject x = hotel(s, p);
            List<JsonObject> out = new ArrayList<>();
            if (x != null) {
                List<String> imgs = new ArrayList<>();
                imgs.add(Reply.str(x, "img"));
                for (JsonElement e : Store.arr(x, "photos")) {
                    imgs.add(e.getAsString());
                }
                for (String img : imgs) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Reply.str(x, "id") + "-" + out.size());
                    o.addProperty("img", img);
                    out.add(o);
                }
            }
            return Reply.page(out, p);
        });

        // reviews of a hotel ?id_hotel&page&per_page[&sort latest|most_helpful|lowest_rating|highest_rating][&rating n][&keyword]
        s.route("hotel_reviews", (p, h) -> {
            List<JsonObject> out = new ArrayList<>();
            List<String> ratings = list(p.get("rating"));
            String keyword = p.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
            for (JsonObject r : s.store().filter(REVIEWS, "id_hotel", p.getOrDefault("id_hotel", ""))) {
                if ((ratings.isEmpty() || ratings.contains(String.valueOf(Math.round(Math.floor(num(r, "rating"))))))
                        && (keyword.isEmpty() || Reply.str(r, "review").toLowerCase(Locale.ROOT).contains(keyword))) {
                    JsonObject o = r.deepCopy();
                    o.addProperty("helpful", HelpfulVotes.voted(s, HELPFUL, Reply.str(r, "id"), OrderApi.userId(s, p, h)) ? "1" : "0");
                    out.add(o);
                }
            }
            if ("most_helpful".equals(p.get("sort"))) {
                out.sort(Comparator.comparingInt((JsonObject r) -> (int) num(r, "count_helpful")).reversed());
            } else if ("lowest_rating".equals(p.get("sort"))) {
                out.sort(Comparator.comparingDouble((JsonObject r) -> num(r, "rating")));
            } else if ("highest_rating".equals(p.get("sort"))) {
                out.sort(Comparator.comparingDouble((JsonObject r) -> num(r, "rating")).reversed());
            } else {
                out.sort(Comparator.comparing((JsonObject r) -> Reply.str(r, "date")).reversed());
            }
            return Reply.page(out, p);
        });

        // a helpful vote on a hotel review (ReviewHotelList) toggles: POST id_review, id_user -> helpful, helpful_total
        // (the review's count_helpful, one up or down)
        s.route("review_detail_vote", (p, h) -> {
            JsonObject o = (JsonObject) HelpfulVotes.toggle(s, REVIEWS, "id", HELPFUL, p, h);
            JsonObject r = s.store().find(REVIEWS, "id", p.getOrDefault("id_review", ""));
            if (o.has("helpful_total")) {
                r.addProperty("count_helpful", String.valueOf((int) num(r, "count_helpful") + ("1".equals(Reply.str(o, "helpful")) ? 1 : -1)));
                o.addProperty("helpful_total", Reply.str(r, "count_helpful"));
            }
            return o;
        });

        // the review summary: POST id_hotel -> data[0] hotel_name, rating, total_review, ...
        s.route("hotel_review_summary", (p, h) -> {
            JsonObject x = hotel(s, p);
            if (x == null) {
                return Reply.fail("Hotel not found");
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", Reply.str(x, "id"));
            d.addProperty("slug", Reply.str(x, "slug"));
            d.addProperty("hotel_name", Reply.str(x, "hotel_name"));
            reviewSummary(s, x, d);
            d.addProperty("count_review", Reply.str(d, "total_review"));
            d.add("rating_visit", new JsonArray());
            d.add("rating_type", new JsonArray());
            return Reply.one(d);
        });

        // the checkout page's hotel (CheckoutHotelRequest) and X1 (payment page summary)
        s.route("hotel_checkout", (p, h) -> summary(s, p));
        s.route("hotel_summary", (p, h) -> summary(s, p));

        // urlPaymentMethodList: the methods the payment screen lists
        s.route("hotel_payment_methods", (p, h) -> Reply.ok(PayMethods.list()));

        // the hotel order, created (or, with an id_order, paid again) by the payment screen
        for (String name : new String[] {"hotel_order_xd", "hotel_order_mt", "hotel_payment_xd", "hotel_payment_mt",
            "hotel_creditcard_xd", "hotel_creditcard_mt", "hotel_qrcode_xd", "hotel_payment_process"}) {
            s.route(name, (p, h) -> order(s, name, p, h));
        }

        // P2: the payment status of an order (status "1" once paid)
        s.route("hotel_payment_status", (p, h) -> OrderApi.paymentStatus(s, p));
        s.payments().onPaid(id -> {
            JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", id);
            if (o != null) {
                o.addProperty("date_paid", LocalDateTime.now().format(STAMP));
            }
        });

        // the hotel voucher and the manage-booking page: POST id_ticket (a hotel order id)
        s.route("ticket_hotel", (p, h) -> voucher(s, p, h));
        s.route("manage_booking_hotel", (p, h) -> voucher(s, p, h));

        // urlRefundRequestHotel: POST id_order -> the booking and whether it can be refunded
        s.route("refund_request_hotel", (p, h) -> {
            JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_order", ""));
            if (o == null || !Reply.str(o, "type_order").equals("hotel")) {
                return Reply.fail("Booking not found");
            }
            boolean refundable = s.payments().isPaid(Reply.str(o, "id_order"))
                    && s.store().find(REFUNDS, "id_order", Reply.str(o, "id_order")) == null;
            JsonObject d = new JsonObject();
            d.addProperty("id_order", Reply.str(o, "id_order"));
            d.addProperty("isrefund", refundable ? "1" : "0");
            d.addProperty("tnc", "The refund is sent to your bank account within 14 days.");
            d.addProperty("nominal_rerund", Reply.str(o, "total_payment"));
            d.addProperty("hotel_name", Reply.str(o, "title"));
            for (String k : new String[] {"check_in_date", "check_out_date", "room_qty", "adult_qty", "children_qty", "night"}) {
                d.addProperty(k, Reply.str(o, k));
            }
            d.addProperty("order_date", Reply.str(o, "date_order"));
            return Reply.one(d);
        });

        // urlRescheduleRequestHotel and VOLLEY_HOTEL_RESCHEDULE_ORDER: POST id_order -> the booking and
        // whether it can be rescheduled
        for (String name : new String[] {"reschedule_request_hotel", "hotel_reschedule_order"}) {
            s.route(name, (p, h) -> {
                JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_order", ""));
                if (o == null || !Reply.str(o, "type_order").equals("hotel")) {
                    return Reply.fail("Booking not found");
                }
                boolean can = s.payments().isPaid(Reply.str(o, "id_order"))
                        && s.store().find(REFUNDS, "id_order", Reply.str(o, "id_order")) == null;
                JsonObject d = new JsonObject();
                d.addProperty("id_order", Reply.str(o, "id_order"));
                d.addProperty("isreschedule", can ? "1" : "0");
                d.addProperty("tnc", "New dates must be later than today; the price difference is charged or refunded.");
                d.addProperty("id_hotel", Reply.str(o, "id_hotel"));
                d.addProperty("slug", Reply.str(s.store().find(HOTELS, "id", Reply.str(o, "id_hotel")), "slug"));
                d.addProperty("hotel_name", Reply.str(o, "title"));
                d.addProperty("location", Reply.str(o, "location"));
                d.addProperty("nominal", Reply.str(o, "total_payment"));
                d.addProperty("star", Reply.str(o, "hotel_star"));
                for (String k : new String[] {"check_in_date", "check_out_date", "room_qty", "adult_qty", "children_qty", "night", "img"}) {
                    d.addProperty(k, Reply.str(o, k));
                }
                d.addProperty("order_date", Reply.str(o, "date_order"));
                // the rooms booked, as the reschedule screens list them
                JsonArray tickets = new JsonArray();
                for (JsonElement e : Store.arr(o, "payment_detail")) {
                    JsonObject t = new JsonObject();
                    t.addProperty("title", Reply.str(e.getAsJsonObject(), "room_name"));
                    t.addProperty("qty", Reply.str(e.getAsJsonObject(), "qty"));
                    tickets.add(t);
                }
                d.add("ticket_list", tickets);
                return Reply.one(d);
            });
        }

        // R2 (refund_banks): the banks a refund can go to
        s.route("refund_banks", (p, h) -> {
            JsonArray data = new JsonArray();
            String[][] banks = {{"BCA", "Bank Central Asia", "BCA"}, {"BNI", "Bank Negara Indonesia", "BNI"},
                {"MANDIRI", "Bank Mandiri", "Mandiri"}, {"BRI", "Bank Rakyat Indonesia", "BRI"}};
            String q = p.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            for (String[] b : banks) {
                if (q.isEmpty() || b[1].toLowerCase(Locale.ROOT).contains(q) || b[0].toLowerCase(Locale.ROOT).contains(q)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("bank_code", b[0]);
                    o.addProperty("bank_name", b[1]);
                    o.addProperty("bank_alias", b[2]);
                    o.addProperty("img", s.root() + "img/bank_" + b[0].toLowerCase(Locale.ROOT) + ".png");
                    data.add(o);
                }
            }
            return Reply.ok(data);
        });

        // URL_REFUND_HOTEL: a paid booking of the user is refunded to a bank account
        s.route("refund_hotel", (p, h) -> RefundApi.toBank(s, p, h, "booking", false, "hotel", "refund_status"));

        // urlRescheduleHotel / urlRefundReschedule: new dates (and rooms) for a paid booking
        s.route("reschedule_hotel", (p, h) -> reschedule(s, p, h));
        s.route("refund_reschedule", (p, h) -> reschedule(s, p, h));
    }

    /** A booking's texts from its hotel (the voucher's and the order detail's sheets), and its hotel's phone, way there and map. */
    static void info(JsonObject hotel, JsonObject d) {
        d.addProperty("cancelation_info", "Free cancellation until the day before check-in.");
        d.addProperty("check_in_info", "Check-in from " + Reply.str(hotel, "check_in_start") + ", check-out until "
                + Reply.str(hotel, "check_out") + ".");
        d.addProperty("important_info", Reply.str(hotel, "policy"));
        // what the booking does not keep comes from its hotel: the phone that Call dials, the way there, the map
        for (String k : new String[] {"phone", "location_guide", "lat", "lng", "maps_img"}) {
            if (Reply.str(d, k).isEmpty()) {
                d.addProperty(k, Reply.str(hotel, k));
            }
        }
    }

    /** Fills the fields a seeded hotel lacks. */
    static void complete(JsonObject h) {
        String slug = Reply.str(h, "hotel_name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        String[][] dflt = {{"slug", slug}, {"hotel_type", "hotel"}, {"description", Reply.str(h, "hotel_name")},
            {"location", Reply.str(h, "address")}, {"lat", Reply.str(h, "latitude")},
            {"lng", Reply.str(h, "longitude")}, {"maps_img", Reply.str(h, "img")}, {"check_in_start", "14:00"},
            {"check_in_end", "23:00"}, {"check_out", "12:00"}, {"policy", "No smoking in the rooms."},
            {"star", Reply.str(h, "hotel_star")}, {"link", "hotel/" + slug}, {"count_liked", "0"},
            {"regency_slug", Reply.str(h, "regency").replace(' ', '-')}};
        for (String[] kv : dflt) {
            if (Reply.str(h, kv[0]).isEmpty()) {
                h.addProperty(kv[0], kv[1]);
            }
        }
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(Reply.str(o, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The price a night after the discount (rupiah, as the app subtracts it). */
    static long price(JsonObject h) {
        return Math.round(num(h, "price") - num(h, "discount"));
    }

    /** The nights between two dates (yyyy-MM-dd); one when they are missing or not in order. */
    static long nights(String in, String out) {
        try {
            return Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(in), LocalDate.parse(out)));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    static JsonObject card(JsonObject h) {
        JsonObject c = new JsonObject();
        for (String k : new String[] {"id", "hotel_name", "regency", "regency_slug", "hotel_star", "price", "discount",
            "saved", "rating", "total_review", "img", "slug", "lat", "lng"}) {
            c.addProperty(k, Reply.str(h, k));
        }
        return c;
    }

    /** The hotels in their order, each city's together, the cities in the order of their first hotel. */
    static List<JsonObject> byRegency(List<JsonObject> hotels) {
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject h : hotels) {
            by.computeIfAbsent(Reply.str(h, "regency"), k -> new ArrayList<>()).add(h);
        }
        List<JsonObject> out = new ArrayList<>();
        by.values().forEach(out::addAll);
        return out;
    }

    static List<JsonObject> cards(List<JsonObject> hotels) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : hotels) {
            out.add(card(h));
        }
        return out;
    }

    /** The cities holding hotels (whose name holds q, when given), with their hotel count. */
    static List<JsonObject> destinations(StubServer s, String q) {
        Map<String, JsonObject> by = new LinkedHashMap<>();
        for (JsonObject h : s.store().list(HOTELS)) {
            String regency = Reply.str(h, "regency");
            if (!q.isEmpty() && !regency.toLowerCase(Locale.ROOT).contains(q)) {
                continue;
            }
            JsonObject d = by.get(regency);
            if (d == null) {
                d = new JsonObject();
                d.addProperty("id", Reply.str(h, "regency_slug"));
                d.addProperty("destination", regency);
                d.addProperty("type", "CITY");
                d.addProperty("slug", Reply.str(h, "regency_slug"));
                d.addProperty("total_property", "0");
                by.put(regency, d);
            }
            int n = Integer.parseInt(Reply.str(d, "total_property")) + 1;
            d.addProperty("total_property", String.valueOf(n));
            d.addProperty("description", n + " properties");
        }
        return new ArrayList<>(by.values());
    }

    static List<JsonObject> types(StubServer s, boolean withAll) {
        List<JsonObject> out = new ArrayList<>();
        if (withAll) {
            out.add(type("0", "All", ""));
        }
        List<String> seen = new ArrayList<>();
        for (JsonObject h : s.store().list(HOTELS)) {
            String t = Reply.str(h, "hotel_type");
            if (!seen.contains(t)) {
                seen.add(t);
                out.add(type(String.valueOf(seen.size()), t.substring(0, 1).toUpperCase(Locale.ROOT) + t.substring(1), t));
            }
        }
        return out;
    }

    static JsonObject type(String id, String name, String slug) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", name);
        o.addProperty("slug", slug);
        return o;
    }

    /**
     * The hotels matching a search: q (a city slug/name, or with type HOTEL a hotel slug/name; empty
     * = all), enough rooms for room/adult, filter (hotel types, comma list), minPrice/maxPrice (a
     * night after discount), starRatings (comma list of stars), sorted by sort.
     */
    static List<JsonObject> search(StubServer s, Map<String, String> p) {
        String q = p.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        boolean byHotel = p.getOrDefault("type", "").equalsIgnoreCase("HOTEL");
        int rooms = Math.max(1, Reply.num(p.get("room"), 1));
        int adults = Math.max(1, Reply.num(p.get("adult"), 1));
        List<String> kinds = list(p.get("filter"));
        List<String> stars = list(p.get("starRatings"));
        long min = Reply.num(p.get("minPrice"), 0);
        long max = Reply.num(p.get("maxPrice"), Integer.MAX_VALUE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : s.store().list(HOTELS)) {
            String name = Reply.str(h, "hotel_name").toLowerCase(Locale.ROOT);
            boolean where = q.isEmpty() || (byHotel ? Reply.str(h, "slug").equals(q) || name.equals(q)
                    : Reply.str(h, "regency_slug").equalsIgnoreCase(q) || Reply.str(h, "regency").equalsIgnoreCase(q)
                    || name.contains(q));
            int places = 0;
            int free = 0;
            for (JsonElement e : Store.arr(h, "rooms")) {
                JsonObject r = e.getAsJsonObject();
                places += (int) (num(r, "capacity") * num(r, "qty"));
                free += (int) num(r, "qty");
            }
            long night = price(h);
            if (where && places >= adults && free >= rooms
                    && (kinds.isEmpty() || kinds.stream().anyMatch(k -> k.replace(' ', '-').equalsIgnoreCase(Reply.str(h, "hotel_type"))))
                    && (stars.isEmpty() || stars.contains(Reply.str(h, "hotel_star")))
                    && night >= min && night <= max) {
                out.add(h);
            }
        }
        return sorted(out, p.getOrDefault("sort", ""));
    }

    static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        for (String v : (csv == null ? "" : csv).split(",")) {
            if (!v.trim().isEmpty() && !v.trim().equals("0")) {
                out.add(v.trim());
            }
        }
        return out;
    }

    /** popularity (most reviews), lowest_price, highest_price, highest_star, review (best rated). */
    static List<JsonObject> sorted(List<JsonObject> hotels, String sort) {
        Comparator<JsonObject> c;
        switch (sort) {
            case "lowest_price":
                c = Comparator.comparingLong(HotelApi::price);
                break;
            case "highest_price":
                c = Comparator.comparingLong(HotelApi::price).reversed();
                break;
            case "highest_star":
                c = Comparator.comparingDouble((JsonObject h) -> num(h, "hotel_star")).reversed();
                break;
            case "review":
                c = Comparator.comparingDouble((JsonObject h) -> num(h, "rating")).reversed();
                break;
            default:
                c = Comparator.comparingDouble((JsonObject h) -> num(h, "total_review")).reversed();
        }
        hotels.sort(c);
        return hotels;
    }

    /** The hotel named by id_hotel or slug. */
    static JsonObject hotel(StubServer s, Map<String, String> p) {
        String id = p.getOrDefault("id_hotel", "");
        String slug = p.getOrDefault("slug", "");
        for (JsonObject h : s.store().list(HOTELS)) {
            if ((!id.isEmpty() && (Reply.str(h, "id").equals(id) || Reply.str(h, "slug").equals(id)))
                    || (!slug.isEmpty() && (Reply.str(h, "slug").equals(slug) || Reply.str(h, "id").equals(slug)))) {
                return h;
            }
        }
        return null;
    }

    static Object detail(StubServer s, Map<String, String> p) {
        JsonObject h = hotel(s, p);
        if (h == null) {
            return Reply.fail("Hotel not found");
        }
        JsonObject d = h.deepCopy();
        reviewSummary(s, h, d);
        String user = p.getOrDefault("id_user", "");
        d.addProperty("liked", liked(s, Reply.str(h, "id"), user) ? "1" : "0");
        d.addProperty("count_liked", String.valueOf(s.store().filter(LIKES, "id_hotel", Reply.str(h, "id")).size()));
        d.addProperty("link", s.root() + Reply.str(h, "link"));
        JsonArray banner = new JsonArray();
        JsonObject b = new JsonObject();
        b.addProperty("id", Reply.str(h, "id"));
        b.addProperty("img", Reply.str(h, "img"));
        banner.add(b);
        d.add("banner", banner);
        List<JsonObject> reviews = new ArrayList<>(s.store().filter(REVIEWS, "id_hotel", Reply.str(h, "id")));
        reviews.sort(Comparator.comparing((JsonObject r) -> Reply.str(r, "date")).reversed());
        d.add("review", Reply.array(reviews.subList(0, Math.min(3, reviews.size()))));
        if (!d.has("facility")) {
            d.add("facility", new JsonArray());
        }
        if (!d.has("populer_facility")) {
            d.add("populer_facility", new JsonArray());
        }
        return Reply.one(d);
    }

    /** rating (the mean, one decimal) and total_review of the hotel's stored reviews, put into d. */
    static void reviewSummary(StubServer s, JsonObject h, JsonObject d) {
        List<JsonObject> stored = s.store().filter(REVIEWS, "id_hotel", Reply.str(h, "id"));
        double sum = 0;
        for (JsonObject r : stored) {
            sum += num(r, "rating");
        }
        d.addProperty("rating", stored.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / stored.size()));
        d.addProperty("total_review", String.valueOf(stored.size()));
    }

    static boolean liked(StubServer s, String hotel, String user) {
        return Marks.has(s, LIKES, "id_hotel", hotel, "id_user", user);
    }

    static Object like(StubServer s, Map<String, String> p, Map<String, String> headers) {
        String user = OrderApi.userId(s, p, headers);
        JsonObject h = hotel(s, p);
        if (user.isEmpty()) {
            return Reply.fail("Please log in first");
        }
        if (h == null) {
            return Reply.fail("Hotel not found");
        }
        String id = Reply.str(h, "id");
        boolean now = Marks.toggle(s, LIKES, () -> Marks.of("id_hotel", id, "id_user", user, "created_at", LocalDateTime.now().format(STAMP)), "id_hotel", id, "id_user", user);
        return Marks.reply(now, "Added to your saved list", "Removed from your saved list", "liked");
    }

    /**
     * A room as the room list and detail read it, priced for the stay: the app's checkout sums
     * (price - discount) x rooms from the list, so price and discount cover all the nights.
     */
    static JsonObject room(JsonObject h, JsonObject r, long nights) {
        JsonObject o = r.deepCopy();
        o.addProperty("id", Reply.str(r, "id_room"));
        o.addProperty("price", String.valueOf(Math.round(num(r, "price")) * nights));
        o.addProperty("discount", String.valueOf(Math.round(num(r, "discount")) * nights));
        String[][] dflt = {{"id_room_type", Reply.str(r, "id_room")}, {"room_type_name", Reply.str(r, "room_name")},
            {"description", Reply.str(r, "room_name")}, {"price_net_rate", Reply.str(r, "price")}, {"room_size", "24"}, {"guest", Reply.str(r, "capacity")}, {"breakfast", "1"},
            {"wifi", "1"}, {"non_smoking", "1"}, {"refund", "1"}, {"pay_at_hotel", "0"}, {"saved", "0"}};
        for (String[] kv : dflt) {
            if (Reply.str(o, kv[0]).isEmpty()) {
                o.addProperty(kv[0], kv[1]);
            }
        }
        JsonArray imgs = new JsonArray();
        JsonObject i = new JsonObject();
        i.addProperty("img", Reply.str(h, "img"));
        imgs.add(i);
        o.add("list_img", imgs);
        return o;
    }

    static Object summary(StubServer s, Map<String, String> p) {
        JsonObject h = hotel(s, p);
        if (h == null) {
            return Reply.fail("Hotel not found");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id_hotel", Reply.str(h, "id"));
        for (String k : new String[] {"hotel_name", "location", "star", "img", "regency", "check_in_start", "check_out"}) {
            d.addProperty(k, Reply.str(h, k));
        }
        return Reply.one(d);
    }

    /**
     * Creates the user's hotel order from the booking (or takes the one given by id_order), prices
     * it as the app's pay page does (rooms(): the stay's room prices x rooms), checks the rooms are free and opens its unpaid
     * payment. data_buyer: [{id_room, qty}], data_guest: [{type adult|child, qty}].
     */
    static Object order(StubServer s, String route, Map<String, String> p, Map<String, String> headers) {
        String user = OrderApi.userId(s, p, headers);
        JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_order", ""));
        if (o == null) {
            JsonObject h = hotel(s, p);
            if (h == null) {
                return Reply.fail("Hotel not found");
            }
            for (String k : new String[] {"contact_first_name", "contact_email", "contact_phone"}) {
                if (p.getOrDefault(k, "").trim().isEmpty()) {
                    return Reply.fail("Please fill in the contact details");
                }
            }
            long nights;
            try {
                nights = ChronoUnit.DAYS.between(LocalDate.parse(p.get("check_in_date")),
                        LocalDate.parse(p.get("check_out_date")));
            } catch (RuntimeException e) {
                return Reply.fail("Please choose the check-in and check-out dates");
            }
            if (nights < 1) {
                return Reply.fail("Check-out must be after check-in");
            }
            JsonArray detail = new JsonArray();
            Object failed = rooms(h, p.get("data_buyer"), nights, detail);
            if (failed != null) {
                return failed;
            }
            long total = sum(detail, "sub_total");
            long roomQty = sum(detail, "qty");
            int adults = 0;
            int children = 0;
            for (JsonElement e : parse(p.get("data_guest"))) {
                JsonObject g = e.getAsJsonObject();
                int qty = Reply.num(Reply.str(g, "qty"), 1);
                if (Reply.str(g, "type").toLowerCase(Locale.ROOT).startsWith("child")) {
                    children += qty;
                } else {
                    adults += qty;
                }
            }
            long fees = Reply.num(p.get("fees"), 0);
            o = new JsonObject();
            // the app numbers its order (id_order); without one the server does
            String given = p.getOrDefault("id_order", "").trim();
            o.addProperty("id_order", given.isEmpty() ? s.store().nextId() : given);
            o.addProperty("id_user", user);
            o.addProperty("type_order", "hotel");
            o.addProperty("id_hotel", Reply.str(h, "id"));
            o.addProperty("title", Reply.str(h, "hotel_name"));
            o.addProperty("img", Reply.str(h, "img"));
            o.addProperty("location", Reply.str(h, "location"));
            o.addProperty("lat", Reply.str(h, "lat"));
            o.addProperty("lng", Reply.str(h, "lng"));
            o.addProperty("maps_img", Reply.str(h, "maps_img"));
            o.addProperty("hotel_star", Reply.str(h, "hotel_star"));
            o.addProperty("status", "0");
            o.addProperty("date_order", LocalDateTime.now().format(STAMP));
            o.addProperty("check_in_date", p.get("check_in_date"));
            o.addProperty("check_out_date", p.get("check_out_date"));
            o.addProperty("night", String.valueOf(nights));
            o.addProperty("room_qty", String.valueOf(roomQty));
            o.addProperty("adult_qty", String.valueOf(Math.max(adults, 1)));
            o.addProperty("children_qty", String.valueOf(children));
            o.addProperty("total_ticket", String.valueOf(roomQty));
            o.addProperty("total_amount", String.valueOf(total));
            o.addProperty("fees", String.valueOf(fees));
            o.addProperty("disc", "0");
            o.addProperty("total_payment", String.valueOf(total + fees));
            for (String k : new String[] {"special_request", "contact_title", "contact_first_name", "contact_last_name",
                "contact_email", "contact_phone", "guest_title", "guest_first_name", "guest_last_name"}) {
                o.addProperty(k, p.getOrDefault(k, ""));
            }
            o.addProperty("guest_fullname", (p.getOrDefault("guest_first_name", "") + " "
                    + p.getOrDefault("guest_last_name", "")).trim());
            o.add("payment_detail", detail);
            s.store().add(OrderApi.ORDERS, o);
        } else if (!Reply.str(o, "id_user").equals(user)) {
            return Reply.fail("Order not found");
        }
        String method = p.getOrDefault("payment_method", PayMethods.category(route));
        String name = PayMethods.name(p.getOrDefault("bank_code", method));
        if ("hotel_payment_process".equals(route) && PayMethods.badOvo(p)) {
            return Reply.fail("Please enter a valid OVO phone number");
        }
        JsonObject d = PayMethods.open(s, o, p, name, method, name, route.contains("qrcode") ? "qrcode" : route.contains("creditcard")
                ? "creditcard" : "va");
        d.addProperty("metod_instruction_payget", "Pay to the virtual account " + Reply.str(d, "va_number"));
        d.addProperty("instruction_payget", "Pay before " + Reply.str(o, "payment_limit"));
        for (String k : new String[] {"title", "description", "note_rental", "tnc", "price"}) {
            d.addProperty(k, k.equals("title") ? Reply.str(o, "title") : k.equals("price") ? Reply.str(o, "total_payment") : "");
        }
        return Reply.one("Order created", d);
    }

    /**
     * The rooms bought (data_buyer: [{id_room, qty}]) as order lines, each priced as the app's
     * checkout prices it: (the room list's price - discount for the stay) x qty. A fault as a reply.
     */
    static Object rooms(JsonObject h, String dataBuyer, long nights, JsonArray detail) {
        for (JsonElement e : parse(dataBuyer)) {
            JsonObject b = e.getAsJsonObject();
            int qty = Reply.num(Reply.str(b, "qty"), 0);
            if (qty < 1) {
                continue;
            }
            JsonObject r = null;
            for (JsonElement x : Store.arr(h, "rooms")) {
                if (Reply.str(x.getAsJsonObject(), "id_room").equals(Reply.str(b, "id_room"))) {
                    r = x.getAsJsonObject();
                }
            }
            if (r == null) {
                return Reply.fail("Room not found");
            }
            long booked = qty;
            for (JsonElement x : detail) {
                booked += Reply.str(x.getAsJsonObject(), "id_room").equals(Reply.str(r, "id_room")) ? Reply.num(Reply.str(x.getAsJsonObject(), "qty"), 0) : 0;
            }
            if (booked > num(r, "qty")) {
                return Reply.fail(Reply.str(r, "room_name") + ": only " + Reply.str(r, "qty") + " rooms left");
            }
            JsonObject stay = room(h, r, nights);
            long sub = (Math.round(num(stay, "price")) - Math.round(num(stay, "discount"))) * qty;
            JsonObject line = new JsonObject();
            line.addProperty("id_room", Reply.str(r, "id_room"));
            line.addProperty("room_name", Reply.str(r, "room_name"));
            line.addProperty("qty", String.valueOf(qty));
            line.addProperty("price", Reply.str(stay, "price"));
            line.addProperty("sub_total", String.valueOf(sub));
            line.addProperty("max_capacity", Reply.str(r, "capacity"));
            detail.add(line);
        }
        return detail.size() == 0 ? Reply.fail("Please choose a room") : null;
    }

    static JsonArray parse(String json) {
        try {
            JsonElement e = JsonParser.parseString(json == null || json.isEmpty() ? "[]" : json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /** A paid hotel order of the user as its voucher: stay, guest, rooms and the hotel's policies. */
    static Object voucher(StubServer s, Map<String, String> p, Map<String, String> headers) {
        String id = p.getOrDefault("id_ticket", p.getOrDefault("id_order", ""));
        JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", id);
        if (o == null || !Reply.str(o, "type_order").equals("hotel")
                || !Reply.str(o, "id_user").equals(OrderApi.userId(s, p, headers))) {
            return Reply.fail("Booking not found");
        }
        if (!s.payments().isPaid(id)) {
            return Reply.fail("This booking is not paid yet");
        }
        JsonObject d = OrderApi.detail(s, o);
        JsonObject hotel = s.store().find(HOTELS, "id", Reply.str(o, "id_hotel"));
        d.addProperty("room_total", Reply.str(o, "room_qty") + " room(s)");
        d.addProperty("guest_email", Reply.str(o, "contact_email"));
        d.addProperty("guest_phone", Reply.str(o, "contact_phone"));
        d.addProperty("guest_idpassport", "");
        d.addProperty("phone", Reply.str(hotel, "phone"));
        d.addProperty("policy", Reply.str(hotel, "policy"));
        info(hotel, d);
        for (JsonElement e : d.getAsJsonArray("payment_detail")) {
            JsonObject line = e.getAsJsonObject();
            line.addProperty("title", Reply.str(line, "room_name"));
            line.addProperty("night", Reply.str(o, "night"));
        }
        return Reply.one(d);
    }

    /**
     * Moves a paid booking of the user to new dates and the rooms chosen (data_buyer), priced anew;
     * a cheaper stay records the difference as a refund to the bank given. Rejects past or reversed dates.
     */
    static Object reschedule(StubServer s, Map<String, String> p, Map<String, String> headers) {
        JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_order", ""));
        if (o == null || !Reply.str(o, "id_user").equals(OrderApi.userId(s, p, headers))) {
            return Reply.fail("Order not found");
        }
        if (!s.payments().isPaid(Reply.str(o, "id_order"))) {
            return Reply.fail("Only a paid booking can be rescheduled");
        }
        LocalDate in;
        LocalDate out;
        try {
            in = LocalDate.parse(p.get("check_in_date"));
            out = LocalDate.parse(p.get("check_out_date"));
        } catch (RuntimeException e) {
            return Reply.fail("Please choose the new dates");
        }
        if (!out.isAfter(in) || in.isBefore(LocalDate.now())) {
            return Reply.fail("Please choose valid new dates");
        }
        long nights = ChronoUnit.DAYS.between(in, out);
        JsonArray detail = new JsonArray();
        Object failed = rooms(s.store().find(HOTELS, "id", Reply.str(o, "id_hotel")), p.get("data_buyer"), nights, detail);
        if (failed != null) {
            return failed;
        }
        long total = sum(detail, "sub_total");
        long roomQty = sum(detail, "qty");
        long paid = Reply.num(Reply.str(o, "total_payment"), 0);
        o.addProperty("check_in_date", in.toString());
        o.addProperty("check_out_date", out.toString());
        o.addProperty("night", String.valueOf(nights));
        o.addProperty("room_qty", String.valueOf(roomQty));
        o.addProperty("total_ticket", String.valueOf(roomQty));
        o.add("payment_detail", detail);
        o.addProperty("total_amount", String.valueOf(total));
        o.addProperty("total_payment", String.valueOf(total + Reply.num(Reply.str(o, "fees"), 0)));
        o.addProperty("reschedule_status", "done");
        // a cheaper stay: the difference goes back to the bank account given (RefundBankHotelReschedule)
        if (paid > total && !p.getOrDefault("bank_code", "").isEmpty()) {
            JsonObject r = new JsonObject();
            r.addProperty("id_refund", p.getOrDefault("id_refund", "").isEmpty() ? s.store().nextId() : p.get("id_refund"));
            r.addProperty("id_order", Reply.str(o, "id_order"));
            r.addProperty("id_user", Reply.str(o, "id_user"));
            r.addProperty("type_order", "hotel");
            r.addProperty("title", Reply.str(o, "title"));
            r.addProperty("nominal", String.valueOf(paid - total));
            for (String k : new String[] {"bank_code", "bank_name", "account_number", "account_name", "reason"}) {
                r.addProperty(k, p.getOrDefault(k, ""));
            }
            r.addProperty("status", "0");
            r.addProperty("created_at", LocalDateTime.now().format(STAMP));
            s.store().add(REFUNDS, r);
        }
        return Reply.ok("Your booking was rescheduled", null);
    }

    /** The sum of one number field over the rooms of a booking. */
    static long sum(JsonArray rooms, String key) {
        long sum = 0;
        for (JsonElement e : rooms) {
            sum += Reply.num(Reply.str(e.getAsJsonObject(), key), 0);
        }
        return sum;
    }
}
