/*
 * Tests the fans list screen against the backend's fans data: the counts, paging, count-tab
 * filters, search, the referrer dialog, pull-to-refresh and the sort and level controls. open()
 * builds the container with the fragment and waits for the first name row. row() reads names from
 * the laid-out children, so every check is about what is on screen. fans() lets a test change the
 * backend data between requests.
 */
package com.by.yuquan.app.myselft.fans.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class MyFansListFragment_v3Test extends BackendTestSupport {
    private FragmentContainerActivity activity;
    private MyFansListFragment_v3 f;

    private void open() throws Exception {
        activity = Robolectric.buildActivity(FragmentContainerActivity.class, FragmentContainerActivity.getIntent(
                RuntimeEnvironment.getApplication(), MyFansListFragment_v3.class)).setup().get();
        f = (MyFansListFragment_v3) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> "阿花".equals(row(0)));
    }

    /** The name shown in row i of the list as laid out. */
    private String row(int i) {
        // Each read first runs 20 ms of main-looper time, so when called inside a waitFor
        // condition it also lets pending list updates and layout run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View item = f.fans_listview.getChildAt(i);
        // Only the text before the first space is kept; an index past the laid-out children gives
        // null, which fails any equals check.
        return item == null ? null : ((TextView) item.findViewById(R.id.fans_item_name)).getText().toString().split(" ")[0];
    }

    /** The stand-in's fans data. */
    private JsonObject fans() {
        return backend.data.getAsJsonObject("fans");
    }

    private int rows() {
        return f.fans_listview.getAdapter().getItemCount();
    }

    private int arrow(int id) {
        // Reads which mipmap resource the arrow's background was created from, for comparison with
        // R.mipmap ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    private CheckBox pick(int layout, int position) {
        tap(activity.findViewById(layout));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup must be showing before its option is taken; position counts the option views
        // inside popup_list_layout.
        assertTrue(popup.isShowing());
        return (CheckBox) ((LinearLayout) popup.getContentView().findViewById(R.id.popup_list_layout)).getChildAt(position);
    }

    @Test
    public void opensWithCountsAndTheFirstPageOfFans() throws Exception {
        open();
        assertEquals("我的粉丝", f.titleBar_title.getText().toString());
        assertEquals("12", f.myfans_all.getText().toString());
        assertEquals("5", f.myfans_zhitui.getText().toString());
        assertEquals("7", f.myfans_jiantui.getText().toString());
        // The total of 12 is 5 direct plus 7 indirect, and the first page holds 10 of them.
        assertEquals(10, rows());
        assertEquals(View.GONE, f.nodataLayout.getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        open();
        f.fans_listview.smoothScrollToPosition(9);
        // Reaching the last of the first 10 rows loads the remaining 2, for 12.
        waitFor(() -> rows() == 12);
    }

    @Test
    public void countTapsListAllDirectOrIndirectFans() throws Exception {
        open();
        f.search_value_edt.setText("小");
        tap(activity.findViewById(R.id.zhishu_fans_layout));
        waitFor(() -> rows() == 5 && "大明".equals(row(1)));
        // The text typed before the tap is cleared, and the direct list shows all 5 rows, matching
        // myfans_zhitui, while the same text as a search gives only 2.
        assertEquals("", f.search_value_edt.getText().toString());
        tap(activity.findViewById(R.id.jiantui_fans_layout));
        waitFor(() -> rows() == 7 && "小丽".equals(row(0)));
        tap(activity.findViewById(R.id.all_fan));
        waitFor(() -> rows() == 10 && "阿花".equals(row(0)));
    }

    @Test
    public void searchMatchesNameOrIdAndShowsNoDataWithoutMatch() throws Exception {
        open();
        f.search_value_edt.setText("小");
        tap(activity.findViewById(R.id.seach_fans_btn));
        waitFor(() -> rows() == 2 && "小红".equals(row(1)));
        f.search_value_edt.setText("1011");
        tap(activity.findViewById(R.id.seach_fans_btn));
        // A numeric query is matched against ids, here giving 3 rows.
        waitFor(() -> rows() == 3 && "佳怡".equals(row(0)));
        f.search_value_edt.setText("无此人");
        tap(activity.findViewById(R.id.seach_fans_btn));
        waitFor(() -> f.nodataLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, rows());
    }

    @Test
    public void referrerShowsInADialogOrToastsWhenThereIsNone() throws Exception {
        open();
        tap(activity.findViewById(R.id.look_myreferrer_layout));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("我的推荐人", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // The content joins nickname, id and chat id on three lines; the cancel button is hidden,
        // leaving only the submit button to close the dialog.
        assertEquals("昵称：引路人\nID：10000\n微信号：yinlu_wx", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility());
        tap(dialog.findViewById(R.id.dialog_submit));
        assertFalse(dialog.isShowing());

        // A JSON null referrer makes the same tap raise a toast instead of a dialog.
        fans().add("referrer", JsonNull.INSTANCE);
        tap(activity.findViewById(R.id.look_myreferrer_layout));
        waitFor(() -> "暂无推荐人".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pullingDownReloadsCountsAndList() throws Exception {
        open();
        // Removing the first fan at the backend makes the reload visible: afterwards the total
        // reads 11 and the former second fan heads the list.
        fans().getAsJsonArray("list").remove(0);
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 60, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // The down, two moves and up, 10 ms apart, drag from y 10 to 400, far enough for the
            // layout to start refreshing.
            f.swiperefreshlayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 50, ys[i], 0));
        }
        assertTrue(f.swiperefreshlayout.isRefreshing());
        // The spinner's settle animation, which then calls the listener, is not drawn here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(f.swiperefreshlayout)).onRefresh();
        // Refreshing must also have ended, so the spinner is stopped once both the counts and the
        // list have reloaded.
        waitFor(() -> "大明".equals(row(0)) && "11".equals(f.myfans_all.getText().toString()) && !f.swiperefreshlayout.isRefreshing());
    }

    @Test
    public void totalAndOrderTogglesAlternateArrowsAndDirection() throws Exception {
        open();
        View zongzhuan = activity.findViewById(R.id.search_result_zongzhuan_layout);
        View ddsl = activity.findViewById(R.id.search_result_ddsl_layout);
        tap(zongzhuan);
        waitFor(() -> "老王".equals(row(0)));
        // The first tap on a sort column sorts descending and lights the down arrow; a second tap
        // flips to ascending and lights the up arrow.
        assertEquals(R.mipmap.searchresultctrl_upgray, arrow(R.id.yongjin_1));
        assertEquals(R.mipmap.searchresultctrl_downorange, arrow(R.id.yongjin_2));
        tap(zongzhuan);
        waitFor(() -> "阿杰".equals(row(0)));
        assertEquals(R.mipmap.searchresultctrl_uporange, arrow(R.id.yongjin_1));
        assertEquals(R.mipmap.searchresultctrl_downgray, arrow(R.id.yongjin_2));

        tap(ddsl);
        waitFor(() -> "子涵".equals(row(0)));
        assertEquals(R.mipmap.searchresultctrl_downorange, arrow(R.id.xiaoliang_2));
        // Choosing the ddsl column greys both yongjin arrows again, so only one column shows a
        // direction.
        assertEquals(R.mipmap.searchresultctrl_upgray, arrow(R.id.yongjin_1));
        assertEquals(R.mipmap.searchresultctrl_downgray, arrow(R.id.yongjin_2));
        tap(ddsl);
        waitFor(() -> "小丽".equals(row(0)));
        assertEquals(R.mipmap.searchresultctrl_uporange, arrow(R.id.xiaoliang_1));
        assertEquals(R.mipmap.searchresultctrl_downgray, arrow(R.id.xiaoliang_2));
    }

    @Test
    public void popupPicksSortByChoiceAndFilterByLevel() throws Exception {
        open();
        CheckBox newest = pick(R.id.search_result_zh_layout, 1);
        assertEquals("最新加入", newest.getText().toString());
        // While the popup is open its header arrow shows down-orange; after a choice closes it,
        // the arrow turns up-orange.
        assertEquals(R.mipmap.searchresultctrl_downorange, arrow(R.id.search_result_zh_img));
        tap(newest);
        waitFor(() -> "雨桐".equals(row(0)));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(R.mipmap.searchresultctrl_uporange, arrow(R.id.search_result_zh_img));
        // Reopening shows the chosen option checked; the popup is then dismissed before the level
        // popup is opened.
        assertTrue(pick(R.id.search_result_zh_layout, 1).isChecked());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        CheckBox top = pick(R.id.search_result_yhdj_layout, 3);
        assertEquals("运营商", top.getText().toString());
        tap(top);
        // Level option 3 leaves the 2 fans at that level; option 0 brings back the first page of
        // 10.
        waitFor(() -> rows() == 2 && "子涵".equals(row(0)) && "老王".equals(row(1)));
        tap(pick(R.id.search_result_yhdj_layout, 0));
        waitFor(() -> rows() == 10);
    }
}
