package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers the app's endpoints
 * (BASE_URL + name, BASE_URL = http://127.0.0.1:PORT/api/dev/v1/) from data it keeps in memory,
 * seeded from stubs/server/data/seed.json. Replies are HTTP 200 with the app's envelope (Reply).
 *
 * <pre>
 * StubServer server = StubServer.start();                 // free port
 * System.setProperty("app.base_url", server.baseUrl());   // before Config is loaded
 * server.state().put("server", "off");                    // switches, see CoreApi
 * server.payments().markPaid(orderId);
 * server.stop();
 * </pre>
 */
public final class StubServer {
    public static final String PATH = "/api/dev/v1/";

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, String> state = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> lastParams = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> lastHeaders = new ConcurrentHashMap<>();
    private final Store store = new Store();
    private final Users users = new Users(store);
    private final Payments payments = new Payments(this);
    private final Object lock = new Object();
    private HttpServer http;
    private ExecutorService pool;
    private byte[] png;

    private StubServer() {
    }

    /** Starts a server on a free port of 127.0.0.1, seeded and with every area registered. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on the given port (0 = a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.load();
        s.http.start();
        return s;
    }

    private static StubServer shared;

    /**
     * The one server of this JVM (class loader), started on first use; it also sets the system
     * property app.base_url to its base URL, which Config reads once, when it is first loaded. Tests
     * call this before anything touches Config, and reset() to start from the seed again.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start();
            System.setProperty("app.base_url", shared.baseUrl());
        }
        return shared;
    }

    /** Back to the start: the seed data, the default switches, no codes or payments. */
    public void reset() throws IOException {
        synchronized (lock) {
            routes.clear();
            state.clear();
            lastParams.clear();
            lastHeaders.clear();
            store.clear();
            users.clear();
            payments.clear();
            load();
        }
    }

    private void load() throws IOException {
        store.seed(readSeed(), root());
        for (JsonObject u : store.list("users")) {
            users.complete(u);
        }
        new CoreApi().register(this);
        for (String name : Areas.NAMES) {
            try {
                ((Area) Class.forName(name).getDeclaredConstructor().newInstance()).register(this);
            } catch (ClassNotFoundException absent) {
                // that area has no endpoints yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String root() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The app's base URL for this server: http://127.0.0.1:PORT/api/dev/v1/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PATH;
    }

    /** Adds (or replaces) the endpoint BASE_URL + name. */
    public void route(String name, Handler handler) {
        routes.put(name, handler);
    }

    /** The endpoint registered under name (null if none), for endpoints that answer like another. */
    public Handler handler(String name) {
        return routes.get(name);
    }

    /** Switches read by the endpoints (see CoreApi for the start-up ones); tests may change them. */
    public Map<String, String> state() {
        return state;
    }

    public Store store() {
        return store;
    }

    public Users users() {
        return users;
    }

    public Payments payments() {
        return payments;
    }

    /** The params of the last call to BASE_URL + name (null if none): what the app sent. */
    public Map<String, String> lastParams(String name) {
        return lastParams.get(name);
    }

    /** The headers (case-insensitive) of the last call to BASE_URL + name, or null. */
    public Map<String, String> lastHeaders(String name) {
        return lastHeaders.get(name);
    }

    /** Held while an endpoint runs (and while a test marks a payment paid). */
    Object lock() {
        return lock;
    }

    List<String> storeNames() {
        return store.names();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith("/pay/")) {
                type = "text/html; charset=utf-8";
                body = payments.page(path.substring(5)).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/img/")) {
                type = "image/png";
                body = png();
            } else {
                int v = path.indexOf("/v1/");
                String name = v < 0 ? path.substring(1) : path.substring(v + 4);
                Map<String, String> params = new TreeMap<>();
                parse(ex.getRequestURI().getRawQuery(), params);
                parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                    if (!h.getValue().isEmpty()) {
                        headers.put(h.getKey(), h.getValue().get(0));
                    }
                }
                lastParams.put(name, params);
                lastHeaders.put(name, headers);
                Object reply;
                synchronized (lock) {
                    Handler h = routes.get(name);
                    if (h == null) {
                        System.err.println("stub server: no endpoint " + ex.getRequestMethod() + " " + name + " " + params);
                        reply = Reply.fail("Unknown endpoint " + name);
                    } else {
                        reply = h.handle(params, headers);
                    }
                }
                body = (reply instanceof String ? (String) reply
                        : reply instanceof JsonElement ? reply.toString() : Reply.tree(reply).toString())
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            body = Reply.fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    private synchronized byte[] png() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    img.setRGB(x, y, new Color(0x9E, 0xB8, 0xD9).getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    /** seed.json: -Dstub.seed=FILE, else stubs/server/data/seed.json under the working directory or a parent. */
    private static String readSeed() throws IOException {
        String given = System.getProperty("stub.seed");
        File f = given != null ? new File(given) : null;
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); f == null && d != null; d = d.getParentFile()) {
            File c = new File(d, "stubs/server/data/seed.json");
            if (c.isFile()) {
                f = c;
            }
        }
        if (f == null || !f.isFile()) {
            throw new IOException("seed.json not found (set -Dstub.seed)");
        }
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** Runs the server standalone: java ... stub.server.StubServer [port] (default 8080). */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.baseUrl());
        Thread.currentThread().join();
    }
}
