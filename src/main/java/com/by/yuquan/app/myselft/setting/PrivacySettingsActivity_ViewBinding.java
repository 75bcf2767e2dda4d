/*
 * Looks up the two privacy switches in PrivacySettingsActivity's layout and stores each in its
 * activity field as a SwitchButton. Both switches get a debounced listener that calls
 * onViewClicked(View) with the tapped switch. unbind() clears fields and listeners once; a second
 * call throws.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.kyleduo.switchbutton.SwitchButton;

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
    private PrivacySettingsActivity target;

    private View sbIosGrxxycClick;
    private View sbIosDdycClick;


    @UiThread
    public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacySettingsActivity_ViewBinding(final PrivacySettingsActivity target, View source) {
        this.target = target;

        // Each switch is fetched once and used both as the field and as the click source. A
        // missing id, or a view that is not a SwitchButton, throws here.
        View view = Utils.findRequiredView(source, R.id.sb_ios_grxxyc, "field 'sbIosGrxxyc' and method 'onViewClicked'");
        target.sbIosGrxxyc = Utils.castView(view, R.id.sb_ios_grxxyc, "field 'sbIosGrxxyc'", SwitchButton.class);
        sbIosGrxxycClick = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still pending,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.sb_ios_ddyc, "field 'sbIosDdyc' and method 'onViewClicked'");
        target.sbIosDdyc = Utils.castView(view1, R.id.sb_ios_ddyc, "field 'sbIosDdyc'", SwitchButton.class);
        sbIosDdycClick = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacySettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a repeated unbind stops at the guard above.
        this.target = null;

        target.sbIosGrxxyc = null;
        target.sbIosDdyc = null;

        // Listeners go through the kept references because the activity fields were already
        // nulled.
        sbIosGrxxycClick.setOnClickListener(null);
        sbIosGrxxycClick = null;
        sbIosDdycClick.setOnClickListener(null);
        sbIosDdycClick = null;
    }
}
