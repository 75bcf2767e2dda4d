/*
 * Robolectric tests of app start and the base helpers. They cover the main screen's buttons and
 * the screen each opens, the JiaquanFenhong page and its rules page, a stored custom server
 * applied at start, the tap guard's 500 ms window and typed preference round trips. Each test runs
 * after BackendTestSupport has started a fresh backend and pointed the app at it.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.myselft.jiaquan.JiaquanFenhongActivity;
import com.by.yuquan.app.myselft.jiaquan.JiaquanGuizeActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendTestSupport {

    @Test
    public void startLoadsTheUserAndHasAButtonForEachScreenNoOtherOpens() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the seeded user has been stored, so the start-up request has completed
        // before any button is tapped.
        waitFor(() -> String.valueOf(SharedPreferencesUtils.get(main, "USERINFO", "")).contains("xiaoyu_wx"));

        LinearLayout buttons = main.findViewById(R.id.main_buttons);
        StringBuilder opened = new StringBuilder();
        // Non-button children are skipped. Each tap must start exactly one activity, because
        // getNextStartedActivity takes one intent, and a tap that starts none gives null and fails
        // here.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof Button) {
                tap(buttons.getChildAt(i));
                Intent started = shadowOf(main).getNextStartedActivity();
                String fragment = started.getStringExtra("fragment");
                // An intent with a "fragment" extra is named by that extra, and any other by its
                // component. The greedy pattern strips everything through the last dot, so
                // a.b.SettingMainActivity becomes SettingMainActivity.
                opened.append(((Button) buttons.getChildAt(i)).getText()).append(' ')
                        .append((fragment != null ? fragment : started.getComponent().getClassName()).replaceAll(".*\\.", "")).append('\n');
            }
        }
        // The expected text follows the order of the buttons inside main_buttons.
        assertEquals("加权分红 JiaquanFenhongActivity\n联系客服 CustomerServiceFragment\n设置 SettingMainActivity\n"
                + "我的设置 MySettingMainActivity\n我的订单 MyOrderMainActivity\n团队订单 MyTeamOrderFragment\n"
                + "我的收藏 MyCollectionMainFragment\n我的粉丝 MyFansListFragment_v3\n我的收益 ProfitMainActivity\n"
                + "我的收益(二) ProfitMainActivity1\n集分宝提现 ExtractCashFragment\n淘宝商品详情 ShopTaobaoInfoactivity\n"
                + "京东商品详情 ShopJingDongInfoactivity\n拼多多商品详情 ShopPddInfoactivity\n淘宝商品分享 ShareActivity_2\n", opened.toString());
    }

    @Test
    public void jiaquanFenhongOpensItsRulesPage() {
        JiaquanFenhongActivity activity = Robolectric.buildActivity(JiaquanFenhongActivity.class).setup().get();
        assertEquals("加权分红", ((TextView) activity.findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals("规则", activity.right_text.getText().toString());

        // Tapping the right title area starts the rules page, which is then built from that same
        // intent so any extras reach it.
        tap(activity.right_text_layout);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JiaquanGuizeActivity.class.getName(), started.getComponent().getClassName());
        JiaquanGuizeActivity rules = Robolectric.buildActivity(JiaquanGuizeActivity.class, started).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) rules.findViewById(R.id.webview));
        // The rules page URL is BASE_HTML_URL plus a fixed path, so it follows the server applied
        // at start.
        assertEquals(Url.getInstance().BASE_HTML_URL + "/jiaquanguize", web.getLastLoadedUrl());
    }

    @Test
    public void storedCustomServerIsAppliedAtStart() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // ip_state still holds the value written in setup. So changing only the custom address and
        // rerunning onCreate switches the base, and the derived USER_INFO follows it.
        SharedPreferencesUtils.put(app, "ip_zdy_url", "http://127.0.0.1:1");
        app.onCreate();
        assertEquals("http://127.0.0.1:1", Url.getInstance().BASEURL);
        assertEquals("http://127.0.0.1:1/api/user/info", Url.getInstance().USER_INFO);

        // With the state key set to 1, the stored custom address is ignored and a fixed base is
        // used.
        SharedPreferencesUtils.put(app, "ip_state", 1);
        app.onCreate();
        assertEquals("http://api.example", Url.getInstance().BASEURL);
    }

    @Test
    public void fastClickWindowDropsASecondTapTooSoon() {
        // A bare View has no click listener, so this tap only moves the clock a second forward,
        // past any earlier tap's window.
        tap(new android.view.View(RuntimeEnvironment.getApplication()));
        assertTrue(ClickUtils.isFastClick());
        assertFalse(ClickUtils.isFastClick());
        // 499 ms is still inside the window. One more millisecond makes the gap exactly 500, which
        // is not under 500, so that check passes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        assertFalse(ClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(ClickUtils.isFastClick());
    }

    @Test
    public void storedValuesComeBackInTheDefaultsType() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(app, "i", 3);
        SharedPreferencesUtils.put(app, "b", true);
        SharedPreferencesUtils.put(app, "s", "x");
        SharedPreferencesUtils.put(app, "l", 5L);
        assertEquals(3, SharedPreferencesUtils.get(app, "i", 0));
        assertEquals(true, SharedPreferencesUtils.get(app, "b", false));
        assertEquals("x", SharedPreferencesUtils.get(app, "s", ""));
        assertEquals(5L, SharedPreferencesUtils.get(app, "l", 0L));
        assertEquals("d", SharedPreferencesUtils.get(app, "missing", "d"));
    }
}
