package com.by.yuquan.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.HashMap;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.jiaquan.JiaquanFenhongActivity;
import com.by.yuquan.app.myselft.mycollection.MyCollectionMainFragment;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.myselft.myorder.MyTeamOrderFragment;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity1;
import com.by.yuquan.app.myselft.setting.PrivacySettingsActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.app.service.MySelfService;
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
        // service
        addButton("联系客服", FragmentContainerActivity.getIntent(this, CustomerServiceFragment.class));

        // about

        // settings
        addButton("设置", new Intent(this, SettingMainActivity.class));
        addButton("我的设置", new Intent(this, MySettingMainActivity.class));

        // orders
        addButton("我的订单", new Intent(this, MyOrderMainActivity.class));
        addButton("团队订单", FragmentContainerActivity.getIntent(this, MyTeamOrderFragment.class));

        // collection
        addButton("我的收藏", FragmentContainerActivity.getIntent(this, MyCollectionMainFragment.class));

        // fans
        addButton("我的粉丝", FragmentContainerActivity.getIntent(this, com.by.yuquan.app.myselft.fans.v3.MyFansListFragment_v3.class));

        // withdraw
        addButton("我的收益", new Intent(this, ProfitMainActivity.class));
        addButton("我的收益(二)", new Intent(this, ProfitMainActivity1.class));
        addButton("集分宝提现", FragmentContainerActivity.getIntent(this, ExtractCashFragment.class));

        // goods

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
