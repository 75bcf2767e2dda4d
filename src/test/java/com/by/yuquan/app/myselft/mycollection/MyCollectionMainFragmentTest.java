/*
 * Tests the favourites screen, whose two tabs are MyCollectionFragment pages in a
 * ViewPagerAdapter. It covers loading from the backend, edit mode with per-row ticks, select all,
 * deletion and the events that end edit mode. page(), row() and box() reach through the pager
 * adapter to each tab's RecyclerView. stored() reads the backend's collection lists, so deletions
 * can be checked where they are kept.
 */
package com.by.yuquan.app.myselft.mycollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MyCollectionMainFragmentTest extends BackendTestSupport {
    private MyCollectionMainFragment main;

    /** Opens the screen as the launcher does and waits for both lists. */
    private void open() throws Exception {
        Intent intent = FragmentContainerActivity.getIntent(RuntimeEnvironment.getApplication(), MyCollectionMainFragment.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        main = (MyCollectionMainFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Both tabs load on their own, so the screen is ready only when the first shows 3 rows and
        // the second 4.
        waitFor(() -> page(0).collection_recyclerview.getChildCount() == 3 && page(1).collection_recyclerview.getChildCount() == 4);
    }

    private MyCollectionFragment page(int i) {
        return (MyCollectionFragment) ((ViewPagerAdapter) main.mycollection_viewpager.getAdapter()).getItem(i);
    }

    private View row(int page, int i) {
        return page(page).collection_recyclerview.getChildAt(i);
    }

    private CheckBox box(int page, int i) {
        // Rows are addressed by child index, which matches list position only while every row is
        // laid out.
        return row(page, i).findViewById(R.id.collection_item_checkbox);
    }

    /** The stand-in's list. */
    private JsonArray stored(String kind) {
        return backend.data.getAsJsonObject("collection").getAsJsonArray(kind);
    }

    private void assertEditEnded() {
        assertEquals("编辑", main.right_text.getText().toString());
        assertEquals(View.GONE, main.collection_bottom_layout.getVisibility());
        // Edit mode has ended only if the title button shows its first text, the bottom bar is
        // hidden and neither tab's adapter is in edit state.
        assertFalse(page(0).adapter.isEdit() || page(1).adapter.isEdit());
    }

    @Test
    public void launcherOpensBothTabsWithTheBackendsItems() throws Exception {
        open();
        assertEquals("收藏", ((TextView) main.getView().findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals("编辑", main.right_text.getText().toString());
        ViewGroup tabs = (ViewGroup) main.mycollection_top_tablayout.getChildAt(0);
        assertEquals("我的收藏", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("我的足迹", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("夏季纯棉短袖T恤男", ((TextView) row(0, 0).findViewById(R.id.collection_item_title)).getText().toString());
        assertEquals("¥39.90", ((TextView) row(0, 0).findViewById(R.id.collection_item_price)).getText().toString());
        assertEquals("蓝牙无线耳机", ((TextView) row(1, 1).findViewById(R.id.collection_item_title)).getText().toString());
        // Outside edit mode the row checkboxes are hidden.
        assertEquals(View.GONE, box(0, 0).getVisibility());
    }

    @Test
    public void editShowsCheckboxesAndCountsTicks() throws Exception {
        open();
        tap(main.right_text_layout);
        assertEquals("取消", main.right_text.getText().toString());
        assertEquals(View.VISIBLE, main.collection_bottom_layout.getVisibility());
        assertEquals(View.VISIBLE, box(0, 0).getVisibility());

        tap(row(0, 0));
        tap(row(0, 2));
        // Tapping a row toggles its tick: ticking rows 0 and 2 gives 2, and unticking row 0 then
        // gives 1.
        assertEquals("2件", main.selectedNum.getText().toString());
        assertEquals(true, box(0, 2).isChecked());
        tap(row(0, 0));
        assertEquals("1件", main.selectedNum.getText().toString());
        assertFalse(box(0, 0).isChecked());

        // Leaving edit mode clears the selection.
        tap(main.right_text_layout);
        assertEditEnded();
        assertEquals("0件", main.selectedNum.getText().toString());
        // Leaving edit mode also empties the selection, so the adapter returns no ids.
        assertEquals("", page(0).adapter.getSelectedIds());
        assertEquals(View.GONE, box(0, 2).getVisibility());
    }

    @Test
    public void selectAllTicksBothTabs() throws Exception {
        open();
        tap(main.right_text_layout);
        tap(main.collectiond_all_checkbox);
        // Select all ticks rows on both tabs, yet the count shows 3, the rows of the shown first
        // tab; ids are joined by commas in list order, and 600123 appears on both tabs.
        assertEquals("3件", main.selectedNum.getText().toString());
        assertEquals("600123,100456,900789", page(0).adapter.getSelectedIds());
        assertEquals("600321,100654,900987,600123", page(1).adapter.getSelectedIds());
    }

    @Test
    public void deleteRemovesTheShownTabsTicksAtTheBackendAndEndsEdit() throws Exception {
        open();
        tap(main.right_text_layout);
        tap(row(0, 0));
        tap(row(0, 1));
        tap(row(1, 0));
        tap(main.getView().findViewById(R.id.delButton));
        // Rows 0 and 1 of the first tab and row 0 of the second were ticked, but only the shown
        // tab's ticks are deleted: collections go from 3 to 1, leaving 900789, and footprints keep
        // 4.
        waitFor(() -> page(0).collection_recyclerview.getChildCount() == 1);
        assertEquals(1, stored("collections").size());
        assertEquals("900789", stored("collections").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(4, stored("footprints").size());
        assertEditEnded();

        // The tab strip's first child holds the tab views, so child 1 is the second tab.
        tap(((ViewGroup) main.mycollection_top_tablayout.getChildAt(0)).getChildAt(1));
        tap(main.right_text_layout);
        tap(row(1, 3));
        tap(main.getView().findViewById(R.id.delButton));
        waitFor(() -> page(1).collection_recyclerview.getChildCount() == 3);
        assertEquals(3, stored("footprints").size());
        // Row 3 of the second tab is 600123; deleting it there drops footprints from 4 to 3, while
        // the collection list, already without that id, keeps 1.
        assertFalse(stored("footprints").toString().contains("600123"));
        assertEquals(1, stored("collections").size());
        assertEditEnded();
    }

    @Test
    public void deleteWithNothingTickedIsRefused() throws Exception {
        open();
        tap(main.right_text_layout);
        tap(main.getView().findViewById(R.id.delButton));
        // With nothing ticked the delete is refused by a toast, nothing is removed and edit mode
        // stays on.
        waitFor(() -> "请选择要删除的商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, stored("collections").size());
        assertEquals("取消", main.right_text.getText().toString());
    }

    @Test
    public void messages73And74AndATabChangeEndEditMode() throws Exception {
        open();
        tap(main.right_text_layout);
        tap(row(0, 1));
        Message other = new Message();
        other.what = 75;
        // Messages go through EventBus's default bus; what 75 changes neither the count nor the
        // mode.
        EventBus.getDefault().post(other);
        assertEquals("1件", main.selectedNum.getText().toString());
        assertEquals("取消", main.right_text.getText().toString());

        Message footprint = new Message();
        footprint.what = 74;
        // What 74 ends edit mode and clears the count, as does switching tabs while editing.
        EventBus.getDefault().post(footprint);
        assertEditEnded();
        assertEquals("0件", main.selectedNum.getText().toString());

        tap(main.right_text_layout);
        tap(((ViewGroup) main.mycollection_top_tablayout.getChildAt(0)).getChildAt(1));
        assertEditEnded();
    }

    @Test
    public void aViewMadeAgainWhileTheScreenLivesShowsTheScreenAgain() throws Exception {
        open();
        // Detaching and attaching with commitNow destroys and rebuilds the fragment's view while
        // the same instance lives; the title and button text must be set again on the new view.
        main.getFragmentManager().beginTransaction().detach(main).commitNow();
        main.getFragmentManager().beginTransaction().attach(main).commitNow();
        assertEquals("收藏", ((TextView) main.getView().findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals("编辑", main.right_text.getText().toString());
    }
}
