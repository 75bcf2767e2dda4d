/*
 * Opens an agreement H5 page by writing the url extra into its own launch intent before the web
 * view parent's setup runs.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;

/**
 * The H5 page of the agreement named by the "type" extra (a String: "1" privacy policy, "2" user
 * agreement, "3" trade agreement).
 */
public class AboutAgreementActivity extends AutoWebViewActivity1 {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Put before super.onCreate so the url extra is already in the intent when the parent's
        // setup reads its extras.
        getIntent().putExtra("url", Url.getInstance().BASE_HTML_URL + "/agreement/" + getIntent().getStringExtra("type"));
        super.onCreate(savedInstanceState);
    }
}
