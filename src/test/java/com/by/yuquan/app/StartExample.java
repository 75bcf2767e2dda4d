/*
 * A walk-through of app start rather than an assertion test. After the shared setup points the app
 * at the backend, it builds MainActivity, waits for the stored user, and prints the port, the user
 * and every visible text. It then lays out the window at a fixed size and saves the drawing as a
 * PNG.
 */
package com.by.yuquan.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: Robolectric hosts the app, the backend stand-in runs beside it and
 * the stored custom server points the app at it; the launcher is built, its texts printed and a
 * screenshot saved under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends BackendTestSupport {

    @Test
    public void start() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The USERINFO key leaving its empty default is what this run takes as the sign that the
        // start-up load has finished.
        waitFor(() -> !"".equals(SharedPreferencesUtils.get(main, "USERINFO", "")));
        System.out.println("backend stand-in: http://127.0.0.1:" + backend.getPort());
        System.out.println("USERINFO: " + SharedPreferencesUtils.get(main, "USERINFO", ""));
        View root = main.getWindow().getDecorView();
        print(root);
        // EXACTLY specs force 1080 by 1920 whatever the views ask for, so the layout fills the
        // bitmap drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/start.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // Buttons extend TextView, so their labels print too. Visibility is checked on each view
        // only, so a visible text inside a hidden parent is still printed.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
