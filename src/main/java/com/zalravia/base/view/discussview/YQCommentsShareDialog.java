/*
 * A dialog fragment for sharing a comment. Callers pass the channel listener, the result callback
 * and a comment bean through setters. onCreateDialog then builds the dialog through ShareDialogs
 * from the fragment arguments. Because the fields are read only in onCreateDialog, the setters
 * take effect only if they are called before the dialog is created.
 */
package com.zalravia.base.view.discussview;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zalravia.base.fragment.ShareDialogs;
import com.zalravia.logicprocessor.model.common.YQCommentShareBean;

import java.util.List;

/**
 * 评论分享弹窗：展示题目名称与评论人、评论内容
 */
public class YQCommentsShareDialog extends DialogFragment {

    /**
     * Empty subtypes that give the ShareDialogs listener types names specific to comment sharing.
     */
    public interface CommentShareListener extends ShareDialogs.ChannelListener {
    }

    public interface CommentShareResultCallback extends ShareDialogs.ResultListener {
    }

    private CommentShareListener shareListener;
    private CommentShareResultCallback resultCallback;
    private YQCommentShareBean shareBean;

    public void setShareListener(CommentShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setResultCallback(CommentShareResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setShareBean(YQCommentShareBean shareBean) {
        this.shareBean = shareBean;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The list returned here is appended to below, so it must be mutable.
        List<String> lines = ShareDialogs.argumentLines(getArguments());
        // Without a bean only the argument lines are shown. With one, a line joined by a
        // full-width colon is added, for example user "Li" and content "ok" gives "Li：ok".
        if (shareBean != null) {
            lines.add(shareBean.getUserName() + "：" + shareBean.getContent());
        }
        // dismissAllowingStateLoss is passed as the close action, so closing does not fail if the
        // fragment state has already been saved.
        return ShareDialogs.create(requireContext(), lines, null, ShareDialogs.channels(getArguments()),
                shareListener, resultCallback, this::dismissAllowingStateLoss);
    }
}
