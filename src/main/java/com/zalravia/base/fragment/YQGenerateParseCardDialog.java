/*
 * Parse card share dialog. Argument lines come first, then the question's stem and analysis when a
 * question was set. Channel taps go to the confirm listener, or to the system share sheet when
 * none is set.
 */
package com.zalravia.base.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zalravia.logicprocessor.model.mission.YQQuestion;

import java.util.List;

/**
 * 生成解析卡片弹窗：展示题干与解析，选择渠道分享这张卡片
 */
public class YQGenerateParseCardDialog extends DialogFragment {

    public interface ParseCardConfirmListener extends ShareDialogs.ChannelListener {
    }

    public interface ParseCardResultListener extends ShareDialogs.ResultListener {
    }

    private ParseCardConfirmListener confirmListener;
    private ParseCardResultListener resultListener;
    private YQQuestion question;

    public void setConfirmListener(ParseCardConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setResultListener(ParseCardResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /** 无标题栏样式 */
    public void init() {
        // setStyle only takes effect before the dialog is created, so call init before showing.
        setStyle(STYLE_NO_TITLE, 0);
    }

    /**
     * Read in onCreateDialog, so set it before showing; a question set later does not change a
     * dialog already built.
     */
    public void setQuestion(YQQuestion question) {
        this.question = question;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String> lines = ShareDialogs.argumentLines(getArguments());
        if (question != null) {
            lines.add(question.getStem());
            lines.add(question.getAnalysis());
        }
        return ShareDialogs.create(requireContext(), lines, null, ShareDialogs.channels(getArguments()),
                confirmListener, resultListener, this::dismissAllowingStateLoss);
    }
}
