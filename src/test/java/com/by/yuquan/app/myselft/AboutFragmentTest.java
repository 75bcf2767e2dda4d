/*
 * Robolectric tests of the about page, hosted in FragmentContainerActivity. They cover the version
 * label and the update check against the backend, the update dialog and download intent, the
 * version dialog and the three agreement pages. Tests that change the backend's reported version
 * do so before opening the page, which asks for it while starting.
 */
package com.by.yuquan.app.myselft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest extends BackendTestSupport {

    /**
     * Builds the container with an intent that names AboutFragment, then drains the main looper so
     * work posted during start has run.
     */
    private Activity open() {
        Activity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                FragmentContainerActivity.getIntent(RuntimeEnvironment.getApplication(), AboutFragment.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void newestVersion(String version) {
        // Edits the JSON that the backend answers from; it must run before open() to affect the
        // page's first check.
        backend.data.getAsJsonObject("about").addProperty("version", version);
    }

    @Test
    public void newerVersionShowsDialogWhoseConfirmStartsTheDownload() throws Exception {
        Activity activity = open();
        assertEquals("关于我们", text(activity, R.id.titleBar_title));
        // 1.0.0 is the installed app's version. The seeded backend version is newer, so the label
        // changes once the answer arrives.
        assertEquals("1.0.0", text(activity, R.id.version));
        waitFor(() -> "发现新版本".equals(text(activity, R.id.isupdate_app_txt)));

        tap(activity.findViewById(R.id.updateApp));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString().contains("1.1.0"));

        // Confirm must both start a VIEW intent for the download address the backend gave and
        // close the dialog.
        dialog.findViewById(R.id.dialog_submit).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://download.example/app-1.1.0.apk", download.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void equalOrOlderVersionShowsNoUpdateAndTheTapDoesNothing() throws Exception {
        // Covers an equal version and an older one whose last part has two digits; neither may
        // show an update.
        for (String version : new String[]{"1.0.0", "0.9.12"}) {
            newestVersion(version);
            Activity activity = open();
            waitFor(() -> "暂无更新".equals(text(activity, R.id.isupdate_app_txt)));
            tap(activity.findViewById(R.id.updateApp));
            // Gives a late answer time to reach the looper, so a missing dialog can't be just an
            // answer still in flight.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void checkShownToTheUserToastsWhenNothingIsNewer() throws Exception {
        newestVersion("1.0");
        Activity activity = open();
        // The true argument is the user-shown check this test names; the backend's 1.0 against the
        // app's 1.0.0 counts as not newer, so only the toast appears.
        UpdateAppUtil.getInstance(activity).updateApp(true, null);
        waitFor(() -> "暂无更新".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unreachableBackendLeavesTheLabelAndIgnoresTheTap() throws Exception {
        // With the backend stopped, the request can't connect. About 300 ms of draining gives it
        // time to fail, and the label keeps its initial text.
        backend.stop();
        Activity activity = open();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("检查中", text(activity, R.id.isupdate_app_txt));

        tap(activity.findViewById(R.id.updateApp));
        // When the backend can't be reached, neither the tap nor a user-shown check may show a
        // dialog or a toast.
        UpdateAppUtil.getInstance(activity).updateApp(true, null);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionRowShowsBothVersionsWithOnlyConfirm() {
        Activity activity = open();
        // This needs no backend answer. The dialog shows the manifest version and the fixed API
        // version v3 from AppUtils.getAppVersion(), with the cancel button hidden.
        tap(activity.findViewById(R.id.rl_version));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String content = ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString();
        assertTrue(content, content.contains("App版本：1.0.0") && content.contains("接口版本：v3"));
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility());

        dialog.findViewById(R.id.dialog_submit).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void agreementsOpenTheirOwnPages() {
        Activity activity = open();
        int[] rows = {R.id.jiaoyixieyi, R.id.userxieyi, R.id.yinsizhengce};
        // Types pair with rows by index: jiaoyixieyi gives 3, userxieyi 2 and yinsizhengce 1. For
        // example, the last row starts AboutAgreementActivity with type "1", and its page loads
        // BASE_HTML_URL + "/agreement/1".
        String[] types = {"3", "2", "1"};
        for (int i = 0; i < rows.length; i++) {
            tap(activity.findViewById(rows[i]));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(AboutAgreementActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getStringExtra("type"));
            AboutAgreementActivity page = Robolectric.buildActivity(AboutAgreementActivity.class, started).setup().get();
            assertEquals(Url.getInstance().BASE_HTML_URL + "/agreement/" + types[i],
                    shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }
}
