/*
 * Test base that gives each test a fresh BackendServer, filled from stubs/seed.json, and points
 * the app at it before the test body runs. After each test, the server is stopped and the clock is
 * saved for the next test's start.
 */
package com.by.yuquan.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Starts the backend stand-in on a free port for each test and points the app at it the way a
 * user would: a stored custom server (SettingIpActivity's 自定义) applied by the app's start.
 */
public abstract class BackendTestSupport {
    protected BackendServer backend;
    /** The clock restarts with each test while the app's statics stay: keep it going forward. */
    private static long lastClock;

    @Before
    public void startBackend() throws Exception {
        // Moves the clock to at least a second past where the last test ended, because ClickUtils
        // keeps its last tap across tests. For example, if the last test ended at 5000 ms and this
        // one starts at 200, the clock advances by 5800, to 6000.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, lastClock + 1000 - SystemClock.elapsedRealtime())));
        // Port 0 asks for any free port; getPort() reports the one that was chosen.
        backend = new BackendServer(0, "stubs/seed.json");
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(app, "ip_state", 3);
        SharedPreferencesUtils.put(app, "ip_zdy_url", "http://127.0.0.1:" + backend.getPort());
        SharedPreferencesUtils.put(app, "ip_h5_url", "http://127.0.0.1:" + backend.getPort() + "/dist/#");
        // Running onCreate again makes the app reread the three keys written just above, so they
        // must be in place first.
        app.onCreate();
    }

    @After
    public void stopBackend() {
        lastClock = SystemClock.elapsedRealtime();
        backend.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive from a worker thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds with a 10 ms sleep each, about five seconds, before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /** A tap as a person makes it: long enough after the last one to pass the fast-click guard. */
    protected static void tap(View view) {
        // Advancing the main looper's clock by one second puts this tap more than 500 ms after any
        // earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
