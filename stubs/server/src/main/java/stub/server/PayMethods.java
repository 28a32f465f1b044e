package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.Map;

/**
 * The payment methods the event and experience payment screens list, and the reply to an order's
 * payment request (the payment opened through Payments; paid only when a test marks it paid).
 */
final class PayMethods {
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PayMethods() {
    }

    /**
     * Virtual account, QR code, e-wallets and card, through gateway "xd". OVO asks for a phone
     * number; DANA goes through its web checkout (WebViewEwallet), as any e-wallet but OVO and
     * ShopeePay does in the app.
     */
    static final String[][] ROWS = {{"1", "Bank transfer", "va", "BNI", "BNI Virtual Account"}, {"2", "QR code", "qrcode", "QRIS", "QRIS"},
        {"3", "E-wallet", "ewallet", "ID_OVO", "OVO"}, {"3", "E-wallet", "ewallet", "ID_DANA", "DANA"},
        {"4", "Card", "creditcard", "credit_card", "Credit card"}};

    static JsonArray list() {
        String[][] rows = ROWS;
        JsonArray a = new JsonArray();
        for (String[] r : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("id_category", r[0]);
            o.addProperty("category_name", r[1]);
            o.addProperty("code_category_payget", r[2]);
            o.addProperty("bank_code", r[3]);
            o.addProperty("payment_name", r[4]);
            o.addProperty("code_pg_type", "xd");
            o.addProperty("img", "");
            o.addProperty("fee", "0");
            o.addProperty("fee_percent", "0");
            o.addProperty("ppn", "0");
            o.addProperty("limit_min", "0");
            o.addProperty("limit_max", "100000000");
            o.addProperty("status_on", "1");
            a.add(o);
        }
        return a;
    }

    /**
     * Opens the payment of a stored order and replies with what the payment screens read. An OVO
     * payment needs a phone number.
     */
    static Object pay(StubServer s, JsonObject order, Map<String, String> p, String category) {
        if (badOvo(p)) {
            return Reply.fail("Please enter a valid OVO phone number");
        }
        String method = p.getOrDefault("bank_code", category);
        JsonObject d = open(s, order, p, method, category, name(method), category);
        String[] how = instructions(category, order, d);
        d.addProperty("metod_instruction_payget", how[0]);
        d.addProperty("instruction_payget", how[1]);
        return Reply.one("Order created", d);
    }

    /**
     * Opens the order's payment (through Payments, as created), to be paid within an hour of the
     * order; keeps its method, name, bank code, account and limit in the order and answers the row
     * the payment screens read, less its instructions.
     */
    static JsonObject open(StubServer s, JsonObject order, Map<String, String> p, String created, String method, String name, String category) {
        String id = Reply.str(order, "id_order");
        JsonObject pay = s.payments().create(id, Reply.str(order, "total_payment"), created);
        LocalDateTime limit = LocalDateTime.parse(Reply.str(order, "date_order"), STAMP).plusHours(1);
        order.addProperty("payment_method", method);
        order.addProperty("payment_name", name);
        order.addProperty("bank_code", p.getOrDefault("bank_code", ""));
        order.addProperty("va_number", Reply.str(pay, "va_number"));
        order.addProperty("payment_limit", limit.format(STAMP));
        // the payment screens count time_left and payment_limit in hours
        order.addProperty("time_left", String.format(Locale.ROOT, "%.4f", Math.max(0, ChronoUnit.SECONDS.between(LocalDateTime.now(), limit)) / 3600.0));
        JsonObject d = pay.deepCopy();
        d.addProperty("id_order", id);
        d.addProperty("payment_name", Reply.str(order, "payment_name"));
        d.addProperty("payment_category", category);
        d.addProperty("total_amount", Reply.str(order, "total_payment"));
        d.addProperty("img", Reply.str(order, "img"));
        d.addProperty("time_left", Reply.str(order, "time_left"));
        d.addProperty("payment_limit", Reply.str(order, "time_left"));
        d.addProperty("bank_code", Reply.str(order, "bank_code"));
        d.addProperty("mobile_number", p.getOrDefault("mobile_number", ""));
        return d;
    }

    /** Whether the request pays by OVO without a valid phone number. */
    static boolean badOvo(Map<String, String> p) {
        return "ID_OVO".equals(p.get("bank_code")) && !p.getOrDefault("mobile_number", "").matches("0?8\\d{7,12}");
    }

    /** The name the list gives a bank code (the code itself when the list has none). */
    static String name(String bankCode) {
        for (String[] r : ROWS) {
            if (r[3].equals(bankCode)) {
                return r[4];
            }
        }
        return bankCode;
    }

    /** The title and text of how to pay an order by its method (va, qrcode, ewallet, creditcard). */
    static String[] instructions(String method, JsonObject order, JsonObject pay) {
        String before = Reply.str(order, "payment_limit").isEmpty() ? "" : " before " + Reply.str(order, "payment_limit");
        switch (method) {
            case "qrcode":
                return new String[] {"QRIS", "Open the QR code and scan it with any banking or e-wallet app" + before + "."};
            case "ewallet":
                return new String[] {Reply.str(order, "payment_name"), "Pay in the " + Reply.str(order, "payment_name") + " app or its checkout page" + before + "."};
            case "creditcard":
                return new String[] {"Credit card", "Enter your card on the payment page" + before + "."};
            default:
                return new String[] {"Virtual account", "Transfer to the virtual account " + Reply.str(pay, "va_number") + before + "."};
        }
    }

    static String category(String route) {
        return route.contains("qrcode") ? "qrcode" : route.contains("creditcard") ? "creditcard"
            : route.contains("ewallet") || route.contains("_order_") ? "ewallet" : "va";
    }
}
