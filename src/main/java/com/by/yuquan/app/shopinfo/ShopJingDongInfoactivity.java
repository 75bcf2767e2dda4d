/*
 * Shows a jd goods: the shared part from ShopInfoBaseActivity, plus the goods' shop name and logo
 * and its detail page in an X5 WebView, and copies the description. onCreate binds the layout
 * before anything touches a view and calls initData last. When the goods arrive, showGoods extends
 * the base version.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

/**
 * A jd goods (the "id" extra) with its shop and, in the X5 WebView, its detail page.
 */
public class ShopJingDongInfoactivity extends ShopInfoBaseActivity {
    @BindView(R.id.shopName_layout)
    RelativeLayout shopName_layout;
    @BindView(R.id.shopLogo)
    ImageView shopLogo;
    @BindView(R.id.shopName)
    TextView shopName_txt;
    @BindView(R.id.gotoShop)
    TextView gotoShop;
    @BindView(R.id.shopdetailsfragment_layout)
    WebView shopdetailsfragment_webveiw;
    @BindView(R.id.tv_detail_more)
    TextView tv_detail_more;
    @BindView(R.id.tv_detail_more_layout)
    LinearLayout tv_detail_more_layout;
    @BindView(R.id.open_icon)
    ImageView open_icon;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopjingdonginfoactivity_layout);
        unbinder = ButterKnife.bind(this);
        form_shop_icon_img.setImageResource(logo());
        // JavaScript is turned on before initData, so it is already on when showGoods loads
        // detail_url.
        shopdetailsfragment_webveiw.getSettings().setJavaScriptEnabled(true);
        initData();
    }

    @Override
    protected String type() {
        return "jd";
    }

    @Override
    protected int logo() {
        return R.mipmap.goods_jd_logo;
    }

    @Override
    protected void showGoods() {
        super.showGoods();
        // Empty arrays: this screen shows no scores, so the shop's score list is never read.
        showShop((HashMap) goods.get("shop"), shopName_txt, shopLogo, new TextView[0], new TextView[0]);
        shopdetailsfragment_webveiw.loadUrl(String.valueOf(goods.get("detail_url")));
    }

    @OnClick(R.id.copy_bu)
    public void copyDes() {
        // Copies what the description view shows at that moment, which is the goods' description
        // once the goods have loaded.
        copy(this, description.getText().toString());
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop() {
        openShop("url");
    }
}
