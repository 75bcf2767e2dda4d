/*
 * Shows a withdrawal screen with two payout rows whose checkboxes pick the channel. On view
 * creation it loads balance, rules, holder name and accounts through ExtractCashFragment.answer()
 * into its own handler, which refreshes the views after the first load and after each withdrawal.
 * Amount checking reuses ExtractCashFragment.checkAmount(). An unbound account reveals its 去绑定
 * link, which opens a bind page in AutoWebViewActivity1, and the rules text can be toggled open or
 * shut.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.Url;

import java.util.HashMap;

/**
 * Withdrawal to the checked payout account (Alipay or WeChat); balance, accounts and rules come
 * from the backend, an account not bound yet shows its 去绑定 link.
 */
public class ExtractCash_tx_Fragment extends BaseFragment {
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.ketixian)
    public TextView ketixian;
    @BindView(R.id.tixian_guize)
    public TextView tixian_guize;
    @BindView(R.id.cash_number)
    public EditText cash_number;
    @BindView(R.id.zhifubao_num_txt)
    public TextView zhifubao_num_txt;
    @BindView(R.id.zhifubao_layout)
    public RelativeLayout zhifubao_layout;
    @BindView(R.id.weixin_layout)
    public RelativeLayout weixin_layout;
    @BindView(R.id.gobing_wx)
    public TextView gobing_wx;
    @BindView(R.id.gobing_zfb)
    public TextView gobing_zfb;
    @BindView(R.id.check_zfb)
    public CheckBox check_zfb;
    @BindView(R.id.check_wx)
    public CheckBox check_wx;
    @BindView(R.id.weixin_num_txt)
    public TextView weixin_num_txt;
    @BindView(R.id.tixian_name)
    public TextView tixian_name;
    @BindView(R.id.submit)
    public Button submit;
    /**
     * Built in initHandler() before the load request, whose listener captures it.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcash_tx_fragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handler first, then views, then the request on the next line, whose listener already
        // holds the handler.
        initHandler();
        initView();
        // what 0 is the info load; tixian() uses what 1 for a withdrawal.
        MySelfService.getInstance(getContext()).withdrawInfo(ExtractCashFragment.answer(handler, 0, this));
    }

    private void initView() {
        setTitleName("提现");
        right_text_layout.setVisibility(View.VISIBLE);
        right_text.setText("提现明细");
        // A tap on an account's row checks that account alone.
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both boxes are set from the row tapped, so choosing one row unchecks the other
                // in the same tap.
                check_zfb.setChecked(v == zhifubao_layout);
                check_wx.setChecked(v == weixin_layout);
            }
        };
        zhifubao_layout.setOnClickListener(choose);
        weixin_layout.setOnClickListener(choose);
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                HashMap result = (HashMap) msg.obj;
                // A non-zero code toasts msg and skips the refresh, so a refused withdrawal keeps
                // the typed amount.
                if (!"0".equals(String.valueOf(result.get("code")))) {
                    ToastUtils.showCenter(getActivity(), String.valueOf(result.get("msg")));
                    return false;
                }
                if (msg.what == 1) {//提现成功
                    ToastUtils.showCenter(getActivity(), "提现申请已提交");
                    cash_number.setText("");
                }
                // The refresh below runs after both the first load and a successful withdrawal.
                HashMap data = (HashMap) result.get("data");
                ketixian.setText(String.valueOf(data.get("ketixian")));
                tixian_guize.setText(String.valueOf(data.get("guize")));
                tixian_name.setText(String.valueOf(data.get("name")));
                showAccount(zhifubao_num_txt, gobing_zfb, String.valueOf(data.get("alipay")));
                showAccount(weixin_num_txt, gobing_wx, String.valueOf(data.get("wx")));
                return false;
            }
        });
    }

    /**
     * Serves either channel: the number text and its 去绑定 link switch together, with the link shown
     * only while the account is empty.
     */
    private void showAccount(TextView number, TextView gobing, String account) {
        number.setText(TextUtils.isEmpty(account) ? "未绑定" : account);
        gobing.setVisibility(TextUtils.isEmpty(account) ? View.VISIBLE : View.GONE);
    }

    private void openH5(String page) {
        Intent intent = new Intent(getActivity(), AutoWebViewActivity1.class);
        // page is appended to the H5 base, for example /bindwx for the WeChat bind page.
        intent.putExtra("url", Url.getInstance().BASE_HTML_URL + page);
        startActivity(intent);
    }

    @OnClick(R.id.right_text_layout)
    public void right_text_layout() {
        startActivity(new Intent(getActivity(), ExtractcashDetailed_tx_Activity.class));
    }

    @OnClick(R.id.gobing_wx)
    public void gobing_wxClick() {
        openH5("/bindwx");
    }

    @OnClick(R.id.gobing_zfb)
    public void gobing_zfbClick() {
        openH5("/bindzfb");
    }

    @OnClick(R.id.show_guize_layout)
    public void showGuizeClick() {
        // Each tap flips the rules text between shown and gone.
        tixian_guize.setVisibility(tixian_guize.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tiquAll_layout)
    public void tiquAll_layout() {
        // Fills in the whole withdrawable amount exactly as shown.
        cash_number.setText(ketixian.getText());
    }

    @OnClick(R.id.submit)
    public void tixian() {
        if (!ClickUtils.isFastClick()) return;
        String money = cash_number.getText().toString().trim();
        // Uses the shared check against the last ketixian text shown.
        String error = ExtractCashFragment.checkAmount(money, ketixian.getText().toString());
        if (error != null) {
            ToastUtils.showCenter(getActivity(), error);
            return;
        }
        // Only check_wx decides the channel: with neither box checked the request goes to alipay.
        MySelfService.getInstance(getContext()).withdraw(money, check_wx.isChecked() ? "wx" : "alipay", ExtractCashFragment.answer(handler, 1, this));
    }
}
