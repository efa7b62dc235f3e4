/*
 * Keeps the logged-in user in UserPreferences. saveUser() writes the token, the user JSON and the
 * user type, and every getter re-parses the stored JSON through getUser(), so each read reflects
 * the last save. Because the data lives in UserPreferences, UserPreferences.reset() removes it.
 */
package com.zalravia.base.model;

import com.zalravia.base.utils.UserPreferences;
import com.zalravia.logicprocessor.model.user.YQUserLogin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前用户：登录后保存用户信息与 token，供考试目标、会员与等级颜色判断使用
 */
public class UserInfoManager {

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public void saveUser(YQUserLogin user) {
        UserPreferences preferences = UserPreferences.getInstance();
        // An empty token in the new login data keeps the previously stored token instead of
        // overwriting it.
        if (!user.getToken().isEmpty()) {
            preferences.putString("USER_TOKEN", user.getToken());
        }
        preferences.putString("USER_INFO", user.toString());
        // StatisticsManager.getUserType() also reads USER_TYPE.
        preferences.putInt("USER_TYPE", user.getUserType());
    }

    public String getToken() {
        return UserPreferences.getInstance().getString("USER_TOKEN", "");
    }

    public void setToken(String token) {
        UserPreferences.getInstance().putString("USER_TOKEN", token);
    }

    public String getEventToken() {
        return UserPreferences.getInstance().getString("EVENT_TOKEN", "");
    }

    public void setEventToken(String eventToken) {
        UserPreferences.getInstance().putString("EVENT_TOKEN", eventToken);
    }

    public boolean hasExamTarget() {
        return getUser().getExamId() > 0;
    }

    public boolean hasSelectedTarget() {
        return getUser().getExamTargetCount() > 0;
    }

    public int getVipType() {
        return getUser().getVipType();
    }

    public boolean isLevelColorEnabled() {
        return getUser().isLevelColorEnabled();
    }

    /** 等级徽章在会员档位之上叠加的用户等级 */
    public long getLevelBadgeBase() {
        return getUser().getLevel();
    }

    private YQUserLogin getUser() {
        try {
            // With nothing saved, the default "{}" gives an empty user, and invalid stored JSON
            // also falls back to an empty object, so a user object is always returned.
            return new YQUserLogin(new JSONObject(UserPreferences.getInstance().getString("USER_INFO", "{}")));
        } catch (JSONException e) {
            return new YQUserLogin(new JSONObject());
        }
    }
}
