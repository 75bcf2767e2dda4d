/*
 * Shows a web page by writing its address, the base HTML address plus /jiaquanguize, into the
 * intent's url extra before the inherited onCreate runs.
 */
package com.by.yuquan.app.myselft.jiaquan;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;

/**
 * The H5 page of the weighted dividend rules.
 */
public class JiaquanGuizeActivity extends AutoWebViewActivity1 {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getIntent().putExtra("url", Url.getInstance().BASE_HTML_URL + "/jiaquanguize");
        super.onCreate(savedInstanceState);
    }
}
