/*
 * Loads one goods from the backend, fills the views the three goods screens share, and handles
 * their common buttons. A subclass binds its layout and then calls initData. initData asks
 * MySelfService for the goods of type() and the "id" extra. The answer is posted to handler,
 * checked for code "0", stored in goods and handed to showGoods, which subclasses extend to fill
 * their own part. goods stays null until that answer arrives, and every button that reads it
 * returns early while it is null. The collect button sends a second request and redraws the
 * collect state from the backend's answer.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.MainActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the three goods screens share: the goods whose id the "id" extra carries, loaded from the
 * backend into the common fields, and the handlers of the common buttons. Each screen binds its
 * own layout, then calls initData(); showGoods fills its platform's own part.
 */
public abstract class ShopInfoBaseActivity extends BaseActivity {
    @BindView(R.id.good_from_logo)
    ImageView good_from_logo;
    @BindView(R.id.shopinfo_tablayout)
    TabLayout shopinfo_tablayout;
    @BindView(R.id.shopinfo_banner)
    Banner shopinfo_banner;
    @BindView(R.id.back_icon)
    ImageView back_icon;
    @BindView(R.id.superTitleLayout)
    RelativeLayout superTitleLayout;
    @BindView(R.id.shopinfo_scrollView)
    NestedScrollView shopinfo_scrollView;
    @BindView(R.id.gotoTop_btn)
    FloatingActionButton gotoTop_btn;
    @BindView(R.id.volume)
    TextView volume;
    @BindView(R.id.shopinfo_jiage_x)
    TextView shopinfo_jiage_x;
    @BindView(R.id.yujishouyi)
    TextView yujishouyi;
    @BindView(R.id.shopinfo_jiage_y)
    TextView shopinfo_jiage_y;
    @BindView(R.id.shopinfo_yhq_num)
    TextView shopinfo_yhq_num;
    @BindView(R.id.coupon_at_time)
    TextView coupon_at_time;
    @BindView(R.id.coupon_at_time_1)
    TextView coupon_at_time_1;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.share_zhuan)
    TextView share_zhuan;
    @BindView(R.id.zigou_zhuan)
    TextView zigou_zhuan;
    @BindView(R.id.noquna_txt)
    TextView noquna_txt;
    @BindView(R.id.shengjizhuan)
    TextView shengjizhuan;
    @BindView(R.id.shengjizhuan_zhuan)
    TextView shengjizhuan_zhuan;
    @BindView(R.id.goodName)
    TextView goodName;
    @BindView(R.id.purchase_btn)
    LinearLayout purchase_btn;
    @BindView(R.id._colletion_img)
    ImageView _colletion_img;
    @BindView(R.id._colletion_txt)
    TextView _colletion_txt;
    @BindView(R.id.onGetYhqLayout)
    LinearLayout ongetyhqlayout;
    @BindView(R.id.rl_shengji)
    RelativeLayout rl_shengji;
    @BindView(R.id.shops_down_layout)
    LinearLayout shops_down_layout;
    @BindView(R.id.yugushouyi_layout)
    RelativeLayout yugushouyi_layout;
    @BindView(R.id.shegnjiyunyingshang)
    TextView shegnjiyunyingshang;
    @BindView(R.id.copy_bu)
    TextView copy_bu;
    @BindView(R.id.youhuaquan_layout_1)
    LinearLayout youhuaquan_layout_1;
    @BindView(R.id.youhuaquan_layout)
    LinearLayout youhuaquan_layout;
    @BindView(R.id.shopinfo_jiage_x_yang)
    TextView shopinfo_jiage_x_yang;
    @BindView(R.id.shengjizhuan_icon_img)
    ImageView shengjizhuan_icon_img;
    @BindView(R.id.righ_row_shengji)
    ImageView righ_row_shengji;
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    @BindView(R.id.new_share_zhuan_layout)
    LinearLayout new_share_zhuan_layout;
    @BindView(R.id.share_zhuan_new)
    TextView share_zhuan_new;
    @BindView(R.id.momeny_txt_1_yang)
    TextView momeny_txt_1_yang;
    @BindView(R.id.momeny_txt_1)
    TextView momeny_txt_1;
    @BindView(R.id.momeny_jia)
    TextView momeny_jia;
    @BindView(R.id.momeny_txt_2_yang)
    TextView momeny_txt_2_yang;
    @BindView(R.id.momeny_txt_2)
    TextView momeny_txt_2;
    @BindView(R.id.description_title_txt)
    TextView description_title_txt;
    @BindView(R.id.pinlun_layout)
    RelativeLayout pinlun_layout;
    @BindView(R.id.sale_num_layout)
    LinearLayout sale_num_layout;
    @BindView(R.id.sale_num_txt)
    TextView sale_num_txt;
    @BindView(R.id.goods_name_layout)
    LinearLayout goods_name_layout;
    @BindView(R.id.quanhou_tishi_txt)
    TextView quanhou_tishi_txt;
    @BindView(R.id.shopinfo_yhq_num_1)
    TextView shopinfo_yhq_num_1;
    @BindView(R.id.noquna_txt_1)
    TextView noquna_txt_1;
    @BindView(R.id.left_row_layout)
    LinearLayout left_row_layout;
    @BindView(R.id.yujishouyi_layout_bg)
    LinearLayout yujishouyi_layout_bg;
    @BindView(R.id.yujishouyi_gone)
    TextView yujishouyi_gone;
    /**
     * The goods from the backend, with its "shop"; null until it arrives (and for an unknown id),
     * so the buttons that need it do nothing before.
     */
    protected HashMap goods;
    /**
     * Created in initData on the thread that runs onCreate, so both request callbacks post their
     * view work to the UI thread whatever thread calls success. It is non-null whenever goods is,
     * because goods is only ever set inside a Runnable posted to it.
     */
    protected Handler handler;

    /**
     * The platform: "tb", "jd" or "pdd".
     */
    protected abstract String type();

    /**
     * The platform's logo.
     */
    protected abstract int logo();

    /**
     * Must run after the views are bound, because it sets good_from_logo at once. handler must
     * exist before the request starts, since success posts to it. fail does nothing, so a failed
     * request leaves the screen as the layout drew it.
     */
    protected void initData() {
        handler = new Handler();
        good_from_logo.setImageResource(logo());
        // The id is read from the intent here; getStringExtra gives null when the screen was
        // started without "id", and that null is what gets sent.
        MySelfService.getInstance(this).getGoodsInfo(type(), getIntent().getStringExtra("id"), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An unknown id is refused: its message is shown and the screen stays empty.
                        if (!"0".equals(String.valueOf(msg.get("code")))) {
                            ToastUtils.showCenter(ShopInfoBaseActivity.this, String.valueOf(msg.get("msg")));
                            return;
                        }
                        // Set before showGoods so that the subclass overrides, which read goods
                        // again, and the buttons all see the same map.
                        goods = (HashMap) msg.get("data");
                        showGoods();
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    /**
     * Subclasses call this first and then read goods for their own part. Values are joined into
     * text as they come, so a missing key shows as "null". For example, price 99.9 gives 原价¥99.9,
     * and coupon_start a with coupon_end b gives 使用期限：a-b.
     */
    protected void showGoods() {
        shopinfo_banner.setImages((ArrayList) goods.get("pics"));
        goodName.setText(String.valueOf(goods.get("title")));
        shopinfo_jiage_x.setText(String.valueOf(goods.get("coupon_price")));
        shopinfo_jiage_y.setText("原价¥" + goods.get("price"));
        volume.setText("月销" + goods.get("volume"));
        shopinfo_yhq_num.setText(goods.get("coupon") + "元优惠券");
        coupon_at_time.setText("使用期限：" + goods.get("coupon_start") + "-" + goods.get("coupon_end"));
        // commission feeds three views: the estimated income, the share label and the
        // self-purchase label.
        yujishouyi.setText("预估收益：¥" + goods.get("commission"));
        share_zhuan.setText("赚¥" + goods.get("commission"));
        zigou_zhuan.setText("自购赚¥" + goods.get("commission"));
        shengjizhuan.setText("升级运营商最高赚¥" + goods.get("upgrade_commission"));
        description.setText(String.valueOf(goods.get("description")));
        showCollection(String.valueOf(goods.get("is_collect")));
    }

    /**
     * Only the string "1" counts as collected. "0", any other value, or a missing key (which
     * String.valueOf turns into "null") shows the uncollected text and icon.
     */
    private void showCollection(String is_collect) {
        boolean collected = "1".equals(is_collect);
        _colletion_txt.setText(collected ? "已收藏" : "收藏");
        _colletion_img.setImageResource(collected ? R.mipmap.goods_collection_ok : R.mipmap.goods_collection);
    }

    /**
     * Shows a shop: its name, logo and, where the screen has them, its three scores.
     */
    static void showShop(HashMap shop, TextView name, ImageView logo, TextView[] labels, TextView[] scores) {
        name.setText(String.valueOf(shop.get("name")));
        Glide.with(logo.getContext()).load(String.valueOf(shop.get("logo"))).into(logo);
        // labels sets how many scores are read. The list must hold at least labels.length maps,
        // and scores must be as long as labels. With empty arrays the loop never runs, so the list
        // is never read and the shop needs no "scores" entry.
        ArrayList list = (ArrayList) shop.get("scores");
        for (int i = 0; i < labels.length; i++) {
            labels[i].setText(String.valueOf(((HashMap) list.get(i)).get("name")));
            scores[i].setText(String.valueOf(((HashMap) list.get(i)).get("score")));
        }
    }

    /**
     * Opens a link of the goods' shop ("url" or "goods_url") in the app the system picks.
     */
    protected void openShop(String key) {
        // Returns early unless ClickUtils.isFastClick() is true; the buttons below use the same
        // guard. When goods is non-null it must carry a "shop" map. ACTION_VIEW hands the link to
        // whichever app the system picks for it.
        if (goods == null || !ClickUtils.isFastClick()) return;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(((HashMap) goods.get("shop")).get(key)))));
    }

    /**
     * Copies text to the clipboard and says so.
     */
    static void copy(Context context, String text) {
        // Replaces whatever the clipboard held, and the toast always follows.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showCenter(context, "复制成功");
    }

    @OnClick(R.id.onGetYhqLayout)
    public void startApp() {
        if (goods == null || !ClickUtils.isFastClick()) return;
        // Opens the goods' coupon_url the same way openShop opens shop links.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(goods.get("coupon_url")))));
    }

    @OnClick(R.id.shegnjiyunyingshang)
    public void shegnjiyunyingshang() {
        // Needs no goods, so it works before the goods arrive. The page is /upgrade under Url's
        // BASE_HTML_URL, shown in AutoWebViewActivity1.
        if (!ClickUtils.isFastClick()) return;
        Intent intent = new Intent(this, AutoWebViewActivity1.class);
        intent.putExtra("url", Url.getInstance().BASE_HTML_URL + "/upgrade");
        startActivity(intent);
    }

    @OnClick(R.id.share_layout)
    public void shareOnClick() {
        if (goods == null || !ClickUtils.isFastClick()) return;
        // The share screen gets the platform from type() and the id from goods, not from the id
        // extra, so sharing waits for the goods.
        Intent intent = new Intent(this, ShareActivityV3_2.class);
        intent.putExtra("type", type());
        intent.putExtra("id", String.valueOf(goods.get("id")));
        startActivity(intent);
    }

    @OnClick(R.id.gotoshopgoods_list)
    public void gotoShopGoods(View view) {
        // "goods_url" is the shop link for the shop's goods, where the subclasses' gotoShop
        // buttons use "url".
        openShop("goods_url");
    }

    /**
     * Adds the goods to the collection at the backend, or removes it; shows which it is now.
     */
    @OnClick(R.id._colletion_layout)
    public void _colletion_layout() {
        if (goods == null || !ClickUtils.isFastClick()) return;
        // The views change only on the backend's answer, whose data carries the new is_collect. A
        // refusal shows its msg and keeps the old state; a failure shows nothing.
        MySelfService.getInstance(this).collectGoods(type(), String.valueOf(goods.get("id")), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!"0".equals(String.valueOf(msg.get("code")))) {
                            ToastUtils.showCenter(ShopInfoBaseActivity.this, String.valueOf(msg.get("msg")));
                            return;
                        }
                        showCollection(String.valueOf(((HashMap) msg.get("data")).get("is_collect")));
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    @OnClick(R.id.home_layout)
    public void gohome() {
        Intent intent = new Intent(this, MainActivity.class);
        // If a MainActivity is already in the task, the screens above it, this one included, are
        // closed and the user lands on it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.back_layout)
    public void onBackClick() {
        finish();
    }
}
