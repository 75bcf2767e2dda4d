/*
 * Fills the account screen from the stored user and routes each row tap. onCreate reads the user
 * once through SettingMainActivity.userInfo and shows its wx_number, alipay and mobile values
 * through userValue. The wx row is opened for a result with REQUEST_WX_NUMBER, and
 * onActivityResult shows what wxNumberOf returns. The other rows open their H5 pages by name
 * through SettingMainActivity.openH5.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;
import com.google.gson.JsonObject;

/**
 * Account and safety: the stored WeChat id, Alipay account and mobile; the WeChat row opens
 * WeixNumberActivity, the others their H5 pages.
 */
public class MyAccountnumberSafeActivity extends BaseActivity {
    @BindView(R.id.tv_wx)
    public TextView tvWx;
    @BindView(R.id.tv_zfb)
    public TextView tvZfb;
    @BindView(R.id.tv_mobile)
    public TextView tvMobile;
    @BindView(R.id.tv_tb_auth)
    public TextView tvTbAuth;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccountnumbersafeactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("账号与安全");
        // Read once. Values changed on the H5 pages show only after the activity is created again,
        // except the wx number, which comes back as a result.
        JsonObject user = SettingMainActivity.userInfo(this);
        tvWx.setText(SettingMainActivity.userValue(user, "wx_number"));
        tvZfb.setText(SettingMainActivity.userValue(user, "alipay"));
        tvMobile.setText(SettingMainActivity.userValue(user, "mobile"));
    }

    @OnClick({R.id.rl_wx, R.id.rl_zfb, R.id.rl_mobile, R.id.rl_tb_auth, R.id.rl_pay_pwd, R.id.rl_account_cancellation})
    public void onViewClicked(View view) {
        if (!ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_wx:
                // Started for a result so the new number can be shown on return without reading
                // the user again.
                startActivityForResult(new Intent(this, WeixNumberActivity.class), SettingMainActivity.REQUEST_WX_NUMBER);
                break;
            case R.id.rl_zfb:
                SettingMainActivity.openH5(this, "bindzfb");
                break;
            case R.id.rl_mobile:
                SettingMainActivity.openH5(this, "changemobile");
                break;
            case R.id.rl_tb_auth:
                SettingMainActivity.openH5(this, "taobaoauth");
                break;
            case R.id.rl_pay_pwd:
                SettingMainActivity.openH5(this, "paypwd");
                break;
            case R.id.rl_account_cancellation:
                SettingMainActivity.openH5(this, "cancellation");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // wxNumberOf receives the request code, result code and data of every result. An empty or
        // null value leaves the shown number as it was.
        String wx_number = SettingMainActivity.wxNumberOf(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(wx_number)) {
            tvWx.setText(wx_number);
        }
    }
}
