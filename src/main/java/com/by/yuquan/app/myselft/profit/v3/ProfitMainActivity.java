/*
 * Shows the profit figures for the chosen platform. initData asks profitInfo for the current type
 * and, when the answer has data, posts that map to the Handler. The Handler writes each figure
 * into the TextView with the key of the same name. Tapping a platform row changes type, moves the
 * check mark and asks again, so the whole screen is rewritten for that platform. The 明细 text opens
 * the detail web page, 提现 opens the cash-out fragment, and each remind opens a dialog with its tag
 * text.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The user's profit: totals, each platform's sum, and the period figures of the chosen platform
 * (淘宝, 京东 or 拼多多), all from the backend. Each remind shows its figure's hint (the view's tag).
 */
public class ProfitMainActivity extends BaseActivity {
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.credit3)
    public TextView credit3;
    @BindView(R.id.sum_price)
    public TextView sum_price;
    @BindView(R.id.withdraw)
    public TextView withdraw;
    @BindView(R.id.unliquidated)
    public TextView unliquidated;
    @BindView(R.id.tb_sum_price)
    public TextView tb_sum_price;
    @BindView(R.id.jd_sum_price)
    public TextView jd_sum_price;
    @BindView(R.id.pdd_sum_price)
    public TextView pdd_sum_price;
    @BindView(R.id.last_month_Settlement)
    public TextView last_month_Settlement;
    @BindView(R.id.thismonth_settlement)
    public TextView thismonth_settlement;
    @BindView(R.id.last_month_payment)
    public TextView last_month_payment;
    @BindView(R.id.today_payment)
    public TextView today_payment;
    @BindView(R.id.today_payment_share)
    public TextView today_payment_share;
    @BindView(R.id.yesterday_payment)
    public TextView yesterday_payment;
    @BindView(R.id.yesterday_share)
    public TextView yesterday_share;
    @BindView(R.id.tb_checked)
    public LinearLayout tb_checked;
    @BindView(R.id.jd_checked)
    public LinearLayout jd_checked;
    @BindView(R.id.pdd_checked)
    public LinearLayout pdd_checked;
    /**
     * Created in onCreate on the main thread, so answers posted here update the views on that
     * thread.
     */
    private Handler handler;
    /**
     * The chosen platform: "tb", "jd" or "pdd".
     */
    private String type = "tb";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("我的收益");
        // Shows the right-hand 明细 entry, whose taps onMingxiBtnClick handles.
        right_text_layout.setVisibility(View.VISIBLE);
        right_text.setText("明细");
        // Must run before initData, because the answer is posted to handler.
        initHandler();
        initData();
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Every message carries the data map. A key the map lacks shows as the text "null"
                // through String.valueOf.
                HashMap data = (HashMap) msg.obj;
                credit3.setText(String.valueOf(data.get("credit3")));
                sum_price.setText(String.valueOf(data.get("sum_price")));
                withdraw.setText(String.valueOf(data.get("withdraw")));
                unliquidated.setText(String.valueOf(data.get("unliquidated")));
                tb_sum_price.setText(String.valueOf(data.get("tb_sum_price")));
                jd_sum_price.setText(String.valueOf(data.get("jd_sum_price")));
                pdd_sum_price.setText(String.valueOf(data.get("pdd_sum_price")));
                last_month_Settlement.setText(String.valueOf(data.get("last_month_Settlement")));
                thismonth_settlement.setText(String.valueOf(data.get("thismonth_settlement")));
                last_month_payment.setText(String.valueOf(data.get("last_month_payment")));
                today_payment.setText(String.valueOf(data.get("today_payment")));
                today_payment_share.setText(String.valueOf(data.get("today_payment_share")));
                yesterday_payment.setText(String.valueOf(data.get("yesterday_payment")));
                yesterday_share.setText(String.valueOf(data.get("yesterday_share")));
                return false;
            }
        });
    }

    private void initData() {
        MySelfService.getInstance(this).profitInfo(type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Only answers with data reach the Handler. An answer without data leaves the
                // figures already on screen.
                if (result.get("data") != null) {
                    // A pooled message is used; its what of 0 is not read by the Handler.
                    handler.sendMessage(handler.obtainMessage(0, result.get("data")));
                }
            }

            @Override
            public void fail(HashMap result) {
            }
        }, this));
    }

    @OnClick(R.id.right_text_layout)
    public void onMingxiBtnClick() {
        if (!ClickUtils.isFastClick()) return;
        Intent intent = new Intent(this, AutoWebViewActivity1.class);
        intent.putExtra("url", Url.getInstance().BASE_HTML_URL + "/shouyimingxi");
        startActivity(intent);
    }

    @OnClick(R.id.tixianBtn)
    public void onTixianClick() {
        if (!ClickUtils.isFastClick()) return;
        startActivity(FragmentContainerActivity.getIntent(this, ExtractCash_tx_Fragment.class));
    }

    @OnClick({R.id.tb_layout, R.id.jd_layout, R.id.pdd_layout})
    public void onTbJdPddClick(View view) {
        // Any id other than the first two is taken as "pdd". For example, a tap on jd_layout sets
        // "jd" and pdd_layout sets "pdd".
        type = view.getId() == R.id.tb_layout ? "tb" : view.getId() == R.id.jd_layout ? "jd" : "pdd";
        // INVISIBLE rather than GONE keeps each mark's space, so the rows do not shift when the
        // mark moves.
        tb_checked.setVisibility("tb".equals(type) ? View.VISIBLE : View.INVISIBLE);
        jd_checked.setVisibility("jd".equals(type) ? View.VISIBLE : View.INVISIBLE);
        pdd_checked.setVisibility("pdd".equals(type) ? View.VISIBLE : View.INVISIBLE);
        // Each answer rewrites every figure, the totals included, so the screen shows whichever
        // answer arrived last.
        initData();
    }

    @OnClick({R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7})
    public void onRemindClick(View view) {
        // The hint is the tapped view's tag turned into text. A view without a tag shows "null".
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, String.valueOf(view.getTag()), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Dismisses for either button; confirm is not checked.
                dialog.dismiss();
            }
        }).setTitle("提示");
        dialog.isShowCancel(View.GONE);
        dialog.show();
    }
}
