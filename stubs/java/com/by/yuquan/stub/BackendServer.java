/*
 * STAND-IN: this is not the app's backend server, which can't be had. It is a small HTTP server
 * (JDK com.sun.net.httpserver) that answers exactly the endpoints the app's service layer calls,
 * computing each answer from its state: stubs/seed.json, loaded at start and kept in memory; it
 * also serves the goods' pictures (/img/...) as plain one-colour images. Sign-in is not rebuilt:
 * the seed's "user" is the signed-in user; with no user the user's calls are refused. Run: java com.by.yuquan.stub.BackendServer PORT [SEED_FILE]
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
    public final JsonObject data;

    public BackendServer(int port, String seedFile) throws Exception {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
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
        route("/api/app/update", form -> data.get("about"));

        route("/api/order/menu", form -> {
            user();
            JsonArray menu = new JsonArray();
            for (JsonElement item : data.getAsJsonObject("orders").getAsJsonArray("menu")) {
                JsonObject entry = item.getAsJsonObject().deepCopy();
                entry.addProperty("url", "http://127.0.0.1:" + getPort() + "/dist/#" + entry.get("url").getAsString());
                menu.add(entry);
            }
            return menu;
        });
        route("/api/order/platforms", form -> data.getAsJsonObject("orders").get("platforms"));
        route("/api/order/list", form -> {
            user();
            return page(orders(form), form);
        });

        // "collection": {"collections": [...], "footprints": [...]}, goods {"id", "type", "title", "pic", "price"}
        for (String kind : new String[]{"collection", "footprint"}) {
            route("/api/" + kind + "/list", form -> {
                user();
                return data.getAsJsonObject("collection").get(kind + "s");
            });
            route("/api/" + kind + "/del", form -> {
                user();
                if (form.getOrDefault("ids", "").isEmpty()) {
                    throw new Refused(1, "请选择要删除的商品");
                }
                java.util.List<String> ids = java.util.Arrays.asList(form.get("ids").split(","));
                JsonArray items = data.getAsJsonObject("collection").getAsJsonArray(kind + "s");
                for (java.util.Iterator<JsonElement> it = items.iterator(); it.hasNext(); ) {
                    if (ids.contains(it.next().getAsJsonObject().get("id").getAsString())) {
                        it.remove();
                    }
                }
                return items;
            });
        }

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

        route("/api/withdraw/info", form -> {
            user();
            return cash();
        });
        route("/api/withdraw/apply", form -> {
            user();
            JsonObject cash = cash();
            boolean wx = "wx".equals(form.get("type"));
            String account = cash.get(wx ? "wx" : "alipay").getAsString();
            java.math.BigDecimal ketixian = cash.get("ketixian").getAsBigDecimal();
            java.math.BigDecimal money;
            try {
                money = new java.math.BigDecimal(form.get("money")).setScale(2, java.math.RoundingMode.HALF_UP);
            } catch (Exception e) {
                money = java.math.BigDecimal.ZERO;
            }
            if (money.signum() <= 0) {
                throw new Refused(1, "提现金额有误");
            }
            if (money.compareTo(ketixian) > 0) {
                throw new Refused(1, "可提现金额不足");
            }
            if (account.isEmpty()) {
                throw new Refused(1, "请先绑定提现账户");
            }
            JsonArray rows = data.getAsJsonArray("withdrawals");
            JsonObject row = new JsonObject();
            row.addProperty("id", rows.size() == 0 ? 1 : rows.get(0).getAsJsonObject().get("id").getAsInt() + 1);
            row.addProperty("money", money.toPlainString());
            row.addProperty("account", (wx ? "微信 " : "支付宝 ") + account);
            row.addProperty("state", "审核中");
            row.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            JsonArray newest = new JsonArray();
            newest.add(row);
            newest.addAll(rows);
            data.add("withdrawals", newest);
            cash.addProperty("ketixian", ketixian.subtract(money).toPlainString());
            cash.addProperty("tixianzhong", cash.get("tixianzhong").getAsBigDecimal().add(money).toPlainString());
            return cash;
        });
        route("/api/profit/info", form -> {
            user();
            JsonObject profit = data.getAsJsonObject("withdraw").getAsJsonObject("profit");
            JsonObject chosen = profit.getAsJsonObject(String.valueOf(form.get("type")));
            if (chosen == null) {
                throw new Refused(1, "未知的平台");
            }
            JsonObject answer = chosen.getAsJsonObject("figures").deepCopy();
            java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
            java.math.BigDecimal unliquidated = java.math.BigDecimal.ZERO;
            for (Map.Entry<String, JsonElement> platform : profit.entrySet()) {
                JsonObject figures = platform.getValue().getAsJsonObject();
                answer.add(platform.getKey() + "_sum_price", figures.get("sum_price"));
                sum = sum.add(figures.get("sum_price").getAsBigDecimal());
                unliquidated = unliquidated.add(figures.get("unliquidated").getAsBigDecimal());
            }
            java.math.BigDecimal withdrawn = java.math.BigDecimal.ZERO;
            for (JsonElement row : data.getAsJsonArray("withdrawals")) {
                if ("已到账".equals(row.getAsJsonObject().get("state").getAsString())) {
                    withdrawn = withdrawn.add(row.getAsJsonObject().get("money").getAsBigDecimal());
                }
            }
            answer.addProperty("credit3", cash().get("ketixian").getAsString());
            answer.addProperty("sum_price", sum.toPlainString());
            answer.addProperty("withdraw", withdrawn.toPlainString());
            answer.addProperty("unliquidated", unliquidated.toPlainString());
            return answer;
        });

        absolutize(data.get("goods"));
        server.createContext("/img/", this::picture);
        route("/api/goods/info", form -> {
            user();
            JsonObject goods = goods(form).deepCopy();
            goods.add("shop", shop(goods));
            goods.addProperty("is_collect", collected(form) == null ? 0 : 1);
            return goods;
        });
        route("/api/goods/comment", form -> {
            JsonObject goods = goods(form);
            JsonArray comments = new JsonArray();
            for (JsonElement comment : data.getAsJsonObject("goods").getAsJsonArray("comments")) {
                JsonObject row = comment.getAsJsonObject();
                if (row.get("type").getAsString().equals(form.get("type")) && row.get("goods_id").getAsString().equals(form.get("id"))) {
                    comments.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("shop", shop(goods));
            answer.addProperty("count", comments.size());
            answer.add("comment", comments.size() == 0 ? JsonNull.INSTANCE : comments.get(0));
            return answer;
        });
        route("/api/goods/collect", form -> {
            user();
            JsonObject goods = goods(form);
            JsonObject row = collected(form);
            if (row != null) {
                collections().remove(row);
            } else {
                row = new JsonObject();
                row.addProperty("id", form.get("id"));
                row.addProperty("type", form.get("type"));
                row.add("title", goods.get("title"));
                row.add("pic", goods.get("pic"));
                row.add("price", goods.get("coupon_price"));
                collections().add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("is_collect", collected(form) == null ? 0 : 1);
            return answer;
        });
        route("/api/goods/share", form -> {
            user();
            JsonObject goods = goods(form).deepCopy();
            goods.add("download_url", data.getAsJsonObject("goods").get("download_url"));
            return goods;
        });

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
     * Orders of the user (form type 1) or the team (2), newest first, narrowed by status ("all" or
     * the status), by day (time "yyyy-MM-dd", empty for any) and by platform (order_type, 0 for any).
     */
    JsonArray orders(Map<String, String> form) {
        JsonObject orders = data.getAsJsonObject("orders");
        String status = form.getOrDefault("status", "all");
        String time = form.getOrDefault("time", "");
        int platform = intOf(form, "order_type", 0);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement item : orders.getAsJsonArray("orders")) {
            JsonObject order = item.getAsJsonObject();
            if (order.get("type").getAsInt() == intOf(form, "type", 1)
                    && ("all".equals(status) || status.equals(order.get("status").getAsString()))
                    && order.get("time").getAsString().startsWith(time)
                    && (platform == 0 || order.get("platform").getAsInt() == platform)) {
                JsonObject row = order.deepCopy();
                for (JsonElement p : orders.getAsJsonArray("platforms")) {
                    if (p.getAsJsonObject().get("id").getAsInt() == order.get("platform").getAsInt()) {
                        row.add("platform_name", p.getAsJsonObject().get("name"));
                    }
                }
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        JsonArray result = new JsonArray();
        rows.forEach(result::add);
        return result;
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

    /** Balance, payout accounts and rules of withdrawals. */
    JsonObject cash() {
        return data.getAsJsonObject("withdraw").getAsJsonObject("cash");
    }

    /** The goods of platform form "type" whose id is form "id", or a refusal. */
    JsonObject goods(Map<String, String> form) throws Refused {
        JsonElement rows = data.getAsJsonObject("goods").get(String.valueOf(form.get("type")));
        for (JsonElement goods : rows == null || !rows.isJsonArray() ? new JsonArray() : rows.getAsJsonArray()) {
            if (goods.getAsJsonObject().get("id").getAsString().equals(form.get("id"))) {
                return goods.getAsJsonObject();
            }
        }
        throw new Refused(1, "商品不存在");
    }

    JsonElement shop(JsonObject goods) {
        for (JsonElement shop : data.getAsJsonObject("goods").getAsJsonArray("shops")) {
            if (shop.getAsJsonObject().get("id").equals(goods.get("shop_id"))) {
                return shop;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The collection area's list, made when the data has none yet. */
    JsonArray collections() {
        if (!data.has("collection")) {
            data.add("collection", new JsonObject());
        }
        JsonObject collection = data.getAsJsonObject("collection");
        if (!collection.has("collections")) {
            collection.add("collections", new JsonArray());
        }
        return collection.getAsJsonArray("collections");
    }

    /** The collection row of the form's goods (same id and type), or null. */
    JsonObject collected(Map<String, String> form) {
        for (JsonElement row : collections()) {
            JsonObject collection = row.getAsJsonObject();
            if (collection.get("id").getAsString().equals(form.get("id")) && collection.get("type").getAsString().equals(form.get("type"))) {
                return collection;
            }
        }
        return null;
    }

    /** Turns the "/..." paths (pictures, links) under value into addresses on this server. */
    private JsonElement absolutize(JsonElement value) {
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                entry.setValue(absolutize(entry.getValue()));
            }
        } else if (value.isJsonArray()) {
            for (int i = 0; i < value.getAsJsonArray().size(); i++) {
                value.getAsJsonArray().set(i, absolutize(value.getAsJsonArray().get(i)));
            }
        } else if (value.isJsonPrimitive() && value.getAsString().startsWith("/")) {
            return new com.google.gson.JsonPrimitive("http://127.0.0.1:" + getPort() + value.getAsString());
        }
        return value;
    }

    /** A plain picture of one colour per name, so the goods' pictures come from this server too. */
    private void picture(HttpExchange exchange) throws java.io.IOException {
        int color = exchange.getRequestURI().getPath().hashCode() & 0xFFFFFF;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 240 * 240; i++) {
            image.setRGB(i % 240, i / 240, color);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/seed.json");
        System.out.println("backend stand-in on http://127.0.0.1:" + server.getPort());
    }
}
