/*
 * Serves streaming products, genres, countries and sellers from the store's lists, and takes
 * voucher orders for them. Registering first copies each seller not yet among the merchants into
 * that list, so it reads the sellers already seeded. The list routes run the products through
 * filter, then sorted, then rows, which keeps only the card fields, before the reply or its page
 * is built. An order route passes the category named by its route to order: an existing order of
 * the same user given by id_order is reused, otherwise a new one is built. Each chosen voucher's
 * quantity is priced from the product's own vouchers, and the order is stored with status "0"
 * before PayMethods.pay handles its payment.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Streaming: the home lists, popular, genres and countries, the product list (filtered by title,
 * price, genre and seller, sorted and paged here), a product's detail and vouchers, the seller's
 * info and collections, and the voucher order with its payment (stored in the "orders" list, so
 * the payment status, card charge and My Order routes of OrderApi serve it).
 */
final class StreamingApi implements Area {
    static final String PRODUCTS = "streaming_products";
    static final String GENRES = "streaming_genres";
    static final String COUNTRIES = "streaming_countries";
    static final String SELLERS = "streaming_sellers";
    /** The streaming home's banners, of the types the app routes ("promotion", "link"). */
    static final String BANNERS = "streaming_banners";

    /** The fields of a product card in the lists. */
    static final String[] ROW = {"id", "title", "price", "slug", "link", "img"};

    @Override
    public void register(StubServer s) {
        // The sellers are merchants too: the profile and follow routes (EventApi) find them there.
        for (JsonObject seller : s.store().list(SELLERS)) {
            if (s.store().find(EventApi.MERCHANTS, "id_merchant", Reply.str(seller, "id")) == null) {
                JsonObject m = seller.deepCopy();
                m.addProperty("id_merchant", Reply.str(seller, "id"));
                s.store().add(EventApi.MERCHANTS, m);
            }
        }
        // URL_MAIN_STREAMING: GET -> data[0].banner[] (the streaming banners), data[1].latest_product[], data[2].recom_product[]
        s.route("streaming_home", (p, h) -> {
            JsonArray banners = Reply.array(s.store().list(BANNERS));
            JsonArray data = new JsonArray();
            data.add(section("banner", banners));
            data.add(section("latest_product", Reply.array(rows(sorted(s.store().list(PRODUCTS), "latest")))));
            data.add(section("recom_product", Reply.array(rows(sorted(filter(s, Map.of("sort", "recommended")), "recommended")))));
            return Reply.ok(data);
        });

        // URL_POPULAR_STREAMING: POST -> the products, most rented first
        s.route("streaming_popular", (p, h) -> Reply.ok(Reply.array(rows(sorted(s.store().list(PRODUCTS), "populer")))));

        s.route("streaming_genres", (p, h) -> Reply.ok(Reply.array(s.store().list(GENRES))));
        s.route("streaming_countries", (p, h) -> Reply.ok(Reply.array(s.store().list(COUNTRIES))));

        // URL_STREAMING_PRODUCTS: GET ?page&per_page[&sort latest|populer|recommended][&title][&price (max)]
        // [&gendre (slug)][&id_merchant]
        s.route("streaming_products", (p, h) -> Reply.page(rows(sorted(filter(s, p), p.getOrDefault("sort", ""))), p));

        // URL_DETAIL_STREAMING: POST id_product [id_user] -> data[0] the product, gendre{} and provider{} (the seller)
        s.route("streaming_detail", (p, h) -> {
            JsonObject x = product(s, p.getOrDefault("id_product", ""));
            if (x == null) {
                return Reply.fail("Product not found");
            }
            JsonObject d = x.deepCopy();
            d.remove("vouchers");
            d.remove("genres");
            JsonObject genre = s.store().find(GENRES, "slug", firstGenre(x));
            if (genre == null) {
                d.addProperty("gendre", "null");
            } else {
                JsonObject g = new JsonObject();
                g.addProperty("name", Reply.str(genre, "gendre"));
                g.addProperty("slug", Reply.str(genre, "slug"));
                d.add("gendre", g);
            }
            JsonObject seller = s.store().find(SELLERS, "id", Reply.str(x, "id_merchant"));
            if (seller == null) {
                d.addProperty("provider", "null");
            } else {
                JsonObject pv = new JsonObject();
                pv.addProperty("id", Reply.str(seller, "id"));
                pv.addProperty("name", Reply.str(seller, "name"));
                pv.addProperty("img", Reply.str(seller, "img"));
                d.add("provider", pv);
            }
            return Reply.one(d);
        });

        // URL_VOUCHER_STREAMING: POST id_product -> the product's vouchers
        s.route("streaming_vouchers", (p, h) -> {
            JsonObject x = product(s, p.getOrDefault("id_product", ""));
            if (x == null) {
                return Reply.fail("Product not found");
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : Store.arr(x, "vouchers")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.addProperty("id_product", Reply.str(x, "id"));
                data.add(v);
            }
            return Reply.ok(data);
        });

        // URL_INFO_MERCHANT: POST id_merchant -> data{} the seller
        s.route("info_merchant", (p, h) -> {
            JsonObject seller = s.store().find(SELLERS, "id", p.getOrDefault("id_merchant", ""));
            return seller == null ? Reply.fail("Seller not found") : Reply.ok(seller.deepCopy());
        });

        // URL_MERCHANT_COLLECTIONS: GET ?id_merchant -> the genres the seller has products in
        s.route("merchant_collections", (p, h) -> {
            String merchant = p.getOrDefault("id_merchant", "");
            JsonArray data = new JsonArray();
            for (JsonObject g : s.store().list(GENRES)) {
                for (JsonObject x : s.store().filter(PRODUCTS, "id_merchant", merchant)) {
                    if (genres(x).contains(Reply.str(g, "slug"))) {
                        JsonObject c = new JsonObject();
                        c.addProperty("id", Reply.str(g, "id"));
                        c.addProperty("name", Reply.str(g, "gendre"));
                        c.addProperty("slug", Reply.str(g, "slug"));
                        data.add(c);
                        break;
                    }
                }
            }
            return Reply.ok(data);
        });

        // URL_PAYMENT_METHODS: POST -> the payment methods
        s.route("streaming_payment_methods", (p, h) -> {
            return Reply.ok(PayMethods.list());
        });

        // The voucher order, one route per gateway and category: POST id_order id_request id_product id_user
        // contact_* discount total_payment fees data_buyer (the chosen vouchers) payment_method bank_code
        // [mobile_number] platform
        for (String name : new String[] {"streaming_payment_xd", "streaming_payment_mt", "streaming_qrcode_xd",
            "streaming_creditcard_xd", "streaming_creditcard_mt", "streaming_ewallet_xd", "streaming_ewallet_mt"}) {
            s.route(name, (p, h) -> order(s, p, h, PayMethods.category(name)));
        }
    }

    /** Stores the order of the chosen vouchers (priced here from the product) and opens its payment. */
    static Object order(StubServer s, Map<String, String> p, Map<String, String> h, String category) {
        String user = OrderApi.userId(s, p, h);
        if (user.isEmpty()) {
            return Reply.fail("Please log in first");
        }
        String id = p.getOrDefault("id_order", "");
        JsonObject o = id.isEmpty() ? null : s.store().find(OrderApi.ORDERS, "id_order", id);
        if (o != null && !Reply.str(o, "id_user").equals(user)) {
            return Reply.fail("Order not found");
        }
        if (o == null) {
            JsonObject x = product(s, p.getOrDefault("id_product", ""));
            if (x == null) {
                return Reply.fail("Product not found");
            }
            if (p.getOrDefault("contact_first_name", "").isEmpty() || !p.getOrDefault("contact_email", "").contains("@")) {
                return Reply.fail("Please fill in the contact details");
            }
            long total = 0;
            long disc = 0;
            int qty = 0;
            JsonArray items = new JsonArray();
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement e : HotelApi.parse(p.get("data_buyer"))) {
                JsonObject b = e.getAsJsonObject();
                String ticket = !Reply.str(b, "id_event_ticket").isEmpty() ? Reply.str(b, "id_event_ticket") : Reply.str(b, "id_ticket");
                for (JsonElement v : Store.arr(x, "vouchers")) {
                    JsonObject voucher = v.getAsJsonObject();
                    if (Reply.str(voucher, "id_ticket").equals(ticket)) {
                        int n = Math.max(1, Reply.num(Reply.str(b, "qty"), 1));
                        total += (long) n * (Reply.num(Reply.str(voucher, "price"), 0) - Reply.num(Reply.str(voucher, "discount"), 0));
                        disc += (long) n * Reply.num(Reply.str(voucher, "discount"), 0);
                        qty += n;
                        b.addProperty("title", Reply.str(voucher, "name_ticket"));
                        items.add(b);
                        for (int i = 0; i < n; i++) {
                            chosen.add(voucher);
                        }
                    }
                }
            }
            if (qty <= 0) {
                return Reply.fail("Please choose a voucher");
            }
            long fees = Reply.num(p.getOrDefault("fees", "0"), 0);
            o = new JsonObject();
            o.addProperty("id_order", id.isEmpty() ? s.store().nextId() : id);
            o.addProperty("id_request", p.getOrDefault("id_request", ""));
            o.addProperty("id_user", user);
            o.addProperty("type_order", "streaming");
            o.addProperty("id_product", Reply.str(x, "id"));
            o.addProperty("title", Reply.str(x, "title"));
            o.addProperty("img", Reply.str(x, "img"));
            o.addProperty("status", "0");
            o.addProperty("date_order", LocalDateTime.now().format(PayMethods.STAMP));
            o.addProperty("total_ticket", String.valueOf(qty));
            o.addProperty("total_amount", String.valueOf(total));
            o.addProperty("fees", String.valueOf(fees));
            o.addProperty("disc", String.valueOf(disc));
            o.addProperty("total_payment", String.valueOf(total + fees));
            o.addProperty("payment_method", category);
            o.add("payment_detail", items);
            for (String k : new String[] {"contact_title", "contact_first_name", "contact_last_name", "contact_email", "contact_phone"}) {
                o.addProperty(k, p.getOrDefault(k, ""));
            }
            // what the order's detail shows: its seller, a voucher a unit bought with its code, where it is used and its 48 hours
            JsonObject seller = s.store().find(SELLERS, "id", Reply.str(x, "id_merchant"));
            o.addProperty("merchant_name", Reply.str(seller, "name"));
            o.addProperty("platform", Reply.str(seller, "name"));
            o.addProperty("link_use", Reply.str(x, "link"));
            JsonArray vouchers = new JsonArray();
            for (JsonObject voucher : chosen) {
                JsonObject v = new JsonObject();
                v.addProperty("id_voucher", Reply.str(voucher, "id_ticket"));
                v.addProperty("title_voucher", Reply.str(voucher, "name_ticket"));
                v.addProperty("code_voucher", Reply.str(x, "slug").toUpperCase(Locale.ROOT) + "-" + Reply.str(o, "id_order") + "-" + (vouchers.size() + 1));
                v.addProperty("platform", Reply.str(seller, "name"));
                v.addProperty("link_use", Reply.str(x, "link"));
                vouchers.add(v);
            }
            o.add("voucher_list", vouchers);
            o.addProperty("valid_date_start", LocalDateTime.now().toLocalDate().toString());
            o.addProperty("valid_date_end", LocalDateTime.now().toLocalDate().plusDays(2).toString());
            o.addProperty("tnc", Reply.str(x, "tnc"));
            s.store().add(OrderApi.ORDERS, o);
        }
        return PayMethods.pay(s, o, p, category);
    }

    static JsonObject product(StubServer s, String id) {
        return s.store().find(PRODUCTS, "id", id);
    }

    static List<String> genres(JsonObject x) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : Store.arr(x, "genres")) {
            out.add(e.getAsString());
        }
        return out;
    }

    static String firstGenre(JsonObject x) {
        List<String> g = genres(x);
        return g.isEmpty() ? "" : g.get(0);
    }

    /** The products matching title (contained), price (at most), gendre (a genre slug), id_merchant, and recommended. */
    static List<JsonObject> filter(StubServer s, Map<String, String> p) {
        String title = p.getOrDefault("title", "").trim().toLowerCase(Locale.ROOT);
        int maxPrice = Reply.num(p.getOrDefault("price", ""), Integer.MAX_VALUE);
        String genre = p.getOrDefault("gendre", "");
        String merchant = p.getOrDefault("id_merchant", "");
        boolean recommended = "recommended".equals(p.get("sort"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.store().list(PRODUCTS)) {
            if (!title.isEmpty() && !Reply.str(x, "title").toLowerCase(Locale.ROOT).contains(title)) {
                continue;
            }
            if (Reply.num(Reply.str(x, "price"), 0) > maxPrice) {
                continue;
            }
            if (!genre.isEmpty() && !genres(x).contains(genre)) {
                continue;
            }
            if (!merchant.isEmpty() && !Reply.str(x, "id_merchant").equals(merchant)) {
                continue;
            }
            if (recommended && !"1".equals(Reply.str(x, "recommended"))) {
                continue;
            }
            out.add(x);
        }
        return out;
    }

    /** populer: most rented first; latest: newest release first; else the seed order. */
    static List<JsonObject> sorted(List<JsonObject> items, String sort) {
        List<JsonObject> out = new ArrayList<>(items);
        if (sort.equals("populer")) {
            out.sort(Comparator.comparingInt((JsonObject x) -> Reply.num(Reply.str(x, "rented"), 0)).reversed());
        } else if (sort.equals("latest")) {
            out.sort(Comparator.comparing((JsonObject x) -> Reply.str(x, "release_date")).reversed());
        }
        return out;
    }

    static List<JsonObject> rows(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : items) {
            JsonObject r = new JsonObject();
            for (String k : ROW) {
                r.addProperty(k, Reply.str(x, k));
            }
            out.add(r);
        }
        return out;
    }

    static JsonObject section(String key, JsonArray items) {
        JsonObject o = new JsonObject();
        o.add(key, items);
        return o;
    }
}
