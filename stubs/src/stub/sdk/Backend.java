// Stand-in plumbing shared by the SDK stand-ins (phone sign-in, card tokens): they ask the stand-in
// backend (stubs/server, CoreApi's sdk/* endpoints) at the app's base URL, off the main thread, and
// hand the answer back on the main thread, as the real SDKs call back.
package stub.sdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

public final class Backend {
    private Backend() {
    }

    public interface Reply {
        /** json is the server's envelope, or null when the server could not be reached. */
        void onReply(JSONObject json, Exception error);
    }

    /** POSTs params as a form to BASE_URL + endpoint; reply runs on the main thread. */
    public static void post(final String endpoint, final Map<String, String> params, final Reply reply) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject json = null;
            Exception error = null;
            try {
                json = postNow(endpoint, params);
            } catch (Exception e) {
                error = e;
            }
            final JSONObject j = json;
            final Exception err = error;
            main.post(() -> reply.onReply(j, err));
        }, "stand-in-sdk").start();
    }

    static JSONObject postNow(String endpoint, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        String base = System.getProperty("app.base_url", "http://127.0.0.1:8080/api/dev/v1/");
        HttpURLConnection c = (HttpURLConnection) new URL(base + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.hasNext() ? s.next() : "{}");
        } finally {
            c.disconnect();
        }
    }

    /** The signed-in account a sign-in stand-in hands out: system properties stub.PROVIDER.id/email/name/photo. */
    public static String setting(String provider, String key, String dflt) {
        return System.getProperty("stub." + provider + "." + key, dflt);
    }

    /** A sign-in token that carries its account: provider|uid|email|name|photo (parts URL-encoded). */
    public static String token(String provider, String uid, String email, String name, String photo) {
        try {
            return provider + "|" + URLEncoder.encode(uid, "UTF-8") + "|" + URLEncoder.encode(email, "UTF-8")
                    + "|" + URLEncoder.encode(name, "UTF-8") + "|" + URLEncoder.encode(photo, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {provider, uid, email, name, photo} of a token made by token(), or null for any other string. */
    public static String[] parseToken(String token) {
        String[] p = token == null ? new String[0] : token.split("\\|", -1);
        if (p.length != 5) {
            return null;
        }
        try {
            for (int i = 1; i < 5; i++) {
                p[i] = java.net.URLDecoder.decode(p[i], "UTF-8");
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return p;
    }
}
