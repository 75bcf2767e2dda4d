/*
 * Checks SettingIpActivity, which chooses between two fixed servers and a custom one. The radio
 * buttons exclude one another, and the custom address fields show only for the custom choice.
 * Submitting applies the addresses to Url at once and saves the choice number under ip_state and
 * the custom addresses under ip_zdy_url and ip_h5_url. AppApplication.onCreate later applies
 * whatever was saved, as on a restart.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingIpActivityTest extends BackendTestSupport {

    @Test
    public void choosesStoresAndAppliesTheServer() {
        SettingIpActivity activity = Robolectric.buildActivity(SettingIpActivity.class).setup().get();
        // The address field opens holding the test backend's address on its own port, the value
        // saved for the custom choice.
        String custom = "http://127.0.0.1:" + backend.getPort();
        // The stored choice (自定义) is checked and shows the last saved address.
        assertTrue(activity.zidingyi.isChecked());
        assertFalse(activity.zhengshi.isChecked() || activity.ceshi.isChecked());
        assertEquals(View.VISIBLE, activity.zidingyi_layout.getVisibility());
        assertEquals(custom, activity.serviceUrl.getText().toString());

        // Calling setChecked, with no tap, is enough to uncheck the other choices and hide the
        // custom fields.
        activity.ceshi.setChecked(true);
        assertFalse(activity.zidingyi.isChecked() || activity.zhengshi.isChecked());
        assertEquals(View.GONE, activity.zidingyi_layout.getVisibility());
        activity.zidingyi.setChecked(true);
        assertFalse(activity.ceshi.isChecked());

        activity.serviceUrl.setText("http://127.0.0.1:9");
        activity.h5Url.setText("http://127.0.0.1:9/h5");
        tap(activity.findViewById(R.id.submit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Applying the base address also rebuilds the endpoints derived from it, for example
        // USER_INFO becomes the base plus /api/user/info.
        assertEquals("http://127.0.0.1:9", Url.getInstance().BASEURL);
        assertEquals("http://127.0.0.1:9/api/user/info", Url.getInstance().USER_INFO);
        // The custom choice is stored as 3.
        assertEquals(3, SharedPreferencesUtils.get(activity, "ip_state", 0));
        assertEquals("http://127.0.0.1:9", SharedPreferencesUtils.get(activity, "ip_zdy_url", ""));
        assertEquals("http://127.0.0.1:9/h5", SharedPreferencesUtils.get(activity, "ip_h5_url", ""));

        // A fixed server stores its number only; a restart applies what was stored.
        activity.zhengshi.setChecked(true);
        tap(activity.findViewById(R.id.submit));
        // Blanking BASEURL shows that the next value comes from onCreate reading storage, not from
        // the submit.
        Url.getInstance().BASEURL = "";
        ((AppApplication) activity.getApplication()).onCreate();
        // The fixed server brings its own base address, while the H5 address saved with the custom
        // choice is still applied.
        assertEquals("http://api.example", Url.getInstance().BASEURL);
        assertEquals("http://127.0.0.1:9/h5", Url.getInstance().BASE_HTML_URL);
    }
}
