/*
 * Runs a one-second countdown on the main thread. The remaining seconds live in UserState, not in
 * this object, so any reader of UserState sees the same value. start sizes the ring and draws the
 * current value, then resume schedules the first tick. Each tick decrements, redraws, calls
 * onTick, and then either reschedules or calls onFinish. pause only removes the pending tick, and
 * the stored value stays where it stopped.
 */
package com.zalravia.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.zalravia.R;
import com.zalravia.base.utils.UserState;
import com.zalravia.base.view.YQRoundProgressBar;

/**
 * 注册奖励倒计时：每秒把 UserState 的剩余秒数减一，同步到圆环进度与文字，归零时回调 onFinish
 */
public class CountdownHelper {

    public interface Listener {
        void onTick();

        void onFinish();
    }

    private final Context context;
    private final YQRoundProgressBar progressBar;
    private final TextView leftTimeText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The stored value is clamped at zero, but the unclamped left decides whether to
            // reschedule. From 1 it becomes 0, stores 0 and finishes. From an already zero value
            // it becomes -1, stores 0 and also finishes.
            int left = UserState.getInstance().getRewardLeftTime() - 1;
            UserState.getInstance().setRewardLeftTime(Math.max(left, 0));
            show();
            if (listener != null) {
                listener.onTick();
            }
            if (left > 0) {
                handler.postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onFinish();
            }
        }
    };
    private Listener listener;

    public CountdownHelper(Context context, YQRoundProgressBar progressBar, TextView leftTimeText) {
        this.context = context;
        this.progressBar = progressBar;
        this.leftTimeText = leftTimeText;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        // The max is the remaining time at start, so progress falls from full to zero. For
        // example, 60 left gives max 60. The floor of 1 avoids a zero max when nothing is left.
        progressBar.setMax(Math.max(UserState.getInstance().getRewardLeftTime(), 1));
        show();
        resume();
    }

    /** 继续倒计时；已归零时直接结束 */
    public void resume() {
        // Removing first keeps repeated resume or start calls from stacking two ticks per second.
        handler.removeCallbacks(tick);
        if (UserState.getInstance().getRewardLeftTime() > 0) {
            handler.postDelayed(tick, 1000);
        } else if (listener != null) {
            listener.onFinish();
        }
    }

    public void pause() {
        handler.removeCallbacks(tick);
    }

    private void show() {
        int left = UserState.getInstance().getRewardLeftTime();
        progressBar.setProgress(left);
        leftTimeText.setText(context.getString(R.string.reward_left_time, left));
    }
}
