package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (Config.SERVER_HOST), which can't be had. A small HTTP server on
 * the JDK's com.sun.net.httpserver that answers every POST /api/v2.0/... call the app makes, in
 * the envelope {code, msg, message, data} (200 success, 401 missing or unknown token), from state
 * held in memory and loaded at start from stubs/seed.json. No SMS goes out: a sent code is printed
 * on the console (and lastCode gives it to tests). It also serves tiny PNG placeholders under /img/
 * and plain H5 pages under /h5/. It is no test: tests start it in-process with start(0), and main
 * starts it on its own (README: "Backend stand-in").
 */
public class StubServer {
    static final String API = "/api/v2.0";

    interface Route {
        Object run(Call c);
    }

    private Store st;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    private final Map<String, String> lastBodies = new HashMap<>();
    private final Map<String, Object[]> nextAnswers = new HashMap<>();

    /** Starts on the port (0 = a free one), with stubs/seed.json read from the working directory. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(int port) throws IOException {
        st = Store.load(Paths.get("stubs", "seed.json"));
        UserApi.add(routes);
        TaskApi.add(routes);
        DataApi.add(routes);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The last SMS code issued for the phone (null if none). */
    public synchronized String lastCode(String phone) {
        return st.lastCodes.get(phone);
    }

    /** Tests: the JSON body of the last call to the path under /api/v2.0 (e.g. "/settlement/getSettlementData"), null if none. */
    public synchronized String lastBody(String path) {
        return lastBodies.get(API + path);
    }

    /** Tests: the next call to the path under /api/v2.0 succeeds with this data (null gives "data": null). */
    public synchronized void answerNext(String path, Object data) {
        nextAnswers.put(API + path, new Object[]{data});
    }

    /** Back to the seed state: every change and every token is dropped (tests call it first). */
    public synchronized void reset() {
        lastBodies.clear();
        nextAnswers.clear();
        try {
            st = Store.load(Paths.get("stubs", "seed.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer: backend stand-in at http://localhost:" + s.port() + " (seed stubs/seed.json)");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + port());
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path, ex.getRequestURI().getRawQuery(), base);
                return;
            }
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> answer;
            synchronized (this) {
                answer = answer(path, raw, ex.getRequestHeaders().getFirst("token"));
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).replace("{host}", base));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> answer(String path, String raw, String token) {
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        lastBodies.put(path, raw);
        Object[] next = nextAnswers.remove(path);
        if (next != null) return envelope(200, "success", next[0]);
        Route route = routes.get(path);
        if (route == null) return envelope(404, "接口不存在：" + path, null);
        JsonObject body = new JsonObject();
        try {
            JsonElement e = raw.isBlank() ? null : JsonParser.parseString(raw);
            if (e != null && e.isJsonObject()) body = e.getAsJsonObject();
        } catch (JsonParseException e) {
            return envelope(400, "请求格式错误", null);
        }
        Store.User user = token == null ? null : st.user(st.tokens.getOrDefault(token, 0));
        boolean open = path.startsWith(API + "/c/") || path.equals(API + "/appVersion/getUpdate");
        if (user == null && !open) return envelope(401, "登录已过期，请重新登录", null);
        try {
            return envelope(200, "success", route.run(new Call(body, token, user, st)));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), f.data);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return Call.m("code", code, "msg", msg, "message", msg, "data", data);
    }

    private void get(HttpExchange ex, String path, String rawQuery, String base) throws IOException {
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            byte[] png;
            synchronized (images) {
                png = images.computeIfAbsent(path, StubServer::png);
            }
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
        } else if (path.startsWith("/h5/")) {
            Map<String, String> q = new HashMap<>();
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String html;
            synchronized (this) {
                html = H5.page(st, path, q);
            }
            send(ex, 200, "text/html; charset=utf-8", html.replace("{host}", base));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found");
        }
    }

    /** A 48x48 PNG in one colour picked from its name. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
