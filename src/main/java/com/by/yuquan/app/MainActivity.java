package com.by.yuquan.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.HashMap;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.jiaquan.JiaquanFenhongActivity;
import com.by.yuquan.app.myselft.setting.PrivacySettingsActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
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

/**
 * The app's start: one button for each screen that no other screen opens.
 */
public class MainActivity extends BaseActivity {
    private LinearLayout main_buttons;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        main_buttons = findViewById(R.id.main_buttons);
        addButton("加权分红", new Intent(this, JiaquanFenhongActivity.class));
        addButton("服务IP设置", new Intent(this, SettingIpActivity.class));
        // service
        addButton("隐私设置", new Intent(this, PrivacySettingsActivity.class));
        addButton("微信号", new Intent(this, WeixNumberActivity.class));
        addButton("联系客服", FragmentContainerActivity.getIntent(this, CustomerServiceFragment.class));

        // about

        // settings

        // orders

        // collection

        // fans

        // withdraw

        // goods
        final EditText goods_id = new EditText(this);
        goods_id.setHint("商品ID：淘宝101 京东201 拼多多301");
        main_buttons.addView(goods_id);
        final Intent[] goods = {new Intent(this, ShopTaobaoInfoactivity.class), new Intent(this, ShopJingDongInfoactivity.class),
                new Intent(this, ShopPddInfoactivity.class), new Intent(this, ShareActivity_2.class).putExtra("type", "tb")};
        String[] goods_names = {"淘宝商品详情", "京东商品详情", "拼多多商品详情", "淘宝商品分享"};
        for (int i = 0; i < goods.length; i++) {
            addButton(goods_names[i], goods[i].putExtra("id", ""));
        }
        goods_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (Intent intent : goods) {
                    intent.putExtra("id", s.toString());
                }
            }
        });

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
        button.setTag(intent);
        button.setOnClickListener(this);
        main_buttons.addView(button);
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastClick()) return;
        startActivity((Intent) v.getTag());
    }
}
