/*
 * Per-user store in its own file, user_preferences. It is a separate instance, so it needs its own
 * init() call apart from PreferenceHelper's.
 */
package com.zalravia.base.utils;

/**
 * 用户级偏好存储；切换服务器时 reset() 清空，设备级的 PreferenceHelper 不受影响
 */
public class UserPreferences extends PreferenceHelper {

    private static final UserPreferences INSTANCE = new UserPreferences();

    private UserPreferences() {
        super("user_preferences");
    }

    public static UserPreferences getInstance() {
        return INSTANCE;
    }

    public void reset() {
        // Clears only this file; device_preferences is untouched.
        preferences.edit().clear().apply();
    }
}
