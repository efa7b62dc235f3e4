/*
 * Assess share dialog on the platform fragment API. It starts from the shared argument lines and
 * appends the title, score and comment of a parcelable assess bean when one is present. It then
 * builds the dialog through ShareDialogs with whichever listeners were set.
 */
package com.zalravia.base.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.zalravia.logicprocessor.model.user.YQAssessShareBean;

import java.util.List;

/**
 * 底部评估分享弹窗（平台 Fragment）：展示评估标题、得分与评语
 */
public class YQBottomAssessShareDialog extends DialogFragment {

    public interface AssessShareListener extends ShareDialogs.ChannelListener {
    }

    public interface AssessShareResultListener extends ShareDialogs.ResultListener {
    }

    private AssessShareListener shareListener;
    private AssessShareResultListener resultListener;

    public void setShareListener(AssessShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setResultListener(AssessShareResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String> lines = ShareDialogs.argumentLines(getArguments());
        // getArguments is read directly here, so arguments must be set before the dialog is shown.
        YQAssessShareBean bean = getArguments().getParcelable("INTENT_ASSESS_SHARE_BEAN");
        if (bean != null) {
            lines.add(bean.getTitle());
            // The score is followed by the unit, so 85 becomes "85 分".
            lines.add(bean.getScore() + " 分");
            lines.add(bean.getComment());
        }
        return ShareDialogs.create(getActivity(), lines, null, ShareDialogs.channels(getArguments()),
                shareListener, resultListener, this::dismissAllowingStateLoss);
    }
}
