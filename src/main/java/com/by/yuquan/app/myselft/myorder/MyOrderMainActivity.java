/*
 * Picks which order screen to show and loads the order platforms. onCreate builds the Handler
 * first, because both backend requests post their answers to it through toHandler. Message 0
 * replaces the content with the menu fragment, message 1 swaps in the new ORDER_TYPES list, and
 * any other number shows its text as a toast. The platform request always runs, but the menu
 * request runs only when the "notmenu" extra is absent.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * My orders: the backend's order menu (MyOrderMenuFragment), or with the extra "notmenu" the order
 * tabs (MyOrderMainFragment). Loads the order platforms into ORDER_TYPES for the 筛选 popup.
 */
public class MyOrderMainActivity extends BaseActivity {
    /**
     * Order platforms (id, name) from the backend; the 筛选 popup marks its pick here ("ischecked").
     */
    public static ArrayList<HashMap> ORDER_TYPES = new ArrayList<>();
    /**
     * Platform id last picked in the 筛选 popup.
     */
    public static String ORDER_TYPE_INTO = "";

    /**
     * Created in onCreate on the main thread, so answers posted here switch fragments and show
     * toasts on that thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before both requests, because toHandler's listeners read handler when an
        // answer arrives.
        initHandler();
        initOrderTypes();
        if (getIntent().getBooleanExtra("notmenu", false)) {
            showFragment(new MyOrderMainFragment());
        } else {
            initMenu();
        }
    }

    private void showFragment(Fragment fragment) {
        // Replaces the whole content area. commitAllowingStateLoss lets the swap go ahead even
        // when the answer arrives after the activity's state was saved.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 0) {
                    showFragment(new MyOrderMenuFragment((ArrayList) msg.obj));
                } else if (msg.what == 1) {
                    // Replaces the list object instead of filling it, so code still holding the
                    // earlier ORDER_TYPES reference keeps the old contents.
                    ORDER_TYPES = (ArrayList<HashMap>) msg.obj;
                } else {
                    ToastUtils.showCenter(MyOrderMainActivity.this, String.valueOf(msg.obj));
                }
                return false;
            }
        });
    }

    /**
     * Sends the answer's data as message what, or its msg as message 2 (a toast) when refused.
     */
    private OnLoadListener<HashMap> toHandler(final int what) {
        return new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                Message message = new Message();
                // code is compared as text, so a number 0 and the string "0" both count as
                // success. For example, code 1 with msg "x" becomes message 2 carrying "x", which
                // is shown as a toast.
                boolean ok = "0".equals(String.valueOf(result.get("code")));
                message.what = ok ? what : 2;
                message.obj = result.get(ok ? "data" : "msg");
                handler.sendMessage(message);
            }

            @Override
            public void fail(HashMap error) {
                Message message = new Message();
                // Every network failure becomes message 2, whatever what was asked for, so the
                // same fixed text is shown as a toast.
                message.what = 2;
                message.obj = "网络异常,请重试";
                handler.sendMessage(message);
            }
        }, this);
    }

    private void initMenu() {
        MySelfService.getInstance(this).getOrderMenu(toHandler(0));
    }

    private void initOrderTypes() {
        MySelfService.getInstance(this).getOrderPlatforms(toHandler(1));
    }
}
