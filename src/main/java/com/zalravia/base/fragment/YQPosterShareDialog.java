/*
 * Captures the host page's decor view into a bitmap and shows it in a share dialog built by
 * ShareDialogs, together with the argument lines and channels. Callers chain newInstance(),
 * setActivity() and init() before showing. init() needs the activity, and it only draws the poster
 * if the page has already been laid out; otherwise the poster stays null.
 */
package com.zalravia.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 海报分享弹窗：init() 把所在页面当前的画面画成海报，弹窗展示海报与分享渠道
 */
public class YQPosterShareDialog extends DialogFragment {

    private Activity activity;
    private Bitmap poster;

    public static YQPosterShareDialog newInstance() {
        return new YQPosterShareDialog();
    }

    public YQPosterShareDialog setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public YQPosterShareDialog init() {
        View page = activity.getWindow().getDecorView();
        if (page.getWidth() > 0 && page.getHeight() > 0) {
            // ARGB_8888 uses 4 bytes per pixel, so a 1080 x 2340 page takes about 10 MB.
            poster = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            page.draw(new Canvas(poster));
        }
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return ShareDialogs.create(requireContext(), ShareDialogs.argumentLines(getArguments()), poster,
                ShareDialogs.channels(getArguments()), null, null, this::dismissAllowingStateLoss);
    }
}
