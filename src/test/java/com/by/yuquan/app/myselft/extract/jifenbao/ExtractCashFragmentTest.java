/*
 * Runs the points-balance withdrawal screen from load to submit. It waits for the balance and
 * masked account from the backend, switches the payout type away and back, withdraws the whole
 * available amount and follows the records link to the detail activity. Each text set from the
 * backend is awaited before the values that depend on it are asserted.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExtractCashFragmentTest extends BackendTestSupport {

    @Test
    public void showsTheBalanceSwitchesTheAccountAndWithdrawsAll() throws Exception {
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, FragmentContainerActivity.getIntent(
                RuntimeEnvironment.getApplication(), ExtractCashFragment.class)).setup().get();
        final ExtractCashFragment fragment = (ExtractCashFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> "3580.20".equals(fragment.jifenbaoNum.getText().toString()));
        assertEquals("138****0000", fragment.zhanghao.getText().toString());

        // zhanghao follows the chosen payout type: the second type has no account, so it shows the
        // unbound text until zhifu_layout switches back.
        tap(fragment.changedZhiFuType);
        assertEquals("微信", fragment.zhifuName.getText().toString());
        assertEquals("未绑定", fragment.zhanghao.getText().toString());
        tap(activity.findViewById(R.id.zhifu_layout));
        assertEquals("支付宝", fragment.zhifuName.getText().toString());

        tap(activity.findViewById(R.id.tiquAll_layout));
        tap(activity.findViewById(R.id.submit));
        // Withdraw-all and then submit empties the available balance; the new request is read back
        // as the first entry of the backend's withdrawals array.
        waitFor(() -> "0.00".equals(fragment.ketixian.getText().toString()));
        assertEquals("1070.50", fragment.tixianzhong.getText().toString());
        assertEquals("860.50", backend.data.getAsJsonArray("withdrawals").get(0)
                .getAsJsonObject().get("money").getAsString());

        tap(fragment.right_text_layout);
        assertEquals(ExtractcashDetailed_tx_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
