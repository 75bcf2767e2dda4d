/*
 * Chooses the backend address once at process start from the server choice saved in shared
 * preferences. It writes that address and the page address into the Url singleton, then calls
 * setAttributeValue last, after both are set.
 */
package com.by.yuquan.app;

import android.app.Application;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

public class AppApplication extends Application {
    /**
     * Text shown on empty lists; empty keeps each layout's own text.
     */
    public static String NODATA_TEXT = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // The server chosen in SettingIpActivity: 1 the main server, 2 the test server, 3 the
        // custom address stored with it.
        int ip_state = (int) SharedPreferencesUtils.get(this, "ip_state", 2);
        Url url = Url.getInstance();
        if (ip_state == 1) {
            url.BASEURL = "http://api.example";
        } else if (ip_state == 3) {
            url.BASEURL = String.valueOf(SharedPreferencesUtils.get(this, "ip_zdy_url", "http://test-api.example"));
        } else {
            url.BASEURL = "http://test-api.example";
        }
        url.BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", "http://test-api.example/dist/#"));
        url.setAttributeValue();
    }
}
