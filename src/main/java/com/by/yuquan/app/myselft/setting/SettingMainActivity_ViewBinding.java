/*
 * Wires the main settings screen to its views. A single constructor pass looks up each required
 * view in the given root, assigns display views to the activity's fields and attaches a click
 * listener to each tappable row that calls the matching activity method. Each of the 18 views that
 * gets a listener is also kept in one of the view-prefixed fields here, since many of them, such
 * as the nickname, cache-clear and logout rows, have no field on the activity. unbind() later
 * nulls the activity's fields and detaches all of those listeners, so it must run once and only
 * after the constructor has completed.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

/**
 * Holds the bound activity only between construction and unbind(); a null target marks the binding
 * as cleared.
 */
public class SettingMainActivity_ViewBinding implements Unbinder {
  private SettingMainActivity target;

  /**
   * Each view-prefixed field holds one clicked view so unbind() can remove its listener; nothing
   * else reads these references.
   */
  private View view2131297921;

  private View view2131296396;

  private View view2131296506;

  private View view2131298200;

  private View view2131296532;

  private View view2131296505;

  private View view2131298199;

  private View view2131296774;

  private View view2131298962;

  private View view2131297518;

  private View view2131296399;

  private View view2131296398;

  private View view2131297561;

  private View view2131296503;

  private View view2131296502;

  private View view2131297990;

  private View view2131297751;

  private View view2131298352;

  /**
   * Uses the window's decor view as the search root, so ids are resolved across the whole activity
   * layout.
   */
  @UiThread
  public SettingMainActivity_ViewBinding(SettingMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order. Each required lookup throws IllegalStateException, quoting
   * its description string, if the id is missing or, for typed lookups, if the view has another
   * class. A failure partway leaves the earlier fields already assigned on the activity.
   */
  @UiThread
  public SettingMainActivity_ViewBinding(final SettingMainActivity target, View source) {
    this.target = target;

    View view;
    // right_text_layout is both a field and a click target, so it is found once with
    // findRequiredView and then cast with castView, one lookup serving both uses. The same pattern
    // repeats for the mobile, real-name and IP rows.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onEditBtnClick'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    view2131297921 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a tap on any
    // bound row briefly suppresses taps on every other row until that flag is reset on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditBtnClick();
      }
    });
    // The plain display fields below are typed lookups only; none of them gets a listener here.
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
    target.nicheng_text = Utils.findRequiredViewAsType(source, R.id.nicheng_text, "field 'nicheng_text'", TextView.class);
    target.wxNumber_text = Utils.findRequiredViewAsType(source, R.id.wxNumber_text, "field 'wxNumber_text'", TextView.class);
    target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
    target.totalcachesize = Utils.findRequiredViewAsType(source, R.id.totalcachesize, "field 'totalcachesize'", TextView.class);
    target.weixin_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_right_txt, "field 'weixin_right_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bingding_mobile_layout, "field 'bingding_mobile_layout' and method 'setMobile'");
    target.bingding_mobile_layout = Utils.castView(view, R.id.bingding_mobile_layout, "field 'bingding_mobile_layout'", RelativeLayout.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMobile();
      }
    });
    target.bingding_mobile_txt = Utils.findRequiredViewAsType(source, R.id.bingding_mobile_txt, "field 'bingding_mobile_txt'", TextView.class);
    target.bingding_zfb_txt = Utils.findRequiredViewAsType(source, R.id.bingding_zfb_txt, "field 'bingding_zfb_txt'", TextView.class);
    target.zfbNumber_text = Utils.findRequiredViewAsType(source, R.id.zfbNumber_text, "field 'zfbNumber_text'", TextView.class);
    target.weixin_binding_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_binding_right_txt, "field 'weixin_binding_right_txt'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    target.taobao_shouquan = Utils.findRequiredViewAsType(source, R.id.taobao_shouquan, "field 'taobao_shouquan'", TextView.class);
    target.realname_label = Utils.findRequiredViewAsType(source, R.id.realname_label, "field 'realname_label'", TextView.class);
    target.realname_text = Utils.findRequiredViewAsType(source, R.id.realname_text, "field 'realname_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeRealname, "field 'changeRealname' and method 'changeRealname'");
    target.changeRealname = Utils.castView(view, R.id.changeRealname, "field 'changeRealname'", TextView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRealname();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ip, "field 'setting_ip' and method 'onSettingIPClcik'");
    target.setting_ip = Utils.castView(view, R.id.setting_ip, "field 'setting_ip'", RelativeLayout.class);
    view2131298200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onSettingIPClcik receives the tapped view p0, which can only
        // be the setting_ip row because this listener is attached to nothing else.
        target.onSettingIPClcik(p0);
      }
    });
    // From here on, each row is bound only to a method. No activity field receives the view, so
    // the matching view-prefixed field is the only handle unbind() has to it.
    view = Utils.findRequiredView(source, R.id.checkappupdate, "method 'checkappupdate'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkappupdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeNickname, "method 'changeNickname'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear, "method 'clearMemory'");
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMemory();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login, "method 'exitLoginClick'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.weixNumber_layout, "method 'addWeiNumber'");
    view2131298962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWeiNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.messageremind_layout, "method 'settingMsgRemid'");
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingMsgRemid();
      }
    });
    view = Utils.findRequiredView(source, R.id.bingding_zfb_layout, "method 'bindingZFB'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingZFB();
      }
    });
    view = Utils.findRequiredView(source, R.id.bingding_wx_layout, "method 'bindingWX'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.myLabelLayout, "method 'myLabelClick'");
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myLabelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chagedPhone, "method 'chagedPhone'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chagedPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.chagedPWD, "method 'chagedPWD'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chagedPWD();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_password, "method 'setTransactionPWD'");
    view2131297990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTransactionPWD();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_settings_layout, "method 'setPrivacy'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.taobaorenzheng, "method 'taobaorenzheng'");
    view2131298352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taobaorenzheng();
      }
    });
  }

  /**
   * Clears the activity's 19 view fields first, then detaches and drops the 18 stored click
   * targets. The target check runs before anything else is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingMainActivity target = this.target;
    // Copying this.target into a local and nulling it before the clearing makes a second call fail
    // fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text_layout = null;
    target.right_text = null;
    target.userid = null;
    target.nicheng_text = null;
    target.wxNumber_text = null;
    target.user_logo = null;
    target.totalcachesize = null;
    target.weixin_right_txt = null;
    target.bingding_mobile_layout = null;
    target.bingding_mobile_txt = null;
    target.bingding_zfb_txt = null;
    target.zfbNumber_text = null;
    target.weixin_binding_right_txt = null;
    target.versionName = null;
    target.taobao_shouquan = null;
    target.realname_label = null;
    target.realname_text = null;
    target.changeRealname = null;
    target.setting_ip = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // a view that outlives the activity no longer calls into it.
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131298200.setOnClickListener(null);
    view2131298200 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131298962.setOnClickListener(null);
    view2131298962 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131297990.setOnClickListener(null);
    view2131297990 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    // taobaorenzheng is the last of the 18 click targets registered in the constructor. A row
    // added there needs a matching detach-and-null pair here as well.
    view2131298352.setOnClickListener(null);
    view2131298352 = null;
  }
}
