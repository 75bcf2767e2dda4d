/*
 * Runs a single withdrawal screen: on view creation it asks the backend for balance, rules and
 * bound accounts, and every answer, first load or withdrawal, goes through answer() to one handler
 * that refreshes all the views. The weixin flag picks both the account shown and the channel a
 * withdrawal is sent to. submit() checks the typed amount with checkAmount() before sending.
 * answer() and checkAmount() are static, so ExtractCash_tx_Fragment reuses them with its own
 * handler.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Withdrawal with one payout account at a time: balance, rules and the accounts come from the
 * backend; the account row or 切换 switches between Alipay and WeChat.
 */
public class ExtractCashFragment extends BaseFragment {
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.jifenbaoNum)
    public TextView jifenbaoNum;
    @BindView(R.id.ketixian)
    public TextView ketixian;
    @BindView(R.id.tixianzhong)
    public TextView tixianzhong;
    @BindView(R.id.zhifubao_logo)
    public ImageView zhifubao_logo;
    @BindView(R.id.zhifuName)
    public TextView zhifuName;
    @BindView(R.id.changedZhiFuType)
    public TextView changedZhiFuType;
    @BindView(R.id.tixian_guize)
    public TextView tixian_guize;
    @BindView(R.id.tishi_guize)
    public TextView tishi_guize;
    @BindView(R.id.zhanghao)
    public TextView zhanghao;
    @BindView(R.id.tixian_edt)
    public EditText tixian_edt;
    @BindView(R.id.jifenbaoNum_txt)
    public TextView jifenbaoNum_txt;
    @BindView(R.id.ketixian_txt)
    public TextView ketixian_txt;
    @BindView(R.id.tixianzhong_txt)
    public TextView tixianzhong_txt;
    /**
     * Built in initHandler() before the first request, because answer() captures the handler value
     * at the moment it is called.
     */
    private Handler handler;
    /**
     * The last balance and accounts from the backend.
     */
    private HashMap cash = new HashMap();
    /**
     * The payout account: false Alipay, true WeChat.
     */
    private boolean weixin = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initHandler() must run before withdrawInfo(), whose listener holds the handler passed in
        // on the next lines.
        initHandler();
        setTitleName("集分宝提现");
        right_text_layout.setVisibility(View.VISIBLE);
        right_text.setText("提现明细");
        // what 0 marks the info load; submit() uses what 1 for a withdrawal, and both share the
        // handler below.
        MySelfService.getInstance(getContext()).withdrawInfo(answer(handler, 0, this));
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                HashMap result = (HashMap) msg.obj;
                // Any code other than 0, including a missing code (read as the text null), ends
                // here with the backend's msg and leaves every view as it was.
                if (!"0".equals(String.valueOf(result.get("code")))) {
                    ToastUtils.showCenter(getActivity(), String.valueOf(result.get("msg")));
                    return false;
                }
                if (msg.what == 1) {//提现成功
                    ToastUtils.showCenter(getActivity(), "提现申请已提交");
                    tixian_edt.setText("");
                }
                // The refresh from here on runs for both what values, so a withdrawal answer
                // replaces cash wholesale; showZhifu() and the toggle later read the accounts from
                // it.
                cash = (HashMap) result.get("data");
                jifenbaoNum.setText(String.valueOf(cash.get("total")));
                ketixian.setText(String.valueOf(cash.get("ketixian")));
                tixianzhong.setText(String.valueOf(cash.get("tixianzhong")));
                tixian_guize.setText(String.valueOf(cash.get("guize")));
                tishi_guize.setText(String.valueOf(cash.get("tishi")));
                showZhifu();
                return false;
            }
        });
    }

    /**
     * Hands the backend's answer to handler as message what, while owner is alive.
     */
    public static OnLoadLifefulListener<HashMap> answer(final Handler handler, final int what, Fragment owner) {
        // Only success posts a message; fail sends nothing, so a failed call leaves the screen
        // unchanged and shows no toast.
        return new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // obtainMessage(what, result) puts result in msg.obj, which the handler casts back
                // to HashMap.
                handler.sendMessage(handler.obtainMessage(what, result));
            }

            @Override
            public void fail(HashMap result) {
            }
        }, owner);
    }

    private void showZhifu() {
        zhifuName.setText(weixin ? "微信" : "支付宝");
        zhifubao_logo.setImageResource(weixin ? R.mipmap.weixin_logo : R.mipmap.zhifubao_logo);
        // The key matches the channel string submit() sends to the backend: wx or alipay.
        Object account = cash.get(weixin ? "wx" : "alipay");
        // Null and an empty string both show 未绑定; any other value, even a non-string one, is shown
        // as its text.
        zhanghao.setText(account == null || "".equals(account) ? "未绑定" : String.valueOf(account));
    }

    /**
     * Why amount can't be withdrawn when ketixian is withdrawable, or null when it can: it is
     * empty or not above zero, or more than ketixian.
     */
    public static String checkAmount(String amount, String ketixian) {
        double money;
        try {
            // Example: 50 against ketixian 30 parses to 50.0 and fails the second test; abc or an
            // empty string throws and becomes 0, failing the first.
            money = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            money = 0;
        }
        // Zero and negative amounts land here together with unparsable input.
        if (money <= 0) {
            return "请输入提现金额";
        }
        // An amount equal to ketixian passes: 30 against 30 returns null.
        if (money > Double.parseDouble(ketixian)) {
            return "提现金额不能超过可提现金额";
        }
        return null;
    }

    @OnClick(R.id.right_text_layout)
    public void right_text_layout() {
        startActivity(new Intent(getActivity(), ExtractcashDetailed_tx_Activity.class));
    }

    @OnClick(R.id.changedZhiFuType)
    public void changedZhiFuType() {
        // Only the flag flips; the typed amount stays, and the next submit() sends the other
        // channel.
        weixin = !weixin;
        showZhifu();
    }

    @OnClick(R.id.zhifu_layout)
    public void zhifuLayoutClick() {
        changedZhiFuType();
    }

    @OnClick(R.id.tiquAll_layout)
    public void onAllClick() {
        // Copies the withdrawable text as shown, so a full withdrawal is exactly the limit
        // checkAmount() compares against and passes.
        tixian_edt.setText(ketixian.getText());
    }

    @OnClick(R.id.submit)
    public void submit() {
        // A false from ClickUtils.isFastClick() drops the tap before any check or request.
        if (!ClickUtils.isFastClick()) return;
        String money = tixian_edt.getText().toString().trim();
        // The limit is the text last shown in ketixian, which the latest code-0 answer set.
        String error = checkAmount(money, ketixian.getText().toString());
        if (error != null) {
            ToastUtils.showCenter(getActivity(), error);
            return;
        }
        // what 1 makes the handler toast success and clear the field before refreshing balance and
        // accounts.
        MySelfService.getInstance(getContext()).withdraw(money, weixin ? "wx" : "alipay", answer(handler, 1, this));
    }
}
