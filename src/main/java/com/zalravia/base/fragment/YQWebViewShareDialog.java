/*
 * Share dialog for web pages or notices: the argument lines and channels go to ShareDialogs along
 * with the optional channel and result listeners. The activity from setActivity() is the dialog
 * context, so the intended order is newInstance(), setActivity(), init(), the listener setters,
 * then showDialog().
 */
package com.zalravia.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 网页分享弹窗：分享网页或通知（标题、描述、链接、图片、渠道或通知名称与链接）
 */
public class YQWebViewShareDialog extends DialogFragment {

    public interface WebViewShareListener extends ShareDialogs.ChannelListener {
    }

    public interface WebViewShareResultListener extends ShareDialogs.ResultListener {
    }

    private Activity activity;
    private WebViewShareListener shareListener;
    private WebViewShareResultListener resultListener;

    public static YQWebViewShareDialog newInstance() {
        return new YQWebViewShareDialog();
    }

    public YQWebViewShareDialog setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** 无标题栏样式 */
    public YQWebViewShareDialog init() {
        setStyle(STYLE_NO_TITLE, 0);
        return this;
    }

    public YQWebViewShareDialog setShareListener(WebViewShareListener shareListener) {
        this.shareListener = shareListener;
        return this;
    }

    public YQWebViewShareDialog setResultListener(WebViewShareResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        // commitAllowingStateLoss lets the add go through even after the host has saved its state.
        // The transaction runs asynchronously, so the dialog does not exist yet when this returns.
        fragmentManager.beginTransaction().add(this, "YQWebViewShareDialog").commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The context is the stored activity, not requireContext(), so setActivity() must already
        // have been called.
        return ShareDialogs.create(activity, ShareDialogs.argumentLines(getArguments()), null,
                ShareDialogs.channels(getArguments()), shareListener, resultListener, this::dismissAllowingStateLoss);
    }
}
