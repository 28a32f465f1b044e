package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Certificates of attended events: the lists (active = not claimed and still claimable, claimed,
 * expired = not claimed in time, kreenplus = as speaker/moderator), the claim with the event's
 * one-time code, the event's feedback questions and the answers that release the certificate.
 * Seeded certificates get the fields they lack in complete().
 */
final class CertificateApi implements Area {
    static final String CERTIFICATES = "certificates";
    static final String QUESTIONS = "feedback_questions";
    static final String ANSWERS = "feedback_answers";
    static final String[] ROW = {"id", "id_event", "title", "merchant_name", "type_event", "date_event", "time_start",
        "time_end", "status", "link_certificat", "link_ppt", "link_video", "add_linkedin", "add_linkedin_link", "img"};

    @Override
    public void register(StubServer s) {
        for (JsonObject c : s.store().list(CERTIFICATES)) {
            complete(s, c);
        }
        if (s.store().list(QUESTIONS).isEmpty()) {
            for (JsonObject c : s.store().list(CERTIFICATES)) {
                question(s, Reply.str(c, "id_event"), "How was the event?", "1");
                question(s, Reply.str(c, "id_event"), "What should we improve?", "0");
            }
        }
        // URL_CERTIFICATE (the tabs) and CERTIFICATE_URL (the chip list): ?page per_page id_user type
        s.route("certificate", (p, h) -> list(s, p, h));
        s.route("certificate_list", (p, h) -> list(s, p, h));

        // URL_CLAIM_INFO id id_user: the claim state of one certificate
        s.route("claim_info", (p, h) -> {
            JsonObject c = mine(s, p, h);
            if (c == null) {
                return Reply.fail("Certificate not found");
            }
            JsonObject o = Reply.ok(null);
            o.addProperty("title", Reply.str(c, "title"));
            o.addProperty("id_event", Reply.str(c, "id_event"));
            o.addProperty("flag_otp", Reply.str(c, "otp").isEmpty() ? "0" : "1");
            o.addProperty("valid_otp", claimable(c) ? "1" : "0");
            // shown as "<date> | <time_start>" under the event's title: the event's date, as the certificate lists show it
            o.addProperty("valid_date", Reply.str(c, "date_event"));
            o.addProperty("time_start", Reply.str(c, "time_start"));
            o.addProperty("count_feedbackform", String.valueOf(s.store().filter(QUESTIONS, "id_event", Reply.str(c, "id_event")).size()));
            o.addProperty("link_certificat", "");
            return o;
        });

        // CLAIM_OTP_URL id id_user otp: checks the code before the feedback form
        s.route("claim_otp", (p, h) -> {
            JsonObject c = mine(s, p, h);
            String error = check(c, p.get("otp"));
            return error != null ? claimReply(false, error, c) : claimReply(true, "Code accepted", c);
        });

        // CLAIM_URL id id_user otp: claims a certificate whose event has no feedback form
        s.route("claim", (p, h) -> {
            JsonObject c = mine(s, p, h);
            String error = check(c, p.get("otp"));
            if (error != null) {
                return claimReply(false, error, c);
            }
            c.addProperty("status", "1");
            return claimReply(true, "Certificate claimed", c);
        });

        // URL_FEEDBACK_FORM id_event: the event's questions
        s.route("feedback_form", (p, h) -> {
            List<JsonObject> qs = s.store().filter(QUESTIONS, "id_event", p.getOrDefault("id_event", ""));
            return qs.isEmpty() ? Reply.fail("No feedback form") : Reply.ok(Reply.array(qs));
        });

        // URL_SUBMIT_FEEDBACK id_user id_certificat otp data_answer platform: every required question
        // needs an answer; then the certificate is claimed and its link returned
        s.route("submit_feedback", (p, h) -> {
            Map<String, String> q = new java.util.HashMap<>(p);
            q.put("id", p.getOrDefault("id_certificat", ""));
            JsonObject c = mine(s, q, h);
            String error = check(c, p.get("otp"));
            if (error != null) {
                return claimReply(false, error, c);
            }
            JsonArray answers;
            try {
                JsonElement e = JsonParser.parseString(p.getOrDefault("data_answer", "[]"));
                answers = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
            } catch (RuntimeException ex) {
                return claimReply(false, "Answers are not readable", c);
            }
            for (JsonObject question : s.store().filter(QUESTIONS, "id_event", Reply.str(c, "id_event"))) {
                if (Reply.str(question, "required").equals("1") && answerOf(answers, Reply.str(question, "id")).isEmpty()) {
                    return claimReply(false, "Please answer all mandatory questions", c);
                }
            }
            for (JsonElement a : answers) {
                JsonObject row = a.getAsJsonObject().deepCopy();
                row.addProperty("id_certificat", Reply.str(c, "id"));
                row.addProperty("id_user", Reply.str(c, "id_user"));
                s.store().add(ANSWERS, row);
            }
            c.addProperty("status", "1");
            return claimReply(true, "Thank you for your feedback", c);
        });

        // URL_PLUS_CERTIFICATE id_certificat type: data[0] the event of a speaker/moderator certificate
        s.route("plus_certificate", (p, h) -> {
            JsonObject c = s.store().find(CERTIFICATES, "id", p.getOrDefault("id_certificat", ""));
            if (c == null) {
                return Reply.fail("Certificate not found");
            }
            JsonObject d = new JsonObject();
            for (String f : ROW) {
                d.addProperty(f, Reply.str(c, f));
            }
            d.addProperty("price", "0");
            d.addProperty("location_map", Reply.str(c, "type_event").equals("online") ? "" : Reply.str(c, "venue"));
            d.addProperty("ppt_url", Reply.str(c, "link_ppt"));
            d.addProperty("video_url", Reply.str(c, "link_video"));
            d.addProperty("type", p.getOrDefault("type", ""));
            JsonArray dates = new JsonArray();
            JsonObject date = new JsonObject();
            date.addProperty("id", Reply.str(c, "id_event"));
            date.addProperty("date_event", Reply.str(c, "date_event"));
            date.addProperty("time_start", Reply.str(c, "time_start"));
            date.addProperty("time_end", Reply.str(c, "time_end"));
            dates.add(date);
            d.add("date", dates);
            return Reply.one(d);
        });
    }

    static Object list(StubServer s, Map<String, String> p, Map<String, String> h) {
        String user = OrderApi.userId(s, p, h);
        String type = p.getOrDefault("type", "");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : s.store().filter(CERTIFICATES, "id_user", user)) {
            if (type.isEmpty() || type.equals(kind(c))) {
                JsonObject r = new JsonObject();
                for (String f : ROW) {
                    r.addProperty(f, Reply.str(c, f));
                }
                r.addProperty("status", status(c));
                items.add(r);
            }
        }
        return items.isEmpty() ? Reply.fail("No certificate yet") : Reply.page(items, p);
    }

    /** "kreenplus" for a speaker/moderator certificate, else claimed, active or expired. */
    static String kind(JsonObject c) {
        if (!Reply.str(c, "role").isEmpty()) {
            return "kreenplus";
        }
        if (Reply.str(c, "status").equals("1")) {
            return "claimed";
        }
        return claimable(c) ? "active" : "expired";
    }

    /** The row's status as CertificateAdapter reads it: "1" claimed (view), "2" claimable, "0" expired. */
    static String status(JsonObject c) {
        return Reply.str(c, "status").equals("1") ? "1" : claimable(c) ? "2" : "0";
    }

    static boolean claimable(JsonObject c) {
        return Reply.str(c, "valid_date").compareTo(LocalDate.now().toString()) >= 0;
    }

    /** The user's certificate of p's id, or null. */
    static JsonObject mine(StubServer s, Map<String, String> p, Map<String, String> h) {
        JsonObject c = s.store().find(CERTIFICATES, "id", p.getOrDefault("id", ""));
        String user = OrderApi.userId(s, p, h);
        return c != null && Reply.str(c, "id_user").equals(user) ? c : null;
    }

    /** Why the certificate cannot be claimed with this code, or null when it can. */
    static String check(JsonObject c, String otp) {
        if (c == null) {
            return "Certificate not found";
        }
        if (Reply.str(c, "status").equals("1")) {
            return "Certificate already claimed";
        }
        if (!claimable(c)) {
            return "The claim period has ended";
        }
        String code = Reply.str(c, "otp");
        if (!code.isEmpty() && !code.equals(otp == null ? "" : otp.trim())) {
            return "Wrong code";
        }
        return null;
    }

    static JsonObject claimReply(boolean ok, String message, JsonObject c) {
        JsonObject o = ok ? Reply.ok(message, null) : Reply.fail(message);
        o.addProperty("link_certificat", ok ? Reply.str(c, "link_certificat") : "");
        return o;
    }

    static String answerOf(JsonArray answers, String questionId) {
        for (JsonElement a : answers) {
            JsonObject o = a.getAsJsonObject();
            if (Reply.str(o, "id_question").equals(questionId)) {
                return Reply.str(o, "answer").trim();
            }
        }
        return "";
    }

    static void question(StubServer s, String event, String text, String required) {
        JsonObject q = new JsonObject();
        String id = s.store().nextId();
        q.addProperty("id", id);
        q.addProperty("id_detail", id);
        q.addProperty("id_event", event);
        q.addProperty("type_form", "text");
        q.addProperty("question", text);
        q.addProperty("answer", "");
        q.addProperty("required", required);
        q.addProperty("flag_aktif", "1");
        q.addProperty("flag_default", "0");
        s.store().add(QUESTIONS, q);
    }

    /** Fills a seeded certificate from its event: organizer, times, status, claim code and period. */
    static void complete(StubServer s, JsonObject c) {
        JsonObject e = s.store().find("events", "id_event", Reply.str(c, "id_event"));
        String[][] dflt = {{"merchant_name", Reply.str(e, "merchant_name")}, {"type_event", Reply.str(e, "type_event")},
            {"time_start", Reply.str(e, "time_start")}, {"time_end", Reply.str(e, "time_end")},
            {"venue", Reply.str(e, "venue")}, {"status", "0"}, {"otp", "246810"},
            {"valid_date", LocalDate.now().plusDays(30).toString()}, {"link_ppt", ""}, {"link_video", ""},
            {"add_linkedin", "0"}, {"add_linkedin_link", ""}, {"role", ""}};
        for (String[] d : dflt) {
            if (!c.has(d[0])) {
                c.addProperty(d[0], d[1]);
            }
        }
    }
}
