/*
 * Checks the two screens that write account settings to the test backend. WeixNumberActivity
 * refuses an empty number; a new one is sent, written into the saved USERINFO and handed back as
 * the screen's result. PrivacySettingsActivity's switches mirror the backend's privacy flags, and
 * a switch springs back when the backend refuses the change. Before each test the backend's user
 * is saved as USERINFO, so the stored and backend records start out the same.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest extends BackendTestSupport {

    /**
     * Returns the live user object from the backend data, so a read made after a request sees the
     * backend's current value.
     */
    private JsonObject user() {
        return backend.data.getAsJsonObject("user");
    }

    @Before
    public void storeUser() {
        SharedPreferencesUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "USERINFO", user().toString());
    }

    @Test
    public void weixNumberIsEditedAtTheBackendAndReturned() throws Exception {
        final WeixNumberActivity activity = Robolectric.buildActivity(WeixNumberActivity.class).setup().get();
        assertEquals("xiaoyu_wx", activity.weixNumber.getText().toString());

        // Clearing empties the field and also hides the clear button.
        tap(activity.clearEdit);
        assertEquals("", activity.weixNumber.getText().toString());
        assertEquals(View.GONE, activity.clearEdit.getVisibility());
        tap(activity.findViewById(R.id.submit));
        assertEquals("微信号不能为空", ShadowToast.getTextOfLatestToast());
        // The pause gives any request time to reach the backend, so the unchanged number shows
        // that an empty submit sent nothing.
        Thread.sleep(200);
        assertEquals("xiaoyu_wx", user().get("wx_number").getAsString());

        activity.weixNumber.setText("new_wx");
        tap(activity.findViewById(R.id.submit));
        // A valid number finishes the screen once the backend answers. The result code 0x02
        // carrying the number is what SettingScreensTest feeds back to the screens that open this
        // one.
        waitFor(activity::isFinishing);
        assertEquals("new_wx", user().get("wx_number").getAsString());
        assertTrue(String.valueOf(SharedPreferencesUtils.get(activity, "USERINFO", "")).contains("\"wx_number\":\"new_wx\""));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(0x02, shadow.getResultCode());
        assertEquals("new_wx", shadow.getResultIntent().getStringExtra("wx_number"));
    }

    @Test
    public void privacySwitchesShowStoreAndRevertARefusal() throws Exception {
        final PrivacySettingsActivity activity = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        // if_show_user 1 (shown) leaves the switch off; if_show_order 0 turns it on.
        waitFor(() -> activity.sbIosDdyc.isChecked());
        assertFalse(activity.sbIosGrxxyc.isChecked());

        // Turning the personal switch on sets if_show_user to 0 at the backend, the inverse of the
        // switch state.
        tap(activity.sbIosGrxxyc);
        JsonObject privacy = backend.data.getAsJsonObject("privacy");
        waitFor(() -> privacy.get("if_show_user").getAsInt() == 0);

        // With the user removed, the backend refuses the next change, so the order switch must
        // return to on and if_show_order must stay 0.
        backend.data.remove("user");
        tap(activity.sbIosDdyc);
        waitFor(() -> "设置失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.sbIosDdyc.isChecked());
        assertEquals(0, privacy.get("if_show_order").getAsInt());
    }
}
