/*
 * STAND-IN: this is not the app's backend server, which can't be had. It is a small HTTP server
 * (JDK com.sun.net.httpserver) that answers exactly the endpoints the app's service layer calls,
 * computing each answer from its state: stubs/seed.json, loaded at start and kept in memory.
 * Sign-in is not rebuilt: the seed's "user" is the signed-in user; with no user every call is
 * refused. Run: java com.by.yuquan.stub.BackendServer PORT [SEED_FILE]
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    /** Rows in one page of a paged list. */
    static final int PAGE_SIZE = 10;

    interface Route {
        JsonElement answer(Map<String, String> form) throws Refused;
    }

    static class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer server;
    /** All state, read from the seed and changed by the calls. */
    final JsonObject data;

    public BackendServer(int port, String seedFile) throws Exception {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // service
        route("/api/user/info", form -> user());
        route("/api/user/changeinfo", form -> {
            JsonObject user = user();
            for (String key : new String[]{"nickname", "realname", "mobile", "alipay", "avatar", "wx_number"}) {
                if (form.containsKey(key)) {
                    user.addProperty(key, form.get(key));
                }
            }
            return user;
        });
        route("/api/user/service_qrcode", form -> data.get("service"));
        route("/api/user/privacy", form -> {
            user();
            return data.get("privacy");
        });
        route("/api/user/set_privacy", form -> {
            String type = form.get("type");
            if (!"user".equals(type) && !"order".equals(type)) {
                throw new Refused(1, "未知的设置");
            }
            user();
            JsonObject privacy = data.getAsJsonObject("privacy");
            privacy.addProperty("if_show_" + type, "0".equals(form.get("if_show")) ? 0 : 1);
            return privacy;
        });
        route("/api/withdraw/list", form -> {
            user();
            return page(data.getAsJsonArray("withdrawals"), form);
        });
        // about

        // settings

        // orders

        // collection

        // fans
        route("/api/fans/count", form -> {
            user();
            JsonArray fans = data.getAsJsonObject("fans").getAsJsonArray("list");
            int direct = 0;
            for (JsonElement fan : fans) {
                direct += fan.getAsJsonObject().get("direct").getAsInt();
            }
            JsonObject count = new JsonObject();
            count.addProperty("all", fans.size());
            count.addProperty("direct", direct);
            count.addProperty("indirect", fans.size() - direct);
            return count;
        });
        route("/api/fans/list", form -> {
            user();
            return page(fansList(form), form);
        });
        route("/api/fans/levels", form -> {
            user();
            return data.getAsJsonObject("fans").get("levels");
        });
        route("/api/fans/referrer", form -> {
            user();
            JsonElement referrer = data.getAsJsonObject("fans").get("referrer");
            if (referrer == null || !referrer.isJsonObject()) {
                throw new Refused(1, "暂无推荐人");
            }
            return referrer;
        });

        // withdraw

        // goods

        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The signed-in user, or a refusal when the data has none. */
    JsonObject user() throws Refused {
        if (!data.has("user") || !data.get("user").isJsonObject()) {
            throw new Refused(401, "请先登录");
        }
        return data.getAsJsonObject("user");
    }

    /** Page "page" (from 1) of rows, PAGE_SIZE a page; a page past the end is empty. */
    static JsonArray page(JsonArray rows, Map<String, String> form) {
        int page = Math.max(1, intOf(form, "page", 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            result.add(rows.get(i));
        }
        return result;
    }

    static int intOf(Map<String, String> form, String key, int fallback) {
        try {
            return Integer.parseInt(form.get(key));
        } catch (Exception e) {
            return fallback;
        }
    }

    void route(String path, Route route) {
        server.createContext(path, exchange -> {
            JsonObject body = new JsonObject();
            try {
                Map<String, String> form = form(exchange);
                JsonElement answer;
                synchronized (data) {
                    answer = route.answer(form);
                }
                body.addProperty("code", 0);
                body.addProperty("msg", "ok");
                body.add("data", answer == null ? JsonNull.INSTANCE : answer.deepCopy());
            } catch (Refused refused) {
                body.addProperty("code", refused.code);
                body.addProperty("msg", refused.getMessage());
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static Map<String, String> form(HttpExchange exchange) throws java.io.IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        }
        String query = exchange.getRequestURI().getRawQuery();
        String text = body.toString("UTF-8") + (query == null ? "" : "&" + query);
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /**
     * The user's fans by form type (0 all, 1 direct, 2 indirect), keyword (in the name or id) and
     * level (empty: all), in the order of form sort: 1/2 total down/up, 3/4 orders down/up,
     * 5 newest first, else as stored.
     */
    JsonArray fansList(Map<String, String> form) {
        String type = form.getOrDefault("type", "0");
        String keyword = form.getOrDefault("keyword", "");
        String level = form.getOrDefault("level", "");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement element : data.getAsJsonObject("fans").getAsJsonArray("list")) {
            JsonObject fan = element.getAsJsonObject();
            int direct = fan.get("direct").getAsInt();
            if (("1".equals(type) && direct != 1) || ("2".equals(type) && direct == 1)
                    || !(fan.get("nickname").getAsString().contains(keyword) || fan.get("id").getAsString().contains(keyword))
                    || !(level.isEmpty() || level.equals(fan.get("level").getAsString()))) {
                continue;
            }
            rows.add(fan);
        }
        int sort = intOf(form, "sort", 0);
        if (sort >= 1 && sort <= 5) {
            String key = sort <= 2 ? "total" : sort <= 4 ? "orders" : "time";
            java.util.Comparator<JsonObject> order = sort == 5 ? java.util.Comparator.comparing((JsonObject fan) -> fan.get(key).getAsString())
                    : java.util.Comparator.comparingDouble((JsonObject fan) -> fan.get(key).getAsDouble());
            rows.sort(sort % 2 == 1 ? order.reversed() : order);
        }
        JsonArray result = new JsonArray();
        rows.forEach(result::add);
        return result;
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/seed.json");
        System.out.println("backend stand-in on http://127.0.0.1:" + server.getPort());
    }
}
