/*
 * Shows a share dialog with no poster and no listeners. ShareDialogs.argumentLinesOrTitle receives
 * the arguments and the activity from setActivity() to produce the lines, and the channels also
 * come from the arguments.
 */
package com.zalravia.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.List;

/**
 * 页面分享弹窗：分享参数中的标题、描述与链接，没有参数时分享所在页面的标题
 */
public class YQShareDialog extends DialogFragment {

    private Activity activity;

    public static YQShareDialog newInstance() {
        return new YQShareDialog();
    }

    public YQShareDialog setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** 无标题栏样式 */
    public YQShareDialog init() {
        // setStyle has to run before the dialog is created, so init() belongs before the dialog is
        // shown.
        setStyle(STYLE_NO_TITLE, 0);
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String> lines = ShareDialogs.argumentLinesOrTitle(getArguments(), activity);
        return ShareDialogs.create(requireContext(), lines, null, ShareDialogs.channels(getArguments()),
                null, null, this::dismissAllowingStateLoss);
    }
}
