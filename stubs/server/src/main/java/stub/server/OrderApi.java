/*
 * Registers request routes on the StubServer that serve a user's stored orders: listing them
 * filtered by type, status, category and date_order range, building detail and e-ticket replies,
 * opening or charging payments through the server's payments, recording e-mail requests in the
 * outbox list and updating an order's special request. The requester comes from a header-matched
 * user, else from id_user when that names a known user. Several routes answer "Order not found"
 * when the order belongs to someone else. Status is derived per reply: "1" once payments reports
 * it paid, "3" for a stored "0" or empty status, and hours left are counted to payment_limit. The
 * ticket_event route takes over whatever handler is registered under that name when this area
 * registers, and passes requests without id_ticket to it.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The My Order tab: the orders every area stores in the "orders" list (fields id_order, id_user,
 * type_order event|expen|hotel|streaming|flight, title, status "0" unpaid / "1" paid, date_order
 * yyyy-MM-dd HH:mm:ss, total_payment, img and the type's own dates/quantities), their detail, the
 * receipts/e-tickets they mail (kept in the "outbox" list) and the hotel special request.
 */
final class OrderApi implements Area {
    static final String ORDERS = "orders";
    static final String OUTBOX = "outbox";

    /** The fields an order row of the lists carries ("" when the order has none). */
    static final String[] ROW = {"title", "time_left", "date_order", "total_ticket", "date_event", "type_order",
        "status", "selected_date", "valid_period_type", "valid_period", "valid_period_date", "check_in_date",
        "check_out_date", "room_qty", "adult_qty", "children_qty", "night", "valid_date_start", "valid_date_end",
        "img"};

    /** The further fields the order detail screens read. */
    static final String[] DETAIL = {"id_order", "id_hotel", "total_amount", "fees", "disc", "total_payment",
        "special_request", "valid_date", "guest_fullname", "location", "lat", "lng", "maps_img", "location_guide",
        "phone", "hotel_star", "payment_name", "bank_code", "va_number", "payment_limit", "date_paid",
        "contact_title", "contact_first_name", "contact_last_name", "contact_email", "contact_phone",
        "additional_info", "cancelation_info", "check_in_info", "important_info"};

    @Override
    public void register(StubServer s) {
        // ORDER_URL: ?page&per_page&id_user&filter (a type) [&status&category&sort&start_date&end_date]
        s.route("order", (p, h) -> {
            String user = userId(s, p, h);
            if (user.isEmpty()) {
                return Reply.fail("Please log in first");
            }
            List<JsonObject> items = select(s, user, p.getOrDefault("filter", ""), p);
            return Reply.page(rows(s, items), p);
        });

        // CATEGORY_URL: POST id_user, type ("all" or a type_order)
        s.route("order_category", (p, h) -> {
            String user = userId(s, p, h);
            if (user.isEmpty()) {
                return Reply.fail("Please log in first");
            }
            String type = p.getOrDefault("type", "all");
            return Reply.ok(Reply.array(rows(s, select(s, user, type.equals("all") ? "" : type, p))));
        });

        // DETAIL_ORDER_URL: POST id_order
        s.route("detail_order", (p, h) -> {
            JsonObject o = s.store().find(ORDERS, "id_order", p.getOrDefault("id_order", ""));
            if (o == null) {
                return Reply.fail("Order not found");
            }
            return Reply.one(detail(s, o));
        });

        // urlPaymentStatus: POST id_order, type_order -> data[0] id_order title status date_paid total_payment
        s.route("payment_status", (p, h) -> paymentStatus(s, p));

        // urlCompletePayment: POST id_order, type -> the pending payment of an order of the user
        s.route("complete_payment", (p, h) -> {
            JsonObject o = s.store().find(ORDERS, "id_order", p.getOrDefault("id_order", ""));
            if (o == null || !Reply.str(o, "id_user").equals(userId(s, p, h))) {
                return Reply.fail("Order not found");
            }
            String id = Reply.str(o, "id_order");
            JsonObject pay = s.payments().create(id, Reply.str(o, "total_payment"), Reply.str(o, "payment_name"));
            String method = Reply.str(o, "payment_method").isEmpty() ? "va" : Reply.str(o, "payment_method");
            JsonObject d = new JsonObject();
            d.addProperty("id_ref", Reply.str(o, "id_hotel").isEmpty() ? Reply.str(o, "id_ref") : Reply.str(o, "id_hotel"));
            d.addProperty("slug_ref", "");
            d.addProperty("type_order", Reply.str(o, "type_order"));
            d.addProperty("payment_name", Reply.str(o, "payment_name").isEmpty() ? Reply.str(pay, "payment_name") : Reply.str(o, "payment_name"));
            d.addProperty("va_number", method.equals("qrcode") ? Reply.str(pay, "qr_string") : Reply.str(pay, "va_number"));
            d.addProperty("currency", "IDR");
            d.addProperty("total_amount", Reply.str(o, "total_payment"));
            d.addProperty("img", Reply.str(o, "img"));
            d.addProperty("payment_method", method);
            d.addProperty("status", s.payments().isPaid(id) ? "20" : "0");
            d.addProperty("bank_code", Reply.str(o, "bank_code"));
            // hours, as the app counts it down
            d.addProperty("time_left", String.valueOf(hoursLeft(s, o)));
            String[] how = PayMethods.instructions(method, o, pay);
            d.addProperty("metod_instruction_payget", how[0]);
            d.addProperty("instruction_payget", how[1]);
            return Reply.one(d);
        });

        // urlPayEwallet: POST id_order, type_order, bank_code, mobile_number -> the e-wallet checkout
        s.route("payment_ewallet", (p, h) -> {
            JsonObject o = s.store().find(ORDERS, "id_order", p.getOrDefault("id_order", ""));
            if (o == null || !Reply.str(o, "id_user").equals(userId(s, p, h))) {
                return Reply.fail("Order not found");
            }
            if (PayMethods.badOvo(p)) {
                return Reply.fail("Please enter a valid OVO phone number");
            }
            JsonObject d = s.payments().create(Reply.str(o, "id_order"), Reply.str(o, "total_payment"), p.getOrDefault("bank_code", ""));
            d.addProperty("bank_code", p.getOrDefault("bank_code", ""));
            d.addProperty("mobile_number", p.getOrDefault("mobile_number", ""));
            d.addProperty("payment_limit", String.valueOf(hoursLeft(s, o)));
            return Reply.one(d);
        });

        // galnorenUrl / midtransUrl: POST id_order, type_order, token_id -> the backend charges the card token
        for (String name : new String[] {"galnoren", "midtrans"}) {
            s.route(name, (p, h) -> {
                JsonObject o = s.store().find(ORDERS, "id_order", p.getOrDefault("id_order", ""));
                if (o == null) {
                    return Reply.fail("Order not found");
                }
                if (!s.payments().charge(Reply.str(o, "id_order"), p.getOrDefault("token_id", ""))) {
                    return Reply.fail("The card was declined");
                }
                return Reply.ok("Payment is being processed", null);
            });
        }

        // urlDetailTicketExpen: POST id_ticket (an experience order id) -> its e-ticket
        s.route("ticket_expen", (p, h) -> {
            JsonObject o = s.store().find(ORDERS, "id_order", p.getOrDefault("id_ticket", ""));
            if (o == null || !Reply.str(o, "type_order").equals("expen") || !Reply.str(o, "id_user").equals(userId(s, p, h))) {
                return Reply.fail("E-ticket not found");
            }
            if (!s.payments().isPaid(Reply.str(o, "id_order"))) {
                return Reply.fail("This order is not paid yet");
            }
            JsonObject d = detail(s, o);
            for (String k : new String[] {"id_expen", "guest_email", "guest_phone", "guest_idpassport", "isrefund",
                "isreservation", "reservation_info", "reservation_policy", "redeem_info", "tnc", "includes", "valid_day",
                "naming_day", "location_guide"}) {
                d.addProperty(k, Reply.str(o, k));
            }
            return Reply.one(d);
        });

        // urlDetailTicketEvent: POST id_ticket -> one ticket of a paid event order of the user
        // (URL_TICKET_EVENT, the same address with id_event only, stays EventApi's tickets on sale)
        Handler onSale = s.handler("ticket_event");
        s.route("ticket_event", (p, h) -> {
            if (!p.containsKey("id_ticket") && onSale != null) {
                return onSale.handle(p, h);
            }
            String id = p.getOrDefault("id_ticket", "");
            String user = userId(s, p, h);
            for (JsonObject o : s.store().filter(ORDERS, "id_user", user)) {
                JsonArray tickets = o.has("tickets") && o.get("tickets").isJsonArray() ? o.getAsJsonArray("tickets") : new JsonArray();
                for (JsonElement e : tickets) {
                    JsonObject t = e.getAsJsonObject();
                    if (Reply.str(t, "id_ticket").equals(id) || (tickets.size() == 1 && Reply.str(o, "id_order").equals(id))) {
                        if (!s.payments().isPaid(Reply.str(o, "id_order"))) {
                            return Reply.fail("This order is not paid yet");
                        }
                        JsonObject d = new JsonObject();
                        for (String k : new String[] {"id_order", "id_event", "title", "type_event", "date_event", "time_start",
                            "time_end", "venue_name", "venue_platform", "detail_address", "location_map", "maps_img", "lat", "lng",
                            "link_platform", "rules", "img"}) {
                            d.addProperty(k, Reply.str(o, k));
                        }
                        for (String k : new String[] {"id_ticket", "name_ticket", "first_name", "last_name", "email", "phone"}) {
                            d.addProperty(k, Reply.str(t, k));
                        }
                        d.addProperty("status", "1");
                        d.addProperty("available", "1");
                        return Reply.one(d);
                    }
                }
            }
            return Reply.fail("Ticket not found");
        });

        // receipts and e-tickets by e-mail: POST id_order|id_ticket, email
        for (String name : new String[] {"hotel_receipt", "event_receipt", "expen_receipt", "send_order_hotel",
            "send_order_email", "send_expen_email", "send_eticket", "send_eticket_event", "send_eticket_expen",
            "send_eticket_hotel", "send_eticket_ticket"}) {
            s.route(name, (p, h) -> mail(s, name, p, h));
        }

        // updateSpecialRequestUrl: POST id_user, id_order, special_request
        s.route("update_special_request", (p, h) -> {
            JsonObject o = s.store().find(ORDERS, "id_order", p.getOrDefault("id_order", ""));
            JsonObject reply;
            if (o == null || !Reply.str(o, "id_user").equals(userId(s, p, h))) {
                reply = Reply.fail("Order not found");
                reply.addProperty("code", "302");
            } else {
                o.addProperty("special_request", p.getOrDefault("special_request", ""));
                reply = Reply.ok("Special request updated", null);
                reply.addProperty("code", "200");
            }
            return reply;
        });
    }

    /** An order's payment state: data[0] id_order title status date_paid total_payment. */
    static Object paymentStatus(StubServer s, Map<String, String> p) {
        JsonObject o = s.store().find(ORDERS, "id_order", p.getOrDefault("id_order", ""));
        if (o == null) {
            return Reply.fail("Order not found");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id_order", Reply.str(o, "id_order"));
        d.addProperty("title", Reply.str(o, "title"));
        d.addProperty("status", s.payments().status(Reply.str(o, "id_order")));
        d.addProperty("date_paid", Reply.str(o, "date_paid"));
        d.addProperty("total_payment", Reply.str(o, "total_payment"));
        return Reply.one(d);
    }

    /** The user of a request: the api key in a header, else the id_user sent. */
    static String userId(StubServer s, Map<String, String> p, Map<String, String> h) {
        JsonObject u = s.users().byHeaders(h);
        if (u != null) {
            return Reply.str(u, "id_user");
        }
        String id = p.getOrDefault("id_user", "");
        return s.users().byId(id) != null ? id : "";
    }

    /**
     * The user's orders of a type ("" = all), narrowed by status, category ("0" = all),
     * start_date/end_date (on date_order) and sorted by sort: "2" closest date first, else most
     * recently ordered first.
     */
    static List<JsonObject> select(StubServer s, String user, String type, Map<String, String> p) {
        String status = p.getOrDefault("status", "");
        String category = p.getOrDefault("category", "");
        String from = p.getOrDefault("start_date", "");
        String to = p.getOrDefault("end_date", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.store().filter(ORDERS, "id_user", user)) {
            String day = Reply.str(o, "date_order");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if ((type.isEmpty() || Reply.str(o, "type_order").equals(type))
                    && (status.isEmpty() || Reply.str(o, "status").equals(status))
                    && (category.isEmpty() || category.equals("0") || Reply.str(o, "type_order").equals(category))
                    && (from.isEmpty() || day.compareTo(from) >= 0)
                    && (to.isEmpty() || day.compareTo(to) <= 0)) {
                out.add(o);
            }
        }
        if ("2".equals(p.get("sort"))) {
            out.sort(Comparator.comparing(OrderApi::useDate));
        } else {
            out.sort(Comparator.comparing((JsonObject o) -> Reply.str(o, "date_order")).reversed());
        }
        return out;
    }

    /** The day the order is used: its event, check-in or chosen date. */
    static String useDate(JsonObject o) {
        for (String k : new String[] {"date_event", "check_in_date", "selected_date", "valid_date_start"}) {
            if (!Reply.str(o, k).isEmpty()) {
                return Reply.str(o, k);
            }
        }
        return "9999";
    }

    /** The app's order status: "1" paid, "3" waiting for its payment (stored "0"), else as stored. */
    static String status(StubServer s, JsonObject o) {
        String stored = Reply.str(o, "status");
        return s.payments().isPaid(Reply.str(o, "id_order")) ? "1" : stored.equals("0") || stored.isEmpty() ? "3" : stored;
    }

    /** Hours left to pay a waiting order: until its payment_limit, else an hour from now; 0 once paid. */
    static double hoursLeft(StubServer s, JsonObject o) {
        if (!status(s, o).equals("3")) {
            return 0;
        }
        try {
            LocalDateTime limit = LocalDateTime.parse(Reply.str(o, "payment_limit"), PayMethods.STAMP);
            return Math.max(0, ChronoUnit.SECONDS.between(LocalDateTime.now(), limit)) / 3600.0;
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /** The list rows; an event order's type_order is event_online or event_offline, as its event's type. */
    static List<JsonObject> rows(StubServer s, List<JsonObject> orders) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            JsonObject r = new JsonObject();
            r.addProperty("id", Reply.str(o, "id_order"));
            for (String k : ROW) {
                r.addProperty(k, Reply.str(o, k));
            }
            r.addProperty("status", status(s, o));
            r.addProperty("time_left", String.valueOf((long) (hoursLeft(s, o) * 3600)));
            if (Reply.str(o, "type_order").equals("event")) {
                JsonObject e = s.store().find("events", "id_event", Reply.str(o, "id_event"));
                r.addProperty("type_order", "event_" + (e != null && Reply.str(e, "type_event").equals("online") ? "online" : "offline"));
            }
            out.add(r);
        }
        return out;
    }

    /** The further fields of the event, experience and streaming order details. */
    static final String[] MORE = {"id_event", "id_expen", "id_ticket", "id_product", "id_voucher", "merchant_name",
        "merchant_phone", "merchant_email", "link_reminder", "type_event", "venue_platform", "venue_name", "detail_address",
        "location_map", "title_ticket", "valid_day", "naming_day", "venue_email", "venue_phone", "passport_idnumber",
        "title_voucher", "code_voucher", "platform", "link_use"};

    /** The sheets' texts (additional_info) of every order type. */
    static final String[] INFO = {"how_to_join", "how_to_get_certificate", "tnc", "rules", "how_to_redeem",
        "cancellation_policy", "reservation_info", "how_to_use_voucher", "cancelation_info", "check_in_info", "important_info"};

    /**
     * The order with every row/detail field, its lines (payment_detail), the contacts and texts, and
     * by type its participants and dates (event), tickets (expen) or vouchers (streaming).
     */
    static JsonObject detail(StubServer s, JsonObject o) {
        JsonObject d = o.deepCopy();
        for (String[] keys : new String[][] {ROW, DETAIL, MORE}) {
            for (String k : keys) {
                d.addProperty(k, Reply.str(o, k));
            }
        }
        // what the order does not keep itself: its event's (or experience's) venue and organizer, the merchant's contact
        JsonObject item = s.store().find("events", "id_event", Reply.str(o, "id_event"));
        item = item != null ? item : s.store().find("experiences", "id", Reply.str(o, "id_expen"));
        JsonObject m = item == null ? null : s.store().find(EventApi.MERCHANTS, "id_merchant", Reply.str(item, "id_merchant"));
        JsonObject product = StreamingApi.product(s, Reply.str(o, "id_product"));
        m = m != null || product == null ? m : s.store().find(StreamingApi.SELLERS, "id", Reply.str(product, "id_merchant"));
        for (String k : item == null ? new String[0] : MORE) {
            if (Reply.str(d, k).isEmpty()) {
                d.addProperty(k, Reply.str(item, k));
            }
        }
        for (String[] kv : m == null ? new String[0][] : new String[][] {{"merchant_name", "name"}, {"merchant_phone", "phone"},
            {"merchant_email", "email"}, {"venue_phone", "phone"}, {"venue_email", "email"}}) {
            if (Reply.str(d, kv[0]).isEmpty()) {
                d.addProperty(kv[0], Reply.str(m, kv[1]));
            }
        }
        d.addProperty("status", status(s, o));
        d.addProperty("time_left", String.valueOf(hoursLeft(s, o)));
        d.addProperty("currency", Reply.str(o, "currency").isEmpty() ? "IDR" : Reply.str(o, "currency"));
        JsonArray lines = o.has("payment_detail") && o.get("payment_detail").isJsonArray() ? o.getAsJsonArray("payment_detail").deepCopy() : new JsonArray();
        if (lines.size() == 0) {
            JsonObject line = new JsonObject();
            line.addProperty("title", Reply.str(o, "title"));
            line.addProperty("qty", Reply.str(o, "total_ticket"));
            line.addProperty("price", Reply.str(o, "total_amount"));
            lines.add(line);
        }
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            for (String k : new String[] {"id_room", "qty", "price", "max_capacity"}) {
                line.addProperty(k, Reply.str(line, k));
            }
            line.addProperty("title", Reply.str(line, "title").isEmpty() ? Reply.str(line, "room_name") : Reply.str(line, "title"));
            line.addProperty("night", Reply.str(o, "night"));
        }
        d.add("payment_detail", lines);
        JsonObject contact = new JsonObject();
        contact.addProperty("title", Reply.str(o, "contact_title"));
        contact.addProperty("fullname", (Reply.str(o, "contact_first_name") + " " + Reply.str(o, "contact_last_name")).trim());
        contact.addProperty("email", Reply.str(o, "contact_email"));
        contact.addProperty("phone", Reply.str(o, "contact_phone"));
        contact.addProperty("passport_idnumber", Reply.str(o, "passport_idnumber"));
        d.add("guest_contact", contact);
        JsonObject guest = contact.deepCopy();
        if (!Reply.str(o, "guest_first_name").isEmpty()) {
            guest.addProperty("title", Reply.str(o, "guest_title"));
            guest.addProperty("fullname", (Reply.str(o, "guest_first_name") + " " + Reply.str(o, "guest_last_name")).trim());
            guest.addProperty("email", Reply.str(o, "guest_email"));
            guest.addProperty("phone", Reply.str(o, "guest_phone"));
        }
        d.add("guest_detail", guest);
        JsonObject help = new JsonObject();
        help.addProperty("email", "help@mail.example");
        help.addProperty("phone", "0215550100");
        help.addProperty("whatsapp", "0215550100");
        d.add("obtalor_contact", help);
        if (Reply.str(o, "type_order").equals("hotel")) {
            HotelApi.info(s.store().find(HotelApi.HOTELS, "id", Reply.str(o, "id_hotel")), d);
        }
        if (Reply.str(o, "type_order").equals("expen")) {
            ExpenApi.voucherTexts(s, o, d);
        }
        // a streaming order's sheets: its product's terms and rental note, where the order keeps none
        for (String[] kv : product == null ? new String[0][] : new String[][] {{"tnc", "tnc"}, {"how_to_use_voucher", "note_rental"}}) {
            if (Reply.str(d, kv[0]).isEmpty()) {
                d.addProperty(kv[0], Reply.str(product, kv[1]));
            }
        }
        JsonObject info = new JsonObject();
        for (String k : INFO) {
            info.addProperty(k, Reply.str(d, k));
        }
        d.add("additional_info", info);
        JsonArray tickets = o.has("tickets") && o.get("tickets").isJsonArray() ? o.getAsJsonArray("tickets") : new JsonArray();
        JsonArray participants = new JsonArray();
        JsonArray ticketList = new JsonArray();
        for (JsonElement e : tickets) {
            JsonObject t = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("id", Reply.str(t, "id_ticket"));
            for (String k : new String[] {"first_name", "last_name", "email", "phone", "name_ticket"}) {
                p.addProperty(k, Reply.str(t, k));
            }
            for (String k : new String[] {"type_event", "link_platform", "date_event", "time_start", "time_end"}) {
                p.addProperty(k, Reply.str(o, k));
            }
            p.addProperty("available", "1");
            // the ticket's own status (the ticket sheet: "0" unclaimed, "1" claimed, "3" redeemed), unclaimed until claimed
            p.addProperty("status", Reply.str(t, "status").isEmpty() ? "0" : Reply.str(t, "status"));
            participants.add(p);
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id_ticket", Reply.str(t, "id_ticket"));
            ticket.addProperty("title_ticket", Reply.str(t, "name_ticket"));
            ticketList.add(ticket);
        }
        d.add("participant", participants);
        d.add("ticket_list", ticketList);
        JsonObject date = new JsonObject();
        date.addProperty("id", "1");
        for (String k : new String[] {"date_event", "time_start", "time_end"}) {
            date.addProperty(k, Reply.str(o, k));
        }
        JsonArray dates = new JsonArray();
        dates.add(date);
        d.add("date_event_list", dates);
        JsonArray vouchers = o.has("voucher_list") && o.get("voucher_list").isJsonArray() ? o.getAsJsonArray("voucher_list").deepCopy() : new JsonArray();
        if (vouchers.size() == 0 && !Reply.str(o, "code_voucher").isEmpty()) {
            JsonObject v = new JsonObject();
            for (String k : new String[] {"id_voucher", "title_voucher", "code_voucher", "platform", "link_use"}) {
                v.addProperty(k, Reply.str(o, k));
            }
            vouchers.add(v);
        }
        d.add("voucher_list", vouchers);
        return d;
    }

    /** Sends (keeps in the outbox) the document of an order or ticket of the user to an e-mail. */
    static Object mail(StubServer s, String kind, Map<String, String> p, Map<String, String> h) {
        String email = p.getOrDefault("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("Please enter a valid e-mail address");
        }
        String id = p.getOrDefault("id_order", p.getOrDefault("id_ticket", ""));
        JsonObject o = s.store().find(ORDERS, "id_order", id);
        if (o == null) {
            for (JsonObject x : s.store().list(ORDERS)) {
                for (JsonElement t : x.has("tickets") && x.get("tickets").isJsonArray() ? x.getAsJsonArray("tickets") : new JsonArray()) {
                    if (Reply.str(t.getAsJsonObject(), "id_ticket").equals(id)) {
                        o = x;
                    }
                }
            }
        }
        String user = userId(s, p, h);
        if (o == null || (!user.isEmpty() && !Reply.str(o, "id_user").equals(user))) {
            return Reply.fail("Order not found");
        }
        JsonObject m = new JsonObject();
        m.addProperty("kind", kind);
        m.addProperty("id_order", Reply.str(o, "id_order"));
        m.addProperty("email", email);
        s.store().add(OUTBOX, m);
        return Reply.ok("Sent to " + email, null);
    }
}
