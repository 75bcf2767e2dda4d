/*
 * Wraps each account, order, fans, withdrawal and goods endpoint as a one-line call that builds a
 * form and hands it to post. post runs request on a shared cached thread pool, parses the answer
 * with JsonParser and turns it with toJava into plain HashMap, ArrayList and boxed values. It then
 * calls the listener's success or fail on that pool thread, never on the main thread, so callers
 * must move UI work onto their own Handler. One instance is shared through getInstance and holds
 * only the application context.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.text.TextUtils;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The user's side of the backend. Each call posts its form to an endpoint of Url off the main
 * thread; the answer ({"code", "msg", "data"}) goes to success as a HashMap whatever its code,
 * and a call that could not be made goes to fail.
 */
public class MySelfService {
    /**
     * Created lazily by the synchronized getInstance, so the first Context passed in is used and
     * later ones are ignored.
     */
    private static MySelfService instance;
    /**
     * A cached pool starts a new thread whenever all threads are busy, so parallel calls never
     * wait on each other, and idle threads are reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Context context;

    private MySelfService(Context context) {
        // The application context keeps this long-lived singleton from holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService(context);
        }
        return instance;
    }

    public void getUserInfo(OnLoadListener<HashMap> listener) {
        // There are no form fields; the empty map writes an empty body.
        post(Url.getInstance().USER_INFO, new HashMap<String, String>(), listener);
    }

    /**
     * Changes the user's fields; only the non-empty ones are sent.
     */
    public void changeUserInfo(String nickname, String realname, String mobile, String alipay, String avatar,
                               String wx_number, OnLoadListener<HashMap> listener) {
        // Fields that are null or "" are not sent. For example, only nickname "abc" gives the body
        // "nickname=abc", and all empty posts an empty form.
        HashMap<String, String> params = new HashMap<>();
        putNotEmpty(params, "nickname", nickname);
        putNotEmpty(params, "realname", realname);
        putNotEmpty(params, "mobile", mobile);
        putNotEmpty(params, "alipay", alipay);
        putNotEmpty(params, "avatar", avatar);
        putNotEmpty(params, "wx_number", wx_number);
        post(Url.getInstance().USER_CHANGEINFO, params, listener);
    }

    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_SERVICE_QRCODE, new HashMap<String, String>(), listener);
    }

    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().PRIVACY_SETTINGS, new HashMap<String, String>(), listener);
    }

    /**
     * type is "user" or "order"; a checked switch hides that part, so it is sent as if_show 0.
     */
    public void setPrivacySettings(String type, boolean ischeck, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        // ischeck true sends if_show=0; false sends if_show=1.
        params.put("if_show", ischeck ? "0" : "1");
        post(Url.getInstance().SET_PRIVACY_SETTINGS, params, listener);
    }

    public void withdrawList_userMoney(int page, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        // The page is sent as decimal text; no lower bound is checked here.
        params.put("page", String.valueOf(page));
        post(Url.getInstance().WITHDRAW_LIST, params, listener);
    }

    /**
     * The newest version of the app: data {"version", "download_url"}.
     */
    public void appUpdate(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().APP_UPDATE, new HashMap<String, String>(), listener);
    }

    public void getOrderMenu(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().ORDER_MENU, new HashMap<String, String>(), listener);
    }

    public void getOrderPlatforms(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().ORDER_PLATFORMS, new HashMap<String, String>(), listener);
    }

    /**
     * type 1 the user's orders, 2 the team's; status "all" or one status; time a day "yyyy-MM-dd"
     * or empty; order_type a platform id or 0 for all.
     */
    public void getOrderList(int type, String status, int page, String time, int order_type, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        // status and time are put in as given; a null one makes URLEncoder throw in request, so
        // the call ends in fail. Pass "" for no day.
        params.put("status", status);
        params.put("page", String.valueOf(page));
        params.put("time", time);
        params.put("order_type", String.valueOf(order_type));
        post(Url.getInstance().ORDER_LIST, params, listener);
    }

    public void getCollectionList(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().COLLECTION_LIST, new HashMap<String, String>(), listener);
    }

    /**
     * ids: the goods ids to delete, comma-separated.
     */
    public void delCollection(String ids, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        // The whole ids string is one field; its commas become %2C in the encoded form.
        params.put("ids", ids);
        post(Url.getInstance().COLLECTION_DEL, params, listener);
    }

    public void getFootprintList(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().FOOTPRINT_LIST, new HashMap<String, String>(), listener);
    }

    public void delFootprint(String ids, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", ids);
        post(Url.getInstance().FOOTPRINT_DEL, params, listener);
    }

    public void getFansCount(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().FANS_COUNT, new HashMap<String, String>(), listener);
    }

    /**
     * type 0 all, 1 direct, 2 indirect; keyword is looked for in the name and the id; sort 0 the
     * default order, 1/2 总转 down/up, 3/4 order count down/up, 5 newest first; an empty level
     * means every level.
     */
    public void getFansList(String type, String keyword, String sort, String level, int page, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        // All four text arguments must be non-null for the same reason as in getOrderList; "" is
        // sent as an empty value.
        params.put("type", type);
        params.put("keyword", keyword);
        params.put("sort", sort);
        params.put("level", level);
        params.put("page", String.valueOf(page));
        post(Url.getInstance().FANS_LIST, params, listener);
    }

    public void getFansLevels(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().FANS_LEVELS, new HashMap<String, String>(), listener);
    }

    public void getMyReferrer(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().FANS_REFERRER, new HashMap<String, String>(), listener);
    }

    /**
     * Balance, payout accounts and rules of withdrawals.
     */
    public void withdrawInfo(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().WITHDRAW_INFO, new HashMap<String, String>(), listener);
    }

    /**
     * Withdraws money to the account of type "alipay" or "wx"; data is the new balance.
     */
    public void withdraw(String money, String type, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        // money is sent as text, with no number check here.
        params.put("money", money);
        params.put("type", type);
        post(Url.getInstance().WITHDRAW_APPLY, params, listener);
    }

    /**
     * Profit figures, those of the periods for platform type "tb", "jd" or "pdd".
     */
    public void profitInfo(String type, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        post(Url.getInstance().PROFIT_INFO, params, listener);
    }

    /**
     * The goods of platform type ("tb", "jd", "pdd") with its shop and whether it is collected.
     */
    public void getGoodsInfo(String type, String id, OnLoadListener<HashMap> listener) {
        // goodsParams builds the same {type, id} form used by all four goods calls.
        post(Url.getInstance().GOODS_INFO, goodsParams(type, id), listener);
    }

    /**
     * The goods' shop, its comment count and its first comment.
     */
    public void getGoodsComment(String type, String id, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().GOODS_COMMENT, goodsParams(type, id), listener);
    }

    /**
     * Adds the goods to the collection, or removes it when it is there; data.is_collect tells which.
     */
    public void collectGoods(String type, String id, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().GOODS_COLLECT, goodsParams(type, id), listener);
    }

    public void getGoodsShare(String type, String id, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().GOODS_SHARE, goodsParams(type, id), listener);
    }

    private static HashMap<String, String> goodsParams(String type, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("id", id);
        return params;
    }

    private static void putNotEmpty(HashMap<String, String> params, String key, String value) {
        // TextUtils.isEmpty treats null and "" alike, so both are skipped.
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    private void post(final String url, final HashMap<String, String> params, final OnLoadListener<HashMap> listener) {
        // post returns at once; the listener is the only way to get the answer.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HashMap result;
                try {
                    // Every failure in request, parsing or conversion goes to fail. This includes
                    // a non-200 status and a top-level answer that is not a JSON object, which
                    // fails the HashMap cast.
                    result = (HashMap) toJava(JsonParser.parseString(request(url, params)));
                } catch (Exception e) {
                    HashMap error = new HashMap();
                    // fail gets a map with only "msg": the exception message, or "null" when there
                    // is none.
                    error.put("msg", String.valueOf(e.getMessage()));
                    listener.fail(error);
                    return;
                }
                // success is called outside the try, so an exception thrown by the listener is not
                // turned into a fail call.
                listener.success(result);
            }
        });
    }

    private static String request(String url, HashMap<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        // For example, {type=tb, id=12} gives "type=tb&id=12" or "id=12&type=tb", because HashMap
        // order is not fixed.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Keys and values are encoded as UTF-8 form text; for example, a space becomes "+".
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Ten seconds to connect and ten seconds for each read wait.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            // Output and the method must be set before getOutputStream opens the connection and
            // sends the body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200 throws, so an error page never reaches toJava.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The body is copied in 4 KB chunks until read returns -1.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            // disconnect runs on success and after every throw above.
            connection.disconnect();
        }
    }

    /**
     * JSON into HashMap, ArrayList, String, Boolean, Long (whole numbers) and Double, so that
     * String.valueOf of a code 0 reads "0".
     */
    private static Object toJava(JsonElement element) {
        // Objects become HashMaps keyed by field name, converted recursively.
        if (element.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toJava(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            // JSON null becomes Java null, which both HashMap and ArrayList accept as a value.
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String number = primitive.getAsString();
            // Integers without a fraction or exponent match the pattern: "0" gives Long 0, "-5"
            // gives Long -5, "2.50" gives Double 2.5 and "1e3" gives Double 1000.0. An integer
            // beyond the long range throws, so the call ends in fail.
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }
        // The remaining primitives are strings and come back unchanged.
        return primitive.getAsString();
    }
}
