/*
 * Drives the profit screens against the test backend from BackendTestSupport and checks four
 * things. ProfitMainActivity shows its figures once they load. Its platform switch swaps both the
 * check marks and the last-month figure. Each of its seven hint buttons opens a dialog with its
 * own text. ProfitMainActivity1's withdraw and detail buttons start the right screens. Each test
 * builds a fresh activity, so no screen state carries over between tests.
 */
package com.by.yuquan.app.myselft.profit.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ProfitMainActivityTest extends BackendTestSupport {

    @Test
    public void showsTheTotalsAndTheChosenPlatformsFigures() throws Exception {
        final ProfitMainActivity activity = Robolectric.buildActivity(ProfitMainActivity.class).setup().get();
        // The figures come back from the backend asynchronously, so the test waits on the total
        // first and only then checks the remaining fields directly.
        waitFor(() -> "3580.20".equals(activity.sum_price.getText().toString()));
        assertEquals("860.50", activity.credit3.getText().toString());
        assertEquals("920.00", activity.withdraw.getText().toString());
        assertEquals("287.50", activity.unliquidated.getText().toString());
        assertEquals("320.50", activity.last_month_Settlement.getText().toString());

        // Choosing the JD platform flips the check marks at once but reloads the last-month
        // figure, so only that value is waited for.
        tap(activity.findViewById(R.id.jd_layout));
        assertEquals(View.VISIBLE, activity.jd_checked.getVisibility());
        assertEquals(View.INVISIBLE, activity.tb_checked.getVisibility());
        waitFor(() -> "120.00".equals(activity.last_month_Settlement.getText().toString()));
    }

    @Test
    public void eachRemindShowsItsOwnHint() {
        ProfitMainActivity activity = Robolectric.buildActivity(ProfitMainActivity.class).setup().get();
        int[] reminds = {R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7};
        // Hints go into a set, so ending with seven entries proves no two buttons share a text.
        Set<String> hints = new HashSet<>();
        for (int remind : reminds) {
            tap(activity.findViewById(remind));
            // Each tap reads the latest dialog, so a tap that opened no new dialog would count the
            // previous text again and shrink the set.
            hints.add(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        }
        assertEquals(7, hints.size());
        assertTrue(hints.contains("上月确认收货的订单在本月25日结算的收益"));
    }

    @Test
    public void tixianAndMingxiOpenTheirScreens() {
        ProfitMainActivity1 activity = Robolectric.buildActivity(ProfitMainActivity1.class).setup().get();
        tap(activity.findViewById(R.id.tixianBtn));
        // The withdraw screen is started through an intent that names the fragment class in its
        // "fragment" extra.
        assertEquals(ExtractCash_tx_Fragment.class.getName(), shadowOf(activity).getNextStartedActivity().getStringExtra("fragment"));
        tap(activity.right_text_layout);
        // The detail page is built from BASE_HTML_URL, so it follows whichever H5 address the app
        // currently holds.
        assertEquals(Url.getInstance().BASE_HTML_URL + "/shouyimingxi", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
