/*
 * Wraps the raw user JSON and reads each field on demand, so absent keys give 0, false or an empty
 * token. toString returns the whole JSON.
 */
package com.zalravia.logicprocessor.model.user;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 登录/获取用户接口返回的用户信息
 */
public class YQUserLogin {

    private final JSONObject data;

    public YQUserLogin(JSONObject data) {
        this.data = data;
    }

    public String getToken() {
        return data.optString("token");
    }

    /** 考试目标 id，0 表示未设置 */
    public int getExamId() {
        return data.optInt("exam_id");
    }

    /** 新流程中选择的考试目标数 */
    public int getExamTargetCount() {
        // Counts entries only. A missing or non-array exam_targets gives 0; for example, [3, 8]
        // gives 2.
        JSONArray targets = data.optJSONArray("exam_targets");
        return targets == null ? 0 : targets.length();
    }

    public int getVipType() {
        return data.optInt("vip_type");
    }

    public int getUserType() {
        return data.optInt("user_type");
    }

    public int getLevel() {
        return data.optInt("level");
    }

    public boolean isLevelColorEnabled() {
        return data.optBoolean("level_color");
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
