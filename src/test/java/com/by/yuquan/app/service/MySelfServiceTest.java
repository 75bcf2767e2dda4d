/*
 * Checks how MySelfService reports backend answers. Any answer that arrives goes to success with
 * its code and message, even a refusal with code 401, while a failed connection goes to fail. The
 * withdrawal list is paged. OnLoadLifefulListener drops answers once its activity has finished.
 * Callbacks can arrive after the call returns, so they are passed through a blocking queue, and
 * answer() waits for the next one.
 */
package com.by.yuquan.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.by.yuquan.app.BackendTestSupport;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MySelfServiceTest extends BackendTestSupport {
    /**
     * The tests never hold more than one pending answer; add would throw if the four slots ever
     * filled.
     */
    private final BlockingQueue<String> answers = new ArrayBlockingQueue<>(4);
    private final OnLoadListener<HashMap> recorder = new OnLoadListener<HashMap>() {
        @Override
        public void success(HashMap result) {
            // Joins code and message, so a good answer is recorded as "success 0 ok".
            answers.add("success " + result.get("code") + " " + result.get("msg"));
        }

        @Override
        public void fail(HashMap result) {
            answers.add("fail");
        }
    };

    private String answer() throws InterruptedException {
        // Returns null if nothing arrives within ten seconds, so the following assertEquals fails
        // instead of hanging.
        return answers.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void answersReachSuccessWhateverTheirCodeAndTransportErrorsFail() throws Exception {
        MySelfService service = MySelfService.getInstance(RuntimeEnvironment.getApplication());
        final HashMap[] page = new HashMap[1];
        // Asks for page 3 of the withdrawal list.
        service.withdrawList_userMoney(3, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                page[0] = result;
                answers.add("page");
            }

            @Override
            public void fail(HashMap result) {
            }
        });
        assertEquals("page", answer());
        assertEquals("0", String.valueOf(page[0].get("code")));
        // 23 records, 10 a page: the third page holds the last 3.
        assertEquals(3, ((ArrayList) page[0].get("data")).size());

        // Without a user the backend answers 401 with a message, and that answer still reaches
        // success.
        backend.data.remove("user");
        service.getUserInfo(recorder);
        assertEquals("success 401 请先登录", answer());

        // With the backend stopped the request cannot connect, and only then does fail run.
        backend.stop();
        service.getUserInfo(recorder);
        assertEquals("fail", answer());
    }

    @Test
    public void answersForAFinishedScreenAreDropped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MySelfService service = MySelfService.getInstance(activity);
        // While the activity is alive, the wrapper passes the answer on to recorder.
        service.getUserInfo(new OnLoadLifefulListener<HashMap>(recorder, activity));
        assertEquals("success 0 ok", answer());

        activity.finish();
        service.getUserInfo(new OnLoadLifefulListener<HashMap>(recorder, activity));
        // The unwrapped call supplies the one expected answer. The short poll afterwards then
        // shows that the wrapped call's answer never arrived.
        service.getUserInfo(recorder);
        assertEquals("success 0 ok", answer());
        assertNull(answers.poll(300, TimeUnit.MILLISECONDS));
    }
}
