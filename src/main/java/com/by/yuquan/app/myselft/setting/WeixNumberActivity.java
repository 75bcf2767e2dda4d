/*
 * Lets the user view and change their WeChat number. The screen pre-fills the field from the
 * USERINFO JSON cached in shared preferences, and submit() sends the trimmed value through
 * MySelfService. On success, a Handler message shows a toast, writes the new value back into the
 * cached JSON and closes the screen. finish() returns result code 0x02 with a wx_number extra on
 * every call, and that extra is empty unless a save has succeeded.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity {
    /**
     * Receives the success signal from the service callback. It is created in onCreate, so it uses
     * the main thread's looper and its callback may touch views.
     */
    private Handler handler;
    /**
     * Parsed copy of the cached USERINFO JSON; initView() reads it, and the success handler
     * updates it in place before writing it back as one string.
     */
    private JsonObject USERINFO;
    @BindView(R.id.weixNumber)
    public EditText weixNumber;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;
    /**
     * Starts empty, so closing without a successful save returns an empty wx_number to the caller.
     */
    private String savedWxNumber = "";

    @RequiresApi (api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);
        // Binding must come before initView(), which reads weixNumber and clearEdit.
        unbinder = ButterKnife.bind(this);
        initView();
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(WeixNumberActivity.this,"微信号修改成功");
                // Replaces only the wx_number entry and re-serialises the whole object, so the
                // other cached user fields are written back as they were parsed.
                USERINFO.remove("wx_number");
                USERINFO.addProperty("wx_number", weixNumber.getText().toString().trim());
                SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                // Must be set before finish(), which copies savedWxNumber into the result intent.
                savedWxNumber = weixNumber.getText().toString().trim();
                finish();
                return false;
            }
        });
    }

    private void initView() {
        // String.valueOf turns whatever the preference holds into text, with an empty string as
        // the default when nothing is stored.
        String userinfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(userinfo, JsonObject.class);
        }catch (Exception e){
            return;
        }

        setTitleName("微信号");
        // A JSON string element prints with surrounding quotes, so "abc" becomes abc after the
        // replace. A missing key gives null, which String.valueOf renders as the text "null", and
        // the check below skips it.
        String wx_number = String.valueOf(USERINFO.get("wx_number")).replace("\"", "");
        if (!"null".equals(wx_number)) {
            weixNumber.setText(wx_number);
        }
        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only for later edits, since the listener is added after the pre-fill
                // above.
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        weixNumber.setText("");
    }

    @OnClick(R.id.submit)
    public void submit() {
        String weixinNumber = weixNumber.getText().toString().trim();
        // Text made only of spaces is trimmed to an empty string and rejected.
        if (TextUtils.isEmpty(weixinNumber)) {
            Toast.makeText(this, "微信号不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        MySelfService mySelfService = MySelfService.getInstance(WeixNumberActivity.this);
        // Only the sixth argument carries the new number; the other five are passed as empty
        // strings.
        mySelfService.changeUserInfo("","",
                "","","",
                weixinNumber,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap result) {
                        // Posts to the main-thread handler instead of updating views here; the
                        // message's what value 0 is not read.
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(HashMap map) {
                    }
                }, this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("wx_number",savedWxNumber);
        setResult(0x02,intent);
        super.finish();
    }
}
