/*
 * Handles the chat login result for a CourseOpenLoadingCallback owner, reading its activity, id,
 * type, extra and context. Success posts a LoginSuccessRunnable to the UI thread. Code 202 asks
 * the activity for a new chat account. Any other code reaches owner.onFailure on the UI thread,
 * wrapped as a RequestError with that code and text.
 */
package com.zalravia.base;

import com.hyphenate.helpdesk.callback.Callback;
import com.zalravia.extensible.request.RequestError;

/**
 * CourseOpenLoadingCallback 的 Chat 登录回调：成功后在主线程打开会话；202 时重新申请 Chat 账号；其他错误在主线程交给 owner.onFailure
 */
class LoadingLoginCallback implements Callback {

    final private CourseOpenLoadingCallback owner;

    LoadingLoginCallback(CourseOpenLoadingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.activity.runOnUiThread(new LoginSuccessRunnable(owner.activity, owner.id, owner.type, owner.extra));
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
