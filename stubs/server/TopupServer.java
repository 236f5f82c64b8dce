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

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class TopupServer {

    private final HttpServer http;
    private final String base;
    private JSONObject seed;
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();

    private TopupServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        reset();
        http.start();
    }

    /** Starts a server on the given port of this machine (0 for any free port). */
    public static TopupServer start(int port) throws IOException {
        return new TopupServer(port);
    }

    /** The site root to give the app as its {@code site.url}. */
    public String url() {
        return base;
    }

    /** Forgets every change and goes back to the seed data. */
    public synchronized void reset() throws IOException {
        try (InputStream in = TopupServer.class.getResourceAsStream("seed.json")) {
            seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            users.clear();
            tokens.clear();
            orders.clear();
            JSONArray list = seed.getJSONArray("users");
            for (int i = 0; i < list.length(); i++) {
                JSONObject user = list.getJSONObject(i);
                users.put(user.getString("uid"), user);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The seed data the server answers from (changes hold until the next reset). */
    public synchronized JSONObject seed() {
        return seed;
    }

    /** A user's current state, as the server holds it. */
    public synchronized JSONObject user(String uid) {
        return users.get(uid);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/images/")) {
            sendImage(exchange);
            return;
        }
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

    private JSONObject route(String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            case "login":
                return login(p, false);
            case "loginOTP":
                return login(p, true);
            case "logout":
                return logout(p);
            case "getsliderimages":
                return sliderImages(p);
            case "operators":
                return operators(p);
            case "recharge":
                return recharge(p);
            case "viewbill":
                return viewBill(p);
            case "plans":
                return plans(p);
            case "custinfo":
                return dthInfo(p, false);
            case "heavyrefresh":
                return dthInfo(p, true);
            case "paytmchecksumupiintent":
                return upiIntent(p);
            case "callbackpgapp.ashx":
                return upiCallback(p);
            case "referralinsights":
                return referralInsights(p);
            case "referralinsightsclicks":
                return referrals(p, "clicks");
            case "referralinsightsusers":
                return referrals(p, "users");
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

    /** The user the request's token belongs to, or null for an unknown or ended token. */
    private JSONObject userOf(Map<String, String> p) {
        String uid = tokens.get(p.getOrDefault("apiToken", ""));
        return uid == null ? null : users.get(uid);
    }

    private static JSONObject invalidToken() {
        return status("FAILED", "Session expired. Please login again.");
    }

    private JSONObject logout(Map<String, String> p) {
        if (userOf(p) == null) {
            return invalidToken();
        }
        tokens.remove(p.get("apiToken"));
        return status("LOGOUT", "Logged out successfully");
    }

    private JSONObject sliderImages(Map<String, String> p) throws JSONException {
        if (userOf(p) == null) {
            return invalidToken();
        }
        JSONArray images = new JSONArray();
        JSONArray banners = seed.getJSONArray("banners");
        for (int i = 0; i < banners.length(); i++) {
            images.put(new JSONObject().put("bannerurl", base + "/images/" + banners.getString(i) + ".png"));
        }
        return status("SUCCESS", "Slider images").put("images", images);
    }

    private JSONObject operators(Map<String, String> p) throws JSONException {
        if (userOf(p) == null) {
            return invalidToken();
        }
        JSONArray operators = new JSONArray(seed.getJSONArray("operators").toString());
        for (int i = 0; i < operators.length(); i++) {
            JSONObject operator = operators.getJSONObject(i);
            operator.put("providericon", base + "/images/" + operator.getString("providercode") + ".png");
        }
        return status("SUCCESS", "Operators").put("operators", operators)
                .put("fieldcontents", seed.getJSONArray("fieldcontents"));
    }

    private JSONObject operator(String code) throws JSONException {
        JSONArray operators = seed.getJSONArray("operators");
        for (int i = 0; i < operators.length(); i++) {
            if (operators.getJSONObject(i).getString("providercode").equals(code)) {
                return operators.getJSONObject(i);
            }
        }
        return null;
    }

    /** Pays a recharge or bill from the user's main wallet and records it. */
    private JSONObject recharge(Map<String, String> p) throws JSONException {
        JSONObject user = userOf(p);
        if (user == null) {
            return invalidToken();
        }
        JSONObject operator = operator(p.getOrDefault("op", ""));
        if (operator == null || !operator.getString("isenabled").equals("true")) {
            return status("ERROR", "Unknown operator");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(p.getOrDefault("amt", ""));
        } catch (NumberFormatException e) {
            return status("ERROR", "Invalid amount");
        }
        BigDecimal balance = new BigDecimal(user.getString("balance"));
        if (amount.signum() <= 0 || p.getOrDefault("mn", "").isEmpty()) {
            return status("ERROR", "Invalid number or amount");
        }
        if (amount.compareTo(balance) > 0) {
            return status("FAILED", "Insufficient balance").put("balance", user.getString("balance"));
        }
        String newBalance = balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        user.put("balance", newBalance);
        JSONObject transaction = new JSONObject().put("providername", operator.getString("providername"))
                .put("mn", p.get("mn")).put("amt", amount.toPlainString())
                .put("timestamp", LocalDateTime.now().withNano(0).toString()).put("status", "SUCCESS");
        for (int i = 1; i <= 10; i++) {
            if (p.containsKey("field" + i)) {
                transaction.put("field" + i, p.get("field" + i));
            }
        }
        user.getJSONArray("transactions").put(transaction);
        return status("SUCCESS", "Recharge of " + amount.toPlainString() + " for " + p.get("mn") + " is successful")
                .put("balance", newBalance);
    }

    /** The bill of an account (the number) with a biller (the operator). */
    private JSONObject viewBill(Map<String, String> p) throws JSONException {
        if (userOf(p) == null) {
            return invalidToken();
        }
        JSONObject biller = seed.getJSONObject("accounts").optJSONObject(p.getOrDefault("op", ""));
        JSONObject bill = biller == null ? null : biller.optJSONObject(p.getOrDefault("mn", ""));
        if (bill == null) {
            return status("FAILED", "No bill found for " + p.getOrDefault("mn", ""));
        }
        return status("SUCCESS", "Bill fetched").put("bill", bill);
    }

    /** An operator's plans, or (mode ROFFER) the offers made to one number on that operator. */
    private JSONObject plans(Map<String, String> p) throws JSONException {
        if (userOf(p) == null) {
            return invalidToken();
        }
        String operator = p.getOrDefault("op", "");
        JSONArray plans = new JSONArray();
        if ("ROFFER".equals(p.get("mode"))) {
            JSONArray offers = seed.getJSONObject("roffers").optJSONArray(p.getOrDefault("no", ""));
            for (int i = 0; offers != null && i < offers.length(); i++) {
                if (offers.getJSONObject(i).getString("operator").equals(operator)) {
                    plans.put(offers.getJSONObject(i));
                }
            }
        } else {
            JSONArray all = seed.getJSONObject("plans").optJSONArray(operator);
            plans = all == null ? plans : all;
        }
        return status("SUCCESS", "Plans").put("plans", plans);
    }

    /** A DTH subscriber's details, or (heavy) the refresh of their box; status "0" for a stranger. */
    private JSONObject dthInfo(Map<String, String> p, boolean heavy) throws JSONException {
        if (userOf(p) == null) {
            return invalidToken();
        }
        String number = p.getOrDefault("no", "");
        JSONObject reply = new JSONObject().put("tel", number).put("operator", p.getOrDefault("op", ""));
        JSONObject operator = seed.getJSONObject("subscribers").optJSONObject(p.getOrDefault("op", ""));
        JSONObject subscriber = operator == null ? null : operator.optJSONObject(number);
        if (subscriber == null) {
            return reply.put("status", "0");
        }
        Object records = heavy
                ? new JSONObject().put("desc", "Heavy refresh sent to " + number + " (" + subscriber.getString("planname") + ")")
                : new JSONArray().put(subscriber);
        return reply.put("status", "1").put("records", records);
    }

    /** Records an order to add money by UPI and answers the intent, nested as the gateway nests it. */
    private JSONObject upiIntent(Map<String, String> p) throws JSONException {
        JSONObject user = userOf(p);
        if (user == null) {
            return invalidToken();
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(p.getOrDefault("TXN_AMOUNT", ""));
        } catch (NumberFormatException e) {
            return status("FAILED", "Invalid amount");
        }
        if (amount.signum() <= 0) {
            return status("FAILED", "Invalid amount");
        }
        String orderId = "ORD" + (orders.size() + 1001);
        orders.put(orderId, new JSONObject().put("uid", user.getString("uid")).put("amount", amount.toPlainString())
                .put("wallet", p.getOrDefault("type", "main")).put("settled", false));
        String deepLink = "upi://pay?pa=topup@upi&pn=Topup&tr=" + orderId + "&am=" + amount.toPlainString() + "&cu=INR";
        JSONObject deepLinkInfo = new JSONObject().put("deepLink", deepLink).put("orderId", orderId);
        JSONObject body = new JSONObject().put("deepLinkInfo", deepLinkInfo.toString());
        JSONObject intent = new JSONObject().put("body", body.toString());
        return status("SUCCESS", "Order created").put("paytmintent_response", intent.toString());
    }

    /** Reads the UPI app's reply for an order: a success credits the order's wallet once. */
    private JSONObject upiCallback(Map<String, String> p) throws JSONException {
        JSONObject order = orders.get(p.getOrDefault("ORDERID", ""));
        if (order == null) {
            return status("FAILED", "Unknown order");
        }
        Map<String, String> reply = new HashMap<>();
        String response = p.getOrDefault("RESPONSE", "null");
        decode(response.equals("null") ? "" : response, reply);
        if (reply.isEmpty()) {
            return status("PENDING", "Payment is pending");
        }
        if (!"SUCCESS".equalsIgnoreCase(reply.get("Status"))) {
            return status("FAILED", "Payment failed");
        }
        if (order.getBoolean("settled")) {
            return status("FAILED", "Order already settled");
        }
        order.put("settled", true);
        JSONObject user = users.get(order.getString("uid"));
        String key = order.getString("wallet").equals("dmr") ? "dmrbalance" : "balance";
        String balance = new BigDecimal(user.getString(key)).add(new BigDecimal(order.getString("amount")))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
        user.put(key, balance);
        return status("ORDERID", "Payment of " + order.getString("amount") + " received");
    }

    /** The counts of the user's referrals: clicks on the link, users who signed up, their rewards. */
    private JSONObject referralInsights(Map<String, String> p) throws JSONException {
        JSONObject user = userOf(p);
        if (user == null) {
            return invalidToken();
        }
        JSONObject referrals = user.getJSONObject("referrals");
        JSONArray joined = referrals.getJSONArray("users");
        BigDecimal rewards = BigDecimal.ZERO;
        for (int i = 0; i < joined.length(); i++) {
            rewards = rewards.add(new BigDecimal(joined.getJSONObject(i).getString("reward")));
        }
        return status("SUCCESS", "Referral insights")
                .put("clicks", String.valueOf(referrals.getJSONArray("clicks").length()))
                .put("users", String.valueOf(joined.length()))
                .put("rewards", rewards.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /** The user's referral rows of one kind: the clicks on the link, or the users with their rewards. */
    private JSONObject referrals(Map<String, String> p, String kind) throws JSONException {
        JSONObject user = userOf(p);
        if (user == null) {
            return invalidToken();
        }
        return status("SUCCESS", "Referral " + kind).put(kind, user.getJSONObject("referrals").getJSONArray(kind));
    }

    // ---- helpers ----

    /** A banner: a plain image in a colour of its own, so that banners tell apart. */
    private static void sendImage(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(exchange.getRequestURI().getPath().hashCode() & 0x7f7f7f));
        graphics.fillRect(0, 0, 320, 120);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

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
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body.toString(StandardCharsets.UTF_8), type.substring(type.indexOf("boundary=") + 9), params);
        } else {
            decode(body.toString(StandardCharsets.UTF_8), params);
        }
        return params;
    }

    /** The text fields of a multipart form. */
    private static void multipart(String body, String boundary, Map<String, String> into) {
        for (String part : body.split("--" + boundary)) {
            int name = part.indexOf("name=\"");
            int start = part.indexOf("\r\n\r\n");
            if (name >= 0 && start >= 0) {
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                into.put(key, part.substring(start + 4).replaceAll("\r\n$", ""));
            }
        }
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
