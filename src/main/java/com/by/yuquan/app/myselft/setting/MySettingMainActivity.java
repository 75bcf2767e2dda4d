/*
 * Fills the settings screen from the stored user, the app version and the cache size, then routes
 * each row tap. onCreate reads the user once through SettingMainActivity.userInfo and shows its
 * id, nickname, realname, wx_number and avatar. The shared helpers in SettingMainActivity clear
 * the cache, log out, open notification settings and open H5 pages, while the other rows start
 * their own activities. Only the wx number is refreshed on return, through onActivityResult.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;
import com.google.gson.JsonObject;

/**
 * My settings: the stored user, the version and the cache size; every row goes through
 * onViewClicked.
 */
public class MySettingMainActivity extends BaseActivity {
    @BindView(R.id.iv_user_logo)
    public ImageView ivUserLogo;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_userid)
    public TextView tvUserid;
    @BindView(R.id.tv_realname)
    public TextView tvRealname;
    @BindView(R.id.tv_weixin_number)
    public TextView tvWeixinNumber;
    @BindView(R.id.tv_version_value)
    public TextView tvVersionValue;
    @BindView(R.id.tv_cache_value)
    public TextView tvCacheValue;
    @BindView(R.id.rl_setting_ip)
    public RelativeLayout rlSettingIp;
    @BindView(R.id.rl_userid)
    public RelativeLayout rl_userid;
    @BindView(R.id.rl_userid_line)
    public View rl_userid_line;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysettingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        // Read once. Names changed on the H5 pages show only after this activity is created again.
        JsonObject user = SettingMainActivity.userInfo(this);
        tvUserid.setText(SettingMainActivity.userValue(user, "id"));
        tvNickname.setText(SettingMainActivity.userValue(user, "nickname"));
        tvRealname.setText(SettingMainActivity.userValue(user, "realname"));
        tvWeixinNumber.setText(SettingMainActivity.userValue(user, "wx_number"));
        // The avatar value is passed to showAvatar as read, and showAvatar puts it into
        // ivUserLogo.
        SettingMainActivity.showAvatar(this, ivUserLogo, SettingMainActivity.userValue(user, "avatar"));
        tvVersionValue.setText(AppUtils.getVerName(this));
        // cacheSize gives the text shown now; the clear button replaces it with the text
        // clearCache returns.
        tvCacheValue.setText(SettingMainActivity.cacheSize(this));
    }

    @OnClick({R.id.rl_setting_ip, R.id.rl_nickname, R.id.rl_realname, R.id.rl_address, R.id.rl_accountnumber, R.id.rl_weixin,
            R.id.rl_notice, R.id.rl_privacy, R.id.rl_feedback, R.id.rl_version, R.id.tv_clear, R.id.exit_login})
    public void onViewClicked(View view) {
        if (!ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_setting_ip:
                startActivity(new Intent(this, SettingIpActivity.class));
                break;
            case R.id.rl_weixin:
                // Uses the same request code as the account screen, so both screens read the
                // answer through wxNumberOf.
                startActivityForResult(new Intent(this, WeixNumberActivity.class), SettingMainActivity.REQUEST_WX_NUMBER);
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, PrivacySettingsActivity.class));
                break;
            case R.id.rl_accountnumber:
                startActivity(new Intent(this, MyAccountnumberSafeActivity.class));
                break;
            case R.id.rl_version:
                startActivity(FragmentContainerActivity.getIntent(this, AboutFragment.class));
                break;
            case R.id.tv_clear:
                // The row shows whatever clearCache returns after clearing, which replaces the
                // size read in onCreate.
                tvCacheValue.setText(SettingMainActivity.clearCache(this));
                break;
            case R.id.exit_login:
                SettingMainActivity.exitLogin(this);
                break;
            case R.id.rl_notice:
                SettingMainActivity.openNotificationSettings(this);
                break;
            case R.id.rl_nickname:
                SettingMainActivity.openH5(this, "nickname");
                break;
            case R.id.rl_realname:
                SettingMainActivity.openH5(this, "realname");
                break;
            case R.id.rl_address:
                SettingMainActivity.openH5(this, "address");
                break;
            case R.id.rl_feedback:
                SettingMainActivity.openH5(this, "feedback");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty or null value leaves tvWeixinNumber as it was.
        String wx_number = SettingMainActivity.wxNumberOf(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(wx_number)) {
            tvWeixinNumber.setText(wx_number);
        }
    }
}
