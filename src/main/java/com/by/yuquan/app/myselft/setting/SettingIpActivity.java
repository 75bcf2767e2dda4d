/*
 * Lets the user choose the server address the app uses. Three check boxes act as one radio group:
 * two fixed addresses and a custom one typed in. When its box turns on, each listener records the
 * choice in IPSTATE and service_utl and unchecks the other two boxes. initView restores the saved
 * choice by checking one box, which runs that listener. Submit writes the addresses into the
 * shared Url instance, saves the state and addresses to SharedPreferences and calls
 * setAttributeValue.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

public class SettingIpActivity extends BaseActivity {
    @BindView(R.id.zhengshi)
    public CheckBox zhengshi;
    @BindView(R.id.ceshi)
    public CheckBox ceshi;
    @BindView(R.id.zidingyi)
    public CheckBox zidingyi;
    /**
     * The server address the next submit will apply. It starts from the current Url value and is
     * replaced by whichever box gets checked.
     */
    private String service_utl=Url.getInstance().BASEURL;
    private String h5_url= Url.getInstance().BASE_HTML_URL;
    @BindView(R.id.serviceUrl)
    public EditText serviceUrl;
    @BindView(R.id.h5Url)
    public EditText h5Url;
    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;
    /**
     * 1, 2 or 3 for the first, second and third box; submit saves it as ip_state.
     */
    private int IPSTATE=2;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        setTitleName("服务IP设置");
        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    service_utl="http://api.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE=1;
                    // Unchecking the other boxes fires their listeners with false, and those do
                    // nothing, so the listeners never call each other in a loop.
                    ceshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    service_utl="http://test-api.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE=2;
                    zhengshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    zidingyi_layout.setVisibility(View.VISIBLE);
                    // The custom address is the last saved ip_zdy_url, or the default string if
                    // none was saved. It fills both the text field and service_utl.
                    String ip_zdy_url = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this, "ip_zdy_url", "http://test-api.example"));
                    serviceUrl.setText(ip_zdy_url);
                    service_utl=ip_zdy_url;
                    IPSTATE=3;
                    zhengshi.setChecked(false);
                    ceshi.setChecked(false);
                }
            }
        });

        // The H5 field is filled from preferences whichever box is chosen; it is not tied to the
        // three options.
        String ip_h5_url = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", "http://test-api.example/dist/#"));
        h5Url.setText(ip_h5_url);
        // Defaults to 2 when nothing is saved. The stored value is unboxed as an Integer and is
        // written by submit.
        IPSTATE= (int) SharedPreferencesUtils.get(this, "ip_state", 2);
        // Checking a box that was unchecked runs its listener, which sets service_utl and the
        // custom layout's visibility. A value outside 1 to 3 checks nothing, so service_utl keeps
        // the current Url value.
        switch (IPSTATE) {
            case 1:
                zhengshi.setChecked(true);
                ceshi.setChecked(false);
                zidingyi.setChecked(false);
                break;
            case 2:
                zhengshi.setChecked(false);
                ceshi.setChecked(true);
                zidingyi.setChecked(false);
                break;
            case 3:
                zhengshi.setChecked(false);
                ceshi.setChecked(false);
                zidingyi.setChecked(true);
                break;
        }

    }


    @OnClick(R.id.submit)
    public void onSubmitClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Url.getInstance().BASEURL=service_utl;
        // The H5 address is taken as typed on every submit, whichever box is checked.
        Url.getInstance().BASE_HTML_URL=h5Url.getText()+"";
        SharedPreferencesUtils.put(SettingIpActivity.this, "ip_state", IPSTATE);
        SharedPreferencesUtils.put(SettingIpActivity.this, "ip_h5_url",  Url.getInstance().BASE_HTML_URL);
        // For the custom choice the typed address replaces service_utl, so edits made after the
        // box was checked still count. It is also saved as the next default for that box.
        if(IPSTATE==3){
            Url.getInstance().BASEURL=serviceUrl.getText()+"";
            SharedPreferencesUtils.put(SettingIpActivity.this, "ip_zdy_url",  Url.getInstance().BASEURL);
        }
        // Runs only after BASEURL and BASE_HTML_URL hold their final values for this submit.
        Url.getInstance().setAttributeValue();
        Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
    }
}
