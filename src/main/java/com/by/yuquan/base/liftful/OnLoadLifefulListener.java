/*
 * Wraps a backend callback with a weak reference to the screen that asked. On each answer it
 * checks that screen's state before forwarding either success or fail.
 */
package com.by.yuquan.base.liftful;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Hands an answer on to the wrapped listener only while the activity or fragment that asked for it
 * is still alive; once that one is finished, destroyed or detached, the answer is dropped.
 */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {
    private final OnLoadListener<T> listener;
    /**
     * Weak, so a pending call doesn't keep a closed screen in memory. Once the screen is
     * collected, get() returns null and every later answer is dropped.
     */
    private final WeakReference<Object> lifeful;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Activity activity) {
        this.listener = listener;
        this.lifeful = new WeakReference<Object>(activity);
    }

    public OnLoadLifefulListener(OnLoadListener<T> listener, Fragment fragment) {
        this.listener = listener;
        this.lifeful = new WeakReference<Object>(fragment);
    }

    private boolean isAlive() {
        Object owner = lifeful.get();
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            return fragment.isAdded() && !fragment.isDetached();
        }
        // Reached when the owner has been collected, so a null owner counts as not alive.
        return false;
    }

    @Override
    public void success(T t) {
        if (isAlive()) {
            listener.success(t);
        }
    }

    @Override
    public void fail(T t) {
        if (isAlive()) {
            listener.fail(t);
        }
    }
}
