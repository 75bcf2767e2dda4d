/*
 * Builds a column of buttons in code, each holding its target Intent as the view tag, and onClick
 * reads that tag back and starts it. The goods buttons carry an empty "id" extra as a marker, and
 * at click time the text typed into goods_id replaces it. On creation the screen also fetches the
 * signed-in user and saves it in shared preferences. Clicks pass only when ClickUtils.isFastClick
 * allows them.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.fans.v3.MyFansListFragment_v3;
import com.by.yuquan.app.myselft.jiaquan.JiaquanFenhongActivity;
import com.by.yuquan.app.myselft.mycollection.MyCollectionMainFragment;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.myselft.myorder.MyTeamOrderFragment;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity1;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.shopinfo.ShareActivity_2;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The app's start: one button for each screen that no other screen opens.
 */
public class MainActivity extends BaseActivity {
    /**
     * The column that gets every button and the goods-id field, in the order they are added.
     */
    private LinearLayout main_buttons;
    /**
     * Its text is read when a goods button is tapped, not when the buttons are built, so an id
     * typed later still takes effect.
     */
    private EditText goods_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        main_buttons = findViewById(R.id.main_buttons);
        // Fragment screens go through FragmentContainerActivity.getIntent and activities through a
        // plain Intent; either way the Intent is built once here and reused on every click.
        addButton("加权分红", new Intent(this, JiaquanFenhongActivity.class));
        addButton("联系客服", FragmentContainerActivity.getIntent(this, CustomerServiceFragment.class));

        addButton("设置", new Intent(this, SettingMainActivity.class));
        addButton("我的设置", new Intent(this, MySettingMainActivity.class));

        addButton("我的订单", new Intent(this, MyOrderMainActivity.class));
        addButton("团队订单", FragmentContainerActivity.getIntent(this, MyTeamOrderFragment.class));

        addButton("我的收藏", FragmentContainerActivity.getIntent(this, MyCollectionMainFragment.class));

        addButton("我的粉丝", FragmentContainerActivity.getIntent(this, MyFansListFragment_v3.class));

        addButton("我的收益", new Intent(this, ProfitMainActivity.class));
        addButton("我的收益(二)", new Intent(this, ProfitMainActivity1.class));
        addButton("集分宝提现", FragmentContainerActivity.getIntent(this, ExtractCashFragment.class));

        // Added to the same column between the account buttons and the goods buttons, so it sits
        // directly above the buttons that read it.
        goods_id = new EditText(this);
        goods_id.setHint("商品ID：淘宝101 京东201 拼多多301");
        main_buttons.addView(goods_id);
        // The empty id marks this Intent for onClick, which overwrites the extra on the same
        // Intent object each time the button is tapped.
        addButton("淘宝商品详情", new Intent(this, ShopTaobaoInfoactivity.class).putExtra("id", ""));
        addButton("京东商品详情", new Intent(this, ShopJingDongInfoactivity.class).putExtra("id", ""));
        addButton("拼多多商品详情", new Intent(this, ShopPddInfoactivity.class).putExtra("id", ""));
        // Only id is replaced at click time; the "tb" type stays fixed.
        addButton("淘宝商品分享", new Intent(this, ShareActivity_2.class).putExtra("type", "tb").putExtra("id", ""));

        loadUserInfo();
    }

    /**
     * Loads the signed-in user once at the start and keeps it as JSON under USERINFO, where the
     * screens read it.
     */
    private void loadUserInfo() {
        MySelfService.getInstance(this).getUserInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // The code is compared as text, and only "0" stores the data part as JSON; a
                // failure or any other code leaves an earlier USERINFO in place.
                if ("0".equals(String.valueOf(result.get("code")))) {
                    SharedPreferencesUtils.put(MainActivity.this, "USERINFO", new Gson().toJson(result.get("data")));
                }
            }

            @Override
            public void fail(HashMap result) {
            }
        }, this));
    }

    private void addButton(String text, Intent intent) {
        Button button = new Button(this);
        button.setText(text);
        // Every button shares this activity as its click listener, so the tag is the only thing
        // that tells them apart in onClick.
        button.setTag(intent);
        button.setOnClickListener(this);
        main_buttons.addView(button);
    }

    @Override
    public void onClick(View v) {
        // The click goes on only when isFastClick returns true; otherwise it is dropped.
        if (!ClickUtils.isFastClick()) return;
        // In this activity only addButton registers this listener, so the tag is always an Intent.
        Intent intent = (Intent) v.getTag();
        // The goods screens open the goods whose id is typed in goods_id.
        if (intent.hasExtra("id")) {
            // For example, typing 101 and tapping the Taobao button opens the goods with id "101";
            // an empty field sends an empty id.
            intent.putExtra("id", goods_id.getText().toString());
        }
        startActivity(intent);
    }
}
