package com.zalravia.base.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ClickUtils {

    private static final long MIN_CLICK_INTERVAL = 500;

    /**
     * Starting at -500 means the first call is never fast: with now = 0, 0 - (-500) = 500, which
     * is not below 500. All callers share this one timestamp.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /** 距上次点击不足 500 毫秒即为快速点击 */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL;
        // The time is updated even on a fast click, so taps every 300 ms keep counting as fast.
        lastClickTime = now;
        return fast;
    }
}
