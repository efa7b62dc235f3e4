/*
 * Builds a share dialog on the platform DialogFragment. Its lines are the argument lines followed
 * by one line per sign-in activity in the parcelable list under INTENT_SIGIN_IN_RECEIVE. The
 * channel and result listeners set on the fragment are passed through to ShareDialogs, and the
 * dialog dismisses itself with dismissAllowingStateLoss.
 */
package com.zalravia.base.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.zalravia.logicprocessor.model.crystal.YQSignInActivityListModel;

import java.util.List;

/**
 * 打卡分享领水晶弹窗（平台 Fragment）：列出可领水晶的打卡活动，分享后领取
 */
public class YQSignInReceiveShareDialog extends DialogFragment {

    public interface SignInReceiveListener extends ShareDialogs.ChannelListener {
    }

    public interface SignInReceiveResultListener extends ShareDialogs.ResultListener {
    }

    /**
     * Both listeners are plain fields, so they are null unless the setters run before the dialog
     * is created.
     */
    private SignInReceiveListener receiveListener;
    private SignInReceiveResultListener resultListener;

    public void setReceiveListener(SignInReceiveListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    public void setResultListener(SignInReceiveResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String> lines = ShareDialogs.argumentLines(getArguments());
        List<YQSignInActivityListModel.ActivityLists> activities =
                getArguments().getParcelableArrayList("INTENT_SIGIN_IN_RECEIVE");
        if (activities != null) {
            for (YQSignInActivityListModel.ActivityLists item : activities) {
                // An activity titled 早读 with crystal 5 becomes the line "早读 +5 水晶".
                lines.add(item.getTitle() + " +" + item.getCrystal() + " 水晶");
            }
        }
        return ShareDialogs.create(getActivity(), lines, null, ShareDialogs.channels(getArguments()),
                receiveListener, resultListener, this::dismissAllowingStateLoss);
    }
}
