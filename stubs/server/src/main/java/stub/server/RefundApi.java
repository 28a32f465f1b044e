package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * My refunds: the requests the areas store in the "refunds" list (id_refund, id_order, id_user,
 * type_order, title, nominal, bank_code, bank_name, account_number, account_name, reason, status
 * "0" requested / "1" refunded, created_at) and one refund's detail with its order and timeline.
 */
final class RefundApi implements Area {
    @Override
    public void register(StubServer s) {
        // urlMyRefund: POST id_user
        s.route("my_refund", (p, h) -> {
            String user = OrderApi.userId(s, p, h);
            if (user.isEmpty()) {
                return Reply.fail("Please log in first");
            }
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> mine = new ArrayList<>(s.store().filter(HotelApi.REFUNDS, "id_user", user));
            mine.sort(Comparator.comparing((JsonObject r) -> Reply.str(r, "created_at")).reversed());
            for (JsonObject r : mine) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Reply.str(r, "id_refund"));
                for (String k : new String[] {"id_order", "title", "nominal", "type_order"}) {
                    o.addProperty(k, Reply.str(r, k));
                }
                // the app's refund codes: "1" refunded, "5" submitted; approvement "1" (not cancelled)
                o.addProperty("status", Reply.str(r, "status").equals("1") ? "1" : "5");
                o.addProperty("approvement", "1");
                out.add(o);
            }
            return Reply.ok(Reply.array(out));
        });

        // urlRefundDetail: POST id_refund, type
        s.route("refund_detail", (p, h) -> {
            JsonObject r = s.store().find(HotelApi.REFUNDS, "id_refund", p.getOrDefault("id_refund", ""));
            if (r == null || !Reply.str(r, "id_user").equals(OrderApi.userId(s, p, h))) {
                return Reply.fail("Refund not found");
            }
            JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", Reply.str(r, "id_order"));
            JsonObject d = new JsonObject();
            d.addProperty("id", Reply.str(r, "id_refund"));
            d.addProperty("venue_name", Reply.str(r, "title"));
            for (String k : new String[] {"voucher_name", "total_ticket", "date_event", "check_in_date", "check_out_date",
                "room_qty", "adult_qty", "children_qty", "night"}) {
                d.addProperty(k, Reply.str(o, k));
            }
            if (Reply.str(o, "date_event").isEmpty()) {
                d.addProperty("date_event", Reply.str(o, "selected_date"));
            }
            for (String k : new String[] {"nominal", "bank_code", "bank_name", "account_name", "account_number"}) {
                d.addProperty(k, Reply.str(r, k));
            }
            d.addProperty("type_refund", "bank");
            d.addProperty("type_transaction", Reply.str(r, "type_order"));
            JsonArray history = new JsonArray();
            history.add(step("1", "Refund requested", Reply.str(r, "reason"), Reply.str(r, "created_at"), "1"));
            history.add(step("2", "Refunded", "To " + Reply.str(r, "bank_name") + " " + Reply.str(r, "account_number"),
                    Reply.str(r, "refunded_at"), Reply.str(r, "status").equals("1") ? "1" : "0"));
            d.add("status_history", history);
            // the order's tickets by name, each with its count: an event order's tickets (one a ticket), else the
            // lines (title, qty) of an experience order's payment_detail, as the app sends them
            JsonArray ticketList = new JsonArray();
            java.util.Map<String, JsonObject> byName = new java.util.LinkedHashMap<>();
            String kept = o != null && o.has("tickets") ? "tickets" : "payment_detail";
            for (JsonElement e : o != null && o.has(kept) && o.get(kept).isJsonArray() ? o.getAsJsonArray(kept) : new JsonArray()) {
                JsonObject t = e.getAsJsonObject();
                JsonObject line = byName.computeIfAbsent(Reply.str(t, t.has("name_ticket") ? "name_ticket" : "title"), name -> {
                    JsonObject l = new JsonObject();
                    l.addProperty("title_ticket", name);
                    l.addProperty("qty", "0");
                    ticketList.add(l);
                    return l;
                });
                line.addProperty("qty", String.valueOf(Integer.parseInt(line.get("qty").getAsString()) + Reply.num(Reply.str(t, "qty"), 1)));
            }
            d.add("ticket_list", ticketList);
            return Reply.one(d);
        });
    }

    /**
     * A paid order of the user refunded to the bank account sent, once: the request is kept in
     * HotelApi.REFUNDS with the id_refund sent (where ownId; else a new one) and type (null: the
     * order's own), and the order gets each of marks "requested". noun names the order in the faults.
     */
    static Object toBank(StubServer s, Map<String, String> p, Map<String, String> h, String noun, boolean ownId, String type,
            String... marks) {
        JsonObject o = s.store().find(OrderApi.ORDERS, "id_order", p.getOrDefault("id_order", ""));
        if (o == null || !Reply.str(o, "id_user").equals(OrderApi.userId(s, p, h))) {
            return Reply.fail("Order not found");
        }
        if (!s.payments().isPaid(Reply.str(o, "id_order"))) {
            return Reply.fail("Only a paid " + noun + " can be refunded");
        }
        for (String k : new String[] {"bank_code", "account_number", "account_name", "reason"}) {
            if (p.getOrDefault(k, "").trim().isEmpty()) {
                return Reply.fail("Please fill in " + k.replace('_', ' '));
            }
        }
        if (s.store().find(HotelApi.REFUNDS, "id_order", Reply.str(o, "id_order")) != null) {
            return Reply.fail("A refund was already requested for this " + noun);
        }
        JsonObject r = new JsonObject();
        r.addProperty("id_refund", !ownId || p.getOrDefault("id_refund", "").isEmpty() ? s.store().nextId() : p.get("id_refund"));
        r.addProperty("id_order", Reply.str(o, "id_order"));
        r.addProperty("id_user", Reply.str(o, "id_user"));
        r.addProperty("type_order", type == null ? Reply.str(o, "type_order") : type);
        r.addProperty("title", Reply.str(o, "title"));
        r.addProperty("nominal", Reply.str(o, "total_payment"));
        for (String k : new String[] {"bank_code", "bank_name", "account_number", "account_name", "reason"}) {
            r.addProperty(k, p.getOrDefault(k, ""));
        }
        r.addProperty("status", "0");
        r.addProperty("created_at", LocalDateTime.now().format(HotelApi.STAMP));
        s.store().add(HotelApi.REFUNDS, r);
        for (String k : marks) {
            o.addProperty(k, "requested");
        }
        return Reply.ok("Refund requested", null);
    }

    static JsonObject step(String id, String title, String description, String date, String approvement) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("description", description);
        o.addProperty("date", date);
        o.addProperty("approvement", approvement);
        return o;
    }
}
