/*
 * Shows, for a tb goods, its shop with three scores and its first comment, each with an empty view
 * when the backend has none. onCreateView inflates and binds. onViewCreated sets the logos,
 * creates handler and starts the request for the id in the arguments. An answer with code "0" goes
 * through handler to showComment, which also stores the shop for the go-to-shop button. The full
 * comment list opens as an H5 page.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The shop, its three scores and the first comment of the tb goods whose id the arguments carry
 * ("id"), or the no-shop / no-comment views.
 */
public class ShopTaoBaoCommentFragment extends BaseFragment {
    @BindView(R.id.shopcomment_layout_nine_grid)
    MyNineGridLayout shopcomment_layout_nine_grid;
    @BindView(R.id.totalCount)
    TextView totalCount;
    @BindView(R.id.user_logo)
    ImageView user_logo;
    @BindView(R.id.time_goodinfo)
    TextView time_goodinfo;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.pinglun_content)
    TextView pinglun_content;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.shopIcon)
    ImageView shopIcon;
    @BindView(R.id.score_1)
    TextView score_1;
    @BindView(R.id.score_2)
    TextView score_2;
    @BindView(R.id.score_3)
    TextView score_3;
    @BindView(R.id.rl_score1)
    RelativeLayout rl_score1;
    @BindView(R.id.rl_score2)
    RelativeLayout rl_score2;
    @BindView(R.id.rl_score3)
    RelativeLayout rl_score3;
    @BindView(R.id.score_1_txt)
    TextView score_1_txt;
    @BindView(R.id.score_2_txt)
    TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    TextView score_3_txt;
    @BindView(R.id.gotoShop)
    TextView gotoShop;
    @BindView(R.id.shopcomment_from_logo)
    ImageView shopcomment_from_logo;
    @BindView(R.id.ll_no_pl_detail)
    LinearLayout ll_no_pl_detail;
    @BindView(R.id.ll_ok_pl_detail)
    LinearLayout ll_ok_pl_detail;
    @BindView(R.id.ll_no_dp_detail)
    LinearLayout ll_no_dp_detail;
    @BindView(R.id.ll_ok_dp_detail)
    LinearLayout ll_ok_dp_detail;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;

    /**
     * Null until a shop arrives, and after an answer without one; gotoShop does nothing while it
     * is null.
     */
    private HashMap shop;
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shoptaobaocommentfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initData, on the UI thread, because the answer is posted to it.
        handler = new Handler();
        shopcomment_from_logo.setImageResource(R.mipmap.goods_tb_logo);
        form_shop_icon_img.setImageResource(R.mipmap.goods_tb_logo);
        initData();
    }

    private void initData() {
        // The arguments must hold "id". ShopTaobaoInfoactivity passes its own intent extras, so
        // this is the goods' id extra. fail is ignored, which leaves both parts as the layout drew
        // them.
        MySelfService.getInstance(getContext()).getGoodsComment("tb", getArguments().getString("id"), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An unknown id: the screen shows the refusal, this part stays empty.
                        if ("0".equals(String.valueOf(msg.get("code")))) {
                            showComment((HashMap) msg.get("data"));
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    private void showComment(HashMap data) {
        shop = (HashMap) data.get("shop");
        // The ok and no-shop views are toggled as a pair, so exactly one of them shows. A missing
        // shop shows the no-shop view and skips showShop.
        ll_ok_dp_detail.setVisibility(shop == null ? View.GONE : View.VISIBLE);
        ll_no_dp_detail.setVisibility(shop == null ? View.VISIBLE : View.GONE);
        if (shop != null) {
            ShopInfoBaseActivity.showShop(shop, shopName, shopIcon, new TextView[]{score_1_txt, score_2_txt, score_3_txt},
                    new TextView[]{score_1, score_2, score_3});
        }
        // The comment is handled the same way, independent of the shop: a shop without a comment
        // shows the shop and the no-comment view.
        HashMap comment = (HashMap) data.get("comment");
        ll_ok_pl_detail.setVisibility(comment == null ? View.GONE : View.VISIBLE);
        ll_no_pl_detail.setVisibility(comment == null ? View.VISIBLE : View.GONE);
        if (comment != null) {
            // count is the total number of comments, not only the one shown. For count 25 the
            // title reads 宝贝评价(25); a missing count shows null.
            totalCount.setText("宝贝评价(" + data.get("count") + ")");
            userName.setText(String.valueOf(comment.get("user")));
            Glide.with(this).load(String.valueOf(comment.get("avatar"))).into(user_logo);
            pinglun_content.setText(String.valueOf(comment.get("content")));
            time_goodinfo.setText(String.valueOf(comment.get("time")));
            // The comment's pics list goes to the nine-grid as it came.
            shopcomment_layout_nine_grid.setUrlList((ArrayList) comment.get("pics"));
        }
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop() {
        // Returns early unless ClickUtils.isFastClick() is true. The link is the stored shop's
        // "url", handed to the system with ACTION_VIEW.
        if (shop == null || !ClickUtils.isFastClick()) return;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(shop.get("url")))));
    }

    @OnClick(R.id.lookcomment)
    public void lookcomment() {
        if (!ClickUtils.isFastClick()) return;
        Intent intent = new Intent(getActivity(), AutoWebViewActivity1.class);
        // Needs no backend answer, because the id comes from the arguments. For id 123 the page is
        // BASE_HTML_URL + /goodscomment?id=123.
        intent.putExtra("url", Url.getInstance().BASE_HTML_URL + "/goodscomment?id=" + getArguments().getString("id"));
        startActivity(intent);
    }
}
