// Stands in for the app's REST backend (HttpManager.BASE_URL, the relative paths of the endpoint strings)
// and, through PaymentGateway, for the CCAvenue payment page. It runs in-process on 127.0.0.1, keeps its
// state in memory (Store, seeded from /stubdata/*.json) and answers every call with HTTP 200 and a JSON
// object {"status":{"success":..,"description":".."}, ...} in the shape the client's response class reads.
package com.lg.aiims.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class RestServer {

    private static final Logger logger = LoggerFactory.getLogger(RestServer.class);

    /** One endpoint: the first path segment selects it, the rest are its {tokens}. */
    interface Route {
        JsonObject handle(Call call);
    }

    /** One request: HTTP method, the path tokens after the endpoint name, and the JSON body ({} if none). */
    static final class Call {
        final String method;
        final String[] args;
        final JsonObject body;

        Call(String method, String[] args, JsonObject body) {
            this.method = method;
            this.args = args;
            this.body = body;
        }

        int argInt(int index) {
            return Integer.parseInt(args[index]);
        }

        long argLong(int index) {
            return Long.parseLong(args[index]);
        }

        int bodyInt(String key) {
            return Json.i(body, key);
        }

        String bodyString(String key) {
            return Json.s(body, key);
        }
    }

    private static HttpServer server;
    private static String baseUrl;
    static Store store;

    private RestServer() {
    }

    /** Starts the stand-in on a free port of 127.0.0.1 with fresh seed data; returns its base URL (ends in "/"). */
    public static synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        final Store fresh = new Store();
        final Map<String, Route> routes = new HashMap<>();
        AccountApi.register(routes, fresh);
        TestApi.register(routes, fresh);
        PaymentApi.register(routes, fresh);
        PracticeApi.register(routes, fresh);
        BoardApi.register(routes, fresh);
        FeedApi.register(routes, fresh);

        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        baseUrl = "http://127.0.0.1:" + created.getAddress().getPort() + "/";
        fresh.baseUrl = baseUrl;
        created.createContext("/", exchange -> serve(exchange, routes, fresh));
        created.start();
        store = fresh;
        server = created;
        logger.info("REST stand-in listening at {}", baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            store = null;
            baseUrl = null;
        }
    }

    /** A new release of the app reaches the store: later profile calls from an older app get the upgrade popup. */
    public static synchronized void publishAppVersion(String version) {
        synchronized (store) {
            store.latestAppVersion = version;
        }
    }

    static JsonObject ok(String description) {
        return status(true, description);
    }

    static JsonObject fail(String description) {
        return status(false, description);
    }

    private static JsonObject status(boolean success, String description) {
        JsonObject answer = new JsonObject();
        answer.add("status", Json.obj("success", success, "description", description));
        return answer;
    }

    private static void serve(HttpExchange exchange, Map<String, Route> routes, Store store) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String[] segments = path.replaceAll("^/+", "").split("/");
            String method = exchange.getRequestMethod();
            String body = read(exchange.getRequestBody());
            logger.debug("{} {} {}", method, path, body);

            if ("content".equals(segments[0])) {
                synchronized (store) {
                    FeedApi.serveFile(exchange, segments, store);
                }
                return;
            }
            if ("gateway".equals(segments[0])) {
                synchronized (store) {
                    PaymentGateway.serve(exchange, segments, store);
                }
                return;
            }
            JsonObject answer;
            Route route = routes.get(segments[0]);
            if (route == null) {
                answer = fail("Unknown endpoint " + path);
            } else {
                JsonElement parsed = body.trim().isEmpty() ? null : new JsonParser().parse(body);
                JsonObject json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                Call call = new Call(method, Arrays.copyOfRange(segments, 1, segments.length), json);
                synchronized (store) {
                    answer = route.handle(call);
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", Json.GSON.toJson(answer));
        } catch (RuntimeException e) {
            logger.warn("stand-in failed on {}", exchange.getRequestURI(), e);
            send(exchange, 200, "application/json; charset=utf-8", Json.GSON.toJson(fail("Server error: " + e)));
        }
    }

    static void send(HttpExchange exchange, int code, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
