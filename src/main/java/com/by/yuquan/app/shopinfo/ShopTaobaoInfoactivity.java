/*
 * Shows a tb goods: the shared part from ShopInfoBaseActivity, with the shop and first comment
 * placed in pinlun_layout by ShopTaoBaoCommentFragment. The fragment and this screen each send
 * their own request for the same id.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;

/**
 * A tb goods (the "id" extra); its shop and first comment are shown by ShopTaoBaoCommentFragment.
 */
public class ShopTaobaoInfoactivity extends ShopInfoBaseActivity {
    @BindView(R.id.right_text_layout)
    LinearLayout rightTextLayout;
    @BindView(R.id.titleBar_close)
    LinearLayout titleBar_close;
    @BindView(R.id.titleBar_close_btn)
    ImageView titleBar_close_btn;
    @BindView(R.id.baobei_content)
    LinearLayout baobei_content;
    @BindView(R.id.pl_webView_layout)
    LinearLayout pl_webView_layout;
    @BindView(R.id.titleBar_back)
    LinearLayout titleBar_back;
    @BindView(R.id.titleBar_title)
    TextView titleBar_title;
    @BindView(R.id.right_text)
    TextView rightText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoptaobaoinfoactivity_layout);
        unbinder = ButterKnife.bind(this);
        // This screen has no handler for 复制.
        copy_bu.setVisibility(View.GONE);
        // On a recreate the FragmentManager restores the fragment itself, so adding it again would
        // put a second one in pinlun_layout.
        if (savedInstanceState == null) {
            ShopTaoBaoCommentFragment fragment = new ShopTaoBaoCommentFragment();
            // The fragment reads "id" from its arguments, so it gets this screen's extras as they
            // came.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.pinlun_layout, fragment).commit();
        }
        initData();
    }

    @Override
    protected String type() {
        return "tb";
    }

    @Override
    protected int logo() {
        return R.mipmap.goods_tb_logo;
    }
}
