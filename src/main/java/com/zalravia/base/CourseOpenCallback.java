/*
 * Handles the course request result before opening a chat. When the client has no earlier login,
 * it logs in with hx_id and hx_password from the result's hx_user object through
 * ChatLoginCallback. When a login already exists, it hides loading and opens the chat. A failure
 * hides loading and shows the error message.
 */
package com.zalravia.base;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.course.repository.YQICourseCallback;

import org.json.JSONObject;

/**
 * 未登录 Chat 时用返回的账号登录，已登录则直接打开会话
 *
 */
class CourseOpenCallback implements YQICourseCallback<JSONObject> {

    final YQBaseActivity activity;
    final String extra;
    final String id;
    final int type;
    final Context context;

    CourseOpenCallback(YQBaseActivity activity, String extra, String id, int type, Context context) {
        this.activity = activity;
        this.extra = extra;
        this.id = id;
        this.type = type;
        this.context = context;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // On the login path loading is not hidden here, so the indicator stays up while the login
        // runs. If hx_user is missing, nothing further happens at all.
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            JSONObject chat = result.optJSONObject("hx_user");
            if (chat != null) {
                String user = chat.optString("hx_id");
                String password = chat.optString("hx_password");
                ChatClient.getInstance().login(user, password, new ChatLoginCallback(this));
            }
        } else {
            activity.hideLoading();
            // A non-empty extra chooses openChatWithExtra with id, type and extra; otherwise only
            // the id is passed to openChat.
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
