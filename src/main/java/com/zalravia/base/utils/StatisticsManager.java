/*
 * Groups flags with two lifetimes. showRegisterReward and needRefreshCourse live only in memory.
 * Policy agreement, the personal dialog flag, the app market callback and page-time records
 * persist in the device-level PreferenceHelper, and the user type is read from UserPreferences.
 * Page-time records accumulate as one JSON array string.
 */
package com.zalravia.base.utils;

import android.content.Context;
import android.util.TypedValue;

import com.zalravia.core.config.ConfigHolder;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 统计与流程标记：协议勾选、注册奖励提示、课程刷新、隐私弹窗、用户类型、应用市场回调与页面时长记录
 */
public class StatisticsManager {

    private static final int DEFAULT_STATUS_BAR_DP = 24;

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    private boolean showRegisterReward;
    private boolean needRefreshCourse;

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public boolean isPolicyAgreed() {
        return PreferenceHelper.getInstance().getBoolean("PREFERENCE_POLICY_AGREED", false);
    }

    public void setPolicyAgreed(boolean agreed) {
        PreferenceHelper.getInstance().putBoolean("PREFERENCE_POLICY_AGREED", agreed);
    }

    public boolean isShowRegisterReward() {
        return showRegisterReward;
    }

    public void setShowRegisterReward(boolean show) {
        showRegisterReward = show;
    }

    public boolean isNeedRefreshCourse() {
        return needRefreshCourse;
    }

    public void setNeedRefreshCourse(boolean needRefresh) {
        needRefreshCourse = needRefresh;
    }

    public void setPersonalDialogShown(boolean shown) {
        PreferenceHelper.getInstance().putBoolean("PREFERENCE_PERSONAL_DIALOG_SHOWN", shown);
    }

    /**
     * Defaults to 0 when UserInfoManager.saveUser() has not stored a user type.
     */
    public int getUserType() {
        return UserPreferences.getInstance().getInt("USER_TYPE", 0);
    }

    public void setAppMarketCallback(String callback) {
        PreferenceHelper.getInstance().putString("PREFERENCE_APP_MARKET_CALLBACK", callback);
    }

    /**
     * 保存一条页面时长记录，待上报；已存记录无法解析时不保存
     *
     * @return 是否已保存
     */
    public boolean savePageUseTime(String record) {
        try {
            // Read, append and write back: with nothing stored, the default "[]" becomes ["r1"]
            // after saving r1, and earlier records are kept.
            JSONArray records = new JSONArray(PreferenceHelper.getInstance().getString("PREFERENCE_PAGE_USE_TIME", "[]"));
            records.put(record);
            PreferenceHelper.getInstance().putString("PREFERENCE_PAGE_USE_TIME", records.toString());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** 系统未给出状态栏高度时按 24dp 计算 */
    public int adjustStatusBarHeight(int statusBarHeight) {
        // Any positive height from the system is used as it is; 0 or a negative value falls
        // through to the default.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        // At density 3.0, 24 dp gives 72 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_STATUS_BAR_DP,
                getContext().getResources().getDisplayMetrics());
    }

    public Context getContext() {
        return ConfigHolder.getInstance().getContext();
    }
}
