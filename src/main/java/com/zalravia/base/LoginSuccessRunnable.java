/*
 * Carries the activity, chat id, type and extra message onto the UI thread. Both constructors fill
 * the same four fields; the first copies them from a ChatLoginCallback's owner.
 */
package com.zalravia.base;

import android.text.TextUtils;

/**
 * Chat 登录成功后在主线程执行：关闭加载框，有附加消息时带消息打开会话，否则只按 id 打开
 */
class LoginSuccessRunnable implements Runnable {

    private final YQBaseActivity activity;
    private final String id;
    private final int type;
    private final String extra;

    LoginSuccessRunnable(ChatLoginCallback callback) {
        this(callback.owner.activity, callback.owner.id, callback.owner.type, callback.owner.extra);
    }

    LoginSuccessRunnable(YQBaseActivity activity, String id, int type, String extra) {
        this.activity = activity;
        this.id = id;
        this.type = type;
        this.extra = extra;
    }

    @Override
    public void run() {
        activity.hideLoading();
        // A null extra and an empty extra both take the openChat path, which passes only the id,
        // so type is unused there.
        if (!TextUtils.isEmpty(extra)) {
            activity.openChatWithExtra(id, type, extra);
        } else {
            activity.openChat(id);
        }
    }
}
