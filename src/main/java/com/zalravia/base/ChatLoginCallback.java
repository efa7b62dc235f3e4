/*
 * On chat login success, posts LoginSuccessRunnable to the owner's UI thread; on error code 202
 * alone, re-requests a chat account with the owner's stored values; any other error goes to the
 * owner's onFailure on the UI thread; progress is ignored.
 */
package com.zalravia.base;

import com.hyphenate.helpdesk.callback.Callback;
import com.zalravia.extensible.request.RequestError;

/**
 * Chat 登录回调
 *
 */
class ChatLoginCallback implements Callback {

    final CourseOpenCallback owner;

    ChatLoginCallback(CourseOpenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.activity.runOnUiThread(new LoginSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String error) {
        // 202 时重新请求 Chat 账号
        if (code == 202) {
            owner.activity.requestChatAccount(owner.context, owner.id, owner.type, owner.extra);
        } else {
            owner.activity.runOnUiThread(() -> owner.onFailure(new RequestError(code, error)));
        }
    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
