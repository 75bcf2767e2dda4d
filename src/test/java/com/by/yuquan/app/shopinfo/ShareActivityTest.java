/*
 * Drives the goods share screens under Robolectric against the backend. Each test opens a screen
 * with a type and id in its intent and waits until the title is filled. It then taps controls and
 * checks the clipboard or the intents the screen starts. Share rows are expected to go through a
 * chooser, so shared() unwraps the intent inside it. clip comes from ShopInfoTest; tap, waitFor
 * and the backend come from BackendTestSupport.
 */
package com.by.yuquan.app.shopinfo;

import static com.by.yuquan.app.shopinfo.ShopInfoTest.clip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.app.MainActivity;
import com.by.yuquan.app.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest extends BackendTestSupport {
    /**
     * Written from inside the waitFor lambda in shared(). A local variable could not be used
     * there, because a lambda may only read effectively final locals.
     */
    private Intent started;

    /**
     * setup() takes the screen through its create-to-resume lifecycle. The wait on the title then
     * makes sure the goods answer has been bound before a test reads fields or taps.
     */
    private <T extends ShareActivityV3_2> T open(Class<T> screen, Intent intent) throws Exception {
        final T share = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(() -> share.title.length() > 0);
        return share;
    }

    /** The intent the share sheet was asked to show. */
    private Intent shared(ShareActivityV3_2 share) throws Exception {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each start is seen
        // once. The condition is retried until the share tap has started something.
        waitFor(() -> (started = shadowOf(share).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        // A chooser intent carries the actual share intent in EXTRA_INTENT, and that inner intent
        // is what the tests check.
        return started.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareTextHoldsThePartsWhoseBoxesAreTicked() throws Exception {
        ShareActivityV3_2 share = open(ShareActivityV3_2.class, new Intent().putExtra("type", "tb").putExtra("id", "101"));
        // The full text with every box ticked, line by line: title, original price, coupon price,
        // extra saving in the app, download link, token, how to use it, and the recommendation.
        // The link is read from the screen, so the expectation follows whatever link the screen
        // got.
        String all = "加厚纯棉毛巾 四条装\n原价：¥39.90\n券后价：¥29.90\n下载APP再省：¥2.99\n下载链接："
                + share.downloadpath_txt.getText() + "\n￥Tb1010Ab￥\n复制这条口令，打开手机淘宝即可领券\n全棉加厚，吸水快，券后只要29.9元，四条够全家用。";
        tap(share.findViewById(R.id.copy_wenan_button));
        assertEquals(all, clip(share));

        // Each click flips its box. Unticking the link and recommendation boxes drops the 下载链接
        // line and the last line, and keeps the rest in order.
        share.findViewById(R.id.show_path_box).performClick();
        share.findViewById(R.id.show_tjwa_box).performClick();
        tap(share.findViewById(R.id.copy_wenan_button));
        assertEquals("加厚纯棉毛巾 四条装\n原价：¥39.90\n券后价：¥29.90\n下载APP再省：¥2.99\n￥Tb1010Ab￥\n复制这条口令，打开手机淘宝即可领券", clip(share));

        // The saving line goes, and so do the token and its hint line. The link box, unticked
        // above, comes back on, so the text now ends with the link line.
        share.findViewById(R.id.show_shouyi_box).performClick();
        share.findViewById(R.id.show_tkl_box).performClick();
        share.findViewById(R.id.show_path_box).performClick();
        tap(share.findViewById(R.id.copy_wenan_button));
        assertEquals("加厚纯棉毛巾 四条装\n原价：¥39.90\n券后价：¥29.90\n下载链接：" + share.downloadpath_txt.getText(), clip(share));

        // The token button copies only the token, even though the token box is now unticked.
        tap(share.cope_tkl);
        assertEquals("￥Tb1010Ab￥", clip(share));
    }

    @Test
    public void shareHandsTheTextAndPickedPicturesToTheAppTheRowNames() throws Exception {
        ShareActivityV3_2 share = open(ShareActivityV3_2.class, new Intent().putExtra("type", "tb").putExtra("id", "101"));
        tap(share.findViewById(R.id.weinxin_layout));
        Intent send = shared(share);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertEquals(share.shareText(), send.getStringExtra(Intent.EXTRA_TEXT));

        // The gallery (MediaStore) takes the pictures; the test machine's Java lets no file stream close.
        for (int i = 1; i <= 3; i++) {
            // Registers one stream for each of picture addresses 1 to 3, so that writing each of
            // the three pictures to the gallery has a stream to take its bytes.
            shadowOf(share.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/" + i), new ByteArrayOutputStream());
        }
        share.quanxuan_box.performClick();
        // Selecting all marks all three pictures, and the counter shows 已选3张.
        assertEquals("已选3张", share.selectImg_txt.getText().toString());
        // The batch row sends several pictures at once with no target package, so the chooser may
        // offer any app. The third stream address is expected to be the third registered gallery
        // address.
        tap(share.findViewById(R.id.auto_send_paidui_layout));
        send = shared(share);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertNull(send.getPackage());
        ArrayList<Uri> pictures = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content://media/external/images/media/3", pictures.get(2).toString());
    }

    @Test
    public void launcherOpensShareActivity2ForTheTypedIdWithTheSameScreen() throws Exception {
        // The main_buttons column holds an EditText for the goods id and one button per screen.
        // Every child that is not an EditText is cast to TextView, so any other kind of child
        // there would throw.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout buttons = main.findViewById(R.id.main_buttons);
        Button button = null;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof EditText) {
                ((EditText) buttons.getChildAt(i)).setText("102");
            } else if ("淘宝商品分享".contentEquals(((TextView) buttons.getChildAt(i)).getText())) {
                button = (Button) buttons.getChildAt(i);
            }
        }
        // button stays null if no label matches, and the tap then receives null.
        tap(button);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Only the started component is checked here. The intent is passed on unchanged, so the
        // share screen gets exactly the extras the launcher put in, including id 102.
        assertEquals(ShareActivity_2.class.getName(), intent.getComponent().getClassName());

        ShareActivity_2 share = open(ShareActivity_2.class, intent);
        assertEquals("便携保温杯 500ml", share.title.getText().toString());
        // This subclass is expected to leave share_layout unbound, while the title and the
        // qq_layout row still work as they do on the parent screen.
        assertNull(share.share_layout);
        tap(share.findViewById(R.id.qq_layout));
        assertEquals("com.tencent.mobileqq", shared(share).getPackage());
    }
}
