/*
 * Share dialog on the platform fragment API. The activity and an optional base64 image come in
 * through the constructor. onCreateDialog decodes the image, takes text lines and channels from
 * the arguments, and builds the dialog with ShareDialogs.
 */
package com.zalravia.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

/**
 * 底部分享弹窗（平台 Fragment）：分享 JSON 描述的网页，带图片（base64）时一并展示该图片
 */
public class YQBottomShareDialog extends DialogFragment {

    public interface BottomShareListener extends ShareDialogs.ChannelListener {
    }

    public interface BottomShareResultListener extends ShareDialogs.ResultListener {
    }

    private final Activity activity;
    private final String imageBase64;
    private BottomShareListener shareListener;
    private BottomShareResultListener resultListener;

    public YQBottomShareDialog(Activity activity, String imageBase64) {
        this.activity = activity;
        this.imageBase64 = imageBase64;
    }

    public void setShareListener(BottomShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setResultListener(BottomShareResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bitmap image = null;
        if (imageBase64 != null) {
            // Decoding runs each time the dialog is created. Invalid base64 throws
            // IllegalArgumentException. Bytes that are not an image make decodeByteArray return
            // null, and the dialog then has no picture.
            byte[] bytes = Base64.decode(imageBase64, Base64.DEFAULT);
            image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        // The dialog is built on the constructor's activity, not on getActivity(). The lines come
        // only from arguments; this class adds none of its own.
        return ShareDialogs.create(activity, ShareDialogs.argumentLines(getArguments()), image,
                ShareDialogs.channels(getArguments()), shareListener, resultListener, this::dismissAllowingStateLoss);
    }
}
