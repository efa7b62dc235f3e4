/*
 * Wraps one SharedPreferences file with typed getters and setters. The device-level instance uses
 * device_preferences and the UserPreferences subclass uses its own file, so clearing one leaves
 * the other untouched.
 */
package com.zalravia.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设备级偏好存储，切换服务器时也不清空（如 PREFERENCE_TYPE_OF_API_HOST、设备 id）
 */
public class PreferenceHelper {

    private static final PreferenceHelper INSTANCE = new PreferenceHelper("device_preferences");

    private final String fileName;
    protected SharedPreferences preferences;

    /**
     * Protected, so subclasses can bind the same helpers to another file name.
     */
    protected PreferenceHelper(String fileName) {
        this.fileName = fileName;
    }

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before any get or put; until then preferences is null.
     */
    public void init(Context context) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after a put sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
