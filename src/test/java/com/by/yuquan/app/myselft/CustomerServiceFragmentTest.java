/*
 * Opens the customer-service fragment in FragmentContainerActivity and checks it against the
 * backend's seed data. It checks the loaded contact id and service hours, then a copy tap that
 * both puts the id on the clipboard and starts an external launcher activity, then the close icon
 * hiding the upper panel. The id appears only after the backend answers, so everything else is
 * asserted once that text is on screen.
 */
package com.by.yuquan.app.myselft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceFragmentTest extends BackendTestSupport {

    @Test
    public void showsServiceCopiesTheWeChatIdAndOpensWeChat() throws Exception {
        Intent intent = FragmentContainerActivity.getIntent(RuntimeEnvironment.getApplication(), CustomerServiceFragment.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        // The container holds just this fragment, so index 0 of the fragment list is it.
        final CustomerServiceFragment fragment = (CustomerServiceFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> "kefu_wx".equals(fragment.service_weixin.getText().toString()));
        assertEquals("服务时间：周一至周五 09:00-18:00", fragment.service_time.getText().toString());

        tap(activity.findViewById(R.id.fuzhi));
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_wx", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The same single tap on fuzhi both fills the clipboard and records this started intent.
        Intent wechat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.LauncherUI", wechat.getComponent().getClassName());

        tap(fragment.ivCloseWin);
        assertEquals(View.GONE, fragment.rlPartA.getVisibility());
    }
}
