/*
 * Binds MySettingMainActivity's views. Seven display views, the user-id row and its divider are
 * stored in activity fields. Twelve rows and buttons get debounced listeners that all call the
 * activity's onViewClicked(View). The setting-IP row is both a field and a click target, so it is
 * looked up once and the same view is cast, stored and wired. Every lookup is required, so the
 * content view must be set before construction. unbind() clears the fields, detaches the twelve
 * listeners and rejects a second call.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MySettingMainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); a null value means the bindings were already cleared.
     */
    private MySettingMainActivity target;

    /**
     * One reference per click target, kept so unbind() can remove each listener. Only the
     * setting-IP row also has an activity field.
     */
    private View rlSettingIpClick;
    private View rlNicknameClick;
    private View rlRealnameClick;
    private View rlAddressClick;
    private View rlAccountnumberClick;
    private View rlWeixinClick;
    private View rlNoticeClick;
    private View rlPrivacyClick;
    private View rlFeedbackClick;
    private View rlVersionClick;
    private View tvClearClick;
    private View exitLoginClick;


    @UiThread
    public MySettingMainActivity_ViewBinding(MySettingMainActivity target) {
        // Looks up views from the decor view, so the activity's content view must already be set
        // or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySettingMainActivity_ViewBinding(final MySettingMainActivity target, View source) {
        this.target = target;

        // Typed lookups throw if the id is missing or the view has another class; the quoted text
        // names the field in the error.
        target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
        target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
        target.tvWeixinNumber = Utils.findRequiredViewAsType(source, R.id.tv_weixin_number, "field 'tvWeixinNumber'", TextView.class);

        target.tvVersionValue = Utils.findRequiredViewAsType(source, R.id.tv_version_value, "field 'tvVersionValue'", TextView.class);
        target.tvCacheValue = Utils.findRequiredViewAsType(source, R.id.tv_cache_value, "field 'tvCacheValue'", TextView.class);
        // Fetched once as a plain View because the same view serves as the rlSettingIp field and
        // as a click source. The description names both uses, so an error for a missing id reports
        // them.
        View view = Utils.findRequiredView(source, R.id.rl_setting_ip, "field 'rlSettingIp' and method 'onViewClicked'");
        // castView throws if the view under rl_setting_ip is not a RelativeLayout, and that
        // happens before any listener is attached.
        target.rlSettingIp = Utils.castView(view, R.id.rl_setting_ip, "field 'rlSettingIp'", RelativeLayout.class);
        // Kept apart from the activity field so unbind() can detach the listener after that field
        // is nulled.
        rlSettingIpClick = view;
        // Debounced like every other target: a second click that arrives before the first is
        // handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The user-id row and its divider are bound only as fields; neither gets a click listener.
        target.rl_userid = Utils.findRequiredViewAsType(source, R.id.rl_userid, "field 'rl_userid'", RelativeLayout.class);
        // The divider is stored as a plain View, so no cast is made and any view class under that
        // id is accepted.
        target.rl_userid_line = Utils.findRequiredView(source, R.id.rl_userid_line, "field 'rl_userid_line'");
        // From here on each target is bound only for clicks; no activity field refers to it, so
        // this class holds its only reference.
        rlNicknameClick = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
        rlNicknameClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlRealnameClick = Utils.findRequiredView(source, R.id.rl_realname, "method 'onViewClicked'");
        rlRealnameClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlAddressClick = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        rlAddressClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlAccountnumberClick = Utils.findRequiredView(source, R.id.rl_accountnumber, "method 'onViewClicked'");
        rlAccountnumberClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlWeixinClick = Utils.findRequiredView(source, R.id.rl_weixin, "method 'onViewClicked'");
        rlWeixinClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlNoticeClick = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
        rlNoticeClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlPrivacyClick = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
        rlPrivacyClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlFeedbackClick = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
        rlFeedbackClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlVersionClick = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
        rlVersionClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The clear button and the exit-login button go through the same onViewClicked as the
        // rows, so the activity must tell them apart by id too.
        tvClearClick = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        tvClearClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        exitLoginClick = Utils.findRequiredView(source, R.id.exit_login, "method 'onViewClicked'");
        exitLoginClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MySettingMainActivity target = this.target;
        // The first unbind nulls target, so a repeated call fails here before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to this layout's views after unbind.
        target.ivUserLogo = null;
        target.tvNickname = null;
        target.tvUserid = null;
        target.tvRealname = null;
        target.tvWeixinNumber = null;

        target.tvVersionValue = null;
        target.tvCacheValue = null;
        target.rlSettingIp = null;
        target.rl_userid = null;
        target.rl_userid_line = null;

        // This is the same view as the rlSettingIp field cleared above. Its listener is detached
        // through the kept reference because the field is already null.
        rlSettingIpClick.setOnClickListener(null);
        rlSettingIpClick = null;
        rlNicknameClick.setOnClickListener(null);
        rlNicknameClick = null;
        rlRealnameClick.setOnClickListener(null);
        rlRealnameClick = null;
        rlAddressClick.setOnClickListener(null);
        rlAddressClick = null;
        rlAccountnumberClick.setOnClickListener(null);
        rlAccountnumberClick = null;
        rlWeixinClick.setOnClickListener(null);
        rlWeixinClick = null;
        rlNoticeClick.setOnClickListener(null);
        rlNoticeClick = null;
        rlPrivacyClick.setOnClickListener(null);
        rlPrivacyClick = null;
        rlFeedbackClick.setOnClickListener(null);
        rlFeedbackClick = null;
        rlVersionClick.setOnClickListener(null);
        rlVersionClick = null;
        tvClearClick.setOnClickListener(null);
        tvClearClick = null;
        exitLoginClick.setOnClickListener(null);
        exitLoginClick = null;
    }
}
