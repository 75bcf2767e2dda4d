/*
 * Shows two privacy switches, one for user info and one for orders, and keeps them in step with
 * the server through MySelfService. On create it fetches the current settings and checks each
 * switch when its server value is anything but "1". A tap stores the switch's checked state in
 * userIsTrue or orderIsTrue and sends it under the type "user" or "order". Service callbacks are
 * posted to a Handler made in onCreate, so switch updates run on the UI thread. A reply whose code
 * is not "0" shows a toast and flips the switch back.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

public class PrivacySettingsActivity extends BaseActivity {

    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;


    /**
     * Created in initView before dealData sends the first request, so every callback finds it set.
     */
    private Handler handler;
    /**
     * Mirror of each switch's checked state. true means the switch is on, which matches a server
     * value other than "1".
     */
    private boolean userIsTrue=false;
    private boolean orderIsTrue=false;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        // Binding comes before the request, because the reply sets the bound switches.
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();

    }

    private void initView() {
        setTitleName("隐私设置");
        handler=new Handler();

    }

    private void dealData() {
        requestResult();
    }

    private void requestResult() {
        MySelfService.getInstance(this).getPrivacySettings(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // A null or empty reply leaves both switches as the layout set them.
                            if (msg == null||msg.size()<=0) {
                                return;
                            }
                            // If "data" is missing or is not a HashMap, the exception is caught
                            // below and the switches stay unchanged.
                            HashMap map = (HashMap) msg.get("data");
                            // String.valueOf turns a missing key into "null". For example,
                            // if_show_user "1" unchecks the switch, while "0" or a missing key
                            // checks it.
                            String user = String.valueOf(map.get("if_show_user"));
                            String order = String.valueOf(map.get("if_show_order"));
                            userIsTrue=!"1".equals(user);
                            sbIosGrxxyc.setChecked(userIsTrue);
                            orderIsTrue=!"1".equals(order);
                            sbIosDdyc.setChecked(orderIsTrue);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }

    /**
     * Sends one switch's new state. On refusal it undoes the change locally so the switch shows
     * the state from before the tap.
     */
    private void requestSetResult(final String type, final boolean ischeck) {
        MySelfService.getInstance(this).setPrivacySettings(type,ischeck, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty reply counts as neither success nor refusal: the switch
                        // keeps the tapped state.
                        if (msg == null||msg.size()<=0) {
                            return;
                        }
                        String code = String.valueOf(msg.get("code"));
                        // Only the code "0" counts as success. A missing code becomes "null" and
                        // "-1" comes from fail(); both take this branch.
                        if (TextUtils.isEmpty(code)||!"0".equals(code)) {
                            ToastUtils.showCenter(PrivacySettingsActivity.this,"设置失败,请重试");
                            // The tap already stored the refused state: put the switch back.
                            // Only "user" and "order" are ever passed. Anything other than "user"
                            // reverts the order switch.
                            if(type.equals("user")){
                                // Example: the user taps the switch on, so userIsTrue is true; the
                                // server refuses, the flag becomes false and the switch turns off.
                                userIsTrue=!userIsTrue;
                                sbIosGrxxyc.setChecked(userIsTrue);
                            }else {
                                orderIsTrue=!orderIsTrue;
                                sbIosDdyc.setChecked(orderIsTrue);
                            }
                            return;
                        }

                    }
                });
            }

            // A request that could not be made is refused as well: the switch goes back.
            @Override
            public void fail(HashMap msg) {
                // Marking the reply "-1" lets fail() reuse success's check, since that code never
                // equals "0".
                msg.put("code", "-1");
                success(msg);
            }
        }, this));
    }


    /**
     * Both switches share this handler. The switch's current checked state is what gets stored and
     * sent.
     */
    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                userIsTrue=sbIosGrxxyc.isChecked();
                requestSetResult("user",userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue= sbIosDdyc.isChecked();
                requestSetResult("order",orderIsTrue);
                break;
        }
    }

    /**
     * The inherited onClick does nothing here; the two switches are handled by onViewClicked.
     */
    @Override
    public void onClick(View view) {
    }
}
