/*
 * Runs a contact screen that shows service hours and a contact id loaded from MySelfService, plus
 * buttons that copy that id and open an external app. onViewCreated builds the Handler, sets the
 * title, then requests the data. The success callback sends the "data" map to the handler, which
 * writes the hours and the id into the TextViews. The copy actions read service_weixin, so they
 * copy whatever it shows at that moment, which is the layout's initial text if no answer has come
 * yet.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class CustomerServiceFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.customerservicefragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initHandler must run before initData, because the success callback sends to handler and
        // would find it null otherwise.
        initHandler();
        initView();
        initData();
    }

    private void initView() {
        setTitleName("联系客服");
    }

    @BindView(R.id.service_time)
    public TextView service_time;
    @BindView(R.id.service_weixin)
    public TextView service_weixin;
    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;
    /**
     * Hidden by onIvCloseWinClicked and onBtnGoAddClicked; nothing in this class shows it again.
     */
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;

    @OnClick(R.id.fuzhi)
    public void fuzhi() {
        if (!ClickUtils.isFastClick()) return;
        copyAndGoWx();
    }


    @OnClick(R.id.iv_closeWin)
    public void onIvCloseWinClicked() {
        // Hiding an already hidden view changes nothing, so a repeated click has no further
        // effect.
        rlPartA.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_goAdd)
    public void onBtnGoAddClicked() {
        if (!ClickUtils.isFastClick()) return;
        // Copies and launches first, then hides the panel.
        copyAndGoWx();
        rlPartA.setVisibility(View.GONE);
    }

    private void copyAndGoWx() {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries the displayed id text under the label "text".
        ClipData mClipData = ClipData.newPlainText("text", service_weixin.getText().toString());
        cm.setPrimaryClip(mClipData);
        Intent intent = new Intent();
        // Targets a fixed package and activity. ACTION_MAIN with CATEGORY_LAUNCHER and a new task
        // starts it as a launcher tap would.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    private Handler handler;

    private void initHandler() {
        // Created on the thread running onViewCreated, which is the main thread, so its callback
        // updates the views there whatever thread the network callback uses.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 0) {
                    // msg.obj is the "data" entry of the response, cast to HashMap without a
                    // check. String.valueOf turns an absent key into the text "null". For example,
                    // openday "Mon-Fri" and opentime "9:00-18:00" give "服务时间：Mon-Fri 9:00-18:00".
                    HashMap data = (HashMap) msg.obj;
                    String openday = String.valueOf(data.get("openday"));
                    String opentime = String.valueOf(data.get("opentime"));
                    String wechat = String.valueOf(data.get("wechat"));
                    service_time.setText("服务时间：" + openday + " " + opentime);
                    service_weixin.setText(wechat);
                }
                return false;
            }
        });
    }


    private void initData() {
        MySelfService.getInstance(getContext()).user_service_qrcode(new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                // A response without a "data" entry sends nothing and leaves the views as
                // inflated; fail() likewise changes nothing.
                if (data.get("data") != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = data.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap error) {
            }
        }, this));
    }
}
