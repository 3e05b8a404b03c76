// Stands in for the app's backend: one HTTPS server on loopback for every path the app calls.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Routes on the URL path with its last segment (the app's package name) removed; a path that is itself a route is
 * also accepted. Requests carry form or query parameters and the token in header "access-token". Each token has its
 * own {@link Account}; no token or an unknown one uses the shared guest account. Every answer is the envelope
 * {"code":1,"msg":"success","data":...}; a refused request keeps HTTP 200 and carries its own code and msg.
 */
public final class StandInServer {
    static final String V = "/api/v1/reading_news_elder/video_editor";
    static final String G = V + "/gold_coin";
    static final String R = "/api/v1/reading_news_elder";
    static final String PASS = "standin";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A refusal: the envelope gets this code and msg. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as a route sees it. */
    static final class Req {
        final Map<String, String> params;
        final Account account;
        final String token;
        final String base;

        Req(Map<String, String> params, Account account, String token, String base) {
            this.params = params;
            this.account = account;
            this.token = token;
            this.base = base;
        }

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Absolute URL of a placeholder picture served by this server. */
        String img(String name) {
            return base + "/img/" + name + ".png";
        }
    }

    interface Route {
        Object handle(Req req);
    }

    private final HttpsServer http;
    private final Map<String, Route> routes = new HashMap<>();
    final Map<String, Account> accounts = new HashMap<>();
    final Account guest = new Account("guest", "guest");
    private final Set<String> failNext = new HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int accountSeq;
    private String lastToken;

    private StandInServer(HttpsServer http) {
        this.http = http;
        AccountRoutes.register(this);
        BrainRoutes.register(this);
        AnswerRoutes.register(this);
        JokeRoutes.register(this);
        LearningRoutes.register(this);
        CookRoutes.register(this);
        ContentRoutes.register(this);
        http.createContext("/", this::serve);
    }

    public static StandInServer start(int port) {
        try {
            KeyStore ks = KeyStore.getInstance("JKS");
            try (InputStream in = StandInServer.class.getResourceAsStream("/backend/server.jks")) {
                ks.load(in, PASS.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASS.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.setHttpsConfigurator(new HttpsConfigurator(ssl));
            StandInServer server = new StandInServer(http);
            http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
    }

    /** Makes this JVM's HTTPS clients trust the server's certificate (call before the first HTTPS call). */
    public static void trustLocal() {
        try {
            File f = File.createTempFile("standin-trust", ".jks");
            f.deleteOnExit();
            try (InputStream in = StandInServer.class.getResourceAsStream("/backend/trust.jks")) {
                Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            System.setProperty("javax.net.ssl.trustStore", f.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASS);
            KeyStore ts = KeyStore.getInstance("JKS");
            try (InputStream in = Files.newInputStream(f.toPath())) {
                ts.load(in, PASS.toCharArray());
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ts);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException("trust store not set", e);
        }
    }

    // ---- test hooks ----

    /**
     * Sets the strength of area "brain" or "answer" (day questions and idiom challenge) for a token (or "guest");
     * recovery restarts now.
     */
    public synchronized void setStrength(String token, String area, int value) {
        account(token).strength(area).set(value, System.currentTimeMillis());
    }

    /** Sets the coin balance of a token (or "guest"). */
    public synchronized void setCoins(String token, long coins) {
        account(token).coins = coins;
    }

    /** The token of the last login, or null before any. */
    public synchronized String lastToken() {
        return lastToken;
    }

    /** The next call to a route whose path ends with the suffix answers HTTP 500 with an empty body. */
    public synchronized void failNext(String pathSuffix) {
        failNext.add(pathSuffix);
    }

    // ---- plumbing for the route files ----

    void route(String path, Route r) {
        routes.put(path, r);
    }

    Account account(String token) {
        Account a = token == null ? null : accounts.get(token);
        return a == null ? guest : a;
    }

    Account newAccount() {
        String token = UUID.randomUUID().toString().replace("-", "");
        Account a = new Account(token, "dev" + (++accountSeq));
        accounts.put(token, a);
        lastToken = token;
        return a;
    }

    /** Reads a data file from the class path. */
    static <T> T data(String file, Type type) {
        try (InputStream in = StandInServer.class.getResourceAsStream("/backend/data/" + file)) {
            if (in == null) throw new IllegalStateException("missing data file " + file);
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T data(String file, Class<T> type) {
        return data(file, (Type) type);
    }

    static JsonElement json(String file) {
        return data(file, JsonElement.class);
    }

    static <T> List<T> list(JsonElement e, Class<T> item) {
        return GSON.fromJson(e, TypeToken.getParameterized(List.class, item).getType());
    }

    /** 1-based page of a list; a page below 1 counts as 1, a page past the end is empty. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * Math.max(size, 1);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            String key = routes.containsKey(path) ? path : path.substring(0, Math.max(0, path.lastIndexOf('/')));
            synchronized (this) {
                Route r = routes.get(key);
                if (r == null) {
                    send(ex, 404, "application/json", json(404, "not found", null));
                    return;
                }
                for (String s : failNext) {
                    if (key.endsWith(s)) {
                        failNext.remove(s);
                        send(ex, 500, "application/json", new byte[0]);
                        return;
                    }
                }
                String token = ex.getRequestHeaders().getFirst("access-token");
                String host = ex.getRequestHeaders().getFirst("Host");
                Req req = new Req(params, account(token), token, "https://" + (host == null ? "localhost:" + port() : host));
                byte[] body;
                try {
                    body = json(1, "success", r.handle(req));
                } catch (Fail f) {
                    body = json(f.code, f.getMessage(), null);
                }
                send(ex, 200, "application/json;charset=utf-8", body);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", json(500, String.valueOf(e), null));
        }
    }

    private static byte[] json(int code, String msg, Object data) {
        return GSON.toJson(obj("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private synchronized byte[] image(String path) throws IOException {
        byte[] png = images.get(path);
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(path, png);
        }
        return png;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
