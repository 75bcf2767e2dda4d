/*
 * Opens the rebate H5 page by putting the url extra into its own launch intent ahead of the web
 * view parent's setup.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;

/**
 * The H5 page of the operator's rebates.
 */
public class FanyongActivity extends AutoWebViewActivity1 {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the parent's setup already sees the url.
        getIntent().putExtra("url", Url.getInstance().BASE_HTML_URL + "/fanyong");
        super.onCreate(savedInstanceState);
    }
}
