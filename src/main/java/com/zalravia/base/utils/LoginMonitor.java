/*
 * Runs a single timeout on the main looper that calls the attached callback's onLoginFailed();
 * nothing happens if no callback is attached.
 */
package com.zalravia.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * 登录超时监控：start 后给定秒数到时回调 onLoginFailed，再次 start 重新计时
 */
public class LoginMonitor {

    public interface Callback {
        void onLoginFailed();

        void onViewTouched(MotionEvent event, View view);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onLoginFailed();
            }
        }
    };
    private Callback callback;

    public void attach(Callback callback) {
        this.callback = callback;
    }

    public void start(float seconds) {
        // Removing the pending runnable first leaves only one timeout after repeated start()
        // calls, counted from the latest call.
        handler.removeCallbacks(timeout);
        // 1.5 seconds becomes 1500 ms; any fraction below a millisecond is cut off.
        handler.postDelayed(timeout, (long) (seconds * 1000));
    }
}
