/*
 * Pay mission share card on the platform fragment API. setCardInfo stores four strings that follow
 * the argument lines. No channel listener is passed, so channel taps open the system share sheet.
 * onDismiss relays any closing to its listener.
 */
package com.zalravia.base.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.List;

/**
 * 付费任务分享卡片弹窗（平台 Fragment）：展示课程、任务、学习人数与用户名，关闭时通知 dismiss 监听
 */
public class YQPayMissionShareCardDialog extends DialogFragment {

    public interface PayCardDismissListener {
        void onDismiss();
    }

    public interface PayCardResultListener extends ShareDialogs.ResultListener {
    }

    private PayCardDismissListener dismissListener;
    private PayCardResultListener resultListener;
    /**
     * Empty until setCardInfo is called, in which case the dialog shows only the argument lines.
     * Null parts are added as they are.
     */
    private String[] cardInfo = new String[0];

    public void setDismissListener(PayCardDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setResultListener(PayCardResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setCardInfo(String courseName, String missionName, String userCountText, String userName) {
        // Array order is display order: course, mission, user count text, then user name.
        cardInfo = new String[]{courseName, missionName, userCountText, userName};
    }

    /** 无标题栏样式 */
    public void init() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String> lines = ShareDialogs.argumentLines(getArguments());
        for (String info : cardInfo) {
            lines.add(info);
        }
        return ShareDialogs.create(getActivity(), lines, null, ShareDialogs.channels(getArguments()),
                null, resultListener, this::dismissAllowingStateLoss);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called for every dismissal, including the channel and cancel buttons through
        // dismissAllowingStateLoss.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
