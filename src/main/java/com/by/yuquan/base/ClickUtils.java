/*
 * A single static timestamp rate-limits taps for every caller, so a quick tap on one button also
 * blocks a quick tap on another.
 */
package com.by.yuquan.base;

import android.os.SystemClock;

/**
 * Guards against repeated taps: isFastClick() is true when the last accepted tap is at least
 * MIN_DELAY_TIME ago, so the tap may go on, and false when it comes too soon and is to be dropped.
 */
public class ClickUtils {
    private static final int MIN_DELAY_TIME = 500;
    /**
     * Starting half a window in the past lets the very first tap through even while the clock is
     * small. For example, at 100 ms the gap is 100 - (-500) = 600, which is not under 500.
     */
    private static long lastClickTime = -MIN_DELAY_TIME;

    public static boolean isFastClick() {
        long currentClickTime = SystemClock.elapsedRealtime();
        if (currentClickTime - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = currentClickTime;
        return true;
    }
}
