/*
 * Sends the id and the numeric type as form fields and hands the reply's data object, or the
 * failure, straight to the caller on the main thread.
 */
package com.zalravia.logicprocessor.model.course.repository;

import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.YQRetrofitHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程接口：申请客服聊天账号，返回 hx_user {hx_id, hx_password}
 */
public class YQCourseRepository {

    public void getChatAccount(String id, int type, YQICourseCallback<JSONObject> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", String.valueOf(type));
        YQRetrofitHelper.getInstance().post("course/chat_account", params, new YQRetrofitHelper.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                // Nothing is parsed here. The caller reads the account fields from data itself,
                // which is an empty object when the reply had none.
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure(error);
            }
        });
    }
}
