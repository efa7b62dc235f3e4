/*
 * Registers itself in the constructor as a global layout listener on the activity's decor view. On
 * each layout pass it compares the visible window frame with the view height and reports keyboard
 * show and hide transitions to the listener.
 */
package com.zalravia.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘显示/隐藏监听：根视图可见区域比根视图矮出 15% 以上即视为键盘弹出
 */
public class KeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Listener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    private final View rootView;
    private Listener listener;
    private boolean keyboardShown;

    public KeyboardStateWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int rootHeight = rootView.getHeight();
        // Example: a 2000 px root with the visible bottom at 1300 gives 700 px, above the 300 px
        // threshold, so the keyboard counts as shown.
        int keyboardHeight = rootHeight - visibleFrame.bottom;
        boolean shown = keyboardHeight > rootHeight * 0.15;
        // Only changes are reported. While no listener is set the state is not updated, so the
        // first layout after setListener() reports the current state.
        if (shown == keyboardShown || listener == null) {
            return;
        }
        keyboardShown = shown;
        if (shown) {
            listener.onKeyboardShown(keyboardHeight);
        } else {
            listener.onKeyboardHidden();
        }
    }
}
