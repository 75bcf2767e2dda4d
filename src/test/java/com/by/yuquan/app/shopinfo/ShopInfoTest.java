/*
 * Checks the goods detail screens for the pdd, taobao and jd kinds against the backend's data.
 * Each test opens a screen with only a goods id and waits until its goods has loaded. It then
 * reads labels, taps buttons, and checks the intents started, the clipboard and the backend's
 * stored rows. The static open, next and clip helpers are shared; ShareActivityTest also uses
 * clip. Expected values are either written out as literals or read from the backend's data through
 * seed().
 */
package com.by.yuquan.app.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.MainActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopInfoTest extends BackendTestSupport {

    /** A goods screen opened for a goods id, once its goods has arrived. */
    static <T extends ShopInfoBaseActivity> T open(Class<T> screen, String id) throws Exception {
        // Only the id goes in the intent; each screen class supplies its own platform, as the pdd
        // share intent below shows by carrying type pdd.
        final T activity = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
        // This wait only ends once the goods field is set. With an unknown id it never is, so that
        // test builds its screen without this helper.
        waitFor(() -> activity.goods != null);
        return activity;
    }

    static Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so a call after each tap pairs that tap with
        // its own start. Null means nothing was started since the previous call.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String clip(Context context) {
        // Reads the first item of the primary clip as text. If nothing was ever copied,
        // getPrimaryClip gives null and this line throws.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private String seed(String type, int index, String key) throws Exception {
        // Reads field key of row index in goods list type directly from the backend's data, so an
        // assertion follows the data rather than a copied literal.
        return backend.data.getAsJsonObject("goods").getAsJsonArray(type).get(index).getAsJsonObject().get(key).getAsString();
    }

    @Test
    public void pddGoodsFillsTheScreenAndItsButtonsOpenItsLinks() throws Exception {
        ShopPddInfoactivity pdd = open(ShopPddInfoactivity.class, "301");
        assertEquals("新鲜红富士苹果 5斤装", pdd.goodName.getText().toString());
        assertEquals("24.90", pdd.shopinfo_jiage_x.getText().toString());
        assertEquals("5元优惠券", pdd.shopinfo_yhq_num.getText().toString());
        assertEquals("果园直供店", pdd.shopName.getText().toString());
        assertEquals("宝贝描述", pdd.score_1_txt.getText().toString());
        assertEquals("4.8", pdd.score_3.getText().toString());

        tap(pdd.ongetyhqlayout);
        // The coupon button opens the goods' coupon_url as the intent's data.
        assertEquals(seed("pdd", 0, "coupon_url"), next(pdd).getDataString());
        tap(pdd.gotoShop);
        // The shop and shop-goods links end in the web page path plus the goods' shop id, which is
        // s3 for goods 301.
        assertTrue(next(pdd).getDataString().endsWith("/dist/#/shop?id=s3"));
        tap(pdd.findViewById(R.id.gotoshopgoods_list));
        assertTrue(next(pdd).getDataString().endsWith("/dist/#/shopgoods?id=s3"));
        tap(pdd.shegnjiyunyingshang);
        // The upgrade button passes its page as a url extra, not as intent data as the shop links
        // do.
        assertEquals(Url.getInstance().BASE_HTML_URL + "/upgrade", next(pdd).getStringExtra("url"));
        tap(pdd.copy_bu);
        assertEquals(seed("pdd", 0, "description"), clip(pdd));
        // The share button passes the goods' platform and id to the share screen, which then loads
        // the goods itself.
        tap(pdd.share_layout);
        Intent share = next(pdd);
        assertEquals(ShareActivityV3_2.class.getName(), share.getComponent().getClassName());
        assertEquals("pdd", share.getStringExtra("type"));
        assertEquals("301", share.getStringExtra("id"));
        tap(pdd.findViewById(R.id.home_layout));
        assertEquals(MainActivity.class.getName(), next(pdd).getComponent().getClassName());
        tap(pdd.findViewById(R.id.back_layout));
        // back finishes the screen without starting anything.
        assertTrue(pdd.isFinishing());
    }

    @Test
    public void collectionToggleIsStoredAtTheBackendAndShownOnOpen() throws Exception {
        ShopPddInfoactivity pdd = open(ShopPddInfoactivity.class, "302");
        assertEquals("收藏", pdd._colletion_txt.getText().toString());
        // Gson returns the backend's own array, not a copy. The size checks below therefore see
        // what the collect taps change, as long as the backend edits this array rather than
        // replacing it.
        JsonArray collections = backend.data.getAsJsonObject("collection").getAsJsonArray("collections");
        int before = collections.size();

        tap(pdd.findViewById(R.id._colletion_layout));
        // The label changes only after the backend answers, so the test waits for it before
        // reading the new row.
        waitFor(() -> "已收藏".equals(pdd._colletion_txt.getText().toString()));
        // The new row is appended at the end, so it sits at index before.
        JsonObject row = collections.get(before).getAsJsonObject();
        assertEquals("302", row.get("id").getAsString());
        assertEquals("pdd", row.get("type").getAsString());
        assertEquals("29.90", row.get("price").getAsString());
        // A freshly opened screen for 302 reads the stored state and shows 已收藏, while a different
        // goods stays 收藏.
        assertEquals("已收藏", open(ShopPddInfoactivity.class, "302")._colletion_txt.getText().toString());
        assertEquals("收藏", open(ShopTaobaoInfoactivity.class, "101")._colletion_txt.getText().toString());

        // A second tap on the same screen removes the row again, bringing the list back to its old
        // size.
        tap(pdd.findViewById(R.id._colletion_layout));
        waitFor(() -> "收藏".equals(pdd._colletion_txt.getText().toString()));
        assertEquals(before, collections.size());
    }

    @Test
    public void taobaoShowsTheShopAndTheFirstComment() throws Exception {
        ShopTaobaoInfoactivity tb = open(ShopTaobaoInfoactivity.class, "101");
        final View comment = tb.findViewById(R.id.ll_ok_pl_detail);
        // The comment block fills in after the goods itself, so goods being set is not enough; the
        // test waits for this view instead.
        waitFor(() -> comment.getVisibility() == View.VISIBLE);
        // On taobao goods the copy button is hidden.
        assertEquals(View.GONE, tb.copy_bu.getVisibility());
        assertEquals("棉语家居旗舰店", ((TextView) tb.findViewById(R.id.shopName)).getText().toString());
        assertEquals("宝贝评价(2)", ((TextView) tb.findViewById(R.id.totalCount)).getText().toString());
        assertEquals("小***鱼", ((TextView) tb.findViewById(R.id.userName)).getText().toString());
        assertEquals(2, ((android.view.ViewGroup) tb.findViewById(R.id.shopcomment_layout_nine_grid)).getChildCount());
        assertEquals(View.GONE, tb.findViewById(R.id.ll_no_pl_detail).getVisibility());

        tap(tb.findViewById(R.id.gotoShop));
        assertTrue(next(tb).getDataString().endsWith("/dist/#/shop?id=s1"));
        // The all-comments link opens the web page screen with the goods id in its url extra, not
        // an intent with data.
        tap(tb.findViewById(R.id.lookcomment));
        Intent page = next(tb);
        assertEquals(AutoWebViewActivity1.class.getName(), page.getComponent().getClassName());
        assertEquals(Url.getInstance().BASE_HTML_URL + "/goodscomment?id=101", page.getStringExtra("url"));
    }

    @Test
    public void taobaoGoodsWithoutCommentsShowsTheNoCommentViews() throws Exception {
        ShopTaobaoInfoactivity tb = open(ShopTaobaoInfoactivity.class, "102");
        final View none = tb.findViewById(R.id.ll_no_pl_detail);
        // Goods 102 is expected to have no comments: the empty view shows and the comment view is
        // hidden, while ll_ok_dp_detail stays visible.
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tb.findViewById(R.id.ll_ok_pl_detail).getVisibility());
        assertEquals(View.VISIBLE, tb.findViewById(R.id.ll_ok_dp_detail).getVisibility());
    }

    @Test
    public void jingdongShowsItsDetailPageInTheX5WebView() throws Exception {
        ShopJingDongInfoactivity jd = open(ShopJingDongInfoactivity.class, "201");
        assertEquals("声悦数码专营店", jd.shopName_txt.getText().toString());
        // The detail web view is loaded with the goods' detail_url unchanged.
        assertEquals(seed("jd", 0, "detail_url"), jd.shopdetailsfragment_webveiw.getUrl());
        tap(jd.gotoShop);
        assertTrue(next(jd).getDataString().endsWith("/dist/#/shop?id=s2"));
    }

    @Test
    public void unknownIdToastsAndLeavesAnEmptyScreenWhoseButtonsDoNothing() throws Exception {
        // open() can't be used here, because its wait on goods would not succeed for an unknown
        // id. The 商品不存在 toast marks the refused answer instead.
        ShopJingDongInfoactivity jd = Robolectric.buildActivity(ShopJingDongInfoactivity.class, new Intent().putExtra("id", "999")).setup().get();
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", jd.goodName.getText().toString());
        tap(jd.share_layout);
        tap(jd.ongetyhqlayout);
        tap(jd.findViewById(R.id._colletion_layout));
        // None of the three taps started a screen, and the collection label keeps its default, so
        // with no goods these buttons do nothing.
        assertNull(next(jd));
        assertEquals("收藏", jd._colletion_txt.getText().toString());
    }
}
