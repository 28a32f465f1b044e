package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The core endpoints: the start-up config the splash screen asks for, the home tab's sections
 * (what it shows logged out), and the calls the SDK stand-ins make (phone code, card token).
 *
 * Switches in server.state() (tests may put other values):
 * "server" "on"|"off", "message_server", "desc_server" (shown when off), "otp" "0"|"1" (register
 * through an OTP), "update" "off"|"on" (an app update exists), "update_message", "mandatory" "0"|"1".
 */
final class CoreApi implements Area {
    // endpoint names = Config's URL members without BASE_URL (URL_SPLASH, URL_RECOMMENDED, URL_BLOG,
    // URL_EVENT, URL_EXPENSES)
    static final String SPLASH = "splash";
    static final String RECOMMENDED = "recommended";
    static final String BLOG = "blog";
    static final String EVENT = "event";
    static final String EXPENSES = "expenses";
    static final String PHONE_CODE = "sdk/phone_code";
    static final String PHONE_VERIFY = "sdk/phone_verify";
    static final String CARD_TOKEN = "sdk/card_token";

    @Override
    public void register(StubServer s) {
        s.state().put("server", "on");
        s.state().put("message_server", "Server maintenance");
        s.state().put("desc_server", "We are improving our service. Please come back later.");
        s.state().put("otp", "0");
        s.state().put("update", "off");
        s.state().put("update_message", "A new version is available.");
        s.state().put("mandatory", "0");

        s.route(SPLASH, (p, h) -> {
            JsonObject o = Reply.ok("Success", null);
            o.addProperty("otp", s.state().get("otp"));
            o.addProperty("server", s.state().get("server"));
            o.addProperty("message_server", s.state().get("message_server"));
            o.addProperty("desc_server", s.state().get("desc_server"));
            JsonObject update = new JsonObject();
            update.addProperty("update", s.state().get("update"));
            update.addProperty("message", s.state().get("update_message"));
            update.addProperty("mandatory", s.state().get("mandatory"));
            update.addProperty("version_code", p.getOrDefault("v_code", ""));
            update.addProperty("platform", p.getOrDefault("platform", "android"));
            JsonArray updates = new JsonArray();
            updates.add(update);
            JsonObject d = new JsonObject();
            d.add("update_app", updates);
            o.getAsJsonArray("data").add(d);
            return o;
        });

        // data[0].banner_home[], data[1].popular_event[] (most liked first, as the events home's popular list)
        s.route(RECOMMENDED, (p, h) -> {
            JsonArray data = new JsonArray();
            JsonObject banners = new JsonObject();
            banners.add("banner_home", Reply.array(s.store().list("banners")));
            data.add(banners);
            List<JsonObject> liked = new ArrayList<>(s.store().list("events"));
            liked.sort(Comparator.comparingInt((JsonObject e) -> EventApi.likes(s, e)).reversed());
            JsonObject popular = new JsonObject();
            popular.add("popular_event", Reply.array(liked));
            data.add(popular);
            return Reply.ok(data);
        });

        s.route(BLOG, (p, h) -> Reply.page(s.store().list("blog"), p));

        // ?category=X keeps the events of that category; sort is the seed order
        s.route(EVENT, (p, h) -> {
            String category = p.getOrDefault("category", "");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject e : s.store().list("events")) {
                if (category.isEmpty() || Reply.str(e, "category").equalsIgnoreCase(category)) {
                    items.add(e);
                }
            }
            return Reply.page(items, p);
        });

        s.route(EXPENSES, (p, h) -> Reply.page(s.store().list("experiences"), p));

        // phone sign-in (the Firebase stand-in): a code is kept for the number
        s.route(PHONE_CODE, (p, h) -> {
            String phone = p.getOrDefault("phone", "");
            if (phone.isEmpty()) {
                return Reply.fail("Phone number is required");
            }
            s.users().issueCode(phone);
            JsonObject d = new JsonObject();
            d.addProperty("verification_id", phone);
            return Reply.ok("Code sent", d);
        });
        s.route(PHONE_VERIFY, (p, h) -> {
            String phone = p.getOrDefault("verification_id", "");
            if (!s.users().checkCode(phone, p.get("code"))) {
                return Reply.fail("Invalid verification code");
            }
            JsonObject d = new JsonObject();
            d.addProperty("phone", phone);
            return Reply.ok("Verified", d);
        });

        // card tokenisation (the payment SDK stand-in)
        s.route(CARD_TOKEN, (p, h) -> {
            JsonObject t = s.payments().cardToken(p.get("card_number"), p.get("exp_month"), p.get("exp_year"),
                    p.get("cvn"));
            return t == null ? Reply.fail("Invalid card data") : Reply.ok(t);
        });
    }
}
