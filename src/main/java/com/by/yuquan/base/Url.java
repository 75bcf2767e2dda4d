package com.by.yuquan.base;

/**
 * Addresses of the backend: BASEURL for the API, BASE_HTML_URL for the H5 pages. Every endpoint
 * is built from BASEURL by setAttributeValue(), which runs again whenever BASEURL changes.
 */
public class Url {
    private static Url instance;

    public String BASEURL = "http://test-api.example";
    public String BASE_HTML_URL = "http://test-api.example/dist/#";

    public String USER_INFO;
    public String USER_CHANGEINFO;
    public String USER_SERVICE_QRCODE;
    public String PRIVACY_SETTINGS;
    public String SET_PRIVACY_SETTINGS;
    public String WITHDRAW_LIST;
    // about

    // settings

    // orders

    // collection

    // fans

    // withdraw

    // goods
    public String GOODS_INFO;
    public String GOODS_COMMENT;
    public String GOODS_COLLECT;
    public String GOODS_SHARE;

    private Url() {
        setAttributeValue();
    }

    public static synchronized Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    public void setAttributeValue() {
        USER_INFO = BASEURL + "/api/user/info";
        USER_CHANGEINFO = BASEURL + "/api/user/changeinfo";
        USER_SERVICE_QRCODE = BASEURL + "/api/user/service_qrcode";
        PRIVACY_SETTINGS = BASEURL + "/api/user/privacy";
        SET_PRIVACY_SETTINGS = BASEURL + "/api/user/set_privacy";
        WITHDRAW_LIST = BASEURL + "/api/withdraw/list";
        // about

        // settings

        // orders

        // collection

        // fans

        // withdraw

        // goods
        GOODS_INFO = BASEURL + "/api/goods/info";
        GOODS_COMMENT = BASEURL + "/api/goods/comment";
        GOODS_COLLECT = BASEURL + "/api/goods/collect";
        GOODS_SHARE = BASEURL + "/api/goods/share";

    }
}
