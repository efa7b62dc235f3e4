package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

/**
 * Stand-in for the Weibo share SDK's result callback (outside code): how a share ended.
 */
public interface WbShareCallback {

    void onComplete();

    void onError(UiError uiError);

    void onCancel();
}
