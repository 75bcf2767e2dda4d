/*
 * Binds MyAccountnumberSafeActivity to its layout. Four TextViews are looked up by id and stored
 * in the activity's fields. Six row views are looked up and given click listeners that all forward
 * to the activity's single onViewClicked(View), which must tell the rows apart by the view it is
 * given. Every lookup is required, so the constructor must run after the activity's content view
 * is set. unbind() undoes both kinds of binding and may run only once.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyAccountnumberSafeActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(). Setting it to null there also marks the bindings as cleared.
     */
    private MyAccountnumberSafeActivity target;

    /**
     * Row references kept only so unbind() can detach their listeners; the activity has no fields
     * for these rows.
     */
    private View rlWxClick;
    private View rlZfbClick;
    private View rlMobileClick;
    private View rlTbAuthClick;
    private View rlPayPwdClick;
    private View rlAccountCancellationClick;


    @UiThread
    public MyAccountnumberSafeActivity_ViewBinding(MyAccountnumberSafeActivity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the content view are
        // found. Calling this before setContentView makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAccountnumberSafeActivity_ViewBinding(final MyAccountnumberSafeActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view is not a TextView; the quoted
        // description names the field in the error message.
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvTbAuth = Utils.findRequiredViewAsType(source, R.id.tv_tb_auth, "field 'tvTbAuth'", TextView.class);
        // Each of the six rows gets its own listener, but all of them call the same onViewClicked
        // and pass the clicked view, so the activity switches on its id.
        rlWxClick = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onViewClicked once.
        rlWxClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlZfbClick = Utils.findRequiredView(source, R.id.rl_zfb, "method 'onViewClicked'");
        rlZfbClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlMobileClick = Utils.findRequiredView(source, R.id.rl_mobile, "method 'onViewClicked'");
        rlMobileClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlTbAuthClick = Utils.findRequiredView(source, R.id.rl_tb_auth, "method 'onViewClicked'");
        rlTbAuthClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlPayPwdClick = Utils.findRequiredView(source, R.id.rl_pay_pwd, "method 'onViewClicked'");
        rlPayPwdClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlAccountCancellationClick = Utils.findRequiredView(source, R.id.rl_account_cancellation, "method 'onViewClicked'");
        rlAccountCancellationClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAccountnumberSafeActivity target = this.target;
        // A second call finds target already null and throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call to unbind sees null and throws.
        this.target = null;

        target.tvWx = null;
        target.tvZfb = null;
        target.tvMobile = null;
        target.tvTbAuth = null;

        // Each listener is removed before the reference is dropped, so the row no longer holds a
        // listener that captures the activity.
        rlWxClick.setOnClickListener(null);
        rlWxClick = null;
        rlZfbClick.setOnClickListener(null);
        rlZfbClick = null;
        rlMobileClick.setOnClickListener(null);
        rlMobileClick = null;
        rlTbAuthClick.setOnClickListener(null);
        rlTbAuthClick = null;

        rlPayPwdClick.setOnClickListener(null);
        rlPayPwdClick = null;
        rlAccountCancellationClick.setOnClickListener(null);
        rlAccountCancellationClick = null;
    }
}
