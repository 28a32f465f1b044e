package stub.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Accounts (the store's "users" list), their api keys (the session: api_key_user, sent back by the
 * app as a header with id_user) and one-time codes.
 */
public final class Users {
    /** The user fields the app's login/register/profile handlers read with getString. */
    static final String[] FIELDS = {"id_user", "email", "first_name", "last_name", "password", "phone",
        "title", "type", "role", "company", "job_title", "verified_phone", "verified_email", "photo_profile",
        "api_key_user", "gender", "date_of_birth", "about_yourself", "share_material", "link_linkedin",
        "link_ig", "link_twitter", "img_user_profile", "point", "username", "id_auth", "type_regis"};

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();

    Users(Store store) {
        this.store = store;
    }

    synchronized void clear() {
        codes.clear();
        lastCodes.clear();
    }

    /** Fills the fields a seeded user lacks (id, api key, empty strings). */
    synchronized void complete(JsonObject u) {
        if (Reply.str(u, "id_user").isEmpty()) {
            u.addProperty("id_user", store.nextId());
        }
        if (Reply.str(u, "api_key_user").isEmpty()) {
            u.addProperty("api_key_user", token(16));
        }
        for (String f : FIELDS) {
            if (!u.has(f) || u.get(f).isJsonNull()) {
                u.addProperty(f, f.startsWith("verified_") ? "0" : f.equals("point") ? "0" : "");
            }
        }
    }

    /**
     * A new account from the register form (only the known user fields are kept). Null when the
     * e-mail or phone is already taken.
     */
    public synchronized JsonObject register(Map<String, String> p) {
        if (taken(p.get("email")) || taken(p.get("phone"))) {
            return null;
        }
        JsonObject u = new JsonObject();
        for (String f : FIELDS) {
            String v = p.get(f);
            if (v != null && !f.equals("id_user") && !f.equals("api_key_user")) {
                u.addProperty(f, v);
            }
        }
        complete(u);
        return store.add("users", u);
    }

    /** True when an account already uses this e-mail/phone/username (blank is never taken). */
    public synchronized boolean taken(String login) {
        return login != null && !login.isEmpty() && byLogin(login) != null;
    }

    /** The account whose e-mail, phone or username is login, or null. */
    public synchronized JsonObject byLogin(String login) {
        if (login == null || login.isEmpty()) {
            return null;
        }
        for (JsonObject u : store.list("users")) {
            if (login.equalsIgnoreCase(Reply.str(u, "email")) || phone(login).equals(phone(Reply.str(u, "phone")))
                    || login.equals(Reply.str(u, "username"))) {
                return u;
            }
        }
        return null;
    }

    /**
     * A phone number in the one form the server compares (it keeps and sends back the number as given):
     * without spaces or dashes, "+62", "62" or a leading "0" (the app sends "0857…", "+62857…" or "+620857…" on
     * different paths, and a user may type "0857 1234 5678"). Anything that is not a phone number comes back as it is.
     */
    static String phone(String v) {
        String p = v == null ? "" : v.trim();
        if (!p.replaceAll("[ -]", "").matches("\\+?[0-9]{6,}")) {
            return p;
        }
        p = p.replaceAll("[ -]", "");
        p = p.startsWith("+62") ? p.substring(3) : p.startsWith("62") ? p.substring(2) : p;
        return p.startsWith("0") ? p.substring(1) : p;
    }

    /** The account for this login and password, or null. */
    public synchronized JsonObject login(String login, String password) {
        JsonObject u = byLogin(login);
        return u != null && Reply.str(u, "password").equals(password) ? u : null;
    }

    public synchronized JsonObject byId(String id) {
        return store.find("users", "id_user", id == null ? "" : id);
    }

    /**
     * The signed-in user of a request: the one whose api key is the value of any header (the app
     * sends it under "Authorization" or under Config.Keyuser(), and some screens swap it with the
     * id). Null when no header holds a known key.
     */
    public synchronized JsonObject byHeaders(Map<String, String> headers) {
        for (String v : headers.values()) {
            JsonObject u = store.find("users", "api_key_user", v);
            if (u != null && !v.isEmpty()) {
                return u;
            }
        }
        return null;
    }

    /** Makes and keeps a new 6-digit code for target (a phone number, in its one form; an e-mail or user id). */
    public synchronized String issueCode(String target) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone(target), code);
        lastCodes.put(phone(target), code);
        return code;
    }

    /** True when code is the one issued for target; a code works once. */
    public synchronized boolean checkCode(String target, String code) {
        if (code != null && code.equals(codes.get(phone(target)))) {
            codes.remove(phone(target));
            return true;
        }
        return false;
    }

    /** The last code issued for target (what the user would read in the SMS/e-mail), or null. */
    public synchronized String lastCode(String target) {
        return lastCodes.get(phone(target));
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
