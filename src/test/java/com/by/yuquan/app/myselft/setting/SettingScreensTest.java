/*
 * Checks the settings screens SettingMainActivity, MySettingMainActivity and
 * MyAccountnumberSafeActivity. Each shows the stored user's fields, the version and the cache
 * size, and each row starts its own screen, an H5 page under BASE_HTML_URL or the system
 * notification settings. Before each test the backend user is saved as USERINFO and a 5000-byte
 * file is written into the cache, so the size starts at a known value and clearing can be seen to
 * delete it. The helpers tap a row and read what it started from the activity's shadow.
 * WeixNumberActivity's answer is faked by feeding back the result that screen sets.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.format.Formatter;
import android.widget.TextView;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.MainActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest extends BackendTestSupport {
    /**
     * The file written into the cache before each test; clearing the cache must delete it.
     */
    private File cached;

    @Before
    public void storeUserAndCache() throws Exception {
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "USERINFO", backend.data.get("user").toString());
        // The file sits in a subdirectory, so clearing must also reach files below the top of the
        // cache directory.
        cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Five thousand zero bytes give the size that the screens must report as size(5000).
            out.write(new byte[5000]);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String size(long bytes) {
        // Uses the platform formatter, so the expected strings get the same rounding and units as
        // the screens.
        return Formatter.formatFileSize(RuntimeEnvironment.getApplication(), bytes);
    }

    /** Taps the row and returns what it started. */
    private static Intent tapOpens(Activity activity, int id) {
        tap(activity.findViewById(id));
        // getNextStartedActivity removes the intent from the shadow's list, so each call sees only
        // what the latest tap started. A null means the row started nothing.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The message names the failing row by its resource entry name.
        assertNotNull("row " + activity.getResources().getResourceEntryName(id), started);
        return started;
    }

    private static void assertScreen(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /** Each row opens its own H5 page. */
    private static void assertH5Pages(Activity activity, int... ids) {
        Set<String> urls = new HashSet<>();
        for (int id : ids) {
            Intent started = tapOpens(activity, id);
            assertScreen(AutoWebViewActivity1.class, started);
            // Every page must sit below BASE_HTML_URL followed by a slash.
            assertTrue(started.getStringExtra("url").startsWith(Url.getInstance().BASE_HTML_URL + "/"));
            urls.add(started.getStringExtra("url"));
        }
        // The count of distinct URLs must equal the number of rows, so no two rows open the same
        // page.
        assertEquals(ids.length, urls.size());
    }

    private static void assertNotificationSettings(Intent started) {
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
        assertEquals("com.by.yuquan.app", started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /** Opens WeixNumberActivity by the row, then answers it as WeixNumberActivity.finish() does. */
    private static void answerWeixNumber(Activity activity, int row, String wx_number) {
        tap(activity.findViewById(row));
        // Unlike tapOpens, this reads the for-result list, because the row starts
        // WeixNumberActivity for a result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertScreen(WeixNumberActivity.class, request.intent);
        // Sends back code 0x02 with the number, the same result WeixNumberActivity sets when its
        // submit succeeds.
        shadowOf(activity).receiveResult(request.intent, 0x02, new Intent().putExtra("wx_number", wx_number));
    }

    @Test
    public void settingMainShowsTheUserAndEachRowDoesItsJob() throws Exception {
        SettingMainActivity activity = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        assertEquals("10086", text(activity, R.id.userid));
        assertEquals("小鱼", text(activity, R.id.nicheng_text));
        assertEquals("张三", text(activity, R.id.realname_text));
        assertEquals("xiaoyu_wx", text(activity, R.id.wxNumber_text));
        assertEquals("13800000000", text(activity, R.id.bingding_mobile_txt));
        // The zfb number appears masked, while the bound mobile appears in full.
        assertEquals("138****0000", text(activity, R.id.zfbNumber_text));
        assertEquals("1.0.0", text(activity, R.id.versionName));
        // The size matches size(5000) because the cache holds only the file written before the
        // test.
        assertEquals(size(5000), text(activity, R.id.totalcachesize));

        assertScreen(SettingIpActivity.class, tapOpens(activity, R.id.setting_ip));
        assertScreen(PrivacySettingsActivity.class, tapOpens(activity, R.id.privacy_settings_layout));
        assertNotificationSettings(tapOpens(activity, R.id.messageremind_layout));
        assertH5Pages(activity, R.id.right_text_layout, R.id.changeNickname, R.id.changeRealname, R.id.bingding_mobile_layout,
                R.id.chagedPhone, R.id.chagedPWD, R.id.rl_set_password, R.id.bingding_zfb_layout, R.id.bingding_wx_layout,
                R.id.myLabelLayout, R.id.taobaorenzheng);

        // After clearing, the shown size must read as zero and the file must be gone.
        tap(activity.findViewById(R.id.setting_clear));
        assertEquals(size(0), text(activity, R.id.totalcachesize));
        assertFalse(cached.exists());

        tap(activity.findViewById(R.id.checkappupdate));
        // The update check shows its dialog asynchronously, so the test waits until one is
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changedWeixNumberShowsOnReturnAndAnEmptyOneDoesNot() {
        SettingMainActivity activity = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        answerWeixNumber(activity, R.id.weixNumber_layout, "new_wx");
        assertEquals("new_wx", text(activity, R.id.wxNumber_text));
        // An empty returned number leaves the previous number on screen.
        answerWeixNumber(activity, R.id.weixNumber_layout, "");
        assertEquals("new_wx", text(activity, R.id.wxNumber_text));
    }

    @Test
    public void logOutRemovesTheUserAndGoesBackToTheStart() {
        SettingMainActivity activity = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        Intent start = tapOpens(activity, R.id.exit_login);
        assertScreen(MainActivity.class, start);
        // Logging out starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, finishes this screen and
        // empties USERINFO.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
        assertEquals("", SharedPreferencesUtils.get(activity, "USERINFO", ""));
    }

    @Test
    public void mySettingMainShowsTheUserAndEachRowDoesItsJob() {
        MySettingMainActivity activity = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        assertEquals("10086", text(activity, R.id.tv_userid));
        assertEquals("小鱼", text(activity, R.id.tv_nickname));
        assertEquals("张三", text(activity, R.id.tv_realname));
        assertEquals("1.0.0", text(activity, R.id.tv_version_value));
        assertEquals(size(5000), text(activity, R.id.tv_cache_value));

        assertScreen(SettingIpActivity.class, tapOpens(activity, R.id.rl_setting_ip));
        assertScreen(PrivacySettingsActivity.class, tapOpens(activity, R.id.rl_privacy));
        assertScreen(MyAccountnumberSafeActivity.class, tapOpens(activity, R.id.rl_accountnumber));
        // The about page runs inside FragmentContainerActivity, which is told the fragment class
        // through its "fragment" extra.
        Intent about = tapOpens(activity, R.id.rl_version);
        assertScreen(FragmentContainerActivity.class, about);
        assertEquals(AboutFragment.class.getName(), about.getStringExtra("fragment"));
        assertNotificationSettings(tapOpens(activity, R.id.rl_notice));
        assertH5Pages(activity, R.id.rl_nickname, R.id.rl_realname, R.id.rl_address, R.id.rl_feedback);

        // The weixin row here also opens WeixNumberActivity for a result and shows the number it
        // returns.
        answerWeixNumber(activity, R.id.rl_weixin, "new_wx");
        assertEquals("new_wx", text(activity, R.id.tv_weixin_number));

        tap(activity.findViewById(R.id.tv_clear));
        assertEquals(size(0), text(activity, R.id.tv_cache_value));

        // Logging out from this screen likewise starts MainActivity and empties USERINFO.
        assertScreen(MainActivity.class, tapOpens(activity, R.id.exit_login));
        assertEquals("", SharedPreferencesUtils.get(activity, "USERINFO", ""));
    }

    @Test
    public void accountSafeShowsTheAccountsAndEachRowDoesItsJob() {
        MyAccountnumberSafeActivity activity = Robolectric.buildActivity(MyAccountnumberSafeActivity.class).setup().get();
        assertEquals("xiaoyu_wx", text(activity, R.id.tv_wx));
        assertEquals("138****0000", text(activity, R.id.tv_zfb));
        assertEquals("13800000000", text(activity, R.id.tv_mobile));

        // Each account row opens its own H5 page. The wx row instead opens WeixNumberActivity and
        // shows the number it returns.
        assertH5Pages(activity, R.id.rl_zfb, R.id.rl_mobile, R.id.rl_tb_auth, R.id.rl_pay_pwd, R.id.rl_account_cancellation);
        answerWeixNumber(activity, R.id.rl_wx, "new_wx");
        assertEquals("new_wx", text(activity, R.id.tv_wx));
    }
}
