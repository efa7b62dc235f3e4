/*
 * A process-wide singleton holding the application Context and two mutable switches: review mode,
 * which starts false, and open-in-app, which starts true. setContext must run before isTeacherApp
 * or getContext is used, because isTeacherApp reads a boolean resource through the stored context.
 */
package com.zalravia.core.config;

import android.content.Context;

import com.zalravia.R;

/**
 * 全局配置：应用 Context，教师端、审核模式与站内打开链接的开关
 */
public class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private Context context;
    private boolean reviewMode;
    private boolean openInApp = true;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        // Keeps the application context rather than the one passed in, so an activity given here
        // is not held for the life of the process.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public boolean isTeacherApp() {
        return context.getResources().getBoolean(R.bool.is_teacher_app);
    }

    public boolean isReviewMode() {
        return reviewMode;
    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    /** 链接是否在应用内打开，否则交给浏览器 */
    public boolean shouldOpenInApp() {
        return openInApp;
    }

    public void setOpenInApp(boolean openInApp) {
        this.openInApp = openInApp;
    }
}
