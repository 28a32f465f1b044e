/*
 * Serves the experience screens from the in-memory store: register first fills the missing fields
 * and one voucher into each seeded experience, and adds one review when none is stored, then maps
 * each route name to a handler that reads the request parameters and answers through Reply.
 * Ratings, review counts and like counts are worked out from the stored reviews and likes each
 * time a row or detail is built. A voucher order is built and stored by order before
 * PayMethods.pay opens its payment, and the refund and reschedule routes later read that stored
 * order.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Experiences (expen): the home lists, explore (filtered, sorted and paged here), search, detail,
 * like, photos, vouchers and their prices, reviews with helpful votes, and the partner (merchant)
 * with follow. Seeded experiences get the fields they lack, and one voucher each, in complete().
 */
final class ExpenApi implements Area {
    static final String EXPENS = "experiences";
    static final String LIKES = "expen_likes";
    static final String REVIEWS = "expen_reviews";
    static final String HELPFUL = "expen_review_helpful";

    /** The fields of an experience row in the lists. */
    static final String[] ROW = {"id", "title", "regency", "price", "discount", "rating", "total_review", "distance", "img"};

    @Override
    public void register(StubServer s) {
        for (JsonObject x : s.store().list(EXPENS)) {
            complete(s, x);
        }
        if (s.store().list(REVIEWS).isEmpty() && !s.store().list(EXPENS).isEmpty()) {
            JsonObject r = new JsonObject();
            r.addProperty("id", "801");
            r.addProperty("id_expen", Reply.str(s.store().list(EXPENS).get(0), "id"));
            r.addProperty("rating", "5");
            r.addProperty("review", "Exciting and safe, the guide was great.");
            r.addProperty("fullname", "Sari Wulan");
            r.addProperty("photo_profile", s.root() + "img/user3.png");
            r.addProperty("date", "2026-10-05 09:30:00");
            r.addProperty("img", "");
            JsonArray kinds = new JsonArray();
            for (String[] k : new String[][] {{"Guide", "5"}, {"Safety", "4"}}) {
                JsonObject t = new JsonObject();
                t.addProperty("title", k[0]);
                t.addProperty("rating", k[1]);
                kinds.add(t);
            }
            r.add("rating_type", kinds);
            s.store().add(REVIEWS, r);
        }

        // URL_BANK_LIST: the banks a voucher refund can go to, the same list as the hotel refund's
        s.route("bank_list", (p, h) -> s.handler("refund_banks").handle(p, h));

        // URL_MAIN_EXPEN: POST id_category location ("" = anywhere) -> data[0] {popular[], discover[]}
        s.route("main_expen", (p, h) -> {
            String place = p.getOrDefault("location", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject x : s.store().list(EXPENS)) {
                if (place.isEmpty() || Reply.str(x, "regency").toLowerCase(Locale.ROOT).contains(place)) {
                    all.add(x);
                }
            }
            List<JsonObject> popular = new ArrayList<>(all);
            popular.sort(Comparator.comparingDouble((JsonObject x) -> EventApi.dbl(rating(s, Reply.str(x, "id")))).reversed());
            List<JsonObject> discover = new ArrayList<>(all);
            discover.sort(Comparator.comparingDouble((JsonObject x) -> EventApi.dbl(Reply.str(x, "distance"))));
            JsonObject d = new JsonObject();
            d.add("popular", Reply.array(rows(s, popular)));
            d.add("discover", Reply.array(rows(s, discover)));
            return Reply.one(d);
        });

        // URL_EXPEN_SUBCATEGORY: GET id_category -> data[] id subcategory slug
        s.route("expen_subcategory", (p, h) -> {
            JsonArray data = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject x : s.store().list(EXPENS)) {
                String c = Reply.str(x, "subcategory");
                if (!c.isEmpty() && !seen.contains(c)) {
                    seen.add(c);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", EventApi.slug(c));
                    o.addProperty("subcategory", c);
                    o.addProperty("slug", EventApi.slug(c));
                    data.add(o);
                }
            }
            return Reply.ok(data);
        });

        // URL_EXPLORE_EXPEN: GET page per_page id_subcategory q regency sort min_price max_price lat lng
        s.route("explore_expen", (p, h) -> Reply.page(rows(s, explore(s, p)), p));

        // searchExpenUrl: GET id_category q -> experiences ("expen") and partners ("merchant") matching q
        s.route("search_expen", (p, h) -> {
            String q = p.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            if (q.isEmpty()) {
                return Reply.ok(Reply.array(out));
            }
            for (JsonObject x : s.store().list(EXPENS)) {
                if (EventApi.matches(q, x, "title", "regency", "category", "subcategory")) {
                    out.add(searchRow(s, x, "expen"));
                }
            }
            for (JsonObject m : s.store().list(EventApi.MERCHANTS)) {
                if (EventApi.matches(q, m, "name")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", Reply.str(m, "id_merchant"));
                    r.addProperty("title", Reply.str(m, "name"));
                    r.addProperty("regency", Reply.str(m, "address"));
                    r.addProperty("price", "0");
                    r.addProperty("discount", "0");
                    r.addProperty("type_title", "merchant");
                    r.addProperty("id_merchant", Reply.str(m, "id_merchant"));
                    r.addProperty("merchant_name", Reply.str(m, "name"));
                    r.addProperty("merchant_img", Reply.str(m, "img"));
                    r.addProperty("img", Reply.str(m, "img"));
                    out.add(r);
                }
            }
            return Reply.ok(Reply.array(out));
        });

        // URL_DETAIL_EXPEN: POST id_expen id_user; T0 (deep link): POST slug id_user
        s.route("detail_expen", (p, h) -> detail(s, expen(s, p), p));
        s.route("expen_detail_link", (p, h) -> detail(s, expen(s, p), p));

        // EXPEN_LIKE_URL / URL_EXPEN_LIKE: POST id_expen id_user id_like -> liked (a toggle)
        s.route("expen_like", (p, h) -> like(s, p, h));
        s.route("expen_link_like", (p, h) -> like(s, p, h));

        // urlExpenPhotos: GET page per_page id_expen (the customers' photos are ReviewApi's)
        s.route("expen_photos_list", (p, h) -> Reply.page(photos(s, p), p));
        // urlMerchantPhotos: GET page per_page id_merchant, the See all of an organizer's official gallery: its events' photos
        s.route("merchant_photos_list", (p, h) -> s.handler("gallery_official").handle(p, h));

        // URL_BUY_VOUCHER_EXPEN: GET id_expen -> the vouchers of the experience
        s.route("voucher_expen", (p, h) -> {
            JsonObject x = expen(s, p);
            if (x == null) {
                return Reply.fail("Not found");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement v : Store.arr(x, "vouchers")) {
                out.add(voucherOut(x, v.getAsJsonObject()));
            }
            return Reply.ok(Reply.array(out));
        });

        // URL_PAYMENT_VOUCHER / URL_CHECKOUT_VOUCHER: POST id_voucher -> the voucher
        s.route("payment_voucher", (p, h) -> voucher(s, p));
        s.route("checkout_voucher", (p, h) -> voucher(s, p));

        // URL_VOUCHER_PRICE: POST id_voucher [selected_date] -> its prices with stock
        s.route("voucher_price", (p, h) -> {
            JsonObject[] found = findVoucher(s, p.getOrDefault("id_voucher", ""));
            if (found == null) {
                return Reply.fail("Voucher not found");
            }
            return Reply.ok(Store.arr(found[1], "prices"));
        });

        // URL_EXPEN_PARTNER: GET page per_page id_merchant -> the partner's experiences
        s.route("expen_partner", (p, h) -> Reply.page(rows(s, s.store().filter(EXPENS, "id_merchant", p.getOrDefault("id_merchant", ""))), p));

        // URL_GALLERY_EXPEN: GET page per_page id_merchant -> photos of the partner's experiences
        s.route("gallery_expen", (p, h) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : s.store().filter(EXPENS, "id_merchant", p.getOrDefault("id_merchant", ""))) {
                out.addAll(gallery(x));
            }
            return Reply.page(out, p);
        });

        // URL_REVIEW_EXPEN: GET page per_page id_merchant id_user -> reviews of the partner's experiences;
        // URL_REVIEW_LIST_EXPEN: GET page per_page id_expen rating sort id_user -> reviews of one experience
        s.route("review_expen", (p, h) -> Reply.page(reviews(s, p), p));
        s.route("review_list_expen", (p, h) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : reviews(s, p)) {
                JsonObject o = new JsonObject();
                for (String[] k : new String[][] {{"id", "id"}, {"fullname", "name_user"}, {"photo_profile", "img_user_profile"},
                    {"rating", "rating"}, {"review", "review"}, {"date", "created_at"}, {"img", "img"}, {"helpful", "helpful"},
                    {"count_helpful", "count_helpful"}}) {
                    o.addProperty(k[0], Reply.str(r, k[1]));
                }
                o.addProperty("reply", "null");
                out.add(o);
            }
            return Reply.page(out, p);
        });

        // URL_REVIEW_RATING_EXPEN: GET id_expen -> data[] id (the rating 5..1) count_review slug
        s.route("review_rating_expen", (p, h) -> {
            JsonArray data = new JsonArray();
            Map<String, String> all = new java.util.HashMap<>(p);
            all.remove("rating");
            List<JsonObject> list = reviews(s, all);
            for (int star = 5; star >= 1; star--) {
                int n = 0;
                for (JsonObject r : list) {
                    if (Reply.str(r, "rating").equals(String.valueOf(star))) {
                        n++;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(star));
                o.addProperty("count_review", String.valueOf(n));
                o.addProperty("slug", String.valueOf(star));
                data.add(o);
            }
            return Reply.ok(data);
        });

        // URL_REVIEW_DETAIL_EXPEN: POST id_review id_user
        s.route("review_detail_expen", (p, h) -> {
            JsonObject r = s.store().find(REVIEWS, "id", p.getOrDefault("id_review", ""));
            if (r == null) {
                return Reply.fail("Review not found");
            }
            return Reply.one(reviewDetail(s, r, p.getOrDefault("id_user", "")));
        });

        // URL_REVIEW_HELPFUL / URL_REVIEW_VOTE: POST id_user id_review id_helpful -> helpful, helpful_total
        s.route("review_helpful", (p, h) -> helpful(s, p, h));
        s.route("review_vote", (p, h) -> helpful(s, p, h));

        // URL_PARTNER_PROFILE: POST id_merchant id_user -> data{} the partner; followMerchantUrl: follow (a toggle)
        s.route("partner_profile", (p, h) -> {
            JsonObject m = s.store().find(EventApi.MERCHANTS, "id_merchant", p.getOrDefault("id_merchant", ""));
            if (m == null) {
                return Reply.fail("Partner not found");
            }
            JsonObject d = EventApi.merchantOut(s, m, p.getOrDefault("id_user", ""));
            d.addProperty("follow", EventApi.following(s, p.getOrDefault("id_user", ""), Reply.str(m, "id_merchant"), "partner") ? "1" : "0");
            d.addProperty("follower", String.valueOf(EventApi.followers(s, Reply.str(m, "id_merchant"), "eo", "partner")));
            d.addProperty("total_expen", String.valueOf(s.store().filter(EXPENS, "id_merchant", Reply.str(m, "id_merchant")).size()));
            return Reply.ok(d);
        });
        s.route("follow_partner", (p, h) -> EventApi.follow(s, p, h, "partner"));

        // PAYMENT_METHOD_URL: the payment methods
        s.route("expen_payment_methods", (p, h) -> Reply.ok(PayMethods.list()));

        // URL_ORDER_LIST: POST id_order type_order -> the payment's state, as urlPaymentStatus answers it
        s.route("order_list", (p, h) -> s.handler("payment_status").handle(p, h));

        // The voucher order, one route per gateway and category: POST id_order id_expen id_user selected_date
        // contact_* guest_* data_buyer (the chosen prices) total_payment bank_code [mobile_number]
        for (String name : new String[] {"expen_payment_xd", "expen_payment_mt", "expen_qrcode_xd", "expen_creditcard_xd",
            "expen_creditcard_mt", "expen_order_xd", "expen_order_mt"}) {
            s.route(name, (p, h) -> order(s, p, h, PayMethods.category(name)));
        }

        // URL_PAYMENT_PROCESS: POST id_order type_order bank_code mobile_number -> pay an order already stored
        s.route("expen_payment_process", (p, h) -> {
            JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_order", ""));
            if (o == null || !Reply.str(o, "id_user").equals(OrderApi.userId(s, p, h))) {
                return Reply.fail("Order not found");
            }
            return PayMethods.pay(s, o, p, "ewallet");
        });

        // URL_REFUND_REQUEST_EXPEN: POST id_order -> whether the (paid) voucher order can be refunded
        s.route("refund_request_expen", (p, h) -> {
            JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_order", ""));
            if (o == null || !Reply.str(o, "type_order").equals("expen")) {
                return Reply.fail("Order not found");
            }
            JsonObject d = orderInfo(o);
            d.addProperty("isrefund", s.payments().isPaid(Reply.str(o, "id_order")) && !o.has("refund") ? "1" : "0");
            d.addProperty("nominal_rerund", Reply.str(o, "total_payment"));
            return Reply.one(d);
        });

        // URL_REFUND_BANK: POST id_user id_refund id_order bank_code bank_name account_number account_name nominal
        // reason -> a paid voucher order of the user is refunded to that account (once)
        s.route("refund_bank", (p, h) -> RefundApi.toBank(s, p, h, "order", true, null, "refund", "refund_status"));

        // URL_RESCHEDULE_REQUEST_EXPEN: POST id_order -> whether the visit date can be changed
        s.route("reschedule_request_expen", (p, h) -> {
            JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_order", ""));
            if (o == null || !Reply.str(o, "type_order").equals("expen")) {
                return Reply.fail("Order not found");
            }
            JsonObject d = orderInfo(o);
            d.addProperty("isreschedule", s.payments().isPaid(Reply.str(o, "id_order")) && !o.has("rescheduled") ? "1" : "0");
            return Reply.one(d);
        });

        // URL_RESCHEDULE_EXPEN: POST id_reschedule id_order selected_date -> the order gets the new date (once)
        s.route("reschedule_expen", (p, h) -> {
            String user = OrderApi.userId(s, p, h);
            JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_order", ""));
            if (o == null || !Reply.str(o, "id_user").equals(user)) {
                return Reply.fail("Order not found");
            }
            if (!s.payments().isPaid(Reply.str(o, "id_order")) || o.has("rescheduled")) {
                return Reply.fail("This order cannot be rescheduled");
            }
            String date = p.getOrDefault("selected_date", "");
            try {
                if (LocalDate.parse(date).isBefore(LocalDate.now())) {
                    return Reply.fail("Please choose a date from today on");
                }
            } catch (RuntimeException bad) {
                return Reply.fail("Please choose a date");
            }
            o.addProperty("rescheduled", Reply.str(o, "selected_date"));
            o.addProperty("selected_date", date);
            return Reply.ok("Reschedule requested", null);
        });

        // URL_PARTNER_EXPEN_LIST: POST id_merchant -> data[0] {name email phone location img description expen[]}
        s.route("partner_expen_list", (p, h) -> {
            JsonObject m = s.store().find(EventApi.MERCHANTS, "id_merchant", p.getOrDefault("id_merchant", ""));
            if (m == null) {
                return Reply.fail("Partner not found");
            }
            JsonObject d = new JsonObject();
            d.addProperty("name", Reply.str(m, "name"));
            d.addProperty("email", Reply.str(m, "email"));
            d.addProperty("phone", Reply.str(m, "phone"));
            d.addProperty("location", Reply.str(m, "address"));
            d.addProperty("img", Reply.str(m, "img"));
            d.addProperty("description", Reply.str(m, "about"));
            d.add("expen", Reply.array(rows(s, s.store().filter(EXPENS, "id_merchant", Reply.str(m, "id_merchant")))));
            return Reply.one(d);
        });
    }

    /** Fills the fields the app reads that a seeded experience lacks, and one voucher with two prices. */
    static void complete(StubServer s, JsonObject x) {
        String id = Reply.str(x, "id");
        JsonObject m = s.store().find(EventApi.MERCHANTS, "id_merchant", Reply.str(x, "id_merchant"));
        String[][] dflt = {{"id_expen", id}, {"subcategory", Reply.str(x, "category")}, {"merchant_name", m == null ? "" : Reply.str(m, "name")},
            {"merchant_img", m == null ? "" : Reply.str(m, "img")}, {"merchant_email", m == null ? "" : Reply.str(m, "email")},
            {"highlight", ""}, {"location_guide", ""}, {"lat", "0"}, {"lng", "0"}, {"maps_img", ""},
            {"detail_address", Reply.str(x, "regency")}, {"location_map", Reply.str(x, "regency")}, {"redemption_info", ""},
            {"terms_condition", ""}, {"additional_infor", ""}, {"slug", EventApi.slug(Reply.str(x, "title"))},
            {"link", s.root() + "expen/" + EventApi.slug(Reply.str(x, "title"))}, {"email", m == null ? "" : Reply.str(m, "email")},
            {"phone", m == null ? "" : Reply.str(m, "phone")}, {"whatsapp", ""}};
        for (String[] kv : dflt) {
            if (!x.has(kv[0])) {
                x.addProperty(kv[0], kv[1]);
            }
        }
        if (!x.has("vouchers")) {
            JsonArray vouchers = new JsonArray();
            JsonObject v = new JsonObject();
            v.addProperty("id", id + "1");
            v.addProperty("title", Reply.str(x, "title") + " ticket");
            v.addProperty("price", Reply.str(x, "price"));
            v.addProperty("discount", Reply.str(x, "discount"));
            JsonArray prices = new JsonArray();
            String[][] kinds = {{"Adult", "1"}, {"Child", "2"}};
            for (String[] k : kinds) {
                JsonObject pr = new JsonObject();
                long price = Reply.num(Reply.str(x, "price"), 0) / Long.parseLong(k[1]);
                pr.addProperty("id", id + "1" + k[1]);
                pr.addProperty("id_voucher", id + "1");
                pr.addProperty("title", k[0]);
                pr.addProperty("description", k[0] + " entry");
                pr.addProperty("price_net_rate", String.valueOf(price));
                pr.addProperty("price", String.valueOf(price));
                pr.addProperty("discount", Reply.str(x, "discount"));
                pr.addProperty("stock", "50");
                pr.addProperty("min_qty", "0");
                pr.addProperty("max_qty", "10");
                pr.addProperty("category", k[0].toLowerCase(Locale.ROOT));
                prices.add(pr);
            }
            v.add("prices", prices);
            vouchers.add(v);
            x.add("vouchers", vouchers);
        }
    }

    /**
     * Stores a voucher order of the user for the chosen prices (data_buyer: id_voucher_price or id,
     * qty) and opens its payment. The total is the server's sum of the chosen prices less their discounts; the
     * order keeps those discounts as disc.
     */
    static Object order(StubServer s, Map<String, String> p, Map<String, String> h, String category) {
        String user = OrderApi.userId(s, p, h);
        JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_order", ""));
        if (o == null) {
            JsonObject x = expen(s, p);
            if (x == null) {
                return Reply.fail("Not found");
            }
            if (p.getOrDefault("selected_date", "").isEmpty()) {
                return Reply.fail("Please choose a visit date");
            }
            long total = 0;
            long discount = 0;
            int qty = 0;
            JsonArray items = new JsonArray();
            // the app sends a line for each unit; the order keeps a line for each price with its count
            Map<String, JsonObject> byPrice = new HashMap<>();
            for (JsonElement e : HotelApi.parse(p.get("data_buyer"))) {
                JsonObject b = e.getAsJsonObject();
                String priceId = !Reply.str(b, "id_ticket_price").isEmpty() ? Reply.str(b, "id_ticket_price")
                    : !Reply.str(b, "id_ticket").isEmpty() ? Reply.str(b, "id_ticket") : Reply.str(b, "id");
                for (JsonElement v : Store.arr(x, "vouchers")) {
                    for (JsonElement pr : Store.arr(v.getAsJsonObject(), "prices")) {
                        JsonObject price = pr.getAsJsonObject();
                        if (Reply.str(price, "id").equals(priceId)) {
                            int n = Reply.num(Reply.str(b, "qty"), 0);
                            total += (long) n * (Reply.num(Reply.str(price, "price"), 0) - Reply.num(Reply.str(price, "discount"), 0));
                            discount += (long) n * Reply.num(Reply.str(price, "discount"), 0);
                            qty += n;
                            JsonObject line = byPrice.get(priceId);
                            if (line == null) {
                                line = b.deepCopy();
                                line.addProperty("qty", "0");
                                byPrice.put(priceId, line);
                                items.add(line);
                            }
                            line.addProperty("qty", String.valueOf(Reply.num(Reply.str(line, "qty"), 0) + n));
                        }
                    }
                }
            }
            if (qty <= 0) {
                return Reply.fail("Please choose at least one ticket");
            }
            o = new JsonObject();
            o.addProperty("id_order", p.getOrDefault("id_order", "").isEmpty() ? s.store().nextId() : p.get("id_order"));
            o.addProperty("id_user", user);
            o.addProperty("type_order", "expen");
            o.addProperty("id_expen", Reply.str(x, "id"));
            o.addProperty("title", Reply.str(x, "title"));
            o.addProperty("img", Reply.str(x, "img"));
            o.addProperty("location", Reply.str(x, "regency"));
            o.addProperty("status", "0");
            o.addProperty("date_order", LocalDateTime.now().format(EventApi.STAMP));
            o.addProperty("selected_date", p.get("selected_date"));
            o.addProperty("total_ticket", String.valueOf(qty));
            // the prices before their discounts, the discounts given, and what is paid: the order's payment detail adds up
            o.addProperty("total_amount", String.valueOf(total + discount));
            o.addProperty("fees", "0");
            o.addProperty("disc", String.valueOf(discount));
            o.addProperty("total_payment", String.valueOf(total));
            o.add("payment_detail", items);
            for (String k : new String[] {"id_voucher", "valid_period", "valid_period_type", "valid_period_date", "contact_title",
                "contact_first_name", "contact_last_name", "contact_email", "contact_phone", "guest_title", "guest_first_name",
                "guest_last_name", "guest_email", "guest_phone"}) {
                o.addProperty(k, p.getOrDefault(k, ""));
            }
            // a ticket for each unit bought, named by its price (Adult, Child) and held by the guest, as the order's
            // detail lists them once it is paid
            JsonArray tickets = new JsonArray();
            for (JsonElement e : items) {
                JsonObject line = e.getAsJsonObject();
                for (int n = Reply.num(Reply.str(line, "qty"), 0); n > 0; n--) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id_ticket", Reply.str(o, "id_order") + (tickets.size() + 1));
                    t.addProperty("name_ticket", Reply.str(line, "title"));
                    t.addProperty("first_name", Reply.str(o, "guest_first_name"));
                    t.addProperty("last_name", Reply.str(o, "guest_last_name"));
                    tickets.add(t);
                }
            }
            o.add("tickets", tickets);
            s.store().add(OrderApi.ORDERS, o);
        } else if (!Reply.str(o, "id_user").equals(user)) {
            return Reply.fail("Order not found");
        }
        return PayMethods.pay(s, o, p, category);
    }

    /**
     * An experience order's detail: the days its voucher is open (naming_day, valid_day) and the voucher's texts
     * (how to redeem, terms, reservation) that the order's sheets show, from the voucher bought (id_voucher; an order
     * kept without one, the experience's first voucher).
     */
    static void voucherTexts(StubServer s, JsonObject o, JsonObject d) {
        JsonObject[] found = findVoucher(s, Reply.str(o, "id_voucher"));
        JsonObject x = found != null ? found[0] : s.store().find(EXPENS, "id", Reply.str(o, "id_expen"));
        if (x == null || found == null && Store.arr(x, "vouchers").size() == 0) {
            return;
        }
        JsonObject v = voucherOut(x, found != null ? found[1] : Store.arr(x, "vouchers").get(0).getAsJsonObject());
        for (String[] kv : new String[][] {{"naming_day", "naming_day"}, {"valid_day", "valid_day"},
            {"how_to_redeem", "redeem_info"}, {"tnc", "tnc"}, {"reservation_info", "reservation_info"}}) {
            if (Reply.str(d, kv[0]).isEmpty()) {
                d.addProperty(kv[0], Reply.str(v, kv[1]));
            }
        }
    }

    /** What the refund and reschedule screens show of a voucher order. */
    static JsonObject orderInfo(JsonObject o) {
        JsonObject d = new JsonObject();
        d.addProperty("id_order", Reply.str(o, "id_order"));
        d.addProperty("tnc", "A refund returns the full price to your bank account.");
        d.addProperty("venue_name", Reply.str(o, "title"));
        d.addProperty("voucher_name", Reply.str(o, "title") + " ticket");
        // the day and time ordered as the app writes a moment (its refund page shows this text as sent)
        d.addProperty("order_date", LocalDateTime.parse(Reply.str(o, "date_order"), PayMethods.STAMP)
                .format(java.time.format.DateTimeFormatter.ofPattern("EEE, dd MMMM yyyy, HH:mm", Locale.US)));
        d.addProperty("location", Reply.str(o, "location"));
        d.addProperty("img", Reply.str(o, "img"));
        d.addProperty("date_event", Reply.str(o, "selected_date"));
        d.addProperty("valid_day", "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday");
        // the order's tickets by kind with their count (Adult (x2), Child (x1)); an order kept without tickets
        // shows the experience with its count
        JsonArray tickets = new JsonArray();
        Map<String, JsonObject> byName = new HashMap<>();
        for (JsonElement e : Store.arr(o, "tickets")) {
            String name = Reply.str(e.getAsJsonObject(), "name_ticket");
            JsonObject t = byName.get(name);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("title", name);
                t.addProperty("qty", "0");
                byName.put(name, t);
                tickets.add(t);
            }
            t.addProperty("qty", String.valueOf(Reply.num(Reply.str(t, "qty"), 0) + 1));
        }
        if (tickets.size() == 0) {
            JsonObject t = new JsonObject();
            t.addProperty("title", Reply.str(o, "title"));
            t.addProperty("qty", Reply.str(o, "total_ticket"));
            tickets.add(t);
        }
        d.add("ticket_list", tickets);
        return d;
    }

    static JsonObject expen(StubServer s, Map<String, String> p) {
        if (p.containsKey("slug")) {
            return s.store().find(EXPENS, "slug", p.get("slug"));
        }
        return s.store().find(EXPENS, "id", p.getOrDefault("id_expen", ""));
    }

    /**
     * The experiences explore shows: id_subcategory (slugs, comma-separated), q (in the title), regency, min_price and
     * max_price (of the price less the discount, as the rows show it); sort populer (rating), relevant (reviews), trending (newest likes), nearest
     * (distance), price_low / price_high.
     */
    static List<JsonObject> explore(StubServer s, Map<String, String> p) {
        String sub = p.getOrDefault("id_subcategory", "").trim();
        // Two or more choices come as "a, b": an experience of any of them matches.
        List<String> subs = new ArrayList<>();
        for (String one : sub.split(",")) {
            subs.add(one.trim());
        }
        String q = p.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        String place = p.getOrDefault("regency", "").trim().toLowerCase(Locale.ROOT);
        String min = p.getOrDefault("min_price", "");
        String max = p.getOrDefault("max_price", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.store().list(EXPENS)) {
            double price = paid(x);
            if (!sub.isEmpty() && !subs.contains(EventApi.slug(Reply.str(x, "subcategory")))) {
                continue;
            }
            if (!q.isEmpty() && !EventApi.matches(q, x, "title")) {
                continue;
            }
            if (!place.isEmpty() && !Reply.str(x, "regency").toLowerCase(Locale.ROOT).contains(place)) {
                continue;
            }
            if (!min.isEmpty() && price < EventApi.dbl(min) || !max.isEmpty() && price > EventApi.dbl(max)) {
                continue;
            }
            out.add(x);
        }
        switch (p.getOrDefault("sort", "")) {
            case "populer":
                out.sort(Comparator.comparingDouble((JsonObject x) -> EventApi.dbl(rating(s, Reply.str(x, "id")))).reversed());
                break;
            case "relevant":
                out.sort(Comparator.comparingInt((JsonObject x) -> s.store().filter(REVIEWS, "id_expen", Reply.str(x, "id")).size()).reversed());
                break;
            case "trending":
                out.sort(Comparator.comparingInt((JsonObject x) -> s.store().filter(LIKES, "id_expen", Reply.str(x, "id")).size()).reversed());
                break;
            case "nearest":
                out.sort(Comparator.comparingDouble((JsonObject x) -> EventApi.dbl(Reply.str(x, "distance"))));
                break;
            case "lowest_price":
                out.sort(Comparator.comparingDouble(ExpenApi::paid));
                break;
            case "highest_price":
                out.sort(Comparator.comparingDouble(ExpenApi::paid).reversed());
                break;
            case "review":
                out.sort(Comparator.comparingDouble((JsonObject x) -> EventApi.dbl(rating(s, Reply.str(x, "id")))).reversed());
                break;
            default:
                break;
        }
        return out;
    }

    /** What an experience costs as its row shows it: the price less the discount. */
    static double paid(JsonObject x) {
        return EventApi.dbl(Reply.str(x, "price")) - EventApi.dbl(Reply.str(x, "discount"));
    }

    static Object detail(StubServer s, JsonObject x, Map<String, String> p) {
        if (x == null) {
            return Reply.fail("Not found");
        }
        JsonObject d = x.deepCopy();
        d.remove("vouchers");
        String id = Reply.str(x, "id");
        d.addProperty("liked", liked(s, id, p.getOrDefault("id_user", "")) ? "1" : "0");
        d.addProperty("count_liked", String.valueOf(s.store().filter(LIKES, "id_expen", id).size()));
        JsonArray banner = new JsonArray();
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("img", Reply.str(x, "img"));
        banner.add(b);
        d.add("banner", banner);
        JsonArray review = new JsonArray();
        for (JsonObject r : s.store().filter(REVIEWS, "id_expen", id)) {
            if (review.size() < 3) {
                JsonObject o = new JsonObject();
                for (String k : new String[] {"id", "fullname", "photo_profile", "rating", "review", "date"}) {
                    o.addProperty(k, Reply.str(r, k));
                }
                HelpfulVotes.put(s, HELPFUL, o, Reply.str(r, "id"), p.getOrDefault("id_user", ""));
                review.add(o);
            }
        }
        d.add("review", review);
        d.addProperty("rating", rating(s, id));
        d.addProperty("total_review", totalReview(s, id));
        d.remove("photos");
        d.add("open_hours", openHours(x));
        d.add("facility", Store.arr(x, "facility"));
        d.add("rating_type", ratingTypes(s, id));
        // The short gallery (the customers' photos, its cells open that tab) shows three cells (the third "+ the rest"): "null" (read as none) below three photos
        List<JsonObject> photos = ReviewApi.photos(s, "expen", id);
        if (photos.size() < 3) {
            d.addProperty("short_gallery", "null");
        } else {
            JsonObject shortGallery = new JsonObject();
            shortGallery.addProperty("total_img", String.valueOf(photos.size()));
            shortGallery.add("img_list", Reply.array(photos.subList(0, 3)));
            d.add("short_gallery", shortGallery);
        }
        return Reply.one(d);
    }

    static Object like(StubServer s, Map<String, String> p, Map<String, String> h) {
        String user = OrderApi.userId(s, p, h);
        if (user.isEmpty()) {
            return Reply.fail("Please log in first");
        }
        JsonObject x = expen(s, p);
        if (x == null) {
            return Reply.fail("Not found");
        }
        String id = Reply.str(x, "id");
        boolean now = Marks.toggle(s, LIKES, () -> Marks.of("id_like", p.getOrDefault("id_like", s.store().nextId()), "id_expen", id,
            "id_user", user, "created_at", LocalDateTime.now().format(EventApi.STAMP)), "id_expen", id, "id_user", user);
        return Marks.reply(now, "Added to saved", "Removed from saved", "liked");
    }

    static boolean liked(StubServer s, String expen, String user) {
        return Marks.has(s, LIKES, "id_expen", expen, "id_user", user);
    }

    static List<JsonObject> photos(StubServer s, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        String expen = p.getOrDefault("id_expen", "");
        for (JsonObject x : s.store().list(EXPENS)) {
            if (Reply.str(x, "id").equals(expen)) {
                out.addAll(gallery(x));
            }
        }
        return out;
    }

    static JsonObject[] findVoucher(StubServer s, String id) {
        for (JsonObject x : s.store().list(EXPENS)) {
            for (JsonElement v : Store.arr(x, "vouchers")) {
                if (Reply.str(v.getAsJsonObject(), "id").equals(id)) {
                    return new JsonObject[] {x, v.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    static Object voucher(StubServer s, Map<String, String> p) {
        JsonObject[] found = findVoucher(s, p.getOrDefault("id_voucher", ""));
        if (found == null) {
            return Reply.fail("Voucher not found");
        }
        JsonObject o = voucherOut(found[0], found[1]);
        o.addProperty("title_expen", Reply.str(found[0], "title"));
        o.addProperty("img", Reply.str(found[0], "img"));
        return Reply.one(o);
    }

    /** A voucher as the voucher list and the checkout read it: valid on the selected visit date, every day for 30 days from today. */
    static JsonObject voucherOut(JsonObject x, JsonObject v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Reply.str(v, "id"));
        o.addProperty("id_expen", Reply.str(x, "id"));
        o.addProperty("title", Reply.str(v, "title"));
        o.addProperty("description", Reply.str(x, "description"));
        o.addProperty("type", "ticket");
        o.addProperty("price", Reply.str(v, "price"));
        o.addProperty("discount", Reply.str(v, "discount"));
        o.addProperty("isvalid_date_visit", "1");
        o.addProperty("isreservation", "0");
        o.addProperty("isrefund", "1");
        o.addProperty("reservation_info", "");
        o.addProperty("reservation_policy", "");
        o.addProperty("redeem_info", "Show the e-voucher at the gate.");
        o.addProperty("tnc", "Valid for one visit.");
        o.addProperty("valid_period_type", "selected_visit");
        o.addProperty("valid_period", "30");
        o.addProperty("valid_period_date", LocalDate.now().plusDays(30).toString());
        o.addProperty("includes", "Entry");
        o.addProperty("not_includes", "Food");
        o.addProperty("valid_day", "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday");
        o.addProperty("naming_day", "Every day");
        o.addProperty("available", "1");
        o.addProperty("range_date_type", "range_date");
        o.addProperty("range_date_start", LocalDate.now().toString());
        o.addProperty("range_date_end", LocalDate.now().plusDays(30).toString());
        return o;
    }

    /** Reviews of one experience (id_expen) or of a partner's experiences (id_merchant), filtered by rating, sorted. */
    static List<JsonObject> reviews(StubServer s, Map<String, String> p) {
        String expen = p.getOrDefault("id_expen", "");
        String merchant = p.getOrDefault("id_merchant", "");
        String rating = p.getOrDefault("rating", "");
        String user = p.getOrDefault("id_user", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.store().list(REVIEWS)) {
            JsonObject x = s.store().find(EXPENS, "id", Reply.str(r, "id_expen"));
            if (x == null) {
                continue;
            }
            if (!expen.isEmpty() && !Reply.str(x, "id").equals(expen) || !merchant.isEmpty() && !Reply.str(x, "id_merchant").equals(merchant)) {
                continue;
            }
            if (!rating.isEmpty() && !rating.equals("0") && !Reply.str(r, "rating").equals(rating)) {
                continue;
            }
            String kind = p.getOrDefault("review", "");
            if (kind.equals("photo") && Reply.str(r, "img").isEmpty() || kind.equals("text") && Reply.str(r, "review").isEmpty()) {
                continue;
            }
            JsonObject o = new JsonObject();
            String id = Reply.str(r, "id");
            o.addProperty("id", id);
            o.addProperty("expen_name", Reply.str(x, "title"));
            o.addProperty("review", Reply.str(r, "review"));
            o.addProperty("rating", Reply.str(r, "rating"));
            o.addProperty("name_user", Reply.str(r, "fullname"));
            o.addProperty("img_user_profile", Reply.str(r, "photo_profile"));
            o.addProperty("created_at", Reply.str(r, "date"));
            o.addProperty("img", Reply.str(r, "img"));
            HelpfulVotes.put(s, HELPFUL, o, id, user);
            o.addProperty("reply", "null");
            out.add(o);
        }
        String sort = p.getOrDefault("sort", "");
        if (sort.equals("highest_rated")) {
            out.sort(Comparator.comparing((JsonObject o) -> Reply.str(o, "rating")).reversed());
        } else if (sort.equals("lowest_rated")) {
            out.sort(Comparator.comparing((JsonObject o) -> Reply.str(o, "rating")));
        } else if (sort.equals("oldest")) {
            out.sort(Comparator.comparing((JsonObject o) -> Reply.str(o, "created_at")));
        } else {
            out.sort(Comparator.comparing((JsonObject o) -> Reply.str(o, "created_at")).reversed());
        }
        return out;
    }

    static JsonObject reviewDetail(StubServer s, JsonObject r, String user) {
        JsonObject o = new JsonObject();
        String id = Reply.str(r, "id");
        o.addProperty("id_review", id);
        o.addProperty("rating", Reply.str(r, "rating"));
        o.addProperty("review", Reply.str(r, "review"));
        o.addProperty("fullname", Reply.str(r, "fullname"));
        o.addProperty("created_at", Reply.str(r, "date"));
        o.addProperty("img_user_profile", Reply.str(r, "photo_profile"));
        HelpfulVotes.put(s, HELPFUL, o, id, user);
        o.addProperty("reply", "null");
        return o;
    }

    /** A helpful vote toggles: a second vote by the same user takes it back. */
    static Object helpful(StubServer s, Map<String, String> p, Map<String, String> h) {
        return HelpfulVotes.toggle(s, REVIEWS, "id", HELPFUL, p, h);
    }

    static JsonObject searchRow(StubServer s, JsonObject x, String type) {
        JsonObject r = new JsonObject();
        for (String k : new String[] {"id", "title", "regency", "price", "discount", "id_merchant", "merchant_name", "merchant_img", "img"}) {
            r.addProperty(k, Reply.str(x, k));
        }
        r.addProperty("type_title", type);
        return r;
    }

    static List<JsonObject> rows(StubServer s, List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : items) {
            JsonObject r = new JsonObject();
            for (String k : ROW) {
                r.addProperty(k, Reply.str(x, k));
            }
            r.addProperty("rating", rating(s, Reply.str(x, "id")));
            r.addProperty("total_review", totalReview(s, Reply.str(x, "id")));
            out.add(r);
        }
        return out;
    }

    /** The mean rating (one decimal) of the reviews stored for an experience, "0" without any. */
    static String rating(StubServer s, String expen) {
        List<JsonObject> stored = s.store().filter(REVIEWS, "id_expen", expen);
        double sum = 0;
        for (JsonObject r : stored) {
            sum += EventApi.dbl(Reply.str(r, "rating"));
        }
        return stored.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / stored.size());
    }

    /** The number of reviews stored for an experience. */
    static String totalReview(StubServer s, String expen) {
        return String.valueOf(s.store().filter(REVIEWS, "id_expen", expen).size());
    }

    /** An experience's photos: its cover, then the photos stored with it (id title img). */
    static List<JsonObject> gallery(JsonObject x) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject cover = new JsonObject();
        cover.addProperty("id", Reply.str(x, "id"));
        cover.addProperty("title", Reply.str(x, "title"));
        cover.addProperty("img", Reply.str(x, "img"));
        out.add(cover);
        for (JsonElement e : Store.arr(x, "photos")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /**
     * The stored weekly hours (day_en day_in start_time end_time open), today's first and marked
     * today "1", as the detail reads them (its first entry is today).
     */
    static JsonArray openHours(JsonObject x) {
        JsonArray week = Store.arr(x, "open_hours");
        String today = LocalDate.now().getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH);
        int first = 0;
        for (int i = 0; i < week.size(); i++) {
            if (Reply.str(week.get(i).getAsJsonObject(), "day_en").equals(today)) {
                first = i;
            }
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < week.size(); i++) {
            JsonObject d = week.get((first + i) % week.size()).getAsJsonObject().deepCopy();
            d.addProperty("id", String.valueOf((first + i) % week.size() + 1));
            d.addProperty("today", Reply.str(d, "day_en").equals(today) ? "1" : "0");
            out.add(d);
        }
        return out;
    }

    /** Each kind of rating given in the stored reviews (rating_type: title rating), averaged. */
    static JsonArray ratingTypes(StubServer s, String expen) {
        Map<String, double[]> sums = new java.util.LinkedHashMap<>();
        for (JsonObject r : s.store().filter(REVIEWS, "id_expen", expen)) {
            for (JsonElement e : Store.arr(r, "rating_type")) {
                double[] sum = sums.computeIfAbsent(Reply.str(e.getAsJsonObject(), "title"), k -> new double[2]);
                sum[0] += EventApi.dbl(Reply.str(e.getAsJsonObject(), "rating"));
                sum[1]++;
            }
        }
        JsonArray out = new JsonArray();
        int id = 1;
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(id++));
            o.addProperty("title", e.getKey());
            o.addProperty("rating", String.format(Locale.ROOT, "%.1f", e.getValue()[0] / e.getValue()[1]));
            out.add(o);
        }
        return out;
    }
}
