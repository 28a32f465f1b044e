package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Auth endpoints (names = Config's URL members without BASE_URL): log in by e-mail, username or
 * phone and password (remembering the device, so a login from another one answers new_device "1"
 * until the user logs in there on purpose through phone_login or logs out), register with a free phone and
 * e-mail, Google/Facebook sign-in, one-time codes the server keeps and checks, password reset and
 * the check of a changed phone number.
 */
final class AuthApi implements Area {
    /** How long a code lives, in hours (the app multiplies by 60 * 60 * 1000). */
    static final String CODE_HOURS = "0.05";

    @Override
    public void register(StubServer s) {
        // loginUrl and the in-place logins of the detail screens
        for (String name : new String[]{"login", "detail_login", "event_login", "expen_login", "hotel_login",
                "hotel_link_login"}) {
            s.route(name, (p, h) -> login(s, p, false));
        }
        // LOGIN_URL: "log out the other device and log in here"
        s.route("phone_login", (p, h) -> login(s, p, true));

        // registerUrl: are the phone and e-mail still free?
        s.route("register_check", (p, h) -> {
            JsonObject status = new JsonObject();
            status.addProperty("status_phone", s.users().taken(p.get("phone")) ? "used" : "available");
            status.addProperty("status_email", s.users().taken(p.get("email")) ? "used" : "available");
            return Reply.one(status);
        });

        // REGISTER_URL and the in-place registrations of the detail screens
        for (String name : new String[]{"register", "event_register", "expen_register", "hotel_register"}) {
            s.route(name, (p, h) -> {
                if (blank(p.get("email")) && blank(p.get("phone"))) {
                    return Reply.fail("Phone or e-mail is required");
                }
                JsonObject u = create(s, p);
                return u == null ? Reply.fail("Phone or e-mail has already been used")
                        : Reply.ok("Registration successful", users(u));
            });
        }

        // u: Google / Facebook sign-in; the account with that e-mail, else a new one
        s.route("social_login", (p, h) -> {
            JsonObject u = s.users().byLogin(p.get("email"));
            if (u == null) {
                u = create(s, p);
                if (u == null) {
                    return Reply.fail("Phone or e-mail has already been used");
                }
            }
            remember(u, p);
            return Reply.ok("Login successful", users(u));
        });

        // requestOtpUrl, URL_REQUEST_OTP, URL_SEND_OTP: a new code for username (an e-mail or phone)
        for (String name : new String[]{"login_otp", "request_otp", "send_otp"}) {
            s.route(name, (p, h) -> {
                String username = p.getOrDefault("username", p.getOrDefault("phone", ""));
                if (blank(username)) {
                    return Reply.fail("Phone or e-mail is required");
                }
                JsonObject u = s.users().byLogin(username);
                if (u == null && "reset_password".equals(p.get("type"))) {
                    return Reply.fail("Account not found");
                }
                s.users().issueCode(username);
                return Reply.ok("The code has been sent", codeData(username, u));
            });
        }

        // URL_VERIFY_OTP: the code of username
        s.route("verify_otp", (p, h) -> s.users().checkCode(p.getOrDefault("username", ""), p.get("otp"))
                ? Reply.ok("Code verified", null) : Reply.fail("Incorrect code"));

        // URL_FORGET_PASSWORD: finds the account; an e-mail account gets a code by e-mail, a phone
        // account verifies by SMS in the app
        s.route("forget_password", (p, h) -> {
            String username = p.getOrDefault("username", "");
            JsonObject u = s.users().byLogin(username);
            if (u == null) {
                return Reply.fail("Account not found");
            }
            boolean email = username.contains("@");
            if (email) {
                s.users().issueCode(username);
            }
            JsonObject d = new JsonObject();
            d.addProperty("username", username);
            d.addProperty("type", email ? "email" : "phone");
            return Reply.ok("Account found", d);
        });

        // urlForgotPassword (the older screen)
        s.route("forgot_password", (p, h) -> {
            String username = p.getOrDefault("username", "");
            if (s.users().byLogin(username) == null) {
                return Reply.fail("Account not found");
            }
            s.users().issueCode(username);
            return Reply.ok("We have sent instructions to reset your password", null);
        });

        // urlResetPassword
        s.route("reset_password", (p, h) -> {
            JsonObject u = s.users().byLogin(p.getOrDefault("username", ""));
            if (u == null) {
                return Reply.fail("Account not found");
            }
            if (blank(p.get("new_password"))) {
                return Reply.fail("New password is required");
            }
            u.addProperty("password", p.get("new_password"));
            return Reply.ok("Your password has been changed", null);
        });

        // VERIFICATION_URL: the user's new phone number, verified; kept as typed in Phone & e-mail (the one phone_update
        // accepted), as the app sends it behind the "+62" it adds for the SMS
        s.route("verification", (p, h) -> {
            JsonObject u = s.users().byId(p.get("id_user"));
            if (u == null) {
                return Reply.fail("Account not found");
            }
            String phone = p.getOrDefault("phone", "").trim();
            JsonObject other = s.users().byLogin(phone);
            if (other != null && other != u) {
                return Reply.fail("Phone number has already been used");
            }
            String typed = Reply.str(u, "accepted_phone");
            u.addProperty("phone", Users.phone(typed).equals(Users.phone(phone)) ? typed : phone);
            u.addProperty("verified_phone", "1");
            return Reply.ok("Phone number verified", users(u));
        });
    }

    /** A login by username/e-mail/phone (or no_hp) and password. */
    private static JsonObject login(StubServer s, Map<String, String> p, boolean here) {
        String login = p.containsKey("username") ? p.get("username") : p.getOrDefault("no_hp", "");
        if (blank(login) || blank(p.get("password"))) {
            return Reply.fail("Username and password are required");
        }
        JsonObject u = s.users().byLogin(login);
        if (u == null) {
            return Reply.fail("Account not found");
        }
        if (!Reply.str(u, "password").equals(p.get("password"))) {
            return Reply.fail("Wrong password");
        }
        String device = device(p);
        String known = Reply.str(u, "device");
        JsonObject o = Reply.ok("Login successful", users(u));
        if (!here && !known.isEmpty() && !device.isEmpty() && !known.equals(device)) {
            o.addProperty("new_device", "1");
            return o;
        }
        remember(u, p);
        o.addProperty("new_device", "0");
        return o;
    }

    /** A new account from the form; keeps the id and key the app made for it when they are free. */
    private static JsonObject create(StubServer s, Map<String, String> p) {
        JsonObject u = s.users().register(p);
        if (u == null) {
            return null;
        }
        String id = p.get("id_user");
        if (!blank(id) && s.users().byId(id) == null) {
            u.addProperty("id_user", id);
        }
        String key = p.get("api_key_user");
        if (!blank(key) && s.store().find("users", "api_key_user", key) == null) {
            u.addProperty("api_key_user", key);
        }
        if (blank(Reply.str(u, "role"))) {
            u.addProperty("role", "basic");
        }
        remember(u, p);
        return u;
    }

    private static void remember(JsonObject u, Map<String, String> p) {
        String device = device(p);
        if (!device.isEmpty()) {
            u.addProperty("device", device);
        }
    }

    private static String device(Map<String, String> p) {
        String d = p.getOrDefault("android_id", "");
        return d == null || d.isEmpty() || d.equals("null") ? "" : d;
    }

    /** data[0]: the user fields the app reads. */
    private static JsonArray users(JsonObject u) {
        Set<String> keep = new HashSet<>(java.util.Arrays.asList(Users.FIELDS));
        JsonObject copy = new JsonObject();
        for (String k : u.keySet()) {
            if (keep.contains(k)) {
                copy.add(k, u.get(k));
            }
        }
        JsonArray a = new JsonArray();
        a.add(copy);
        return a;
    }

    private static JsonObject codeData(String username, JsonObject u) {
        JsonObject d = new JsonObject();
        d.addProperty("email", u == null || !username.contains("@") ? username : Reply.str(u, "email"));
        d.addProperty("username", username);
        d.addProperty("type", username.contains("@") ? "email" : "phone");
        d.addProperty("expired_time", CODE_HOURS);
        return d;
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
