/*
 * Shows a pdd goods: the shared part from ShopInfoBaseActivity, plus its shop with three labelled
 * scores, the platform logo in two places, and a copy button for the description. onCreate binds
 * first and calls initData last, since the logo calls and initData touch bound views.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;

import java.util.HashMap;

/**
 * A pdd goods (the "id" extra) with its shop and the shop's three scores.
 */
public class ShopPddInfoactivity extends ShopInfoBaseActivity {
    @BindView(R.id.shopcomment_from_logo)
    ImageView shopcomment_from_logo;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.shopIcon)
    ImageView shopIcon;
    @BindView(R.id.score_1)
    TextView score_1;
    @BindView(R.id.score_2)
    TextView score_2;
    @BindView(R.id.score_3)
    TextView score_3;
    @BindView(R.id.score_1_txt)
    TextView score_1_txt;
    @BindView(R.id.rl_score1)
    RelativeLayout rl_score1;
    @BindView(R.id.rl_score2)
    RelativeLayout rl_score2;
    @BindView(R.id.rl_score3)
    RelativeLayout rl_score3;
    @BindView(R.id.score_2_txt)
    TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    TextView score_3_txt;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;
    @BindView(R.id.gotoShop)
    TextView gotoShop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoppddinfoactivity_layout);
        unbinder = ButterKnife.bind(this);
        shopcomment_from_logo.setImageResource(logo());
        form_shop_icon_img.setImageResource(logo());
        initData();
    }

    @Override
    protected String type() {
        return "pdd";
    }

    @Override
    protected int logo() {
        return R.mipmap.goods_pdd_logo;
    }

    @Override
    protected void showGoods() {
        super.showGoods();
        // Labels and scores pair up by position. The first map of the shop's scores list fills
        // score_1_txt and score_1, and so on, so that list needs at least three entries.
        showShop((HashMap) goods.get("shop"), shopName, shopIcon, new TextView[]{score_1_txt, score_2_txt, score_3_txt},
                new TextView[]{score_1, score_2, score_3});
    }

    @OnClick(R.id.copy_bu)
    public void copyDes() {
        copy(this, description.getText().toString());
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop(View view) {
        // Opens the shop's "url" link; nothing happens before the goods arrive.
        openShop("url");
    }
}
