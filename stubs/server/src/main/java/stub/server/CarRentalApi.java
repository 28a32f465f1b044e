package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Car rental: the destinations (listed and searched), the car search (filtered by destination,
 * price, transmission, seats, vendor and brand, one choice or several, sorted and paged here; one
 * row per car model), its filter options (vendors, brands), the vendors' cars of one model and a
 * car's detail.
 */
final class CarRentalApi implements Area {
    static final String CARS = "car_rentals";
    static final String DESTINATIONS = "car_rental_destinations";
    static final String BRANDS = "car_rental_brands";

    /** The fields of a car in the search results. */
    static final String[] ROW = {"id", "title", "passenger", "baggage", "transmission", "price", "discount", "saved", "img"};

    @Override
    public void register(StubServer s) {
        // URL_DESTINATION_CAR_RENTAL, URL_CARRENTAL_DESTINATION: GET ?page -> the destinations, most cars first
        for (String name : new String[] {"destination_car_rental", "carrental_destination"}) {
            s.route(name, (p, h) -> Reply.page(destinations(s, ""), p));
        }
        // searchCarRentalUrl: GET ?page&q -> the destinations whose name contains q
        s.route("search_car_rental", (p, h) -> Reply.page(destinations(s, p.getOrDefault("q", "")), p));

        // carRentalFilterUrl: GET -> data[] id type slug, the vendors (FindCarRental's vendor filter), from the cars kept
        s.route("car_rental_filter", (p, h) -> Reply.ok(Reply.array(vendors(s))));
        // carRentalOptionsUrl: GET -> data[] id type slug, the brands
        s.route("car_rental_options", (p, h) -> Reply.ok(Reply.array(s.store().list(BRANDS))));

        // carRentalSearchUrl: GET ?page&per_page&type&start_date&end_date&q&sort&minPrice&maxPrice
        // &transmission&passenger&vendor&brand
        s.route("car_rental_search", (p, h) -> Reply.page(rows(sorted(search(s, p), p.getOrDefault("sort", ""))), p));

        // w2: GET ?page&per_page&id_model -> the vendors' cars of a model
        s.route("car_rental_cars", (p, h) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.store().filter(CARS, "id_model", p.getOrDefault("id_model", ""))) {
                JsonObject r = new JsonObject();
                for (String k : new String[] {"id", "id_vendor", "title", "price", "discount", "saved", "img"}) {
                    r.addProperty(k, Reply.str(c, k));
                }
                r.addProperty("price", String.valueOf(price(c)));
                out.add(r);
            }
            return Reply.page(out, p);
        });

        // carRentalDetailUrl: POST id_car [id_user] -> data[0] the car with its vendor and photos
        s.route("car_rental_detail", (p, h) -> {
            JsonObject c = s.store().find(CARS, "id", p.getOrDefault("id_car", ""));
            if (c == null) {
                return Reply.fail("Car not found");
            }
            JsonObject d = c.deepCopy();
            JsonArray imgs = new JsonArray();
            int i = 1;
            for (JsonElement e : Store.arr(c, "photos")) {
                JsonObject im = new JsonObject();
                im.addProperty("id", Reply.str(c, "id") + "-" + i++);
                im.addProperty("img", e.getAsString());
                imgs.add(im);
            }
            d.remove("photos");
            d.add("list_img", imgs);
            return Reply.one(d);
        });
    }

    /** The destinations whose name contains q (all for ""), with the number of cars each has. */
    static List<JsonObject> destinations(StubServer s, String q) {
        String needle = q.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.store().list(DESTINATIONS)) {
            if (!needle.isEmpty() && !Reply.str(d, "destination").toLowerCase(Locale.ROOT).contains(needle)) {
                continue;
            }
            JsonObject r = d.deepCopy();
            r.addProperty("total_property", String.valueOf(s.store().filter(CARS, "city", Reply.str(d, "destination")).size()));
            out.add(r);
        }
        out.sort(Comparator.comparingInt((JsonObject d) -> Reply.num(Reply.str(d, "total_property"), 0)).reversed());
        return out;
    }

    /** One row a vendor of the cars: id and slug the vendor's id (what the search filters by), type its name. */
    static List<JsonObject> vendors(StubServer s) {
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject c : s.store().list(CARS)) {
            String id = Reply.str(c, "id_vendor");
            if (!seen.contains(id)) {
                seen.add(id);
                JsonObject v = new JsonObject();
                v.addProperty("id", id);
                v.addProperty("type", Reply.str(c, "vendor_name"));
                v.addProperty("slug", id);
                out.add(v);
            }
        }
        return out;
    }

    /** Whether value is one of the filter's choices (the app sends several as "a, b"); a blank filter takes all. */
    static boolean matches(String filter, String value) {
        if (blank(filter)) {
            return true;
        }
        for (String choice : filter.split(",")) {
            if (choice.trim().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    static boolean blank(String v) {
        return v == null || v.isEmpty() || v.equals("null") || v.equals("all");
    }

    /** The cars of destination q matching the filters. */
    static List<JsonObject> search(StubServer s, Map<String, String> p) {
        String q = p.getOrDefault("q", "").trim();
        int min = Reply.num(p.getOrDefault("minPrice", ""), 0);
        int max = Reply.num(p.getOrDefault("maxPrice", ""), Integer.MAX_VALUE);
        String seats = p.getOrDefault("passenger", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.store().list(CARS)) {
            int price = price(c);
            int passengers = Reply.num(Reply.str(c, "passenger"), 0);
            if (!q.isEmpty() && !Reply.str(c, "city").equalsIgnoreCase(q)) {
                continue;
            }
            if (price < min || price > max) {
                continue;
            }
            if (!matches(p.get("transmission"), Reply.str(c, "transmission")) || !matches(p.get("vendor"), Reply.str(c, "id_vendor"))
                || !matches(p.get("brand"), Reply.str(c, "brand"))) {
                continue;
            }
            if (!blank(seats)) {
                int lo = seats.startsWith(">") ? Reply.num(seats.substring(1), 0) + 1 : Reply.num(seats.split("-")[0], 0);
                int hi = seats.startsWith(">") ? Integer.MAX_VALUE : Reply.num(seats.substring(seats.indexOf('-') + 1), Integer.MAX_VALUE);
                if (passengers < lo || passengers > hi) {
                    continue;
                }
            }
            out.add(c);
        }
        return out;
    }

    /**
     * What a car costs a day: its price less its discount, as its detail shows it and the price filter and sort
     * take it; the results and a model's vendors' cars send it as their price, which those lists show.
     */
    static int price(JsonObject c) {
        return Reply.num(Reply.str(c, "price"), 0) - Reply.num(Reply.str(c, "discount"), 0);
    }

    /** lowest_price: cheapest first; highest_rating / highest_reviews: by rating / reviews; else the seed order. */
    static List<JsonObject> sorted(List<JsonObject> items, String sort) {
        List<JsonObject> out = new ArrayList<>(items);
        if (sort.equals("lowest_price")) {
            out.sort(Comparator.comparingInt(CarRentalApi::price));
        } else if (sort.equals("highest_rating")) {
            out.sort(Comparator.comparingDouble((JsonObject c) -> Double.parseDouble("0" + Reply.str(c, "rating"))).reversed());
        } else if (sort.equals("highest_reviews")) {
            out.sort(Comparator.comparingInt((JsonObject c) -> Reply.num(Reply.str(c, "total_review"), 0)).reversed());
        }
        return out;
    }

    static List<JsonObject> rows(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : items) {
            JsonObject r = new JsonObject();
            for (String k : ROW) {
                r.addProperty(k, Reply.str(c, k));
            }
            // A result is a car model: its vendors' cars are listed by id_model (car_rental_cars).
            r.addProperty("id", Reply.str(c, "id_model"));
            r.addProperty("price", String.valueOf(price(c)));
            out.add(r);
        }
        return out;
    }
}
