/*
 * Runs an about screen that shows the app version, a version dialog, three buttons that open
 * AboutAgreementActivity with different type extras, and an update row. onCreateView binds the
 * views, fills them, builds a Handler and only then asks UpdateAppUtil to check for updates with
 * that handler. The handler's replies rewrite isupdate_app_txt. updateApp() later reads that same
 * text to decide whether to start the update, so the label doubles as the shared update state.
 */
package com.by.yuquan.app.myselft;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

public class AboutFragment extends BaseFragment {

    /**
     * Set by AboutFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and set back to
     * null by its unbind().
     */
    @BindView(R.id.version)
    public TextView version;
    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;
    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.aboutfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        try {
            initHander();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gets the handler built just above, so the result can come back as a Message. The first
        // argument is false here and true in updateApp().
        UpdateAppUtil.getInstance(getContext()).updateApp(false, handler);
        return mView;
    }

    private Handler handler;
    private void initHander() throws Exception {
        handler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        // Code 201 sets the no-update text and code 0 sets the new-version text
                        // that updateApp() compares against; any other code leaves the label
                        // unchanged. Returning false lets the Handler's own handleMessage run as
                        // well.
                        case 201://无更新
                            isupdate_app_txt.setText("暂无更新");
                            break;
                        case 0:
                            isupdate_app_txt.setText("发现新版本");
                            break;
                    }
                } catch (Exception e) {
                }
                return false;
            }
        });

    }

    private void initView() {
        setTitleName("关于我们");
        version.setText(AppUtils.getVerName(getContext()));
        rl_version.setOnClickListener(v -> {
            // Html.fromHtml turns the <br/> into a line break and String.valueOf flattens the
            // result to plain text, so the dialog shows two lines: the app version, then the
            // interface version.
            CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, String.valueOf(Html.fromHtml("App版本：" + AppUtils.getVerName(getContext()) + "<br/>接口版本：" + AppUtils.getAppVersion())), new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            }).setTitle("");
            // Hides the cancel button, which leaves confirm, whose listener dismisses the dialog.
            dialog.isShowCancel(View.GONE);
            dialog.show();
        });
    }

    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi() {
        // Goes on only when ClickUtils.isFastClick() returns true; the other agreement handlers
        // and updateApp use the same guard.
        if (!ClickUtils.isFastClick()) return;
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        // The three agreement handlers differ only in this extra: "3" here, "2" in userxieyi and
        // "1" in yinsizhengce.
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    @OnClick(R.id.userxieyi)
    public void userxieyi() {
        if (!ClickUtils.isFastClick()) return;
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce() {
        if (!ClickUtils.isFastClick()) return;
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    @OnClick(R.id.updateApp)
    public void updateApp() {
        if (!ClickUtils.isFastClick()) return;
        // The label holds this text only after the handler received code 0. Before the check
        // answers, or after it answered 201, the click does nothing. This call passes no handler.
        if ("发现新版本".equals(String.valueOf(isupdate_app_txt.getText())))
            UpdateAppUtil.getInstance(getContext()).updateApp(true, null);
    }
}
