// Stands in for the Firebase realtime database that TestQuizFireBaseActivity and PracticeFireBaseActivity read
// their question trees from, speaking the websocket protocol (version 5) of the legacy client
// com.firebase:firebase-client-android:2.5.2. Read-only: writes are acknowledged and dropped.
package com.lg.aiims.stubs.firebase;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Websocket server on 127.0.0.1 holding the question trees in memory. {@link #start()} binds a free port;
 * {@link #getTestFirebaseUrl()} and {@link #getPracticeFirebaseUrl()} give the values for the system properties
 * {@code aiims.testFirebaseUrl} and {@code aiims.practiceFirebaseUrl}.
 */
public class FirebaseStandIn extends WebSocketServer {

    private static final Logger logger = LoggerFactory.getLogger(FirebaseStandIn.class);

    /** Longest frame the client accepts; longer messages go as a count frame followed by the chunks. */
    private static final int MAX_FRAME = 16384;

    private final JsonObject root;
    private final CountDownLatch started = new CountDownLatch(1);

    public FirebaseStandIn() {
        this(QuestionTrees.load());
    }

    public FirebaseStandIn(JsonObject root) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.root = root;
        setReuseAddr(true);
        setDaemon(true);
    }

    /** Starts the server and waits until its port is bound. */
    @Override
    public void start() {
        super.start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("Firebase stand-in did not start");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** What the test screen puts in front of {@code <gradeId>/<testId>/<testQuizId>}. */
    public String getTestFirebaseUrl() {
        return getBaseUrl() + "/aiims/test/";
    }

    /** What the practice screen puts in front of {@code <gradeId>/<subjectId>/<chapterId>}. */
    public String getPracticeFirebaseUrl() {
        return getBaseUrl() + "/aiims/practice/";
    }

    @Override
    public void onStart() {
        logger.info("Firebase stand-in listening on {}", getBaseUrl());
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new Incoming());
        JsonObject hello = new JsonObject();
        hello.addProperty("ts", System.currentTimeMillis());
        hello.addProperty("v", "5");
        hello.addProperty("h", handshake.hasFieldValue("Host") ? handshake.getFieldValue("Host") : "127.0.0.1:" + getPort());
        hello.addProperty("s", Integer.toHexString(System.identityHashCode(conn)));
        send(conn, envelope("c", message("t", "h", "d", hello)));
    }

    @Override
    public void onMessage(WebSocket conn, String frame) {
        Incoming incoming = conn.getAttachment();
        String text = incoming.add(frame);
        if (text == null) {
            return;
        }
        JsonObject envelope = new JsonParser().parse(text).getAsJsonObject();
        if (!"d".equals(envelope.get("t").getAsString())) {
            return;
        }
        JsonObject request = envelope.getAsJsonObject("d");
        if (!request.has("r")) {
            return;
        }
        String action = request.get("a").getAsString();
        JsonObject body = request.getAsJsonObject("b");
        // Only a listen ("q") gets data, and only once: the node's current value goes out right
        // away. Unlike the real database, the listener is not kept, so later pushes for that path
        // never follow.
        if ("q".equals(action)) {
            String path = body.get("p").getAsString();
            JsonObject push = new JsonObject();
            push.addProperty("p", trimSlashes(path));
            push.add("d", nodeAt(path));
            if (body.has("t")) {
                push.add("t", body.get("t"));
            }
            send(conn, envelope("d", message("a", "d", "b", push)));
        }
        // Every request that carries a request number gets an "ok" status, whatever its action.
        // Unlike the real database, which checks security rules and can answer
        // "permission_denied", this stub never refuses a credential or a write.
        JsonObject status = new JsonObject();
        status.addProperty("s", "ok");
        status.add("d", new JsonObject());
        JsonObject reply = new JsonObject();
        reply.add("r", request.get("r"));
        reply.add("b", status);
        send(conn, envelope("d", reply));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        logger.warn("Firebase stand-in error", ex);
    }

    private JsonElement nodeAt(String path) {
        JsonElement node = root;
        for (String key : trimSlashes(path).split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (!node.isJsonObject() || !node.getAsJsonObject().has(key)) {
                return JsonNull.INSTANCE;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }

    private static String trimSlashes(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    private static JsonObject message(String typeKey, String type, String bodyKey, JsonObject body) {
        JsonObject message = new JsonObject();
        message.addProperty(typeKey, type);
        message.add(bodyKey, body);
        return message;
    }

    private static String envelope(String type, JsonObject data) {
        return message("t", type, "d", data).toString();
    }

    private static void send(WebSocket conn, String message) {
        if (message.length() <= MAX_FRAME) {
            conn.send(message);
            return;
        }
        List<String> chunks = new ArrayList<>();
        for (int i = 0; i < message.length(); i += MAX_FRAME) {
            chunks.add(message.substring(i, Math.min(message.length(), i + MAX_FRAME)));
        }
        conn.send(String.valueOf(chunks.size()));
        for (String chunk : chunks) {
            conn.send(chunk);
        }
    }

    /** Joins a client message sent as a count frame followed by its chunks; a lone "0" is a keep-alive. */
    private static class Incoming {
        private int expected;
        private StringBuilder parts;

        String add(String frame) {
            if (parts != null) {
                parts.append(frame);
                if (--expected > 0) {
                    return null;
                }
                String message = parts.toString();
                parts = null;
                return message;
            }
            if (frame.length() <= 6 && frame.matches("\\d+")) {
                expected = Integer.parseInt(frame);
                parts = expected > 0 ? new StringBuilder() : null;
                return null;
            }
            return frame;
        }
    }
}
