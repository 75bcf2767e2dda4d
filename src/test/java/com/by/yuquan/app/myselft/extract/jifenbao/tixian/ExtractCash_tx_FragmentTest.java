/*
 * Tests the withdrawal form against the backend's seed data, where 860.50 is available. Setup
 * opens the fragment and waits for that balance, so every test starts from the same loaded state.
 * The tests then cover a stored withdrawal and its record row, refusals that send nothing, and the
 * rules panel, account choice and binding link.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtractCash_tx_FragmentTest extends BackendTestSupport {
    private FragmentContainerActivity activity;
    private ExtractCash_tx_Fragment fragment;

    @Before
    public void open() throws Exception {
        activity = Robolectric.buildActivity(FragmentContainerActivity.class, FragmentContainerActivity.getIntent(
                RuntimeEnvironment.getApplication(), ExtractCash_tx_Fragment.class)).setup().get();
        fragment = (ExtractCash_tx_Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> "860.50".equals(fragment.ketixian.getText().toString()));
    }

    @Test
    public void withdrawalIsStoredLowersTheBalanceAndShowsInTheRecords() throws Exception {
        fragment.cash_number.setText("100");
        tap(fragment.submit);
        // After 100 is withdrawn the available amount drops from 860.50 to 760.50, which shows
        // that the backend has answered.
        waitFor(() -> "760.50".equals(fragment.ketixian.getText().toString()));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        JsonObject stored = backend.data.getAsJsonArray("withdrawals").get(0).getAsJsonObject();
        assertEquals("100.00", stored.get("money").getAsString());
        // The stored account joins the payout type's name and the masked number shown on screen.
        assertEquals("支付宝 138****0000", stored.get("account").getAsString());

        tap(fragment.right_text_layout);
        Intent started = shadowOf(activity).getNextStartedActivity();
        final ExtractcashDetailed_tx_Activity records = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class, started).setup().get();
        // rowText is the package-level helper of ExtractcashDetailed_tx_ActivityTest; the new
        // 100.00 withdrawal must be the first record row.
        waitFor(() -> "100.00".equals(ExtractcashDetailed_tx_ActivityTest.rowText(records.listView, 0)));
    }

    @Test
    public void emptyZeroOrTooLargeAmountsAreRefusedWithoutARequest() throws Exception {
        // Each pair is an input and the toast it must raise: empty and zero share one message, and
        // 860.51 is one cent over the 860.50 available, the smallest refused excess.
        String[][] cases = {{"", "请输入提现金额"}, {"0", "请输入提现金额"}, {"860.51", "提现金额不能超过可提现金额"}};
        for (String[] amount : cases) {
            fragment.cash_number.setText(amount[0]);
            tap(fragment.submit);
            assertEquals(amount[1], ShadowToast.getTextOfLatestToast());
        }
        // 全部提取 fills in the whole amount, which may go: only that request reaches the stand-in.
        tap(activity.findViewById(R.id.tiquAll_layout));
        assertEquals("860.50", fragment.cash_number.getText().toString());
        tap(fragment.submit);
        waitFor(() -> "0.00".equals(fragment.ketixian.getText().toString()));
        // Only the whole-amount request was stored: the seed's 23 withdrawals plus this one make
        // 24.
        assertEquals(24, backend.data.getAsJsonArray("withdrawals").size());
        // Three refusal toasts plus the success toast make four.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void rulesToggleAccountsSwitchAndBindingOpensItsPage() throws Exception {
        assertEquals(View.GONE, fragment.tixian_guize.getVisibility());
        tap(activity.findViewById(R.id.show_guize_layout));
        assertEquals(View.VISIBLE, fragment.tixian_guize.getVisibility());
        tap(activity.findViewById(R.id.show_guize_layout));
        assertEquals(View.GONE, fragment.tixian_guize.getVisibility());

        tap(fragment.weixin_layout);
        // Tapping weixin_layout checks check_wx and unchecks check_zfb, so the two boxes act as
        // one choice.
        assertTrue(fragment.check_wx.isChecked());
        assertFalse(fragment.check_zfb.isChecked());

        // WeChat has no account yet: its row offers binding.
        assertEquals("未绑定", fragment.weixin_num_txt.getText().toString());
        tap(fragment.gobing_wx);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), started.getComponent().getClassName());
        // The binding page opens in AutoWebViewActivity1 with a url extra of BASE_HTML_URL plus
        // /bindwx.
        assertEquals(Url.getInstance().BASE_HTML_URL + "/bindwx", started.getStringExtra("url"));
    }
}
