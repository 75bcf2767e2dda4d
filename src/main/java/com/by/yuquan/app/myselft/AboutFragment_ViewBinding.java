/*
 * Wires AboutFragment to its inflated layout. The constructor looks up three views and stores them
 * in the fragment's fields. It also attaches click listeners that call the fragment's four click
 * methods. Each clickable view is kept in a field so unbind() can later remove its listener.
 * unbind() may run only once, and a second call throws.
 */
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); a null value marks the bindings as cleared.
   */
  private AboutFragment target;

  /**
   * Kept only so unbind() can detach the listener from this view; the other three view fields
   * serve the same purpose.
   */
  private View view7f080a29;

  private View view7f080a38;

  private View view7f080a48;

  private View view7f080a2a;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in its message.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.rl_version = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rl_version'", RelativeLayout.class);
    target.isupdate_app_txt = Utils.findRequiredViewAsType(source, R.id.isupdate_app_txt, "field 'isupdate_app_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiaoyixieyi, "method 'jiaoyixieyi'");
    view7f080a29 = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely. This comes on
    // top of the isFastClick check inside the fragment's methods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiaoyixieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.userxieyi, "method 'userxieyi'");
    view7f080a48 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce, "method 'yinsizhengce'");
    view7f080a2a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsizhengce();
      }
    });
    view = Utils.findRequiredView(source, R.id.updateApp, "method 'updateApp'");
    view7f080a38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateApp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // Because target is cleared first, a second unbind() stops at this check instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.rl_version = null;
    target.isupdate_app_txt = null;

    // Removing the listeners drops their captured reference to the fragment, so these views no
    // longer reach it.
    view7f080a29.setOnClickListener(null);
    view7f080a29 = null;
    view7f080a48.setOnClickListener(null);
    view7f080a48 = null;
    view7f080a2a.setOnClickListener(null);
    view7f080a2a = null;
    view7f080a38.setOnClickListener(null);
    view7f080a38 = null;
  }
}
