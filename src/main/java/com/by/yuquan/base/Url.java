/*
 * Builds every endpoint from one base. The constructor, and any later setAttributeValue() call,
 * join BASEURL with a fixed path into public fields that callers read from the shared instance.
 * Changing BASEURL alone leaves all endpoints on the old server. BASE_HTML_URL is never rebuilt
 * from BASEURL and must be set by itself.
 */
package com.by.yuquan.base;

/**
 * Addresses of the backend: BASEURL for the API, BASE_HTML_URL for the H5 pages. Every endpoint
 * is built from BASEURL by setAttributeValue(), which runs again whenever BASEURL changes.
 */
public class Url {
    private static Url instance;

    /**
     * BASEURL must not end with a slash, because every path begins with one: a base ending in "/"
     * would give "//api/user/info".
     */
    public String BASEURL = "http://test-api.example";
    public String BASE_HTML_URL = "http://test-api.example/dist/#";

    public String USER_INFO;
    public String USER_CHANGEINFO;
    public String USER_SERVICE_QRCODE;
    public String PRIVACY_SETTINGS;
    public String SET_PRIVACY_SETTINGS;
    public String WITHDRAW_LIST;
    public String APP_UPDATE;

    public String ORDER_MENU;
    public String ORDER_PLATFORMS;
    public String ORDER_LIST;

    public String COLLECTION_LIST;
    public String COLLECTION_DEL;
    public String FOOTPRINT_LIST;
    public String FOOTPRINT_DEL;

    public String FANS_COUNT;
    public String FANS_LIST;
    public String FANS_LEVELS;
    public String FANS_REFERRER;

    public String WITHDRAW_INFO;
    public String WITHDRAW_APPLY;
    public String PROFIT_INFO;

    public String GOODS_INFO;
    public String GOODS_COMMENT;
    public String GOODS_COLLECT;
    public String GOODS_SHARE;

    private Url() {
        setAttributeValue();
    }

    /**
     * Synchronized so that two threads asking at once get the same instance. The lock covers only
     * creation, not later field writes.
     */
    public static synchronized Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    /**
     * Overwrites every endpoint field from the current BASEURL; with a base B, USER_INFO becomes B
     * + "/api/user/info". Any endpoint string a caller copied earlier keeps its old value.
     */
    public void setAttributeValue() {
        USER_INFO = BASEURL + "/api/user/info";
        USER_CHANGEINFO = BASEURL + "/api/user/changeinfo";
        USER_SERVICE_QRCODE = BASEURL + "/api/user/service_qrcode";
        PRIVACY_SETTINGS = BASEURL + "/api/user/privacy";
        SET_PRIVACY_SETTINGS = BASEURL + "/api/user/set_privacy";
        WITHDRAW_LIST = BASEURL + "/api/withdraw/list";
        APP_UPDATE = BASEURL + "/api/app/update";

        ORDER_MENU = BASEURL + "/api/order/menu";
        ORDER_PLATFORMS = BASEURL + "/api/order/platforms";
        ORDER_LIST = BASEURL + "/api/order/list";

        COLLECTION_LIST = BASEURL + "/api/collection/list";
        COLLECTION_DEL = BASEURL + "/api/collection/del";
        FOOTPRINT_LIST = BASEURL + "/api/footprint/list";
        FOOTPRINT_DEL = BASEURL + "/api/footprint/del";

        FANS_COUNT = BASEURL + "/api/fans/count";
        FANS_LIST = BASEURL + "/api/fans/list";
        FANS_LEVELS = BASEURL + "/api/fans/levels";
        FANS_REFERRER = BASEURL + "/api/fans/referrer";

        WITHDRAW_INFO = BASEURL + "/api/withdraw/info";
        WITHDRAW_APPLY = BASEURL + "/api/withdraw/apply";
        PROFIT_INFO = BASEURL + "/api/profit/info";

        GOODS_INFO = BASEURL + "/api/goods/info";
        GOODS_COMMENT = BASEURL + "/api/goods/comment";
        GOODS_COLLECT = BASEURL + "/api/goods/collect";
        GOODS_SHARE = BASEURL + "/api/goods/share";

    }
}
