/*
 * Course share dialog on the AndroidX fragment API. newInstance gives a bare fragment, and
 * setActivity supplies the activity whose title is the fallback text. No channel or result
 * listener is passed, so channel taps open the system share sheet.
 */
package com.zalravia.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.List;

/**
 * 课程详情分享弹窗：分享参数中的课程标题、简介与链接，没有参数时分享课程页标题
 */
public class YQCourseDetailsShareDialog extends DialogFragment {

    private Activity activity;

    public static YQCourseDetailsShareDialog newInstance() {
        return new YQCourseDetailsShareDialog();
    }

    /**
     * Returns this so it can be chained after newInstance. Call it before the dialog is created,
     * because the title fallback reads this activity.
     */
    public YQCourseDetailsShareDialog setActivity(Activity activity) {
        this.activity = activity;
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
