/*
 * Tests the order screens: the menu of order types, the personal order list with status tabs,
 * paging, date filter and search, and the team order list with its platform filter.
 * MyOrderMainActivity shows the menu fragment by default and the order list when started with
 * notmenu true. Helpers find the shown tab's RecyclerView through the ViewPagerStateAdapter and
 * print each laid-out row as platform, status and time for comparison.
 */
package com.by.yuquan.app.myselft.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends BackendTestSupport {
    /**
     * Used both to build intents and, through shadowOf(app).getLatestPopupWindow(), to find popups
     * shown anywhere in the application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The stand-in's state. */
    private JsonObject data() {
        return backend.data;
    }

    private MyOrderMenuFragment openMenu() throws Exception {
        final FragmentActivity activity = Robolectric.buildActivity(MyOrderMainActivity.class).setup().get();
        // The test waits until the activity holds one fragment and returns it as the menu.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
        return (MyOrderMenuFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private MyOrderMainFragment openOrders() throws Exception {
        Intent intent = new Intent(app, MyOrderMainActivity.class).putExtra("notmenu", true);
        FragmentActivity activity = Robolectric.buildActivity(MyOrderMainActivity.class, intent).setup().get();
        MyOrderMainFragment fragment = (MyOrderMainFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The first page comes from the backend, so the fragment is returned only once the shown
        // list has rows.
        waitFor(() -> shownList(fragment.myorder_top_viewpager).getChildCount() > 0);
        return fragment;
    }

    private static RecyclerView shownList(ViewPager pager) {
        // The current pager item's fragment gives the page view; its order_listview is the list on
        // screen.
        View page = ((ViewPagerStateAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page.findViewById(R.id.order_listview);
    }

    /** "platform status time" of each row on screen. */
    private static List<String> rows(ViewPager pager) {
        RecyclerView list = shownList(pager);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows use the text(View, int) overload because row is declared as View.
            rows.add(text(row, R.id.order_platform) + " " + text(row, R.id.order_status) + " " + text(row, R.id.order_time));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void tapTab(ViewGroup tabs, int index) {
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    @Test
    public void menuShowsTheBackendsEntriesAndOpensThem() throws Exception {
        // ORDER_TYPES is static and outlives one test, so it is reset before the menu fills it; it
        // reaches 4 only after the order types arrive, later than the menu itself.
        MyOrderMainActivity.ORDER_TYPES = new ArrayList<>();
        MyOrderMenuFragment menu = openMenu();
        assertEquals("订单类型", text(menu.getView(), R.id.titleBar_title));
        assertEquals("淘客订单", menu.taokeName.getText().toString());
        assertEquals("商城订单", menu.shangchengName.getText().toString());
        assertEquals(View.GONE, menu.oto_layout.getVisibility());
        waitFor(() -> MyOrderMainActivity.ORDER_TYPES.size() == 4);
        assertEquals("唯品会", MyOrderMainActivity.ORDER_TYPES.get(3).get("name"));

        Activity activity = menu.getActivity();
        tap(menu.taoke_layout);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("notmenu", false));
        tap(menu.shangcheng_layout);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), started.getComponent().getClassName());
        // The shop-order link is built from the backend's own host and port plus the shop-order
        // path, so the page address follows the backend the test started.
        assertEquals("http://127.0.0.1:" + backend.getPort() + "/dist/#/shoporder", started.getStringExtra("url"));
    }

    @Test
    public void menuLeavesOutUnknownTypes() throws Exception {
        data().getAsJsonObject("orders").add("menu", JsonParser.parseString(
                "[{\"type\":\"credit\",\"text\":\"信用卡\",\"url\":\"/c\"},{\"type\":\"oto\",\"text\":\"本地生活\",\"url\":\"/o\"}]"));
        MyOrderMenuFragment menu = openMenu();
        assertEquals(View.VISIBLE, menu.oto_layout.getVisibility());
        assertEquals("本地生活", menu.otoName.getText().toString());
        for (View other : new View[]{menu.taoke_layout, menu.shangcheng_layout, menu.xingyongka_layout}) {
            // Only the oto row shows, with the backend's text; the taoke, shangcheng and
            // xingyongka rows stay hidden.
            assertEquals(View.GONE, other.getVisibility());
        }
    }

    @Test
    public void menuIsKeptWhenTheScreenIsMadeAgain() throws Exception {
        ActivityController<MyOrderMainActivity> screen = Robolectric.buildActivity(MyOrderMainActivity.class).setup();
        waitFor(() -> screen.get().getSupportFragmentManager().getFragments().size() == 1);
        // With the server gone, the menu made again is the one shown.
        backend.stop();
        screen.recreate();
        MyOrderMenuFragment menu = (MyOrderMenuFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, menu.taoke_layout.getVisibility());
        assertEquals("商城订单", menu.shangchengName.getText().toString());
    }

    @Test
    public void refusedMenuShowsTheBackendsMessage() throws Exception {
        // Without the user the backend refuses the menu request, and its message appears as a
        // toast.
        data().remove("user");
        Robolectric.buildActivity(MyOrderMainActivity.class).setup();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() throws Exception {
        MyOrderMainFragment orders = openOrders();
        ViewGroup tabs = (ViewGroup) orders.myorder_top_tablayout.getChildAt(0);
        // The four tab titles are read in order from the tab strip's first child.
        assertEquals("全部 已结算 已付款 已失效", text(tabs, 0) + " " + text(tabs, 1) + " " + text(tabs, 2) + " " + text(tabs, 3));
        tapTab(orders.myorder_top_tablayout, 1);
        waitFor(() -> shownList(orders.myorder_top_viewpager).getAdapter().getItemCount() == 5
                && rows(orders.myorder_top_viewpager).size() > 1);
        for (String row : rows(orders.myorder_top_viewpager)) {
            assertTrue(row, row.contains(" 已结算 "));
        }
    }

    /**
     * For a ViewGroup argument Java picks this overload, which reads a child by index; a View
     * argument goes to text(View, int), which looks up a view id.
     */
    private static String text(ViewGroup tabs, int index) {
        return ((TextView) tabs.getChildAt(index)).getText().toString();
    }

    @Test
    public void orderListIsNewestFirstAndLoadsTheNextPageAtItsEnd() throws Exception {
        MyOrderMainFragment orders = openOrders();
        RecyclerView list = shownList(orders.myorder_top_viewpager);
        assertEquals(10, list.getAdapter().getItemCount());
        // Orders are sorted newest first, so the latest time heads the list.
        assertEquals("拼多多 已失效 2026-11-07 11:10", rows(orders.myorder_top_viewpager).get(0));
        // Scrolling far past the end reaches the last of the first 10 rows, which loads the next
        // page: 10 plus 4 makes 14.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
    }

    @Test
    public void datePanelTogglesAndAPickedDayNarrowsTheShownTab() throws Exception {
        MyOrderMainFragment orders = openOrders();
        View timeSearch = orders.getView().findViewById(R.id.timeSearch_layout);
        tap(timeSearch);
        assertEquals(View.VISIBLE, orders.selectDate_layout.getVisibility());
        tap(timeSearch);
        assertEquals(View.GONE, orders.selectDate_layout.getVisibility());
        tap(timeSearch);

        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(orders.selectDate, "mDelegate"), "mOnDateChangeListener");
        // CalendarView months count from 0, so the month argument is one less than the month
        // printed in the rows; picking a day also closes the panel.
        listener.onSelectedDayChange(orders.selectDate, 2026, 10, 5);
        assertEquals(View.GONE, orders.selectDate_layout.getVisibility());
        // Only that day's two orders remain, newest first.
        waitFor(() -> rows(orders.myorder_top_viewpager).equals(Arrays.asList(
                "拼多多 已结算 2026-11-05 19:50", "京东 已付款 2026-11-05 18:45")));
        listener.onSelectedDayChange(orders.selectDate, 2026, 11, 1);
        View nodata = ((View) shownList(orders.myorder_top_viewpager).getParent()).findViewById(R.id.nodata_text);
        // A day with no orders shows the nodata_text next to the list and leaves no rows.
        waitFor(() -> nodata.getVisibility() == View.VISIBLE && rows(orders.myorder_top_viewpager).isEmpty());
    }

    @Test
    public void searchOpensTheOrderSearchPage() throws Exception {
        MyOrderMainFragment orders = openOrders();
        tap(orders.getView().findViewById(R.id.sousou_layout));
        Intent started = shadowOf(orders.getActivity()).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), started.getComponent().getClassName());
        assertEquals(Url.getInstance().BASE_HTML_URL + "/ordersearch", started.getStringExtra("url"));
    }

    /** Opens 筛选 and returns the popup's rows. */
    private RecyclerView openFilter(MyTeamOrderFragment team) throws Exception {
        tap(team.shaixuan_layout);
        RecyclerView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.oredtype_listview);
        // The popup is ready once its 4 platform rows are laid out.
        waitFor(() -> list.getChildCount() == 4);
        return list;
    }

    private static String checked(RecyclerView list) {
        String checked = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            // A row counts as marked when its text colour is 0xFFFF5847; the texts of all marked
            // rows are joined, so "" means none are marked and two names would run together.
            checked += row.getCurrentTextColor() == 0xFFFF5847 ? row.getText() : "";
        }
        return checked;
    }

    @Test
    public void teamFilterMarksOnePlatformClosesAndReloadsEveryTab() throws Exception {
        openMenu();
        // The menu is opened first so the static ORDER_TYPES holds 4 types before the team screen
        // opens.
        waitFor(() -> MyOrderMainActivity.ORDER_TYPES.size() == 4);
        FragmentActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                FragmentContainerActivity.getIntent(app, MyTeamOrderFragment.class)).setup().get();
        MyTeamOrderFragment team = (MyTeamOrderFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The team list is ready when the shown tab holds its first 10 orders.
        waitFor(() -> shownList(team.myteamorder_viewpager).getAdapter().getItemCount() == 10);

        RecyclerView filter = openFilter(team);
        assertEquals("淘宝京东拼多多唯品会", text(filter.getChildAt(0)) + text(filter.getChildAt(1)) + text(filter.getChildAt(2)) + text(filter.getChildAt(3)));
        tap(filter.getChildAt(3));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Tapping a platform closes the popup at once.
        assertFalse(popup.isShowing());
        waitFor(() -> rows(team.myteamorder_viewpager).equals(Arrays.asList(
                "唯品会 已失效 2026-11-12 20:55", "唯品会 已结算 2026-11-10 16:35", "唯品会 已付款 2026-11-08 12:15")));
        tapTab(team.myteamorder_tablayout, 3);
        // Tab 3 keeps the platform filter and adds its own status, leaving one row.
        waitFor(() -> rows(team.myteamorder_viewpager).equals(Arrays.asList("唯品会 已失效 2026-11-12 20:55")));

        // Reopening marks the chosen platform alone; after row 0 is tapped, only that platform is
        // marked.
        assertEquals("唯品会", checked(openFilter(team)));
        tap(filter.getChildAt(0));
        assertEquals("淘宝", checked(openFilter(team)));
    }

    @Test
    public void aTeamTabKeepsItsStatusWhenTheScreenIsMadeAgain() throws Exception {
        ActivityController<FragmentContainerActivity> screen = Robolectric.buildActivity(FragmentContainerActivity.class,
                FragmentContainerActivity.getIntent(app, MyTeamOrderFragment.class)).setup();
        // Tab 3 is chosen before the activity is recreated, so the restored screen must show it.
        tapTab(((MyTeamOrderFragment) screen.get().getSupportFragmentManager().getFragments().get(0)).myteamorder_tablayout, 3);
        screen.recreate();
        MyTeamOrderFragment team = (MyTeamOrderFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        // The pager shows the pages that the system made again.
        ViewPager pager = team.myteamorder_viewpager;
        waitFor(() -> pager.getCurrentItem() == 3 && pager.getChildCount() > 0);
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager keeps neighbour pages as children; the shown one is the child whose left
            // edge equals the pager's scroll offset.
            shown = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : shown;
        }
        RecyclerView list = shown.findViewById(R.id.order_listview);
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row on the restored page carries the status of tab 3.
            assertEquals("已失效", text(list.getChildAt(i), R.id.order_status));
        }
    }

    /**
     * Used for popup rows, which are themselves TextViews.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
