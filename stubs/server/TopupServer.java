/*
 * Stand-in for the mobile-recharge service, which can't be had here: a small working server on the
 * JDK's HTTP server with only the endpoints the app's jobs call. It keeps its state (users, tokens,
 * balances, transactions) in memory, starting from the seed data in seed.json beside this file,
 * and computes every answer from the request and that state.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TopupServer {

    private final HttpServer http;
    private JSONObject seed;
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    private TopupServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        reset();
        http.start();
    }

    /** Starts a server on the given port of this machine (0 for any free port). */
    public static TopupServer start(int port) throws IOException {
        return new TopupServer(port);
    }

    /** The site root to give the app as its {@code site.url}. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets every change and goes back to the seed data. */
    public synchronized void reset() throws IOException {
        try (InputStream in = TopupServer.class.getResourceAsStream("seed.json")) {
            seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            users.clear();
            tokens.clear();
            JSONArray list = seed.getJSONArray("users");
            for (int i = 0; i < list.length(); i++) {
                JSONObject user = list.getJSONObject(i);
                users.put(user.getString("uid"), user);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** A user's current state, as the server holds it. */
    public synchronized JSONObject user(String uid) {
        return users.get(uid);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            Map<String, String> params = params(exchange);
            String path = exchange.getRequestURI().getPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            reply = route(endpoint, params).toString();
        } catch (Exception e) {
            reply = status("ERROR", "Bad request: " + e.getMessage()).toString();
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            case "login":
                return login(p, false);
            case "loginOTP":
                return login(p, true);
            default:
                return status("ERROR", "Unknown endpoint " + endpoint);
        }
    }

    // ---- login ----

    private JSONObject login(Map<String, String> p, boolean withOtp) throws JSONException {
        JSONObject user = users.get(p.getOrDefault("uid", ""));
        if (user == null || !user.getString("pwd").equals(p.get("pwd"))) {
            return status("FAILED", "Invalid user id or password");
        }
        boolean needsOtp = user.optBoolean("otprequired");
        if (withOtp && needsOtp && !user.getString("otp").equals(p.get("otp"))) {
            return status("FAILED", "Invalid OTP");
        }
        JSONObject reply = new JSONObject(seed.getJSONObject("profile").toString());
        for (java.util.Iterator<String> keys = user.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (reply.has(key)) {
                reply.put(key, user.get(key));
            }
        }
        reply.put("notices", seed.getJSONArray("notices"));
        JSONArray history = user.optJSONArray("transactions");
        reply.put("lastrecharge", history == null || history.length() == 0
                ? "null" : history.getJSONObject(history.length() - 1));
        if (needsOtp && !withOtp) {
            reply.put("statuscode", "LOGINOTP").put("status", "OTP sent to your mobile").put("otpstatus", "true").put("apiToken", "0");
            return reply;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("uid"));
        return reply.put("statuscode", "SUCCESS").put("status", "Login successful").put("otpstatus", "false").put("apiToken", token);
    }

    // ---- helpers ----

    private static JSONObject status(String code, String message) {
        try {
            return new JSONObject().put("statuscode", code).put("status", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        decode(body.toString(StandardCharsets.UTF_8), params);
        return params;
    }

    private static void decode(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
