package stub.server;

import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The payment gateway part: checkout pages for e-wallet/QR/VA payments and single-use card tokens.
 * A payment stays unpaid ("0") until a test calls markPaid(orderId); then the order items (any
 * list's item whose id_order is that id) get "status" "1" and the onPaid listeners run.
 */
public final class Payments {
    private final StubServer server;
    private final Map<String, JsonObject> byOrder = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final List<Consumer<String>> paidListeners = new ArrayList<>();

    Payments(StubServer server) {
        this.server = server;
    }

    synchronized void clear() {
        byOrder.clear();
        tokens.clear();
        paidListeners.clear();
    }

    /**
     * Opens (or returns) the unpaid payment of an order and gives the checkout fields the app reads:
     * desktop_web_checkout_url, mobile_web_checkout_url, mobile_deeplink_checkout_url,
     * qr_checkout_string, qr_string, va_number.
     */
    public synchronized JsonObject create(String orderId, String amount, String method) {
        JsonObject p = byOrder.get(orderId);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id_order", orderId);
            p.addProperty("total_amount", amount);
            p.addProperty("payment_name", method);
            p.addProperty("status", "0");
            String page = server.root() + "pay/" + orderId;
            p.addProperty("desktop_web_checkout_url", page);
            p.addProperty("mobile_web_checkout_url", page);
            p.addProperty("mobile_deeplink_checkout_url", page);
            p.addProperty("qr_checkout_string", "PAY-" + orderId);
            p.addProperty("qr_string", "PAY-" + orderId);
            p.addProperty("va_number", "8800" + orderId);
            byOrder.put(orderId, p);
        }
        return p.deepCopy();
    }

    /** "1" when the order's payment was marked paid, else "0". */
    public synchronized String status(String orderId) {
        JsonObject p = byOrder.get(orderId);
        return p == null ? "0" : Reply.str(p, "status");
    }

    public boolean isPaid(String orderId) {
        return status(orderId).equals("1");
    }

    /** Test-only: the customer paid this order. Its order items follow. */
    public void markPaid(String orderId) {
        List<Consumer<String>> ls;
        synchronized (this) {
            create(orderId, "0", "");
            byOrder.get(orderId).addProperty("status", "1");
            ls = new ArrayList<>(paidListeners);
        }
        Store store = server.store();
        synchronized (server.lock()) {
            for (String name : server.storeNames()) {
                for (JsonObject o : store.filter(name, "id_order", orderId)) {
                    o.addProperty("status", "1");
                }
            }
            for (Consumer<String> l : ls) {
                l.accept(orderId);
            }
        }
    }

    /** An area's hook, called with the order id when a test marks an order paid. */
    public synchronized void onPaid(Consumer<String> listener) {
        paidListeners.add(listener);
    }

    /**
     * A single-use card token for a valid card (Luhn number, expiry not past, 3-4 digit cvn), or
     * null. Fields: id, status "VERIFIED", masked_card_number, card_type.
     */
    public synchronized JsonObject cardToken(String number, String month, String year, String cvn) {
        String n = number == null ? "" : number.replaceAll("[\\s-]", "");
        if (!luhn(n) || cvn == null || !cvn.matches("\\d{3,4}") || !notExpired(month, year)) {
            return null;
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", "tok_" + server.users().token(8));
        t.addProperty("status", "VERIFIED");
        t.addProperty("masked_card_number", n.substring(0, 6) + "XXXXXX" + n.substring(n.length() - 4));
        t.addProperty("card_type", n.startsWith("4") ? "VISA" : n.startsWith("5") ? "MASTERCARD" : "CARD");
        tokens.put(Reply.str(t, "id"), t);
        return t.deepCopy();
    }

    /**
     * The backend's charge of a card token for an order: true when the token is one this server
     * made. The charge is only recorded: the order stays unpaid until markPaid.
     */
    public synchronized boolean charge(String orderId, String tokenId) {
        JsonObject t = tokens.get(tokenId);
        if (t == null) {
            return false;
        }
        create(orderId, "0", "creditcard");
        byOrder.get(orderId).addProperty("token_id", tokenId);
        return true;
    }

    /** The checkout page a gateway hands out: it shows the order and whether it is paid. */
    synchronized String page(String orderId) {
        JsonObject p = byOrder.get(orderId);
        if (p == null) {
            return "<html><body><p>No payment for this order.</p></body></html>";
        }
        return "<html><body><h3>Payment</h3><p>Order " + orderId + "</p><p>Amount "
                + Reply.str(p, "total_amount") + "</p><p>Status " + (isPaid(orderId) ? "paid" : "unpaid")
                + "</p></body></html>";
    }

    static boolean luhn(String n) {
        if (!n.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    static boolean notExpired(String month, String year) {
        try {
            int m = Integer.parseInt(month.trim());
            int y = Integer.parseInt(year.trim());
            if (y < 100) {
                y += 2000;
            }
            return m >= 1 && m <= 12 && !YearMonth.of(y, m).isBefore(YearMonth.now());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
