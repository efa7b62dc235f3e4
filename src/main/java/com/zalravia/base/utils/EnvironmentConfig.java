/*
 * Decides debug mode once, from the FLAG_DEBUGGABLE bit of the app's ApplicationInfo; until init()
 * runs, isDebugEnvironment() returns false.
 */
package com.zalravia.base.utils;

import android.content.pm.ApplicationInfo;

import com.zalravia.core.config.ConfigHolder;

/**
 * 运行环境：可调试的构建即调试环境
 */
public class EnvironmentConfig {

    private static final EnvironmentConfig INSTANCE = new EnvironmentConfig();

    private boolean debugEnvironment;

    public static EnvironmentConfig getInstance() {
        return INSTANCE;
    }

    /**
     * ConfigHolder's context must be set before this runs.
     */
    public void init() {
        ApplicationInfo info = ConfigHolder.getInstance().getContext().getApplicationInfo();
        debugEnvironment = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isDebugEnvironment() {
        return debugEnvironment;
    }
}
