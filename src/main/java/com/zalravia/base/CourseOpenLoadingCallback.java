/*
 * Works like CourseOpenCallback, but hides loading as soon as the result arrives on every success
 * path, before any login. For a first login it reads hx_id and hx_password from hx_user and hands
 * LoadingLoginCallback to the client. When already logged in, a non-empty extra opens the chat
 * with extra, otherwise by id alone.
 */
package com.zalravia.base;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.course.repository.YQICourseCallback;

import org.json.JSONObject;

/**
 * 先关闭加载，再登录 Chat 或直接打开会话
 *
 */
class CourseOpenLoadingCallback implements YQICourseCallback<JSONObject> {

    final YQBaseActivity activity;
    final String extra;
    final String id;
    final int type;
    final Context context;

    CourseOpenLoadingCallback(YQBaseActivity activity, String extra, String id, int type, Context context) {
        this.activity = activity;
        this.extra = extra;
        this.id = id;
        this.type = type;
        this.context = context;
    }

    @Override
    public void onSuccess(JSONObject result) {
        activity.hideLoading();
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            JSONObject chat = result.optJSONObject("hx_user");
            // When hx_user is absent, loading has already been hidden and neither a login nor a
            // chat follows.
            if (chat != null) {
                String user = chat.optString("hx_id");
                String password = chat.optString("hx_password");
                ChatClient.getInstance().login(user, password, new LoadingLoginCallback(this));
            }
        } else {
            if (!TextUtils.isEmpty(extra)) {
                activity.openChatWithExtra(id, type, extra);
            } else {
                activity.openChat(id);
            }
        }
    }

    @Override
    public void onFailure(RequestError requestError) {
        activity.hideLoading();
        activity.showMessage(context, requestError.getMessage());
    }
}
