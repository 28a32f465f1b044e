package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The account area: log out, profile update, passwords (change checks the current one: code 301
 * wrong password, 302 no account), phone and e-mail (free for this account? then saved; an e-mail
 * gets a verification code), rewards bought with points (the points go down by the cost and the
 * reward becomes a voucher of the user), followers and followed accounts, the Plus upgrade and the
 * Plus profile (the Plus form also saves the profile it carries).
 */
final class AccountApi implements Area {
    static final String REWARDS = "rewards";
    static final String VOUCHERS = "user_vouchers";
    static final String UPGRADES = "upgrade_requests";
    static final String[] PROFILE = {"title", "email", "first_name", "last_name", "phone", "role", "type", "company",
        "job_title", "verified_phone", "verified_email", "photo_profile", "gender", "date_of_birth", "about_yourself",
        "share_material", "link_linkedin", "link_ig", "link_twitter", "img_user_profile", "point"};

    @Override
    public void register(StubServer s) {
        if (s.store().list(REWARDS).isEmpty()) {
            reward(s, "Coffee voucher", "500", "A free coffee at partner cafes.");
            reward(s, "Cinema ticket", "1500", "One cinema ticket, any day.");
            reward(s, "Hotel night", "20000", "One night in a partner hotel.");
        }

        s.route("logout", (p, h) -> {
            JsonObject u = s.users().byId(p.getOrDefault("id_user", ""));
            if (u == null) {
                return Reply.fail("Account not found");
            }
            u.addProperty("tokenfire_user", "");
            // logged in on no phone now: the next login, on whichever phone, is not a new device's
            u.addProperty("device", "");
            return Reply.ok("Logged out", null);
        });

        // URL_ACCOUNT: the profile form; data[0] the saved profile
        s.route("account", (p, h) -> {
            JsonObject u = me(s, p, h);
            if (u == null) {
                return Reply.fail("Account not found");
            }
            keep(s, u, p);
            return Reply.ok("Profile saved", profile(u));
        });

        s.route("change_password", (p, h) -> {
            JsonObject u = me(s, p, h);
            JsonObject o;
            if (u == null) {
                o = Reply.fail("Account not found");
                o.addProperty("code", "302");
            } else if (!Reply.str(u, "password").equals(p.getOrDefault("current_password", ""))) {
                o = Reply.fail("Current password is not correct");
                o.addProperty("code", "301");
            } else {
                u.addProperty("password", p.getOrDefault("new_password", ""));
                o = Reply.ok("Password changed", null);
                o.addProperty("code", "200");
            }
            return o;
        });

        s.route("add_password", (p, h) -> {
            JsonObject u = me(s, p, h);
            if (u == null) {
                return Reply.fail("Account not found");
            }
            if (!Reply.str(u, "password").isEmpty()) {
                return Reply.fail("This account already has a password");
            }
            u.addProperty("password", p.getOrDefault("new_password", ""));
            return Reply.ok("Password added", null);
        });

        // phone/e-mail: first asked whether free (update), then saved (verify_code / email_verify)
        s.route("phone_update", (p, h) -> free(s, p, h, "phone"));
        s.route("email_update", (p, h) -> free(s, p, h, "email"));
        s.route("verify_code", (p, h) -> save(s, p, h, "phone", "Phone number saved"));
        s.route("email_verify", (p, h) -> {
            Object r = save(s, p, h, "email", "We sent a verification code to your e-mail");
            JsonObject u = me(s, p, h);
            if (u != null && Reply.str(u, "email").equals(p.get("email"))) {
                s.users().issueCode(Reply.str(u, "email"));
            }
            return r;
        });

        // rewards: list, detail, redeem (points down by the cost, a voucher for the user)
        s.route("reward", (p, h) -> Reply.ok(Reply.array(rows(s.store().list(REWARDS)))));
        s.route("reward_detail", (p, h) -> {
            JsonObject r = s.store().find(REWARDS, "id", p.getOrDefault("id_reward", ""));
            return r == null ? Reply.fail("Reward not found") : one(r);
        });
        s.route("redeem", (p, h) -> {
            JsonObject u = me(s, p, h);
            JsonObject r = s.store().find(REWARDS, "id", p.getOrDefault("id_reward", ""));
            if (u == null || r == null) {
                return Reply.fail("Reward not found");
            }
            int points = Reply.num(Reply.str(u, "point"), 0);
            int cost = Reply.num(Reply.str(r, "point"), 0);
            if (points < cost) {
                return Reply.fail("Not enough points");
            }
            u.addProperty("point", String.valueOf(points - cost));
            JsonObject v = r.deepCopy();
            v.addProperty("id", s.store().nextId());
            v.addProperty("id_reward", Reply.str(r, "id"));
            v.addProperty("id_user", Reply.str(u, "id_user"));
            v.addProperty("id_redeem", p.getOrDefault("id_redeem", ""));
            v.addProperty("id_transaction", p.getOrDefault("id_transaction", ""));
            v.addProperty("type", "voucher");
            s.store().add(VOUCHERS, v);
            return Reply.ok("Reward redeemed", null);
        });
        s.route("my_voucher", (p, h) -> {
            JsonObject u = me(s, p, h);
            if (u == null) {
                return Reply.fail("Please log in first");
            }
            List<JsonObject> mine = s.store().filter(VOUCHERS, "id_user", Reply.str(u, "id_user"));
            return mine.isEmpty() ? Reply.fail("No voucher yet") : Reply.ok(Reply.array(rows(mine)));
        });
        s.route("voucher_detail", (p, h) -> {
            JsonObject v = s.store().find(VOUCHERS, "id", p.getOrDefault("id_voucher", ""));
            return v == null ? Reply.fail("Voucher not found") : one(v);
        });

        // followers of a user (?id_user, Plus profiles) or of a merchant (?id_merchant), whether they follow it as an
        // organizer or as an experience partner: the organizer's and the partner's pages open this one list
        s.route("follower", (p, h) -> followers(s, p.getOrDefault("id_user", ""), "kreenplus"));
        s.route("follower_eo", (p, h) -> followers(s, p.getOrDefault("id_merchant", ""), "eo", "partner"));

        // FOLLOW_URL id_user id_lookup id_follow type: a row of the Following list followed or unfollowed
        s.route("follow", (p, h) -> EventApi.follow(s, p, h, p.getOrDefault("type", "")));

        // URL_FOLLOWING ?page id_user type (all, kreenplus, eo, hotel_partner, expen_partner): whom the user follows
        s.route("following", (p, h) -> {
            String user = OrderApi.userId(s, p, h);
            String type = p.getOrDefault("type", "all");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject f : s.store().filter(EventApi.FOLLOWS, "id_user", user)) {
                String kind = Reply.str(f, "type");
                if (!type.isEmpty() && !type.equals("all") && !type.equals(kind) && !type.equals("expen_" + kind)) {
                    continue;
                }
                JsonObject who = person(s, Reply.str(f, "id_lookup"), kind);
                if (who != null) {
                    who.addProperty("follow", "1");
                    items.add(who);
                }
            }
            return items.isEmpty() ? Reply.fail("You follow nobody yet") : Reply.page(items, p);
        });

        // URL_FOLLOWERS_UPDATE ?page id_user: the events of the organizers the user follows (type "eo") and those that
        // list a followed Plus performer as speaker or moderator (typed so); an experience partner followed has no events
        s.route("followers_update", (p, h) -> {
            String user = OrderApi.userId(s, p, h);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject f : s.store().filter(EventApi.FOLLOWS, "id_user", user)) {
                String id = Reply.str(f, "id_lookup");
                String kind = Reply.str(f, "type");
                JsonObject who = person(s, id, kind);
                for (JsonObject e : s.store().list("events")) {
                    String type = kind.equals("eo") && Reply.str(e, "id_merchant").equals(id) ? "eo"
                            : kind.equals("kreenplus") && EventApi.hasPerson(e, "speaker", id) ? "speaker"
                            : kind.equals("kreenplus") && EventApi.hasPerson(e, "moderator", id) ? "moderator" : "";
                    if (who == null || type.isEmpty()) {
                        continue;
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("id_event", Reply.str(e, "id_event"));
                    r.addProperty("title", Reply.str(e, "title"));
                    r.addProperty("name_profile", Reply.str(who, "name_profile"));
                    r.addProperty("date_event", Reply.str(e, "date_event"));
                    r.addProperty("type", type);
                    r.addProperty("img_profile", Reply.str(who, "img_profile"));
                    r.addProperty("img_banner", Reply.str(e, "img"));
                    items.add(r);
                }
            }
            return items.isEmpty() ? Reply.fail("No update yet") : Reply.page(items, p);
        });

        // URL_UPGRADE_ACCOUNT: the Plus form; the account becomes a Plus (kreenplus) account
        s.route("upgrade_account", (p, h) -> {
            JsonObject u = me(s, p, h);
            if (u == null) {
                return Reply.fail("Account not found");
            }
            JsonObject req = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) {
                req.addProperty(e.getKey(), e.getValue());
            }
            s.store().add(UPGRADES, req);
            keep(s, u, p);
            u.addProperty("role", "kreenplus");
            return Reply.ok("Your account is now a Plus account", null);
        });

        // URL_PLUS_PROFILE id_user_performer id_user: data{} the Plus profile with its counters (events as speaker and as
        // moderator, and their participants)
        s.route("plus_profile", (p, h) -> {
            JsonObject u = s.users().byId(p.getOrDefault("id_user_performer", ""));
            if (u == null) {
                return Reply.fail("Profile not found");
            }
            String id = Reply.str(u, "id_user");
            JsonObject d = new JsonObject();
            d.addProperty("fullname", (Reply.str(u, "first_name") + " " + Reply.str(u, "last_name")).trim());
            d.addProperty("company", Reply.str(u, "company"));
            d.addProperty("job_title", Reply.str(u, "job_title"));
            d.addProperty("link_linkedin", Reply.str(u, "link_linkedin"));
            d.addProperty("link_ig", Reply.str(u, "link_ig"));
            d.addProperty("img", Reply.str(u, "photo_profile"));
            d.addProperty("img_cover_profile", Reply.str(u, "img_cover_profile"));
            d.addProperty("follow", EventApi.following(s, p.getOrDefault("id_user", ""), id, "kreenplus") ? "1" : "0");
            d.addProperty("follower", String.valueOf(EventApi.followers(s, id, "kreenplus")));
            d.addProperty("event_speaker", String.valueOf(EventApi.appearances(s, id, "speaker")));
            d.addProperty("event_moderator", String.valueOf(EventApi.appearances(s, id, "moderator")));
            d.addProperty("participan_speaker", String.valueOf(participants(s, id, "speaker")));
            d.addProperty("participan_moderator", String.valueOf(participants(s, id, "moderator")));
            d.addProperty("cover_type", "image");
            d.addProperty("id_video", "");
            d.addProperty("img_thumbnail", "");
            return Reply.ok(d);
        });
    }

    /** The participants of the events that list the user in this role: the tickets of their paid orders. */
    static int participants(StubServer s, String id, String role) {
        int n = 0;
        for (JsonObject e : s.store().list("events")) {
            if (EventApi.hasPerson(e, role, id)) {
                n += EventApi.participants(s, Reply.str(e, "id_event"));
            }
        }
        return n;
    }

    /** The account of the request: the key header, else id_user. */
    static JsonObject me(StubServer s, Map<String, String> p, Map<String, String> h) {
        String id = OrderApi.userId(s, p, h);
        return id.isEmpty() ? null : s.users().byId(id);
    }

    /** Saves the profile form's fields sent, and a sent photo (img_profile) as the account's picture. */
    static void keep(StubServer s, JsonObject u, Map<String, String> p) {
        for (String f : new String[]{"title", "type", "date_of_birth", "share_material", "first_name", "last_name",
            "company", "job_title", "about_yourself", "link_linkedin", "link_ig", "link_twitter", "gender"}) {
            if (p.containsKey(f)) {
                u.addProperty(f, p.get(f));
            }
        }
        if (!p.getOrDefault("img_profile", "").isEmpty()) {
            u.addProperty("img_user_profile", s.root() + "img/user" + Reply.str(u, "id_user") + ".png");
            u.addProperty("photo_profile", Reply.str(u, "img_user_profile"));
        }
    }

    static JsonArray profile(JsonObject u) {
        JsonObject d = new JsonObject();
        for (String f : PROFILE) {
            d.addProperty(f, Reply.str(u, f));
        }
        JsonArray data = new JsonArray();
        data.add(d);
        return data;
    }

    /** Whether value (a phone or e-mail) is free for this account; a free one is kept as typed (accepted_phone/_email). */
    static Object free(StubServer s, Map<String, String> p, Map<String, String> h, String field) {
        JsonObject u = me(s, p, h);
        String value = p.getOrDefault(field, "").trim();
        if (u == null) {
            return Reply.fail("Account not found");
        }
        if (value.isEmpty()) {
            return Reply.fail("Please fill in the " + field);
        }
        JsonObject other = field.equals("phone") ? s.users().byLogin(value) : s.store().find("users", field, value);
        if (other != null && other != u) {
            return Reply.fail("This " + field + " is already used by another account");
        }
        u.addProperty("accepted_" + field, value);
        return Reply.ok("Available", null);
    }

    /**
     * Saves a free phone or e-mail as typed; data[0] the profile. A phone (verify_code, the number the user confirmed)
     * is verified; a new e-mail waits for its code.
     */
    static Object save(StubServer s, Map<String, String> p, Map<String, String> h, String field, String message) {
        Object check = free(s, p, h, field);
        if (!((JsonObject) check).get("success").getAsBoolean()) {
            return check;
        }
        JsonObject u = me(s, p, h);
        String value = p.get(field).trim();
        if (!Users.phone(value).equals(Users.phone(Reply.str(u, field)))) {
            u.addProperty("verified_" + field, "0");
        }
        u.addProperty(field, value);
        if (field.equals("phone")) {
            u.addProperty("verified_phone", "1");
        }
        return Reply.ok(message, profile(u));
    }

    static List<JsonObject> rows(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : items) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "title", "point", "start_period", "end_period", "type", "img"}) {
                o.addProperty(f, Reply.str(r, f));
            }
            out.add(o);
        }
        return out;
    }

    static JsonObject one(JsonObject r) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "title", "description", "point", "tnc", "start_period", "end_period", "type",
            "how_use", "img"}) {
            o.addProperty(f, Reply.str(r, f));
        }
        return Reply.one(o);
    }

    static Object followers(StubServer s, String lookup, String... types) {
        List<JsonObject> items = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject f : s.store().filter(EventApi.FOLLOWS, "id_lookup", lookup)) {
            if (Arrays.asList(types).contains(Reply.str(f, "type")) && seen.add(Reply.str(f, "id_user"))) {
                JsonObject who = person(s, Reply.str(f, "id_user"), "user");
                if (who != null) {
                    items.add(who);
                }
            }
        }
        return items.isEmpty() ? Reply.fail("No followers yet") : Reply.ok(Reply.array(items));
    }

    /** A row of the follow lists for a user, a Plus performer, an organizer or an experience partner. */
    static JsonObject person(StubServer s, String id, String type) {
        JsonObject r = new JsonObject();
        if (type.equals("eo") || type.equals("partner")) {
            JsonObject m = s.store().find(EventApi.MERCHANTS, "id_merchant", id);
            if (m == null) {
                return null;
            }
            r.addProperty("name_profile", Reply.str(m, "name"));
            r.addProperty("address", Reply.str(m, "address"));
            r.addProperty("img_profile", Reply.str(m, "img"));
        } else if (type.equals("kreenplus")) {
            JsonObject f = EventApi.performer(s, id);
            if (f == null) {
                return null;
            }
            r.addProperty("name_profile", Reply.str(f, "fullname"));
            r.addProperty("address", Reply.str(f, "company"));
            r.addProperty("img_profile", Reply.str(f, "img"));
        } else {
            JsonObject u = s.users().byId(id);
            if (u == null) {
                return null;
            }
            r.addProperty("name_profile", (Reply.str(u, "first_name") + " " + Reply.str(u, "last_name")).trim());
            r.addProperty("address", Reply.str(u, "company"));
            r.addProperty("img_profile", Reply.str(u, "photo_profile"));
        }
        r.addProperty("id_ref", id);
        r.addProperty("detail", "");
        r.addProperty("follow", "0");
        r.addProperty("type", type);
        return r;
    }

    static void reward(StubServer s, String title, String point, String description) {
        JsonObject r = new JsonObject();
        r.addProperty("id", s.store().nextId());
        r.addProperty("title", title);
        r.addProperty("point", point);
        r.addProperty("description", description);
        r.addProperty("tnc", "One use. Not exchangeable for cash.");
        r.addProperty("how_use", "Show the voucher code at the partner.");
        r.addProperty("start_period", LocalDate.now().minusDays(1) + " 00:00:00");
        r.addProperty("end_period", LocalDate.now().plusDays(90) + " 23:59:59");
        r.addProperty("type", "reward");
        r.addProperty("img", s.root() + "img/reward.png");
        s.store().add(REWARDS, r);
    }
}
