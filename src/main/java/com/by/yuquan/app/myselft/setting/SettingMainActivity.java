/*
 * Shows the stored user, the app version and the cache size on the settings screen, and turns each
 * row tap into a screen, an H5 page or a system action. onCreate fills the labels once through
 * userInfo and userValue; only the WeChat number is updated afterwards, by onActivityResult from
 * WeixNumberActivity's answer. Every tap handler first calls ClickUtils.isFastClick and goes on
 * only when it returns true. The static helpers keep no state and take the Activity or Context
 * they need, so other settings screens call them the same way.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.MainActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;

/**
 * Settings screen: the stored user, the version and the cache size; each row opens its screen or
 * H5 page. The static helpers here serve the other settings screens too.
 */
public class SettingMainActivity extends BaseActivity {
    /** Request code of WeixNumberActivity, which answers with result code 0x02 and wx_number. */
    static final int REQUEST_WX_NUMBER = 1;

    /**
     * Each bound view is null until ButterKnife.bind in onCreate has run, so none may be touched
     * before it.
     */
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.userid)
    public TextView userid;
    @BindView(R.id.nicheng_text)
    public TextView nicheng_text;
    @BindView(R.id.wxNumber_text)
    public TextView wxNumber_text;
    @BindView(R.id.user_logo)
    public ImageView user_logo;
    @BindView(R.id.totalcachesize)
    public TextView totalcachesize;
    @BindView(R.id.weixin_right_txt)
    public TextView weixin_right_txt;
    @BindView(R.id.bingding_mobile_layout)
    public RelativeLayout bingding_mobile_layout;
    @BindView(R.id.bingding_mobile_txt)
    public TextView bingding_mobile_txt;
    @BindView(R.id.bingding_zfb_txt)
    public TextView bingding_zfb_txt;
    @BindView(R.id.zfbNumber_text)
    public TextView zfbNumber_text;
    @BindView(R.id.weixin_binding_right_txt)
    public TextView weixin_binding_right_txt;
    @BindView(R.id.versionName)
    public TextView versionName;
    @BindView(R.id.taobao_shouquan)
    public TextView taobao_shouquan;
    @BindView(R.id.realname_label)
    public TextView realname_label;
    @BindView(R.id.realname_text)
    public TextView realname_text;
    @BindView(R.id.changeRealname)
    public TextView changeRealname;
    @BindView(R.id.setting_ip)
    public RelativeLayout setting_ip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmainactivity_layout);
        // bind needs the layout to be set first; the returned binder is kept in the inherited
        // unbinder field.
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        // The title bar's right text becomes the edit button, which onEditBtnClick turns into the
        // editinfo page.
        right_text.setText("编辑");
        right_text_layout.setVisibility(View.VISIBLE);
        // Parsed once here; a missing key shows as empty text rather than "null" because userValue
        // maps it to "".
        JsonObject user = userInfo(this);
        userid.setText(userValue(user, "id"));
        nicheng_text.setText(userValue(user, "nickname"));
        realname_text.setText(userValue(user, "realname"));
        wxNumber_text.setText(userValue(user, "wx_number"));
        bingding_mobile_txt.setText(userValue(user, "mobile"));
        zfbNumber_text.setText(userValue(user, "alipay"));
        showAvatar(this, user_logo, userValue(user, "avatar"));
        versionName.setText(AppUtils.getVerName(this));
        // The size is measured on the main thread while the screen is created, walking the whole
        // cache folder.
        totalcachesize.setText(cacheSize(this));
    }

    @OnClick(R.id.setting_ip)
    public void onSettingIPClcik(View view) {
        // Here and in every handler below, the action runs only when isFastClick returns true; the
        // early-return form and the if-call form mean the same.
        if (!ClickUtils.isFastClick()) return;
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    @OnClick(R.id.weixNumber_layout)
    public void addWeiNumber() {
        if (!ClickUtils.isFastClick()) return;
        // Started for a result so that onActivityResult can show the new number without reading
        // USERINFO again.
        startActivityForResult(new Intent(this, WeixNumberActivity.class), REQUEST_WX_NUMBER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // wxNumberOf returns null for any other request, so results of other screens leave the
        // label alone; an empty number also keeps the old text.
        String wx_number = wxNumberOf(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(wx_number)) {
            wxNumber_text.setText(wx_number);
        }
    }

    @OnClick(R.id.privacy_settings_layout)
    public void setPrivacy() {
        if (!ClickUtils.isFastClick()) return;
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    @OnClick(R.id.checkappupdate)
    public void checkappupdate() {
        if (!ClickUtils.isFastClick()) return;
        UpdateAppUtil.getInstance(this).updateApp(true, null);
    }

    @OnClick(R.id.setting_clear)
    public void clearMemory() {
        if (!ClickUtils.isFastClick()) return;
        // The label shows the size measured after deleting, so files that could not be deleted
        // still count.
        totalcachesize.setText(clearCache(this));
    }

    @OnClick(R.id.exit_login)
    public void exitLoginClick() {
        if (!ClickUtils.isFastClick()) return;
        // exitLogin finishes this screen, so nothing should run after it.
        exitLogin(this);
    }

    @OnClick(R.id.messageremind_layout)
    public void settingMsgRemid() {
        if (!ClickUtils.isFastClick()) return;
        openNotificationSettings(this);
    }

    @OnClick(R.id.right_text_layout)
    public void onEditBtnClick() {
        // For example, editinfo opens BASE_HTML_URL + "/editinfo" through openH5.
        if (ClickUtils.isFastClick()) openH5(this, "editinfo");
    }

    @OnClick(R.id.changeNickname)
    public void changeNickname() {
        if (ClickUtils.isFastClick()) openH5(this, "nickname");
    }

    @OnClick(R.id.changeRealname)
    public void changeRealname() {
        if (ClickUtils.isFastClick()) openH5(this, "realname");
    }

    @OnClick(R.id.bingding_mobile_layout)
    public void setMobile() {
        if (ClickUtils.isFastClick()) openH5(this, "bindmobile");
    }

    @OnClick(R.id.chagedPhone)
    public void chagedPhone() {
        if (ClickUtils.isFastClick()) openH5(this, "changemobile");
    }

    @OnClick(R.id.chagedPWD)
    public void chagedPWD() {
        if (ClickUtils.isFastClick()) openH5(this, "changepwd");
    }

    @OnClick(R.id.rl_set_password)
    public void setTransactionPWD() {
        if (ClickUtils.isFastClick()) openH5(this, "paypwd");
    }

    @OnClick(R.id.bingding_zfb_layout)
    public void bindingZFB() {
        if (ClickUtils.isFastClick()) openH5(this, "bindzfb");
    }

    @OnClick(R.id.bingding_wx_layout)
    public void bindingWX() {
        if (ClickUtils.isFastClick()) openH5(this, "bindwx");
    }

    @OnClick(R.id.myLabelLayout)
    public void myLabelClick() {
        if (ClickUtils.isFastClick()) openH5(this, "mylabel");
    }

    @OnClick(R.id.taobaorenzheng)
    public void taobaorenzheng() {
        if (ClickUtils.isFastClick()) openH5(this, "taobaoauth");
    }

    /** The stored USERINFO, or an empty object when there is none. */
    static JsonObject userInfo(Context context) {
        // SharedPreferencesUtils.get's result goes through String.valueOf before parsing; a null
        // parse result and any parse error both end in an empty object, so callers never get null.
        try {
            JsonObject user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", "")), JsonObject.class);
            return user == null ? new JsonObject() : user;
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    static String userValue(JsonObject user, String key) {
        // Gives "" for a missing key and for JSON null; any other primitive comes back as its
        // text, e.g. id 123 gives "123". The value is expected to be a primitive, not an object or
        // array.
        JsonElement value = user.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static void showAvatar(Activity activity, ImageView view, String avatar) {
        // An empty or null avatar leaves whatever image the layout shows.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(activity).load(avatar).into(view);
        }
    }

    /** The wx_number WeixNumberActivity answered with, or null for any other result. */
    static String wxNumberOf(int requestCode, int resultCode, Intent data) {
        // All three checks must pass: request code REQUEST_WX_NUMBER, result code 0x02 and a
        // non-null Intent; for example, result code RESULT_OK (-1) gives null.
        return requestCode == REQUEST_WX_NUMBER && resultCode == 0x02 && data != null ? data.getStringExtra("wx_number") : null;
    }

    /** Size of the app's cache folder, as text. */
    static String cacheSize(Context context) {
        // Only the internal folder from getCacheDir is measured.
        return Formatter.formatFileSize(context, sizeOf(context.getCacheDir()));
    }

    /** Deletes what the cache folder holds and returns its new size as text. */
    static String clearCache(Context context) {
        // The folder itself stays; only its contents go, and then it is measured again.
        deleteContents(context.getCacheDir());
        return cacheSize(context);
    }

    private static long sizeOf(File file) {
        // Only file lengths are added; a folder counts as the sum of its children. For example, a
        // folder with files of 100 and 50 bytes and an empty subfolder counts 150.
        long size = file.isFile() ? file.length() : 0;
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion
        // there.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are emptied first because File.delete fails on a non-empty folder; a
                // failed delete is ignored.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /** Removes the stored user and goes back to the start. */
    static void exitLogin(Activity activity) {
        // The stored user is gone before MainActivity starts.
        SharedPreferencesUtils.remove(activity, "USERINFO");
        // CLEAR_TOP closes the activities above an existing MainActivity in the task; finish then
        // ends this screen as well.
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        activity.finish();
    }

    /** The system's notification settings of this app (extras for API 26+ and for older). */
    static void openNotificationSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())
                .putExtra("app_package", activity.getPackageName())
                .putExtra("app_uid", activity.getApplicationInfo().uid));
    }

    /** H5 page X of the account, in AutoWebViewActivity1. */
    static void openH5(Activity activity, String page) {
        // For example, page "bindzfb" gives BASE_HTML_URL + "/bindzfb"; the page name is appended
        // as it is, without encoding.
        activity.startActivity(new Intent(activity, AutoWebViewActivity1.class)
                .putExtra("url", Url.getInstance().BASE_HTML_URL + "/" + page));
    }
}
