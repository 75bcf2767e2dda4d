/*
 * Tests the withdrawal records list: paging at the footer until the last page, the failed view and
 * its retry, the empty view and the operator link. Setup stores the backend's user JSON under
 * USERINFO before any activity starts, so the list's requests carry that user. rowText reads a row
 * whether it is a record, the footer or a status view.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.stub.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExtractcashDetailed_tx_ActivityTest extends BackendTestSupport {

    @Before
    public void signIn() {
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "USERINFO", backend.data.get("user").toString());
    }

    /** Amount of the record (or text of the no-more view) at position; "" for the footer or off screen. */
    static String rowText(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // Status rows such as the no-more or failed view are bare TextViews and are read directly;
        // record rows are searched for tixian_money; a row not laid out stays null and gives "".
        TextView text = row == null || row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.tixian_money);
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void pagesLoadAtTheFooterUntilTheNoMoreView() throws Exception {
        ExtractcashDetailed_tx_Activity activity = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        final RecyclerView list = activity.listView;
        // First page: ten rows, newest first, the footer below the screen.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("230.00", rowText(list, 0));
        // Position 10 is the footer; it is not laid out yet, so nothing has scrolled far enough to
        // ask for page two.
        assertNull(list.getLayoutManager().findViewByPosition(10));
        // Scrolling to the footer loads the next page, then the last (3 rows), then an empty one.
        for (final int rows : new int[]{20, 23}) {
            // Scrolling to the last item brings the footer on screen, which loads one page: 10 to
            // 20 records, then 20 to 23; the +1 is the footer.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitFor(() -> list.getAdapter().getItemCount() == rows + 1);
        }
        list.scrollToPosition(23);
        waitFor(() -> "没有更多了".equals(rowText(list, 23)));
        // Amounts fall by 10.00 per row from 230.00, so the last of the 23 records, position 22,
        // is 230.00 - 22 × 10.00 = 10.00; the count of 24 is 23 records plus the no-more view.
        assertEquals("10.00", rowText(list, 22));
        assertEquals(24, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedPageShowsTheFailedViewAndATapLoadsThatPageAgain() throws Exception {
        // Signed out, the first page is refused.
        JsonElement user = backend.data.remove("user");
        ExtractcashDetailed_tx_Activity activity = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        final RecyclerView list = activity.listView;
        waitFor(() -> "加载失败,点击重试".equals(rowText(list, 0)));
        // Putting the same user back lets the retry succeed; the failed view sits at position 0,
        // so tapping it asks for page one again.
        backend.data.add("user", user);
        tap(list.getLayoutManager().findViewByPosition(0));
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("230.00", rowText(list, 0));
        // With the server gone the second page fails; back again, a tap loads that page.
        int port = backend.getPort();
        backend.stop();
        list.scrollToPosition(10);
        waitFor(() -> "加载失败,点击重试".equals(rowText(list, 10)));
        // The new server takes the old port, so requests sent to that port reach it again, and it
        // reloads the same seed file, so the retried page two holds the same records.
        backend = new BackendServer(port, "stubs/seed.json");
        tap(list.getLayoutManager().findViewByPosition(10));
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(10);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Position 10 is the eleventh record: 230.00 - 10 × 10.00 = 130.00, so page two follows
        // page one without a gap.
        assertEquals("130.00", rowText(list, 10));
    }

    @Test
    public void noRecordsShowTheNoDataView() throws Exception {
        // An empty withdrawals array makes the first page empty, which must show nomessage_layout
        // and hide the list.
        backend.data.add("withdrawals", new JsonArray());
        final ExtractcashDetailed_tx_Activity activity = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        waitFor(() -> activity.nomessage_layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.listView.getVisibility());
    }

    @Test
    public void operatorOpensTheRebatesPage() {
        ExtractcashDetailed_tx_Activity activity = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        assertEquals(View.VISIBLE, activity.right_text.getVisibility());
        assertEquals("运营商返佣", activity.right_text.getText().toString());

        tap(activity.right_text_layout);
        Intent started = shadowOf(activity).getNextStartedActivity();
        FanyongActivity page = Robolectric.buildActivity(FanyongActivity.class, started).setup().get();
        assertEquals(Url.getInstance().BASE_HTML_URL + "/fanyong", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
